/*
 * Starts the game on the desktop and drives the main menu through taps. The tests cover the
 * store-update badge, sliding between panels with the arrows, the mission popup taking every
 * touch, and each button opening its screen once the pig has flown off. tap presses the middle of
 * a sprite's bounding box for a single frame.
 */
package com.elletia.jetpack.dog.free.adventure.games.screen;

import static com.elletia.jetpack.dog.free.adventure.games.GdxTestSupport.*;
import static org.junit.Assert.*;
import static org.mockito.ArgumentMatchers.*;
import static org.mockito.Mockito.*;

import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.math.Rectangle;
import com.elletia.jetpack.dog.free.adventure.games.Assets;
import com.elletia.jetpack.dog.free.adventure.games.GdxTestSupport;
import com.elletia.jetpack.dog.free.adventure.games.JetPig;
import com.elletia.jetpack.dog.free.adventure.games.Preference.Settings;
import com.elletia.jetpack.dog.free.adventure.games.Sounds;
import com.elletia.jetpack.dog.free.adventure.games.tools.Game;

import org.junit.Before;
import org.junit.Test;

public class MainMenuTest {
	@Before
	public void setUp() throws Exception {
		GdxTestSupport.setUp();
	}

	/** Touches the middle of the sprite for one frame. */
	static void tap(Game game, Sprite sprite) {
		Rectangle r = sprite.getBoundingRectangle();
		// touch turns the camera y into a screen y with 480 - y.
		touch(r.x + r.width / 2, r.y + r.height / 2);
		frames(game, 1);
		release();
	}

	@Test
	public void menuSlidesPopsUpAndOpensScreens() {
		JetPig game = startGame();
		Settings.getInstance().setCoins(500); // the three utilities at level 0
		// The spy replaces the static font before the new MainMenu draws, so its draw calls can be
		// checked.
		BitmapFont font = Assets.font2 = spy(Assets.font2);
		game.setScreen(new MainMenu(game));
		frames(game, 1);
		// 500 coins buy the three level-0 utilities, so the badge reads "3".
		verify(font, atLeastOnce()).draw(any(), eq("3"), anyFloat(), anyFloat());

		// The play button rests at x 300; each arrow slide finishes within 20 frames.
		assertEquals(300, Assets.menu_playBtn.getX(), 0);
		tap(game, Assets.leftArrow);
		frames(game, 20);
		assertEquals(0, Assets.menu_playBtn.getX(), 0);
		tap(game, Assets.rightArrow);
		frames(game, 20);
		assertEquals(300, Assets.menu_playBtn.getX(), 0);
		// Slides left again so the mission button is tapped in the same panel as the buttons
		// below.
		tap(game, Assets.leftArrow);
		frames(game, 20);

		tap(game, Assets.menu_missionBtn);
		tap(game, Assets.menu_playBtn); // the popup takes every touch
		frames(game, 60);
		// After 60 frames the play tap has changed nothing, because the popup absorbed it.
		assertTrue(game.screen instanceof MainMenu);
		tap(game, Assets.popupOk);
		verify(Sounds.coin).play();

		Sprite[] buttons = { Assets.menu_playBtn, Assets.menu_storeBtn, Assets.menu_settingsBtn };
		Class<?>[] opens = { FakeScreen.class, Store.class, SettingsScreen.class };
		// A fresh menu for each button, slid left before the tap.
		for (int i = 0; i < 3; i++) {
			game.setScreen(new MainMenu(game));
			tap(game, Assets.leftArrow);
			frames(game, 20);
			tap(game, buttons[i]);
			frames(game, 20);
			// The switch takes more than 20 frames but no more than 50.
			assertTrue(game.screen instanceof MainMenu); // the pig is still flying off
			frames(game, 30);
			// An exact class match. Play opens FakeScreen, which builds the GameScreen.
			assertEquals(opens[i], game.screen.getClass());
		}
	}
}
