/*
 * Exercises SplashActivity's first-run consent dialog under Robolectric. Accepting saves a flag
 * and starts RescueGirl after a short delay. Refusing finishes the activity, saves nothing and
 * leaves the next launch asking again. The helpers build and start an activity, press a button on
 * the newest dialog and run the work that click posts, then check for the delayed start.
 */
package com.mx.beltera;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.shadows.ShadowLooper.idleMainLooper;
import static java.util.concurrent.TimeUnit.*;

import android.app.*;
import android.content.SharedPreferences;
import android.view.*;
import android.widget.TextView;
import org.comsrc.java.RescueGirl;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

	/**
	 * Opens the same preference file the activity writes, so the tests can see whether consent was
	 * saved.
	 */
	private final SharedPreferences prefs = RuntimeEnvironment.getApplication().getSharedPreferences("RGIsFirstRunPK", 0);

	private SplashActivity launch() {
		return Robolectric.buildActivity(SplashActivity.class).setup().get();
	}

	private void click(int button) {
		((AlertDialog) ShadowDialog.getLatestDialog()).getButton(button).performClick();
		// Runs the tasks the click posted, so the checks that follow see their effects.
		idleMainLooper();
	}

	private void assertGameStartsAfterDelay(SplashActivity a) {
		// No activity may start at once, but after 200 ms of looper time the game must have
		// started and the splash must be finishing.
		assertNull(shadowOf(a).getNextStartedActivity());
		idleMainLooper(200, MILLISECONDS);
		assertEquals(RescueGirl.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
		assertTrue(a.isFinishing());
	}

	@Test
	public void acceptStartsGameAndIsRemembered() {
		SplashActivity a = launch();
		Dialog dialog = ShadowDialog.getLatestDialog();
		ViewGroup custom = dialog.findViewById(android.R.id.custom);
		// The consent text must contain two links.
		assertEquals(2, ((TextView) custom.getChildAt(0)).getUrls().length);
		click(AlertDialog.BUTTON_POSITIVE);
		assertFalse(prefs.getBoolean("rgisfirstrun", true));
		assertGameStartsAfterDelay(a);
		// Once consent is saved, a new launch skips the dialog, so the latest dialog is still the
		// first one.
		assertGameStartsAfterDelay(launch());
		assertSame(dialog, ShadowDialog.getLatestDialog());
	}

	@Test
	public void backIsSwallowedAndCancelAsksAgain() {
		SplashActivity a = launch();
		// Back is consumed so the dialog cannot be dismissed that way, while other keys are passed
		// on.
		assertTrue(a.onKeyDown(KeyEvent.KEYCODE_BACK, null));
		assertFalse(a.onKeyDown(KeyEvent.KEYCODE_A, null));
		click(AlertDialog.BUTTON_NEGATIVE);
		assertTrue(a.isFinishing());
		assertFalse(prefs.contains("rgisfirstrun"));
		// A full second passes without any activity starting, so refusing schedules no delayed
		// start.
		idleMainLooper(1, SECONDS);
		assertNull(shadowOf(a).getNextStartedActivity());
		launch();
		assertTrue(ShadowDialog.getLatestDialog().isShowing());
	}
}
