/*
 * Stand-in for AndEngine (no registry serves it): the members this project calls, written from its
 * callers. Nothing is drawn.
 */
package org.andengine.entity.sprite;

import org.andengine.engine.camera.Camera;
import org.andengine.entity.Entity;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.util.GLState;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

/** A touch area whose size starts as its texture region's; its position is its top-left corner. */
public class Sprite extends Entity
{
	private final ITextureRegion mTextureRegion;
	private float mWidth, mHeight;

	public Sprite(float pX, float pY, ITextureRegion pTextureRegion,
	              VertexBufferObjectManager pVertexBufferObjectManager)
	{
		super(pX, pY);
		mTextureRegion = pTextureRegion;
		mWidth = pTextureRegion.getWidth();
		mHeight = pTextureRegion.getHeight();
	}

	public ITextureRegion getTextureRegion() { return mTextureRegion; }

	public float getWidth() { return mWidth; }
	public float getHeight() { return mHeight; }

	public void setSize(float pWidth, float pHeight)
	{
		mWidth = pWidth;
		mHeight = pHeight;
	}

	/** Drawing only: nothing is drawn here. */
	public void setBlendFunction(int pSourceBlendFunction, int pDestinationBlendFunction)
	{
	}

	/** Called around a draw by a renderer; there is none here. */
	protected void preDraw(GLState pGLState, Camera pCamera)
	{
	}

	protected void postDraw(GLState pGLState, Camera pCamera)
	{
	}

	/** Whether a point of the sprite's own frame lies on it. */
	public boolean contains(float pLocalX, float pLocalY)
	{
		return pLocalX >= 0 && pLocalX <= mWidth && pLocalY >= 0 && pLocalY <= mHeight;
	}

	public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY)
	{
		return false;
	}
}
