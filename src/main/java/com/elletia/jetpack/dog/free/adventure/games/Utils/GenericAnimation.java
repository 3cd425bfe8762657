package com.elletia.jetpack.dog.free.adventure.games.Utils;

/** Frames shown frameDuration seconds each. */
public class GenericAnimation<T> {
	private final float frameDuration;
	private final T[] frames;

	public GenericAnimation(float frameDuration, T[] frames) {
		this.frameDuration = frameDuration;
		this.frames = frames;
	}

	/** Mode 0 loops; any other mode plays once and holds the last frame. */
	public T getKeyFrame(float stateTime, int mode) {
		int frame = (int) (stateTime / frameDuration);
		if (mode == 0)
			frame %= frames.length;
		else
			frame = Math.min(frame, frames.length - 1);
		return frames[frame];
	}
}
