/*
 * Checks frame choice for three frames of 0.1 s each. A first argument of 0 loops: 0.35 s is frame
 * 3, which wraps to 0. A first argument of 1 holds the last frame. Calls with one argument advance
 * stateTime by the mocked 1/60 s each.
 */
package com.elletia.jetpack.dog.free.adventure.games.Utils;

import static org.junit.Assert.*;

import com.badlogic.gdx.graphics.g2d.Sprite;
import com.elletia.jetpack.dog.free.adventure.games.GdxTestSupport;

import org.junit.Before;
import org.junit.Test;

public class CustomAnimationTest {
	@Before
	public void setUp() throws Exception {
		GdxTestSupport.mockGdx();
	}

	@Test
	public void loopsOrHoldsLastFrame() {
		Sprite[] f = { new Sprite(), new Sprite(), new Sprite() };
		CustomAnimation anim = new CustomAnimation(0.1f, f);
		assertSame(f[2], anim.getKeyFrame(0, 0.25f));
		assertSame(f[0], anim.getKeyFrame(0, 0.35f));
		assertSame(f[2], anim.getKeyFrame(1, 0.35f));
		for (int i = 0; i < 6; i++) // 6/60 s
			anim.getKeyFrame(1);
		// 7/60 s is about 0.117 s, which falls in the second frame.
		assertSame(f[1], anim.getKeyFrame(1)); // 7/60 s
		anim.stateTime = 10;
		assertSame(f[2], anim.getKeyFrame(1));
	}
}
