/*
 * Plays whole runs frame by frame on the mocked libGDX setup inherited from RunTest. The play
 * override checks that a fresh run starts with no coins, the normal state and three bodies. count
 * tallies Box2D bodies of one generator type beyond an x, and untilGameOver plays until the screen
 * switches. Tests place objects in the pig's path and assert on MainActor.state,
 * GameScreen.totalCoins, sound mocks and Settings.
 */
package com.elletia.jetpack.dog.free.adventure.games.screen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.mockito.ArgumentMatchers.anyInt;
import static org.mockito.Mockito.times;
import static org.mockito.Mockito.verify;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.utils.Array;
import com.elletia.jetpack.dog.free.adventure.games.Assets;
import com.elletia.jetpack.dog.free.adventure.games.GdxTestSupport;
import com.elletia.jetpack.dog.free.adventure.games.Heroes.MainActor;
import com.elletia.jetpack.dog.free.adventure.games.Heroes.Piggy;
import com.elletia.jetpack.dog.free.adventure.games.Manager.Pattern.Generator.GeneratorEnum;
import com.elletia.jetpack.dog.free.adventure.games.Manager.interfaces.CollisionInfo;
import com.elletia.jetpack.dog.free.adventure.games.Preference.Settings;
import com.elletia.jetpack.dog.free.adventure.games.Sounds;

import org.junit.Test;

/** Runs as the player does: play, coins, deaths and a clean restart. */
public class GameScreenTest extends RunTest {

	@Override
	void play() {
		super.play();
		assertEquals(0, GameScreen.totalCoins);
		assertEquals(0, MainActor.state);
		assertEquals(0, world().state);
		assertEquals(Piggy.Death_Type.normal, Piggy.deathType);
		assertEquals(3, world().world.getBodyCount()); // floor, ceiling, pig
		assertEquals(2, pig().x, 0.01f);
	}

	private int count(GeneratorEnum type, float fromX) {
		Array<Body> bodies = new Array<Body>();
		// getBodies fills the array with every body in the world.
		world().world.getBodies(bodies);
		int n = 0;
		for (Body b : bodies)
			if (b.getUserData() instanceof CollisionInfo && ((CollisionInfo) b.getUserData()).getType() == type
					&& b.getPosition().x > fromX)
				n++;
		return n;
	}

	/** Plays until GameOver shows (the run's world is gone then); gives the pig's last distance. */
	private int untilGameOver() {
		// A one-element array so the lambda can write to it.
		float[] x = new float[1];
		until(() -> {
			if (game.screen instanceof GameScreen)
				x[0] = pig().x;
			return game.screen instanceof GameOver;
		}, 600);
		return (int) x[0];
	}

	@Test
	public void pigRunsRisesWhileTouchedAndChunksComeAhead() {
		GdxTestSupport.frames(game, 60);
		// After one second the pig has run past x 5 while staying on the floor.
		assertTrue(pig().x > 5 && pig().y < 1.8f);
		assertEquals(3.5f, MainActor.bodyToTrack.body.getLinearVelocity().x, 0.4f);
		GdxTestSupport.touch(400, 240);
		// Holding the touch for half a second lifts the pig above y 3.
		GdxTestSupport.frames(game, 30);
		assertTrue(pig().y > 3);
		GdxTestSupport.release();
		until(() -> pig().x > 21, 200);
		assertEquals(55, world().level.levelCompleteDistance, 0);
		// Chunks are laid ahead of the pig: at least nine coins lie more than 15 beyond it.
		assertTrue(count(GeneratorEnum.COIN, pig().x + 15) >= 9);
		MainActor.bodyToTrack.body.setTransform(200, 1.75f, 0);
		// After a jump to x 200, one frame is enough for the speed to become 4.0 instead of the
		// starting 3.5.
		GdxTestSupport.frames(game, 1);
		assertEquals(4.0f, MainActor.bodyToTrack.body.getLinearVelocity().x, 0.01f);
	}

	@Test
	public void coinCountsOncePlaysItsSoundAndGoes() {
		place(GeneratorEnum.COIN, 1.5f, 0);
		GdxTestSupport.frames(game, 20);
		// Exactly 1 after 20 frames, so a contact that lasts several frames still counts once.
		assertEquals(1, GameScreen.totalCoins);
		assertEquals(0, count(GeneratorEnum.COIN, 0));
		verify(Sounds.coin).play();
	}

	@Test
	public void bladeSplashesElectricShocksThenGameOverKeepsTheBest() {
		place(GeneratorEnum.AXE, 1.5f, 0);
		GdxTestSupport.frames(game, 10);
		assertEquals(6, MainActor.state);
		assertEquals(Piggy.Death_Type.normal, Piggy.deathType);
		// The blood splash is drawn about 4 units behind the pig.
		assertEquals(pig().x - 4, Assets.bloodSplash.getX(), 0.5f);
		verify(Sounds.axe).play();
		int distance = untilGameOver();
		assertEquals(distance, Settings.getInstance().getCurrentDistance());
		// The preferences start empty, so the first run's distance becomes the best.
		assertEquals(distance, Settings.getInstance().getHighscore());

		play();
		// A best of 1000 is above any distance this run reaches, so GameScreen's strict comparison
		// keeps it.
		Settings.getInstance().setHighscore(1000);
		place(GeneratorEnum.LASER_BEAM, 2, 0);
		GdxTestSupport.frames(game, 10);
		assertEquals(6, MainActor.state);
		assertEquals(Piggy.Death_Type.electric, Piggy.deathType);
		verify(Sounds.electric).play();
		assertEquals(untilGameOver(), Settings.getInstance().getCurrentDistance());
		assertEquals(1000, Settings.getInstance().getHighscore());
	}

	@Test
	public void musicAndVibrationFollowTheirSettings() {
		place(GeneratorEnum.KNIFE, 1.5f, 0);
		GdxTestSupport.frames(game, 30);
		verify(Sounds.gameMusic).setLooping(true);
		// Music is on by default, so the first update starts it.
		verify(Sounds.gameMusic).play();
		verify(Gdx.input).vibrate(anyInt());
		// Turned off mid-run; both settings take effect in the next run.
		Settings.getInstance().setMusic(false);
		Settings.getInstance().setVibration(false);
		untilGameOver();

		play();
		place(GeneratorEnum.KNIFE, 1.5f, 0);
		GdxTestSupport.frames(game, 30);
		assertEquals(6, MainActor.state);
		// The default verify means exactly once, so the second run neither played the music nor
		// vibrated again.
		verify(Sounds.gameMusic).play();
		verify(Gdx.input).vibrate(anyInt());
	}

	@Test
	public void sciFiBombBlastKillsOnlyAPigInItsArea() {
		// Placed high, the bomb still blasts and disappears, but the pig survives outside its
		// area.
		place(GeneratorEnum.SCIFIBOMB, 2.3f, 6);
		GdxTestSupport.frames(game, 1);
		assertEquals(0, count(GeneratorEnum.SCIFIBOMB, 0));
		assertEquals(0, MainActor.state);
		place(GeneratorEnum.SCIFIBOMB, 2.3f, 2);
		GdxTestSupport.frames(game, 1);
		assertEquals(0, count(GeneratorEnum.SCIFIBOMB, 0));
		assertEquals(6, MainActor.state);
		// Both bombs blast, each once.
		verify(Sounds.blast, times(2)).play();
	}

	@Test
	public void ropeGivesAGoldenRideAfterTheContact() {
		place(GeneratorEnum.ROPE, 1.5f, 0);
		until(() -> MainActor.state != 0, 20);
		// The commas around each number make the match exact, so a state of 1 cannot match inside
		// 11.
		assertTrue(",8,11,12,13,14,".contains("," + MainActor.state + ","));
		assertTrue(MainActor.bodyToTrack.body != null);
	}
}
