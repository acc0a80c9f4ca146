/*
 * Models one selectable effect: its images, a background color, a sound for when it is chosen and
 * a set of sounds for each use, all played through one SoundPlayer. Build it with the nested
 * Builder, attach a player with setSoundPlayer, then call the play methods; release passes the
 * release on to that player.
 */
package com.quasator.gunshooting.quasator;

import com.quasator.gunshooting.quasator.util.SoundPlayer;

import java.util.Random;

public class QuasaTor {

    public static int NO_SOUND = -1;
    public int mImgResId;
    public int mIconResId;
    public int mBgColor;
    public String mName;
    public int mSSound;
    public int[] mFSound;
    public SoundPlayer mSPlayer;
    private Random mRand = new Random();
    /**
     * Stores the index into mFSound, not the resource id. It starts at 0, so if the first draw is
     * index 0 it counts as a repeat.
     */
    private int mLastPlaySound;
    private int mPlaySameSound = 0;

    private QuasaTor() {

    }

    public void setSoundPlayer(SoundPlayer sp) {
        mSPlayer = sp;
    }

    /**
     * Returns NO_SOUND without touching the player when no selection sound is set. Otherwise it
     * needs setSoundPlayer to have run first, and it returns the resource id it loaded and played.
     */
    public int playSelectedSound() {
        if (mSSound == NO_SOUND) {
            return NO_SOUND;
        } else {
            mSPlayer.load(mSSound);
            mSPlayer.play();
            return mSSound;
        }

    }

    /**
     * Picks a random fight sound and stops any index from playing three times in a row. Each
     * repeat raises mPlaySameSound, and at 2 the draw is redone until it differs. With three
     * sounds, if index 1 plays and is then drawn twice more, the count goes to 1 and then 2, so
     * the second redraw lands on 0 or 2 and the count resets. A one-element array always plays
     * index 0, and an empty array fails at mFSound[0].
     */
    public int playFightSound() {
        int fLen = mFSound.length;
        int sIdx = 0;
        if (fLen > 1) {
            sIdx = mRand.nextInt(fLen);
            if (sIdx == mLastPlaySound) {
                mPlaySameSound++;
                if (mPlaySameSound >= 2) {
                    do {
                        // makes sure the sound will be different from the last time
                        sIdx = mRand.nextInt(fLen);
                    } while (sIdx == mLastPlaySound);
                    mPlaySameSound = 0;
                }
            } else {
                mPlaySameSound = 0;
            }
        }
        mSPlayer.load(mFSound[sIdx]);
        mSPlayer.play();

        mLastPlaySound = sIdx;
        return mFSound[sIdx];
    }

    public void release() {
        mSPlayer.release();
    }

    public static class Builder {

        QuasaTor mWp;

        public Builder() {
            mWp = new QuasaTor();
        }

        public QuasaTor create() {
            return mWp;
        }

        public Builder setWeaponName(String wName) {
            mWp.mName = wName;
            return this;
        }

        public Builder setImgRes(int imgResId) {
            mWp.mImgResId = imgResId;
            return this;
        }

        public Builder setSelectedSound(int slctSound) {
            mWp.mSSound = slctSound;
            return this;
        }

        public Builder setFightSounds(int[] fSounds) {
            mWp.mFSound = fSounds;
            return this;
        }

        public Builder setIconResId(int resId) {
            mWp.mIconResId = resId;
            return this;
        }

        public Builder setBackgroundColor(int color) {
            mWp.mBgColor = color;
            return this;
        }
    }
}
