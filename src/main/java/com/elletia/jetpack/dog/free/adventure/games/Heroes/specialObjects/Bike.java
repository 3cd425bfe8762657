package com.elletia.jetpack.dog.free.adventure.games.Heroes.specialObjects;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.World;
import com.elletia.jetpack.dog.free.adventure.games.Assets;
import com.elletia.jetpack.dog.free.adventure.games.Heroes.MainActor;
import com.elletia.jetpack.dog.free.adventure.games.Manager.Pattern.Generator;
import com.elletia.jetpack.dog.free.adventure.games.Utils.Box2dUtils;
import com.elletia.jetpack.dog.free.adventure.games.logic.GameWorld;

/**
 * Ride used while MainActor.state is 1. It runs along the floor, and a tap while on the floor
 * jumps. A hazard ends it through CollisionDetection. GoldenBike rides the same way.
 */
public class Bike extends BaseSpecialObject {

    // drawn and hit in the same rect as GoldenHorse
    private static final float WIDTH = 3.775f, HEIGHT = 2.525f;

    public Bike(World world, GameWorld gameWorld) {
        super(world, gameWorld);
    }

    @Override
    public Generator.GeneratorEnum getType() {
        return Generator.GeneratorEnum.BIKE;
    }

    @Override
    protected void createBody() {
        body = Box2dUtils.createBox(world, BodyDef.BodyType.DynamicBody, 3.02f, 1.6833334f, 1.0f, 0, (short) 16, (short) 14, (short) 1, false);
        body.setFixedRotation(true);
        // The world's gravity is weak; six times it keeps the bike down and its jumps short.
        body.setGravityScale(6);
    }

    @Override
    public void update(float delta) {
        if (MainActor.state == 1)
            ride();
    }

    /**
     * Keeps a steady forward speed of 5. Below 2.2 (on the floor, as for GoldenHorse) a tap jumps
     * with an upward speed of 8; in the air taps do nothing.
     */
    protected void ride() {
        bounds.set(body.getPosition().x - WIDTH / 2, body.getPosition().y - HEIGHT / 2, WIDTH, HEIGHT);
        float velocityY = body.getLinearVelocity().y;
        if (body.getPosition().y < 2.2f && Gdx.input.justTouched())
            velocityY = 8;
        body.setLinearVelocity(5, velocityY);
    }

    @Override
    public void render(SpriteBatch batch) {
        draw(batch, Assets.bike);
    }

    protected void draw(SpriteBatch batch, TextureRegion region) {
        batch.draw(region, body.getPosition().x - WIDTH / 2, body.getPosition().y - HEIGHT / 2, WIDTH, HEIGHT);
    }
}
