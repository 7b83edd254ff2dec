/*
 * Runs the default capture to the end. It checks ten 160x120 frames named 0000 to 0009, that the
 * MIDlet stays alive on the end screen, and that DOWN there ends it.
 */
import static org.junit.Assert.*;

import org.junit.Test;

/** The whole run with the defaults: phone, phone memory, low resolution, green start, end screen. */
public class TimeLapseTest {

    @Test
    public void savesTenLowResolutionFramesToThePhoneMemoryAndEndsOnDown() throws Exception {
        Phone.start();
        assertEquals("LifeCanvas", Phone.current().getClass().getName());
        assertTrue(Phone.current().isShown());

        // Three FIREs take the first row of each choice screen, and four DOWNs reach the start
        // row.
        Phone.press(Phone.FIRE, Phone.FIRE, Phone.FIRE, Phone.DOWN, Phone.DOWN, Phone.DOWN, Phone.DOWN, Phone.FIRE);

        String[] frames = Phone.framesAtEndScreen("c:/pictures/LifeCapture");
        assertEquals(10, frames.length);
        assertEquals("LifeFrame0000.png", frames[0]);
        assertEquals("LifeFrame0009.png", frames[9]);
        assertEquals("160x120", Phone.size("c:/pictures/LifeCapture/LifeFrame0009.png"));
        assertFalse(Phone.ended());

        Phone.press(Phone.DOWN);
        Phone.waitFor(Phone::ended);
    }
}
