package com.elletia.jetpack.dog.free.adventure.games.screen.Button;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.math.Vector3;

/**
 * Tests a touch against a sprite's bounds and reports a hit to the callback. A press is taken
 * once, on the frame the touch begins.
 */
public class CustomButtomCallBack {
	private final OrthographicCamera cam;
	private final ButtonCallback callback;
	private final Vector3 touchPoint = new Vector3();

	public CustomButtomCallBack(OrthographicCamera cam, ButtonCallback callback) {
		this.cam = cam;
		this.callback = callback;
	}

	/**
	 * Returns true, after calling onPressed(buttonType), when a touch begins this frame inside the
	 * sprite's bounding rectangle (in the camera's units).
	 */
	public boolean updateCallBack(Sprite sprite, ButtonCallback.ButtonType buttonType) {
		if (!Gdx.input.justTouched()) return false;
		cam.unproject(touchPoint.set(Gdx.input.getX(), Gdx.input.getY(), 0));
		if (!sprite.getBoundingRectangle().contains(touchPoint.x, touchPoint.y)) return false;
		callback.onPressed(buttonType);
		return true;
	}
}
