// Stand-in for the ad network's error codes; the stand-in interstitial never fails.
package com.mopub.mobileads;

public enum MoPubErrorCode {
	NO_FILL
}
