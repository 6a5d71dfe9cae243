/*
 * Starts the application by loading the sound playlist and fonts into static fields that other
 * classes read. It then shows a single MainCanvas, which is reused across pause and resume.
 * quitApp runs destroyApp before notifyDestroyed. A few helpers size borders and paint the dialog
 * background.
 */
package unnamed;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.midlet.MIDlet;

public class XX extends MIDlet {
    static int FN_KEY_LEFT = -6;
    static int FN_KEY_RIGHT = -7;
    public static int BG_C = 0xF3F5C0;
    public static int LINE_C = 0x623400;
    public static int FONT_C = 0xffffff;
    
    private static final String[] GAME_SOUND_FILES = {
        "/menu.mid",
        "/game.mid",
        "/bonus1.wav",
        "/day_over1.wav",
        "/enemy1.wav",
        "/shot.wav",
    };
    /**
     * Indexed in parallel with GAME_SOUND_FILES: 0 marks a MIDI file and 1 a WAV file.
     */
    private static final byte[] GAME_SOUND_TYPES = {
    //  0 - midi
    //  1 - wav
        0,					// menu.mid
        0,					// game.mid
        1,					// bonus1.wav
        1,					// day_over1.wav
        1,					// enemy1.wav
        1,					// shot.wav
    };

    /**
     * Each "0 | n" evaluates to n, so every flag equals its entry's index and matches the SND_
     * constant named beside it.
     */
    private static final byte[] GAME_SOUND_FLAGS = {
        0,					// menu.mid		(SND_MENU)
        0 | 1,				// game.mid		(SND_GAME)
        0 | 2,				// bonus1.wav	(SND_BONUS)
        0 | 3,				// day_over1.wav(SND_DAY)
        0 | 4,				// enemy1.wav	(SND_ENEMY)
        0 | 5,				// shot.wav		(SND_SHOT)
    };

    /**
     * These constants index the three parallel sound arrays above.
     */
    public static final int SND_MENU = 0;
    public static final int SND_GAME = 1;
    public static final int SND_BONUS = 2;
    public static final int SND_DAY = 3;
    public static final int SND_ENEMY = 4;
    public static final int SND_SHOT = 5;

    static MainCanvas game = null;
    public static XX singleton;
    public static SoundManager soundManager = null;

    public static final String POW_GAME_NAME = "dannydangerracer";
    public static Font smallFont;
    public static Font mediumFont;
    public static Font defaultFont;

    public XX() {
        singleton = this;
        soundManager = new SoundManager(1);
        soundManager.LoadPlayList(GAME_SOUND_FILES, GAME_SOUND_TYPES, GAME_SOUND_FLAGS);
        smallFont = Font.getFont(Font.FACE_SYSTEM, Font.STYLE_PLAIN, Font.SIZE_SMALL);
        mediumFont = Font.getFont(Font.FACE_SYSTEM, Font.STYLE_PLAIN, Font.SIZE_MEDIUM);
        defaultFont = smallFont;
        soundManager.SetVolume(SND_MENU, 100);
    }

    /**
     * The first call builds the canvas. Later calls reuse the existing one and repaint it, and
     * both paths make it current.
     */
    public void startApp() {
        if (game == null) {
            game = new MainCanvas();
        } else {
            game.repaint();
            game.showNotify();
        }

        Display.getDisplay(getInstance()).setCurrent(game);
    }

    static public XX getInstance() {
        return singleton;
    }

    public void pauseApp() {
        // Assumes startApp has already run; otherwise game is null.
        game.hideNotify();
    }

    public void destroyApp(boolean unconditional) {
        // Sound is stopped only while the music flag is set, and the flag is cleared first.
        if (MainCanvas.music) {
            MainCanvas.music = false;
            soundManager.Stop();
        }
    }

    static void quitApp() {
        // Relies on the constructor having set singleton.
        singleton.destroyApp(true);
        singleton.notifyDestroyed();
    }

    public int getBorderEditSize() {
		return 3;
	}

	public int getBorderScoreItemSize() {
		// Screens 176 pixels wide or narrower get a 1-pixel border.
		if (Defines.WIDTH <= 176) {
			return 1;
		}
		return 3;
	}

	public void paintDialogBackground(Graphics g) {
		// Width loses 4×ITEM_OFFSET, giving equal side margins. With ITEM_OFFSET 4, x and y are 8
		// and width is WIDTH−16.
		MainCanvas.paintTable(MainCanvas.ITEM_OFFSET << 1, MainCanvas.ITEM_OFFSET << 1,
					Defines.WIDTH - (MainCanvas.ITEM_OFFSET << 2),
					Defines.HEIGHT - (game.getBtnHeight() << 1) - (MainCanvas.ITEM_OFFSET << 2) - (MainCanvas.ITEM_OFFSET << 1),
					0x2D933B, g);
	}
 }
