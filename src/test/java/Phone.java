import java.io.File;
import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.concurrent.Callable;

import javax.imageio.ImageIO;
import javax.microedition.lcdui.Alert;
import javax.microedition.lcdui.Displayable;
import javax.microedition.midlet.MIDlet;

import org.microemu.MIDletBridge;
import org.microemu.app.Headless;

/**
 * Starts LifeCapture in MicroEmulator's headless host on the emulated phone of the README, in
 * this JVM (surefire gives each test class a JVM of its own), and presses its keys.
 */
final class Phone {

    static final int FIRE = -5, UP = -1, DOWN = -2, LEFT = -3, RIGHT = -4;
    static final String ENCODINGS = "encoding=jpeg&width=160&height=120"
            + " encoding=jpeg&width=320&height=240 encoding=jpeg&width=640&height=480";

    static File root;

    static void start(String encodings, String photos) throws Exception {
        File home = new File("target/phones/" + System.nanoTime()).getAbsoluteFile();
        root = new File(home, ".microemulator/filesystem");
        file("c:/pictures").mkdirs();
        file("e:/dcim").mkdirs();
        System.setProperty("java.awt.headless", "true");
        System.setProperty("user.home", home.getPath());
        if (encodings != null) {
            System.setProperty("video.snapshot.encodings", encodings);
        }
        if (photos != null) {
            System.setProperty("fileconn.dir.photos", photos);
        }
        System.setProperty("fileconn.dir.memorycard.name", "e:/");
        Headless.main(new String[] {"--impl", "org.microemu.cldc.file.FileSystem", "LifeCapture"});
        waitFor(() -> MIDletBridge.getMIDletAccess() != null
                && MIDletBridge.getMIDletAccess().getDisplayAccess() != null && current() != null);
    }

    static void start() throws Exception {
        start(ENCODINGS, "file:///c:/pictures/camera_semc/");
    }

    /** A file or folder in the phone's file system, such as "c:/pictures". */
    static File file(String path) {
        return new File(root, path);
    }

    /** Waits for the end screen, then names the frames saved in the folder, in order. */
    static String[] framesAtEndScreen(String folder) throws Exception {
        waitFor(() -> showing("showEndScreen"));
        String[] names = file(folder).list();
        Arrays.sort(names);
        return names;
    }

    /** Width x height of a saved frame. */
    static String size(String path) throws Exception {
        java.awt.image.BufferedImage picture = ImageIO.read(file(path));
        return picture.getWidth() + "x" + picture.getHeight();
    }

    static Displayable current() {
        return MIDletBridge.getMIDletAccess().getDisplayAccess().getCurrent();
    }

    static String alert() {
        return current() instanceof Alert ? ((Alert) current()).getTitle() : null;
    }

    static boolean ended() {
        MIDlet midlet = MIDletBridge.getCurrentMIDlet();
        return midlet == null || !midlet.getClass().getName().equals("LifeCapture");
    }

    /** A field of the LifeCanvas on screen, read as the screen shows it. */
    static Object field(String name) throws Exception {
        return canvasField(name).get(current());
    }

    /** Sets a field of the LifeCanvas on screen. */
    static void set(String name, Object value) throws Exception {
        canvasField(name).set(current(), value);
    }

    private static Field canvasField(String name) throws Exception {
        Field field = current().getClass().getDeclaredField(name);
        field.setAccessible(true);
        return field;
    }

    static boolean showing(String flag) throws Exception {
        return (Boolean) field(flag);
    }

    /** Presses each key as the device delivers it, giving the worker thread time to move on. */
    static void press(int... codes) throws InterruptedException {
        for (int code : codes) {
            MIDletBridge.getMIDletAccess().getDisplayAccess().keyPressed(code);
            Thread.sleep(300);
        }
    }

    /** Holds each key down as the device repeats it. */
    static void hold(int... codes) throws InterruptedException {
        for (int code : codes) {
            MIDletBridge.getMIDletAccess().getDisplayAccess().keyRepeated(code);
            Thread.sleep(300);
        }
    }

    static void waitFor(Callable<Boolean> condition) throws Exception {
        for (long end = System.currentTimeMillis() + 30000; !condition.call(); Thread.sleep(50)) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
        }
    }
}
