package com.quasator.gunshooting.quasator;

import java.util.Random;

/**
 * Plain data for one listed app. Fields are filled only through Builder, and fields left unset
 * keep their Java defaults: 0 or null.
 */
public class More {

    public static int NO_SOUND = -1;
    public String mDis;
    public int mImgResId;
    public int mIconResId;
    public String mName;
    public String mUri;
    public int mBgColor;
    private Random mRand = new Random();

    private More() {

    }

    /**
     * create() returns the same instance on every call. Setters called afterwards mutate it.
     */
    public static class Builder {

        More mWp;

        public Builder() {
            mWp = new More();
        }

        public More create() {
            return mWp;
        }

        public Builder setWeaponName(String wName) {
            mWp.mName = wName;
            return this;
        }

        public Builder setUri(String wUri) {
            mWp.mUri = wUri;
            return this;
        }

        public Builder setDis(String wDis) {
            mWp.mDis = wDis;
            return this;
        }

        public Builder setImgRes(int imgResId) {
            mWp.mImgResId = imgResId;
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
