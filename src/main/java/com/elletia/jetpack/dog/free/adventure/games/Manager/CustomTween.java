/*
 * Plays a full-screen transition of a darkened grid and two sprites that slide in from opposite
 * sides, hold, and slide back out. After that it switches the actor's state according to
 * AttachementBox.type. The first call to update starts the in-sequence, and the tween callbacks
 * chain the rest: the IN_COMPLETE tween starts the out-sequence, and the OUT_COMPLETE tween
 * applies the state change and clears isTransitioning. Both timelines run on the same
 * TweenManager, so update must keep being called for the chain to finish.
 */
package com.elletia.jetpack.dog.free.adventure.games.Manager;

import aurelienribon.tweenengine.BaseTween;
import aurelienribon.tweenengine.Timeline;
import aurelienribon.tweenengine.Tween;
import aurelienribon.tweenengine.TweenCallback;
import aurelienribon.tweenengine.TweenManager;

import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.elletia.jetpack.dog.free.adventure.games.Assets;
import com.elletia.jetpack.dog.free.adventure.games.logic.GameWorld;
import com.elletia.jetpack.dog.free.adventure.games.screen.GameScreen;
import com.elletia.jetpack.dog.free.adventure.games.utilityObjects.AttachementBox;

public class CustomTween implements TweenCallback {

    private GameWorld gameWorld;
    // never assigned; its tween only serves as a timer for the transition
    private Sprite dummySprite;
    private Sprite lowerAnimation;
    private Sprite upperAnimation;

    private TweenManager tweenManager;
    /**
     * Set on the first update of a transition so the in-sequence starts only once, and cleared
     * when the out-sequence ends.
     */
    private boolean isTransitioning;

    public CustomTween(GameWorld gameWorld, TweenManager tweenManager) {
        this.gameWorld = gameWorld;
        this.tweenManager = tweenManager;
        isTransitioning = false;
        lowerAnimation = new Sprite(Assets.attachmentEffect);
        upperAnimation = new Sprite(Assets.attachmenteffectPig);
    }

    @Override
    public void onEvent(int type, BaseTween<?> source) {
        // Only tweens given this object as callback arrive here, and with the default trigger each
        // fires when it completes.
        if (source.getUserData().equals("IN_COMPLETE")) {
            tweenTransitionOut();
        } else if (source.getUserData().equals("OUT_COMPLETE")) {
            onTweenOver();
        }
    }

    private void onTweenOver() {
        GameScreen.state = 1;
        // Box types 1 to 6 map to actor states 1, 3, 4, 5, 7 and 2. Any other type leaves the
        // actor's state unchanged.
        switch (AttachementBox.type) {
            case 1:
                gameWorld.actor.changeStateTo(1);
                break;
            case 2:
                gameWorld.actor.changeStateTo(3);
                break;
            case 3:
                gameWorld.actor.changeStateTo(4);
                break;
            case 4:
                gameWorld.actor.changeStateTo(5);
                break;
            case 5:
                gameWorld.actor.changeStateTo(7);
                break;
            case 6:
                gameWorld.actor.changeStateTo(2);
                break;
        }
        isTransitioning = false;
        gameWorld.level.pattern.onEmp();
    }

    public void update(float deltaTime) {
        if (!isTransitioning) {
            isTransitioning = true;
            tweenTransitionIn();
        }
        tweenManager.update(deltaTime);
    }

    public void render(SpriteBatch batch) {
        // Places the transparent tile on a 60 by 100 grid, with origins from (0,0) to (780,400).
        for (int i = 0; i < 14; i++)
            for (int j = 0; j < 5; j++) {
                batch.draw(Assets.transparentBlack, i * 60 + 0, j * 100 + 0);
            }
        upperAnimation.draw(batch);
        lowerAnimation.draw(batch);
        // The screen and text for the current type show only while the lower sprite is left of
        // x=10, near the end of its slide in and the start of its slide out. The type - 1 index
        // expects type to be 1 or more.
        if (lowerAnimation.getX() < 10) {
            batch.draw(Assets.transitionScreen[AttachementBox.type - 1], 10, 0);
            batch.draw(Assets.transitionText[AttachementBox.type - 1], 400, 40);
        }
    }

    /**
     * The upper sprite moves from target -800 to 0 in 0.2 s and the lower from 800 to 0 in 0.6 s.
     * The dummy tween only measures 1 s, so IN_COMPLETE fires 1 s after the start.
     */
    private void tweenTransitionIn() {
        Timeline.createSequence()
                .push(Tween.set(upperAnimation, 1).target(-800, 328))
                .push(Tween.set(lowerAnimation, 1).target(800, 0))
                .beginParallel().push(Tween.to(upperAnimation, 1, 0.2f).target(0, 328))
                .push(Tween.to(lowerAnimation, 1, 0.6f).target(0, 0))
                .push(Tween.to(dummySprite, 1, 1f).target(0, 0).setUserData("IN_COMPLETE").setCallback(this))
                .end().start(tweenManager);
    }

    /**
     * targetRelative(0, 0) leaves both sprites where the in-sequence put them. In parallel, the
     * upper returns to -800 in 0.6 s and the lower to 800 in 0.8 s, so OUT_COMPLETE fires when the
     * last motion ends.
     */
    private void tweenTransitionOut() {
        Timeline.createSequence()
                .push(Tween.set(upperAnimation, 1).targetRelative(0, 0))
                .push(Tween.set(lowerAnimation, 1).targetRelative(0, 0))
                .beginParallel()
                .push(Tween.to(upperAnimation, 1, 0.6f).target(-800, 328))
                .push(Tween.to(lowerAnimation, 1, 0.8f).target(800, 0).setUserData("OUT_COMPLETE").setCallback(this))
                .end().start(tweenManager);
    }
}
