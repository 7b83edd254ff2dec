/*
 * Opens help from the button right of start, scrolls it with the arrows, and closes it with FIRE,
 * both pressed and held. It reads the scroll offsets and screen flags from the canvas by
 * reflection.
 */
import static org.junit.Assert.*;

import org.junit.Test;

public class HelpTest {

    @Test
    public void fireOnHelpOpensItTheArrowsScrollItAndFireClosesIt() throws Exception {
        Phone.start();
        Phone.press(Phone.FIRE, Phone.FIRE, Phone.FIRE, Phone.DOWN, Phone.DOWN, Phone.DOWN, Phone.DOWN, Phone.RIGHT);
        Phone.press(Phone.FIRE);
        assertTrue(Phone.showing("displayHelp"));

        // DOWN, DOWN, UP and RIGHT end with both offsets at 4, one step each of net movement.
        Phone.press(Phone.DOWN, Phone.DOWN, Phone.UP, Phone.RIGHT);
        assertEquals(4, Phone.field("textY"));
        assertEquals(4, Phone.field("textX"));
        // Two LEFT presses from 4 give 0, not -4.
        Phone.press(Phone.LEFT, Phone.LEFT);
        assertEquals(0, Phone.field("textX"));

        Phone.press(Phone.FIRE);
        assertFalse(Phone.showing("displayHelp"));
        assertTrue(Phone.showing("showInstructions"));
        // Closing help puts textY back to 0 and arrowX at 52.
        assertEquals(0, Phone.field("textY"));
        assertEquals(52, Phone.field("arrowX"));

        // A held FIRE closes help as a press does.
        Phone.press(Phone.FIRE);
        Phone.hold(Phone.FIRE);
        assertFalse(Phone.showing("displayHelp"));
    }
}
