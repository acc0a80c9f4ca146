/*
 * Drives the app under Robolectric: the splash hand-off, the app recommendation dialog, taps that
 * draw cracks with a buzz and sounds, crack fading, the weapon menu opened by Back or a shake with
 * its buttons and volume bar, and the wake lock and sensor listener tied to the visible activity.
 * Helpers build the activity through one controller field, feed it keys, touches and accelerometer
 * readings, move the main looper's clock and read results from shadows.
 */
package com.quasator.gunshooting.quasator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Looper;
import android.os.Vibrator;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.GridView;
import android.widget.SeekBar;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowPowerManager;
import org.robolectric.shadows.ShadowSensor;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
// Instrumented, the app's System.currentTimeMillis() follows Robolectric's clock.
@Config(instrumentedPackages = "com.quasator.gunshooting.quasator")
public class AppTest {

    private final Context context = RuntimeEnvironment.getApplication();
    /**
     * Shadows of each MediaPlayer the app creates, in order; the last is the newest sound.
     */
    private final List<ShadowMediaPlayer> players = new ArrayList<>();
    private Sensor accelerometer;
    /**
     * Set by open() so a test can drive the lifecycle of the activity it built.
     */
    private ActivityController<broken> controller;

    @Before
    public void setUp() {
        // A 100 ms length with no preparation delay lets MediaPlayer.create give a usable player
        // for any raw resource.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(100, 0));
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(shadow));
        accelerometer = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER);
        shadowOf(context.getSystemService(SensorManager.class)).addSensor(accelerometer);
    }

    /**
     * setup() runs create, start, resume and visible, so the sensor listener and wake lock are in
     * place on return.
     */
    private broken open() {
        controller = Robolectric.buildActivity(broken.class).setup();
        return controller.get();
    }

    /**
     * A Back key down alone brings up the weapon menu, returned as the newest dialog.
     */
    private Dialog menu(broken activity) {
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        return ShadowDialog.getLatestDialog();
    }

    /**
     * One ACTION_DOWN at (x, y) in view coordinates, with no ACTION_UP, counts as one tap.
     */
    private void tap(broken activity, float x, float y) {
        crackView(activity).dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
    }

    private View crackView(broken activity) {
        return ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
    }

    private Bitmap draw(broken activity) {
        // A new bitmap is fully transparent, so pixels no crack covers read 0.
        Bitmap screen = Bitmap.createBitmap(480, 800, Bitmap.Config.ARGB_8888);
        crackView(activity).draw(new Canvas(screen));
        return screen;
    }

    private int colourOf(int drawable) {
        // The centre pixel stands for the image's colour, matched at the tap point, so cracks are
        // expected centred on the touch.
        Bitmap image = ((BitmapDrawable) context.getDrawable(drawable)).getBitmap();
        return image.getPixel(image.getWidth() / 2, image.getHeight() / 2);
    }

    private Intent nextStarted(Activity activity) {
        // Pops the next started intent, so each call consumes one; null when none is left.
        return shadowOf(activity).getNextStartedActivity();
    }

    /**
     * Only the shadow package manager learns of the package, enough for lookups by name.
     */
    private void install(String packageName) {
        PackageInfo installed = new PackageInfo();
        installed.packageName = packageName;
        shadowOf(context.getPackageManager()).installPackage(installed);
    }

    private void advance(long millis) {
        // Runs each main-looper task falling due while the clock moves ahead.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    private void shake(float... values) {
        // Sends one reading, x, y and z as given, straight to the listeners.
        shadowOf(context.getSystemService(SensorManager.class)).sendSensorEventToListeners(
                SensorEventBuilder.newBuilder(accelerometer, values).build());
    }

    private int menusShown() {
        // Counts shown dialogs that hold the weapon grid, leaving out the recommendation dialog.
        int n = 0;
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (d.findViewById(R.id.list_weapon_grid) != null) {
                n++;
            }
        }
        return n;
    }

    @Test
    public void splashStartsBrokenWhenNoAdIsShown() {
        Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // The hand-off is due at 5000 ms: nothing has started at 4900, and 100 ms more starts
        // broken and finishes the splash.
        advance(4900);
        assertNull(nextStarted(splash));
        advance(100);
        assertEquals(broken.class.getName(), nextStarted(splash).getComponent().getClassName());
        assertTrue(splash.isFinishing());
        // A splash backed out of and destroyed must start nothing after its 5000 ms.
        ActivityController<SplashActivity> left = Robolectric.buildActivity(SplashActivity.class).setup();
        left.get().onBackPressed();
        left.pause().stop().destroy();
        advance(5000);
        assertNull(nextStarted(left.get()));
    }

    @Test
    public void recommendationOffersFirstAppNotInstalled() {
        // With the first listed app installed, the recommendation skips to the second.
        install(MoreappData.mores[0].mUri);
        broken activity = open();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals(MoreappData.mores[1].mDis, ((TextView) dialog.findViewById(R.id.ti)).getText());
        dialog.findViewById(R.id.OK).performClick();
        assertEquals(Uri.parse("market://details?id=" + MoreappData.mores[1].mUri), nextStarted(activity).getData());
        assertFalse(dialog.isShowing());
    }

    @Test
    public void recommendationNoClosesAndNothingShowsWhenAllInstalled() {
        open();
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.NO).performClick();
        assertFalse(dialog.isShowing());
        for (More app : MoreappData.mores) {
            install(app.mUri);
        }
        // Reset clears the dialog record, so a null latest dialog proves the second open showed
        // none.
        ShadowDialog.reset();
        open();
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void marketLinksFallBackToTheWebStore() {
        // Activity checks make unresolvable intents fail; only the web store links resolve, so
        // both the recommendation and Rate must fall back from the market scheme.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        shadowOf(context.getPackageManager()).addResolveInfoForIntent(
                new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id="
                        + MoreappData.mores[0].mUri)), new ResolveInfo());
        shadowOf(context.getPackageManager()).addResolveInfoForIntent(
                new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id="
                        + context.getPackageName())), new ResolveInfo());
        broken activity = open();
        ShadowDialog.getLatestDialog().findViewById(R.id.OK).performClick();
        assertEquals("http://play.google.com/store/apps/details?id=" + MoreappData.mores[0].mUri,
                nextStarted(activity).getDataString());
        menu(activity).findViewById(R.id.rate).performClick();
        assertEquals("http://play.google.com/store/apps/details?id=" + context.getPackageName(),
                nextStarted(activity).getDataString());
    }

    @Test
    public void tapsDrawCracksBuzzAndPlaySounds() {
        broken activity = open();
        tap(activity, 100, 150);
        tap(activity, 300, 600);
        Bitmap screen = draw(activity);
        // Weapon 0 is selected on open; the untapped (300, 150) stays transparent.
        int crack = colourOf(QuasaTorData.weapons[0].mImgResId);
        assertEquals(crack, screen.getPixel(100, 150));
        assertEquals(crack, screen.getPixel(300, 600));
        assertEquals(0, screen.getPixel(300, 150));
        // One tap buzzes 100 ms and plays R.raw.gun1 at once; 500 ms later a new player holds
        // mSSound and the previous one is released.
        assertEquals(100, shadowOf(context.getSystemService(Vibrator.class)).getMilliseconds());
        assertEquals(R.raw.gun1, players.get(players.size() - 1).getSourceResId());
        advance(500);
        assertEquals(QuasaTorData.weapons[0].mSSound, players.get(players.size() - 1).getSourceResId());
        assertEquals(ShadowMediaPlayer.State.END, players.get(players.size() - 2).getState());
        // With 998 more taps, 1000 in all, the newest crack must still show.
        for (int n = 0; n < 998; n++) {
            tap(activity, 300, 150);
        }
        assertEquals(crack, draw(activity).getPixel(300, 150));
    }

    @Test
    public void cracksFadeOldestFirstAfterTwoSecondsWithoutReplayingSounds() throws InterruptedException {
        broken activity = open();
        tap(activity, 100, 150);
        draw(activity);
        // A second draw creates no player, so drawing does not replay sounds.
        int created = players.size();
        draw(activity);
        assertEquals(created, players.size());
        // The fade runs on a java.util.Timer, in real time: ticks at 2 s and 3 s.
        Thread.sleep(3500);
        advance(0);
        // After the sleep the crack is gone, yet a new tap still draws, so fading leaves tapping
        // working.
        assertEquals(0, draw(activity).getPixel(100, 150));
        tap(activity, 300, 600);
        assertEquals(colourOf(QuasaTorData.weapons[0].mImgResId), draw(activity).getPixel(300, 600));
    }

    @Test
    public void backAndShakeOpenTheWeaponMenu() {
        broken activity = open();
        Dialog dialog = menu(activity);
        GridView grid = dialog.findViewById(R.id.list_weapon_grid);
        assertEquals(12, grid.getAdapter().getCount());
        // getView with a null convertView builds a fresh cell for the last of the 12 weapons;
        // compound drawable index 1 is the top icon.
        TextView cell = (TextView) grid.getAdapter().getView(11, null, grid);
        assertEquals(Color.BLACK, ((ColorDrawable) cell.getBackground()).getColor());
        assertEquals(120, cell.getCompoundDrawables()[1].getBounds().width());
        assertEquals("Rate", ((Button) dialog.findViewById(R.id.rate)).getText());
        assertEquals("More apps", ((Button) dialog.findViewById(R.id.moreapp)).getText());
        assertEquals(1, menusShown());
        // After 1000 ms a shake of 90 on x opens a second menu and buzzes 100 ms.
        advance(1000);
        shake(90, 0, 0);
        assertEquals(2, menusShown());
        assertEquals(100, shadowOf(context.getSystemService(Vibrator.class)).getMilliseconds());
    }

    @Test
    public void shakeNeedsForce75AndAtMostOnePer400Ms() {
        open();
        // The 1000 ms gaps keep the first two shakes clear of the 400 ms limit, so only force
        // decides.
        advance(1000);
        // From rest a jump of 83 leaves 74.7 after smoothing: below 75.
        shake(0, 83, 0);
        assertEquals(0, menusShown());
        advance(1000);
        shake(0, -200, 0);
        assertEquals(1, menusShown());
        // 400 ms after an accepted shake another is ignored, but at 401 ms one counts: the ignored
        // one did not restart the wait, which must exceed 400 ms.
        advance(400);
        shake(0, 200, 0);
        assertEquals(1, menusShown());
        advance(1);
        shake(0, -200, 0);
        assertEquals(2, menusShown());
    }

    @Test
    public void pickingWeaponsSetsItAndClearsCracks() {
        broken activity = open();
        tap(activity, 100, 150);
        // Each pick closes the menu, clears the crack at (100, 150) and makes a new tap draw that
        // weapon's image.
        for (int pick : new int[] {3, 5}) {
            Dialog dialog = menu(activity);
            GridView grid = dialog.findViewById(R.id.list_weapon_grid);
            grid.performItemClick(null, pick, pick);
            assertFalse(dialog.isShowing());
            assertEquals(0, draw(activity).getPixel(100, 150));
            tap(activity, 200, 200);
            assertEquals(colourOf(QuasaTorData.weapons[pick].mImgResId), draw(activity).getPixel(200, 200));
        }
        // The colours differ, or the checks above could not tell weapon 3 from 5.
        assertNotEquals(colourOf(QuasaTorData.weapons[3].mImgResId), colourOf(QuasaTorData.weapons[5].mImgResId));
    }

    @Test
    public void rateOpensThisAppInTheMarket() {
        broken activity = open();
        Dialog dialog = menu(activity);
        // Activity checks are off here, so the market-scheme page opens directly.
        dialog.findViewById(R.id.rate).performClick();
        assertFalse(dialog.isShowing());
        assertEquals("market://details?id=" + context.getPackageName(), nextStarted(activity).getDataString());
    }

    @Test
    public void shareSendsPlainTextThroughAChooser() {
        broken activity = open();
        menu(activity).findViewById(R.id.share).performClick();
        Intent chooser = nextStarted(activity);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals(context.getString(R.string.share_title), chooser.getStringExtra(Intent.EXTRA_TITLE));
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("text/plain", send.getType());
        assertEquals(context.getString(R.string.share_url), send.getStringExtra(Intent.EXTRA_SUBJECT));
    }

    @Test
    public void moreAppsClosesTheMenuAndRecommendsAnApp() {
        broken activity = open();
        Dialog dialog = menu(activity);
        // With nothing installed, the recommendation opened from the menu offers the first listed
        // app.
        dialog.findViewById(R.id.moreapp).performClick();
        assertFalse(dialog.isShowing());
        Dialog recommendation = ShadowDialog.getLatestDialog();
        assertTrue(recommendation.isShowing());
        assertEquals(MoreappData.mores[0].mDis, ((TextView) recommendation.findViewById(R.id.ti)).getText());
    }

    @Test
    public void exitClosesTheMenuAndFinishes() {
        broken activity = open();
        Dialog dialog = menu(activity);
        // The tap leaves a delayed sound pending; after exit and teardown 500 ms pass with no new
        // player, so nothing plays after destroy.
        tap(activity, 100, 150);
        draw(activity);
        dialog.findViewById(R.id.exit).performClick();
        assertFalse(dialog.isShowing());
        assertTrue(activity.isFinishing());
        controller.pause().stop().destroy();
        int created = players.size();
        advance(500);
        assertEquals(created, players.size());
    }

    @Test
    public void volumeBarFollowsAndSetsTheMusicStream() {
        AudioManager audio = context.getSystemService(AudioManager.class);
        // Starting at 4 proves the bar reads the current level; setting 7 must write back to the
        // stream.
        audio.setStreamVolume(AudioManager.STREAM_MUSIC, 4, 0);
        SeekBar bar = menu(open()).findViewById(R.id.sound);
        assertEquals(audio.getStreamMaxVolume(AudioManager.STREAM_MUSIC), bar.getMax());
        assertEquals(4, bar.getProgress());
        bar.setProgress(7);
        assertEquals(7, audio.getStreamVolume(AudioManager.STREAM_MUSIC));
    }

    @Test
    public void wakeLockAndShakeOnlyWhileShown() {
        broken activity = open();
        SensorManager sensors = context.getSystemService(SensorManager.class);
        // Wake lock and sensor listener are held while resumed, dropped on pause and restored on
        // resume.
        assertTrue(ShadowPowerManager.getLatestWakeLock().isHeld());
        assertTrue(shadowOf(sensors).hasListener(activity));
        controller.pause();
        assertFalse(ShadowPowerManager.getLatestWakeLock().isHeld());
        assertFalse(shadowOf(sensors).hasListener(activity));
        controller.resume();
        assertTrue(ShadowPowerManager.getLatestWakeLock().isHeld());
        assertTrue(shadowOf(sensors).hasListener(activity));
    }
}
