/*
 * Golden form of the bike: it rides as Bike each frame until a hit has counted in life, then hands
 * its place to the plain bike.
 */
package com.elletia.jetpack.dog.free.adventure.games.Heroes.specialObjects;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.physics.box2d.World;
import com.elletia.jetpack.dog.free.adventure.games.Assets;
import com.elletia.jetpack.dog.free.adventure.games.Heroes.MainActor;
import com.elletia.jetpack.dog.free.adventure.games.Manager.Pattern.Generator;
import com.elletia.jetpack.dog.free.adventure.games.logic.GameWorld;

/**
 * Ride used while MainActor.state is 8. It rides as Bike; its first hit clears the pattern and
 * leaves the plain bike (state 1).
 */
public class GoldenBike extends Bike {

    public GoldenBike(World world, GameWorld gameWorld) {
        super(world, gameWorld);
    }

    @Override
    public Generator.GeneratorEnum getType() {
        return Generator.GeneratorEnum.GOLDEN_BIKE;
    }

    @Override
    public void update(float delta) {
        if (MainActor.state == 8) {
            ride();
            // Checked after ride() so this frame's jump still happens. The plain bike is built at
            // this position with this speed and the same gravity scale of 6, so the ride carries
            // on unbroken, and its life starts again at 0.
            if (life > 0) {
                gameWorld.level.pattern.onEmp();
                gameWorld.actor.changeStateTo(1);
            }
        }
    }

    @Override
    public void render(SpriteBatch batch) {
        draw(batch, Assets.goldenBike);
    }
}
