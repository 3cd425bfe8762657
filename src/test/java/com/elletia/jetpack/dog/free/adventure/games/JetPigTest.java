/*
 * Starts JetPig as on the desktop, with no ActionResolver, and checks two things. One is the
 * start-up sequence from loading to the menu in two languages. The other is how the back key
 * behaves on the loading screen, on the menu and in a run. setUp skips every test where libGDX has
 * no natives.
 */
package com.elletia.jetpack.dog.free.adventure.games;

import static com.elletia.jetpack.dog.free.adventure.games.GdxTestSupport.*;
import static org.junit.Assert.*;
import static org.mockito.Mockito.*;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input.Keys;
import com.elletia.jetpack.dog.free.adventure.games.screen.LoadingScreen;
import com.elletia.jetpack.dog.free.adventure.games.screen.MainMenu;

import org.junit.Before;
import org.junit.Test;

public class JetPigTest {
	@Before
	public void setUp() throws Exception {
		GdxTestSupport.setUp();
	}

	/** Loading shows first, then the menu, from data and (language "ar") from dataAr. */
	@Test
	public void startLoadsThenShowsMenu() {
		for (String lang : new String[] { "en", "ar" }) {
			JetPig.setDeviceLang(lang);
			JetPig game = new JetPig(null);
			game.create();
			// create must catch the back key and register the game itself as the input processor.
			verify(Gdx.input).setCatchBackKey(true);
			verify(Gdx.input).setInputProcessor(game);
			assertTrue(game.screen instanceof LoadingScreen);
			// The cap of 1000 frames makes a stuck load fail instead of hanging.
			for (int i = 0; i < 1000 && game.screen instanceof LoadingScreen; i++)
				game.render();
			assertTrue(lang, game.screen instanceof MainMenu);
			assertNotNull(Sounds.gameMusic);
			assertNotNull(Assets.font2);
			// A fresh input mock, so the next language's verify counts only that create's calls.
			Gdx.input = mock(com.badlogic.gdx.Input.class);
		}
	}

	@Test
	public void backKeyFinishesOnMenuElseReturnsToMenu() {
		JetPig loading = new JetPig(null);
		loading.create();
		// Game.keyDown ignores back on a LoadingScreen.
		loading.keyDown(Keys.BACK); // no menu to go back to yet
		assertTrue(loading.screen instanceof LoadingScreen);

		JetPig game = startGame();
		ActionResolver resolver = mock(ActionResolver.class);
		game.actionResolver = resolver;
		// On the menu with a resolver, back is handled and calls finish, and the screen stays the
		// menu.
		assertTrue(game.keyDown(Keys.BACK));
		verify(resolver).finish();
		assertTrue(game.screen instanceof MainMenu);

		game.setGameScreen();
		// GameScreen starts its music in update, not in its constructor, so the music must not
		// have played yet.
		frames(game, 150); // FakeScreen has built the GameScreen and not yet shown it
		// ESCAPE acts like BACK; away from the menu it returns to the menu without finishing.
		game.keyDown(Keys.ESCAPE);
		assertTrue(game.screen instanceof MainMenu);
		verify(Sounds.gameMusic, never()).play();
		verify(resolver, times(1)).finish();
		// Keys other than BACK and ESCAPE are left for other processors.
		assertFalse(game.keyDown(Keys.A));

		game.actionResolver = null;
		game.keyDown(Keys.BACK);
		// Without a resolver, the menu's back key exits through Gdx.app.
		verify(Gdx.app).exit();
	}
}
