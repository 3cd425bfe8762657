package com.elletia.jetpack.dog.free.adventure.games.Heroes.specialObjects;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.World;
import com.elletia.jetpack.dog.free.adventure.games.Heroes.BaseHero;
import com.elletia.jetpack.dog.free.adventure.games.logic.GameWorld;

/**
 * A ride: each hit it takes counts in life, which starts at 0 with every new body.
 */
public abstract class BaseSpecialObject extends BaseHero {
	protected int life;

	public BaseSpecialObject(World world, GameWorld gameWorld) {
		super(world, gameWorld);
	}

	@Override
	public void create(float x, float y, Vector2 velocity) {
		life = 0;
		super.create(x, y, velocity);
	}

	@Override
	public void onEMP() {
		life++;
	}
}
