/*
 * Stand-in for AndEngine (no registry serves it): the members this project calls, written from its
 * callers. Nothing is drawn.
 */
package org.andengine.engine;

import org.andengine.engine.options.EngineOptions;

/** An engine that ticks at most pFramesPerSecond times a second. */
public class LimitedFPSEngine extends Engine
{
	public LimitedFPSEngine(EngineOptions pEngineOptions, int pFramesPerSecond)
	{
		super(pEngineOptions);
		mTickMillis = 1000 / pFramesPerSecond;
	}
}
