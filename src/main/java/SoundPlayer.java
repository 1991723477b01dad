/*
 * Plays MIDI cues and vibration for game events. trigger stores a slot in pendingIndex under the
 * class lock; the thread started by the constructor takes and clears it in a loop and hands it to
 * playIndex, where a started Player's slot becomes currentIndex. stopCurrent resets both to -1,
 * and the loop stops the current track once MainMIDlet.destroyed is set.
 */
import com.nokia.mid.sound.Sound;
import com.nokia.mid.ui.DeviceControl;

import java.io.DataInputStream;

import javax.microedition.media.Manager;
import javax.microedition.media.Player;

public final class SoundPlayer implements Runnable {
    public static boolean soundEnabled;
    public static boolean vibrationEnabled;
    private static final short[] vibrationLevels;
    private static final Player[] players;
    private static final Sound[] sounds;
    private static int pendingIndex;
    private static long debounceUntil;
    private static int currentIndex;
    
    public SoundPlayer() {
        loadPlayers();
        new Thread(this).start();
    }
    
    private static void loadPlayers() {
        try {
            for (int i = 0; i < 5; ++i) {
                try {
                    // Loads /0.mid to /4.mid into matching slots; a slot whose load or realize
                    // fails stays null, so playIndex skips it and it opens no debounce window.
                    final DataInputStream stream = GameUtil.openResource("/" + i + ".mid");
                    System.out.println("---");
                    (SoundPlayer.players[i] = Manager.createPlayer(stream, "audio/midi")).realize();
                }
                catch (Exception ex) {
                }
            }
        }
        catch (Exception ex2) {}
    }
    
    private static final void playIndex(final int n) {
        if (SoundPlayer.sounds[n] != null) {
            stopCurrent();
            try {
                SoundPlayer.sounds[n].play(1);
            }
            catch (Exception ex2) {}
            return;
        }
        final Player player = SoundPlayer.players[n];
        if (player == null) {
            return;
        }
        // Only a change of slot stops and releases the previous player; an exception there, such
        // as from an empty previous slot, is ignored.
        if (n != SoundPlayer.currentIndex) {
            try {
                final Player previous = SoundPlayer.players[SoundPlayer.currentIndex];
                previous.stop();
                previous.deallocate();
            }
            catch (Exception ex) {}
        }
        Thread.yield();
        try {
            player.start();
        }
        catch (Exception ex3) {}
        SoundPlayer.currentIndex = n;
    }
    
    public static final synchronized void trigger(final int index) {
        final long currentTimeMillis = System.currentTimeMillis();
        if (index < 0) {
            return;
        }
        // Cues are queued only after debounceUntil; only a slot with a loaded player opens a new
        // 200 ms window, e.g. a cue at 1000 ms blocks sound until 1200 ms.
        if (SoundPlayer.soundEnabled && currentTimeMillis >= SoundPlayer.debounceUntil) {
            SoundPlayer.pendingIndex = index;
            if (SoundPlayer.players[index] != null) {
                SoundPlayer.debounceUntil = currentTimeMillis + 200L;
            }
        }
        // Vibration ignores the debounce, runs 100 ms at a nonzero level from the table, and drops
        // any error.
        if (SoundPlayer.vibrationEnabled) {
            try {
                final int level = SoundPlayer.vibrationLevels[index];
                if (level != 0) {
                    DeviceControl.startVibra(100, level);
                }
            }
            catch (Exception ex) {}
        }
    }
    
    private static void stopCurrent() {
        SoundPlayer.pendingIndex = -1;
        if (SoundPlayer.currentIndex < 0) {
            return;
        }
        try {
            // The Sound slot is tried first; if that throws, the Player in the same slot is
            // stopped and released instead, and currentIndex stays set if both fail.
            SoundPlayer.sounds[SoundPlayer.currentIndex].stop();
            SoundPlayer.currentIndex = -1;
        }
        catch (Exception ex) {
            try {
                SoundPlayer.players[SoundPlayer.currentIndex].stop();
                SoundPlayer.players[SoundPlayer.currentIndex].deallocate();
                SoundPlayer.currentIndex = -1;
            }
            catch (Exception ex2) {}
        }
    }
    
    public final void run() {
        while (!MainMIDlet.destroyed) {
            final int n;
            // Taken and cleared under trigger's lock, so a slot handed over meanwhile is kept.
            synchronized (SoundPlayer.class) {
                n = SoundPlayer.pendingIndex;
                SoundPlayer.pendingIndex = -1;
            }
            if (n >= 0) {
                playIndex(n);
            }
            Thread.yield();
        }
        // Once destroyed is set the loop exits and the current track is stopped.
        stopCurrent();
    }
    
    static {
        SoundPlayer.soundEnabled = true;
        SoundPlayer.vibrationEnabled = true;
        vibrationLevels = new short[] { 0, 0, 0, 0, 0, 0, 0, 0 };
        players = new Player[5];
        sounds = new Sound[5];
        SoundPlayer.pendingIndex = -1;
    }
}
