/*
 * Shows a static achievements panel: update does nothing, and each draw clears the frame to black
 * and paints the shared background and item sprites in one batch pass.
 */
package com.elletia.jetpack.dog.free.adventure.games.screen;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.GL10;
import com.elletia.jetpack.dog.free.adventure.games.ActionResolver;
import com.elletia.jetpack.dog.free.adventure.games.Assets;
import com.elletia.jetpack.dog.free.adventure.games.tools.Game;

public class AchievementScreen extends Screen {

    public AchievementScreen (Game game) {
        super(game, ActionResolver.SCREEN_NAME.ACHIEVEMENT);
    }

    @Override
    public void update (float deltaTime) {

    }

    @Override
    public void draw (float deltaTime) {
        GL10 gl = Gdx.graphics.getGL10();
        gl.glClearColor(0, 0, 0, 1);
        gl.glClear(GL10.GL_COLOR_BUFFER_BIT);

        // Sprites are painted in call order, so the background goes first and the back button goes
        // last, on top of the popup layers.
        batch.begin();

        LoadingScreen.bg.draw(batch);
        Assets.spark.draw(batch);
        Assets.item_popup.draw(batch);
        Assets.item_popup_up.draw(batch);
        Assets.item_title.draw(batch);
        Assets.item_pig.draw(batch);
        Assets.item_backBtn.draw(batch);
        batch.end();

    }

    @Override
    public void dispose () {
    }
}
