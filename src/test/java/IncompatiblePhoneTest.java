import static org.junit.Assert.*;

import org.junit.Test;

public class IncompatiblePhoneTest {

    @Test
    public void aPhoneWithNoSnapshotEncodingsGetsTheAlertAndEnds() throws Exception {
        Phone.start(null, "file:///c:/pictures/camera_semc/");
        Phone.waitFor(() -> "PHONE INCOMPATIBLE".equals(Phone.alert()));
        Phone.waitFor(Phone::ended);
    }
}
