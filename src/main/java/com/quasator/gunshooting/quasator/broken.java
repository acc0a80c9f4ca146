/*
 * An Android activity that turns each screen touch into a crack mark: the chosen weapon's image is
 * drawn centred on the touch point, the phone vibrates, a gun sound plays, and the weapon's own
 * sound follows 500 ms later. A repeating timer then hides the oldest marks one per second.
 * Pressing back or shaking the phone hard opens a menu dialog with a weapon grid, a music-volume
 * slider, and rate, share, recommend and exit buttons. Picking a weapon resets the touch counters,
 * rebuilds the drawing view and shows or loads an interstitial ad on alternate picks. The activity
 * and its inner view share the counters i, m, flag and position and the coordinate arrays, so
 * onTouchEvent, onDraw, delbmp and the grid click handler must keep them consistent.
 */
package com.quasator.gunshooting.quasator;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.Vibrator;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.appnext.ads.interstitial.Interstitial;
import com.appnext.core.callbacks.OnAdClosed;
import com.quasator.gunshooting.quasator.util.ALog;
import com.quasator.gunshooting.quasator.util.SoundPlayer;
import com.quasator.gunshooting.quasator.util.WakeLocker;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.startapp.android.publish.StartAppAd;
import com.startapp.android.publish.StartAppSDK;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class broken extends Activity implements SensorEventListener, InterstitialAdListener {
    private static final String TAG = "broken";

    private Vibrator mVbr;
    private int sdkVersion;
    private SensorManager mSensorMgr;
    private Sensor mSensor;
    private SharedPreferences mPrefs;
    private SharedPreferences sp;
    private long lastUpdate;
    private float last_x, last_y, last_z;
    /**
     * SHAKE_THRESHOLD is the speed limit sc1 compares against; the two float thresholds below
     * drive sc2: a filtered force of at least 75 that comes more than 400 ms after the previous
     * trigger.
     */
    private static final int SHAKE_THRESHOLD = 600;
    private static final int SHAKE_DURATION_THRESHOLD = 200;
    private static final float AccelerationTimeThreshold = 400f;
    private static final float EraseAccelerationThreshold = 75f;
    /**
     * In sc2 these hold a slowly following average of each accelerometer axis, roughly the gravity
     * part; in sc1 they hold the latest raw reading.
     */
    private float x,y,z;
    private long lastTime;
    Bitmap bitmap;
    // 当前选中的武器序号
    private int position = 0;
    /**
     * Number of touches since the last weapon pick; touch points live at indexes 1..i of mx/my.
     */
    private int i = 0;
    /**
     * Counts weapon picks; its parity decides whether a pick shows an ad or only loads one.
     */
    private int k = 0;
    /**
     * Number of oldest marks already hidden by the fade timer; onDraw draws indexes m+1..i.
     */
    private int m = 0;
    /**
     * 0 means the next draw after a touch still has to vibrate, play sounds and start the fade
     * timer; delbmp sets it to 1.
     */
    public int flag = 0;
    public int FlagAD = 0;
    // 接触时的图片的大小（单位是像素）
    float bmpHeight,bmpWidth;

    AlertDialog alertDialog;
    Button rate;
    Button exit;
    Button share;
    Button moreapp;
    private int currentVolume;
    private int maxVolume;


    private QuasaTor mWeapon;
    private WakeLocker mWakeLocker;
    private SoundPlayer mSPlayer;
    private Timer timer;
    Handler mhandler;
    boolean isDebug = false;
    /**
     * Set by a weapon pick so the next onDraw calls clear() once and resets it.
     */
    boolean isActive = false;
    // 用来放碎屏图片的坐标(x)
    private float[] mx=new float[1000];
    // 用来放碎屏图片的坐标(y)
    private float[] my=new float[1000];
    // 用来放碎屏图片的坐标进行修正后的数值（x）
    private float[] mX=new float[1000];
    // 用来放碎屏图片的坐标进行修正后的数值（y）
    private float[] mY=new float[1000];
    public AudioManager audiomanage;

    private Vibrator vibrator = null;
    Context mcontext;
    private MediaPlayer mp;
    Paint paint;

    private StartAppAd startAppAd = new StartAppAd(this);
    Interstitial interstitial_Ad;
    private InterstitialAd interstitialAd = null;
    More mMoreapp;
    /**
     * Static, so a delayed weapon sound posted here is not tied to one activity instance;
     * onDestroy removes its pending callbacks.
     */
    public static Handler handler2 = new Handler();
    /**
     * Loop index used by onDraw when it walks the marks from m+1 to i.
     */
    private int j;
    View decorView;
    public SeekBar soundBar;

    /** Called when the activity is first created. */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        mcontext = this;
        super.onCreate(savedInstanceState);
        // The drawing cache is built before the content view is set, and clearscreen repeats the
        // same steps before every view swap.
        decorView = getWindow().getDecorView();
        decorView.setDrawingCacheEnabled(true);
        decorView.buildDrawingCache();
        decorView.getDrawingCache();

        StartAppSDK.init(this, "YOUR_STARTAPP_APP_ID", true);

        // Set the content view
        setContentView(new TestMotionView(this));

        // Shows the recommended-app dialog as soon as the activity starts.
        promtapp();

        // Build.VERSION.SDK is a string, so it is parsed to compare against version codes.
        sdkVersion = Integer.parseInt(Build.VERSION.SDK);


        mVbr = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
        mPrefs = PreferenceManager.getDefaultSharedPreferences(this);

        mWakeLocker = new WakeLocker(this, getClass().getName());
        mSensorMgr = (SensorManager) getSystemService(Context.SENSOR_SERVICE);
        mSensor = mSensorMgr.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
        // 注册加速度传感器
        mSensorMgr.registerListener(this, mSensor, SensorManager.SENSOR_DELAY_GAME);


        mSPlayer = new SoundPlayer(this);

        sp = getSharedPreferences("daguanka",MODE_PRIVATE);


        // The Appnext interstitial is created only on API 11 and above; the grid click handler
        // checks the same condition before touching interstitial_Ad, which stays null on older
        // devices.
        if (sdkVersion >= Build.VERSION_CODES.HONEYCOMB) {
            // Instantiate an interstitial object
            interstitial_Ad = new Interstitial(this, "YOUR_APPNEXT_PLACEMENT_ID");

            // Load an ad
            interstitial_Ad.loadAd();
            interstitial_Ad.setOnAdClosedCallback(new OnAdClosed() {
                @Override
                public void onAdClosed() {

                }
            });
        }
    }
    //定义震动方法
    private void vibratemode(){
        vibrator = (Vibrator)getSystemService(VIBRATOR_SERVICE);
        vibrator.vibrate(100);

    }
    /**
     * Returns true for every key, so the system never handles back here; back with no repeat opens
     * the menu, and only the dialog's Exit button finishes the activity.
     */
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        if ((keyCode == KeyEvent.KEYCODE_BACK) && (event.getRepeatCount() == 0))
        {
            brokenselect();
        }
        return true;
    }

    /**
     * 分享
     */
    private void share() {
        // Plain-text share with the share_url string as subject, sent through a chooser titled
        // share_title.
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.share_url));
        intent.putExtra(Intent.EXTRA_TEXT, "Example text");
        startActivity(Intent.createChooser(intent, getString(R.string.share_title)));
    }

    /**
     * 评价
     */
    private void rate() {
        // Tries the market: scheme first and falls back to the Play Store web address when no app
        // can handle it.
        Uri uri = Uri.parse("market://details?id=" + getPackageName());
        Intent myAppLinkToMarket = new Intent(Intent.ACTION_VIEW, uri);
        try {
            startActivity(myAppLinkToMarket);
        } catch (ActivityNotFoundException e) {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + getPackageName())));
        }
    }


    /**
     * Swaps in a fresh TestMotionView; the caller must have reset i, m and flag first, since the
     * new view reads them on its first draw.
     */
    private void clearscreen(){

        decorView = getWindow().getDecorView();
        decorView.setDrawingCacheEnabled(true);
        decorView.buildDrawingCache();
        decorView.getDrawingCache();


        // Set the content view
        setContentView(new TestMotionView(this));
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {

    }

    @Override
    public void onSensorChanged(SensorEvent sensorEvent) {

        sc2(sensorEvent);

    }

    // 第二种方式
    private void sc2(SensorEvent sensorEvent){
        // Example: a reading of 90 on x with the average at 0 moves the average to 9, so dx is 81,
        // which passes the 75 limit. At rest, gravity of 9.8 on z leaves a difference far below
        // 75.
        if (sensorEvent.sensor == mSensor) {
            float newX = sensorEvent.values[0];
            float newY = sensorEvent.values[1];
            float newZ = sensorEvent.values[2];
            x = x * 0.9f + newX * 0.1f;
            y = y * 0.9f + newY * 0.1f;
            z = z * 0.9f + newZ * 0.1f;
            float dx = newX - x;
            float dy = newY - y;
            float dz = newZ - z;
            float force = (float)Math.sqrt(dx * dx + dy * dy + dz * dz);
            long now = System.currentTimeMillis();
            // lastTime starts at 0, so the first strong shake always passes the 400 ms gap check.
            if((force>=EraseAccelerationThreshold)&&(now - lastTime)>AccelerationTimeThreshold){
                brokenselect();
                mVbr.vibrate(100);
                lastTime = System.currentTimeMillis();
            }
        }
    }

    /**
     * Samples at most every 200 ms and compares the change in x+y+z, scaled by 10000 per
     * millisecond. Example: a change of 15 over 250 ms gives 15/250*10000 = 600, which is not
     * above 600.
     */
    public void sc1(SensorEvent sensorEvent){
        // 只处理加速度传感器，避免重复接收。
        if (sensorEvent.sensor != mSensor) {
            return ;
        }


        long curTime = System.currentTimeMillis();
        if ((curTime - lastUpdate) > 200) {
                long diffTime = (curTime - lastUpdate);
                lastUpdate = curTime;
                x = sensorEvent.values[SensorManager.DATA_X];
                y = sensorEvent.values[SensorManager.DATA_Y];
                z = sensorEvent.values[SensorManager.DATA_Z];
                //用上次数据减这次数据，相当于在sensorEvent里取得的传感值与这次传感值的差值。
                float speed = Math.abs( x+y+z - last_x - last_y - last_z)/ diffTime * 10000;
                if (speed > SHAKE_THRESHOLD) {
                    if (!mWeapon.mSPlayer.isPlaying()) {
                        if (!mWeapon.mSPlayer.isPlaying()) {
                            brokenselect();
                            mVbr.vibrate(100);
                        }
                    }
                }
                last_x = x;
                last_y = y;
                last_z = z;
            }

    }


	/**
	 * Builds the menu dialog from R.layout.main on each call, loading the grid font from assets
	 * each time. The dialog is shown before its views are looked up, and touches outside it do not
	 * close it.
	 */
	private void brokenselect() {

	      Typeface font = Typeface.createFromAsset(getAssets(),  "Fonts/gridview.ttf"); 
      final Dialog dialog = new Dialog(broken.this,R.style.dialogStyle);	
       
      dialog.setContentView(R.layout.main);
		Window window = dialog.getWindow();

		WindowManager.LayoutParams lp = window.getAttributes();
		lp.alpha = 1;
		window.setGravity(Gravity.CENTER);
		window.setWindowAnimations(R.style.dialogWindowAnim);
		window.getDecorView().setBackgroundResource(R.drawable.dialog_bg1);
		window.setAttributes(lp);

		dialog.setCanceledOnTouchOutside(false);
		dialog.getWindow().setLayout(LayoutParams.WRAP_CONTENT,
				LayoutParams.WRAP_CONTENT);

		dialog.show();
		// 找到控件
		rate = dialog.findViewById(R.id.rate);
		exit = dialog.findViewById(R.id.exit);
		share = dialog.findViewById(R.id.share);
        moreapp = dialog.findViewById(R.id.moreapp);

        rate.setTypeface(font);
        exit.setTypeface(font);
        share.setTypeface(font);
        moreapp.setTypeface(font);
        GridView gv = dialog.findViewById(R.id.list_weapon_grid);
        // Each grid cell is a newly inflated TextView whose top drawable is the weapon icon scaled
        // to 120x120 px over the weapon's background colour; clicks use the position, so getItem
        // is not needed.
        gv.setAdapter(new BaseAdapter() {
            @Override
            public int getCount() {
              return QuasaTorData.weapons.length;

            }
            @Override
            public Object getItem(int i) {
                return null;
            }
            @Override
            public long getItemId(int i) {
                return i;
            }
            @Override
            public View getView(int i, View view, ViewGroup viewGroup) {
                TextView tv = (TextView) getLayoutInflater().inflate(
                        R.layout.weapon_thumbnail, null);
                QuasaTor wp = QuasaTorData.weapons[i];
                Drawable d = getResources().getDrawable(wp.mIconResId);
                d.setBounds(new Rect(0, 0, 120,120));
                tv.setBackgroundColor(wp.mBgColor);
                tv.setCompoundDrawables(null, d, null, null);
                return tv;
            }
        });

      gv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int pos, long id) {
                    // Clears all marks and sound state for the new weapon; isActive makes the
                    // rebuilt view's first draw run clear().
                    i = 0;
                    m = 0;
                    flag = 0;
                    //更新屏幕
                    isActive = true;
                        position = pos;
                    k++;
                    // k is raised first, so the first pick (k=1, (1+1)%2==0) shows an ad, the
                    // second only reloads the Appnext ad, the third shows again, and so on.
                    if (((k+1) % 2) == 0){
                        if (sdkVersion >= Build.VERSION_CODES.HONEYCOMB) {
                            if (interstitial_Ad.isAdLoaded()) {
                                interstitial_Ad.showAd();
                            } else {
                                // When Appnext has nothing loaded, StartApp is shown instead and
                                // then reloaded for the next time.
                                startAppAd.showAd();
                                startAppAd.loadAd();
                            }
                        } else {

                            startAppAd.showAd();
                            startAppAd.loadAd();

                        }
                    } else {
                        if (sdkVersion >= Build.VERSION_CODES.HONEYCOMB) {
                            interstitial_Ad.loadAd();
                        }
                    }


                  // The view is rebuilt while the dialog is still up; dismissing afterwards
                  // reveals the empty new view.
                  clearscreen();

                    dialog.dismiss();

                }
            });

		    rate.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
	
		      dialog.dismiss();
              rate();
			}
		});
           share.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                    share();
                }
            });

            moreapp.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                    promtapp();
                }

            });

		    exit.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Stops the fade timer before finishing so no tick reaches the view after exit.
                i = 0;
		        if (timer != null) {
                  timer.cancel();
                }
                dialog.dismiss();
                finish();
			}
		});
        // find sound seekbar
        final SeekBar soundBar = dialog.findViewById(R.id.sound);

        // sound manager
        audiomanage=(AudioManager)getSystemService(Context.AUDIO_SERVICE);

        // get max volume
        maxVolume=audiomanage.getStreamMaxVolume(AudioManager.STREAM_MUSIC);

        // set max seek bar
        soundBar.setMax(maxVolume);
        // current volume
        currentVolume=audiomanage.getStreamVolume(AudioManager.STREAM_MUSIC);
        // set volume on seekbar
        soundBar.setProgress(currentVolume);
        // The slider range is 0..max of STREAM_MUSIC. Each change sets the volume with no flags
        // (no system volume UI), then reads back the volume the system actually applied and shows
        // that on the slider.
        soundBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // when progress change
                audiomanage.setStreamVolume(AudioManager.STREAM_MUSIC, progress, 0);
                // update seekbar value
                currentVolume=audiomanage.getStreamVolume(AudioManager.STREAM_MUSIC);
                soundBar.setProgress(currentVolume);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                // start
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // finish
            }
        });

	}

	

	// Play the sound resource.
    public void playsound(int p)
    {
    	// Any earlier player is freed first, so each call starts from a fresh MediaPlayer.
    	if(mp != null)
    	{
    		mp.release();
    		mp = null;
    	}
        try {
        	if(mp != null && mp.isPlaying())
        	{
        		mp.stop(); 
        		mp.prepare(); 
        	}
        	
        	// Indexes 0-8 map to gun1-gun9, while 9, 10 and 11 reuse gun4, gun2 and gun7. Any
        	// other index plays nothing and leaves mp null.
        	switch(p)
        	{
        	case 0:
        		mp = MediaPlayer.create(this, R.raw.gun1); 
                // MediaPlayer.create方法中可以直接调用prepare()方法,不可重复调用prepare方法.
                mp.start(); 
                break;
        	case 1:
        		mp = MediaPlayer.create(this, R.raw.gun2); 
                mp.start(); 
        		break;
        	case 2:
        		mp = MediaPlayer.create(this, R.raw.gun3); 
                mp.start(); 
        		break;
        	case 3:
        		mp = MediaPlayer.create(this, R.raw.gun4); 
                mp.start(); 
        		break;
        	case 4:
        		mp = MediaPlayer.create(this, R.raw.gun5); 
                mp.start(); 
        		break;
        	case 5:
        		mp = MediaPlayer.create(this, R.raw.gun6); 
                mp.start(); 
        		break;
        	case 6:
        		mp = MediaPlayer.create(this, R.raw.gun7); 
                mp.start(); 
        		break;
        	case 7:
        		mp = MediaPlayer.create(this, R.raw.gun8); 
                mp.start(); 
        		break;
        	case 8:
        		mp = MediaPlayer.create(this, R.raw.gun9); 
                mp.start(); 
        		break;
        	case 9:
        		mp = MediaPlayer.create(this, R.raw.gun4); 
                mp.start(); 
        		break;
        	case 10:
        		mp = MediaPlayer.create(this, R.raw.gun2); 
                mp.start(); 
        		break;
        	case 11:
        		mp = MediaPlayer.create(this, R.raw.gun7); 
                mp.start(); 
        		break;
        	}
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        } catch (IllegalStateException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    // Returns true if the sound resource is playing.
    public final boolean isPlaying()
    {
    	// False when there is no player as well as when it has stopped.
    	boolean playing = false;
        if (mp != null) {
        	if(mp.isPlaying()){
        		playing = true;
        	}
        }
        return playing;
    }
    
    // Release the sound resource.
    public final void release() {
        // Frees the player only once it has stopped; mp keeps the reference either way, so callers
        // must replace or null it.
        if (mp != null && !mp.isPlaying()) 
        {
            mp.release(); 
        }
    }
    // 推荐应用
    private void promtapp(){
          
        
          // Walks MoreappData.mores in order and shows a dialog for the first entry whose package
          // is not installed. If every entry is installed, nothing is shown.
          Typeface font = Typeface.createFromAsset(getAssets(),  "Fonts/gridview.ttf"); 
	   for ( int j=0;j<MoreappData.mores.length;j++){
		   // mMoreapp is a field, and the Yes button reads it later; because the loop stops right
		   // after the first match, it still holds that entry when clicked.
		   mMoreapp = MoreappData.mores[j];
		   if(!isInstalled(this,mMoreapp.mUri)){
			   final Dialog dialog = new Dialog(this,R.style.dialogStyle);
				dialog.setContentView(R.layout.grid);

				Window window = dialog.getWindow();
				// change the dialog layout
				WindowManager.LayoutParams lp = window.getAttributes();
				lp.alpha = 1;
				window.setGravity(Gravity.CENTER);
				window.setWindowAnimations(R.style.mystyle);
				window.getDecorView().setBackgroundResource(R.drawable.dialog_bg);
				window.setAttributes(lp);

				dialog.setCanceledOnTouchOutside(false);
				dialog.getWindow().setLayout(LayoutParams.WRAP_CONTENT,
						LayoutParams.WRAP_CONTENT);

				TextView title = dialog.findViewById(R.id.ti);
				ImageView img = dialog.findViewById(R.id.imageicon);
				title.setText(mMoreapp.mDis);
				title.setTypeface(font);
				img.setBackgroundResource(mMoreapp.mImgResId);
				
				final Button btnYes = dialog.findViewById(R.id.OK);
				final Button btnNo = dialog.findViewById(R.id.NO);
				btnYes.setTypeface(font);
				btnNo.setTypeface(font);
				dialog.show();
                btnYes.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        // Same market-then-web fallback as rate(), aimed at the recommended
                        // package.
                        Uri uri = Uri.parse("market://details?id=" + mMoreapp.mUri);
                        Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
                        try {
                            startActivity(goToMarket);
                        } catch (ActivityNotFoundException e) {
                            startActivity(new Intent(Intent.ACTION_VIEW,
                                    Uri.parse("http://play.google.com/store/apps/details?id=" + mMoreapp.mUri)));
                        }
                        dialog.dismiss();
                    }
                });
                
                btnNo.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });
                // 只推荐第一个未安装的应用
                j  = MoreappData.mores.length;
				  }
	   }	  
			
        }
    /**
     * Builds a list of every installed package name and checks for an exact match; a null package
     * list gives false.
     */
    private boolean isInstalled(Context context, String packageName) {

        final PackageManager packageManager = context.getPackageManager();
        List<PackageInfo> pinfo = packageManager.getInstalledPackages(0);
        List<String> pName = new ArrayList<String>();
        if (pinfo != null) {
            for (int i = 0; i < pinfo.size(); i++) {
                String pn = pinfo.get(i).packageName;
                pName.add(pn);
            }
        }
        return pName.contains(packageName);
    }
    
    /**
     * None of the ad listener callbacks below take any action.
     */
    public void adHidden(Ad ad) {

    }

    public void adDisplayed(Ad ad) {

    }

    public void adClicked(Ad ad) {

    }

    public void adNotDisplayed(Ad ad) {

    }

	@Override
	public void onError(Ad ad, AdError adError) {
		
	}

	@Override
	public void onAdLoaded(Ad ad) {
		
	}

	@Override
	public void onInterstitialDisplayed(Ad ad) {
		
	}

	@Override
	public void onInterstitialDismissed(Ad ad) {
		
	}

	@Override
	public void onAdClicked(Ad ad) {
		
	}
    @Override
    public void onBackPressed() {
        super.onBackPressed();

    }
    @Override
    protected void onResume() {
        // The wake lock and accelerometer are taken here and given back in onPause, so shake
        // detection stops while the activity is in the background.
        mWakeLocker.acquire();

        mSensorMgr.registerListener(this, mSensor, SensorManager.SENSOR_DELAY_GAME);
        super.onResume();
        startAppAd.onResume();
        ALog.d(TAG, "onResume(), finish.");
    }

    @Override
    protected void onPause() {
        mWakeLocker.release();

        mSensorMgr.unregisterListener(this);

        isFinishing();

        super.onPause();
        startAppAd.onPause();

        ALog.d(TAG, "onPause().");
    }

    @Override
    protected void onDestroy() {
        // Cleanup order: stop fade ticks, drop any pending delayed weapon sound on the static
        // handler, then stop and free the current player.
        if (timer != null) {
            timer.cancel();
            timer = null;
        }

        handler2.removeCallbacksAndMessages(null);
        if (mp != null) {
            mp.stop(); 
            mp.release();
        }

        if (interstitialAd != null) {
            interstitialAd.destroy();
        }

        super.onDestroy();

        ALog.d(TAG, "onDestroy().");
    }

    public class TestMotionView extends View {
        private Paint mPaint = new Paint();
        private int mAction;

        /**
         * Index 0 of the coordinate arrays gets a fixed point, but drawing starts at m+1, which is
         * at least 1, so it is never drawn.
         */
        public TestMotionView(Context context) {
            super(context);
            mcontext = context;
            mAction = MotionEvent.ACTION_UP;
            mx[0] = 400;
            my[0] = 500;
        }

        @Override
        protected void onDraw(Canvas canvas) {
//			获取图片中心的宽度和高度
            super.onDraw(canvas);
            // The weapon bitmap is decoded again on every draw, using the current position, so a
            // weapon pick takes effect on the next redraw.
            paint = mPaint;
            if(isActive){
                clear();
                isActive = false;
            }
            broken.this.getIntent();
            mWeapon = QuasaTorData.weapons[position];
            bitmap = null;
            bitmap = BitmapFactory.decodeResource(getResources(),mWeapon.mImgResId);

            bmpWidth = bitmap.getWidth();
            bmpHeight = bitmap.getHeight();


            // Nothing is drawn until at least one touch since the last weapon pick.
            if(i>0){
                // flag 0 means a touch came after the last fade started. It vibrates and plays the
                // gun sound, then the weapon sound 500 ms later, and delbmp then sets flag 1, so
                // later redraws repeat none of this.
                if (flag == 0) {
                    vibratemode();
                    playsound(position);
                    handler2.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            // The gun sound's player leaves mp here: release() frees it if it has
                            // finished, and else it frees itself when it does.
                            if (mp != null) {
                                mp.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                                    @Override
                                    public void onCompletion(MediaPlayer player) {
                                        player.release();
                                    }
                                });
                            }
                            release();
                            // 500ms 后播放武器音效
                            mp = MediaPlayer.create(broken.this, mWeapon.mSSound);
                            mp.start();

                        }
                    }, 500);

                    // Draws the not-yet-hidden marks centred on their touch points. Example: i=3,
                    // m=1 draws marks 2 and 3; a touch at (300, 600) with a 200x100 bitmap is
                    // drawn at (200, 550).
                    for (j = m+1;j<= i;j++){

                        mX[j] = mx[j] - bmpWidth/2;
                        mY[j] = my[j] - bmpHeight/2;
                        canvas.drawBitmap(bitmap,mX[j] , mY[j], paint);
                    }
                    delbmp();

                } else
                if (m<=(i-1)){
                    for (j = m+1;j<= i;j++){

                        mX[j] = mx[j] - bmpWidth/2;
                        mY[j] = my[j] - bmpHeight/2;
                        canvas.drawBitmap(bitmap,mX[j] , mY[j], paint);
                    }
                }
            }
        }

        /**
         * The visible reset comes from the redraw that invalidate() requests: with i and m set to
         * 0 by the weapon pick, onDraw draws no marks.
         */
        private void clear() {
            Canvas canvas = new Canvas();
            Paint clearPaint = new Paint();

            clearPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
            canvas.drawPaint(clearPaint);
            clearPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC));
            invalidate(); // refresh

        }
        
        private void delbmp() {
            flag = 1;
            timer = new Timer();
            // The handler is created on the UI thread during onDraw, so handleMessage changes m
            // and invalidates on that thread; the timer thread only sends empty messages.
            mhandler = new Handler() {
                @Override
                public void handleMessage(Message msg) {
                    if (m < i) {
                        m++;
                    }
                    invalidate();
                    super.handleMessage(msg);
                }
            };
            // The first tick comes after 2 s, then one every 1 s. Each tick raises m, which hides
            // one more of the oldest cracks, until m reaches i and all are hidden.
            timer.schedule(new TimerTask() {
                @Override
                public void run() {
                    Message message = new Message();
                    mhandler.sendMessage(message);
                }
            }, 2000, 1000);
            
        }
        /**
         * A new touch cancels the fade timer but keeps m, so marks not yet hidden stay on screen
         * and onDraw starts a new timer. Returning true keeps the view receiving the rest of the
         * gesture.
         */
        public boolean onTouchEvent(MotionEvent event) {
            mAction = event.getAction();

            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
			/*
				每次触屏之前停止上次的消失动画的计时器
			*/
                    if(timer != null){
                        timer.cancel();
                    }
                    // flag 0 lets the next draw play sounds again. Crack positions are stored from
                    // index 1, and the arrays double in size when i reaches their length.
                    flag = 0;
                    // 计数+1
                    i++;
                    // With arrays of 1000, touches up to index 999 fit. The next touch makes i
                    // 1000 and copies all four arrays to 2000 before writing index 1000.
                    if (i == mx.length) {
                        mx = Arrays.copyOf(mx, i * 2);
                        my = Arrays.copyOf(my, i * 2);
                        mX = Arrays.copyOf(mX, i * 2);
                        mY = Arrays.copyOf(mY, i * 2);
                    }
                    // 获取x,y 坐标
                    mx[i] = event.getX();
                    my[i] = event.getY();
                    Log.v(TAG, "Action = " + mAction);
                    Log.v(TAG, "(" + mx + ", " + my + ")");
                    // Triggers onDraw, which sees flag 0 and plays the sounds for this touch.
                    invalidate();
                    break;
                case MotionEvent.ACTION_MOVE:
                    break;
                case MotionEvent.ACTION_UP:
                    break;
            }
            return true;
        }
    }
}
