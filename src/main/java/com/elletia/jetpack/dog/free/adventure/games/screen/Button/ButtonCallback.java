package com.elletia.jetpack.dog.free.adventure.games.screen.Button;

/**
 * Receives the presses that {@link CustomButtomCallBack} detects.
 */
public interface ButtonCallback {

	void onPressed(ButtonType buttonType);

	/** Every button the menu, store and game over screens test. */
	enum ButtonType {
		play, settings, store, missions, leftArrow, rightArrow,
		back, buy, jetpack, props, utilities,
		restart, menu, personal, friends, global, fbLogin, fb_invite
	}
}
