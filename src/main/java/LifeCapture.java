import javax.microedition.lcdui.Display;
import javax.microedition.midlet.MIDlet;

/**
 * The MIDlet that the phone starts: it shows the one full-screen LifeCanvas and starts its
 * worker thread, which takes the user from the phone choice to the end screen.
 */
public class LifeCapture extends MIDlet {

    private LifeCanvas canvas;

    protected void startApp() {

        if(canvas == null){
            canvas = new LifeCanvas(this);
            Display.getDisplay(this).setCurrent(canvas);
            canvas.start();
        }

    }

    protected void pauseApp() {
    }

    protected void destroyApp(boolean unconditional) {

        notifyDestroyed();

    }

}
