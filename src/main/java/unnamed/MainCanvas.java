/*
 * A full-screen canvas that fills itself with XX.BG_C and then calls XX's paintDialogBackground on
 * top. It starts the menu sound on each show while music is true, stops the sound on each hide,
 * and passes the right soft key to XX.quitApp.
 */
package unnamed;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;

public class MainCanvas extends Canvas {
    public static final int ITEM_OFFSET = 4;
    /**
     * Read on each showNotify; when false, showing the canvas starts no sound.
     */
    public static boolean music = true;

    public MainCanvas() {
        // Full screen, so that the soft keys reach keyPressed.
        setFullScreenMode(true);
    }

    /**
     * Width and height are cut by one for the outline because drawRect spans w+1 by h+1 pixels, so
     * a 10 by 10 box is outlined from x to x+9.
     */
    public static void paintTable(int x, int y, int w, int h, int color, Graphics g) {
        g.setColor(color);
        g.fillRect(x, y, w, h);
        g.setColor(XX.LINE_C);
        g.drawRect(x, y, w - 1, h - 1);
    }

    public int getBtnHeight() {
        return XX.defaultFont.getHeight();
    }

    protected void paint(Graphics g) {
        g.setColor(XX.BG_C);
        g.fillRect(0, 0, getWidth(), getHeight());
        XX.getInstance().paintDialogBackground(g);
    }

    protected void showNotify() {
        if (music) {
            XX.soundManager.Play(XX.SND_MENU);
        }
    }

    protected void hideNotify() {
        XX.soundManager.Stop();
    }

    protected void keyPressed(int keyCode) {
        if (keyCode == XX.FN_KEY_RIGHT) {
            XX.quitApp();
        }
    }
}
