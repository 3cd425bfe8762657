/*
 * Acts as a timed pause before play. It counts accumulated frame time, builds a GameScreen once
 * after two seconds, and hands it to the game after three.
 */
package com.elletia.jetpack.dog.free.adventure.games.screen;

import com.elletia.jetpack.dog.free.adventure.games.ActionResolver;
import com.elletia.jetpack.dog.free.adventure.games.tools.Game;

public class FakeScreen extends Screen {
    private static final int MAX_TIME = 3;
    private Screen screen;
    private float time = 0;
    private boolean isInstantited = false;

    public FakeScreen (Game game) {
        super(game, ActionResolver.SCREEN_NAME.FAKE);
    }

    @Override
    public void update (float deltaTime) {

        time = time + deltaTime;
        // The screen is built a second before the switch, and the flag makes that happen once.
        // With 0.5 s frames it is built at 2.5 s and shown at 3.5 s. One very long first frame
        // does both in the same update, so the screen is never null at the switch.
        if (time > MAX_TIME - 1 && !isInstantited) {
            isInstantited = true;
            screen = new GameScreen(game);
        }
        if (time > MAX_TIME)
            game.setScreen(screen);

    }

    @Override
    public void draw (float deltaTime) {

    }


    @Override
    public void pause () {

    }

    @Override
    public void resume () {

    }

    @Override
    public void dispose () {

    }
}
