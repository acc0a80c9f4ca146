/*
 * Checks QuasaTor's sounds through a real SoundPlayer: weapon 0's selected sound plays and
 * release() frees it, a NO_SOUND weapon plays nothing, and over 200 fight sounds from two
 * resources none repeats three times running. Each MediaPlayer shadow is recorded on creation so
 * its resource and state can be read.
 */
package com.quasator.gunshooting.quasator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.quasator.gunshooting.quasator.util.SoundPlayer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class QuasaTorTest {

    private final List<ShadowMediaPlayer> players = new ArrayList<>();
    private final SoundPlayer player = new SoundPlayer(RuntimeEnvironment.getApplication());

    @Before
    public void setUp() {
        // A 100 ms length with no preparation delay lets MediaPlayer.create give a usable player
        // for any resource.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(100, 0));
        ShadowMediaPlayer.setCreateListener((mediaPlayer, shadow) -> players.add(shadow));
    }

    @Test
    public void selectedSoundPlaysThroughTheSoundPlayerAndReleaseFreesIt() {
        QuasaTor weapon = QuasaTorData.weapons[0];
        weapon.setSoundPlayer(player);
        assertEquals(R.raw.broken1, weapon.playSelectedSound());
        assertEquals(R.raw.broken1, players.get(0).getSourceResId());
        assertTrue(player.isPlaying());
        // QuasaTor.release() must reach the player: it stops and its MediaPlayer reaches END.
        weapon.release();
        assertFalse(player.isPlaying());
        assertEquals(ShadowMediaPlayer.State.END, players.get(0).getState());
    }

    @Test
    public void noSoundLeavesThePlayerAlone() {
        QuasaTor silent = new QuasaTor.Builder().setSelectedSound(QuasaTor.NO_SOUND).create();
        silent.setSoundPlayer(player);
        assertEquals(QuasaTor.NO_SOUND, silent.playSelectedSound());
        // An empty list shows SoundPlayer.load never ran, as load creates a MediaPlayer.
        assertTrue(players.isEmpty());
    }

    @Test
    public void fightSoundNeverRepeatsThreeTimesInARow() {
        QuasaTor weapon = new QuasaTor.Builder().setFightSounds(new int[] {R.raw.gun1, R.raw.gun2}).create();
        weapon.setSoundPlayer(player);
        int last = 0;
        int run = 0;
        for (int n = 0; n < 200; n++) {
            int played = weapon.playFightSound();
            assertEquals(played, players.get(players.size() - 1).getSourceResId());
            // run counts equal plays in a row: gun1 then gun1 gives 2, and a third gun1 would give
            // 3 and fail.
            run = played == last ? run + 1 : 1;
            assertTrue(run < 3);
            last = played;
        }
    }
}
