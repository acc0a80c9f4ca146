package com.quasator.gunshooting.quasator.util;

import android.content.Context;
import android.media.MediaPlayer;

/**
 * Plays one raw sound resource at a time. load() frees the sound loaded before it.
 */
public class SoundPlayer {

    private Context mContext;
    private MediaPlayer mPlayer;

    public SoundPlayer(Context context) {
        mContext = context;
    }

    public void load(int rawResId) {
        release();
        mPlayer = MediaPlayer.create(mContext, rawResId);
    }

    public void play() {
        mPlayer.start();
    }

    public boolean isPlaying() {
        return mPlayer != null && mPlayer.isPlaying();
    }

    public void release() {
        if (mPlayer != null) {
            mPlayer.release();
            mPlayer = null;
        }
    }
}
