/*
 * Follows the app's launch path. launch starts LogoActivity as the launcher, waits until it has
 * started its next screen, and returns that intent. On a first launch that screen is the guide
 * pager, and the button on its last page starts MainActivity. A second launch then goes straight
 * to MainActivity with the codeUpdate id extra. Each screen is built from the intent it received,
 * so the guide is judged by its three pages and the main screen by its five tabs.
 */
package com.valroro.view.activity;

import android.content.Intent;
import android.support.v4.view.ViewPager;

import com.valroro.R;
import com.valroro.TestApp;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** The app's start: the launcher screen, the guide on the first launch, the main screen after. */
@RunWith(RobolectricTestRunner.class)
public class LogoActivityTest {

    @Before
    public void setUp() {
        TestApp.server();
    }

    private static Intent launch() {
        LogoActivity logo = Robolectric.buildActivity(LogoActivity.class,
                new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)).setup().get();
        // peekNextStartedActivity leaves the intent queued, so getNextStartedActivity can take it
        // afterwards.
        TestApp.waitFor("the next screen", () -> shadowOf(logo).peekNextStartedActivity() != null);
        return shadowOf(logo).getNextStartedActivity();
    }

    @Test
    public void firstLaunchShowsTheGuideThenTheMainScreen() {
        Intent guide = launch();
        assertEquals(YinDaoPagerActivity.class.getName(), guide.getComponent().getClassName());

        YinDaoPagerActivity pager = Robolectric.buildActivity(YinDaoPagerActivity.class, guide).setup().get();
        ViewPager pages = pager.findViewById(R.id.view_pager);
        assertEquals(3, pages.getAdapter().getCount());
        pages.setCurrentItem(2);
        // Idling lets the pager settle on the last page before its button is looked up.
        shadowOf(pager.getMainLooper()).idle();
        pages.findViewById(R.id.button).performClick();
        assertEquals(MainActivity.class.getName(), shadowOf(pager).getNextStartedActivity().getComponent().getClassName());

        Intent main = launch();
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        assertEquals("codeUpdate", main.getStringExtra("id"));
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class, main).setup();
        assertEquals(5, ((ViewPager) controller.get().findViewById(R.id.view_pager)).getAdapter().getCount());
    }
}
