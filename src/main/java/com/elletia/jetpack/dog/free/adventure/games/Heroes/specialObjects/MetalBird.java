package com.elletia.jetpack.dog.free.adventure.games.Heroes.specialObjects;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.physics.box2d.World;
import com.elletia.jetpack.dog.free.adventure.games.Assets;
import com.elletia.jetpack.dog.free.adventure.games.Heroes.MainActor;
import com.elletia.jetpack.dog.free.adventure.games.Manager.Pattern.Generator;
import com.elletia.jetpack.dog.free.adventure.games.logic.GameWorld;

/**
 * Ride used while MainActor.state is 4. It has GoldenBird's body and flaps as it does. A hazard
 * ends it through CollisionDetection.
 */
public class MetalBird extends GoldenBird {

    public MetalBird(World world, GameWorld gameWorld) {
        super(world, gameWorld);
    }

    @Override
    public Generator.GeneratorEnum getType() {
        return Generator.GeneratorEnum.METAL_BIRD;
    }

    /**
     * GoldenBird steers only in state 11, so its update runs with the state shown as 11 for the
     * call. Nothing gives a metal bird life, so GoldenBird's fall back to state 4 never fires.
     */
    @Override
    public void update(float delta) {
        if (MainActor.state == 4) {
            MainActor.state = 11;
            super.update(delta);
            MainActor.state = 4;
        }
    }

    @Override
    public void render(SpriteBatch batch) {
        batch.draw(Assets.metalBird, body.getPosition().x - 1.7125f, body.getPosition().y - 1.175f, 3.425f, 2.35f);
        // sparks where it scrapes the ground, as under GoldenBird
        if (body.getPosition().y < 1.8f)
            batch.draw(Assets.metalBirdSpark.getKeyFrame(0), body.getPosition().x - 1.5f, body.getPosition().y - 1.6f, 2.7f, 1.35f);
    }
}
