package com.elletia.jetpack.dog.free.adventure.games.tools;

import aurelienribon.tweenengine.TweenAccessor;

import com.badlogic.gdx.graphics.g2d.Sprite;

/** Lets the tween engine move sprites. The only tween type, 1, is the x, y position. */
public class SpriteAccessor implements TweenAccessor<Sprite> {
	@Override
	public int getValues(Sprite target, int tweenType, float[] returnValues) {
		returnValues[0] = target.getX();
		returnValues[1] = target.getY();
		return 2;
	}

	@Override
	public void setValues(Sprite target, int tweenType, float[] newValues) {
		target.setPosition(newValues[0], newValues[1]);
	}
}
