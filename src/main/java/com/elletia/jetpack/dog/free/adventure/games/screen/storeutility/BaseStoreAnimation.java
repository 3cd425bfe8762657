package com.elletia.jetpack.dog.free.adventure.games.screen.storeutility;

import aurelienribon.tweenengine.Tween;
import aurelienribon.tweenengine.TweenManager;

import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.elletia.jetpack.dog.free.adventure.games.Assets;

/**
 * A store tab's carousel: one item shows at a time, resting at (0,0); the store arrows slide the
 * next or previous item in from the side. Subclasses draw the price and buttons and handle buy.
 */
public abstract class BaseStoreAnimation {
	/** How far an item slides, a view's width. */
	private static final float SLIDE = 800;
	private static final float DURATION = .3f;
	/** A hidden arrow is moved this far right, out of the view and of every touch. */
	private static final float HIDE = 10000;

	protected int currentIndex;
	protected Sprite[] sprite;
	private final TweenManager tweenManager;
	/** The item sliding out, drawn while its tween runs. */
	private Sprite leaving;

	public BaseStoreAnimation(OrthographicCamera cam, TweenManager tweenManager, Sprite[] sprite, int currentIndex) {
		this.tweenManager = tweenManager;
		this.sprite = sprite;
		this.currentIndex = currentIndex;
		// The item sprites are shared, so a slide left over from an earlier store is undone.
		for (Sprite s : sprite) tweenManager.killTarget(s);
		sprite[currentIndex].setPosition(0, 0);
	}

	/** Slides to the next item (right) or the previous one; nothing past either end. */
	public void animate(boolean right) {
		int next = currentIndex + (right ? 1 : -1);
		if (next < 0 || next >= sprite.length) return;
		leaving = sprite[currentIndex];
		currentIndex = next;
		float side = right ? SLIDE : -SLIDE;
		tweenManager.killTarget(leaving);
		tweenManager.killTarget(sprite[next]);
		sprite[next].setPosition(side, 0);
		Tween.to(leaving, 1, DURATION).target(-side, 0).start(tweenManager);
		Tween.to(sprite[next], 1, DURATION).target(0, 0).start(tweenManager);
		setArrowVisibility();
	}

	/** Shows only the arrows that lead to another item. */
	public void setArrowVisibility() {
		show(Assets.store_leftArrow, currentIndex > 0);
		show(Assets.store_rightArrow, currentIndex < sprite.length - 1);
	}

	private static void show(Sprite arrow, boolean visible) {
		boolean hidden = arrow.getX() >= HIDE / 2;
		if (visible == hidden) arrow.translateX(visible ? -HIDE : HIDE);
	}

	public void render(SpriteBatch batch) {
		if (leaving != null && tweenManager.containsTarget(leaving)) leaving.draw(batch);
		sprite[currentIndex].draw(batch);
		renderRest(batch);
	}

	/** Draws what goes with the current item: price, buy, equip or upgrade state. */
	public abstract void renderRest(SpriteBatch batch);

	public abstract void onBuyClicked();
}
