/*
 * Tests UntieBankCardActivity's card list in its two modes. By default the bottom button starts
 * BalanceBindBankCardActivity with type "add". The title's right control switches that button to
 * confirming an unbind. In unbind mode the button needs a chosen card, and a second tap on the
 * same card unchooses it. A confirmed unbind removes only that card from server state and turns
 * the button back to adding. Cards are bound through BalanceTestData, after authentication, before
 * the screen is built.
 */
package com.valroro.view.activity;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.valroro.R;
import com.valroro.TestApp;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import backend.BackendServer;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class UntieBankCardActivityTest {

    /**
     * Kept so the tests can read card records from the backend's state.
     */
    private BackendServer server;

    @Before
    public void setUp() {
        server = TestApp.server();
    }

    /** The card screen as BalanceActivity opens it, once its list has come (cards + the footer row). */
    private UntieBankCardActivity start(int rows) {
        // rows counts the cards plus one footer row, so one bound card gives 2 and two give 3.
        UntieBankCardActivity activity = Robolectric.buildActivity(UntieBankCardActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        // The wait also checks the count, so it ends only once every expected row is bound, not
        // merely when an adapter exists.
        TestApp.waitFor("the cards", () -> list.getAdapter() != null && list.getAdapter().getItemCount() == rows);
        // Without a layout pass the RecyclerView has no child views, and getChildAt(0) would
        // return null.
        relayout(list);
        return activity;
    }

    /** The layout pass that follows a change before the user can tap again. */
    private static void relayout(RecyclerView list) {
        // measure(0, 0) passes an UNSPECIFIED spec. The layout then places the list in a 480 by
        // 2000 box, tall enough for the few rows used here.
        list.measure(0, 0);
        list.layout(0, 0, 480, 2000);
    }

    @Test
    public void listsTheCardsAndUnbindsTheChosenOne() {
        TestApp.login("13909000013");
        BalanceTestData.authenticate();
        BalanceTestData.bindCard("13909000013", "6227001234567890121", "2");
        BalanceTestData.bindCard("13909000013", "6228480011223344554", "3");
        UntieBankCardActivity activity = start(3);
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        // Child 0 shows the last four digits of the first bound card, which ends in "0121".
        assertEquals("0121", ((TextView) list.getChildAt(0).findViewById(R.id.tv_untie_bank_card)).getText().toString());

        activity.findViewById(R.id.rl_app_title_right).performClick();
        assertEquals("确认解绑", ((TextView) activity.findViewById(R.id.btn_bank_card_untie)).getText().toString());
        // Laid out again after the mode switch, so the tapped child is the one the list currently
        // shows.
        relayout(list);
        list.getChildAt(0).findViewById(R.id.main).performClick();
        activity.findViewById(R.id.btn_bank_card_untie).performClick();

        // Three rows become two: the other card plus the footer.
        TestApp.waitFor("the list without the card", () -> list.getAdapter().getItemCount() == 2);
        // The member's id comes from memberInfo so that only this member's cards are counted.
        assertEquals(1, server.state().all("cards", "memberId", TestApp.post("member/auth/memberInfo")
                .getJSONObject("memberInfo").getString("id")).size());
        // The card left is the second one bound, so the unbind hit the chosen card only.
        assertEquals("6228480011223344554", server.state().find("cards", "cardNo", "6228480011223344554").getString("cardNo"));
        assertEquals("添加银行卡", ((TextView) activity.findViewById(R.id.btn_bank_card_untie)).getText().toString());
    }

    @Test
    public void unbindingNeedsAChoiceAndTheButtonOtherwiseAddsACard() {
        TestApp.login("13909000014");
        BalanceTestData.authenticate();
        BalanceTestData.bindCard("13909000014", "6227001234567890139", "2");
        UntieBankCardActivity activity = start(2);

        // Before the mode switch, the button adds a card instead of unbinding.
        activity.findViewById(R.id.btn_bank_card_untie).performClick();
        Intent add = shadowOf(activity).getNextStartedActivity();
        assertEquals(BalanceBindBankCardActivity.class.getName(), add.getComponent().getClassName());
        assertEquals("add", add.getStringExtra("type"));

        activity.findViewById(R.id.rl_app_title_right).performClick();
        activity.findViewById(R.id.btn_bank_card_untie).performClick();
        assertEquals("请选择要解绑的银行卡", ShadowToast.getTextOfLatestToast());
        // The ternary turns find's null into 0, so the assertion means the card is still stored.
        assertEquals(1, server.state().find("cards", "cardNo", "6227001234567890139") == null ? 0 : 1);

        // a card tapped a second time is no longer chosen
        ShadowToast.reset();
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        relayout(list);
        list.getChildAt(0).findViewById(R.id.main).performClick();
        list.getChildAt(0).findViewById(R.id.main).performClick();
        // Two taps on the same row leave nothing chosen, so the refusal toast shows again and the
        // card stays.
        activity.findViewById(R.id.btn_bank_card_untie).performClick();
        assertEquals("请选择要解绑的银行卡", ShadowToast.getTextOfLatestToast());
        assertEquals(1, server.state().find("cards", "cardNo", "6227001234567890139") == null ? 0 : 1);
    }
}
