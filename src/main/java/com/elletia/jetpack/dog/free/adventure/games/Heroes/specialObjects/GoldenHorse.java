/*
 * A mount that hops along the ground and can glide while falling, with two rotating wheels drawn
 * under it. While MainActor.state is 14, each update moves the hit box with the body, turns taps
 * near the ground into jumps, and switches the gravity scale between 1 and 0.2 depending on
 * whether a touch is held during a fall. It also keeps the horse moving forward. Once life rises
 * above zero, it calls onEmp on the level pattern and moves the actor to state 5.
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

public class GoldenHorse extends BaseSpecialObject {


    /**
     * The wheels are drawn as squares of this side, and half of it is the rotation origin, so they
     * spin around their centres.
     */
    public float wheelWidth = 0.75f;


    private float stateTime = 0f;


    public GoldenHorse(World world, GameWorld gameWorld) {
        super(world, gameWorld);
        bounds = new Rectangle();
    }

    @Override
    public Generator.GeneratorEnum getType() {
        return Generator.GeneratorEnum.GOLDEN_HORSE;
    }

    @Override
    protected void createBody() {
        body = Box2dUtils.createBox(world, BodyDef.BodyType.DynamicBody, 3.02f, 1.6833334f, 1.0f, 0, (short) 16, (short) 14, (short) 1, false);
        body.setFixedRotation(true);
        stateTime = 0;

    }

    @Override
    public void update(float delta) {


        if (MainActor.state == 14) {

            stateTime += delta;



            bounds.set(body.getPosition().x - 1.8875f, body.getPosition().y - 1.2625f, 3.775f, 2.525f);

            // Jumps are allowed only below a height of 2.2. Landing also brings back full gravity
            // in case a glide ended at ground level.
            if (body.getPosition().y < 2.2f) {
                if (Gdx.input.justTouched()) {
                    Constants.tempVector2.set(0, 20);
                    body.applyLinearImpulse(Constants.tempVector2, body.getPosition(), true);
                }

                if (body.getGravityScale() < 0.5f) {
                    body.setGravityScale(1f);
                }
            } else {

                // while falling, holding the touch makes the horse glide
                if (body.getLinearVelocity().y < 0) {
                    if (Gdx.input.isTouched()) {
                        // The 0.5 threshold lies between the two scales, 0.2 and 1, so each call
                        // to setGravityScale happens only once per switch and not on every frame.
                        if (body.getGravityScale() > 0.5) {
                            body.setGravityScale(0.2f);
                        }
                    } else {

                        if (body.getGravityScale() < 0.5f) {
                            body.setGravityScale(1f);
                        }

                        // Letting go mid-fall also adds a downward force of 20, so releasing the
                        // touch ends a glide sharply.
                        body.applyForceToCenter(0, -20, true);
                    }
                }
            }

            // Below 3.2 the velocity is reset to 3.5 and vertical speed is zeroed too, so a horse
            // slowed by a collision also loses any vertical motion at that moment.
            if (body.getLinearVelocity().x < 3.2f)
                body.setLinearVelocity(3.5f, 0);


            if (life > 0) {
                gameWorld.level.pattern.onEmp();
                gameWorld.actor.changeStateTo(5);
            }

        }

    }

    @Override
    public void render(SpriteBatch batch) {
        // The same 2.2 height as update decides between the moving and jumping animations.
        if (body.getPosition().y < 2.2f)
            batch.draw(Assets.goldenHorseMoving.getKeyFrame(0, stateTime), body.getPosition().x - 1.8875f, body.getPosition().y - 1.2625f, 3.775f, 2.525f);
        else{
            batch.draw(Assets.goldenHorseJump.getKeyFrame(0, stateTime), body.getPosition().x - 1.8875f, body.getPosition().y - 1.2625f, 3.775f, 2.525f);
        }

        // Both wheels turn at four times GameWorld.thetha, negated, so their rotation follows that
        // shared value and not the horse's own speed.
        batch.draw(Assets.goldenHorseWheel, body.getPosition().x - 1.55f, body.getPosition().y - 1.5f, wheelWidth / 2.0f, wheelWidth / 2.0f, wheelWidth, wheelWidth, 1.0f, 1.0f, -GameWorld.thetha * 4.0f);
        batch.draw(Assets.goldenHorseWheel, 0.55f + body.getPosition().x, body.getPosition().y - 1.5f, wheelWidth / 2.0f, wheelWidth / 2.0f, wheelWidth, wheelWidth, 1.0f, 1.0f, -GameWorld.thetha * 4.0f);


    }
}
