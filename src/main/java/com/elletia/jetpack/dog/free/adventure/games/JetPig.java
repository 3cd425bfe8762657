package com.elletia.jetpack.dog.free.adventure.games;

import aurelienribon.tweenengine.Tween;
import aurelienribon.tweenengine.TweenManager;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.elletia.jetpack.dog.free.adventure.games.screen.LoadingScreen;
import com.elletia.jetpack.dog.free.adventure.games.tools.Game;
import com.elletia.jetpack.dog.free.adventure.games.tools.SpriteAccessor;

/** The game: starts on the LoadingScreen. */
public class JetPig extends Game {
	/** Language code of the device; "ar" selects the dataAr assets. */
	public static String deviceLang = "en";

	/** Takes the device language from the platform, before the game is created. */
	public static void setDeviceLang(String lang) {
		deviceLang = lang;
	}

	public JetPig(ActionResolver actionResolver) {
		this.actionResolver = actionResolver;
	}

	@Override
	public void create() {
		batch = new SpriteBatch();
		tweenManager = new TweenManager();
		Tween.registerAccessor(Sprite.class, new SpriteAccessor());
		Gdx.input.setCatchBackKey(true);
		Gdx.input.setInputProcessor(this);
		setScreen(new LoadingScreen(this));
	}
}
