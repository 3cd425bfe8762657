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
 * Ride used while MainActor.state is 3. It runs on the floor or, upside down, on the ceiling; a
 * tap flips its gravity. A hazard ends it through CollisionDetection. GoldenApe rides the same way.
 */
public class GravityApe extends BaseSpecialObject {

    // drawn and hit in the same rect as GoldenHorse
    private static final float WIDTH = 3.775f, HEIGHT = 2.525f;

    public GravityApe(World world, GameWorld gameWorld) {
        super(world, gameWorld);
    }

    @Override
    public Generator.GeneratorEnum getType() {
        return Generator.GeneratorEnum.GRAVITY_APE;
    }

    @Override
    protected void createBody() {
        body = Box2dUtils.createBox(world, BodyDef.BodyType.DynamicBody, 3.02f, 1.6833334f, 1.0f, 0, (short) 16, (short) 14, (short) 1, false);
        body.setFixedRotation(true);
        // starts falling to the floor; a negative scale makes it fall to the ceiling
        body.setGravityScale(8);
    }

    @Override
    public void update(float delta) {
        if (MainActor.state == 3)
            ride();
    }

    /**
     * Keeps a steady forward speed of 5; each tap flips gravity, wherever the ape is.
     */
    protected void ride() {
        bounds.set(body.getPosition().x - WIDTH / 2, body.getPosition().y - HEIGHT / 2, WIDTH, HEIGHT);
        if (Gdx.input.justTouched())
            body.setGravityScale(-body.getGravityScale());
        body.setLinearVelocity(5, body.getLinearVelocity().y);
    }

    @Override
    public void render(SpriteBatch batch) {
        draw(batch, Assets.gravityApe);
    }

    /**
     * Draws the region in the hit rect, mirrored upside down while gravity pulls to the ceiling.
     */
    protected void draw(SpriteBatch batch, TextureRegion region) {
        batch.draw(region, body.getPosition().x - WIDTH / 2, body.getPosition().y - HEIGHT / 2, WIDTH / 2, HEIGHT / 2,
                WIDTH, HEIGHT, 1, Math.signum(body.getGravityScale()), 0);
    }
}
