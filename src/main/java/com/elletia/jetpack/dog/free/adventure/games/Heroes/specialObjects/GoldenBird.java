/*
 * A flappy-style flying mount whose Box2D body is created already moving right at 5.5 units per
 * second. Each update, while MainActor.state is 11, it re-centres the hit box on the body and
 * turns taps into upward impulses or forces. Once life rises above zero, it calls onEmp on the
 * level pattern and switches the actor to state 4. render chooses the body and beak images from
 * height and vertical speed, and draws the wings last so they sit on top.
 */
package com.elletia.jetpack.dog.free.adventure.games.Heroes.specialObjects;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.World;
import com.elletia.jetpack.dog.free.adventure.games.Assets;
import com.elletia.jetpack.dog.free.adventure.games.Heroes.MainActor;
import com.elletia.jetpack.dog.free.adventure.games.Manager.Pattern.Generator;
import com.elletia.jetpack.dog.free.adventure.games.Utils.Box2dUtils;
import com.elletia.jetpack.dog.free.adventure.games.Utils.Constants;
import com.elletia.jetpack.dog.free.adventure.games.logic.GameWorld;

public class GoldenBird extends BaseSpecialObject {

    /**
     * Drives the wing animation frame; it stays at zero while the body is below 1.8 so the wings
     * hold their first frame.
     */
    private float stateTime;

    public GoldenBird(World world, GameWorld gameWorld) {
        super(world, gameWorld);
        bounds = new Rectangle();
    }

    @Override
    public Generator.GeneratorEnum getType() {
        return Generator.GeneratorEnum.GOLDEN_BIRD;
    }

    @Override
    protected void createBody() {
        body = Box2dUtils.createBox(world, BodyDef.BodyType.DynamicBody, 3.1136363f, 1.5666666f, 0.2f, 0, (short) 16, (short) 14, (short) 1, false);
        body.setFixedRotation(true);
        stateTime = 0;
        // Gives the first horizontal push; update never sets x velocity again, so forward motion
        // comes from this launch alone.
        body.setLinearVelocity(5.5f, 0);


    }

    @Override
    public void update(float delta) {

        if (MainActor.state == 11) {

            // The box is centred on the body: the offsets 1.7125 and 1.175 are half of the 3.425
            // by 2.35 size, which matches the sprite drawn in render.
            bounds.set(body.getPosition().x - 1.7125f, body.getPosition().y - 1.175f, 3.425f, 2.35f);

            // wings stay still while the bird is near the ground
            if (body.getPosition().y < 1.8f) {
                stateTime = 0;
            } else
                stateTime += delta;


            // A tap near the ground gives a small hop (impulse 2). In the air, a tap while rising
            // adds a one-step force of 100, and a tap while falling or at rest vertically gives a
            // stronger impulse of 3 to recover height.
            if (Gdx.input.justTouched()) {
                if (body.getPosition().y < 1.8f) {
                    // Constants.tempVector1 is a shared scratch vector, so it is set right before
                    // each use and its earlier contents never matter.
                    Constants.tempVector1.set(0, 2);
                    body.applyLinearImpulse(Constants.tempVector1, body.getPosition(), true);

                } else {

                    if (body.getLinearVelocity().y > 0)
                        body.applyForceToCenter(0, 100, true);
                    else {
                        Constants.tempVector1.set(0, 3);
                        body.applyLinearImpulse(Constants.tempVector1, body.getPosition(), true);
                    }

                }
            }

            if (life > 0) {
                gameWorld.level.pattern.onEmp();
                gameWorld.actor.changeStateTo(4);
            }
        }
    }


    @Override
    public void render(SpriteBatch batch) {


        // The same 1.8 height threshold as update: below it the bird shows sparks and a closed
        // beak, when rising it shows the open beak, and otherwise it shows the closed beak.
        if (body.getPosition().y < 1.8f) {
            batch.draw(Assets.goldenBird, body.getPosition().x - 1.7125f, body.getPosition().y - 1.175f, 3.425f, 2.35f);
            batch.draw(Assets.metalBirdSpark.getKeyFrame(0), body.getPosition().x-1.5f, body.getPosition().y-1.6f, 2.7f, 1.35f);
            batch.draw(Assets.closedBeak, body.getPosition().x + 1.53f, body.getPosition().y - 0.32f, 1.025f, 1.05f);
        } else if (body.getLinearVelocity().y > 0) {
            batch.draw(Assets.goldenBird, body.getPosition().x - 1.7125f, body.getPosition().y - 1.175f, 3.425f, 2.35f);
            batch.draw(Assets.beakOpenAnim.getKeyFrame(0), body.getPosition().x + 1.53f, body.getPosition().y - 0.32f, 1.025f, 1.05f);
        } else {
            batch.draw(Assets.goldenBird, body.getPosition().x - 1.7125f, body.getPosition().y - 1.175f, 3.425f, 2.35f);
            batch.draw(Assets.closedBeak, body.getPosition().x + 1.53f, body.getPosition().y - 0.32f, 1.025f, 1.05f);
        }


        batch.draw(Assets.goldenBirdWings.getKeyFrame(0, stateTime), body.getPosition().x - 1.2f, body.getPosition().y - 1.0f, 1.925f, 1.175f);



    }
}
