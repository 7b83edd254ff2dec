import static org.junit.Assert.*;

import javax.imageio.ImageIO;
import javax.imageio.ImageReader;
import javax.imageio.stream.ImageInputStream;

import org.junit.Test;

/** The memory card row saves under the card's root; with no low size listed the device default is used. */
public class MemoryCardTest {

    @Test
    public void savesToTheCardRootInTheDefaultEncoding() throws Exception {
        Phone.start("encoding=jpeg&width=640&height=480", "file:///c:/pictures/camera_semc/");
        Phone.press(Phone.FIRE, Phone.DOWN, Phone.FIRE, Phone.FIRE);
        Phone.press(Phone.DOWN, Phone.DOWN, Phone.DOWN, Phone.DOWN, Phone.FIRE);

        assertEquals(10, Phone.framesAtEndScreen("e:/LifeCapture").length);
        try (ImageInputStream in = ImageIO.createImageInputStream(Phone.file("e:/LifeCapture/LifeFrame0000.png"))) {
            ImageReader reader = ImageIO.getImageReaders(in).next();
            assertEquals("png", reader.getFormatName());
        }
    }
}
