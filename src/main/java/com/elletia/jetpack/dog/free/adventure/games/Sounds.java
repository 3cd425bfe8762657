/*
 * Static handles to the sound effects and gameplay music, filled by load. AssetManager.get throws
 * unless these paths are already loaded, and until load runs, every field is null.
 */
package com.elletia.jetpack.dog.free.adventure.games;

import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.audio.Sound;
import com.elletia.jetpack.dog.free.adventure.games.Preference.Settings;

/** The sounds the game plays, taken from the LoadingScreen's AssetManager. */
public class Sounds {
	public static Sound coin, box, axe, knifeHit, electric, emp, blast;
	/**
	 * Music is not a Sound, so playSound cannot take it and the sound setting does not gate it
	 * here.
	 */
	public static Music gameMusic;

	public static void load(AssetManager manager) {
		coin = manager.get("Sfx/Coins/coin_1.ogg", Sound.class);
		box = manager.get("Sfx/box.ogg", Sound.class);
		axe = manager.get("Sfx/axe/axe1.ogg", Sound.class);
		knifeHit = manager.get("Sfx/flying knife/knifehit.ogg", Sound.class);
		electric = manager.get("Sfx/Electric Obstacle/electric_obstalce1.ogg", Sound.class);
		emp = manager.get("Sfx/emp.ogg", Sound.class);
		blast = manager.get("Sfx/blast.ogg", Sound.class);
		gameMusic = manager.get("Sfx/gameplay1.ogg", Music.class);
	}

	/** Plays the sound only while the sound setting is on. */
	public static void playSound(Sound sound) {
		// Settings reads Preferences on each call and defaults to on, so a change takes effect at
		// the next sound.
		if (Settings.getInstance().isSound())
			sound.play();
	}
}
