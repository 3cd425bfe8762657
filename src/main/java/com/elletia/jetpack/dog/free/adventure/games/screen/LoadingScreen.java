/*
 * Shows a loading animation while queuing the game's atlases, font and sound files in an
 * AssetManager, then hands the loaded assets on and opens the main menu. The constructor loads the
 * few loading-screen images directly so they can be drawn at once, then queues everything else.
 * Each frame, update advances the manager's loading and the animation clock, while draw paints the
 * background, the current loading-text frame and the title. When every queued file is done, Assets
 * and Sounds read from the manager before MainMenu is created.
 */
package com.elletia.jetpack.dog.free.adventure.games.screen;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.GL10;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.elletia.jetpack.dog.free.adventure.games.ActionResolver;
import com.elletia.jetpack.dog.free.adventure.games.Assets;
import com.elletia.jetpack.dog.free.adventure.games.JetPig;
import com.elletia.jetpack.dog.free.adventure.games.Sounds;
import com.elletia.jetpack.dog.free.adventure.games.Utils.GenericAnimation;
import com.elletia.jetpack.dog.free.adventure.games.tools.Game;

public class LoadingScreen extends Screen{
	private Sprite title;
	private TextureAtlas pack;
	public static Sprite bg;
	private GenericAnimation<Sprite> loadingAnim;
	/**
	 * Seconds since this screen started, summed in update and used by draw to pick the
	 * loading-text frame.
	 */
	private float stateTime=0F;
	private AssetManager assetManager;
	
	public LoadingScreen(Game game) {
		super(game,ActionResolver.SCREEN_NAME.LOADING);
		// The loading art is read synchronously here, while the queued files only load later,
		// across calls to update.
		initLoadingAssets();
		initAssetManger();
	}
	private void initLoadingAssets(){
		String folder;
		// Arabic-language devices read images and the font from dataAr, all others from data; the
		// Sfx paths below are the same for every language.
		if(JetPig.deviceLang.equals("ar")){folder="dataAr";}else{folder="data";}
		
		// The 800x480 region matches the camera size set in Screen, so the background fills the
		// view.
		bg=new Sprite(new Texture(Gdx.files.internal(folder+"/Jpeg/loadingBase.jpg")),0,0,800,480);
		pack=new TextureAtlas(Gdx.files.internal(folder+"/PackedLoading/pack"));
		Sprite[] sprite={
				pack.createSprite("loadingText",0),
				pack.createSprite("loadingText",1),
				pack.createSprite("loadingText",2),
				pack.createSprite("loadingText",3)
		};
		title=pack.createSprite("title");
		loadingAnim=new GenericAnimation<Sprite>(0.3f,sprite);
	}
	private void initAssetManger(){
		String folder;
		if(JetPig.deviceLang.equals("ar")){folder="dataAr";}else{folder="data";}
		
		// load only queues each file; nothing is read until update calls assetManager.update().
		assetManager=new AssetManager();
		assetManager.load(folder+"/PackedImages/pack",TextureAtlas.class);
		assetManager.load(folder+"/packedGoldenObjects/pack",TextureAtlas.class);
		assetManager.load(folder+"/PackedMenu/pack",TextureAtlas.class);
		assetManager.load(folder+"/PackedOver/pack",TextureAtlas.class);
		assetManager.load(folder+"/Packedstore/pack",TextureAtlas.class);
		assetManager.load(folder+"/PackedSettings/pack",TextureAtlas.class);
		assetManager.load(folder+"/PackedAchievement/pack",TextureAtlas.class);
		assetManager.load(folder+"/defaultPig.txt",TextureAtlas.class);
		assetManager.load(folder+"/PackedRefinedImages/pack",TextureAtlas.class);
		assetManager.load(folder+"/font2.fnt",BitmapFont.class);
		assetManager.load("Sfx/gameplay1.ogg",Music.class);
		assetManager.load("Sfx/Bike/bike1.ogg",Music.class);
		assetManager.load("Sfx/wood Horse/woodhourse1.ogg",Music.class);
		assetManager.load("Sfx/superpig.ogg",Music.class);
		assetManager.load("Sfx/Ape.ogg",Sound.class);
		assetManager.load("Sfx/box.ogg",Sound.class);
		assetManager.load("Sfx/flying knife/knifeswing.ogg",Music.class);
		assetManager.load("Sfx/flying knife/knifedodge.ogg",Sound.class);
		assetManager.load("Sfx/flying knife/knifehit.ogg",Sound.class);
		assetManager.load("Sfx/rocket.ogg",Music.class);
		assetManager.load("Sfx/bird2.ogg",Sound.class);
		assetManager.load("Sfx/blast.ogg",Sound.class);
		assetManager.load("Sfx/axe/axe1.ogg",Sound.class);
		assetManager.load("Sfx/flying knife/flyingknife1.ogg",Sound.class);
		assetManager.load("Sfx/slicer/slicer1.ogg",Sound.class);
		assetManager.load("Sfx/Electric Obstacle/electric_obstalce1.ogg",Sound.class);
		assetManager.load("Sfx/static lesar/staticlesar1.ogg",Sound.class);
		assetManager.load("Sfx/Coins/coin_1.ogg",Sound.class);
		assetManager.load("Sfx/emp.ogg",Sound.class);
	}
	@Override
	public void update(float deltaTime) {
		stateTime+=deltaTime;
		
		// assetManager.update() loads part of the queue per call and returns true once every
		// queued file is ready; until then only the loading animation is drawn.
		if(assetManager.update()){
			// Assets and Sounds must take their resources before MainMenu is built, since its
			// constructor already positions Assets sprites.
			Assets.load(assetManager);
			Sounds.load(assetManager);
			game.setScreen(new MainMenu(game));
		}
	}

	@Override
	public void draw(float deltaTime) {
		GL10 gl=Gdx.graphics.getGL10();
		gl.glClearColor(0, 0, 0, 1);
		gl.glClear(GL10.GL_COLOR_BUFFER_BIT);
		
		batch.begin();
		bg.draw(batch);
		loadingAnim.getKeyFrame(stateTime,0).draw(batch);
		title.draw(batch);
		batch.end();
	}

	/**
	 * Releases the loading atlas; bg must stay alive because MainMenu keeps drawing it.
	 */
	@Override
	public void dispose() {
		pack.dispose();
	}

}
