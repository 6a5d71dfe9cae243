/*
 * Runs the game headless in MicroEmulator and checks its painting, pause and resume, and the right
 * soft key, in name order, each test starting from the state the one before left. startGame
 * launches the MIDlet once and waits until XX.game is the current display and a sound player
 * exists. waitFor polls a condition every 100 ms for about ten seconds and fails the test if it
 * never holds.
 */
package unnamed;

import static org.junit.Assert.*;

import java.util.function.BooleanSupplier;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Image;
import org.junit.BeforeClass;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;
import org.microemu.MIDletBridge;
import org.microemu.app.Headless;

/** MicroEmulator starts one MIDlet per JVM: the game is started once, and the exit comes last. */
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class XXTest {
    @BeforeClass
    public static void startGame() throws Exception {
        // The system class loader lets the test read the same XX statics the emulated MIDlet sets.
        Headless.main(new String[] {"--appclassloader", "system", "unnamed.XX"});
        waitFor(() -> XX.game != null && Display.getDisplay(XX.getInstance()).getCurrent() == XX.game);
        waitFor(() -> XX.soundManager.player != null);
    }

    static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 100 && !condition.getAsBoolean(); i++) {
            Thread.sleep(100);
        }
        // Checked again after the loop, so a condition that becomes true during the last sleep
        // still passes.
        assertTrue(condition.getAsBoolean());
    }

    @Test
    public void a_showsDialogOnBackground() {
        Image image = Image.createImage(Defines.WIDTH, Defines.HEIGHT);
        XX.game.paint(image.getGraphics());
        int[] pixels = new int[Defines.WIDTH * Defines.HEIGHT];
        image.getRGB(pixels, 0, Defines.WIDTH, 0, 0, Defines.WIDTH, Defines.HEIGHT);
        // A pixel sits at row * WIDTH + column, so (2,2) is index 354; masking drops the alpha
        // byte before comparing colours.
        assertEquals(XX.BG_C, pixels[2 * Defines.WIDTH + 2] & 0xFFFFFF);
        assertEquals(XX.LINE_C, pixels[8 * Defines.WIDTH + 8] & 0xFFFFFF);
        assertEquals(0x2D933B, pixels[20 * Defines.WIDTH + 20] & 0xFFFFFF);
    }

    @Test
    public void b_pauseStopsMusicAndResumeKeepsCanvas() {
        MainCanvas canvas = XX.game;
        // Pausing must close the player, and resuming must keep the same canvas instead of
        // building a new one.
        XX.getInstance().pauseApp();
        assertNull(XX.soundManager.player);
        XX.getInstance().startApp();
        assertSame(canvas, XX.game);
    }

    @Test
    public void c_rightSoftKeyQuits() throws Exception {
        // Let the events that the resume posted run first, then start the music as a resume does.
        boolean[] settled = {false};
        Display.getDisplay(XX.getInstance()).callSerially(() -> settled[0] = true);
        waitFor(() -> settled[0]);
        // Called directly: with music on it plays XX.SND_MENU, giving a player the exit must
        // close.
        XX.game.showNotify();
        assertNotNull(XX.soundManager.player);
        // Sent through the emulator's display so it reaches keyPressed as a real press would.
        MIDletBridge.getMIDletAccess(XX.getInstance()).getDisplayAccess().keyPressed(XX.FN_KEY_RIGHT);
        // The current MIDlet changes once the game has exited; only then are the player and music
        // flag checked.
        waitFor(() -> MIDletBridge.getCurrentMIDlet() != XX.getInstance());
        assertNull(XX.soundManager.player);
        assertFalse(MainCanvas.music);
    }
}
