package com.elletia.jetpack.dog.free.adventure.games.Utils;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.Sprite;

/**
 * A Sprite animation that can also keep its own clock, stateTime. Mode 0 loops, 1 plays once and
 * holds the last frame.
 */
public class CustomAnimation {
	public float stateTime;
	private final GenericAnimation<Sprite> animation;

	public CustomAnimation(float frameDuration, Sprite[] frames) {
		animation = new GenericAnimation<Sprite>(frameDuration, frames);
	}

	public Sprite getKeyFrame(int mode, float stateTime) {
		return animation.getKeyFrame(stateTime, mode);
	}

	/** Advances stateTime by the frame's delta and gives the frame for it. */
	public Sprite getKeyFrame(int mode) {
		stateTime += Gdx.graphics.getDeltaTime();
		return getKeyFrame(mode, stateTime);
	}
}
