// Stand-in for the ad network's interstitial: no ad is fetched or drawn. load() makes it ready
// at once, and show() reports the ad shown and then closed at once, as an ad that nothing draws,
// so the app's ad flow can run to its end. destroy() drops the listener.
package com.mopub.mobileads;

import android.app.Activity;

public class MoPubInterstitial {

	public interface InterstitialAdListener {
		void onInterstitialLoaded(MoPubInterstitial interstitial);

		void onInterstitialFailed(MoPubInterstitial interstitial, MoPubErrorCode errorCode);

		void onInterstitialShown(MoPubInterstitial interstitial);

		void onInterstitialClicked(MoPubInterstitial interstitial);

		void onInterstitialDismissed(MoPubInterstitial interstitial);
	}

	private InterstitialAdListener listener;
	private boolean ready;

	public MoPubInterstitial(Activity activity, String adUnitId) {
	}

	public void setInterstitialAdListener(InterstitialAdListener listener) {
		this.listener = listener;
	}

	public void load() {
		ready = true;
		listener.onInterstitialLoaded(this);
	}

	public boolean isReady() {
		return ready;
	}

	public void show() {
		listener.onInterstitialShown(this);
		listener.onInterstitialDismissed(this);
	}

	public void destroy() {
		listener = null;
		ready = false;
	}
}
