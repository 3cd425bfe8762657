package com.elletia.jetpack.dog.free.adventure.games.Manager.Pattern;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.physics.box2d.World;
import com.elletia.jetpack.dog.free.adventure.games.Manager.Pattern.Generator.GeneratorEnum;

/**
 * Utility box (leads to teleportation) or rope (leads to the golden ride hanging from it, drawn
 * at its lower end). The state changes in PatterManager's next update, outside the contact.
 */
public class Pickup extends PatternObject {
	private final int state;
	private final TextureRegion ride;

	public Pickup(World world, GeneratorEnum type, TextureRegion region, float x, float y, float w, float h, int state, TextureRegion ride) {
		super(world, type, region, x, y, w, h, 8);
		this.state = state;
		this.ride = ride;
	}

	@Override
	public void onEMP() {
		collected = true;
	}

	@Override
	int leadsTo() {
		return state;
	}

	@Override
	public void render(SpriteBatch batch) {
		super.render(batch);
		if (ride != null)
			batch.draw(ride, bounds.x - 0.75f, bounds.y - 1.2f, 2.5f, 1.6f);
	}
}
