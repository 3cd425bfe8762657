/*
 * Exercises the rides within a run. The world lays no chunks of its own, so only objects a test
 * places appear. ride forces a state through changeStateTo and checks that it holds for 20 frames.
 * tap touches for a single frame, and hitAndExpect places an axe and waits for the resulting
 * state. MainActor.state values: 1 bike, 2 super pig, 3 gravity ape, 4 metal bird, 5 wooden horse,
 * 7 rocket, 9 teleportation, and 8, 11, 12, 13 and 14 golden rides.
 */
package com.elletia.jetpack.dog.free.adventure.games.screen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.elletia.jetpack.dog.free.adventure.games.GdxTestSupport;
import com.elletia.jetpack.dog.free.adventure.games.Heroes.MainActor;
import com.elletia.jetpack.dog.free.adventure.games.Manager.Pattern.Generator.GeneratorEnum;
import com.elletia.jetpack.dog.free.adventure.games.Preference.Settings;
import com.elletia.jetpack.dog.free.adventure.games.utilityObjects.AttachementBox;

import org.junit.Before;
import org.junit.Test;

/** The rides in a run: boxes, rides under touch and hazards, golden rides, teleportation. */
public class RidesTest extends RunTest {

	@Before
	public void noChunks() {
		// no random chunks: only what a test places
		world().level.levelCompleteDistance = 1e6f;
	}

	private void ride(int state) {
		world().actor.changeStateTo(state);
		GdxTestSupport.frames(game, 20);
		assertEquals(state, MainActor.state);
	}

	private void tap() {
		GdxTestSupport.touch(400, 240);
		GdxTestSupport.frames(game, 1);
		GdxTestSupport.release();
	}

	/** Hits a hazard placed ahead, then waits for the state. */
	private void hitAndExpect(int state) {
		place(GeneratorEnum.AXE, 3, 0);
		until(() -> MainActor.state == state, 40);
		// The hit clears the hazards, leaving exactly three bodies.
		assertEquals(3, world().world.getBodyCount()); // floor, ceiling, ride: the hazards puffed away
	}

	@Test
	public void everyBoxTypeGivesItsRideAndBoxesWorkAgain() {
		// Box type to ride state, indexed from 1, so slot 0 is unused: bike 1, ape 3, bird 4,
		// horse 5, rocket 7, super pig 2.
		int[] rideOfType = { 0, 1, 3, 4, 5, 7, 2 };
		for (int type = 1; type <= 6; type++) {
			// An axe placed up high; the body count afterward shows that the box transition clears
			// it too.
			place(GeneratorEnum.AXE, 8, 6);
			place(GeneratorEnum.ATTACHMENT_BOX, 1.5f, 0);
			// Set after placing, because the box's constructor picks a random type.
			AttachementBox.type = type;
			// The transition must begin within 20 frames of the touch and end within 300.
			until(() -> GameScreen.state == 3, 20);
			until(() -> GameScreen.state == 1, 300);
			assertEquals(rideOfType[type], MainActor.state);
			assertEquals(3, world().world.getBodyCount());
			// Back to normal, so the next box starts from state 0.
			world().actor.changeBackToNormal();
		}
	}

	@Test
	public void bikeJumpsOnlyFromTheFloorAndApeFlipsGravity() {
		ride(1);
		assertTrue(pig().y < 2.2f);
		tap();
		// A tap from the floor sets an upward speed of exactly 8.
		assertEquals(8, MainActor.bodyToTrack.body.getLinearVelocity().y, 0.01f);
		GdxTestSupport.frames(game, 6);
		float rising = MainActor.bodyToTrack.body.getLinearVelocity().y;
		assertTrue(pig().y > 3);
		tap();
		// A second tap in the air adds nothing, so the speed keeps falling below its earlier
		// value.
		assertTrue(MainActor.bodyToTrack.body.getLinearVelocity().y < rising);
		assertEquals(5, MainActor.bodyToTrack.body.getLinearVelocity().x, 0.01f);

		ride(3);
		until(() -> pig().y < 2.2f, 40);
		// The ape's tap on the floor flips gravity to the ceiling; the pig stays up there until
		// the next tap.
		tap();
		until(() -> pig().y > 10.5f, 60); // on the ceiling
		GdxTestSupport.frames(game, 10);
		assertTrue(pig().y > 10.5f);
		tap();
		until(() -> pig().y < 2.2f, 60);
	}

	@Test
	public void hazardEndsPlainRidesButRocketAndSuperPigOnlyTakeCoinsAndEndByThemselves() {
		// Plain rides end at the first hazard, back to state 0.
		for (int state : new int[] { 1, 3, 4, 5 }) {
			ride(state);
			hitAndExpect(0);
		}
		for (int state : new int[] { 7, 2 }) {
			int coins = GameScreen.totalCoins;
			ride(state);
			place(GeneratorEnum.AXE, 3, 0);
			place(GeneratorEnum.COIN, 6, 0);
			GdxTestSupport.frames(game, 20);
			assertEquals(state, MainActor.state);
			assertEquals(coins + 1, GameScreen.totalCoins);
			// Rocket and super pig pass the axe, still collect the coin and fly level, ending on
			// their own within 240 frames.
			assertEquals(0, MainActor.bodyToTrack.body.getLinearVelocity().y, 0.01f);
			until(() -> MainActor.state == 0, 240); // about 4 s in all
		}
	}

	@Test
	public void goldenRidesFallBackOnFirstHitAndBucketEndsOnSecond() {
		// Golden state and the plain ride it falls back to after the first hit.
		int[][] fallBack = { { 8, 1 }, { 13, 3 }, { 11, 4 }, { 14, 5 } };
		for (int[] golden : fallBack) {
			ride(golden[0]);
			hitAndExpect(golden[1]);
			assertTrue(MainActor.bodyToTrack.body != null);
			world().actor.changeBackToNormal();
		}
		// Golden ride 12 outlasts the first axe and ends at the second hit.
		ride(12);
		place(GeneratorEnum.AXE, 2, 0);
		GdxTestSupport.frames(game, 30);
		assertEquals(12, MainActor.state);
		hitAndExpect(0);
	}

	@Test
	public void teleportationLastsThreeSecondsPerUtilityLevel() {
		Settings.getInstance().setUtilities('2', 2);
		place(GeneratorEnum.UTILITY_BOX, 1.5f, 0);
		until(() -> MainActor.state == 9, 20);
		// Utility 2 at level 2 gives 6 s, or 360 frames: still teleporting after 350, back to
		// normal within 20 more.
		GdxTestSupport.frames(game, 350); // 1/60 s a frame
		assertEquals(9, MainActor.state);
		until(() -> MainActor.state == 0, 20);
	}
}
