/*
 * Runs the in-game shop with three tabs (jetpacks, props and utilities), each backed by a
 * BaseStoreAnimation handler that tracks the item currently shown. Each update routes touches
 * either to the open popup or to the shared button callback, which reports presses through
 * onPressed; then only the active tab's handler is updated. Item prices live in each handler,
 * while ownership, upgrade levels, equipped items and coins are read from and written to the
 * Settings singleton. Running short of coins opens the popup, and while it is open the shop
 * buttons receive no touches.
 */
package com.elletia.jetpack.dog.free.adventure.games.screen;

import aurelienribon.tweenengine.TweenManager;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.GL10;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.Vector3;
import com.elletia.jetpack.dog.free.adventure.games.ActionResolver;
import com.elletia.jetpack.dog.free.adventure.games.Assets;
import com.elletia.jetpack.dog.free.adventure.games.Preference.Settings;
import com.elletia.jetpack.dog.free.adventure.games.screen.Button.ButtonCallback;
import com.elletia.jetpack.dog.free.adventure.games.screen.Button.CustomButtomCallBack;
import com.elletia.jetpack.dog.free.adventure.games.screen.storeutility.BaseStoreAnimation;
import com.elletia.jetpack.dog.free.adventure.games.tools.Game;

public class Store extends Screen implements ButtonCallback {
	/**
	 * Grows by 15 per second and selects the animation frame of the active tab icon in draw.
	 */
	private float stateTime = 0;
	private TweenManager tweenManager;
	private CustomButtomCallBack btn;
	private JetPackHandler jetPack;
	private PropsHandler props;
	private UtilityHandler utility;
	/**
	 * A single popup with a fixed message. Handlers show it by setting canRender when a purchase
	 * costs more than the coins held.
	 */
	private PopUp popup;
	private Vector3 touchPoint;
	
	
	private STATE state;
	
	/**
	 * All three handlers start at item index 0. The jetpack tab is active first, and its
	 * setArrowVisibility is called here just as a tab switch does in onPressed.
	 */
	public Store(Game game) {
		super(game,ActionResolver.SCREEN_NAME.STORE);
		tweenManager = game.tweenManager;
		btn = new CustomButtomCallBack(cam, Store.this);
		
		jetPack = new  JetPackHandler(tweenManager,Assets.storeJetpack,0);
		props = new PropsHandler(tweenManager,Assets.storeProps,0);
		utility = new UtilityHandler(tweenManager,Assets.storeUtility,0);
		
		popup = new PopUp(Assets.popupOk, Assets.popupBase, Assets.font2,50);
		popup.setMessage("You donot have enough money");
		touchPoint = new Vector3();
		state = STATE.jetpack;
		jetPack.setArrowVisibility();
	}

	@Override
	public void update(float deltaTime) {
		stateTime += 15 * deltaTime;
		tweenManager.update(deltaTime);
		// While the popup is visible, a new touch goes only to popup.checkHit, so store buttons
		// cannot be pressed behind it.
		if(popup.canRender){
			if(Gdx.input.justTouched()){
				cam.unproject(touchPoint.set(Gdx.input.getX(),Gdx.input.getY(),0));
				popup.checkHit(touchPoint);
				
			}
		}else{
			// The empty else-if chain stops at the first updateCallBack that returns true, so the
			// later buttons are not checked in that frame. The buy button is hit-tested with the
			// equippedBtn sprite, whatever label is drawn.
			if (btn.updateCallBack(Assets.store_leftArrow,
					ButtonCallback.ButtonType.leftArrow)) {
			} else if (btn.updateCallBack(Assets.store_rightArrow,
					ButtonCallback.ButtonType.rightArrow)) {
			} else if (btn.updateCallBack(Assets.store_backButton,
					ButtonCallback.ButtonType.back)) {
			} else if (btn.updateCallBack(Assets.store_playButton,
					ButtonCallback.ButtonType.play)) {
			} else if (btn.updateCallBack(Assets.store_jetpack[0],
					ButtonCallback.ButtonType.jetpack)) {
			} else if (btn.updateCallBack(Assets.store_props[0],
					ButtonCallback.ButtonType.props)) {
			} else if (btn.updateCallBack(Assets.store_utilities[0],
					ButtonCallback.ButtonType.utilities)) {
			} else if (btn.updateCallBack(Assets.equippedBtn,
					ButtonCallback.ButtonType.buy)) {
			}
		}
		// Only the visible tab's handler is updated. This recomputes BUY, EQUIP or EQUIPPED for
		// props and jetpacks, while the utility update does nothing.
		switch(state){
		case jetpack:jetPack.update(deltaTime);
						 break;
		case utility: utility.update(deltaTime);
						  break;
		case props : props.update(deltaTime);
							break;
		default: break;
		}
		
	}

	@Override
	public void draw(float deltaTime) {
		GL10 gl = Gdx.graphics.getGL10();
		gl.glClearColor(0,0, 0, 1.0f);
		gl.glClear(GL10.GL_COLOR_BUFFER_BIT);
		batch.begin();
		LoadingScreen.bg.draw(batch);
		Assets.spark.draw(batch);
		Assets.store_popup.draw(batch);
		Assets.store_popup_up.draw(batch);
		Assets.store_leftArrow.draw(batch);
		Assets.store_rightArrow.draw(batch);
		Assets.store_backButton.draw(batch);
		Assets.store_playButton.draw(batch);
		Assets.store_title.draw(batch);
		Assets.store_pig.draw(batch);
		
		// Alternates between 0 and 1 each time stateTime passes a whole number, about 15 times a
		// second. For example, a stateTime of 3.4 gives 3.4 % 2 = 1.4, which becomes frame 1.
		final int animation = (int) (stateTime % 2);
		
		// The selected tab's icon animates and the other two stay on frame 0. Only the active
		// handler renders its items.
		switch(state){
		case jetpack:
					Assets.store_jetpack[animation].draw(batch);
					
					Assets.store_props[0].draw(batch);
					Assets.store_utilities[0].draw(batch);
					jetPack.render(batch);
					break;
		case utility:
					Assets.store_utilities[animation].draw(batch);
					Assets.store_jetpack[0].draw(batch);
					Assets.store_props[0].draw(batch);
					utility.render(batch);
					break;
		case props:
					Assets.store_props[animation].draw(batch);
					
					
					Assets.store_jetpack[0].draw(batch);
					Assets.store_utilities[0].draw(batch);
					props.render(batch);
					break;
		default: break;
		}
		Assets.font2.draw(batch, "Coins : " + Settings.getInstance().getCoins(), 400,370);
		popup.render(batch);
		batch.end();
	}

	@Override
	public void dispose() {

	}

	@Override
	public void onPressed(ButtonCallback.ButtonType buttonType) {
		switch (buttonType) {
		case play:
			game.setGameScreen();
			break;
		case leftArrow:
			switch(state){
			case jetpack:
							jetPack.animate(false);
							break;
			case utility: 
							utility.animate(false);
							break;
			case props:
							props.animate(false);
							break;
			default: break;
						
			}
			break;
		case rightArrow:
			switch(state){
			case jetpack:
							jetPack.animate(true);
							break;
			case utility:
							utility.animate(true);
							break;
			case props:
							props.animate(true);
							break;
			default: break;
			}
			break;
		case jetpack :
			state = STATE.jetpack;
			jetPack.setArrowVisibility();
			break;
		case props : state = STATE.props;
					 props.setArrowVisibility();
					 break;
		case utilities:
					state = STATE.utility;
					utility.setArrowVisibility();
					break;
		case back: game.setScreen(new MainMenu(game)); 
					break;
		// Buy, equip and unequip all arrive as this one button type. The active handler's
		// onBuyClicked decides which action applies from its own state.
		case buy:
			switch(state){
			case jetpack:
				jetPack.onBuyClicked();
				break;
			case utility:
				utility.onBuyClicked();
				break;
			case props:
				props.onBuyClicked();
				break;
			default: break;
			}
			break;
		default:
			break;
		}
	}

	private class UtilityHandler extends BaseStoreAnimation {


		/**
		 * Indexed by the item's current upgrade level: level 0 costs 500, 1 costs 2500 and 2 costs
		 * 5000. Level 3 is the maximum and has no price.
		 */
		private final int cost[] = { 500, 2500, 5000 };

		public UtilityHandler(TweenManager tweenManager, Sprite[] sprite,
					int currentIndex) {
			super(cam, tweenManager, sprite, currentIndex);
			
		}

		public void update(float deltaTime) {
			
			
		}
		@Override
		public void renderRest(SpriteBatch batch) {
			Assets.upgradeInActive.draw(batch);
			// The price, coin icon and buy button are hidden once the item reaches level 3.
			if(Settings.getInstance().getUtilities(currentIndex) != 3){
				Assets.font2.draw(batch, "" + cost[Settings.getInstance().getUtilities(currentIndex)], sprite[currentIndex].getX() + 380, 140);
				batch.draw(Assets.coinAnim.getKeyFrame(1,0),sprite[currentIndex].getX() + 340, 115);
				Assets.buyBtn.draw(batch);
			}
			
			 // Lights one upgradeActive marker per level bought, so level 2 draws markers 0 and 1.
			 for(int i = 0 ; i < Settings.getInstance().getUtilities(currentIndex) ;i++){
					Assets.upgradeActive[i].draw(batch);
			 }
			}

		@Override
		public void onBuyClicked() {
			if(Settings.getInstance().getUtilities(currentIndex) < 3){
				if(Settings.getInstance().getCoins()  >= cost[Settings.getInstance().getUtilities(currentIndex)] ){
					String s = "" + (Settings.getInstance().getUtilities(currentIndex) + 1);
					// The cost is read while the stored level is still the old one, so the
					// deduction must come before setUtilities. Settings stores the level as a
					// character: level 1 becomes the string "2", and its first character '2' is
					// saved.
					Settings.getInstance().setCoins(Settings.getInstance().getCoins()  - cost[Settings.getInstance().getUtilities(currentIndex)]);
					Settings.getInstance().setUtilities(s.charAt(0),currentIndex);
				}else{
					popup.canRender = true;
				}
			}
		}

	}

	private class PropsHandler extends BaseStoreAnimation {
		public BUY_STATE state;
		/**
		 * Indexed directly by item position, since each prop is bought once rather than upgraded.
		 */
		private final int cost[] = { 3000, 4000, 5000,10000 };

		public PropsHandler(TweenManager tweenManager, Sprite[] sprite,
					int currentIndex) {
			super(cam, tweenManager, sprite, currentIndex);
			
		}

		/**
		 * Derives the button state each frame from Settings: owned and equipped gives EQUIPPED,
		 * owned only gives EQUIP, and anything else gives BUY.
		 */
		public void update(float deltaTime) {
			if(Settings.getInstance().getProp(currentIndex) == 1){
				if(Settings.getInstance().getCurrentProp() == currentIndex){
					state = BUY_STATE.EQUIPPED;
				}else{
					state = BUY_STATE.EQUIP;
				}
			}else{
				state = BUY_STATE.BUY;
			}
			
		}

		@Override
		public void renderRest(SpriteBatch batch) {
			switch(state){
			case BUY :
					Assets.font2.draw(batch, "" + cost[currentIndex], sprite[currentIndex].getX() + 380, 140);
					batch.draw(Assets.coinAnim.getKeyFrame(1,0),sprite[currentIndex].getX() + 340, 115);
					Assets.buyBtn.draw(batch);
					break;
			case  EQUIP:
							Assets.equipBtn.draw(batch);
							break;
				case EQUIPPED: 
					Assets.equippedBtn.draw(batch);
					break;
			}
				
			}

		@Override
		public void onBuyClicked() {
			// BUY spends coins and marks the prop owned with '1'. EQUIP makes this prop current.
			// EQUIPPED clears the selection by setting it to -1, so pressing the button again
			// unequips the prop.
			switch(state){
			case BUY :
				if(Settings.getInstance().getCoins()  >= cost[currentIndex] ){
					Settings.getInstance().setCoins(Settings.getInstance().getCoins()  - cost[currentIndex]);
					Settings.getInstance().setProps('1',currentIndex);
				}else{
					popup.canRender = true;
				}
				break;
			case EQUIP :
				Settings.getInstance().setCurrentProp(currentIndex);
				break;
			case EQUIPPED:
							Settings.getInstance().setCurrentProp(-1);
							break;
			}
		}

		
	}

	private class JetPackHandler extends BaseStoreAnimation {
		/**
		 * Index 0 is priced at 0. Both renderRest and onBuyClicked skip buying for index 0, so
		 * that jetpack never shows a price or buy button.
		 */
		private final int cost[] = { 0, 5000, 7500, 10000 };
		
		public BUY_STATE state;
		public JetPackHandler(TweenManager tweenManager, Sprite[] sprite,
				int currentIndex) {
			super(cam, tweenManager, sprite, currentIndex);
			// Starts as BUY until the first update reads the real ownership from Settings.
			state = BUY_STATE.BUY;
		}

		public void update(float deltaTime) {
			if(Settings.getInstance().getJetpacks(currentIndex) == 1){
				if(Settings.getInstance().getCurrentJetPack() == currentIndex){
					state = BUY_STATE.EQUIPPED;
				}else{
					state = BUY_STATE.EQUIP;
				}
			}else{
				state = BUY_STATE.BUY;
			}
			
		}

	

		@Override
		public void renderRest(SpriteBatch batch) {
			switch(state){
			case BUY:
						
							if (currentIndex != 0) {
								Assets.font2.draw(batch, "" + cost[currentIndex],
										sprite[currentIndex].getX() + 380, 140);
								batch.draw(Assets.coinAnim.getKeyFrame(1, 0),
										sprite[currentIndex].getX() + 340, 115);
								Assets.buyBtn.draw(batch);
							}
							break;
			case EQUIP: Assets.equipBtn.draw(batch);
								break;
			case EQUIPPED: Assets.equippedBtn.draw(batch);
									break;
			}
		}

		@Override
		public void onBuyClicked() {
			switch(state){
			case BUY :
				// Index 0 is never bought here: in the BUY state a press on it changes nothing.
				if (currentIndex != 0) {
					if(Settings.getInstance().getCoins()  >= cost[currentIndex] ){
						Settings.getInstance().setCoins(Settings.getInstance().getCoins()  - cost[currentIndex]);
						Settings.getInstance().setJetpacks('1',currentIndex);
					}else{
						popup.canRender = true;
					}
				}
				break;
			case EQUIP :
				Settings.getInstance().setCurrentJetPack(currentIndex);
				break;
			case EQUIPPED:
							// Pressing an equipped jetpack clears the current jetpack to -1
							// instead of keeping it selected.
							Settings.getInstance().setCurrentJetPack(-1);
							break;
			}
		}

	}

	/**
	 * Button states shared by the prop and jetpack handlers. Each handler's update recomputes its
	 * state from Settings every frame.
	 */
	private enum BUY_STATE{
		BUY,
		EQUIP,
		EQUIPPED,
	}
	
	/**
	 * Selects which tab is shown, which handler is updated, and where arrow and buy presses are
	 * sent.
	 */
	private enum STATE {
		jetpack , utility , props
	}
}
