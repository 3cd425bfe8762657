/*
 * Drives the settings screen by touches. The three switches turn music, sound and vibration off,
 * and Sounds.playSound then plays nothing. A second startGame still reads them as off and draws
 * the off button, until one touch turns sound back on.
 */
package com.elletia.jetpack.dog.free.adventure.games.screen;

import static com.elletia.jetpack.dog.free.adventure.games.GdxTestSupport.*;
import static org.junit.Assert.*;
import static org.mockito.Mockito.*;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.elletia.jetpack.dog.free.adventure.games.Assets;
import com.elletia.jetpack.dog.free.adventure.games.GdxTestSupport;
import com.elletia.jetpack.dog.free.adventure.games.JetPig;
import com.elletia.jetpack.dog.free.adventure.games.Preference.Settings;
import com.elletia.jetpack.dog.free.adventure.games.Sounds;

import org.junit.Before;
import org.junit.Test;

public class SettingsScreenTest {
	@Before
	public void setUp() throws Exception {
		GdxTestSupport.setUp();
	}

	@Test
	public void togglesPersistShowAndSilence() {
		JetPig game = startGame();
		game.setScreen(new SettingsScreen(game));
		Settings s = Settings.getInstance();
		assertTrue(s.isMusic() && s.isSound() && s.isVibration());
		for (float y : new float[] { 320, 220, 120 }) { // music, sound, vibration
			// All three switches share x 537; releasing after each rendered frame keeps the three
			// touches separate.
			touch(537, y);
			frames(game, 1);
			release();
		}
		assertFalse(s.isMusic() || s.isSound() || s.isVibration());
		Sounds.playSound(Sounds.coin);
		verify(Sounds.coin, never()).play();

		// after a restart the settings are still off, and shown so
		game = startGame();
		// The spy is put back into game.batch before the screen is built, so the next frame's
		// draws go through it and can be verified.
		SpriteBatch batch = game.batch = spy(game.batch);
		game.setScreen(new SettingsScreen(game));
		frames(game, 1);
		verify(batch).draw(Assets.settings_offButton, 495f, 295f);
		assertFalse(s.isMusic() || s.isSound() || s.isVibration());

		touch(537, 220);
		frames(game, 1);
		assertTrue(s.isSound());
		Sounds.playSound(Sounds.coin);
		verify(Sounds.coin).play();
	}
}
