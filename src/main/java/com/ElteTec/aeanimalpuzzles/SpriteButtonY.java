/*
 * A button whose action is split in two. A touch-down on the visible sprite only sets a flag and
 * shrinks the button to 0.87. The action runs later, when a caller polls fCheckOnAction: it plays
 * the button sound, restores the scale and calls the subclass's fOnTouchedAction. The constructors
 * register the inner sprite as a touch area on the given scene.
 */
package com.ElteTec.aeanimalpuzzles;

import org.andengine.engine.camera.Camera;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.sprite.Sprite;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.bitmap.BitmapTextureFormat;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.util.GLState;

public abstract class SpriteButtonY extends GameSpriteY
{
	/**
	 * Set by a touch-down and cleared by fCheckOnAction, so one press runs the action once however
	 * many times it is polled.
	 */
	private boolean isClicked;
	

	public SpriteButtonY(float pX, float pY, String pAssetPath,
	                     int pWidth, int pHeight,
	                     BitmapTextureFormat pBitmapTextureFormat,
	                     Scene gameScene)
	{
		super(pX, pY, pAssetPath,
		      pWidth, pHeight,
		      pBitmapTextureFormat);
		isClicked = false;
		// Registration uses mSprGameSpriteY, so it must come after the super call that sets up the
		// sprite.
		gameScene.registerTouchArea(mSprGameSpriteY);
	}
	
	public SpriteButtonY(float pX, float pY, ITextureRegion pTextureRegion,Scene gameScene)
	{
		super(pX, pY, pTextureRegion);
		isClicked = false;
		gameScene.registerTouchArea(mSprGameSpriteY);
	}
	
	
	@Override
	protected void fCreateSprite(ITextureRegion pTextureRegion)
	{
		mSprGameSpriteY = new Sprite(
		                                0, 0,
		                                pTextureRegion,
		                                GameActivityY.ENGINE.getVertexBufferObjectManager()
		)
		{   // work with dither meaning
			@Override
			protected void preDraw(GLState pGLState,
			                       Camera pCamera)
			{
				// Dither is turned on only for this sprite's draw and off again in postDraw, so
				// other entities draw without it.
				pGLState.enableDither();
				super.preDraw(pGLState, pCamera);
			}
			
			@Override
			protected void postDraw(GLState pGLState,
			                        Camera pCamera)
			{
				pGLState.disableDither();
				super.postDraw(pGLState, pCamera);
			}
			
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
			                             float pTouchAreaLocalX,
			                             float pTouchAreaLocalY)
			{
				if(isVisible())
				{
					if(pSceneTouchEvent.getAction() == TouchEvent.ACTION_DOWN)
					{
						/* visual effect */
						SpriteButtonY.this.isClicked = true;
						// The scale is set on this button entity, which scales the attached sprite
						// with it.
						SpriteButtonY.this.setScale(0.87f);
					}
				}
				return super.onAreaTouched(pSceneTouchEvent, pTouchAreaLocalX, pTouchAreaLocalY);
			}
			
		};
		attachChild(mSprGameSpriteY);
	}
	
	
	/**
	 * Nothing happens on touch until some caller invokes this method.
	 */
	public void fCheckOnAction()
	{
		if(isClicked)
		{
			SoundY.SELF.fPlay(SoundY.S_BUTTON);
			isClicked = false;
			setScale(1f);
			fOnTouchedAction();
		}
	}
	
	
	public abstract void fOnTouchedAction();
}
