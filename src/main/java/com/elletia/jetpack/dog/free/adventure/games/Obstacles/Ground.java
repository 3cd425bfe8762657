/*
 * Two solid static boxes, each 60 by 1, follow the tracked body's x on each update. The floor is
 * centred at y 0.5 and the ceiling at y 12.5, so one pair of bodies serves the whole level. init
 * places them at x 10 without reading MainActor.
 */
package com.elletia.jetpack.dog.free.adventure.games.Obstacles;

import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.World;
import com.elletia.jetpack.dog.free.adventure.games.Heroes.MainActor;
import com.elletia.jetpack.dog.free.adventure.games.Utils.Box2dUtils;

/** The floor (top at y 1) and the ceiling (bottom at y 12), kept under the tracked body. */
public class Ground {
	private final Body floor, ceiling;

	public Ground(World world) {
		floor = Box2dUtils.createBox(world, BodyDef.BodyType.StaticBody, 60, 1, 0, 0, (short) 2, (short) 16, (short) 0, false);
		ceiling = Box2dUtils.createBox(world, BodyDef.BodyType.StaticBody, 60, 1, 0, 0, (short) 2, (short) 16, (short) 0, false);
	}

	public void init() {
		moveTo(10);
	}

	public void update() {
		moveTo(MainActor.bodyToTrack.body.getPosition().x);
	}

	/**
	 * Box2dUtils sizes boxes by full width, so the floor spans y 0 to 1 and the ceiling y 12 to
	 * 13, each from x-30 to x+30.
	 */
	private void moveTo(float x) {
		floor.setTransform(x, 0.5f, 0);
		ceiling.setTransform(x, 12.5f, 0);
	}
}
