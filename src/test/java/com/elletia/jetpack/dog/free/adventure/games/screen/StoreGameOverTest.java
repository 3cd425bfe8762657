/*
 * Each test starts a fresh game and works Store or GameOver only through touches at sprite centres
 * taken from Assets. Coins and ownership are read back from the Settings singleton. store seeds
 * the coin balance before the Store is built, then renders one frame so its sprites are placed.
 */
package com.elletia.jetpack.dog.free.adventure.games.screen;

import static org.junit.Assert.*;
import static org.mockito.Mockito.*;

import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.math.Rectangle;
import com.elletia.jetpack.dog.free.adventure.games.ActionResolver;
import com.elletia.jetpack.dog.free.adventure.games.Assets;
import com.elletia.jetpack.dog.free.adventure.games.GdxTestSupport;
import com.elletia.jetpack.dog.free.adventure.games.JetPig;
import com.elletia.jetpack.dog.free.adventure.games.Preference.Settings;

import org.junit.Before;
import org.junit.Test;

/** Store and game over, driven by touches on the game as it starts. */
public class StoreGameOverTest {
	private JetPig game;
	private Settings settings;

	@Before
	public void setUp() throws Exception {
		GdxTestSupport.setUp();
		game = GdxTestSupport.startGame();
		settings = Settings.getInstance();
	}

	/** Touches the sprite's centre for one frame, then lets tweens finish. */
	private void press(Sprite s, int after) {
		// Bounds are read at the moment of the press, so a sprite moved by a slide is pressed
		// where it is currently drawn.
		Rectangle r = s.getBoundingRectangle();
		GdxTestSupport.touch(r.x + r.width / 2, r.y + r.height / 2);
		GdxTestSupport.frames(game, 1);
		GdxTestSupport.release();
		GdxTestSupport.frames(game, after);
	}

	/**
	 * Thirty frames let a slide settle; callers pass 0 when the press switches screens and only
	 * the new screen is checked.
	 */
	private void press(Sprite s) {
		press(s, 30);
	}

	private static boolean onScreen(Sprite s) {
		// Overlap with the 800 by 480 view, not containment, so a partly visible sprite counts as
		// shown.
		return s.getBoundingRectangle().overlaps(new Rectangle(0, 0, 800, 480));
	}

	private Store store(int coins) {
		settings.setCoins(coins);
		game.setScreen(new Store(game));
		GdxTestSupport.frames(game, 1);
		return (Store) game.screen;
	}

	@Test
	public void tabsAndArrowsStayWithinTheirItems() {
		store(0);
		Sprite[] jet = Assets.storeJetpack, props = Assets.storeProps;
		assertFalse(onScreen(Assets.store_leftArrow));
		// Copied so the final check compares against where the arrow started.
		Rectangle right = new Rectangle(Assets.store_rightArrow.getBoundingRectangle());
		for (int i = 1; i < jet.length; i++)
			press(Assets.store_rightArrow);
		assertEquals(0, jet[jet.length - 1].getX(), 0);
		assertEquals(-800, jet[0].getX(), 0);
		assertTrue(onScreen(Assets.store_leftArrow));
		assertFalse(onScreen(Assets.store_rightArrow));
		assertFalse(Assets.store_rightArrow.getBoundingRectangle().overlaps(right));

		// Another tab opens on its first item and hides the left arrow. The jetpack tab keeps its
		// paged position, as the check after the left press shows.
		press(Assets.store_props[0]);
		assertFalse(onScreen(Assets.store_leftArrow));
		press(Assets.store_rightArrow);
		assertEquals(0, props[1].getX(), 0);
		assertEquals(-800, props[0].getX(), 0);
		press(Assets.store_leftArrow);
		assertEquals(0, props[0].getX(), 0);
		assertEquals(0, jet[jet.length - 1].getX(), 0);

		press(Assets.store_utilities[0]);
		assertTrue(onScreen(Assets.store_rightArrow));
		press(Assets.store_jetpack[0]);
		assertFalse(onScreen(Assets.store_rightArrow));
		assertTrue(onScreen(Assets.store_leftArrow));
	}

	@Test
	public void buyEquipAndUnequipJetpackAndProp() {
		store(6000);
		// With 6000 coins, the first press on the second jetpack buys it for 5000, leaving 1000;
		// the next two presses equip and unequip it. The first prop costs the whole 3000.
		// Unequipping a prop sets the current prop to -1, while an unequipped jetpack falls back
		// to 0.
		press(Assets.store_rightArrow);
		press(Assets.equippedBtn);
		assertEquals(1000, settings.getCoins());
		assertEquals(1, settings.getJetpacks(1));
		press(Assets.equippedBtn);
		assertEquals(1, settings.getCurrentJetPack());
		press(Assets.equippedBtn);
		assertEquals(0, settings.getCurrentJetPack());

		settings.setCoins(3000);
		press(Assets.store_props[0]);
		press(Assets.equippedBtn);
		assertEquals(0, settings.getCoins());
		assertEquals(1, settings.getProp(0));
		press(Assets.equippedBtn);
		assertEquals(0, settings.getCurrentProp());
		press(Assets.equippedBtn);
		assertEquals(-1, settings.getCurrentProp());

		press(Assets.store_playButton, 0);
		assertTrue(game.screen instanceof FakeScreen);
	}

	@Test
	public void utilitiesLevelUpAndTooFewCoinsShowsPopup() {
		store(7999);
		// From 7999, two presses raise the first utility to level 2 for 3000 together, leaving
		// 4999. The next level costs exactly 5000: 4999 buys nothing and brings up a popup, while
		// 5000 buys it down to 0.
		press(Assets.store_utilities[0]);
		press(Assets.equippedBtn);
		press(Assets.equippedBtn);
		assertEquals(2, settings.getUtilities(0));
		assertEquals(4999, settings.getCoins());
		press(Assets.equippedBtn);
		assertEquals(2, settings.getUtilities(0));
		assertEquals(4999, settings.getCoins());
		press(Assets.store_backButton);
		assertTrue("popup takes the touches", game.screen instanceof Store);
		press(Assets.popupOk);
		settings.setCoins(5000);
		press(Assets.equippedBtn);
		assertEquals(3, settings.getUtilities(0));
		assertEquals(0, settings.getCoins());
		press(Assets.store_backButton);
		assertTrue(game.screen instanceof MainMenu);
	}

	@Test
	public void gameOverCreditsCoinsOnceAndRoutes() {
		ActionResolver resolver = mock(ActionResolver.class);
		game.actionResolver = resolver;
		settings.setCoins(1000);
		GameScreen.totalCoins = 120;
		game.setScreen(new GameOver(game));
		// No ad request after 50 frames, but exactly one by frame 150, and totalCoins 120 has been
		// added to 1000.
		GdxTestSupport.frames(game, 50);
		verifyNoInteractions(resolver);
		GdxTestSupport.frames(game, 100);
		verify(resolver, times(1)).showStartAppInter(false);
		assertEquals(1120, settings.getCoins());

		game.actionResolver = null; // a new MainMenu would ask it too
		press(Assets.over_restart, 0);
		assertTrue(game.screen instanceof FakeScreen);
		game.setScreen(new GameOver(game));
		press(Assets.over_menu, 0);
		assertTrue(game.screen instanceof MainMenu);
		game.setScreen(new GameOver(game));
		press(Assets.overStore, 0);
		assertTrue(game.screen instanceof Store);
		// 1360 is 1120 plus 120 from each of the two later GameOver screens. Each screen credits
		// totalCoins once, within the single frame it is shown here.
		assertEquals(1360, settings.getCoins());
	}
}
