package com.elletia.jetpack.dog.free.adventure.games;

import com.badlogic.gdx.backends.lwjgl.LwjglApplication;
import com.badlogic.gdx.backends.lwjgl.LwjglApplicationConfiguration;

import java.util.Locale;

/**
 * Starts the game in a desktop window, as MainActivity does on a device, without ads.
 */
public class DesktopLauncher {

	public static void main(String[] args) {
		JetPig.setDeviceLang(Locale.getDefault().getLanguage());
		LwjglApplicationConfiguration cfg = new LwjglApplicationConfiguration();
		cfg.useGL20 = false;
		cfg.width = 800;
		cfg.height = 480;
		new LwjglApplication(new JetPig(null), cfg);
	}
}
