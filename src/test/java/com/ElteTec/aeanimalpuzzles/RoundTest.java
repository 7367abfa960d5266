/*
 * Plays rounds with real touches on the game view. Each round has three pieces on the right-hand
 * panel and three silhouettes on the field, matched through fGetNumItem. launchRound reads the
 * pieces and silhouettes arrays from SceneGameY by reflection. Tests that must set a static or
 * GameActivityY.RANDOM before the round is built call launch and startRound themselves instead.
 * Animations and delayed steps advance only when play() idles the main looper.
 */
package com.ElteTec.aeanimalpuzzles;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.view.MotionEvent;
import android.view.View;

import java.lang.reflect.Method;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Random;

import org.andengine.entity.Entity;
import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;

/** Dragging pieces and the end of a round, with the rules they rest on. */
public class RoundTest extends GameTestSupport
{
	private SceneGameY scene;
	private PanelItemY[] pieces;
	private FieldItemY[] silhouettes;

	private void launchRound()
	{
		launch();
		scene = startRound();
		pieces = field(scene, "mPanelItems");
		silhouettes = field(scene, "mFieldItems");
	}

	@Test
	public void pieceDroppedOnItsSilhouetteStaysWithStarsAndRightSound()
	{
		launchRound();
		assertEquals(3, pieces.length);
		// The three pieces carry three different animal numbers.
		assertEquals(3, new HashSet<>(Arrays.asList(
				pieces[0].fGetNumItem(), pieces[1].fGetNumItem(), pieces[2].fGetNumItem())).size());
		// The silhouettes zig-zag on the field, left of the panel where the pieces stand.
		assertNotEquals(silhouettes[0].getY(), silhouettes[1].getY(), 1);
		// Silhouettes 0 and 2 share a row and 1 sits in the other, which gives the zig-zag.
		assertEquals(silhouettes[0].getY(), silhouettes[2].getY(), 1);
		assertTrue(silhouettes[2].getX() < pieces[0].getX());

		final PanelItemY piece = pieces[1];
		final FieldItemY silhouette = silhouetteOf(scene, piece);
		// The touch picks the piece: its animal sound plays and it is at scale 1 at once.
		touch(MotionEvent.ACTION_DOWN, piece.getX(), piece.getY());
		assertTrue(soundLog().contains("play sfx/animals/" + SceneGameY.NUM_SCENE % 4 + "_" + piece.fGetNumItem() + ".ogg"));
		assertEquals(1f, piece.getScaleX(), 0);
		touch(MotionEvent.ACTION_MOVE, 300, 200);
		// While dragged, the piece's centre follows the finger exactly.
		assertEquals(300, piece.getX(), 0.01);
		assertEquals(200, piece.getY(), 0.01);
		// Dropping 5 units off centre still lands inside the silhouette, and the piece snaps to
		// its exact centre.
		touch(MotionEvent.ACTION_MOVE, silhouette.getX() + 5, silhouette.getY() + 5);
		touch(MotionEvent.ACTION_UP, silhouette.getX() + 5, silhouette.getY() + 5);
		play(0.5);

		assertEquals(silhouette.getX(), piece.getX(), 0);
		assertEquals(silhouette.getY(), piece.getY(), 0);
		assertTrue(piece.fGetIsDisclosed());
		// A right drop starts the stars animation, which holds 21 children.
		assertEquals(21, ((AnimationStarsY)field(scene, "mAnimationStarsY")).getChildren().size());
		assertTrue(soundLog().contains("play sfx/right.mp3"));
	}

	@Test
	public void pieceFliesBackShrinkingToItsStartWithNoSoundOffTheSilhouettes()
	{
		launchRound();
		final PanelItemY piece = pieces[0];
		final float startX = piece.getX(), startY = piece.getY();
		// (20, 20) lies off every silhouette, so no "no" sound plays.
		drag(piece, 20, 20);
		assertFalse(soundLog().contains("play sfx/no.mp3"));
		play(1);

		assertEquals(startX, piece.getX(), 0);
		assertEquals(startY, piece.getY(), 0);
		// A second later the piece is back at its start at scale 0.6 and still not disclosed.
		assertEquals(0.6f, piece.getScaleX(), 0);
		assertFalse(piece.fGetIsDisclosed());
	}

	@Test
	public void pieceOnAnotherSilhouettePlaysNoAndFliesBack()
	{
		launchRound();
		final PanelItemY piece = pieces[0];
		final float startX = piece.getX();
		// Takes silhouette 1 if silhouette 0 is the piece's own, so the drop always lands on a
		// wrong one.
		FieldItemY other = silhouettes[0] == silhouetteOf(scene, piece) ? silhouettes[1] : silhouettes[0];
		drag(piece, other.getX(), other.getY());
		assertTrue(soundLog().contains("play sfx/no.mp3"));
		assertFalse(soundLog().contains("play sfx/right.mp3"));
		play(1);
		assertEquals(startX, piece.getX(), 0);
	}

	@Test
	public void pickedPieceIsDrawnOnTopOfTheOthers()
	{
		launchRound();
		touch(MotionEvent.ACTION_DOWN, pieces[0].getX(), pieces[0].getY());
		final List<Entity> order = ((Entity)field(scene, "mParentOfPanelItems")).getChildren();
		// Picking moves the piece to the end of the panel's child list, so it draws last; the
		// other two keep their order.
		assertSame(pieces[0], order.get(2));
		assertSame(pieces[1], order.get(0));
		assertSame(pieces[2], order.get(1));
	}

	@Test
	public void hitTestsAreStrictAtTheEdges() throws Exception
	{
		launchRound();
		final FieldItemY silhouette = silhouettes[0];
		final float halfWidth = silhouette.fGetWidth() / 2, halfHeight = silhouette.fGetHeight() / 2;
		// Hit bounds are strict: one unit inside the right and top edges is a hit, but a point
		// exactly on an edge is not.
		assertTrue(silhouette.fCheckOnHitting(silhouette.getX() + halfWidth - 1, silhouette.getY() - halfHeight + 1));
		assertFalse(silhouette.fCheckOnHitting(silhouette.getX() + halfWidth, silhouette.getY()));
		assertFalse(silhouette.fCheckOnHitting(silhouette.getX(), silhouette.getY() - halfHeight));

		// A piece is hit over its unscaled size, though it stands at 0.55.
		final PanelItemY piece = pieces[0];
		assertTrue(piece.fCheckOnHitting(piece.getX() - piece.fGetWidth() / 2 + 1, piece.getY()));
		assertFalse(piece.fCheckOnHitting(piece.getX() - piece.fGetWidth() / 2, piece.getY()));
		assertFalse(piece.fCheckOnHitting(piece.getX(), piece.getY() + piece.fGetHeight() / 2));

		// A balloon, once they have risen at the round's end.
		placeAll(scene);
		// 3.5 s covers the 2 s wait after the last piece and the balloons' rise.
		play(3.5);
		final GameSpriteY balloon = (GameSpriteY)((AnimationEndScene)field(scene, "mAnimationEndSceneFirst")).getChildren().get(0);
		// The balloon's fCheckOnHitting is called through reflection on its runtime class.
		final Method hit = balloon.getClass().getMethod("fCheckOnHitting", float.class, float.class);
		hit.setAccessible(true);
		final float right = balloon.getX() + balloon.fGetWidth() / 2;
		assertEquals(true, hit.invoke(balloon, right - 1, balloon.getY() + balloon.fGetHeight() / 2 - 1));
		assertEquals(false, hit.invoke(balloon, right, balloon.getY()));
		assertEquals(false, hit.invoke(balloon, balloon.getX(), balloon.getY() + balloon.fGetHeight() / 2));
	}

	@Test
	public void threeDifferentAnimalsAreDrawnAgainWhenOneRepeats()
	{
		launch();
		GameActivityY.RANDOM = new Random()
		{
			// Draws 4, 4, 1 repeat 4, so three are drawn again; 4, 1, 0 are distinct and kept.
			// After the list runs out, normal draws return.
			private final int[] draws = {4, 4, 1, 4, 1, 0};
			private int next;

			@Override
			public int nextInt(int bound)
			{
				return next < draws.length ? draws[next++] : super.nextInt(bound);
			}
		};
		scene = startRound();
		pieces = field(scene, "mPanelItems");
		assertEquals(4, pieces[0].fGetNumItem());
		assertEquals(1, pieces[1].fGetNumItem());
		assertEquals(0, pieces[2].fGetNumItem());
	}

	@Test
	public void scenesCycleThroughEightAndMapOntoFourSeasons()
	{
		launch();
		// Starting a round from scene 7 wraps NUM_SCENE to 0.
		SceneGameY.NUM_SCENE = 7;
		scene = startRound();
		assertEquals(0, SceneGameY.NUM_SCENE);

		final TextureRegionGameManagerY textures = TextureRegionGameManagerY.SELF;
		final SeasonTextureRegionY[] seasons = field(textures, "mSeasonTextureRegionsY");
		// Scene n takes season n % 4 and that season's background n / 4: scene 6 gives season 2,
		// background 1.
		for(int numScene = 0; numScene < 8; numScene++)
		{
			final SeasonTextureRegionY season = seasons[numScene % 4];
			assertSame(season.fGetBack(numScene / 4), textures.fGetBack(numScene));
			assertSame(season.fGetItemBack(5), textures.fGetItemBack(numScene, 5));
			assertSame(season.fGetItemFront(2), textures.fGetItemFront(numScene, 2));
		}
	}

	@Test
	@Config(qualifiers = "w640dp-h480dp-land")
	public void fieldItemsShrinkWhenTheyDoNotFitLeftOfThePanel()
	{
		launchRound();
		// 640 - 290 * 0.6 = 466 units of room for three 180-unit silhouettes.
		final float koef = 466f / 540f - 0.03f;
		// The scale is the room over three widths, less 0.03: 466 / 540 = 0.863, minus 0.03 gives
		// about 0.833.
		assertEquals(koef, SceneGameY.mFieldKoef, 0.001);
		assertEquals(180 * koef, silhouettes[0].fGetWidth(), 0.5);
		// The rightmost silhouette ends left of 640 - 174, where the panel begins.
		assertTrue(silhouettes[2].getX() + silhouettes[2].fGetWidth() / 2 < 640 - 174);
	}

	@Test
	public void lastPieceEndsTheRoundWithBalloonsAndTheNextRound()
	{
		launchRound();
		final int numScene = SceneGameY.NUM_SCENE;
		final AnimationEndScene balloons = field(scene, "mAnimationEndSceneFirst");
		placeAll(scene);
		// The win sound plays as soon as the last piece lands.
		assertTrue(soundLog().contains("play sfx/win.mp3"));
		play(0.5);
		for(int i = 0; i < 3; i++)
		{
			// By 0.5 s every piece and silhouette has turned, while the balloons have not started.
			assertNotEquals(0, pieces[i].getRotation(), 0);
			assertNotEquals(0, silhouettes[i].getRotation(), 0);
		}
		assertTrue(balloons.getChildren().isEmpty());
		final View banner = adView(0);
		assertEquals(View.VISIBLE, banner.getVisibility());

		// 2 s after the last piece the balloons rise; the banner hides while they show.
		play(1.6);
		final int count = balloons.getChildren().size();
		assertTrue(count > 10);
		assertEquals(View.INVISIBLE, banner.getVisibility());
		play(1.5);
		// After 3.1 s in total the balloons have settled, and the next round is built one pass
		// later with a new piece array.
		assertTrue(balloons.fAreAllOnPlace());
		play(0.1);
		assertEquals((numScene + 1) % 8, SceneGameY.NUM_SCENE);
		assertNotSame(pieces, field(SceneGameY.SELF, "mPanelItems"));

		// A tap pops the balloon on top under it.
		final List<Entity> shown = balloons.getChildren();
		GameSpriteY top = null;
		// Keeps the last on-screen balloon in child order, the one drawn on top and the one the
		// tap should pop.
		for(Entity balloon : shown)
			if(balloon.getX() > 0 && balloon.getX() < 800 && balloon.getY() > 0 && balloon.getY() < 480)
				top = (GameSpriteY)balloon;
		ShadowLog.clear();
		tap(top.getX(), top.getY());
		play(0.05);
		assertFalse(balloons.getChildren().contains(top));
		assertEquals(count - 1, balloons.getChildren().size());
		// Either of the two pop sounds may play; yay must wait until every balloon is gone.
		assertTrue(soundLog().contains("play sfx/balloon_pop.mp3") || soundLog().contains("play sfx/balloon_pop_2.mp3"));
		assertFalse(soundLog().contains("play sfx/yay.mp3"));

		// 4 s after they settled the rest pop by themselves, then yay, and the banner is back.
		play(5);
		// Five more seconds cover the 4 s wait after settling, so all the balloons have popped and
		// the banner shows again.
		assertTrue(balloons.getChildren().isEmpty());
		assertTrue(soundLog().contains("play sfx/yay.mp3"));
		assertEquals(View.VISIBLE, banner.getVisibility());
	}
}
