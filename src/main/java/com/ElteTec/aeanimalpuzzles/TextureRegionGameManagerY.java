/*
 * Gives textures by scene number, for eight scenes over four seasons. Scenes 0-3 use the season of
 * the same number with background 0, and scenes 4-7 use season number minus 4 with background 1.
 * For example, scene 6 gives season 2 and background 1. All four seasons load in the constructor,
 * and SELF gives other classes access.
 */
package com.ElteTec.aeanimalpuzzles;

import org.andengine.opengl.texture.region.ITextureRegion;

public class TextureRegionGameManagerY
{
	public static  TextureRegionGameManagerY SELF; // for access from other classes
	private SeasonTextureRegionY[] mSeasonTextureRegionsY;

	
	public TextureRegionGameManagerY()
	{
		SELF = this;
		fCreateTextureRegions();
	}
	
	
	/**
	 * Example: scene 5 gives season 1, and scene 2 stays 2. Numbers above 7 give indexes past the
	 * four seasons.
	 */
	private int fGetNumSeason(int _numScene)
	{
		int numSeason;
		if(_numScene > 3)
		{
			numSeason = _numScene - 4;
		}
		else
		{
			numSeason = _numScene;
		}
		return numSeason;
	}
	
	
	public ITextureRegion fGetBack(int _numScene)
	{
		int numBack;
		if(_numScene > 3)
		{
			numBack = 1;
		}
		else
		{
			numBack = 0;
		}
		int numSeason = fGetNumSeason(_numScene);
		return mSeasonTextureRegionsY[numSeason].fGetBack(numBack);
	}
	
	
	public ITextureRegion fGetFrame(int _numScene,int _numFrame)
	{
		return mSeasonTextureRegionsY[fGetNumSeason(_numScene)].fGetFrame(_numFrame);
	}
	
	public ITextureRegion fGetItemBack(int _numScene,int _numItem)
	{
		return mSeasonTextureRegionsY[fGetNumSeason(_numScene)].fGetItemBack(_numItem);
	}
	
	public ITextureRegion fGetItemFront(int _numScene,int _numItem)
	{
		return mSeasonTextureRegionsY[fGetNumSeason(_numScene)].fGetItemFront(_numItem);
	}
	
	private void fCreateTextureRegions()
	{
		// Creating all four seasons here loads every season texture at once, when the manager is
		// constructed.
		mSeasonTextureRegionsY = new SeasonTextureRegionY[4];
		for(int i = 0; i < mSeasonTextureRegionsY.length; i++)
		{
			mSeasonTextureRegionsY[i] = new SeasonTextureRegionY(i);
		}
	}
	
}
