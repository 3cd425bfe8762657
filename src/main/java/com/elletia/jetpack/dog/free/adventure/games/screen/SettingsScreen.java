/*
 * Lets the player toggle three preferences held in the Settings singleton. Each new touch is
 * converted to camera coordinates and tested against three fixed hit rectangles. Draw reads the
 * same flags every frame to show an on or off button sprite in each row.
 */
package com.elletia.jetpack.dog.free.adventure.games.screen;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.GL10;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector3;
import com.elletia.jetpack.dog.free.adventure.games.ActionResolver;
import com.elletia.jetpack.dog.free.adventure.games.Assets;
import com.elletia.jetpack.dog.free.adventure.games.Preference.Settings;
import com.elletia.jetpack.dog.free.adventure.games.tools.Game;

public class SettingsScreen extends Screen{
	/**
	 * These rectangles are static, so every instance shares them and each constructor call sets
	 * them again. They stack at x 450 without overlapping: music covers y 275 to 365, sfx 175 to
	 * 265 and vibration 75 to 165.
	 */
	public static final Rectangle	music		= new Rectangle(), sfx = new Rectangle(),
			vibration = new Rectangle();
	
	private final Vector3 touchPoint;
	public SettingsScreen(Game game) {
		super(game,ActionResolver.SCREEN_NAME.Settings);
		touchPoint = new Vector3();
		final int x = 450;
		final int width = 175,height = 90;
		music.set(x, 275, width,height);
		sfx.set(x, 175, width,height);	
		vibration.set(x, 75, width,height);
	}

	@Override
	public void update(float deltaTime) {
		if(Gdx.input.justTouched()){
			// Converts the touch from screen coordinates to world coordinates so it can be
			// compared with the rectangles, which are laid out in camera space.
			cam.unproject(touchPoint.set(Gdx.input.getX(),Gdx.input.getY(),0));
			if(music.contains(touchPoint.x,touchPoint.y)){
				Settings.getInstance().setMusic(!Settings.getInstance().isMusic());
			}else if(sfx.contains(touchPoint.x,touchPoint.y)){
				Settings.getInstance().setSound(!Settings.getInstance().isSound());
			}
			// This is a separate if rather than an else-if. Because the rectangles do not overlap,
			// one touch still flips at most one setting.
			if(vibration.contains(touchPoint.x,touchPoint.y)){
				Settings.getInstance().setVibration(!Settings.getInstance().isVibration());
			}
		}
	}
	
	@Override
	public void draw(float deltaTime) {
		GL10 gl = Gdx.graphics.getGL10();
		gl.glClearColor(0,0, 0, 1.0f);
		gl.glClear(GL10.GL_COLOR_BUFFER_BIT);
		batch.begin();
		LoadingScreen.bg.draw(batch);
		Assets.over_base.draw(batch);
		Assets.settings_all.draw(batch);
		Assets.settings_title.draw(batch);
		
		if(Settings.getInstance().isMusic()){
			// The on sprite sits 50 units in from the row's left edge and the off sprite 45 units
			// in. The music row is raised by 20 and the other two rows by 30.
			batch.draw(Assets.settings_onButton, music.x + 50, music.y +20);
		}else {
			batch.draw(Assets.settings_offButton, music.x + 45, music.y + 20);
		}
		if(Settings.getInstance().isSound()){
			batch.draw(Assets.settings_onButton, sfx.x + 50, sfx.y +30);
		}else{
		  batch.draw(Assets.settings_offButton, sfx.x + 45, sfx.y + 30);
		}
		if(Settings.getInstance().isVibration()){
			batch.draw(Assets.settings_onButton, vibration.x + 50, vibration.y +30);
		}else{
		  batch.draw(Assets.settings_offButton, vibration.x + 45, vibration.y + 30);
		}
		
		batch.end();
	}

	@Override
	public void dispose() {
		
	}

}
