package com.elletia.jetpack.dog.free.adventure.games.Heroes;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.World;
import com.elletia.jetpack.dog.free.adventure.games.Assets;
import com.elletia.jetpack.dog.free.adventure.games.JetPig;
import com.elletia.jetpack.dog.free.adventure.games.Manager.Pattern.Generator;
import com.elletia.jetpack.dog.free.adventure.games.Preference.Settings;
import com.elletia.jetpack.dog.free.adventure.games.Utils.Box2dUtils;
import com.elletia.jetpack.dog.free.adventure.games.logic.GameWorld;

/**
 * The jetpack pig (state 0): runs faster with distance and rises while touched. In state 6 it is
 * the dead pig: it takes no input, and once it has lain still about 2 s the run is over.
 */
public class Piggy extends BaseHero {

	public enum Death_Type {
		normal, electric
	}

	/** How the pig died; MainActor.init sets it back to normal. */
	public static Death_Type deathType = Death_Type.normal;

	private float velocityX, stateTime, stillTime;
	private boolean vibrated;

	public Piggy(World world, GameWorld gameWorld) {
		super(world, gameWorld);
	}

	@Override
	public Generator.GeneratorEnum getType() {
		return Generator.GeneratorEnum.PIGGY;
	}

	@Override
	protected void createBody() {
		String folder = JetPig.deviceLang.equals("ar") ? "dataAr" : "data";
		body = Box2dUtils.createBoxPhysicsFiltered(world, BodyDef.BodyType.DynamicBody, 1.8f, 1.5f, 0.40f, folder + "/piggy", "piggyrun", (short) 16, (short) 14, (short) 8, false);
		body.setFixedRotation(true);
		stateTime = 0;
		stillTime = 0;
		vibrated = false;
	}

	@Override
	public void update(float delta) {
		stateTime += delta;
		float x = body.getPosition().x;
		bounds.set(x - 0.9f, body.getPosition().y - 0.5f, 1.8f, 1.0f);
		if (MainActor.state == 6) {
			die(delta);
			return;
		}
		// speed rises with the distance covered, as for the golden bucket
		if (x < 150)
			velocityX = 3.5f;
		else if (x < 300)
			velocityX = 4.0f;
		else if (x < 450)
			velocityX = 4.5f;
		else if (x < 600)
			velocityX = 5.0f;
		else
			velocityX = 5.5f;
		if (body.getLinearVelocity().x < velocityX / 1.1f)
			body.setLinearVelocity(velocityX, body.getLinearVelocity().y);
		// a touch lifts: weakly while already rising faster than 0.3, strongly otherwise
		if (Gdx.input.isTouched(0) || Gdx.input.isTouched(1))
			body.applyForceToCenter(0, body.getLinearVelocity().y > 0.3f ? 5 : 20, true);
		else
			body.applyForceToCenter(0, -2, true);
	}

	/** The dead pig slows down, falls and lies still; one vibration when the setting is on. */
	private void die(float delta) {
		if (!vibrated) {
			vibrated = true;
			if (Settings.getInstance().isVibration())
				Gdx.input.vibrate(300);
		}
		body.setLinearVelocity(body.getLinearVelocity().x * 0.95f, body.getLinearVelocity().y);
		if (body.getLinearVelocity().len() < 0.1f)
			stillTime += delta;
		if (stillTime > 2)
			gameWorld.state = GameWorld.GAME_OVER;
	}

	@Override
	public void render(SpriteBatch batch) {
		float x = body.getPosition().x, y = body.getPosition().y;
		if (MainActor.state == 6) {
			batch.draw((deathType == Death_Type.normal ? Assets.pigDead : Assets.pigElectricDeath).getKeyFrame(1), x - 1.525f, y - 0.85f, 3.05f, 1.7f);
		} else if (y < 1.8f) {
			batch.draw(Assets.pigRun.getKeyFrame(0, stateTime), x - 1.125f, y - 0.75f, 2.25f, 1.5f);
		} else if (body.getLinearVelocity().y > 0) {
			// the jetpack's bubbles stream out under the rising pig
			gameWorld.bubbleEffect.setPosition(x - 0.6f, y - 0.75f);
			gameWorld.bubbleEffect.draw(batch, Gdx.graphics.getDeltaTime());
			batch.draw(Assets.pigFly.getKeyFrame(0, stateTime), x - 1.125f, y - 0.75f, 2.25f, 1.5f);
		} else {
			batch.draw(Assets.pigRun.getKeyFrame(0, 0), x - 1.125f, y - 0.75f, 2.25f, 1.5f);
		}
	}
}
