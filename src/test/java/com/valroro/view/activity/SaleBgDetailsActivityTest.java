/*
 * Runs the shared DetailsScreens checks on SaleBgDetailsActivity for project "102". One test runs
 * them as a logged-in member; the other starts without a login and checks that following asks for
 * one.
 */
package com.valroro.view.activity;

import com.valroro.TestApp;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The details of project 102: what DetailsScreens runs on each of the five details screens. */
@RunWith(RobolectricTestRunner.class)
public class SaleBgDetailsActivityTest {

    @Before
    public void setUp() {
        TestApp.server();
    }

    @Test
    public void showsTheProjectAndRunsItsJobs() {
        // The login comes first, because runsTheJobs is handed the same mobile.
        TestApp.login("13300000331");
        DetailsScreens.runsTheJobs(DetailsScreens.start(SaleBgDetailsActivity.class, "102", "1", "2"), "13300000331");
    }

    @Test
    public void asksALoginToFollow() {
        DetailsScreens.asksALoginToFollow(SaleBgDetailsActivity.class, "102", "1", "2", "13300000332");
    }
}
