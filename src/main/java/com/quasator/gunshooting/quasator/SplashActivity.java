/*
 * Shows a full-screen splash and loads interstitial ads from up to three networks. After a fixed
 * delay it shows the first one that is ready, trying Facebook, then Appnext, then StartApp.
 * Closing whichever ad was shown, or StartApp reporting that it could not display its ad, starts
 * the broken activity and finishes this one. The Facebook ad reports through this class's own
 * listener methods, while Appnext and StartApp use inline callbacks.
 */
package com.quasator.gunshooting.quasator;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import com.appnext.ads.interstitial.Interstitial;
import com.appnext.core.callbacks.OnAdClosed;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.startapp.android.publish.Ad;
import com.startapp.android.publish.AdDisplayListener;
import com.startapp.android.publish.StartAppAd;
import com.startapp.android.publish.StartAppSDK;

public class SplashActivity extends Activity implements InterstitialAdListener {
    /**
     * The handler is static, so it outlives any one splash, and the null passed in onDestroy
     * clears every pending callback on it, not only this instance's.
     */
    public static Handler handler2 = new Handler();
    ImageView img_logo;
    private InterstitialAd interstitialAd;
    private StartAppAd startAppAd = new StartAppAd(this);
    Interstitial interstitial_Ad;
    private int sdkVersion;

    protected void onCreate(Bundle savedInstanceState) {
        // The theme is set before super.onCreate so it applies to the window. requestWindowFeature
        // must come before setContentView, because Android throws if a feature is requested after
        // content is set.
        setTheme(R.style.Theme_Small);
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        StartAppSDK.init(this, "YOUR_STARTAPP_APP_ID", true);
        setContentView(R.layout.splash);

        // Build.VERSION.SDK is a string, hence the parse. Appnext is created only on API 11 and
        // up, so below that interstitial_Ad stays null and the delayed task repeats the version
        // test before touching it.
        sdkVersion = Integer.parseInt(Build.VERSION.SDK);
        if (sdkVersion >= Build.VERSION_CODES.HONEYCOMB) {
            interstitial_Ad = new Interstitial(this, "YOUR_APPNEXT_PLACEMENT_ID");
            interstitial_Ad.loadAd();
            interstitial_Ad.setOnAdClosedCallback(new OnAdClosed() {
                public void onAdClosed() {
                    Intent intent = new Intent(SplashActivity.this, broken.class);
                    startActivity(intent);
                    finish();
                }
            });

        }

        interstitialAd = new InterstitialAd(this, "YOUR_FACEBOOK_PLACEMENT_ID");
        interstitialAd.setAdListener(this);
        interstitialAd.loadAd();

        // after a delay show the first ad that has loaded, falling back to StartApp
        handler2.postDelayed(new Runnable() {
            // Runs once, 5000 ms after onCreate. Because onError and onAdLoaded are empty, a
            // Facebook load failure is handled only here, by falling through to the next network.
            // Every branch that finds no loaded ad ends in StartApp.
            public void run() {
                if (interstitialAd.isAdLoaded()) {
                    interstitialAd.show();
                } else
                if (sdkVersion >= Build.VERSION_CODES.HONEYCOMB) {
                    if (interstitial_Ad.isAdLoaded()) {
                        interstitial_Ad.showAd();
                    } else {
                        showStartAD();
                    }
                } else {
                    showStartAD();
                }
            }
        }, 5000);

    }

    /**
     * StartApp leaves the splash both when its ad is hidden and when it is not displayed, so the
     * app moves on whichever of the two callbacks fires.
     */
    private void showStartAD() {
        startAppAd.showAd(new AdDisplayListener() {
            @Override
            public void adHidden(Ad ad) {
                Intent intent = new Intent(SplashActivity.this, broken.class);
                startActivity(intent);
                finish();
            }

            @Override
            public void adDisplayed(Ad ad) {
            }

            @Override
            public void adClicked(Ad ad) {
            }

            @Override
            public void adNotDisplayed(Ad ad) {
                Intent intent = new Intent(SplashActivity.this, broken.class);
                startActivity(intent);
                finish();
            }
        });
    }

    /**
     * These are empty handlers; of the Facebook callbacks in this class, only
     * onInterstitialDismissed navigates.
     */
    public void adHidden(com.facebook.ads.Ad ad) {

    }

    public void adDisplayed(com.facebook.ads.Ad ad) {

    }

    public void adClicked(com.facebook.ads.Ad ad) {

    }

    public void adNotDisplayed(com.facebook.ads.Ad ad) {

    }

    public void onError(com.facebook.ads.Ad ad, AdError adError) {

    }

    public void onAdLoaded(com.facebook.ads.Ad ad) {

    }

    public void onInterstitialDisplayed(com.facebook.ads.Ad ad) {

    }

    // FACEBOOK
    public void onInterstitialDismissed(com.facebook.ads.Ad ad) {
        // Closing the Facebook ad is its only way out of the splash, and it navigates the same way
        // as the other networks.
        Intent intent = new Intent(this, broken.class);
        startActivity(intent);
        finish();
    }

    public void onAdClicked(com.facebook.ads.Ad ad) {

    }

    /**
     * StartApp is given the activity's resume and pause so that its ad follows the lifecycle.
     */
    protected void onResume() {
        super.onResume();
        startAppAd.onResume();
    }

    protected void onPause() {
        super.onPause();
        startAppAd.onPause();
    }

    /**
     * The Facebook interstitial is destroyed and the pending ad timer removed here, so leaving the
     * splash early starts nothing. StartApp is driven through onResume and onPause.
     */
    protected void onDestroy() {
        handler2.removeCallbacksAndMessages(null);
        if (interstitialAd != null) {
            interstitialAd.destroy();
        }
        super.onDestroy();
    }

}
