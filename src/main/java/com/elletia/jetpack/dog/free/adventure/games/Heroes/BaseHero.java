package com.elletia.jetpack.dog.free.adventure.games.Heroes;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.World;
import com.elletia.jetpack.dog.free.adventure.games.Manager.interfaces.CollisionInfo;
import com.elletia.jetpack.dog.free.adventure.games.logic.GameWorld;

/**
 * A body the player steers: the pig, a ride or the teleportation dash. MainActor makes its body
 * with create() and removes it with destroy().
 */
public abstract class BaseHero implements CollisionInfo {
	protected World world;
	protected GameWorld gameWorld;
	public Body body;
	public Rectangle bounds = new Rectangle();

	public BaseHero(World world, GameWorld gameWorld) {
		this.world = world;
		this.gameWorld = gameWorld;
	}

	public abstract void update(float delta);

	public abstract void render(SpriteBatch batch);

	protected abstract void createBody();

	/**
	 * Makes the body at (x, y). It keeps the given velocity unless createBody set one of its own.
	 */
	public void create(float x, float y, Vector2 velocity) {
		createBody();
		body.setTransform(x, y, 0);
		body.setUserData(this);
		if (body.getLinearVelocity().len2() == 0)
			body.setLinearVelocity(velocity);
	}

	public void destroy() {
		if (body != null) {
			world.destroyBody(body);
			body = null;
		}
	}

	@Override
	public void onEMP() {
	}
}
