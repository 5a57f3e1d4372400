/*
 * Drives the app from its launcher intent through at most five activities until one shows the
 * bottom navigation bar, then visits every tab of that screen's ViewPager and prints the visible
 * text of each screen and tab. Each loop step builds the activity, then moves on in one of two
 * ways. A guide pager is clicked through from its last page's button. Any other screen is waited
 * on until it starts an activity or shows the bar itself. settle() gives the backend's answers 1.5
 * seconds before anything is printed.
 */
package com.valroro;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the app as Android would: the manifest's launcher activity, against the backend stand-in,
 * on through the screens it opens to the main screen and its tabs, printing what each one shows.
 * Run with: mvn -B test -Dtest=AppRun
 */
@RunWith(RobolectricTestRunner.class)
public class AppRun {

    @Test
    public void run() {
        // Calling TestApp.server() here, before any activity is built, also points the app's
        // Constants at the backend.
        System.out.println("backend: " + TestApp.server().baseUrl());
        Intent intent = RuntimeEnvironment.getApplication().getPackageManager().getLaunchIntentForPackage("com.valroro");
        Activity screen = null;
        // The loop ends after five screens, when a screen starts nothing (intent becomes null), or
        // at the break below.
        for (int step = 0; intent != null && step < 5; step++) {
            screen = Robolectric.buildActivity(intentClass(intent), intent).setup().get();
            // Copied into an effectively final local so the lambda below can read it while screen
            // is reassigned.
            Activity shown = screen;
            // The guide's last page has the button that goes on; the start screen goes on by itself.
            View button = screen.findViewById(R.id.view_pager) instanceof ViewPager ? lastPageButton(screen) : null;
            // Runs after lastPageButton has moved the pager, so the printout shows the last guide
            // page.
            settle();
            print(screen);
            if (button != null) {
                button.performClick();
            } else {
                // peekNextStartedActivity leaves the intent queued, so getNextStartedActivity
                // below still finds it; waitFor fails the test after 10 seconds.
                TestApp.waitFor(screen.getClass().getSimpleName() + " going on",
                        () -> shadowOf(shown).peekNextStartedActivity() != null || shown.findViewById(R.id.bottom_navigation_bar) != null);
            }
            if (screen.findViewById(R.id.bottom_navigation_bar) != null) {
                break;
            }
            // Takes the started intent off the queue; null when the screen started nothing, which
            // ends the loop.
            intent = shadowOf(screen).getNextStartedActivity();
        }
        ViewPager tabs = screen.findViewById(R.id.view_pager);
        FragmentManager fragments = ((FragmentActivity) screen).getSupportFragmentManager();
        for (int i = 0; i < tabs.getAdapter().getCount(); i++) {
            tabs.setCurrentItem(i);
            settle();
            // Takes the i-th fragment the manager holds as the fragment of tab i.
            Fragment tab = fragments.getFragments().get(i);
            System.out.println("-- tab " + i + ": " + tab.getClass().getSimpleName());
            print(tab.getView());
        }
    }

    /** Lets the screen's requests to the backend answer. */
    private static void settle() {
        // A fixed wall-clock wait: waitFor idles the main looper in 50 ms steps until 1.5 seconds
        // pass, well inside its 10-second limit.
        long until = System.currentTimeMillis() + 1500;
        TestApp.waitFor("the answers", () -> System.currentTimeMillis() > until);
    }

    @SuppressWarnings("unchecked")
    private static Class<? extends Activity> intentClass(Intent intent) {
        try {
            return (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    private static View lastPageButton(Activity screen) {
        ViewPager pages = screen.findViewById(R.id.view_pager);
        // The main screen's pager holds tabs, not guide pages, so it gets no button and is not
        // clicked through.
        if (pages.getAdapter() == null || screen.findViewById(R.id.bottom_navigation_bar) != null) {
            return null;
        }
        // For example, a three-page guide moves to index 2.
        pages.setCurrentItem(pages.getAdapter().getCount() - 1);
        // Idling the main looper lets the pager create the last page's views before the button is
        // looked up.
        shadowOf(screen.getMainLooper()).idle();
        return pages.findViewById(R.id.button);
    }

    private static void print(Activity screen) {
        System.out.println("== " + screen.getClass().getSimpleName());
        // On the main screen the decor view is skipped because each tab is printed on its own
        // afterwards.
        if (screen.findViewById(R.id.bottom_navigation_bar) == null) {
            print(screen.getWindow().getDecorView());
        }
    }

    private static void print(View view) {
        // A hidden or gone view is skipped together with all of its children.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Buttons are TextViews too, so their labels print; empty texts are left out.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("   " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
