package com.elletia.jetpack.dog.free.adventure.games.Manager.Pattern;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.physics.box2d.World;
import com.elletia.jetpack.dog.free.adventure.games.Assets;
import com.elletia.jetpack.dog.free.adventure.games.Sounds;
import com.elletia.jetpack.dog.free.adventure.games.screen.GameScreen;

/** A coin: touched, it counts once for the run and plays the coin sound. */
public class Coin extends PatternObject {

	public Coin(World world, float x, float y) {
		super(world, Generator.GeneratorEnum.COIN, null, x, y, 0.6f, 0.6f, 8);
	}

	@Override
	public void onEMP() {
		// a body with several fixtures can report one coin more than once
		if (!collected) {
			collected = true;
			GameScreen.totalCoins++;
			Sounds.playSound(Sounds.coin);
		}
	}

	@Override
	public void render(SpriteBatch batch) {
		batch.draw(Assets.coinAnim.getKeyFrame(0, stateTime), bounds.x, bounds.y, bounds.width, bounds.height);
	}
}
