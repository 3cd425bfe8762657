package com.elletia.jetpack.dog.free.adventure.games;

/**
 * What the game asks of the platform it runs on; the Android shell implements it. The desktop
 * start hands in none.
 */
public interface ActionResolver {

	boolean isNetworkAvailable();

	void setCurrentScreen(String currentScreen);

	void openUri();

	void showStartAppInter(boolean isExit);

	void finish();

	enum SCREEN_NAME {
		LOADING, MainMenu, GAME, FAKE, GAME_OVER, STORE, Settings, ACHIEVEMENT
	}
}
