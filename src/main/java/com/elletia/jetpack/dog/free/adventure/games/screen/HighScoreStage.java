package com.elletia.jetpack.dog.free.adventure.games.screen;

import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.elletia.jetpack.dog.free.adventure.games.screen.Button.ButtonCallback;

/**
 * Holds the rows of the friends/global leaderboard on the game over screen. That leaderboard is a
 * sign-in service and is not rebuilt, so no rows are ever added and the art, font and callback
 * handed in go unused; the stage stays empty.
 */
public class HighScoreStage extends Stage {

	public HighScoreStage(float width, float height, boolean keepAspectRatio, float x, float y, float rowGap,
			ButtonCallback callback, TextureRegion challenge, TextureRegion bragInactive, TextureRegion bragActive,
			TextureRegion separator, TextureRegion defaultImage, BitmapFont font) {
		super(width, height, keepAspectRatio);
	}

	/** Removes the leaderboard rows. */
	public void clean() {
		clear();
	}
}
