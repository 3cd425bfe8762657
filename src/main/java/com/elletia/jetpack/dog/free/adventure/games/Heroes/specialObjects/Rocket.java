package com.elletia.jetpack.dog.free.adventure.games.Heroes.specialObjects;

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
 * Ride used while MainActor.state is 7. It flies fast and level at the height it starts, takes
 * only coins (CollisionDetection ignores its hazards) and ends by itself after DURATION seconds.
 * SuperPig flies the same way.
 */
public class Rocket extends BaseSpecialObject {

    private static final float DURATION = 4f;
    // drawn and hit in the same rect as GoldenBird
    private static final float WIDTH = 3.425f, HEIGHT = 2.35f;

    private float time;

    public Rocket(World world, GameWorld gameWorld) {
        super(world, gameWorld);
    }

    @Override
    public Generator.GeneratorEnum getType() {
        return Generator.GeneratorEnum.ROCKET;
    }

    @Override
    protected void createBody() {
        body = Box2dUtils.createBox(world, BodyDef.BodyType.DynamicBody, 3.1136363f, 1.5666666f, 0.2f, 0, (short) 16, (short) 14, (short) 1, false);
        body.setFixedRotation(true);
        body.setGravityScale(0);
        time = 0;
    }

    @Override
    public void update(float delta) {
        if (MainActor.state == 7)
            fly(delta);
    }

    /**
     * Flies right at 12 with no climb or fall. Past DURATION it asks every frame for the change
     * back to the pig, which MainActor applies in its next update.
     */
    protected void fly(float delta) {
        bounds.set(body.getPosition().x - WIDTH / 2, body.getPosition().y - HEIGHT / 2, WIDTH, HEIGHT);
        body.setLinearVelocity(12, 0);
        time += delta;
        if (time > DURATION)
            gameWorld.actor.setCanChangeBackToNormal();
    }

    @Override
    public void render(SpriteBatch batch) {
        draw(batch, Assets.rocket);
    }

    protected void draw(SpriteBatch batch, TextureRegion region) {
        batch.draw(region, body.getPosition().x - WIDTH / 2, body.getPosition().y - HEIGHT / 2, WIDTH, HEIGHT);
    }
}
