/*
 * Runs the shared DetailsScreens checks on SaleBusinessDetailsActivity for project "101", both
 * logged in and asking for a login to follow. It also uses showsNoNull to check project "301".
 */
package com.valroro.view.activity;

import com.valroro.TestApp;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The details of project 101: what DetailsScreens runs on each of the five details screens. */
@RunWith(RobolectricTestRunner.class)
public class SaleBusinessDetailsActivityTest {

    @Before
    public void setUp() {
        TestApp.server();
    }

    @Test
    public void showsTheProjectAndRunsItsJobs() {
        // The login comes first, because runsTheJobs is handed the same mobile.
        TestApp.login("13300000321");
        DetailsScreens.runsTheJobs(DetailsScreens.start(SaleBusinessDetailsActivity.class, "101", "1", "1"), "13300000321");
    }

    @Test
    public void asksALoginToFollow() {
        DetailsScreens.asksALoginToFollow(SaleBusinessDetailsActivity.class, "101", "1", "1", "13300000322");
    }

    @Test
    public void showsEveryFieldOfTheCantonShop() {
        // Needs no login: it only reads the fields of the started screen.
        DetailsScreens.showsNoNull(DetailsScreens.start(SaleBusinessDetailsActivity.class, "301", "1", "1"));
    }
}
