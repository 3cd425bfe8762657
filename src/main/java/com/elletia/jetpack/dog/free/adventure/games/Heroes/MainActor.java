package com.elletia.jetpack.dog.free.adventure.games.Heroes;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.World;
import com.elletia.jetpack.dog.free.adventure.games.Heroes.specialObjects.Bike;
import com.elletia.jetpack.dog.free.adventure.games.Heroes.specialObjects.GoldenApe;
import com.elletia.jetpack.dog.free.adventure.games.Heroes.specialObjects.GoldenBike;
import com.elletia.jetpack.dog.free.adventure.games.Heroes.specialObjects.GoldenBird;
import com.elletia.jetpack.dog.free.adventure.games.Heroes.specialObjects.GoldenBucket;
import com.elletia.jetpack.dog.free.adventure.games.Heroes.specialObjects.GoldenHorse;
import com.elletia.jetpack.dog.free.adventure.games.Heroes.specialObjects.GravityApe;
import com.elletia.jetpack.dog.free.adventure.games.Heroes.specialObjects.MetalBird;
import com.elletia.jetpack.dog.free.adventure.games.Heroes.specialObjects.Rocket;
import com.elletia.jetpack.dog.free.adventure.games.Heroes.specialObjects.SuperPig;
import com.elletia.jetpack.dog.free.adventure.games.Heroes.specialObjects.Teleportation;
import com.elletia.jetpack.dog.free.adventure.games.Heroes.specialObjects.WoodenHorse;
import com.elletia.jetpack.dog.free.adventure.games.logic.GameWorld;

/**
 * Holds one hero of each kind; only the one of the current state has a body. States: 0 pig,
 * 1 bike, 2 super pig, 3 gravity ape, 4 metal bird, 5 wooden horse, 6 dead pig, 7 rocket,
 * 8 golden bike, 9 teleportation, 11 golden bird, 12 golden bucket, 13 golden ape, 14 golden horse.
 */
public class MainActor {
	public static BaseHero bodyToTrack;
	public static int state;

	public GoldenBike goldenBike;
	public GoldenHorse goldenHorse;
	public GoldenApe goldenApe;
	public GoldenBird goldenBird;
	public GoldenBucket goldenBucket;
	private final Piggy piggy;
	/** Hero of each state; the dead pig (6) is the pig, there is no state 10. */
	private final BaseHero[] heroes;
	private final GameWorld gameWorld;
	/** The hero of this actor that has a body now. */
	private BaseHero current;
	private boolean canChangeBackToNormal;

	public MainActor(World world, GameWorld gameWorld) {
		this.gameWorld = gameWorld;
		piggy = new Piggy(world, gameWorld);
		goldenBike = new GoldenBike(world, gameWorld);
		goldenBird = new GoldenBird(world, gameWorld);
		goldenBucket = new GoldenBucket(world, gameWorld);
		goldenApe = new GoldenApe(world, gameWorld);
		goldenHorse = new GoldenHorse(world, gameWorld);
		heroes = new BaseHero[] { piggy, new Bike(world, gameWorld), new SuperPig(world, gameWorld),
				new GravityApe(world, gameWorld), new MetalBird(world, gameWorld), new WoodenHorse(world, gameWorld),
				piggy, new Rocket(world, gameWorld), goldenBike, new Teleportation(world, gameWorld), null,
				goldenBird, goldenBucket, goldenApe, goldenHorse };
	}

	/** The pig at the start, running; a fresh run. */
	public void init() {
		Piggy.deathType = Piggy.Death_Type.normal;
		canChangeBackToNormal = false;
		state = 0;
		gameWorld.state = 0;
		current = bodyToTrack = piggy;
		piggy.create(2, 1.75f, new Vector2());
	}

	public void update(float delta) {
		if (canChangeBackToNormal) {
			canChangeBackToNormal = false;
			changeBackToNormal();
		}
		bodyToTrack.update(delta);
	}

	public void render(SpriteBatch batch) {
		bodyToTrack.render(batch);
	}

	/** The current body goes; hero n's body is made where it was, with its speed. */
	public void changeStateTo(int n) {
		Vector2 position = new Vector2(current.body.getPosition());
		Vector2 velocity = new Vector2(current.body.getLinearVelocity());
		current.destroy();
		state = n;
		current = bodyToTrack = heroes[n];
		current.create(position.x, position.y, velocity);
	}

	/** Asks the next update to end the ride; safe inside a contact. */
	public void setCanChangeBackToNormal() {
		canChangeBackToNormal = true;
	}

	public void changeBackToNormal() {
		gameWorld.level.pattern.onEmp();
		changeStateTo(0);
	}
}
