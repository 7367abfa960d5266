/*
 * Loads, for one season number, the textures a game scene draws: two full-screen background images
 * plus six item-back and six item-front images, read from asset folders named after that number.
 * The constructor does all loading at once, so the getters only index arrays filled then. Item
 * backs and item fronts each get their own 1400x1400 atlas, which is packed by a Black Pawn
 * builder and then loaded.
 */
package com.ElteTec.aeanimalpuzzles;

import org.andengine.opengl.texture.TextureOptions;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlasTextureRegionFactory;
import org.andengine.opengl.texture.atlas.bitmap.BuildableBitmapTextureAtlas;
import org.andengine.opengl.texture.atlas.bitmap.source.IBitmapTextureAtlasSource;
import org.andengine.opengl.texture.atlas.buildable.builder.BlackPawnTextureAtlasBuilder;
import org.andengine.opengl.texture.atlas.buildable.builder.ITextureAtlasBuilder;
import org.andengine.opengl.texture.region.ITextureRegion;

public class SeasonTextureRegionY
{
	public static final int PLACE_FOREST        = 0;
	public static final int PLACE_SEA           = 1;
	public static final int PLACE_JUNGLE        = 2;
	public static final int PLACE_VILLAGE       = 3;
	/**
	 * Number of item back and item front images loaded per season; their asset files must be
	 * numbered 0 up to this value minus one.
	 */
	public static final int NUM_ITEMS_FOR_PLACE = 6;
	/**
	 * Number of backgrounds per season, so fGetBack accepts only 0 or 1.
	 */
	public static final int NUM_BACKS_FOR_PLACE = 2;
	
	private GameITextureRegionY[] mITRegBacks;
	/**
	 * Season number kept as text because it is only used as a folder name, e.g. season 2 reads
	 * "game/2/backs/0.jpg".
	 */
	private String                mNumSeason;
	
	/**
	 * Each atlas is kept in a field so it stays reachable after loading, as the regions in the
	 * arrays below point into it.
	 */
	private BuildableBitmapTextureAtlas mBBTaItemBacks;
	private BuildableBitmapTextureAtlas mBBTaItemFronts;
	private ITextureRegion[]            mITrItemBacks;
	private ITextureRegion[]            mITrItemFronts;
	private GameITextureRegionY[]     mITRegFrames;
	
	
	public SeasonTextureRegionY(int _numSeason)
	{
		mNumSeason = String.valueOf(_numSeason);
		fCreateBacks(); // backs for whole view in the game
		
		fCreateItemBacks();
		fCreateItemFronts();
	}
	
	/**
	 * Indexes outside 0..NUM_BACKS_FOR_PLACE-1 throw ArrayIndexOutOfBoundsException.
	 */
	public ITextureRegion fGetBack(int _numBack)
	{
		return mITRegBacks[_numBack].fGetTextureRegion();
	}
	
	public ITextureRegion fGetFrame(int _numFrame) // its like frame for item, by number
	{
		return mITRegFrames[_numFrame].fGetTextureRegion();
	}
	
	/**
	 * _numItem must be 0..5; the same index picks the matching front in fGetItemFront.
	 */
	public ITextureRegion fGetItemBack(int _numItem)
	{
		return mITrItemBacks[_numItem];
	}
	
	public ITextureRegion fGetItemFront(int _numItem)
	{
		return mITrItemFronts[_numItem];
	}
	
	
	private void fCreateBacks()
	{
		mITRegBacks = new GameITextureRegionY[NUM_BACKS_FOR_PLACE];
		for(int i = 0; i < NUM_BACKS_FOR_PLACE; i++)
		{
			String assetName = "game/"+mNumSeason+"/backs/"+i+".jpg";
			// Each background is decoded at 1423x800 with bilinear filtering; 800 is the same base
			// height SizeY divides the screen height by.
			mITRegBacks[i] = new GameITextureRegionY(assetName,1423,800,TextureOptions.BILINEAR);
		}
	}
	
	private void fCreateItemBacks()
	{
		mBBTaItemBacks = new BuildableBitmapTextureAtlas(GameActivityY.SELF.getTextureManager(),
		                                                 1400, 1400,
		                                                 TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		
		mITrItemBacks = new ITextureRegion[NUM_ITEMS_FOR_PLACE];
		for(int i = 0; i < NUM_ITEMS_FOR_PLACE; i++)
		{
			String assetName = "game/"+mNumSeason+"/item_back/"+i+".png";
			// Regions made here only reserve a slot in the buildable atlas; their positions inside
			// it are fixed by build below.
			mITrItemBacks[i] = BitmapTextureAtlasTextureRegionFactory.createFromAsset(
				                                                                         mBBTaItemBacks,
				                                                                         GameActivityY.SELF,
				                                                                         assetName);
		}
		
		try
		{
			// Black Pawn packing places the six images in the 1400x1400 atlas with 1-pixel gaps,
			// so bilinear filtering does not blend neighbouring images together.
			mBBTaItemBacks.build(new BlackPawnTextureAtlasBuilder<IBitmapTextureAtlasSource, BitmapTextureAtlas>(1, 1, 1));
		}
		catch(ITextureAtlasBuilder.TextureAtlasBuilderException e)
		{
			e.printStackTrace();
		}
		// Loading must follow build so the upload contains the packed images.
		mBBTaItemBacks.load();
	}
	
	private void fCreateItemFronts()
	{
		mBBTaItemFronts = new BuildableBitmapTextureAtlas(GameActivityY.SELF.getTextureManager(),
		                                                  1400, 1400,
		                                                  TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		
		mITrItemFronts = new ITextureRegion[NUM_ITEMS_FOR_PLACE];
		for(int i = 0; i < NUM_ITEMS_FOR_PLACE; i++)
		{
			String assetName = "game/"+mNumSeason+"/item_front/"+i+".png";
			mITrItemFronts[i] = BitmapTextureAtlasTextureRegionFactory.createFromAsset(
				                                                                          mBBTaItemFronts,
				                                                                          GameActivityY.SELF,
				                                                                          assetName);
		}
		
		try
		{
			// Same packing as for item backs, into a separate atlas, so fronts and backs each have
			// the full 1400x1400.
			mBBTaItemFronts.build(new BlackPawnTextureAtlasBuilder<IBitmapTextureAtlasSource, BitmapTextureAtlas>(1, 1, 1));
		}
		catch(ITextureAtlasBuilder.TextureAtlasBuilderException e)
		{
			e.printStackTrace();
		}
		mBBTaItemFronts.load();
	}
}
