package com.elletia.jetpack.dog.free.adventure.games.Preference;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Preferences;

/**
 * The player's saved state in the "JetPig" Preferences. Getters read the Preferences each call;
 * every setter flushes. Owned items are strings of digits, one per item: jetpacks and props 0/1,
 * utilities the level 0-3.
 */
public class Settings {
	/** Prices as the Store's tabs charge them (utilities by current level). */
	private static final int[] JETPACK_COST = { 0, 5000, 7500, 10000 };
	private static final int[] PROP_COST = { 3000, 4000, 5000, 10000 };
	private static final int[] UTILITY_COST = { 500, 2500, 5000 };
	private static Settings instance;

	public static Settings getInstance() {
		if (instance == null)
			instance = new Settings();
		return instance;
	}

	private Preferences prefs() {
		return Gdx.app.getPreferences("JetPig");
	}

	private int getInt(String key, int def) {
		return prefs().getInteger(key, def);
	}

	private void putInt(String key, int value) {
		Preferences prefs = prefs();
		prefs.putInteger(key, value);
		prefs.flush();
	}

	private boolean getBool(String key) {
		return prefs().getBoolean(key, true);
	}

	private void putBool(String key, boolean value) {
		Preferences prefs = prefs();
		prefs.putBoolean(key, value);
		prefs.flush();
	}

	private int getDigit(String key, String def, int index) {
		return prefs().getString(key, def).charAt(index) - '0';
	}

	private void setDigit(String key, String def, char c, int index) {
		Preferences prefs = prefs();
		StringBuilder s = new StringBuilder(prefs.getString(key, def));
		s.setCharAt(index, c);
		prefs.putString(key, s.toString());
		prefs.flush();
	}

	public int getCoins() {
		return getInt("coins", 0);
	}

	public void setCoins(int coins) {
		putInt("coins", coins);
	}

	public int getHighscore() {
		return getInt("highscore", 0);
	}

	public void setHighscore(int highscore) {
		putInt("highscore", highscore);
	}

	public int getCurrentDistance() {
		return getInt("currentDistance", 0);
	}

	public void setCurrentDistance(int distance) {
		putInt("currentDistance", distance);
	}

	public boolean isMusic() {
		return getBool("music");
	}

	public void setMusic(boolean on) {
		putBool("music", on);
	}

	public boolean isSound() {
		return getBool("sound");
	}

	public void setSound(boolean on) {
		putBool("sound", on);
	}

	public boolean isVibration() {
		return getBool("vibration");
	}

	public void setVibration(boolean on) {
		putBool("vibration", on);
	}

	/** 1 when jetpack i is owned; jetpack 0 is owned from the start. */
	public int getJetpacks(int i) {
		return getDigit("jetpacks", "1000", i);
	}

	public void setJetpacks(char c, int i) {
		setDigit("jetpacks", "1000", c, i);
	}

	/** 1 when prop i is owned. */
	public int getProp(int i) {
		return getDigit("props", "0000", i);
	}

	public void setProps(char c, int i) {
		setDigit("props", "0000", c, i);
	}

	/** The level (0-3) of utility i. */
	public int getUtilities(int i) {
		return getDigit("utilities", "000", i);
	}

	public void setUtilities(char c, int i) {
		setDigit("utilities", "000", c, i);
	}

	/** The equipped jetpack; 0 when none is (the Store's unequip stores -1). */
	public int getCurrentJetPack() {
		return Math.max(0, getInt("currentJetPack", 0));
	}

	public void setCurrentJetPack(int i) {
		putInt("currentJetPack", i);
	}

	/** The equipped prop, -1 for none. */
	public int getCurrentProp() {
		return getInt("currentProp", -1);
	}

	public void setCurrentProp(int i) {
		putInt("currentProp", i);
	}

	/** How many store items the coins can buy now: unowned jetpacks and props, unfinished utilities. */
	public int getStoreUpdate() {
		int coins = getCoins();
		int count = 0;
		// Jetpack 0 is never sold.
		for (int i = 1; i < JETPACK_COST.length; i++)
			if (getJetpacks(i) != 1 && JETPACK_COST[i] <= coins)
				count++;
		for (int i = 0; i < PROP_COST.length; i++)
			if (getProp(i) != 1 && PROP_COST[i] <= coins)
				count++;
		for (int i = 0; i < 3; i++) {
			int level = getUtilities(i);
			if (level < 3 && UTILITY_COST[level] <= coins)
				count++;
		}
		return count;
	}
}
