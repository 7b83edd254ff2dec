/*
 * Checks that, after the three default choices, the third button on the start row ends the MIDlet.
 */
import org.junit.Test;

public class ExitTest {

    @Test
    public void theExitButtonEndsTheMidlet() throws Exception {
        Phone.start();
        Phone.press(Phone.FIRE, Phone.FIRE, Phone.FIRE, Phone.DOWN, Phone.DOWN, Phone.DOWN, Phone.DOWN);
        Phone.press(Phone.RIGHT, Phone.RIGHT, Phone.FIRE);
        Phone.waitFor(Phone::ended);
    }
}
