/*
 * Ends a run. On construction it adds GameScreen.totalCoins to the saved coin total, then it shows
 * the run's coins and distance, the best score and the totals, with restart, menu and store
 * buttons and a message popup. update polls the buttons through CustomButtomCallBack, which
 * reports presses to onPressed. draw paints the panel and, while a popup flag is set, the popup.
 * About a second in, it asks the resolver once for an interstitial ad.
 */
package com.elletia.jetpack.dog.free.adventure.games.screen;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.GL10;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.math.Vector3;
import com.elletia.jetpack.dog.free.adventure.games.ActionResolver;
import com.elletia.jetpack.dog.free.adventure.games.Assets;
import com.elletia.jetpack.dog.free.adventure.games.Preference.Settings;
import com.elletia.jetpack.dog.free.adventure.games.screen.Button.ButtonCallback;
import com.elletia.jetpack.dog.free.adventure.games.screen.Button.CustomButtomCallBack;
import com.elletia.jetpack.dog.free.adventure.games.tools.Game;

public class GameOver extends Screen implements ButtonCallback {
    /**
     * These are public flags. While either is true, draw shows the popup and onPressed sends
     * touches to the popup instead of the buttons.
     */
    public boolean canShowBragPopUp, canShowNetworkPopUp;
    private boolean personal;
    private Vector3 point = new Vector3();
    private CustomButtomCallBack btn;
    private PopUp popup; // for brag and network
    private HighScoreStage stage;
    Game game;

    /**
     * The store badge count is read once at construction, so it does not change while this screen
     * is shown.
     */
    private int storeNumUpdated;
    /**
     * Seconds the screen has spent drawing, with -1 meaning the interstitial request has already
     * been made.
     */
    private float timer;


    public GameOver (Game game) {
        super(game, ActionResolver.SCREEN_NAME.GAME_OVER);

        // Starts with the personal score panel shown.
        setActive(false, false, true);
        btn = new CustomButtomCallBack(cam, this);
        popup = new PopUp(Assets.popupOk, Assets.popupBase, Assets.font2, 200);
        stage = new HighScoreStage(800, 480, true, 0, 0, 40, this, Assets.fbChallenge, Assets.fbBragInactive, Assets.fbBragActive, Assets.fbSeperator, Assets.fbDefaultImage, Assets.font2);
        Gdx.input.setInputProcessor(game);
        this.game = game;

        storeNumUpdated = Settings.getInstance().getStoreUpdate();
        timer = 0;

        // add the coins here
        Settings.getInstance().setCoins(Settings.getInstance().getCoins() + GameScreen.totalCoins);
    }


    /**
     * Buttons are checked in this order, and polling stops at the first call that returns true, so
     * at most one button is handled per frame.
     */
    @Override
    public void update (float deltaTime) {
        if (btn.updateCallBack(Assets.over_restart, ButtonCallback.ButtonType.restart)) {
            return;
        } else if (btn.updateCallBack(Assets.fb_login, ButtonCallback.ButtonType.fbLogin)) {
            return;
        } else if (btn.updateCallBack(Assets.fb_invite, ButtonCallback.ButtonType.fb_invite)) {
            return;
        } else if (btn.updateCallBack(Assets.over_friendsActive, ButtonCallback.ButtonType.friends)) {
            return;
        } else if (btn.updateCallBack(Assets.over_globaActive, ButtonCallback.ButtonType.global)) {
            return;
        } else if (btn.updateCallBack(Assets.over_personalInActive, ButtonCallback.ButtonType.personal)) {
            return;
        } else if (btn.updateCallBack(Assets.over_menu, ButtonCallback.ButtonType.menu)) {
            return;
        } else if (btn.updateCallBack(Assets.overStore, ButtonCallback.ButtonType.store)) {
            return;
        }
    }

    @Override
    public void draw (float deltaTime) {
        GL10 gl = Gdx.graphics.getGL10();
        gl.glClearColor(0, 0, 0, 1);
        gl.glClear(GL10.GL_COLOR_BUFFER_BIT);
        Assets.font2.setColor(Color.WHITE);

        batch.begin();

        LoadingScreen.bg.draw(batch);
        Assets.over_base.draw(batch);
        Assets.over_baseUp.draw(batch);
        Assets.overStore.draw(batch);

        // The count text starts 5 units right of the badge and 23 above its bottom edge; the badge
        // is drawn at (770, 402) and the text at (775, 425).
        final float xPos = 770, yPos = 425;
        batch.draw(Assets.storeNumBack, xPos, yPos - 23);
        Assets.font2.draw(batch, "" + storeNumUpdated, 5 + xPos, yPos);


        if (personal) {
            renderPersonalScore();
            Assets.over_personalActive.draw(batch);
        }
        Assets.over_menu.draw(batch);
        Assets.over_restart.draw(batch);
        Assets.over_roll.draw(batch);

        // The popup is drawn in the same batch pass after the panel, so it sits on top.
        if (canShowBragPopUp || canShowNetworkPopUp) {
            showBragPopUp();
            if (popup != null)
                popup.render(batch);

        }
        batch.end();

        // Real frame time is added until more than one second has passed and a resolver exists.
        // The interstitial is then requested once and the timer is parked at -1. With no resolver
        // the timer keeps growing and the request waits.
        if (timer != -1) {
            if (game.actionResolver != null && timer > 1) {
                game.actionResolver.showStartAppInter(false);
                timer = -1;
            } else {
                timer += Gdx.graphics.getDeltaTime();
            }
        }

    }


    /**
     * If both flags are set, the brag text wins. canRender is set on every call, so the popup
     * stays up for as long as draw keeps calling this.
     */
    private void showBragPopUp () {
        if (canShowBragPopUp) {
            popup.setMessage(" Beat this score and brag about it");
        } else if (canShowNetworkPopUp) {
            popup.setMessage("Network Connection not available");
        }

        popup.canRender = true;
    }

    /**
     * Lays out frame 0 of the coin animation with this run's coins, the distance label with the
     * current distance, a separator, and then the best score and saved coin total centred across
     * an 800-wide area.
     */
    private void renderPersonalScore () {
        final int xPos = 400,xPos2=350;
        batch.draw(Assets.coinAnim.getKeyFrame(0, 0), xPos-45, 290);
        Assets.font2.drawWrapped(batch, ": " + GameScreen.totalCoins, xPos, 315, 800, BitmapFont.HAlignment.LEFT);

        Assets.distanceBtn.setPosition(xPos2,-200);
        Assets.distanceBtn.draw(batch);
        Assets.font2.drawWrapped(batch, ": " + Settings.getInstance().getCurrentDistance(), xPos, 270, 800, BitmapFont.HAlignment.LEFT);

        batch.draw(Assets.fbSeperator, 250, 230);

        Assets.font2.drawWrapped(batch, "Best Score : " + Settings.getInstance().getHighscore(), 0, 200, 800, BitmapFont.HAlignment.CENTER);
        Assets.font2.drawWrapped(batch, "Total Coins : " + Settings.getInstance().getCoins(), 0, 160, 800, BitmapFont.HAlignment.CENTER);
    }


    private void setActive (boolean friends, boolean global, boolean personal) {
        this.personal = personal;
    }

    @Override
    public void dispose () {

    }

    /**
     * Acts only on the frame a touch begins, so holding a finger down does not repeat a press.
     */
    @Override
    public void onPressed (ButtonType buttonType) {
        if (Gdx.input.justTouched()) {
            // Converts the touch from screen pixels to camera coordinates for the popup hit test.
            cam.unproject(point.set(Gdx.input.getX(), Gdx.input.getY(), 0));

            // Buttons respond only when no popup flag is set. Restart goes through the game's own
            // method, while store and menu each build a new screen.
            if (!canShowBragPopUp && !canShowNetworkPopUp) {
                System.out.println("buttonType "+buttonType.name());
                switch (buttonType) {

                    case store:
                        game.setScreen(new Store(game));
                        break;
                    case restart:
                        game.setGameScreen();
                        break;
                    case menu:
                        game.setScreen(new MainMenu(game));
                        break;
                    case personal:
                        setActive(false, false, true);
                        if (stage != null)
                            stage.clean();
                        break;
                    default:
                        break;
                }

            } else {
                if (popup != null) {
                    // A hit clears both flags, which stops draw from showing the popup and
                    // re-enables the buttons.
                    if (popup.checkHit(point)) {
                        canShowBragPopUp = false;
                        canShowNetworkPopUp = false;
                    }
                }
            }

        }
    }
}
