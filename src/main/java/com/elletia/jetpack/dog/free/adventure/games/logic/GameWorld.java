/*
 * Owns the Box2D world and every gameplay part: ground, actor, background, level, animation pool
 * and bubble particle effect. The constructor builds these parts and registers CollisionDetection,
 * initWorld resets them, and update advances physics before updating each part. CollisionDetection
 * reads actor and animPool from this object only when contacts fire during world.step, so those
 * fields are already set by the time it uses them.
 */
package com.elletia.jetpack.dog.free.adventure.games.logic;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.ParticleEffect;
import com.badlogic.gdx.graphics.g2d.ParticleEmitter;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.World;
import com.elletia.jetpack.dog.free.adventure.games.Assets;
import com.elletia.jetpack.dog.free.adventure.games.Heroes.MainActor;
import com.elletia.jetpack.dog.free.adventure.games.JetPig;
import com.elletia.jetpack.dog.free.adventure.games.Manager.Animation.AnimationPool;
import com.elletia.jetpack.dog.free.adventure.games.Manager.Background.BackgroundManger;
import com.elletia.jetpack.dog.free.adventure.games.Manager.LevelMain;
import com.elletia.jetpack.dog.free.adventure.games.Manager.QueryCallbackCustom;
import com.elletia.jetpack.dog.free.adventure.games.Obstacles.Ground;
import com.elletia.jetpack.dog.free.adventure.games.Preference.Settings;

public class GameWorld {
	public Ground ground = null;
	public MainActor actor = null;
	public BackgroundManger bg = null;
	public LevelMain level = null;
	/**
	 * Gravity is -1.5 along y, and the true flag lets resting bodies sleep.
	 */
	public World world = new World(new Vector2(0, -1.5f), true);
	public QueryCallbackCustom queryCallback;
	public int state;
	public static final int GAME_OVER = 1;
	public ParticleEffect bubbleEffect;
	public ParticleEmitter particleEmitter;
	AnimationPool animPool;
	public static float thetha = 0;


	public GameWorld() {
		world.setContactListener(new CollisionDetection(world, this));

		queryCallback = new QueryCallbackCustom();
		ground = new Ground(world);
		actor = new MainActor(world, this);
		bg = new BackgroundManger();
		String folder;
		// Only the effect definition file changes with the "ar" language; its images always load
		// from "data".
		if (JetPig.deviceLang.equals("ar")) {
			folder = "dataAr";
		} else {
			folder = "data";
		}
		/// here Bubble effect has been intialized ... 
		bubbleEffect = new ParticleEffect();
		bubbleEffect.load(Gdx.files.internal(folder+"/bubbleParticleEffect"), Gdx.files.internal("data"));
		bubbleEffect.start();
		particleEmitter = bubbleEffect.findEmitter("Untitled");
		// The emitter's sprite follows the jetpack selected in Settings, used as an index into
		// Assets.particle.
		particleEmitter.setSprite(Assets.particle[Settings.getInstance().getCurrentJetPack()]);
		level = new LevelMain(world, this);
		animPool = new AnimationPool();
	}

	/**
	 * Called to reset every part, in the order background, ground, actor, level, animations.
	 */
	public void initWorld() {
		bg.init();
		ground.init();
		actor.init();
		level.init();
		animPool.init();

	}

	public void update(float deltaTime) {


		// Grows by 6 per call, independent of deltaTime.
		thetha += 6.0f;
		// Two fixed 0.025 s steps simulate 0.05 s per update whatever deltaTime is. Contacts fire
		// inside these steps, so state changes from CollisionDetection are in place before
		// actor.update runs.
		world.step(0.025f, 8, 3);
		world.step(0.025f, 8, 3);
		animPool.update(deltaTime);
		bg.update(deltaTime);
		actor.update(deltaTime);
		ground.update();
		level.update(deltaTime);
	}
}
