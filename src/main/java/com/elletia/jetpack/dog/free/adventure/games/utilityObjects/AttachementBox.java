package com.elletia.jetpack.dog.free.adventure.games.utilityObjects;

import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.physics.box2d.World;
import com.elletia.jetpack.dog.free.adventure.games.Assets;
import com.elletia.jetpack.dog.free.adventure.games.Manager.Pattern.Generator;
import com.elletia.jetpack.dog.free.adventure.games.Manager.Pattern.PatternObject;

/**
 * The box that gives a ride: touching it starts the box transition (CollisionDetection), which
 * then changes to the ride of type.
 */
public class AttachementBox extends PatternObject {
	/** The ride in the last box laid, 1 to 6 (bike, gravity ape, metal bird, wooden horse, rocket, super pig). */
	public static int type;
	/** True once the pig has touched the box; false again when a box is laid. */
	public static boolean collision;

	public AttachementBox(World world, float x, float y) {
		super(world, Generator.GeneratorEnum.ATTACHMENT_BOX, Assets.attachmentBox, x, y, 1.2f, 1.2f, 8);
		type = MathUtils.random(1, 6);
		collision = false;
	}
}
