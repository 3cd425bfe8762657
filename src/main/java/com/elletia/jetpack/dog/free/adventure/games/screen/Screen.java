/*
 * Base for screens: each builds an 800x480 camera centered at 400,240 and sets the Game's shared
 * SpriteBatch to it, so every screen draws in 0 to 800 by 0 to 480 units. Subclasses supply
 * update, draw and dispose; pause and resume do nothing unless overridden.
 */
package com.elletia.jetpack.dog.free.adventure.games.screen;

import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.elletia.jetpack.dog.free.adventure.games.ActionResolver;
import com.elletia.jetpack.dog.free.adventure.games.tools.Game;

public abstract class Screen {
	protected Game game;
	protected OrthographicCamera cam;
	protected SpriteBatch batch;
	
	public Screen(Game game,ActionResolver.SCREEN_NAME screen){
		this.game=game;
		cam=new OrthographicCamera(800,480);
		cam.position.set(800/2F, 480/2F, 0);
		cam.update();
		batch=game.batch;
		batch.setProjectionMatrix(cam.combined);
	}
	
	public abstract void update(float deltaTime);
	public abstract void draw(float deltaTime);
	public abstract void dispose();

	public void pause(){
		
	}
	
	public void resume(){
		
	}
}
