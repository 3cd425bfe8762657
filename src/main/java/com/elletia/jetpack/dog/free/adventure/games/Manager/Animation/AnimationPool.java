/*
 * Keeps the list of running animations. showAnimation activates the one shared blood splash and
 * lists it. update advances active entries and drops inactive ones, and render draws what is still
 * listed. Call init to empty the list and reset the splash before reuse.
 */
package com.elletia.jetpack.dog.free.adventure.games.Manager.Animation;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;

import java.util.ArrayList;
import java.util.List;

public class AnimationPool {

	private List<BaseAnimation> animation = new ArrayList<BaseAnimation>();
	/**
	 * One shared instance. It is added only while it is not in the list, so it never appears twice.
	 */
	private BaseAnimation bloodSplash= new BloodSplatAnim();
	
	public void init() {
		animation.clear();
		bloodSplash.init();
	}

	public void update(float deltaTime) {
		for (int i = 0; i < animation.size(); i++) {
			BaseAnimation tempAnim = animation.get(i);
			if (tempAnim.isActive)
				tempAnim.update(deltaTime);
			else
				animation.remove(i);
		}
	}

	public void render(SpriteBatch batch) {
		for (int i = 0; i < animation.size(); i++)
			animation.get(i).render(batch);
	}
	
	public void showAnimation(BaseAnimation.AnimationTypes type){
		switch (type) {
		case BLOOD_SPLASH:
			// A splash that is already active keeps running and its timer is not restarted.
			if(!bloodSplash.isActive){
				bloodSplash.isActive=true;
				if(!animation.contains(bloodSplash))
					animation.add(bloodSplash);
			}
			break;
		}
	}
}
