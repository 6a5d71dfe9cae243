/*
 * Plays one sound at a time from a play list through the MIDP media API. LoadPlayList must run
 * before Play or SetVolume, since it sets the file, type and volume arrays they index, with every
 * volume starting at 100. Play closes any current player, builds a new one from the sound's
 * resource stream with the content type picked by its type byte, sets its volume and starts it. On
 * any failure it closes that player again, so player is null after a failed Play.
 */
package unnamed;

import javax.microedition.media.Manager;
import javax.microedition.media.Player;
import javax.microedition.media.control.VolumeControl;

public class SoundManager {
    // Indexed by the play list's types: 0 - midi, 1 - wav.
    private static final String[] CONTENT_TYPES = { "audio/midi", "audio/x-wav" };

    private String[] files;
    private byte[] types;
    private int[] volumes;
    /**
     * Package-visible so the tests can check whether a player exists; null after Stop or a failed
     * Play.
     */
    Player player = null;

    /** One channel: a new sound stops the one that plays. */
    public SoundManager(int channels) {
    }

    public void LoadPlayList(String[] files, byte[] types, byte[] flags) {
        this.files = files;
        this.types = types;
        volumes = new int[files.length];
        for (int i = 0; i < volumes.length; i++) {
            volumes[i] = 100;
        }
    }

    /**
     * Used on the next Play of this sound as a VolumeControl level, which runs 0 to 100; an index
     * outside the play list throws.
     */
    public void SetVolume(int sound, int volume) {
        volumes[sound] = volume;
    }

    public void Play(int sound) {
        Stop();
        try {
            // The type byte indexes CONTENT_TYPES, so type 1 gives audio/x-wav; a type above 1
            // throws and ends in the catch.
            player = Manager.createPlayer(getClass().getResourceAsStream(files[sound]), CONTENT_TYPES[types[sound]]);
            // getControl throws on an unrealized player, so realize has to come first.
            player.realize();
            VolumeControl volume = (VolumeControl) player.getControl("VolumeControl");
            // A player without a volume control still plays, at the device's level.
            if (volume != null) {
                volume.setLevel(volumes[sound]);
            }
            player.start();
        } catch (Exception e) {
            // A sound the phone cannot play is skipped.
            Stop();
        }
    }

    public void Stop() {
        if (player != null) {
            // Nulling after close lets Play and the tests see that no player is open.
            player.close();
            player = null;
        }
    }
}
