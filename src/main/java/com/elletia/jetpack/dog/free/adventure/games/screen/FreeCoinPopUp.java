/*
 * Runs a modal yes/no offer of free coins. The constructor lays out a dimming layer, a panel
 * centred on (400, 240), the two buttons and their padded hit boxes. render draws all of it only
 * while the public canRender flag is set. checkHit closes the popup on either button and returns
 * whether yes was chosen.
 */
package com.elletia.jetpack.dog.free.adventure.games.screen;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector3;
import com.elletia.jetpack.dog.free.adventure.games.Sounds;
import com.elletia.jetpack.dog.free.adventure.games.tools.OverlapTester;

public class FreeCoinPopUp {
    public boolean canRender = false;
    private final Rectangle yesBounds = new Rectangle();
    private final Rectangle noBounds = new Rectangle();
    private Sprite backBlackRegion = new Sprite();
    private BitmapFont font;
    private float yOffset;
    private TextureAtlas.AtlasSprite yes;
    private TextureAtlas.AtlasSprite no;
    private Sprite bg;

    public FreeCoinPopUp(TextureAtlas.AtlasSprite yesAtlasSprite, TextureAtlas.AtlasSprite noAtlasSprite, Sprite bgSprite, BitmapFont font, float yOffset) {
        // The dimming layer copies the panel sprite before the panel is moved. It is then tinted
        // black and stretched to 1000x600 from (-100, -100), so it covers the whole view with a
        // margin.
        backBlackRegion.set(bgSprite);
        backBlackRegion.setColor(Color.BLACK);
        backBlackRegion.setSize(1000, 600);
        backBlackRegion.setPosition(-100, -100);

        this.font = font;
        this.yOffset = yOffset;
        this.yes = yesAtlasSprite;
        this.no = noAtlasSprite;
        this.bg = bgSprite;
        bg.setPosition(400 - bg.getWidth() / 2, 240 - bg.getHeight() / 2);
        // Both buttons share the panel's origin, and their atlas region offsets place them within
        // the panel.
        yes.setPosition(bg.getX(), bg.getY());
        no.setPosition(bg.getX(), bg.getY());

        // Each hit box grows the region by 30 on every side. For example, a 100x50 region at
        // offset (20, 10) on a panel at (250, 140) gives a box at (240, 120) sized 160x110.
        float extraBoundRange = 30;
        yesBounds.set(bg.getX() + yesAtlasSprite.getAtlasRegion().offsetX - extraBoundRange, bg.getY() + yesAtlasSprite.getAtlasRegion().offsetY - extraBoundRange, yesAtlasSprite.getRegionWidth() + 2 * extraBoundRange, yesAtlasSprite.getRegionHeight() + 2 * extraBoundRange);
        noBounds.set(bg.getX() + noAtlasSprite.getAtlasRegion().offsetX - extraBoundRange, bg.getY() + noAtlasSprite.getAtlasRegion().offsetY - extraBoundRange, noAtlasSprite.getRegionWidth() + 2 * extraBoundRange, noAtlasSprite.getRegionHeight() + 2 * extraBoundRange);
    }

    public void render(SpriteBatch batch) {
        if (canRender) {
            // Drawn at 0.75 alpha so the screen behind stays faintly visible.
            backBlackRegion.draw(batch, 0.75f);
            bg.draw(batch);
            yes.draw(batch);
            no.draw(batch);
            font.drawWrapped(batch, " You do not have enough coins. Get free Coins?", 50 + bg.getX(), 240 + yOffset, bg.getWidth() - 100, BitmapFont.HAlignment.CENTER);
        }
    }

    public boolean checkHit(Vector3 point) {
        boolean hit = false;

        // Yes is tested first, so a point inside both boxes counts as yes. A point in neither box
        // leaves the popup open and returns false.
        if (OverlapTester.pointInRectangle(yesBounds, point.x, point.y)) {
            canRender = false;
            Sounds.playSound(Sounds.coin);
            hit = true;
        } else if (OverlapTester.pointInRectangle(noBounds, point.x, point.y)) {
            canRender = false;
            Sounds.playSound(Sounds.coin);
        }
        return hit;
    }
}
