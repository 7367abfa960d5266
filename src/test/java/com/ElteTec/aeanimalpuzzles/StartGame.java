package com.ElteTec.aeanimalpuzzles;

import org.andengine.entity.Entity;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.sprite.Sprite;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLog;

/**
 * The start (README): Robolectric hosts GameActivityY on a landscape phone screen, as a device
 * would; this prints what shows. It checks only that loading ends and taps nothing: it is not
 * part of the test run.
 */
public class StartGame extends GameTestSupport
{
	@Test
	public void start()
	{
		ShadowLog.stream = System.out;
		// setup() would end with visible(), which idles the main looper, where the loading result
		// may already wait; look before that, while the preload scene still shows.
		controller = Robolectric.buildActivity(GameActivityY.class).create().start().postCreate(null).resume();
		activity = controller.get();
		System.out.println("== shows while loading:");
		fPrint(activity.getEngine().getScene(), "");
		controller.visible();

		// The scenes load on SceneManagerY's AsyncTask thread; its result comes on the main looper.
		waitForLoading();
		play(1);

		System.out.println("== shows after loading and a second of play:");
		fPrint(activity.getEngine().getScene(), "");
	}

	private static void fPrint(Entity pEntity, String pIndent)
	{
		final StringBuilder line = new StringBuilder(pIndent).append(pEntity.getClass().getName());
		if(pEntity instanceof Scene && ((Scene)pEntity).getBackground() != null)
			line.append(" background ").append(((Scene)pEntity).getBackground().getColor());
		line.append(String.format(" at (%.0f, %.0f)", pEntity.getX(), pEntity.getY()));
		if(pEntity instanceof Sprite)
		{
			final Sprite sprite = (Sprite)pEntity;
			line.append(String.format(" %.0fx%.0f ", sprite.getWidth(), sprite.getHeight())).append(sprite.getTextureRegion());
		}
		if(!pEntity.isVisible())
			line.append(" hidden");
		System.out.println(line);
		for(Entity child : pEntity.getChildren())
			fPrint(child, pIndent + "  ");
	}
}
