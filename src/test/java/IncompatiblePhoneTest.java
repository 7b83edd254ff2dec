import static org.junit.Assert.*;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.junit.Test;
import org.microemu.log.Logger;

public class IncompatiblePhoneTest {

    @Test
    public void aPhoneWithNoSnapshotEncodingsGetsTheAlertAndEnds() throws Exception {
        List<Throwable> failures = new CopyOnWriteArrayList<>();
        Logger.addAppender(event -> { if (event.getThrowable() != null) failures.add(event.getThrowable()); });
        Phone.start(null, "file:///c:/pictures/camera_semc/");
        Phone.waitFor(() -> "PHONE INCOMPATIBLE".equals(Phone.alert()));
        Phone.waitFor(Phone::ended);
        // The worker thread goes on after the MIDlet has ended and must finish without a fault.
        Thread.sleep(1000);
        assertEquals("[]", failures.toString());
    }
}
