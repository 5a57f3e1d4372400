/*
 * Runs the shared DetailsScreens checks on InvestmentBgDetailsActivity for project 202. With a
 * member logged in, it starts the screen and runs its jobs. Without one, it checks that following
 * asks for a login. Each test uses its own phone number.
 */
package com.valroro.view.activity;

import com.valroro.TestApp;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The details of project 202: what DetailsScreens runs on each of the five details screens. */
@RunWith(RobolectricTestRunner.class)
public class InvestmentBgDetailsActivityTest {

    @Before
    public void setUp() {
        TestApp.server();
    }

    @Test
    public void showsTheProjectAndRunsItsJobs() {
        TestApp.login("13300000311");
        DetailsScreens.runsTheJobs(DetailsScreens.start(InvestmentBgDetailsActivity.class, "202", "2", "2"), "13300000311");
    }

    @Test
    public void asksALoginToFollow() {
        DetailsScreens.asksALoginToFollow(InvestmentBgDetailsActivity.class, "202", "2", "2", "13300000312");
    }
}
