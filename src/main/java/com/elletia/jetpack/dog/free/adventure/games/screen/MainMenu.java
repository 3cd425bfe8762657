/*
 * Runs the main menu: the animated pig, a sliding set of buttons with arrows to move it, a store
 * counter badge and a popup for the missions button. update advances tweens and the clock, places
 * the arrows from the play button's x, and routes touches either to the popup or to the buttons,
 * which call back into onPressed. Pressing play, store or settings slides the buttons, stops hit
 * checks and flies the still pig up and left; once it passes y 300 the chosen screen opens. draw
 * uses the shared Assets sprites and the static loading background.
 */
package com.elletia.jetpack.dog.free.adventure.games.screen;

import aurelienribon.tweenengine.Timeline;
import aurelienribon.tweenengine.Tween;
import aurelienribon.tweenengine.TweenManager;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.GL10;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.math.Vector3;
import com.elletia.jetpack.dog.free.adventure.games.ActionResolver;
import com.elletia.jetpack.dog.free.adventure.games.Assets;
import com.elletia.jetpack.dog.free.adventure.games.Preference.Settings;
import com.elletia.jetpack.dog.free.adventure.games.screen.Button.ButtonCallback;
import com.elletia.jetpack.dog.free.adventure.games.screen.Button.CustomButtomCallBack;
import com.elletia.jetpack.dog.free.adventure.games.tools.Game;

public class MainMenu extends Screen implements ButtonCallback{
	static boolean canShowInter=true;
	private float stateTime;
	/**
	 * Button x for the starting layout; the left arrow slides the buttons to 0 and the right arrow
	 * back here.
	 */
	private final float MAXRIGHT=300;
	private float alpha=0f;
	private Vector3 point=new Vector3();
	private TweenManager tweenManager;
	private Sprite keyFrame;
	private CustomButtomCallBack btn;
	/**
	 * True while the menu accepts touches; false after play, store or settings, which also
	 * switches draw to the flying still pig.
	 */
	private boolean canCheckhits;
	public Game game;
	private ButtonType currentBtn;
	/**
	 * Read once from Settings here and drawn as the store badge number.
	 */
	private int storeUnlocked=0;
	private PopUp popup;
	
	
	public MainMenu(Game game){
		super(game, ActionResolver.SCREEN_NAME.MainMenu);
		this.tweenManager=game.tweenManager;
		keyFrame=Assets.menu_pigAnim.getKeyFrame(stateTime,0);
		Assets.rightArrow.setPosition(450, 200);
		btn=new CustomButtomCallBack(cam,this);
		canCheckhits=true;
		this.game=game;
		Assets.menu_pigStill.setPosition(0, 0);
		currentBtn=null;

		popup=new PopUp(Assets.popupOk, Assets.popupBase, Assets.font2, 20);
		popup.setMessage("COMING SOON !!!!!!!!");
		// All buttons start at MAXRIGHT, so the first update shows the left arrow and parks the
		// right arrow at x 900.
		Assets.menu_buttonPopup.setPosition(MAXRIGHT, 0);
		Assets.menu_missionBtn.setPosition(MAXRIGHT, 0);
		Assets.menu_playBtn.setPosition(MAXRIGHT, 0);
		Assets.menu_settingsBtn.setPosition(MAXRIGHT, 0);
		Assets.menu_storeBtn.setPosition(MAXRIGHT, 0);
		storeUnlocked=Settings.getInstance().getStoreUpdate();
		
		// show the interstitial only once per run
		if(game.actionResolver!=null){
			if(canShowInter){
				game.actionResolver.showStartAppInter(false);
				canShowInter=false;
			}
		}
	}
	

	@Override
	public void update(float deltaTime) {
		tweenManager.update(deltaTime);
		stateTime+=deltaTime;
		// Repeats every 2 s: fades in over the first second and stays at 1 for the second.
		alpha=Math.min(stateTime%2,1);
		keyFrame=Assets.menu_pigAnim.getKeyFrame(stateTime,0);
		// Tweens were updated above, so these fixed positions override the arrow tween each frame;
		// x 900 is past the 800-wide view.
		if(Assets.menu_playBtn.getX()>MAXRIGHT-10){
			Assets.leftArrow.setPosition(730, 200);
			Assets.rightArrow.setPosition(900, 200);
			
		}else{
			Assets.leftArrow.setPosition(900, 200);
		}
		if(canCheckhits){
			// While the popup is shown only its OK area reacts, so menu buttons cannot be pressed
			// behind it.
			if(popup.canRender){
				if(Gdx.input.justTouched()){
					cam.unproject(point.set(Gdx.input.getX(),Gdx.input.getY(),0));
					popup.checkHit(point);
				}
			}else{
				// The else-if chain stops at the first button that reports a press, so at most one
				// callback fires per frame.
				if(btn.updateCallBack(Assets.leftArrow,ButtonType.leftArrow)){}
				else if(btn.updateCallBack(Assets.rightArrow,ButtonType.rightArrow)){}
				else if(btn.updateCallBack(Assets.menu_playBtn,ButtonType.play)){}
				else if(btn.updateCallBack(Assets.menu_settingsBtn, ButtonType.settings)){}
				else if(btn.updateCallBack(Assets.menu_storeBtn, ButtonType.store)){}
				else if(btn.updateCallBack(Assets.menu_missionBtn, ButtonType.missions)){}
			}
		}else{
			// Moves 500 units per second on each axis; from y 0 at 60 frames per second it gains
			// about 8.3 per frame and passes 300 after roughly 36 frames.
			Assets.menu_pigStill.setPosition(Assets.menu_pigStill.getX()-(500*deltaTime),Assets.menu_pigStill.getY()+(500*deltaTime));
		}
		// switch screens once the pig has flown off the top
		if(currentBtn!=null){
			// currentBtn is set only for play, store or settings, so missions and the arrows never
			// reach this switch.
			if(Assets.menu_pigStill.getY()>300){
				switch(currentBtn){
				case play:
					game.setGameScreen();
					break;
				case store:
					game.setScreen(new Store(game));
					break;
				case settings:
					game.setScreen(new SettingsScreen(game));
					break;
				default:
					break;
				}
			}
		}
	}

	@Override
	public void draw(float deltaTime) {
		GL10 gl=Gdx.graphics.getGL10();
		gl.glClearColor(0, 0, 0, 1);
		gl.glClear(GL10.GL_COLOR_BUFFER_BIT);
		
		batch.begin();
		LoadingScreen.bg.draw(batch);
		Assets.menu_axe.draw(batch);
		Assets.menu_knife.draw(batch);
		Assets.menu_slicer.draw(batch);
		if(canCheckhits){
			keyFrame.draw(batch);
		}else{
			Assets.menu_pigStill.draw(batch);
		}
		Assets.menu_title.draw(batch);
		
		Assets.menu_buttonPopup.draw(batch);
		Assets.menu_missionBtn.draw(batch);
		Assets.menu_playBtn.draw(batch);
		Assets.menu_settingsBtn.draw(batch);
		Assets.menu_storeBtn.draw(batch);
		// Only the left arrow gets the blinking alpha, set before its draw call below.
		Assets.leftArrow.setColor(1,1,1,alpha);
		
		Assets.rightArrow.draw(batch);
		Assets.leftArrow.draw(batch);
		// Popup text is drawn in black, then the font is reset to white for the badge number.
		Assets.font2.setColor(Color.BLACK);
		popup.render(batch);
		Assets.font2.setColor(1,1,1,1);
		// Offsetting from the store button makes the badge slide with it: with the button at 300
		// the badge is at 1065, off the view; at 0 it sits at 765.
		float xPos=Assets.menu_storeBtn.getX()+765;
		float yPos=245;
		batch.draw(Assets.storeNumBack,xPos,yPos-23f);
		Assets.font2.draw(batch,storeUnlocked+"",5+xPos,yPos);
		batch.end();
	}

	/**
	 * All five buttons and the right arrow move together in 0.1 s; the arrow keeps its 450 offset
	 * from xPos, though update repositions it each frame.
	 */
	private void startTween(float xPos){
		float duration=.1f;
		Timeline.createSequence().beginParallel()
		.push(Tween.to(Assets.menu_buttonPopup, 1, duration).target(xPos, 0))
		.push(Tween.to(Assets.menu_playBtn, 1, duration).target(xPos, 0))
		.push(Tween.to(Assets.menu_settingsBtn, 1, duration).target(xPos, 0))
		.push(Tween.to(Assets.menu_storeBtn, 1, duration).target(xPos, 0))
		.push(Tween.to(Assets.menu_missionBtn, 1, duration).target(xPos, 0))
		.push(Tween.to(Assets.rightArrow, 1, duration).target(450+xPos, 200))
		.end().start(tweenManager);
	}
	
	@Override
	public void dispose() {}

	@Override
	public void onPressed(ButtonType buttonType) {
		switch(buttonType){
		case play:
			startTween(MAXRIGHT);
			currentBtn=ButtonType.play;
			canCheckhits=false;
			break;
		case store:
			startTween(MAXRIGHT);
			currentBtn=ButtonType.store;
			canCheckhits=false;
			break;
		case settings:
			startTween(MAXRIGHT);
			currentBtn=ButtonType.settings;
			canCheckhits=false;
			break;
		case missions:
			// Only opens the popup; its OK button hides it again through checkHit.
			popup.canRender=true;
			break;
		case leftArrow:
			startTween(0);
			break;
		case rightArrow:
			canCheckhits=true;
			startTween(MAXRIGHT);
			break;
		default:
			break;
		}
	}
	
}
