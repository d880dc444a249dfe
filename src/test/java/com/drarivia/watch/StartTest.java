/*
 * Follows a first launch and a second launch of the app, each started with the launcher's intent
 * under Robolectric, after WatchPlatform has started. The test walks the three-page guide and
 * checks that the start button appears only on the last page. It clicks through to home, then
 * launches again and expects home with no guide. launch() builds the splash and advances the main
 * looper by one second. It then hands over to next(), which takes the screen that was started and
 * saves a picture of it.
 */
package com.drarivia.watch;

import static com.drarivia.watch.AppDriver.picture;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.drarivia.watch.activity.GuideActivity;
import com.drarivia.watch.activity.LoadingActivity;
import com.drarivia.watch.activity.MainWatchActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import platform.WatchPlatform;

/**
 * The start: launches LoadingActivity as the launcher does, with the stand-ins running, and follows
 * the app screen by screen, printing each and saving its picture under target/screens/.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp")
public class StartTest {

	@Before
	public void startPlatform() {
		// Runs before every test, ahead of any activity being built, so each launch meets a
		// started platform.
		WatchPlatform.start();
	}

	@Test
	public void firstStartShowsTheGuideThenHomeAndTheNextStartGoesHome() {
		Activity first = launch();
		assertEquals(GuideActivity.class, first.getClass());
		GuideActivity guide = (GuideActivity) first;
		ViewPager pager = (ViewPager) guide.findViewById(R.id.guide_view_pager);
		View startButton = guide.findViewById(R.id.guide_button);
		assertEquals(3, pager.getAdapter().getCount());
		// Flips to the second and third pages with no animation. The button is checked hidden
		// before each flip, that is on pages one and two, and the pictures are named page2 and
		// page3.
		for (int page = 1; page < 3; page++) {
			assertFalse(startButton.isShown());
			pager.setCurrentItem(page, false);
			// Idles the looper so the page change has reached the button's visibility before it is
			// checked or pictured.
			ShadowLooper.idleMainLooper();
			picture(guide, "GuideActivity-page" + (page + 1));
		}
		assertTrue(startButton.isShown());
		startButton.performClick();
		MainWatchActivity home = (MainWatchActivity) next(guide);
		assertTrue(home.findViewById(R.id.login_button).isShown());
		assertTrue(home.findViewById(R.id.register_button).isShown());

		// The second launch goes straight to home, so the guide was shown only on the first start.
		assertEquals(MainWatchActivity.class, launch().getClass());
	}

	/** Starts the launcher's activity and lets the splash's second pass; returns the next screen's class. */
	private Activity launch() {
		Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
				.setPackage("com.drarivia.watch");
		LoadingActivity splash = Robolectric.buildActivity(LoadingActivity.class, launcher).setup().get();
		picture(splash, "LoadingActivity");
		// Advances the main looper's clock by one second so work the splash posted with a delay
		// runs before next() looks for the started screen.
		ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
		return next(splash);
	}

	/**
	 * Wraps AppDriver.next so every screen this test reaches also gets a picture named after its
	 * class.
	 */
	private static Activity next(Activity from) {
		Activity activity = AppDriver.next(from);
		picture(activity, activity.getClass().getSimpleName());
		return activity;
	}
}
