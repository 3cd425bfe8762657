/*
 * Base for animations that draw one sprite. Subclasses supply update, and the base draws the
 * sprite and holds isActive, which starts false and which init clears. The pool reads isActive to
 * decide whether to keep an entry.
 */
package com.elletia.jetpack.dog.free.adventure.games.Manager.Animation;

import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;

public abstract class BaseAnimation {

	protected Sprite sprite;
	public boolean isActive;
	
	final AnimationTypes type; /// Described as a type of animation

	public BaseAnimation(Sprite sprite, AnimationTypes type) {
		this.sprite = sprite;
		isActive=false;
		this.type=type;
	}

	public abstract void update(float deltaTime);

	public void render(SpriteBatch batch) {
		sprite.draw(batch);
	}
	
	public void init(){
		isActive=false;
	}
	
	public static enum AnimationTypes {
		BLOOD_SPLASH
	}

}
