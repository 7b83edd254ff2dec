/*
 * Runs a default capture into a photos folder that does not exist. It checks for an alert titled
 * ERROR: FILE WRITE, that the MIDlet ends, and that the folder is never created.
 */
import static org.junit.Assert.*;

import org.junit.Test;

public class SaveErrorTest {

    @Test
    public void aPhotosFolderThatDoesNotExistGivesTheFileWriteAlertAndEnds() throws Exception {
        Phone.start(Phone.ENCODINGS, "file:///c:/missing/");
        Phone.press(Phone.FIRE, Phone.FIRE, Phone.FIRE, Phone.DOWN, Phone.DOWN, Phone.DOWN, Phone.DOWN, Phone.FIRE);

        Phone.waitFor(() -> Phone.alert() != null);
        assertTrue(Phone.alert(), Phone.alert().startsWith("ERROR: FILE WRITE"));
        Phone.waitFor(Phone::ended);
        assertFalse(Phone.file("c:/missing").exists());
    }
}
