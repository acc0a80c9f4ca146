/* Stand-in for the ad network's SDK: no ad server is reachable here, so no ad ever loads. */
package com.startapp.android.publish;

import android.content.Context;

public class StartAppSDK {

    public static void init(Context context, String appId, boolean returnAds) {
    }
}
