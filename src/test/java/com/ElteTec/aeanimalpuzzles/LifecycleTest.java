/*
 * Checks the back key, pause and resume, and the sound switch against what the engine logs under
 * the AndEngine tag, read as lines such as "play sfx/bg.mp3". ShadowProcess records a kill instead
 * of ending the test JVM. Each back test therefore clears it first and then asks whether this pid
 * was killed.
 */
package com.ElteTec.aeanimalpuzzles;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.os.Process;
import android.view.KeyEvent;
import android.view.MotionEvent;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowProcess;

/** The back key, pausing and resuming; and what sound off silences. */
public class LifecycleTest extends GameTestSupport
{
	private boolean pressBack()
	{
		// onKeyDown returns true when the activity consumed the key.
		return activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
	}

	/** Picks a piece, so that its animal sound plays. */
	private String pickPiece()
	{
		final PanelItemY piece = ((PanelItemY[])field(SceneGameY.SELF, "mPanelItems"))[0];
		touch(MotionEvent.ACTION_DOWN, piece.getX(), piece.getY());
		// The path is built from the season, NUM_SCENE % 4, and the piece's number: scene 5 with
		// piece 2 gives sfx/animals/1_2.ogg.
		return "sfx/animals/" + SceneGameY.NUM_SCENE % 4 + "_" + piece.fGetNumItem() + ".ogg";
	}

	@Test
	public void backInTheGameStopsSoundsAndShowsTheMenuThenKillsInTheMenu()
	{
		ShadowProcess.clearKilledProcesses();
		launch();
		startRound();
		final String animal = pickPiece();

		assertTrue(pressBack());
		// In the game, back stops the playing animal sound and returns to the menu without a kill.
		assertTrue(soundLog().contains("stop " + animal));
		assertSame(SceneMenuY.SELF, activity.getEngine().getScene());
		assertFalse(ShadowProcess.wasKilled(Process.myPid()));

		assertTrue(pressBack());
		assertTrue(ShadowProcess.wasKilled(Process.myPid()));
	}

	@Test
	public void backBeforeLoadingEndsKillsTheProcess()
	{
		ShadowProcess.clearKilledProcesses();
		// Only create(), so loading has not ended; back must still kill the process.
		activity = Robolectric.buildActivity(GameActivityY.class).create().get();
		assertTrue(pressBack());
		assertTrue(ShadowProcess.wasKilled(Process.myPid()));
	}

	@Test
	public void pauseAndResumePauseAndResumeMusicAndSounds()
	{
		launch();
		startRound();
		assertTrue(soundLog().contains("play sfx/button.mp3"));
		// Cleared so the checks below see only what pause and resume log.
		ShadowLog.clear();

		controller.pause();
		assertFalse(activity.mMusic.isPlaying());
		assertFalse(activity.getEngine().isRunning());
		assertTrue(soundLog().contains("pause sfx/bg.mp3"));
		assertTrue(soundLog().contains("pause sfx/button.mp3"));

		controller.resume();
		assertTrue(activity.mMusic.isPlaying());
		assertTrue(activity.getEngine().isRunning());
		assertTrue(soundLog().contains("resume sfx/button.mp3"));
	}

	@Test
	public void resumeRestartsMusicOnlyWithSoundOn()
	{
		launch();
		// Button 3 turns sound off, so resume must leave the music stopped; button 4 turns it on
		// again.
		tapButton(menuButton(3));
		controller.pause().resume();
		assertFalse(activity.mMusic.isPlaying());
		tapButton(menuButton(4));
		controller.pause().resume();
		assertTrue(activity.mMusic.isPlaying());
	}

	@Test
	public void soundOffSilencesPlayButNotStopPauseAndResume()
	{
		launch();
		startRound();
		final String animal = pickPiece();
		assertTrue(soundLog().contains("play " + animal));

		SoundY.SELF.fSetSoundTurnedOn(false);
		ShadowLog.clear();
		// Lifts the first touch so the same piece can be picked again.
		touch(MotionEvent.ACTION_UP, 20, 20);
		pickPiece();
		SoundY.SELF.fPlay(SoundY.S_WIN);
		assertFalse(soundLog().contains("play " + animal));
		assertFalse(soundLog().contains("play sfx/win.mp3"));

		// With sound off, pause, resume and stop still reach the animal sound that is already
		// playing.
		SoundY.SELF.fPauseAll();
		assertTrue(soundLog().contains("pause " + animal));
		SoundY.SELF.fResumeAll();
		assertTrue(soundLog().contains("resume " + animal));
		SoundY.SELF.fStopAll();
		assertTrue(soundLog().contains("stop " + animal));
	}
}
