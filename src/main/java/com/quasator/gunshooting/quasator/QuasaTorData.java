/*
 * Defines the twelve selectable effects as a static QuasaTor array. Every entry has the same
 * shape: one drawable used for both image and icon, a single fight sound, a selection sound and a
 * black background. None has a SoundPlayer attached, so setSoundPlayer must run on an entry before
 * its play methods are used.
 */
package com.quasator.gunshooting.quasator;

import android.graphics.Color;

public class QuasaTorData {

    /**
     * Entries are ordered by position, not by the number in their names: broken4 is first and
     * broken1 is third, so a name's number is not its index. Each fight-sound array has one
     * element, so playFightSound always plays index 0 and never reaches its redraw. Sounds are
     * reused: broken10 matches broken4 (gun4, broken1), broken11 matches broken2 (gun2, broken8),
     * and broken12 matches broken7 (gun7, broken5). No entry uses NO_SOUND, so playSelectedSound
     * always loads a sound here. Because the array is static, each entry's player and repeat
     * counters last as long as the class stays loaded.
     */
    public static QuasaTor[] weapons = new QuasaTor[] {

            new QuasaTor.Builder()
                    .setWeaponName("broken4")
                    .setImgRes(R.drawable.image04)
                    .setIconResId(R.drawable.image04)
                    .setFightSounds(new int[] {R.raw.gun4})
                    .setSelectedSound(R.raw.broken1)
                    .setBackgroundColor(Color.BLACK)
                    .create(),
            new QuasaTor.Builder()
                    .setWeaponName("broken6")
                    .setImgRes(R.drawable.image06)
                    .setIconResId(R.drawable.image06)
                    .setFightSounds(new int[] {R.raw.gun6})
                    .setSelectedSound(R.raw.broken8)
                    .setBackgroundColor(Color.BLACK)
                    .create(),

            new QuasaTor.Builder()
                    .setWeaponName("broken1")
                    .setImgRes(R.drawable.image01)
                    .setIconResId(R.drawable.image01)
                    .setFightSounds(new int[] {R.raw.gun1})
                    .setSelectedSound(R.raw.broken5)
                    .setBackgroundColor(Color.BLACK)
                    .create(),
            new QuasaTor.Builder()
                    .setWeaponName("broken2")
                    .setImgRes(R.drawable.image02)
                    .setIconResId(R.drawable.image02)
                    .setFightSounds(new int[] {R.raw.gun2})
                    .setSelectedSound(R.raw.broken8)
                    .setBackgroundColor(Color.BLACK)
                    .create(),

            new QuasaTor.Builder()
                    .setWeaponName("broken5")
                    .setImgRes(R.drawable.image05)
                    .setIconResId(R.drawable.image05)
                    .setFightSounds(new int[] {R.raw.gun5})
                    .setSelectedSound(R.raw.breaking_glass)
                    .setBackgroundColor(Color.BLACK)
                    .create(),
            new QuasaTor.Builder()
                    .setWeaponName("broken3")
                    .setImgRes(R.drawable.image03)
                    .setIconResId(R.drawable.image03)
                    .setFightSounds(new int[] {R.raw.gun3})
                    .setSelectedSound(R.raw.broken4)
                    .setBackgroundColor(Color.BLACK)
                    .create(),

            new QuasaTor.Builder()
                    .setWeaponName("broken7")
                    .setImgRes(R.drawable.image07)
                    .setIconResId(R.drawable.image07)
                    .setFightSounds(new int[] {R.raw.gun7})
                    .setSelectedSound(R.raw.broken5)
                    .setBackgroundColor(Color.BLACK)
                    .create(),
            new QuasaTor.Builder()
                    .setWeaponName("broken8")
                    .setImgRes(R.drawable.image08)
                    .setIconResId(R.drawable.image08)
                    .setFightSounds(new int[] {R.raw.gun8})
                    .setSelectedSound(R.raw.broken4)
                    .setBackgroundColor(Color.BLACK)
                    .create(),

            new QuasaTor.Builder()
                    .setWeaponName("broken9")
                    .setImgRes(R.drawable.image09)
                    .setIconResId(R.drawable.image09)
                    .setFightSounds(new int[] {R.raw.gun9})
                    .setSelectedSound(R.raw.crash)
                    .setBackgroundColor(Color.BLACK)
                    .create(),
            new QuasaTor.Builder()
                    .setWeaponName("broken10")
                    .setImgRes(R.drawable.image10)
                    .setIconResId(R.drawable.image10)
                    .setFightSounds(new int[] {R.raw.gun4})
                    .setSelectedSound(R.raw.broken1)
                    .setBackgroundColor(Color.BLACK)
                    .create(),

            new QuasaTor.Builder()
                    .setWeaponName("broken11")
                    .setImgRes(R.drawable.image11)
                    .setIconResId(R.drawable.image11)
                    .setFightSounds(new int[] {R.raw.gun2})
                    .setSelectedSound(R.raw.broken8)
                    .setBackgroundColor(Color.BLACK)
                    .create(),
            new QuasaTor.Builder()
                    .setWeaponName("broken12")
                    .setImgRes(R.drawable.image12)
                    .setIconResId(R.drawable.image12)
                    .setFightSounds(new int[] {R.raw.gun7})
                    .setSelectedSound(R.raw.broken5)
                    .setBackgroundColor(Color.BLACK)
                    .create()

    };

}
