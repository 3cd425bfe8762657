/*
 * Reuses Rocket's body and flight, changing only the reported type, when it moves and its image:
 * update passes the frame's delta to Rocket's fly, and render draws Assets.superPig through
 * Rocket's draw.
 */
package com.elletia.jetpack.dog.free.adventure.games.Heroes.specialObjects;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.physics.box2d.World;
import com.elletia.jetpack.dog.free.adventure.games.Assets;
import com.elletia.jetpack.dog.free.adventure.games.Heroes.MainActor;
import com.elletia.jetpack.dog.free.adventure.games.Manager.Pattern.Generator;
import com.elletia.jetpack.dog.free.adventure.games.logic.GameWorld;

/**
 * Ride used while MainActor.state is 2. It flies as Rocket: fast, level, coins only, and ends by
 * itself.
 */
public class SuperPig extends Rocket {

    public SuperPig(World world, GameWorld gameWorld) {
        super(world, gameWorld);
    }

    @Override
    public Generator.GeneratorEnum getType() {
        return Generator.GeneratorEnum.SUPER_PIG;
    }

    @Override
    public void update(float delta) {
        // MainActor.state is static and shared, so in any other state this update does nothing for
        // the frame.
        if (MainActor.state == 2)
            fly(delta);
    }

    @Override
    public void render(SpriteBatch batch) {
        draw(batch, Assets.superPig);
    }
}
