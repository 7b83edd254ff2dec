import static org.junit.Assert.*;

import org.junit.Test;

/** A phone that names no photos folder saves under its first root's pictures folder. */
public class NoPhotosFolderTest {

    @Test
    public void savesUnderTheFirstRootWhenThePhoneNamesNoPhotosFolder() throws Exception {
        Phone.start(Phone.ENCODINGS, null);
        // Leave c: as the only root.
        Phone.file("e:/dcim").delete();
        Phone.file("e:").delete();
        Phone.press(Phone.FIRE, Phone.FIRE, Phone.FIRE, Phone.DOWN, Phone.DOWN, Phone.DOWN, Phone.DOWN, Phone.FIRE);

        assertEquals(10, Phone.framesAtEndScreen("c:/pictures/LifeCapture").length);
    }
}
