/*
 * A short teleport dash run as a three-step state machine: an intro animation, then a fast
 * horizontal move, then an outro animation. time only advances while MainActor.state is 9, and
 * once the total duration has passed the actor is allowed to change back to normal. createBody
 * makes a gravity-free body and reads the duration from a saved upgrade level. destroy clears time
 * and the shared animation clocks so the next teleport starts from the beginning.
 */
package com.elletia.jetpack.dog.free.adventure.games.Heroes.specialObjects;

import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.World;
import com.elletia.jetpack.dog.free.adventure.games.Assets;
import com.elletia.jetpack.dog.free.adventure.games.Heroes.BaseHero;
import com.elletia.jetpack.dog.free.adventure.games.Heroes.MainActor;
import com.elletia.jetpack.dog.free.adventure.games.Manager.Pattern.Generator;
import com.elletia.jetpack.dog.free.adventure.games.Preference.Settings;
import com.elletia.jetpack.dog.free.adventure.games.Utils.Box2dUtils;
import com.elletia.jetpack.dog.free.adventure.games.logic.GameWorld;

public class Teleportation extends BaseHero {

    public enum States {
        AnimationIn, Normal, AnimationOut
    }

    /**
     * The intro and outro each last this long, measured at the start and at the end of MAX_TIME.
     */
    private static final float BUFFER_ANIMATION_TIME = 0.5f;

    public float time;
    private States state;

    /**
     * The total teleport time in seconds, set in createBody from the upgrade level.
     */
    public int MAX_TIME = 2;

    public Teleportation(World world, GameWorld gameWorld) {
        super(world, gameWorld);

        bounds = new Rectangle();
        state = States.AnimationIn;
    }

    @Override
    public void update(float delta) {

        if (MainActor.state == 9) {

            time += delta;

            switch (state) {
                case AnimationIn:
                    // From 0.5 seconds on, the body travels at 30 units per second. For example,
                    // with MAX_TIME 6 it moves from 0.5 to 5.5 seconds, stops, and the outro runs
                    // until 6.
                    if (time > BUFFER_ANIMATION_TIME) {
                        body.setLinearVelocity(30, 0);
                        state = States.Normal;
                    }
                    break;
                case Normal:
                    if (time > MAX_TIME - BUFFER_ANIMATION_TIME) {
                        body.setLinearVelocity(0, 0);
                        state = States.AnimationOut;
                    }
                    break;
                case AnimationOut:

                    // This check stays true on every update once the time is up, so
                    // setCanChangeBackToNormal keeps being called until the actor leaves state 9.
                    if (time > MAX_TIME) {
                        gameWorld.actor.setCanChangeBackToNormal();
                    }
                    break;

            }
        }

    }

    @Override
    public void render(SpriteBatch batch) {
        switch (state) {
            case AnimationIn:
                Sprite sprite = Assets.teleportationAnimIn.getKeyFrame(1);
                sprite.setPosition(body.getPosition().x - sprite.getWidth() / 2.0f, body.getPosition().y - sprite.getHeight() / 2.0f);
                sprite.draw(batch);
                break;
            case Normal:
                // During the dash, a large 20 by 12 image is drawn from y 0, following only the
                // body's x position.
                batch.draw(Assets.speedPigAnim.getKeyFrame(0), body.getPosition().x-3.2f, 0, 20, 12);
                break;
            case AnimationOut:
                sprite = Assets.teleportationAnimOut.getKeyFrame(1);
                sprite.setPosition(body.getPosition().x - sprite.getWidth() / 2.0f, body.getPosition().y - sprite.getHeight() / 2.0f);
                sprite.draw(batch);
                break;

        }


    }

    @Override
    public void destroy() {
        if (body != null) {
            world.destroyBody(body);
            // time is reset here and not in createBody, so a teleport that ends without destroy
            // would carry its elapsed time into the next one.
            time = 0;

            // These animation clocks live on shared Assets objects, so they must be cleared for
            // the next teleport's intro and outro to start from their first frame.
            Assets.teleportationAnimIn.stateTime = 0;
            Assets.teleportationAnimOut.stateTime = 0;

        }
    }

    @Override
    public Generator.GeneratorEnum getType() {
        return Generator.GeneratorEnum.TELEPORTATION;
    }

    @Override
    protected void createBody() {
        body = Box2dUtils.createBox(world, BodyDef.BodyType.DynamicBody, 1f, 1f, 1f, 0, (short) 16, (short) 14, (short) 8, true);
        // Zero gravity keeps the body at its starting height during the dash.
        body.setGravityScale(0);
        state = States.AnimationIn;
        // duration grows with the upgrade level of this utility
        MAX_TIME = Settings.getInstance().getUtilities(2) * 3;
    }
}
