package com.elletia.jetpack.dog.free.adventure.games.tools;

import aurelienribon.tweenengine.TweenManager;

import com.badlogic.gdx.ApplicationListener;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.elletia.jetpack.dog.free.adventure.games.ActionResolver;
import com.elletia.jetpack.dog.free.adventure.games.screen.FakeScreen;
import com.elletia.jetpack.dog.free.adventure.games.screen.LoadingScreen;
import com.elletia.jetpack.dog.free.adventure.games.screen.MainMenu;
import com.elletia.jetpack.dog.free.adventure.games.screen.Screen;

/**
 * Runs one Screen at a time: each frame the screen updates, then draws. Also the input processor,
 * which handles the back key.
 */
public abstract class Game implements ApplicationListener, InputProcessor {
	public SpriteBatch batch;
	public TweenManager tweenManager;
	/** The platform, or null on the desktop. */
	public ActionResolver actionResolver;
	public Screen screen;

	/** Disposes the current screen and shows the given one from the next update on. */
	public void setScreen(Screen screen) {
		if (this.screen != null)
			this.screen.dispose();
		this.screen = screen;
	}

	/** FakeScreen shows first and builds the GameScreen itself. */
	public void setGameScreen() {
		setScreen(new FakeScreen(this));
	}

	@Override
	public void render() {
		float deltaTime = Gdx.graphics.getDeltaTime();
		screen.update(deltaTime);
		// update may have switched screens; the new one draws at once.
		screen.draw(deltaTime);
	}

	@Override
	public void resize(int width, int height) {
	}

	@Override
	public void pause() {
		screen.pause();
	}

	@Override
	public void resume() {
		screen.resume();
	}

	@Override
	public void dispose() {
		screen.dispose();
	}

	/**
	 * BACK (ESCAPE on the desktop): the menu closes the app, any other screen returns to the menu.
	 * While loading there is no menu to return to yet, so the key does nothing.
	 */
	@Override
	public boolean keyDown(int keycode) {
		if (keycode != Keys.BACK && keycode != Keys.ESCAPE)
			return false;
		if (screen instanceof MainMenu) {
			if (actionResolver != null)
				actionResolver.finish();
			else
				Gdx.app.exit();
		} else if (!(screen instanceof LoadingScreen)) {
			setScreen(new MainMenu(this));
		}
		return true;
	}

	@Override
	public boolean keyUp(int keycode) {
		return false;
	}

	@Override
	public boolean keyTyped(char character) {
		return false;
	}

	@Override
	public boolean touchDown(int screenX, int screenY, int pointer, int button) {
		return false;
	}

	@Override
	public boolean touchUp(int screenX, int screenY, int pointer, int button) {
		return false;
	}

	@Override
	public boolean touchDragged(int screenX, int screenY, int pointer) {
		return false;
	}

	@Override
	public boolean mouseMoved(int screenX, int screenY) {
		return false;
	}

	@Override
	public boolean scrolled(int amount) {
		return false;
	}
}
