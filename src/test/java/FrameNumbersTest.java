/*
 * Checks that saveFrames gives frames past 999 four digits of their own. It fills the canvas's
 * imageNumber array by reflection with 1002 ImageBytes objects, sets numOfFrames, calls saveFrames
 * directly, then reads back the last three files.
 */
import static org.junit.Assert.*;

import java.lang.reflect.Constructor;
import java.nio.file.Files;

import org.junit.Test;

public class FrameNumbersTest {

    @Test
    public void framesFrom1000OnGetTheirOwnFourDigits() throws Exception {
        Phone.start();
        Phone.press(Phone.FIRE, Phone.FIRE, Phone.FIRE);

        Object canvas = Phone.current();
        Class<?> type = canvas.getClass();
        // ImageBytes is an inner class, so its constructor takes the enclosing LifeCanvas ahead of
        // the byte array.
        Constructor<?> imageBytes = type.getClassLoader().loadClass("LifeCanvas$ImageBytes")
                .getDeclaredConstructor(type, byte[].class);
        imageBytes.setAccessible(true);
        Object[] frames = (Object[]) Phone.field("imageNumber");
        Object earlier = imageBytes.newInstance(canvas, "earlier frame".getBytes());
        for (int i = 0; i < 1002; i++) {
            // Frames 0 to 998 share one object; only 999, 1000 and 1001 get their own contents,
            // which the loop below checks.
            frames[i] = i < 999 ? earlier : imageBytes.newInstance(canvas, ("frame " + i).getBytes());
        }
        Phone.set("numOfFrames", 1002);
        type.getMethod("saveFrames").invoke(canvas);

        assertEquals(1002, Phone.file("c:/pictures/LifeCapture").list().length);
        for (int i = 999; i < 1002; i++) {
            // A zero is added only below 1000, so 999 gives LifeFrame0999.png and 1001 gives
            // LifeFrame1001.png.
            assertEquals("frame " + i, new String(Files.readAllBytes(
                    Phone.file("c:/pictures/LifeCapture/LifeFrame" + (i < 1000 ? "0" : "") + i + ".png").toPath())));
        }
    }
}
