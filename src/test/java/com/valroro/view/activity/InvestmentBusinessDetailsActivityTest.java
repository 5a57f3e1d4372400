/*
 * Runs the shared DetailsScreens checks on InvestmentBusinessDetailsActivity for project 201. With
 * a member logged in, it starts the screen and runs its jobs. Without one, it checks that
 * following first asks for a login. Each test uses its own phone number.
 */
package com.valroro.view.activity;

import com.valroro.TestApp;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The details of project 201: what DetailsScreens runs on each of the five details screens. */
@RunWith(RobolectricTestRunner.class)
public class InvestmentBusinessDetailsActivityTest {

    @Before
    public void setUp() {
        TestApp.server();
    }

    @Test
    public void showsTheProjectAndRunsItsJobs() {
        TestApp.login("13300000301");
        DetailsScreens.runsTheJobs(DetailsScreens.start(InvestmentBusinessDetailsActivity.class, "201", "2", "1"), "13300000301");
    }

    @Test
    public void asksALoginToFollow() {
        DetailsScreens.asksALoginToFollow(InvestmentBusinessDetailsActivity.class, "201", "2", "1", "13300000302");
    }
}
