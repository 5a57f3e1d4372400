/*
 * Runs the shared DetailsScreens checks on SaleZzDetailsActivity for project "103", both logged in
 * and asking for a login to follow. It also checks that project's extra pre-sale licence list.
 */
package com.valroro.view.activity;

import android.widget.AdapterView;

import com.valroro.R;
import com.valroro.TestApp;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;

/** The details of project 103: what DetailsScreens runs on each of the five details screens. */
@RunWith(RobolectricTestRunner.class)
public class SaleZzDetailsActivityTest {

    @Before
    public void setUp() {
        TestApp.server();
    }

    @Test
    public void showsTheProjectAndRunsItsJobs() {
        TestApp.login("13300000341");
        SaleZzDetailsActivity activity = DetailsScreens.start(SaleZzDetailsActivity.class, "103", "1", "3");
        // The licence list is read right after start, before runsTheJobs acts on the screen, and
        // it must hold exactly one entry.
        assertEquals("its pre-sale licence", 1, ((AdapterView<?>) activity.findViewById(R.id.mlv_ysxkz)).getAdapter().getCount());
        DetailsScreens.runsTheJobs(activity, "13300000341");
    }

    @Test
    public void asksALoginToFollow() {
        DetailsScreens.asksALoginToFollow(SaleZzDetailsActivity.class, "103", "1", "3", "13300000342");
    }
}
