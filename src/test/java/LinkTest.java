/*
 * Checks that FIRE on the row below the start row logs a request ending in the link's address, and
 * that the MIDlet stays on the instructions screen.
 */
import static org.junit.Assert.*;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.junit.Test;
import org.microemu.log.Logger;

public class LinkTest {

    @Test
    public void fireOnTheLinkRowAsksThePhoneToOpenThePageAndKeepsRunning() throws Exception {
        List<String> messages = new CopyOnWriteArrayList<>();
        // Every log message is kept, so the address is found whatever text precedes it.
        Logger.addAppender(event -> messages.add(event.getMessage()));
        Phone.start();
        Phone.press(Phone.FIRE, Phone.FIRE, Phone.FIRE);
        Phone.press(Phone.DOWN, Phone.DOWN, Phone.DOWN, Phone.DOWN, Phone.DOWN, Phone.FIRE);

        Phone.waitFor(() -> messages.stream().anyMatch(m -> m.endsWith("http://lifeapp-one.example/")));
        // MicroEmulator answers that the MIDlet need not close.
        assertFalse(Phone.ended());
        assertTrue(Phone.showing("showInstructions"));
    }
}
