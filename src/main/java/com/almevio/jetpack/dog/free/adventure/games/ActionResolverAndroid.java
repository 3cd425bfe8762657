/*
 * Forwards the game's ActionResolver calls to MainActivity. Network checks and closing go straight
 * to the activity. The store link opens through a market URI built from this app's package name.
 * Interstitial requests are turned into handler messages.
 */
package com.almevio.jetpack.dog.free.adventure.games;

import android.content.Intent;
import android.net.Uri;
import android.os.Handler;

import com.elletia.jetpack.dog.free.adventure.games.ActionResolver;

public class ActionResolverAndroid implements ActionResolver {
	private MainActivity activity;
	public String currentScreen;
	Handler startAppInterHandler;

	public ActionResolverAndroid(MainActivity activity,Handler startAppInterHandler) {
		this.activity = activity;
		this.startAppInterHandler=startAppInterHandler;
	}

	@Override
	public boolean isNetworkAvailable() {
		return activity.isNetworkAvailable();
	}

	@Override
	public void setCurrentScreen(String currentScreen) {
		this.currentScreen = currentScreen;
	}

	@Override
	public void openUri() {
		Uri myUri = Uri.parse("market://details?id=" + activity.getPackageName());
		Intent myAppLinkToMarket = new Intent(Intent.ACTION_VIEW, myUri);
		activity.startActivity(myAppLinkToMarket);
	}

	@Override
	public void showStartAppInter(boolean isExit) {
		// MainActivity's handler runs finishActivity for message 2; for message 1 it loads and
		// shows the click interstitial.
		if(isExit){
			startAppInterHandler.sendEmptyMessage(2);
		}else{
			startAppInterHandler.sendEmptyMessage(1);
		}
	}

	@Override
	public void finish() {
		activity.finishActivity();
	}

}
