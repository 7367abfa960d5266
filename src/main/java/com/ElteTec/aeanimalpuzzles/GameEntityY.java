/*
 * An entity whose constructor converts design coordinates to screen coordinates through SizeY.
 * Later position setters do no conversion.
 */
package com.ElteTec.aeanimalpuzzles;

import org.andengine.entity.Entity;

public class GameEntityY extends Entity
{
	public GameEntityY()
	{
		this(0.0F, 0.0F);
	}

	public GameEntityY(float pX, float pY)
	{
		super();
		setX(SizeY.getCurrentPositionX(pX));
		setY(SizeY.getCurrentPositionY(pY));
	}
}
