/*
 * Wraps one AndEngine Sprite as a child so that the sprite is centred on this entity's position.
 * The sprite comes either from a given region or from an asset loaded into an atlas that this
 * object owns. Each constructor places the entity, creates and attaches the sprite, and then calls
 * fSetSettings. That method scales the size through SizeY and calls the overridable fSetSize, so
 * subclasses see fSetSize before their own constructor bodies run. Dithering is switched on only
 * while this sprite draws.
 */
package com.ElteTec.aeanimalpuzzles;

import org.andengine.engine.camera.Camera;
import org.andengine.entity.sprite.Sprite;
import org.andengine.opengl.texture.TextureOptions;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlasTextureRegionFactory;
import org.andengine.opengl.texture.atlas.bitmap.BuildableBitmapTextureAtlas;
import org.andengine.opengl.texture.atlas.bitmap.source.IBitmapTextureAtlasSource;
import org.andengine.opengl.texture.atlas.buildable.builder.BlackPawnTextureAtlasBuilder;
import org.andengine.opengl.texture.atlas.buildable.builder.ITextureAtlasBuilder;
import org.andengine.opengl.texture.bitmap.BitmapTextureFormat;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.util.GLState;

public class GameSpriteY extends GameEntityY
{
	/**
	 * Set only by the asset-path constructors. The region constructors leave it null.
	 */
	protected BuildableBitmapTextureAtlas
			mBBTaGameSpriteY;
	/**
	 * The attached child sprite. fSetSize keeps it offset by half its size.
	 */
	protected Sprite mSprGameSpriteY;

	// ===========================================================
	// Constructors
	// ===========================================================

	public GameSpriteY(float pX, float pY, ITextureRegion pTextureRegion)
	{
		super(pX, pY);

		fCreateSprite(pTextureRegion);
		fSetSettings();
	}

	public GameSpriteY(ITextureRegion pTextureRegion)
	{
		this(0.0F, 0.0F, pTextureRegion);
	}

	public GameSpriteY(float pX, float pY, String pAssetPath, int pWidth, int pHeight,
					   BitmapTextureFormat pBitmapTextureFormat)
	{
		super(pX, pY);

		fCreateSprite(fCreateTextureRegion(pAssetPath, pWidth, pHeight, pBitmapTextureFormat));

		fSetSettings();
	}

	public GameSpriteY(String pAssetPath, int pWidth, int pHeight,
					   BitmapTextureFormat pBitmapTextureFormat)
	{
		this(0.0F, 0.0F, pAssetPath, pWidth, pHeight, pBitmapTextureFormat);
	}

	// ===========================================================
	// Getter & Setter
	// ===========================================================

	public float fGetX()
	{
		return this.getX();
	}

	public float fGetY()
	{
		return this.getY();
	}

	public float fGetWidth()
	{
		return mSprGameSpriteY.getWidth();
	}

	public float fGetHeight()
	{
		return mSprGameSpriteY.getHeight();
	}

	public Sprite fGetSprite()
	{
		return mSprGameSpriteY;
	}

	// ===========================================================
	// Methods
	// ===========================================================

	protected void fSetSettings()
	{
		// Reads the sprite's size at creation, which is the texture region's size, and converts it
		// through SizeY. The call is virtual, so FieldItemY's override applies its own factor on
		// top.
		fSetSize(
				SizeY.getCurrentWidth(mSprGameSpriteY.getWidth()),
				SizeY.getCurrentHeight(mSprGameSpriteY.getHeight())
		);
	}

	protected ITextureRegion fCreateTextureRegion(String pAssetPath, int pWidth, int pHeight,
												  BitmapTextureFormat pBitmapTextureFormat)
	{
		// Same packing as GameITextureRegionY, but with an explicit bitmap format and fixed
		// bilinear premultiplied-alpha options. The atlas is kept in a field of this sprite.
		mBBTaGameSpriteY = new BuildableBitmapTextureAtlas(
				GameActivityY.SELF.getTextureManager(),
				pWidth, pHeight,
				pBitmapTextureFormat,
				TextureOptions.BILINEAR_PREMULTIPLYALPHA
		);

		ITextureRegion textureRegion =
				BitmapTextureAtlasTextureRegionFactory.createFromAsset(
						mBBTaGameSpriteY,
						GameActivityY.SELF,
						pAssetPath
				);

		try
		{
			mBBTaGameSpriteY.build(new BlackPawnTextureAtlasBuilder<IBitmapTextureAtlasSource, BitmapTextureAtlas>(
							0, 0, 0)
			);
		}
		catch(ITextureAtlasBuilder.TextureAtlasBuilderException e)
		{
			e.printStackTrace();
		}

		mBBTaGameSpriteY.load();

		return textureRegion;
	}

	public void fSetSize(float pWidth, float pHeight)
	{
		mSprGameSpriteY.setSize(pWidth, pHeight);
		// For example, a width of 100 puts the sprite at x = -50. The entity's position then marks
		// the sprite's centre, which FieldItemY's hit test relies on.
		mSprGameSpriteY.setX(-mSprGameSpriteY.getWidth() / 2);
		mSprGameSpriteY.setY(-mSprGameSpriteY.getHeight() / 2);
	}

	/**
	 * Sets the position directly, without the SizeY conversion the GameEntityY constructor
	 * applies.
	 */
	public void fSetX(float pX)
	{
		setX(pX);
	}

	public void fSetY(float pY)
	{
		setY(pY);
	}

	protected void fCreateSprite(ITextureRegion pTextureRegion)
	{
		mSprGameSpriteY = new Sprite(
				0,
				0,
				pTextureRegion,
				GameActivityY.ENGINE.getVertexBufferObjectManager())
		{
			// Dithering is enabled just for this sprite's draw and disabled again in postDraw, so
			// other entities draw without it.
			@Override
			protected void preDraw(GLState pGLState, Camera pCamera)
			{
				pGLState.enableDither();
				super.preDraw(pGLState, pCamera);
			}

			@Override
			protected void postDraw(GLState pGLState, Camera pCamera)
			{
				pGLState.disableDither();
				super.postDraw(pGLState, pCamera);
			}
		};

		this.attachChild(mSprGameSpriteY);
	}

	/**
	 * Hides the entity and its sprite and also stops their updates. A subclass's onManagedUpdate,
	 * such as FieldItemY's wobble, is therefore paused while hidden.
	 */
	public void fShowSprite(boolean value)
	{
		setVisible(value);
		setIgnoreUpdate(!value);

		mSprGameSpriteY.setVisible(value);
		mSprGameSpriteY.setIgnoreUpdate(!value);
	}

}
