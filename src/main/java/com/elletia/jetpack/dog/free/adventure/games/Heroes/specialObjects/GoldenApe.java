/*
 * Golden form of the gravity ape: each frame it rides exactly as GravityApe, and once any hit has
 * counted in life it swaps itself for the plain ape within the same frame.
 */
package com.elletia.jetpack.dog.free.adventure.games.Heroes.specialObjects;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.physics.box2d.World;
import com.elletia.jetpack.dog.free.adventure.games.Assets;
import com.elletia.jetpack.dog.free.adventure.games.Heroes.MainActor;
import com.elletia.jetpack.dog.free.adventure.games.Manager.Pattern.Generator;
import com.elletia.jetpack.dog.free.adventure.games.logic.GameWorld;

/**
 * Ride used while MainActor.state is 13. It rides as GravityApe; its first hit clears the pattern
 * and leaves the plain gravity ape (state 3).
 */
public class GoldenApe extends GravityApe {

    public GoldenApe(World world, GameWorld gameWorld) {
        super(world, gameWorld);
    }

    @Override
    public Generator.GeneratorEnum getType() {
        return Generator.GeneratorEnum.GOLDEN_APE;
    }

    @Override
    public void update(float delta) {
        if (MainActor.state == 13) {
            ride();
            // Checked after ride() so this frame's tap and bounds still apply. changeStateTo then
            // destroys this body, and the plain ape's createBody sets the gravity scale back to 8,
            // so an ape running on the ceiling drops back to the floor.
            if (life > 0) {
                gameWorld.level.pattern.onEmp();
                gameWorld.actor.changeStateTo(3);
            }
        }
    }

    @Override
    public void render(SpriteBatch batch) {
        draw(batch, Assets.goldenApe);
    }
}
