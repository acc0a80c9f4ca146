/* Stand-in for the ad network's SDK: no ad server is reachable here, so no ad ever loads. */
package com.startapp.android.publish;

import android.content.Context;

public class StartAppAd implements Ad {

    public StartAppAd(Context context) {
    }

    public void loadAd() {
    }

    public void showAd() {
    }

    /** No ad is loaded, so the listener hears that none was displayed. */
    public void showAd(AdDisplayListener listener) {
        listener.adNotDisplayed(this);
    }

    public void onResume() {
    }

    public void onPause() {
    }
}
