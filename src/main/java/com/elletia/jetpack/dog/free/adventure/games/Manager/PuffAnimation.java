/*
 * Shows a 0.4-second burst: puff frames at each added position, plus a growing EMP image centred
 * where the tracked body was when setCanShowPuffAninm was called. That call also plays the EMP
 * sound. When the time runs out, init clears the positions and hides everything.
 */
package com.elletia.jetpack.dog.free.adventure.games.Manager;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.Vector2;
import com.elletia.jetpack.dog.free.adventure.games.Assets;
import com.elletia.jetpack.dog.free.adventure.games.Heroes.MainActor;
import com.elletia.jetpack.dog.free.adventure.games.Sounds;

import java.util.ArrayList;

public class PuffAnimation {

	private static final float PUFF_ANIMATION_TIME = 0.4f;

	public static final float PUFF_WIDTH = 1.9625f * 2;
	public static final float PUFF_HEIGHT = 1.9375f * 2;

	public static final float EMP_WIDTH = 6.875f * 2;

	private boolean showPuffAnimation;
	private float stateTime;

	private ArrayList<Vector2> positionList = new ArrayList<Vector2>();
	private final Vector2 empPosition = new Vector2();

	public PuffAnimation() {
		init();
	}

	private void init() {
		stateTime = 0;
		showPuffAnimation = false;
		// Positions are dropped when a burst ends, so any added before the next burst starts are
		// the only ones drawn.
		positionList.clear();
	}

	public void add(Vector2 position) {
		positionList.add(position);
	}

	public void update(float deltaTime) {
		if (showPuffAnimation) {
			stateTime += deltaTime;
			if (stateTime > PUFF_ANIMATION_TIME) {
				init();
			}
		}
	}

	public void render(SpriteBatch batch) {
		if (showPuffAnimation) {
			for (int i = 0; i < positionList.size(); i++) {
				batch.draw(Assets.puffAnim.getKeyFrame(1, stateTime),
						positionList.get(i).x - PUFF_WIDTH / 2,
						positionList.get(i).y - PUFF_HEIGHT / 2, PUFF_WIDTH,
						PUFF_HEIGHT);
			}
			// Both axes scale by 12 times stateTime about the image centre, so the image grows
			// from 0 to about 4.8 times EMP_WIDTH by 0.4 s.
			batch.draw(Assets.empAnim.getKeyFrame(0), empPosition.x
					- EMP_WIDTH / 2, empPosition.y - EMP_WIDTH / 2,
					EMP_WIDTH / 2, EMP_WIDTH / 2, EMP_WIDTH, EMP_WIDTH,
					stateTime * 12, 12 * stateTime, 0);
		}
	}

	/**
	 * stateTime is not reset here, so a call during a running burst recentres the EMP without
	 * lengthening it.
	 */
	public void setCanShowPuffAninm(boolean canShow) {
		showPuffAnimation = true;
		empPosition.set(MainActor.bodyToTrack.body.getPosition());
		Sounds.playSound(Sounds.emp);
	}
}
