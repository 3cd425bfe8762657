/*
 * Modal message box centered on the 800x480 view, with a dimmed backdrop, wrapped text and an OK
 * button whose hit area is enlarged. The owner sets canRender to show it, passes touch points to
 * checkHit and calls render each frame; a hit on OK hides it and plays the coin sound.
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

public class PopUp {
	public boolean canRender=false;
	private Sprite bg;
	private TextureAtlas.AtlasSprite okBtn;
	private final Rectangle okBounds=new Rectangle();
	private BitmapFont font;
	private float yOffset;
	private String message=" Beat this score and brag about it";
	private Sprite backBlackRegion=new Sprite();
	
	public PopUp(TextureAtlas.AtlasSprite okAtlasSprite,Sprite bgSprite,BitmapFont font,float fontYOffset){
		// The backdrop copies the background sprite's texture, then is tinted black and stretched
		// to 1000x600 from -100,-100 so it covers the whole view; render draws it at 0.75 alpha.
		backBlackRegion.set(bgSprite);
		backBlackRegion.setColor(Color.BLACK);
		backBlackRegion.setSize(1000, 600);
		backBlackRegion.setPosition(-100, -100);
		this.font=font;
		this.yOffset=fontYOffset;
		this.okBtn=okAtlasSprite;
		this.bg=bgSprite;
		bg.setPosition(400-bg.getWidth()/2F, 240-bg.getHeight()/2F);
		okBtn.setPosition(bg.getX(), bg.getY());
		// enlarge the touch area of the ok button on every side
		float extraBoundRange=30;
		// Atlas offsets place the bounds on the button's trimmed region; a 100x40 region becomes a
		// 160x100 hit area.
		okBounds.set(bg.getX()+okAtlasSprite.getAtlasRegion().offsetX-extraBoundRange, 
				bg.getY()+okAtlasSprite.getAtlasRegion().offsetY-extraBoundRange,
				okAtlasSprite.getRegionWidth()+(extraBoundRange*2),
				okAtlasSprite.getRegionHeight()+(extraBoundRange*2));
	}
	
	public void render(SpriteBatch batch){
		if(canRender){
			backBlackRegion.draw(batch,.75f);
			bg.draw(batch);
			okBtn.draw(batch);
			// Text is wrapped in the box width minus 100 and centered, with the baseline set by
			// the caller's offset: MainMenu passes 20, giving y 260.
			font.drawWrapped(batch,message,50+bg.getX(), 240+yOffset,bg.getWidth()-100,BitmapFont.HAlignment.CENTER);
		}
	}
	
	public void setMessage(String message){
		this.message=message;
	}
	
	public boolean checkHit(Vector3 point){
		if(okBounds.contains(point.x, point.y)){
			this.canRender=false;
			Sounds.playSound(Sounds.coin);
			System.out.println("okClicked");
			return true;
		}else{return false;}
	}

}
