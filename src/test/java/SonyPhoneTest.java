import static org.junit.Assert.*;

import org.junit.Test;

/** The last phone row saves to the memory card's dcim folder; medium takes the portrait size first. */
public class SonyPhoneTest {

    @Test
    public void savesToTheMemoryCardsDcimFolderInPortrait() throws Exception {
        Phone.start("encoding=jpeg&width=320&height=240 encoding=jpeg&width=240&height=320",
                "file:///c:/pictures/camera_semc/");
        Phone.press(Phone.DOWN, Phone.DOWN, Phone.DOWN, Phone.FIRE);
        Phone.press(Phone.DOWN, Phone.FIRE);
        Phone.press(Phone.DOWN, Phone.FIRE);
        Phone.press(Phone.DOWN, Phone.DOWN, Phone.DOWN, Phone.DOWN, Phone.FIRE);

        assertEquals(10, Phone.framesAtEndScreen("e:/dcim/LifeCapture").length);
        assertEquals("240x320", Phone.size("e:/dcim/LifeCapture/LifeFrame0000.png"));
    }
}
