package com.elletia.jetpack.dog.free.adventure.games.Utils;

import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.Vector2;

/**
 * Layers drawn behind the game on their own width x height camera, which moves by speed per
 * second. Each layer is tiled across the whole view.
 */
public class ParallaxBackground {
	private final ParallaxLayer[] layers;
	private final OrthographicCamera camera;
	private final Vector2 speed;

	public ParallaxBackground(ParallaxLayer[] layers, float width, float height, Vector2 speed) {
		this.layers = layers;
		this.speed = speed;
		camera = new OrthographicCamera(width, height);
		camera.position.set(width / 2, height / 2, 0);
	}

	/** Draws into a begun batch and leaves the batch on this camera's projection. */
	public void render(float delta, SpriteBatch batch) {
		camera.position.add(speed.x * delta, speed.y * delta, 0);
		// The projection alone puts the view's bottom-left corner at (-width/2, -height/2).
		batch.setProjectionMatrix(camera.projection);
		float left = -camera.viewportWidth / 2, bottom = -camera.viewportHeight / 2;
		for (ParallaxLayer layer : layers) {
			float tileW = layer.region.getRegionWidth() + layer.padding.x;
			float tileH = layer.region.getRegionHeight() + layer.padding.y;
			float x0 = firstTile(layer.start.x - camera.position.x * layer.ratio.x, tileW);
			float y0 = firstTile(layer.start.y - camera.position.y * layer.ratio.y, tileH);
			for (float x = x0; x < camera.viewportWidth; x += tileW)
				for (float y = y0; y < camera.viewportHeight; y += tileH)
					batch.draw(layer.region, left + x, bottom + y);
		}
	}

	/** The tile position at or left of (below) the view's edge, from one tile's position. */
	private static float firstTile(float pos, float tile) {
		pos %= tile;
		return pos > 0 ? pos - tile : pos;
	}
}
