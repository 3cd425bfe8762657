package com.elletia.jetpack.dog.free.adventure.games.Manager.Pattern;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.World;
import com.elletia.jetpack.dog.free.adventure.games.Manager.Pattern.Generator.GeneratorEnum;
import com.elletia.jetpack.dog.free.adventure.games.Manager.interfaces.CollisionInfo;
import com.elletia.jetpack.dog.free.adventure.games.Utils.Box2dUtils;

/**
 * An object of a pattern: a static sensor body of its type, drawn over its bounds. As such it is
 * a hazard (category 4); coins and pickups extend it.
 */
public class PatternObject implements CollisionInfo {
	final GeneratorEnum type;
	final Body body;
	final Rectangle bounds = new Rectangle();
	private final TextureRegion region;
	protected float stateTime;
	/** Set when collected; PatterManager removes the body in its next update. */
	protected boolean collected;

	public PatternObject(World world, GeneratorEnum type, TextureRegion region, float x, float y, float w, float h, int category) {
		this.type = type;
		this.region = region;
		body = Box2dUtils.createBox(world, BodyDef.BodyType.StaticBody, w, h, 0, 0, (short) category, (short) 16, (short) 0, true);
		body.setTransform(x, y, 0);
		body.setUserData(this);
		bounds.set(x - w / 2, y - h / 2, w, h);
	}

	@Override
	public GeneratorEnum getType() {
		return type;
	}

	@Override
	public void onEMP() {
	}

	/** The actor state this object leads to once collected, or -1. */
	int leadsTo() {
		return -1;
	}

	public void render(SpriteBatch batch) {
		batch.draw(region, bounds.x, bounds.y, bounds.width, bounds.height);
	}
}
