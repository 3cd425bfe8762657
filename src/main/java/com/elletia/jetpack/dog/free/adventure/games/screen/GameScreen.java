/*
 * Plays one run of the game. The constructor builds the world, renderer and box-transition tween,
 * then resets the static run state that other classes read and write. update steps the world while
 * state is 1 and the tween while state is 3; at game over it stores the distance and best and
 * swaps to GameOver. draw renders the world, then the coin and distance text on top, then the
 * tween while it runs.
 */
package com.elletia.jetpack.dog.free.adventure.games.screen;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.GL10;
import com.elletia.jetpack.dog.free.adventure.games.ActionResolver;
import com.elletia.jetpack.dog.free.adventure.games.Assets;
import com.elletia.jetpack.dog.free.adventure.games.Heroes.MainActor;
import com.elletia.jetpack.dog.free.adventure.games.Manager.CustomTween;
import com.elletia.jetpack.dog.free.adventure.games.Preference.Settings;
import com.elletia.jetpack.dog.free.adventure.games.Sounds;
import com.elletia.jetpack.dog.free.adventure.games.logic.GameWorld;
import com.elletia.jetpack.dog.free.adventure.games.logic.WorldRenderer;
import com.elletia.jetpack.dog.free.adventure.games.tools.Game;
import com.elletia.jetpack.dog.free.adventure.games.utilityObjects.AttachementBox;

/**
 * A run. State 1 plays the world; state 3 is the box transition (CustomTween). When the pig is
 * over, the distance and best are stored and GameOver shows.
 */
public class GameScreen extends Screen {
	/** 1 playing, 3 box transition. */
	public static int state;
	/** Coins of this run. */
	public static int totalCoins;

	/**
	 * Owns the Box2D world; dispose frees it, so nothing may touch it once the screen has been
	 * replaced.
	 */
	GameWorld gameWorld;
	private WorldRenderer renderer;
	private CustomTween tween;
	/**
	 * Makes the music start at most once per GameScreen; each new run starts it again.
	 */
	private boolean musicStarted;

	/**
	 * The world is built first because the renderer and the tween both take it. The statics are
	 * reset here because they outlive the previous run.
	 */
	public GameScreen(Game game) {
		super(game, ActionResolver.SCREEN_NAME.GAME);
		gameWorld = new GameWorld();
		renderer = new WorldRenderer(batch, gameWorld);
		tween = new CustomTween(gameWorld, game.tweenManager);
		gameWorld.initWorld();
		renderer.init();
		totalCoins = 0;
		state = 1;
		// A box touched in an earlier run must not carry over into this one.
		AttachementBox.collision = false;
	}

	@Override
	public void update(float deltaTime) {
		// started here, not when built: FakeScreen builds this screen a second before showing it
		if (!musicStarted && Settings.getInstance().isMusic()) {
			musicStarted = true;
			Sounds.gameMusic.setLooping(true);
			Sounds.gameMusic.play();
		}
		// Any state other than 1 or 3 freezes the run: neither the world nor the tween advances.
		if (state == 1) {
			gameWorld.update(deltaTime);
			// Game over is checked in the same frame as the step that caused it.
			if (gameWorld.state == GameWorld.GAME_OVER) {
				Settings settings = Settings.getInstance();
				// The distance is the tracked body's x truncated to whole metres, so 57.9 stores
				// 57. The best only changes when the distance is strictly greater.
				int distance = (int) MainActor.bodyToTrack.body.getPosition().x;
				settings.setCurrentDistance(distance);
				if (distance > settings.getHighscore())
					settings.setHighscore(distance);
				// setScreen disposes this screen, stopping the music and freeing the world.
				// Game.render then draws the GameOver screen, so this screen's draw never runs
				// again.
				game.setScreen(new GameOver(game));
			}
		} else if (state == 3) {
			// The world is not stepped during the box transition, so the pig holds still until
			// state returns to 1.
			tween.update(deltaTime);
		}
	}

	@Override
	public void draw(float deltaTime) {
		GL10 gl = Gdx.graphics.getGL10();
		gl.glClearColor(0, 0, 0, 1);
		gl.glClear(GL10.GL_COLOR_BUFFER_BIT);
		// The renderer shares the batch, so the projection is set back to the screen camera
		// afterward. The text positions are in that camera's units.
		renderer.render(deltaTime);
		batch.setProjectionMatrix(cam.combined);
		batch.begin();
		Assets.font2.draw(batch, "Coins: " + totalCoins, 10, 470);
		// The same truncation as the stored distance, so the displayed number matches what
		// GameOver receives.
		Assets.font2.draw(batch, (int) MainActor.bodyToTrack.body.getPosition().x + " m", 10, 445);
		// Drawn last, so the transition covers the world and the text.
		if (state == 3)
			tween.render(batch);
		batch.end();
	}

	@Override
	public void dispose() {
		// Freeing the world invalidates the tracked body, so draw must not run after this.
		Sounds.gameMusic.stop();
		gameWorld.world.dispose();
	}
}
