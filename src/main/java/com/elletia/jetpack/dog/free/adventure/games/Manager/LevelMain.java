/*
 * Drives level generation from the tracked body's progress. Each update advances the pattern
 * manager. When the body comes within 20 units of levelCompleteDistance, the manager is asked for
 * the next pattern at that distance and the threshold moves 15 further. Through resetLevelDistace
 * the manager can push the threshold further: by 20, or by 40 when MainActor.state is 0.
 */
package com.elletia.jetpack.dog.free.adventure.games.Manager;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.glutils.ShapeRenderer;
import com.badlogic.gdx.physics.box2d.World;
import com.elletia.jetpack.dog.free.adventure.games.Heroes.MainActor;
import com.elletia.jetpack.dog.free.adventure.games.Manager.Pattern.PatterManager;
import com.elletia.jetpack.dog.free.adventure.games.Manager.interfaces.LevelMainCallback;
import com.elletia.jetpack.dog.free.adventure.games.logic.GameWorld;

public class LevelMain implements LevelMainCallback {

    public float levelCompleteDistance;
    public PatterManager pattern = null;

    public LevelMain(World world, GameWorld gameWorld) {
        pattern = new PatterManager(world, gameWorld, this);
        init();
    }

    public void update(float deltaTime) {
        pattern.update(deltaTime);

        // Example: from the initial 40, once x passes 20 a pattern is placed at 40 and the
        // threshold becomes 55.
        if (MainActor.bodyToTrack.body.getPosition().x + 20 > levelCompleteDistance) {
            pattern.updatePattern(levelCompleteDistance);
            levelCompleteDistance += 15;
        }
    }

    public void render(SpriteBatch batch) {
        pattern.render(batch);
    }

    public void showShapeRenderer(ShapeRenderer shapeRenderer) {
        pattern.showShapeRenderer(shapeRenderer);
    }

    @Override
    public void resetLevelDistace() {
        if (MainActor.state != 0)
            levelCompleteDistance += 20;
        else
            levelCompleteDistance += 40;
    }

    public void init() {
        levelCompleteDistance = 40;
        pattern.init();
    }
}
