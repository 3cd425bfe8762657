package com.elletia.jetpack.dog.free.adventure.games.Manager.Background;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.elletia.jetpack.dog.free.adventure.games.Assets;
import com.elletia.jetpack.dog.free.adventure.games.Heroes.MainActor;

/** The floor strip, six tiles of 5 units under y 1; a tile behind the camera moves to the front. */
public class BackgroundManger {
	private static final float TILE = 5;
	private float start;

	public void init() {
		start = 0;
	}

	public void update(float deltaTime) {
		// the camera's left edge stays about 3.33 units behind the tracked body
		while (MainActor.bodyToTrack.body.getPosition().x - 4 > start + TILE)
			start += TILE;
	}

	public void render(SpriteBatch batch) {
		for (int i = 0; i < 6; i++)
			batch.draw(Assets.ground, start + i * TILE, 0, TILE, 1);
	}
}
