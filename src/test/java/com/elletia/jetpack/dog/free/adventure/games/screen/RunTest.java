/*
 * Base for screen tests that need a live run. Each test first starts the game and renders until a
 * GameScreen shows. The helpers then reach that screen's world, the tracked body's position and
 * the level's pattern.
 */
package com.elletia.jetpack.dog.free.adventure.games.screen;

import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.math.Vector2;
import com.elletia.jetpack.dog.free.adventure.games.GdxTestSupport;
import com.elletia.jetpack.dog.free.adventure.games.Heroes.MainActor;
import com.elletia.jetpack.dog.free.adventure.games.JetPig;
import com.elletia.jetpack.dog.free.adventure.games.Manager.Pattern.Generator.GeneratorEnum;
import com.elletia.jetpack.dog.free.adventure.games.logic.GameWorld;

import org.junit.Before;

import java.util.function.BooleanSupplier;

/** A run as the player starts one: menu, FakeScreen, then the GameScreen's world. */
abstract class RunTest {
	JetPig game;

	@Before
	public void startRun() throws Exception {
		GdxTestSupport.setUp();
		game = GdxTestSupport.startGame();
		play();
	}

	void play() {
		game.setGameScreen();
		until(() -> game.screen instanceof GameScreen, 200);
	}

	/**
	 * Stops rendering as soon as done holds; the assert fails the test if max frames, such as 200,
	 * pass without it.
	 */
	void until(BooleanSupplier done, int max) {
		for (int i = 0; i < max && !done.getAsBoolean(); i++)
			game.render();
		assertTrue(done.getAsBoolean());
	}

	GameWorld world() {
		return ((GameScreen) game.screen).gameWorld;
	}

	Vector2 pig() {
		return MainActor.bodyToTrack.body.getPosition();
	}

	/**
	 * Offsets are added to the body's current position: with the body at x 10, dx 5 places the
	 * pattern at x 15.
	 */
	void place(GeneratorEnum type, float dx, float dy) {
		world().level.pattern.add(type, pig().x + dx, pig().y + dy);
	}
}
