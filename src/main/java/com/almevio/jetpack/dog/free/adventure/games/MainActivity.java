/*
 * Hosts the libGDX game JetPig and runs MoPub interstitials around it. onCreate sets the language,
 * tracking and fullscreen mode, schedules ad loads when a network is connected, and gives the game
 * an ActionResolverAndroid wrapping startAppInterHandler. The shared adsEnter, adsClick and
 * adsExit flags record the last ad request. The listener callbacks check isBackPressed first and
 * then those flags to decide whether to show a loaded ad or finish. A close request goes through
 * finishActivity, which shows the exit ad if it is ready and otherwise finishes at once.
 */
package com.almevio.jetpack.dog.free.adventure.games;

import android.app.ProgressDialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Toast;

import com.ads.adsIDs;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.backends.android.AndroidApplication;
import com.badlogic.gdx.backends.android.AndroidApplicationConfiguration;
import com.elletia.jetpack.dog.free.adventure.games.JetPig;
import com.mopub.mobileads.MoPubConversionTracker;
import com.mopub.mobileads.MoPubErrorCode;
import com.mopub.mobileads.MoPubInterstitial;
import com.sapps.util.use_services;

import java.util.Locale;

public class MainActivity extends AndroidApplication implements
		MoPubInterstitial.InterstitialAdListener {
	Boolean isFirstLaunch = true;
	private ActionResolverAndroid actionResolverAndroid;
	private MoPubInterstitial mInterstitialEnter;
	private MoPubInterstitial mInterstitialClick;
	private MoPubInterstitial mInterstitialExit;
	private Boolean adsEnter = false;
	private Boolean adsClick = false;
	private Boolean adsExit = false;
	private boolean startAppExit;
	private boolean isBackPressed = false;
	private static boolean isBackPressed_button = false;
	private long launchStartTime;
	private long lastPressTime = 0;
	private ProgressDialog progress;

	/** Called when the activity is first created. */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		JetPig.setDeviceLang(Locale.getDefault().getLanguage());

		// setup mkt tracking
		new use_services(this, this);
        new MoPubConversionTracker().reportAppOpen(this);

		initAds();

		 // Window features must be requested before setContentView, so this comes ahead of the
		 // libGDX view being installed below.
		 requestWindowFeature(Window.FEATURE_NO_TITLE);
		
		 getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
		 WindowManager.LayoutParams.FLAG_FULLSCREEN);
		
		 getWindow().clearFlags(
		 WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);

		AndroidApplicationConfiguration cfg = new AndroidApplicationConfiguration();
		cfg.useWakelock = true;
		cfg.useGL20 = false;

		actionResolverAndroid = new ActionResolverAndroid(this,
				startAppInterHandler);
		// The resolver gives the game this activity's network check, store link, ad requests and
		// closing path.
		setContentView(initializeForView(new JetPig(actionResolverAndroid), cfg));

		if (isFirstLaunch) {
			isFirstLaunch = false;
		}
	}

	public boolean isNetworkAvailable() {
		ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo activeNetworkInfo = connectivityManager
				.getActiveNetworkInfo();
		return activeNetworkInfo != null;
	}

	/**
	 * Needs two close requests within one second, timed in nanoseconds. A call more than
	 * 1,000,000,000 ns after lastPressTime, with isBackPressed_button false, only records the time
	 * and shows a toast. A second call inside that second takes the last branch and closes.
	 * Example: calls at 5.0 s and 5.4 s differ by 0.4 s, so the first shows the toast and the
	 * second closes.
	 */
	public void finishActivity() {
		long pressTime = System.nanoTime();
		Log.i("differ", String.valueOf(pressTime - lastPressTime));

		// With isBackPressed_button true, a call more than one second after the last recorded one
		// closes without the toast step.
		if (pressTime - lastPressTime > 1000000000 && isBackPressed_button) {
			// Set only where the app closes and never cleared, so from here on every clicked,
			// dismissed or failed interstitial callback finishes the activity.
			isBackPressed = true;
			progress = ProgressDialog.show(this, "",
					getResources().getString(R.string.closing), true);
			if (mInterstitialExit != null) {
				if (mInterstitialExit.isReady()) {
					// The progress dialog stays up while the exit ad shows; the dismiss or click
					// callback then finishes the activity, and onDestroy closes the dialog.
					mInterstitialExit.show();
				} else {
					// With no ready exit ad, the dialog is closed here because no ad callback will
					// follow to finish the activity.
					progress.dismiss();
					finish();
				}
			} else {
				progress.dismiss();
				finish();
			}
		} else if(pressTime - lastPressTime > 1000000000 && !isBackPressed_button){
			lastPressTime = pressTime;
			Toast.makeText(this, getResources().getString(R.string.presss_back),
					Toast.LENGTH_SHORT).show();
		}else{
			// This is the second call within one second, and it takes the same close path as the
			// first branch.
			isBackPressed = true;
			progress = ProgressDialog.show(this, "",
					getResources().getString(R.string.closing), true);
			if (mInterstitialExit != null) {
				if (mInterstitialExit.isReady()) {
					mInterstitialExit.show();
				} else {
					progress.dismiss();
					finish();
				}
			} else {
				progress.dismiss();
				finish();
			}
		}

	}

	public void onStart() {
		super.onStart();
	}

	public void onStop() {
		super.onStop();
	}

	/**
	 * Closes the closing dialog that the exit-ad path leaves open, then releases all three
	 * interstitials before the activity is torn down.
	 */
	protected void onDestroy() {
		if (progress != null)
			progress.dismiss();
		if (mInterstitialEnter != null)
			mInterstitialEnter.destroy();
		if (mInterstitialClick != null)
			mInterstitialClick.destroy();
		if (mInterstitialExit != null)
			mInterstitialExit.destroy();
		super.onDestroy();
	}

	/**
	 * Handles ActionResolverAndroid's messages on the thread that created the activity. Message 1
	 * posts callMidR with zero delay, so the click ad loads after the current message finishes.
	 * Message 2 starts the close path.
	 */
	public Handler startAppInterHandler = new Handler() {

		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case 1:
				new Handler().postDelayed(new Runnable() {

					@Override
					public void run() {
						callMidR();
					}
				}, 0);
				break;
			case 2:
				finishActivity();
				break;

			default:
				break;
			}
			Gdx.app.log("Add", "In ShowStartApp Hanlder");
		}
	};

 void callMidR() {

 		adsEnter = false;
 		adsClick = true;
 		adsExit = false;
 	callClickAds();
	} 

	/**
	 * Ads are scheduled only if some network is CONNECTED at creation. Otherwise mInterstitialExit
	 * stays null and finishActivity finishes with no ad.
	 */
	private void initAds() {
		if (isConnectingToInternet())
			callMopubAds();

	}

	private void callAdmobAds() {
		new Handler().postDelayed(new Runnable() {

			@Override
			public void run() {
			}
		}, 20000);
	}

	/**
	 * The enter ad loads after 1000 ms and the exit ad after 30000 ms. A close request before the
	 * exit ad is created finds mInterstitialExit null and finishes without an ad.
	 */
	private void callMopubAds() {

		new Handler().postDelayed(new Runnable() {
			@Override
			public void run() {
				callEnterAds();
			}
		}, 1000);

		new Handler().postDelayed(new Runnable() {
			@Override
			public void run() {
				callexitAds();
			}
		}, 30000);
	}

	/**
	 * Unlike isNetworkAvailable, which only asks whether an active network exists, this returns
	 * true when any network's state is CONNECTED.
	 */
	public boolean isConnectingToInternet() {
		ConnectivityManager connectivity = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
		if (connectivity != null) {
			NetworkInfo[] info = connectivity.getAllNetworkInfo();
			if (info != null)
				for (int i = 0; i < info.length; i++)
					if (info[i].getState() == NetworkInfo.State.CONNECTED) {
						return true;
					}

		}
		return false;
	}

	private void callEnterAds() {
		Log.v("", "Kestrel : callenter");
		adsEnter = true;
		adsClick = false;
		adsExit = false;

		mInterstitialEnter = new MoPubInterstitial(this, adsIDs.InterstitialEnter);
		mInterstitialEnter.setInterstitialAdListener(this);
		mInterstitialEnter.load();
	}

	/**
	 * These flags are shared, so an enter ad still loading now will not be shown when it arrives.
	 * This exit ad matches no branch in onInterstitialLoaded, so it stays loaded until
	 * finishActivity shows it.
	 */
	private void callexitAds() {
		adsEnter = false;
		adsClick = false;
		adsExit = true;

		mInterstitialExit= new MoPubInterstitial(this, adsIDs.InterstitialExit);
		mInterstitialExit.setInterstitialAdListener(this);
		mInterstitialExit.load();
	}

	private void callClickAds() {
		adsEnter = false;
		adsClick = true;
		adsExit = false;
		mInterstitialClick = new MoPubInterstitial(this, "");
		mInterstitialClick.setInterstitialAdListener(this);
		mInterstitialClick.load();

	}

	// This event is triggered whenever a user clicks on an ad.
	@Override
	public void onInterstitialClicked(MoPubInterstitial interstitial) {
		if (isBackPressed) {
			Log.i("MoPub", "Exit-Ad is clicked.");
			finish();
		} else if (adsEnter) {
			Log.i("MoPub", "Enter-Ad is clicked.");
		} else if (adsClick) {
			Log.i("MoPub", "Click-Ad is clicked.");
		}

	}

	// This event is triggered whenever an interstitial ad is
	// completely dismissed.
	@Override
	public void onInterstitialDismissed(MoPubInterstitial interstitial) {
		if (isBackPressed) {
			Log.i("MoPub", "Exit-Ad is dismissed.");
			finish();
		} else if (adsEnter) {
			Log.i("MoPub", "Enter-Ad is dismissed.");
		} else if (adsClick) {
			Log.i("MoPub", "Click-Ad is dismissed.");
		}
	}

	// This event is triggered whenever an interstitial ad request
	// fails.
	@Override
	public void onInterstitialFailed(MoPubInterstitial interstitial,
			MoPubErrorCode errorCode) {
		Log.v("", "Kestrel : onInterstitialFailed");
		if (isBackPressed) {
			Log.i("MoPub", "Exit-Ad is failed.");
			finish();
		} else if (adsEnter) {
			Log.i("MoPub", "Enter-Ad is failed."+errorCode.toString());
		} else if (adsClick) {
			Log.i("MoPub", "Click-Ad is failed.");
		}

	}

	// This event is triggered whenever an interstitial ad is
	// loaded and ready to be shown.
	@SuppressWarnings("deprecation")
	@Override
	public void onInterstitialLoaded(MoPubInterstitial interstitial) {
		Log.v("", "Kestrel : onInterstitialLoaded");
		// Only enter and click ads are shown on load. After a close request, an ad that loads
		// without being ready finishes the activity.
		if (interstitial.isReady()) {
			if (isBackPressed) {
				Log.i("MoPub", "Exit-Ad is loaded.");
			} else if (adsEnter) {
				Log.i("MoPub", "Enter-Ad is loaded.");
				mInterstitialEnter.show();
			} else if (adsClick) {
				Log.i("MoPub", "Click-Ad is loaded.");
				mInterstitialClick.show();
			}
		} else {
			if (isBackPressed) {
				Log.i("MoPub", "Exit-Ad is loaded and not ready.");
				finish();
			} else if (adsEnter) {
				Log.i("MoPub", "Enter-Ad is loaded and not ready.");
			} else if (adsClick) {
				Log.i("MoPub", "Click-Ad is loaded and not ready.");
			}

		}
	}

	// This event is triggered whenever an interstitial ad is shown.
	@Override
	public void onInterstitialShown(MoPubInterstitial interstitial) {
		if (isBackPressed) {
			Log.i("MoPub", "Exit-Ad is shown.");
		} else if (adsEnter) {
			Log.i("MoPub", "Enter-Ad is shown.");
		} else if (adsClick) {
			Log.i("MoPub", "Click-Ad is shown.");
		}
	}

}
