/*
 * A running pig wearing a golden bucket, with jetpack-style controls. The body is a filtered
 * physics shape loaded from a language-dependent data folder. While MainActor.state is 12, each
 * update sets a ground or air state from height, raises the target speed by distance band, and
 * applies upward thrust while either of the first two touch pointers is held. Each onEMP call
 * increments life, and from two hits on, every update calls changeBackToNormal on the actor,
 * whatever the actor state. render draws a run, fly or death frame, and then always draws the
 * bucket on top.
 */
package com.elletia.jetpack.dog.free.adventure.games.Heroes.specialObjects;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.World;
import com.elletia.jetpack.dog.free.adventure.games.Assets;
import com.elletia.jetpack.dog.free.adventure.games.Heroes.MainActor;
import com.elletia.jetpack.dog.free.adventure.games.Heroes.Piggy;
import com.elletia.jetpack.dog.free.adventure.games.JetPig;
import com.elletia.jetpack.dog.free.adventure.games.Manager.Pattern.Generator;
import com.elletia.jetpack.dog.free.adventure.games.Utils.Box2dUtils;
import com.elletia.jetpack.dog.free.adventure.games.Utils.Constants;
import com.elletia.jetpack.dog.free.adventure.games.logic.GameWorld;

public class GoldenBucket extends Piggy {


    /**
     * Decides which death animation render uses when the actor state is not 12.
     */
    private Death_Type deathType;
    protected int life;
    /**
     * 0 means the body is below 1.74 (on the ground) and 1 means above it; render switches on this
     * value.
     */
    public int state;


    /**
     * The target forward speed, reassigned each update from the body's x position.
     */
    private float PIGGY_VELOCITY_X = 3.5f;
    private float stateTime = 0f;


    public GoldenBucket(World world, GameWorld gameWorld) {
        super(world, gameWorld);

    }

    @Override
    public Generator.GeneratorEnum getType() {
        return Generator.GeneratorEnum.GOLDEN_BUCKET;
    }

    @Override
    protected void createBody() {

        String folder;
        // Arabic devices load the body shape from "dataAr", all others from "data"; the folder
        // becomes the prefix of the "/piggy" shape path.
        if (JetPig.deviceLang.equals("ar")) {
            folder = "dataAr";
        } else {
            folder = "data";
        }

        // These resets run each time a body is created, so a reused object starts with no hits,
        // airborne state, normal death type and a fresh animation clock.
        life = 0;
        state = 1;
        deathType = Death_Type.normal;

        body = Box2dUtils.createBoxPhysicsFiltered(world, BodyDef.BodyType.DynamicBody, 1.8f, 1.5f, 0.40f, folder + "/piggy", "piggyrun", (short) 16, (short) 14, (short) 8, false);
        body.setFixedRotation(true);
        stateTime = 0;

    }

    @Override
    public void update(float delta) {


        if (MainActor.state == 12) {


            stateTime += delta;


            bounds.set(body.getPosition().x - 0.9f, body.getPosition().y - 0.5f, 1.8f, 1.0f);


            // 0 = on the ground, 1 = in the air
            if (body.getPosition().y < 1.74) {
                state = 0;
            } else {
                state = 1;
            }

            // speed rises with the distance covered
            if (body.getPosition().x < 150) {
                PIGGY_VELOCITY_X = 3.5f;
            } else if (body.getPosition().x > 150 && body.getPosition().x < 300) {
                PIGGY_VELOCITY_X = 4.0f;
            } else if (body.getPosition().x > 300 && body.getPosition().x < 450) {
                PIGGY_VELOCITY_X = 4.5f;
            } else if (body.getPosition().x > 450 && body.getPosition().x < 600) {
                PIGGY_VELOCITY_X = 5.0f;
            } else if (body.getPosition().x > 600 && body.getPosition().x < 750) {
                PIGGY_VELOCITY_X = 5.5f;
            } else if (body.getPosition().x > 750 && body.getPosition().x < 900) {
                PIGGY_VELOCITY_X = 5.5f;
            }

            // Speed is reset only when it falls below about 91% of the target. For example, at x
            // 320 the target is 4.5, so a reset happens only below about 4.09, which lets small
            // slowdowns from collisions pass without snapping back.
            if (body.getLinearVelocity().x < (PIGGY_VELOCITY_X / 1.1f))
                body.setLinearVelocity(PIGGY_VELOCITY_X, body.getLinearVelocity().y);


            if (Gdx.input.isTouched(0) || Gdx.input.isTouched(1)) {
                // While already rising faster than 0.3, only a light force of 5 is added so the
                // climb does not run away; otherwise a force of 20 lifts the pig off the ground or
                // out of a fall.
                if (body.getLinearVelocity().y > (0.3f)) {
                    Constants.tempVector1.set(0, 5);
                } else {
                    Constants.tempVector1.set(0, 20);
                }

                body.applyForceToCenter(Constants.tempVector1, true);
            } else {
                // With no touch, a small extra downward force of 2 is added on top of gravity so
                // the pig drops a bit faster.
                Constants.tempVector1.set(0, -2);
                body.applyForceToCenter(Constants.tempVector1, true);
            }


        }

        // This check sits outside the state-12 block, so it runs on every update.
        if (life >= 2) {
            gameWorld.actor.changeBackToNormal();
        }

    }

    @Override
    public void render(SpriteBatch batch) {

        switch (state) {
            case 1:
                // When the actor is not in state 12, both branches draw the larger death animation
                // instead of the run or fly frames.
                if (MainActor.state == 12) {

                    if (body.getLinearVelocity().y > 0) {
                        batch.draw(Assets.pigFly.getKeyFrame(0, stateTime), body.getPosition().x - 1.125f, body.getPosition().y - 0.75f, 2.25f, 1.5f);
                    } else {
                        batch.draw(Assets.pigRun.getKeyFrame(0, 0), body.getPosition().x - 1.125f, body.getPosition().y - 0.75f, 2.25f, 1.5f);
                    }

                } else {



                    if (deathType == Death_Type.normal) {
                        batch.draw(Assets.pigDead.getKeyFrame(0, stateTime), body.getPosition().x - 1.525f, body.getPosition().y - 0.85f, 3.05f, 1.7f);
                    } else
                        batch.draw(Assets.pigElectricDeath.getKeyFrame(0, stateTime), body.getPosition().x - 1.525f, body.getPosition().y - 0.85f, 3.05f, 1.7f);

                }
                break;
            case 0:
                if (MainActor.state == 12) {
                    batch.draw(Assets.pigRun.getKeyFrame(0, stateTime), body.getPosition().x - 1.125f, body.getPosition().y - 0.75f, 2.25f, 1.5f);
                } else {

                    if (deathType == Death_Type.normal) {
                        batch.draw(Assets.pigDead.getKeyFrame(0, stateTime), body.getPosition().x - 1.525f, body.getPosition().y - 0.85f, 3.05f, 1.7f);
                    } else
                        batch.draw(Assets.pigElectricDeath.getKeyFrame(0, stateTime), body.getPosition().x - 1.525f, body.getPosition().y - 0.85f, 3.05f, 1.7f);

                }
                break;
        }


        // The bucket sprite is drawn after the pig so it overlaps the pig in every state.
        batch.draw(Assets.goldenBucket, body.getPosition().x - 0.2f, body.getPosition().y - 0.59999996f, 1.2f, 1.8f);


    }

    @Override
    public void onEMP() {
       // Two calls are enough to reach the limit checked in update.
       life++;
    }

}
