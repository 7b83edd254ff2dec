import static org.junit.Assert.*;

import org.junit.Test;

/** The W700 row skips the memory screen and saves to c:/pictures; high takes landscape when no portrait is listed. */
public class W700PhoneTest {

    @Test
    public void skipsTheMemoryChoiceAndSavesToTheFixedFolderInLandscape() throws Exception {
        Phone.start(Phone.ENCODINGS, "file:///c:/other/");
        Phone.press(Phone.DOWN, Phone.DOWN, Phone.DOWN, Phone.DOWN, Phone.UP, Phone.FIRE);
        Phone.press(Phone.DOWN, Phone.DOWN, Phone.DOWN, Phone.FIRE);
        Phone.press(Phone.DOWN, Phone.DOWN, Phone.DOWN, Phone.DOWN, Phone.FIRE);

        assertEquals(10, Phone.framesAtEndScreen("c:/pictures/LifeCapture").length);
        assertEquals("640x480", Phone.size("c:/pictures/LifeCapture/LifeFrame0000.png"));
    }
}
