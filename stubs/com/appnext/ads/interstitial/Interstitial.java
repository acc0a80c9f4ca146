/* Stand-in for the ad network's SDK: no ad server is reachable here, so no ad ever loads. */
package com.appnext.ads.interstitial;

import android.content.Context;

import com.appnext.core.callbacks.OnAdClosed;

public class Interstitial {

    public Interstitial(Context context, String placementId) {
    }

    public void loadAd() {
    }

    public void setOnAdClosedCallback(OnAdClosed onAdClosed) {
    }

    public boolean isAdLoaded() {
        return false;
    }

    public void showAd() {
    }
}
