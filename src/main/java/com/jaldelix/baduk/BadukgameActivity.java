/*
 * Runs the game inside an Android activity. onCreate builds a full-screen layout around a cocos2d
 * GL surface view, picks the language from the device locale, starts music and hands the view to
 * the shared CCDirector, which runs MenuScreen.scene(). The public methods showAds, share and
 * exitGame act on the activity. showAds posts a message to a handler, so the interstitial ad work
 * runs on the UI thread, and a shared timestamp there limits how often a new ad is requested.
 * Analytics trackers are created lazily and cached per TrackerName, and key handling routes volume
 * keys to the music stream and turns back into an exit prompt.
 */
package com.jaldelix.baduk;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.media.AudioManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.KeyEvent;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import com.jaldelix.badukchungo.ChunGo;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.Tracker;

import java.util.HashMap;
import java.util.Locale;

import org.cocos2d.nodes.CCDirector;
import org.cocos2d.opengl.CCGLSurfaceView;

public class BadukgameActivity extends Activity {

	CCGLSurfaceView mCCGLSurfaceView;

	private AudioManager audio;

	public static int GENERAL_TRACKER = 0;
	private InterstitialAd interstitial;
	/**
	 * These are the message codes read by handler.handleMessage. Only SHOW_ADS leads to any
	 * action.
	 */
	private final int SHOW_ADS = 1;
	private final int HIDE_ADS = 0;
	private boolean isKorean;
	/**
	 * Starts at construction time, so when no ad is loaded the first reload in
	 * ShowHideInterstitialAd waits until a minute after the activity was created.
	 */
	private long lastTimeAdShown = System.currentTimeMillis();
	private long lastTimeAdFail = System.currentTimeMillis();

	private static final String PROPERTY_ID = "UA-00000000-0";
	private static final String TAG = "Baduk";
	HashMap<TrackerName, Tracker> mTrackers = new HashMap<TrackerName, Tracker>();

	SensorManager sensorManger;
	Sensor sensor;

	/**
	 * APP_TRACKER is built from PROPERTY_ID. Every other value, GLOBAL_TRACKER and
	 * ECOMMERCE_TRACKER, gets its own Tracker built from R.xml.global_tracker.
	 */
	public enum TrackerName {
		APP_TRACKER, 
		GLOBAL_TRACKER,
		ECOMMERCE_TRACKER, 
	}

	/**
	 * Creates a tracker the first time each key is requested and then returns the cached instance.
	 * The method is synchronized, so two threads asking for the same key cannot both create and
	 * store one.
	 */
	synchronized Tracker getTracker(TrackerName trackerId) {
		if (!mTrackers.containsKey(trackerId)) {

			GoogleAnalytics analytics = GoogleAnalytics.getInstance(this);
			Tracker tracker;
			if (trackerId == TrackerName.APP_TRACKER) {
				tracker = analytics.newTracker(PROPERTY_ID);

			} else {
				tracker = analytics.newTracker(R.xml.global_tracker);

			}
			mTrackers.put(trackerId, tracker);

		}
		return mTrackers.get(trackerId);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);

		// FLAG_KEEP_SCREEN_ON stops the display from sleeping while this activity's window is
		// shown.
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON, WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

		mCCGLSurfaceView = new CCGLSurfaceView(this);
		RelativeLayout layout = new RelativeLayout(this);
		layout.addView(mCCGLSurfaceView);

		RelativeLayout.LayoutParams adParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
		adParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
		adParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);

		interstitial = new InterstitialAd(this);
		interstitial.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
		AdRequest adRequest = new AdRequest.Builder().build();

		interstitial.loadAd(adRequest);
		interstitial.setAdListener(new AdListener() {

			@Override
			public void onAdLoaded() {

			}

			@Override
			public void onAdFailedToLoad(int errorCode) {
				long timestamp = System.currentTimeMillis();
				// Backdating by 20 s shortens the wait after a failed load. For a failure at time
				// t, the reload check passes once now > (t - 20000) + 60000, which is 40 s later
				// instead of 60.
				lastTimeAdShown = timestamp - 20000;
			}

			@Override
			public void onAdClosed() {
				long timestamp = System.currentTimeMillis();
				// Closing an ad restarts the full 60 s wait before ShowHideInterstitialAd may
				// request another.
				lastTimeAdShown = timestamp;
			}

		});
		// isKorean checks the ISO language code, while LANGUAGE_CONST below compares English
		// display names. Any other display name leaves LANGUAGE_CONST unchanged.
		if (Locale.getDefault().getLanguage().equals("ko")) {
			isKorean = true;
		} else {
			isKorean = false;
		}
		setContentView(layout);
		// The exit dialog in showMessage is built on Constants.getCONTEXT() instead of on this
		// activity.
		Constants.setCONTEXT(this);
		String lang = Locale.getDefault().getDisplayLanguage(Locale.ENGLISH);
		if (lang.equalsIgnoreCase("English")) {

			Constants.LANGUAGE_CONST = 1;
		} else if (lang.equalsIgnoreCase("CHINESE")) {
			Constants.LANGUAGE_CONST = 2;
		}
		// A Korean locale wins whatever LANGUAGE_CONST holds. Otherwise 2 selects Chinese and
		// anything else selects English. For example, a Korean device gets KOREAN, and a French
		// device gets ENGLISH unless LANGUAGE_CONST already held 2.
		Constants.lang = isKorean ? Constants.enum_languages.KOREAN : Constants.LANGUAGE_CONST == 2 ? Constants.enum_languages.CHINESE : Constants.enum_languages.ENGLISH;
		Constants.StartMusic();
		// The view is attached and the orientation and 320x480 screen size are set before
		// runWithScene starts the first scene.
		CCDirector.sharedDirector().attachInView(mCCGLSurfaceView);
		CCDirector.sharedDirector().setDeviceOrientation(1);
		CCDirector.sharedDirector().setScreenSize(320, 480);
		setVolumeControlStream(AudioManager.STREAM_MUSIC);
		// dispatchKeyEvent uses this field to change the music volume.
		audio = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
		CCDirector.sharedDirector().runWithScene(MenuScreen.scene());
		getTracker(TrackerName.GLOBAL_TRACKER);

	}

	@Override
	public void onStart() {
		super.onStart();
		GoogleAnalytics.getInstance(this).reportActivityStart(this);
	}

	@Override
	public void onStop() {
		super.onStop();
		GoogleAnalytics.getInstance(this).reportActivityStop(this);
	}

	@Override
	public void onPause() {

		super.onPause();
	}

	@Override
	public void onResume() {
		super.onResume();
	}

	@Override
	protected void onDestroy() {

		super.onDestroy();

	}

	/**
	 * The Handler is created while the activity is being constructed, so it is tied to the main
	 * thread's looper. showAds can therefore be called from any thread, and its message is still
	 * handled on the main thread.
	 */
	protected Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case SHOW_ADS:

				ShowHideInterstitialAd(true);

				break;
			case HIDE_ADS:
				break;

			default:
				break;
			}
		}
	};

	/**
	 * Posts to handler instead of acting directly. Passing false posts HIDE_ADS, which
	 * handleMessage ignores.
	 */
	public void showAds(boolean add) {
		if (add) {
			handler.sendEmptyMessage(SHOW_ADS);
		} else {
			handler.sendEmptyMessage(HIDE_ADS);
		}
	}

	/**
	 * Does nothing when visibility is false. When true, a loaded ad is shown. Otherwise a new load
	 * is started and the time is recorded, so further calls within the next 60 s skip the reload.
	 * Any exception is caught and logged, so a failure never reaches the caller.
	 */
	public void ShowHideInterstitialAd(Boolean visibility) {

		if (visibility) {

			runOnUiThread(new Runnable() {
				public void run() {
					try {

						if (interstitial.isLoaded()) {
							interstitial.show();
						} else {
							long timestamp = System.currentTimeMillis();
							// only request a new ad once a minute has passed
							if (timestamp > lastTimeAdShown + 1000 * 60) {

								AdRequest adRequest = new AdRequest.Builder().build();
								interstitial.loadAd(adRequest);
								interstitial.show();
								lastTimeAdShown = timestamp;
							}

						}
					} catch (Exception ex) {
						Log.d("@##$$%", ex.getMessage());
					}

				}
			});

		}
	}

	/**
	 * Opens ChunGo, then ends the cocos2d director and finishes this activity, so the game does
	 * not remain behind the new screen.
	 */
	public void share() {
		runOnUiThread(new Runnable() {
			public void run() {
				try {
					Intent intent = new Intent(BadukgameActivity.this, ChunGo.class);
					startActivity(intent);
					CCDirector.sharedDirector().end();
					finish();
				} catch (Exception ex) {
					Log.d("@##$$%", ex.getMessage());
				}

			}
		});

	}

	/**
	 * Volume keys are consumed on both press and release, and the volume changes only on release,
	 * so each press moves the music stream one step. Returning true keeps the system from
	 * adjusting volume a second time. Every other key goes to super.dispatchKeyEvent, which is how
	 * back reaches onKeyDown.
	 */
	@Override
	public boolean dispatchKeyEvent(KeyEvent event) {
		boolean result = true;

		int action = event.getAction();
		int keyCode = event.getKeyCode();
		switch (keyCode) {
		case KeyEvent.KEYCODE_VOLUME_UP:
			if (action == KeyEvent.ACTION_UP) {
				audio.adjustStreamVolume(AudioManager.STREAM_MUSIC, AudioManager.ADJUST_RAISE, AudioManager.FLAG_SHOW_UI);
			}
			break;
		case KeyEvent.KEYCODE_VOLUME_DOWN:
			if (action == KeyEvent.ACTION_UP) {
				audio.adjustStreamVolume(AudioManager.STREAM_MUSIC, AudioManager.ADJUST_LOWER, AudioManager.FLAG_SHOW_UI);
			}
			break;
		default:
			result = super.dispatchKeyEvent(event);
			break;
		}
		return result;
	}

	/**
	 * Back shows the exit dialog and returns true, so the default back handling does not close the
	 * activity. Other keys keep their normal behaviour.
	 */
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean result = true;

		if (keyCode == KeyEvent.KEYCODE_BACK) {

			showMessage();
		} else {
			result = super.onKeyDown(keyCode, event);
		}
		return result;
	}

	/**
	 * Ends the cocos2d director, then ends the process with System.exit(0).
	 */
	public void exitGame() {
		CCDirector.sharedDirector().end();
		System.exit(0);
		finish();

	}

	/**
	 * The dialog is built on the UI thread. Ok stops the music and kills this app's own process,
	 * while Cancel only dismisses the dialog.
	 */
	public void showMessage() {

		runOnUiThread(new Runnable() {
			public void run() {
				try {

					new AlertDialog.Builder(Constants.getCONTEXT()).setTitle("Exit").setMessage("Do you want to Exit ?").setPositiveButton("Ok", new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int whichButton) {

							Constants.StopMusic();
							int Id = android.os.Process.myPid();
							android.os.Process.killProcess(Id);

						}
					}).setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int whichButton) {

						}
					}).show();
				} catch (Exception ex) {
					Log.d("@##$$%", ex.getMessage());
				}

			}
		});

	}

	RelativeLayout layout;
}
