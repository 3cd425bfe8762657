package com.elletia.jetpack.dog.free.adventure.games.Utils;

import com.badlogic.gdx.math.Vector2;

/** Scratch vectors, so forces and impulses need no new objects each frame. */
public class Constants {
	public static final Vector2 tempVector1 = new Vector2();
	public static final Vector2 tempVector2 = new Vector2();
}
