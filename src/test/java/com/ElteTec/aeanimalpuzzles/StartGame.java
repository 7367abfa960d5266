package com.ElteTec.aeanimalpuzzles;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.time.Duration;

import org.andengine.entity.Entity;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.sprite.Sprite;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;

/**
 * The start (README): Robolectric hosts GameActivityY on a landscape phone screen, as a device
 * would; this prints what shows. No assertions and no play: it is not part of the test run.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w800dp-h480dp-land")
public class StartGame
{
	@Test
	public void start() throws InterruptedException
	{
		ShadowLog.stream = System.out;
		// setup() would end with visible(), which idles the main looper, where the loading result
		// may already wait; look before that, while the preload scene still shows.
		final ActivityController<GameActivityY> controller =
				Robolectric.buildActivity(GameActivityY.class).create().start().postCreate(null).resume();
		final GameActivityY activity = controller.get();
		System.out.println("== shows while loading:");
		fPrint(activity.getEngine().getScene(), "");
		controller.visible();

		// The scenes load on SceneManagerY's AsyncTask thread; its result comes on the main looper.
		for(int i = 0; i < 3000 && !SceneManagerY.mResourcesAreLoaded; i++)
		{
			Thread.sleep(10);
			shadowOf(Looper.getMainLooper()).idle();
		}
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));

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
