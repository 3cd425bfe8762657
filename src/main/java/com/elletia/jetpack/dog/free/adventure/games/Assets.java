/*
 * Pulls the game's atlases and bitmap font out of an AssetManager that has already loaded them,
 * and hands out their pieces through static fields that screens and heroes read directly. load is
 * the single entry point: it picks the language folder, then goes through the atlases in turn,
 * building sprites, region arrays and frame animations with the four small helpers at the end.
 * Every field stays null until load has run, and load must come after the manager has finished
 * loading every file it names, since get on an unloaded file throws.
 */
package com.elletia.jetpack.dog.free.adventure.games;

import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.elletia.jetpack.dog.free.adventure.games.Utils.CustomAnimation;
import com.elletia.jetpack.dog.free.adventure.games.Utils.GenericAnimation;

/**
 * The game's images and font, taken from the atlases LoadingScreen queues. Screen sprites come
 * placed: a region's offset puts it where it shows in the 800x480 view (panel buttons relative to
 * their panel's corner).
 */
public class Assets {
	// menu
	public static Sprite menu_title, menu_axe, menu_knife, menu_slicer, menu_pigStill, menu_buttonPopup,
			menu_playBtn, menu_storeBtn, menu_settingsBtn, menu_missionBtn, leftArrow, rightArrow, popupBase;
	public static TextureAtlas.AtlasSprite popupOk;
	public static TextureRegion storeNumBack;
	/**
	 * Built with GenericAnimation over Sprite frames, unlike the CustomAnimation fields below, and
	 * stepped at 0.15 per frame.
	 */
	public static GenericAnimation<Sprite> menu_pigAnim;
	// game over
	public static Sprite over_base, over_baseUp, over_roll, over_menu, over_restart, overStore, over_personalActive,
			over_personalInActive, over_friendsActive, over_globaActive, fb_login, fb_invite, distanceBtn;
	public static TextureRegion fbChallenge, fbBragInactive, fbBragActive, fbSeperator, fbDefaultImage;
	// settings
	public static Sprite settings_all, settings_title;
	public static TextureRegion settings_onButton, settings_offButton;
	// store and achievements
	public static Sprite spark, store_popup, store_popup_up, store_title, store_pig, store_leftArrow, store_rightArrow,
			store_backButton, store_playButton, buyBtn, equipBtn, equippedBtn, upgradeInActive;
	/**
	 * Each array holds every region of one name from the store atlas, sorted by atlas index, so
	 * array order follows the index numbers the regions were packed with.
	 */
	public static Sprite[] store_jetpack, store_props, store_utilities, storeJetpack, storeProps, storeUtility,
			upgradeActive;
	public static Sprite item_popup, item_popup_up, item_title, item_pig, item_backBtn;
	// game
	public static Sprite bloodSplash;
	public static Sprite[] particle;
	public static TextureRegion forestParallex, forestParallexAbove, transparentBlack, attachmentEffect,
			attachmenteffectPig, goldenBird, closedBeak, goldenBucket, goldenHorseWheel;
	/**
	 * Plain region arrays from findRegions, not sprites, so they carry no position or size of
	 * their own.
	 */
	public static TextureRegion[] transitionScreen, transitionText;
	public static CustomAnimation coinAnim, pigDead, pigElectricDeath, pigFly, pigRun, puffAnim, empAnim, metalBirdSpark,
			beakOpenAnim, goldenBirdWings, goldenHorseMoving, goldenHorseJump, teleportationAnimIn,
			teleportationAnimOut, speedPigAnim;
	// rides, hazards, pickups and the floor
	public static TextureRegion bike, gravityApe, metalBird, woodenHorse, rocket, superPig, goldenBike, goldenApe;
	public static TextureRegion axe, knife, chainsaw, electricField, laserBeam, laserFence, barrel, sciFiBomb,
			slicer, spikey;
	public static TextureRegion attachmentBox, utilityBox, rope, ground;
	public static BitmapFont font2;

	/**
	 * Reads every field from the manager. Running it again replaces each sprite field with a new
	 * Sprite from the same atlas, so any size or position set elsewhere on the old objects is
	 * lost.
	 */
	public static void load(AssetManager manager) {
		// JetPig.deviceLang must already be set, as DesktopLauncher does before creating the game,
		// because equals is called on it. With "ar" every path below starts with dataAr, giving
		// "dataAr/PackedMenu/pack"; any other value gives "data/PackedMenu/pack".
		String folder = JetPig.deviceLang.equals("ar") ? "dataAr" : "data";
		TextureAtlas menu = atlas(manager, folder + "/PackedMenu/pack");
		menu_title = menu.createSprite("menu_title");
		menu_axe = menu.createSprite("menu_axe");
		menu_knife = menu.createSprite("menu_knife");
		menu_slicer = menu.createSprite("menu_slicer");
		menu_pigStill = menu.createSprite("menu_pigStill");
		menu_buttonPopup = menu.createSprite("menu_buttonPopup");
		menu_playBtn = menu.createSprite("menu_playBtn");
		menu_storeBtn = menu.createSprite("menu_storeBtn");
		menu_settingsBtn = menu.createSprite("menu_settingsBtn");
		menu_missionBtn = menu.createSprite("menu_missionBtn");
		leftArrow = menu.createSprite("leftArrow");
		rightArrow = menu.createSprite("rightArrow");
		popupBase = menu.createSprite("popupBase");
		popupOk = (TextureAtlas.AtlasSprite) menu.createSprite("popupOk");
		storeNumBack = menu.findRegion("storeNumBack");
		menu_pigAnim = new GenericAnimation<Sprite>(0.15f, sprites(menu, "menu_pigAnim"));

		TextureAtlas over = atlas(manager, folder + "/PackedOver/pack");
		over_base = over.createSprite("over_base");
		over_baseUp = over.createSprite("over_baseUp");
		over_roll = over.createSprite("over_roll");
		over_menu = over.createSprite("over_menu");
		over_restart = over.createSprite("over_restart");
		overStore = over.createSprite("overStore");
		over_personalActive = over.createSprite("over_personalActive");
		over_personalInActive = over.createSprite("over_personalInActive");
		over_friendsActive = over.createSprite("over_friendsActive");
		over_globaActive = over.createSprite("over_globaActive");
		fb_login = over.createSprite("fb_login");
		fb_invite = over.createSprite("fb_invite");
		distanceBtn = over.createSprite("distanceBtn");
		// The fb entries are kept as plain regions rather than sprites, so whoever draws them
		// supplies the position and size.
		fbChallenge = over.findRegion("fbChallenge");
		fbBragInactive = over.findRegion("fbBragInactive");
		fbBragActive = over.findRegion("fbBragActive");
		fbSeperator = over.findRegion("fbSeperator");
		fbDefaultImage = over.findRegion("fbDefaultImage");

		TextureAtlas settings = atlas(manager, folder + "/PackedSettings/pack");
		settings_all = settings.createSprite("settings_all");
		settings_title = settings.createSprite("settings_title");
		settings_onButton = settings.findRegion("settings_onButton");
		settings_offButton = settings.findRegion("settings_offButton");

		TextureAtlas store = atlas(manager, folder + "/Packedstore/pack");
		spark = store.createSprite("spark");
		store_popup = store.createSprite("store_popup");
		store_popup_up = store.createSprite("store_popup_up");
		store_title = store.createSprite("store_title");
		store_pig = store.createSprite("store_pig");
		store_leftArrow = store.createSprite("store_leftArrow");
		store_rightArrow = store.createSprite("store_rightArrow");
		store_backButton = store.createSprite("store_backButton");
		store_playButton = store.createSprite("store_playButton");
		buyBtn = store.createSprite("buyBtn");
		equipBtn = store.createSprite("equipBtn");
		equippedBtn = store.createSprite("equippedBtn");
		upgradeInActive = store.createSprite("upgradeInActive");
		// Seven rows of store regions become Sprite arrays; a name with no regions in the atlas
		// yields an empty array rather than null.
		store_jetpack = sprites(store, "store_jetpack");
		store_props = sprites(store, "store_props");
		store_utilities = sprites(store, "store_utilities");
		storeJetpack = sprites(store, "storeJetpack");
		storeProps = sprites(store, "storeProps");
		storeUtility = sprites(store, "storeUtility");
		upgradeActive = sprites(store, "upgradeActive");

		TextureAtlas items = atlas(manager, folder + "/PackedAchievement/pack");
		item_popup = items.createSprite("item_popup");
		item_popup_up = items.createSprite("item_popup_up");
		item_title = items.createSprite("item_title");
		item_pig = items.createSprite("item_pig");
		item_backBtn = items.createSprite("item_backBtn");

		// This atlas is named by its text file, defaultPig.txt, rather than a pack path, so the
		// string must match exactly what the manager was given.
		TextureAtlas pig = atlas(manager, folder + "/defaultPig.txt");
		// Run and fly step every 0.1; both death animations step every 0.15.
		pigRun = animation(pig, "pigRun", 0.1f);
		pigFly = animation(pig, "pigFly", 0.1f);
		pigDead = animation(pig, "pigDead", 0.15f);
		pigElectricDeath = animation(pig, "pigElectricDeath", 0.15f);

		// Sizes of sprites drawn in world units (the game view is 20x12) are set here.
		TextureAtlas images = atlas(manager, folder + "/PackedImages/pack");
		coinAnim = animation(images, "coinAnim", 0.1f);
		puffAnim = animation(images, "puffAnim", 0.1f);
		empAnim = animation(images, "empAnim", 0.1f);
		// speedPigAnim steps at 0.05, twice as fast as the coin, puff and EMP animations of this
		// atlas.
		speedPigAnim = animation(images, "speedPigAnim", 0.05f);
		// Each teleportation frame is made 3 by 3 world units before the animation wraps it, which
		// is 15% of the 20-unit view width; both directions step at 0.125.
		teleportationAnimIn = new CustomAnimation(0.125f, sized(sprites(images, "teleportationAnimIn"), 3));
		teleportationAnimOut = new CustomAnimation(0.125f, sized(sprites(images, "teleportationAnimOut"), 3));
		particle = sprites(images, "particle");
		bloodSplash = images.createSprite("bloodSplash");
		// 8 by 12 world units: the full 12-unit height of the view and 40% of its 20-unit width.
		bloodSplash.setSize(8, 12);
		transparentBlack = images.findRegion("transparentBlack");
		attachmentEffect = images.findRegion("attachmentEffect");
		attachmenteffectPig = images.findRegion("attachmenteffectPig");
		transitionScreen = regions(images, "transitionScreen");
		transitionText = regions(images, "transitionText");
		forestParallex = images.findRegion("forestParallex");
		forestParallexAbove = images.findRegion("forestParallexAbove");
		ground = images.findRegion("ground");
		bike = images.findRegion("bike");
		gravityApe = images.findRegion("gravityApe");
		metalBird = images.findRegion("metalBird");
		woodenHorse = images.findRegion("woodenHorse");
		rocket = images.findRegion("rocket");
		superPig = images.findRegion("superPig");

		// Golden rides come as single regions and their motion as animations. metalBirdSpark is
		// also taken from this atlas, not from PackedImages where metalBird is.
		TextureAtlas golden = atlas(manager, folder + "/packedGoldenObjects/pack");
		goldenBird = golden.findRegion("goldenBird");
		closedBeak = golden.findRegion("closedBeak");
		goldenBucket = golden.findRegion("goldenBucket");
		goldenHorseWheel = golden.findRegion("goldenHorseWheel");
		goldenBike = golden.findRegion("goldenBike");
		goldenApe = golden.findRegion("goldenApe");
		beakOpenAnim = animation(golden, "beakOpenAnim", 0.1f);
		// Wings and the metal bird's spark step at 0.05; the beak and both horse animations step
		// at 0.1.
		goldenBirdWings = animation(golden, "goldenBirdWings", 0.05f);
		metalBirdSpark = animation(golden, "metalBirdSpark", 0.05f);
		goldenHorseMoving = animation(golden, "goldenHorseMoving", 0.1f);
		goldenHorseJump = animation(golden, "goldenHorseJump", 0.1f);

		// Hazards, pickup boxes and the rope come from this atlas as plain regions only.
		TextureAtlas refined = atlas(manager, folder + "/PackedRefinedImages/pack");
		axe = refined.findRegion("axe");
		knife = refined.findRegion("knife");
		chainsaw = refined.findRegion("chainsaw");
		electricField = refined.findRegion("electricField");
		laserBeam = refined.findRegion("laserBeam");
		laserFence = refined.findRegion("laserFence");
		barrel = refined.findRegion("barrel");
		sciFiBomb = refined.findRegion("sciFiBomb");
		slicer = refined.findRegion("slicer");
		spikey = refined.findRegion("spikey");
		attachmentBox = refined.findRegion("attachmentBox");
		utilityBox = refined.findRegion("utilityBox");
		rope = refined.findRegion("rope");

		// The font follows the same folder choice, so an Arabic device reads dataAr/font2.fnt and
		// any other reads data/font2.fnt.
		font2 = manager.get(folder + "/font2.fnt", BitmapFont.class);
	}

	/**
	 * Typed lookup of an atlas the manager already holds; the manager throws here if that file was
	 * never loaded.
	 */
	private static TextureAtlas atlas(AssetManager manager, String file) {
		return manager.get(file, TextureAtlas.class);
	}

	/** The regions of that name, in index order, as sprites. */
	private static Sprite[] sprites(TextureAtlas atlas, String name) {
		// toArray with the class argument yields a real Sprite[] rather than Object[], so the
		// result can go straight into the typed fields.
		return atlas.createSprites(name).toArray(Sprite.class);
	}

	/**
	 * Resizes every sprite to a square of the given side in place and returns the same array, so
	 * it can wrap a sprites() call inline; an empty array passes through unchanged.
	 */
	private static Sprite[] sized(Sprite[] sprites, float size) {
		for (Sprite sprite : sprites)
			sprite.setSize(size, size);
		return sprites;
	}

	/**
	 * findRegions returns atlas regions sorted by index; toArray with TextureRegion.class widens
	 * them to plain regions for the fields and keeps that order.
	 */
	private static TextureRegion[] regions(TextureAtlas atlas, String name) {
		return atlas.findRegions(name).toArray(TextureRegion.class);
	}

	/**
	 * Wraps one named frame strip with the given per-frame duration. Every CustomAnimation field
	 * is built this way except the teleportation pair, whose frames are resized first.
	 */
	private static CustomAnimation animation(TextureAtlas atlas, String name, float frameDuration) {
		return new CustomAnimation(frameDuration, sprites(atlas, name));
	}
}
