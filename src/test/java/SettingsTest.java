/*
 * Walks the tenths, seconds, minutes and frame count rows with the arrows, reading each field by
 * reflection at its wrap points. It then starts a run and checks the saved frame count.
 */
import static org.junit.Assert.*;

import org.junit.Test;

/** Each setting wraps; a held key repeats, the frame count by 5; the orange start takes them all. */
public class SettingsTest {

    @Test
    public void settingsWrapAndTheLowMemoryStartUsesThem() throws Exception {
        Phone.start();
        Phone.press(Phone.FIRE, Phone.FIRE, Phone.FIRE);

        // Five steps right end at 0 and one step left then gives 9, so tenths wrap between 9 and
        // 0.
        Phone.press(Phone.RIGHT, Phone.RIGHT, Phone.RIGHT, Phone.RIGHT, Phone.RIGHT);
        assertEquals(0, Phone.field("tenths"));
        Phone.press(Phone.LEFT);
        assertEquals(9, Phone.field("tenths"));
        // A held RIGHT moves tenths one step, from 9 back to 0.
        Phone.hold(Phone.RIGHT);
        assertEquals(0, Phone.field("tenths"));

        // LEFT gives 59 and a held RIGHT then gives 0, so seconds wrap between 59 and 0.
        Phone.press(Phone.DOWN, Phone.LEFT);
        assertEquals(59, Phone.field("secs"));
        Phone.hold(Phone.RIGHT);
        assertEquals(0, Phone.field("secs"));

        Phone.press(Phone.DOWN, Phone.LEFT);
        assertEquals(1440, Phone.field("mins"));
        Phone.press(Phone.RIGHT);
        assertEquals(0, Phone.field("mins"));

        // The frame count wraps between 1999 and 10.
        Phone.press(Phone.DOWN, Phone.LEFT);
        assertEquals(1999, Phone.field("numOfFrames"));
        Phone.press(Phone.RIGHT);
        assertEquals(10, Phone.field("numOfFrames"));
        // Held keys move the count by 5 and still wrap: a held LEFT from 10 gives 1999, then two
        // held RIGHTs give 10 and 15.
        Phone.hold(Phone.LEFT);
        assertEquals(1999, Phone.field("numOfFrames"));
        Phone.hold(Phone.RIGHT, Phone.RIGHT);
        assertEquals(15, Phone.field("numOfFrames"));

        // All settings at zero: the 50 ms floor.
        Phone.press(Phone.DOWN, Phone.RIGHT, Phone.RIGHT, Phone.RIGHT, Phone.FIRE);
        assertEquals(15, Phone.framesAtEndScreen("c:/pictures/LifeCapture").length);
        // The run leaves doSafetyCheck false.
        assertFalse((Boolean) Phone.field("doSafetyCheck"));
    }
}
