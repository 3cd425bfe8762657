/*
 * Launches the Android activity under Robolectric with libGDX natives turned off. Each test checks
 * one outcome: full screen, ad scheduling, back-press exit, the exit and click ads, or opening the
 * store. Ad progress is observed only through messages logged under the ad log tag, and simulated
 * time is moved on with idle. resolver reaches the platform resolver through the activity's
 * application listener.
 */
package com.almevio.jetpack.dog.free.adventure.games;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.WindowManager;

import com.badlogic.gdx.utils.GdxNativesLoader;
import com.elletia.jetpack.dog.free.adventure.games.JetPig;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

	@Before
	public void disableNatives() {
		// Lets the libGDX activity be created on the JVM without loading native libraries.
		GdxNativesLoader.disableNativesLoading = true;
	}

	private MainActivity launch() {
		// setup drives the activity through create, start and resume, so everything that launch
		// schedules is already queued.
		return Robolectric.buildActivity(MainActivity.class).setup().get();
	}

	private static void idle(long seconds) {
		// Moves the main looper's clock forward and runs every task posted with a delay inside
		// that span.
		ShadowLooper.idleMainLooper(seconds, java.util.concurrent.TimeUnit.SECONDS);
	}

	private static List<String> adLog() {
		// The messages are kept in logging order, so tests can compare exact sequences.
		List<String> messages = new ArrayList<String>();
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("MoPub"))
			messages.add(item.msg);
		return messages;
	}

	private static ActionResolverAndroid resolver(MainActivity activity) {
		// Assumes the listener is a JetPig whose resolver is the Android one; otherwise the cast
		// throws.
		return (ActionResolverAndroid) ((JetPig) activity.getApplicationListener()).actionResolver;
	}

	@Test
	public void launchShowsTheGameFullScreenAndSchedulesTheAds() {
		MainActivity activity = launch();
		assertTrue((activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0);
		assertNotNull(resolver(activity));
		idle(1);
		// An exact list, so one second in, the enter ad has completed its whole cycle and nothing
		// else has been logged.
		assertEquals(List.of("Enter-Ad is loaded.", "Enter-Ad is shown.", "Enter-Ad is dismissed."), adLog());
	}

	@Test
	public void offlineLaunchSchedulesNoAd() {
		ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication()
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		// With no active network, the launch must not schedule any ad at all.
		shadowOf(cm).clearAllNetworks();
		shadowOf(cm).setActiveNetworkInfo(null);
		MainActivity activity = launch();
		// Forty simulated seconds is well past the 31 seconds the exit-ad test waits, so any
		// delayed ad would have appeared.
		idle(40);
		assertTrue(adLog().isEmpty());
		assertFalse(resolver(activity).isNetworkAvailable());
	}

	@Test
	public void backTwiceWithinASecondCloses() {
		MainActivity activity = launch();
		// The first back press only shows the hint toast. The second comes before the looper moves
		// on, so it falls within the one-second window.
		activity.finishActivity();
		assertEquals("Press back again to exit", ShadowToast.getTextOfLatestToast());
		assertFalse(activity.isFinishing());
		activity.finishActivity();
		assertTrue(activity.isFinishing());
	}

	@Test
	public void leavingAfterTheExitAdHasLoadedFinishesByItself() {
		MainActivity activity = launch();
		// Gives the exit ad time to load before the player leaves.
		idle(31);
		resolver(activity).showStartAppInter(true);
		idle(0);
		resolver(activity).showStartAppInter(true);
		idle(0);
		assertNotNull(ShadowDialog.getLatestDialog());
		List<String> log = adLog();
		// Only the last two messages are compared, because the enter ad's messages come first.
		assertEquals(List.of("Exit-Ad is shown.", "Exit-Ad is dismissed."), log.subList(log.size() - 2, log.size()));
		assertTrue(activity.isFinishing());
	}

	@Test
	public void theHintAloneDoesNotMarkTheAppAsLeaving() {
		MainActivity activity = launch();
		activity.finishActivity();
		// The false argument shows the click ad. Even after a back-press hint, that ad does not
		// count as leaving.
		resolver(activity).showStartAppInter(false);
		idle(0);
		assertTrue(adLog().containsAll(List.of("Click-Ad is shown.", "Click-Ad is dismissed.")));
		assertFalse(activity.isFinishing());
	}

	@Test
	public void resolverOpensTheStore() {
		MainActivity activity = launch();
		ActionResolverAndroid resolver = resolver(activity);
		resolver.openUri();
		// openUri must start a VIEW intent carrying a market details URI for the app's package.
		Intent intent = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, intent.getAction());
		assertEquals("market://details?id=com.almevio.jetpack.dog.free.adventure.games", intent.getDataString());
		// Robolectric's default connectivity reports an active network, unlike the offline test.
		assertTrue(resolver.isNetworkAvailable());
	}
}
