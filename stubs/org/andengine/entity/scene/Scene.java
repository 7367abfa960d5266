/*
 * Stand-in for AndEngine (no registry serves it): the members this project calls, written from its
 * callers. Nothing is drawn.
 */
package org.andengine.entity.scene;

import java.util.ArrayList;
import java.util.List;

import org.andengine.entity.Entity;
import org.andengine.entity.scene.background.Background;
import org.andengine.entity.sprite.Sprite;
import org.andengine.input.touch.TouchEvent;

public class Scene extends Entity
{
	private Background mBackground;
	private boolean mBackgroundEnabled = true;
	private final List<Sprite> mTouchAreas = new ArrayList<>();

	public Background getBackground() { return mBackground; }
	public void setBackground(Background pBackground) { mBackground = pBackground; }

	public boolean isBackgroundEnabled() { return mBackgroundEnabled; }
	public void setBackgroundEnabled(boolean pEnabled) { mBackgroundEnabled = pEnabled; }

	public void registerTouchArea(Sprite pTouchArea)
	{
		synchronized(mTouchAreas)
		{
			mTouchAreas.add(pTouchArea);
		}
	}

	/**
	 * Offers the event to each registered area that holds the point, in the area's own coordinates,
	 * and stops at the first that takes it.
	 */
	public boolean onSceneTouchEvent(TouchEvent pSceneTouchEvent)
	{
		final List<Sprite> areas;
		synchronized(mTouchAreas)
		{
			areas = new ArrayList<>(mTouchAreas);
		}
		for(Sprite area : areas)
		{
			final float[] local = area.convertSceneToLocalCoordinates(pSceneTouchEvent.getX(), pSceneTouchEvent.getY());
			if(area.contains(local[0], local[1]) && area.onAreaTouched(pSceneTouchEvent, local[0], local[1]))
				return true;
		}
		return false;
	}
}
