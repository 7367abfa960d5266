/*
 * A background sprite that changes one thing in GameSpriteY: its settings hook rescales the sprite
 * from its texture size by SizeY.indexScale.
 */
package com.ElteTec.aeanimalpuzzles;

import org.andengine.opengl.texture.bitmap.BitmapTextureFormat;
import org.andengine.opengl.texture.region.ITextureRegion;

public class SpriteBackgroundY extends GameSpriteY
{
	

	public SpriteBackgroundY(float pX, float pY, ITextureRegion pTextureRegion)
	{
		super(pX, pY, pTextureRegion);
	}
	
	public SpriteBackgroundY(float pX, float pY, String pAssetPath,
	                         int pWidth, int pHeight,
	                         BitmapTextureFormat pBitmapTextureFormat)
	{
		super(pX, pY, pAssetPath,
		      pWidth, pHeight,
		      pBitmapTextureFormat);
	}
	
	
	/**
	 * Example: a 1423x800 region on a 1080-high screen, with a scale of 1.35, becomes 1921x1080.
	 */
	@Override
	protected void fSetSettings()
	{
		mSprGameSpriteY.setSize(
			                       SizeY.getCurrentWidth(mSprGameSpriteY.getWidth()),
			                       SizeY.getCurrentHeight(mSprGameSpriteY.getHeight()));
	}
}
