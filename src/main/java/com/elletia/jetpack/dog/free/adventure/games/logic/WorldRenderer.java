/*
 * Draws each frame through a 20 by 12 world-unit camera that only scrolls forward after the
 * tracked body. It shakes vertically in some actor states. The parallax background is drawn first,
 * then the camera projection is applied to the background, level pattern, actor and animations, in
 * that order, so later ones draw on top.
 */
package com.elletia.jetpack.dog.free.adventure.games.logic;

import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.Vector2;
import com.elletia.jetpack.dog.free.adventure.games.Assets;
import com.elletia.jetpack.dog.free.adventure.games.Heroes.MainActor;
import com.elletia.jetpack.dog.free.adventure.games.Utils.ParallaxBackground;
import com.elletia.jetpack.dog.free.adventure.games.Utils.ParallaxLayer;

public class WorldRenderer {

	private static final float FRUSTUM_WIDTH = 20;
	private static final float FRUSTUM_HEIGHT = 12;
	float inverse = 0.2f;
	GameWorld world;
	OrthographicCamera cam;
	SpriteBatch batch;
	public ParallaxBackground parallax;

	public WorldRenderer(SpriteBatch batch, GameWorld world) {

		this.world = world;
		this.cam = new OrthographicCamera(FRUSTUM_WIDTH, FRUSTUM_HEIGHT);
		this.cam.position.set(FRUSTUM_WIDTH / 2, FRUSTUM_HEIGHT / 2, 0);
		this.batch = batch;
		
		parallax = new ParallaxBackground(new ParallaxLayer[]{
		new ParallaxLayer(Assets.forestParallex, new Vector2(0.1f, 0), new Vector2(0,0), new Vector2(0,0)),
		new ParallaxLayer(Assets.forestParallexAbove, new Vector2(0.5f,0), new Vector2(0,150),new Vector2(0,400))
		}, 800, 480, new Vector2(0,0.7f));
	}

	/**
	 * Re-centres the camera at (10, 6) and rewinds both death animations so they play from their
	 * first frame.
	 */
	public void init() {
		this.cam.position.set(FRUSTUM_WIDTH / 2, FRUSTUM_HEIGHT / 2, 0);
		this.cam.update();
		Assets.pigDead.stateTime = 0;
		Assets.pigElectricDeath.stateTime = 0;
	}

	public void render(float deltaTime) {

		

		// The camera only moves right: it keeps x at the body's x plus 20/3. Example: body at 10
		// puts the camera at about 16.67, and if the body then falls back the camera stays put.
		if (MainActor.bodyToTrack.body.getPosition().x + FRUSTUM_WIDTH/3 > cam.position.x) {
			cam.position.x = MainActor.bodyToTrack.body.getPosition().x
					+ FRUSTUM_WIDTH/3;
		}
		
		// In these actor states the camera shakes vertically
		if(MainActor.state == 7 || MainActor.state == 2 || MainActor.state == 9){
			// The sign flips every frame, so y alternates between 6.2 and 6. Because inverse
			// persists, a later shake may start by moving down.
			cam.position.y += inverse;
			inverse *= -1;
		}
		else if(cam.position.y != FRUSTUM_HEIGHT/2){
			cam.position.y = FRUSTUM_HEIGHT/2;
		}
		cam.update();
		
		batch.begin();
		parallax.render(deltaTime,batch);
		// Set after the parallax draw, so only the parts below use the camera's world-unit
		// projection.
		batch.setProjectionMatrix(cam.combined);
		
		world.bg.render(batch);
		world.level.pattern.render(batch);
		
		world.actor.render(batch);
		world.animPool.render(batch);
		batch.end();
		
	}

}
