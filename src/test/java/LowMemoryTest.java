import static org.junit.Assert.*;

import org.junit.Test;

/** The memory check before each capture ends the run early and saves every frame it took. */
public class LowMemoryTest {

    @Test
    public void stopsWhenFreeMemoryStaysBelowTheEstimateAndSavesAllFramesTaken() throws Exception {
        Phone.start();
        Phone.press(Phone.FIRE, Phone.FIRE, Phone.FIRE, Phone.DOWN, Phone.DOWN, Phone.DOWN, Phone.DOWN, Phone.FIRE);
        // Once the third frame has set the estimate, make it larger than any free memory.
        Phone.waitFor(() -> ((Object[]) Phone.field("imageNumber"))[3] != null);
        Phone.set("fileSize", Integer.MAX_VALUE);

        String[] frames = Phone.framesAtEndScreen("c:/pictures/LifeCapture");
        int taken = (Integer) Phone.field("numOfFrames");
        assertTrue(taken < 10);
        assertTrue(Phone.showing("memoryCaught"));
        assertEquals(taken, frames.length);
        assertEquals("LifeFrame0000.png", frames[0]);
    }
}
