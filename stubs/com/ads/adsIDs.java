// Stand-in for the ad unit ids of the ad network account: placeholders, no real units.
package com.ads;

public class adsIDs {
	public static final String InterstitialEnter = "placeholder-enter";
	public static final String InterstitialExit = "placeholder-exit";
}
