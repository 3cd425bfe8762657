package com.elletia.jetpack.dog.free.adventure.games.Utils;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Vector2;

/**
 * One image of a ParallaxBackground. It scrolls at ratio times the background's camera, starts at
 * start and repeats every region size plus padding.
 */
public class ParallaxLayer {
	TextureRegion region;
	Vector2 ratio, start, padding;

	public ParallaxLayer(TextureRegion region, Vector2 ratio, Vector2 start, Vector2 padding) {
		this.region = region;
		this.ratio = ratio;
		this.start = start;
		this.padding = padding;
	}
}
