/*
 * Holds the name, package-style identifier, description and image resource for one promoted app;
 * the constructor is private, so instances come only from the nested Builder, and callers read the
 * public fields directly.
 */
package com.quasator.gunshooting.quasator;

import java.util.Random;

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
     * Each Builder creates one More up front, and every setter writes straight into it. create
     * returns that same object rather than a copy, so calling a setter after create still changes
     * the returned app.
     */
    public static class Builder {

        More mApp;

        public Builder() {
            mApp = new More();
        }

        public More create() {
            return mApp;
        }

        public Builder setAppName(String name) {
            mApp.mName = name;
            return this;
        }

        public Builder setUri(String uri) {
            mApp.mUri = uri;
            return this;
        }

        public Builder setDis(String dis) {
            mApp.mDis = dis;
            return this;
        }

        public Builder setImgRes(int imgResId) {
            mApp.mImgResId = imgResId;
            return this;
        }

        public Builder setIconResId(int resId) {
            mApp.mIconResId = resId;
            return this;
        }

        public Builder setBackgroundColor(int color) {
            mApp.mBgColor = color;
            return this;
        }
    }
}
