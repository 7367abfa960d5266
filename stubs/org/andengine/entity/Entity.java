/*
 * Stand-in for AndEngine (no registry serves it): the members this project calls, written from its
 * callers. Nothing is drawn.
 */
package org.andengine.entity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * A node of the scene tree. Rotation (degrees) and scale turn around the entity's own position, so
 * a child at local (x, y) stands at position + rotate(scale(x, y)) in its parent.
 */
public class Entity
{
	private Entity mParent;
	private final List<Entity> mChildren = new ArrayList<>();

	private float mX, mY;
	private float mRotation;
	private float mScaleX = 1, mScaleY = 1;
	private float mAlpha = 1;
	private boolean mVisible = true;
	private boolean mIgnoreUpdate;
	private int mZIndex;

	public Entity()
	{
		this(0, 0);
	}

	public Entity(float pX, float pY)
	{
		mX = pX;
		mY = pY;
	}

	public float getX() { return mX; }
	public float getY() { return mY; }
	public void setX(float pX) { mX = pX; }
	public void setY(float pY) { mY = pY; }

	public float getRotation() { return mRotation; }
	public void setRotation(float pRotation) { mRotation = pRotation; }

	public float getScaleX() { return mScaleX; }
	public float getScaleY() { return mScaleY; }
	public void setScaleX(float pScaleX) { mScaleX = pScaleX; }
	public void setScaleY(float pScaleY) { mScaleY = pScaleY; }
	public void setScale(float pScale)
	{
		mScaleX = pScale;
		mScaleY = pScale;
	}

	public void setAlpha(float pAlpha) { mAlpha = pAlpha; }

	public boolean isVisible() { return mVisible; }
	public void setVisible(boolean pVisible) { mVisible = pVisible; }

	public void setIgnoreUpdate(boolean pIgnoreUpdate) { mIgnoreUpdate = pIgnoreUpdate; }

	public int getZIndex() { return mZIndex; }
	public void setZIndex(int pZIndex) { mZIndex = pZIndex; }

	public Entity getParent() { return mParent; }

	public synchronized List<Entity> getChildren()
	{
		return new ArrayList<>(mChildren);
	}

	public synchronized void attachChild(Entity pEntity)
	{
		if(pEntity.mParent != null)
			throw new IllegalStateException("The entity already has a parent");
		pEntity.mParent = this;
		mChildren.add(pEntity);
	}

	public boolean detachSelf()
	{
		final Entity parent = mParent;
		if(parent == null)
			return false;
		synchronized(parent)
		{
			parent.mChildren.remove(this);
			mParent = null;
		}
		return true;
	}

	public synchronized void detachChildren()
	{
		for(Entity child : mChildren)
			child.mParent = null;
		mChildren.clear();
	}

	/** Stable: children with the same zIndex keep their order. */
	public synchronized void sortChildren()
	{
		Collections.sort(mChildren, Comparator.comparingInt(Entity::getZIndex));
	}

	/** Called by the engine (or the parent) once a tick. */
	public final void onUpdate(float pSecondsElapsed)
	{
		if(!mIgnoreUpdate)
			onManagedUpdate(pSecondsElapsed);
	}

	/** Updates the children; one that detaches itself meanwhile does not break the pass. */
	protected void onManagedUpdate(float pSecondsElapsed)
	{
		for(Entity child : getChildren())
		{
			if(child.mParent == this)
				child.onUpdate(pSecondsElapsed);
		}
	}

	/** A scene point in this entity's own frame, through every parent, attached or not. */
	public float[] convertSceneToLocalCoordinates(float pX, float pY)
	{
		final float[] p = mParent == null ? new float[]{pX, pY} : mParent.convertSceneToLocalCoordinates(pX, pY);
		final double rad = Math.toRadians(-mRotation);
		final float dx = p[0] - mX, dy = p[1] - mY;
		final float rx = (float)(dx * Math.cos(rad) - dy * Math.sin(rad));
		final float ry = (float)(dx * Math.sin(rad) + dy * Math.cos(rad));
		return new float[]{rx / mScaleX, ry / mScaleY};
	}
}
