package com.elletia.jetpack.dog.free.adventure.games.Heroes.specialObjects;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.physics.box2d.World;
import com.elletia.jetpack.dog.free.adventure.games.Assets;
import com.elletia.jetpack.dog.free.adventure.games.Heroes.MainActor;
import com.elletia.jetpack.dog.free.adventure.games.Manager.Pattern.Generator;
import com.elletia.jetpack.dog.free.adventure.games.logic.GameWorld;

/**
 * Ride used while MainActor.state is 5. It has GoldenHorse's body and jumps and glides as it does.
 * A hazard ends it through CollisionDetection.
 */
public class WoodenHorse extends GoldenHorse {

    public WoodenHorse(World world, GameWorld gameWorld) {
        super(world, gameWorld);
    }

    @Override
    public Generator.GeneratorEnum getType() {
        return Generator.GeneratorEnum.WOODEN_HORSE;
    }

    /**
     * GoldenHorse steers only in state 14, so its update runs with the state shown as 14 for the
     * call. Nothing gives a wooden horse life, so GoldenHorse's fall back to state 5 never fires.
     */
    @Override
    public void update(float delta) {
        if (MainActor.state == 5) {
            MainActor.state = 14;
            super.update(delta);
            MainActor.state = 5;
        }
    }

    @Override
    public void render(SpriteBatch batch) {
        batch.draw(Assets.woodenHorse, body.getPosition().x - 1.8875f, body.getPosition().y - 1.2625f, 3.775f, 2.525f);
    }
}
