/*
 * Flashes the blood splash sprite for 0.4 seconds, keeping it 4 units left of the tracked body's x
 * at y 0, then switches itself off.
 */
package com.elletia.jetpack.dog.free.adventure.games.Manager.Animation;

import com.elletia.jetpack.dog.free.adventure.games.Assets;
import com.elletia.jetpack.dog.free.adventure.games.Heroes.MainActor;

public class BloodSplatAnim extends BaseAnimation {

	private static final float MAX_TIME=0.4f;
	private float timer;
	private float alpha;
	private float sign=1;
	
	public BloodSplatAnim() {
		super(Assets.bloodSplash, AnimationTypes.BLOOD_SPLASH);
	}

	@Override
	public void init() {
		super.init();
		timer=0;
	}
	
	@Override
	public void update(float deltaTime) {
		if (isActive) {
			timer+=deltaTime;
			if(timer>MAX_TIME){
				timer=0;
				isActive=false;
			}else{
				// Alpha bounces: at 8 per second it climbs from 0 past 1 in about 0.125 s, then
				// the sign flips and it falls back.
				sign=(alpha > 1 ? -1 : (alpha < 0 ? 1 : sign));
				alpha+=(sign * deltaTime * 8);
				
				sprite.setPosition(MainActor.bodyToTrack.body.getPosition().x-4, 0);
				sprite.setColor(1, 1, 1, alpha);
			}
		}
	}
}
