/*
 * Turns each pattern type into a new PatternObject with its texture, size and role. Coins and
 * attachment boxes get their own classes, utility boxes and ropes become Pickups that carry the
 * actor state they lead to, and every hazard goes through hazard. PatterManager.add calls create
 * for each object it places.
 */
package com.elletia.jetpack.dog.free.adventure.games.Manager.Pattern;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.physics.box2d.World;
import com.elletia.jetpack.dog.free.adventure.games.Assets;
import com.elletia.jetpack.dog.free.adventure.games.utilityObjects.AttachementBox;

/**
 * Makes the pattern objects of a type at a place.
 */
public class Generator {

	/**
	 * The ride values are what rides such as SuperPig and WoodenHorse report from getType; create
	 * gives its own case only to values from COIN on.
	 */
	public enum GeneratorEnum {
		PIGGY, BIKE, SUPER_PIG, GRAVITY_APE, METAL_BIRD, WOODEN_HORSE, ROCKET, TELEPORTATION,
		GOLDEN_BIKE, GOLDEN_BIRD, GOLDEN_BUCKET, GOLDEN_APE, GOLDEN_HORSE,
		COIN, ATTACHMENT_BOX, UTILITY_BOX, ROPE,
		AXE, KNIFE, CHAINSAW, ELECTRIC_FEILD, LASER_BEAM, LASER_FENCE, BARREL, SCIFIBOMB, SLICER, SPIKEY
	}

	/** An object of the type centred at (x, y); a rope gets one of the golden rides at random. */
	public static PatternObject create(GeneratorEnum type, World world, float x, float y) {
		switch (type) {
		case COIN:
			return new Coin(world, x, y);
		case ATTACHMENT_BOX:
			return new AttachementBox(world, x, y);
		case UTILITY_BOX:
			// Leads to state 9 and has no ride image drawn under it.
			return new Pickup(world, type, Assets.utilityBox, x, y, 1.2f, 1.2f, 9, null);
		case ROPE:
			// MathUtils.random(4) returns 0 to 4 inclusive, one index for each entry of rides and
			// of the state array.
			int i = MathUtils.random(4);
			TextureRegion[] rides = { Assets.goldenBike, Assets.goldenBird, Assets.goldenBucket, Assets.goldenApe, Assets.goldenHorseMoving.getKeyFrame(0, 0) };
			// The state at index i pairs with rides[i], so the ride drawn under the rope is the
			// one it leads to; for example, i 0 gives state 8 with goldenBike.
			return new Pickup(world, type, Assets.rope, x, y, 1, 7, new int[] { 8, 11, 12, 13, 14 }[i], rides[i]);
		case AXE:
			return hazard(world, type, Assets.axe, x, y, 1.5f, 1.5f);
		case KNIFE:
			return hazard(world, type, Assets.knife, x, y, 1.4f, 0.5f);
		case CHAINSAW:
			return hazard(world, type, Assets.chainsaw, x, y, 1.6f, 1.2f);
		case ELECTRIC_FEILD:
			return hazard(world, type, Assets.electricField, x, y, 1, 4);
		case LASER_BEAM:
			return hazard(world, type, Assets.laserBeam, x, y, 5, 0.4f);
		case LASER_FENCE:
			return hazard(world, type, Assets.laserFence, x, y, 0.5f, 4);
		case SLICER:
			return hazard(world, type, Assets.slicer, x, y, 1.5f, 1.5f);
		case SCIFIBOMB:
			return hazard(world, type, Assets.sciFiBomb, x, y, 1.2f, 1.2f);
		case BARREL:
			return hazard(world, type, Assets.barrel, x, y, 1.2f, 1.2f);
		// Every type without its own case, the rides included, gets a spikey hazard.
		default: // SPIKEY
			return hazard(world, type, Assets.spikey, x, y, 1.2f, 1.2f);
		}
	}

	/**
	 * A plain PatternObject of category 4, which keeps the empty onEMP and the -1 from leadsTo.
	 */
	private static PatternObject hazard(World world, GeneratorEnum type, TextureRegion region, float x, float y, float w, float h) {
		return new PatternObject(world, type, region, x, y, w, h, 4);
	}
}
