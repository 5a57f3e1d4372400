/*
 * Exercises the mortgage calculator's three tabs. page finds a shown fragment's view, type and
 * pick fill fields and confirm picker dialogs, calculate presses the button and returns the latest
 * pop-up, and result reads from that pop-up. Each test fills a tab, calculates and compares
 * formatted amounts, while the refusal cases expect a toast and no pop-up at all. The latest
 * dialog and pop-up are application-wide shadow lookups, so each pick and calculate reads them
 * right after its own click.
 */
package com.valroro.view.activity;

import android.app.Dialog;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.NumberPicker;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.valroro.R;
import com.valroro.view.fragment.MeFdgjjFragment;
import com.valroro.view.fragment.MeFdsyFragment;
import com.valroro.view.fragment.MeFdzhFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** The mortgage calculator as MeFragment starts it: each tab's fields typed, calculated, the result pop-up read. */
@RunWith(RobolectricTestRunner.class)
public class FdActivityTest {

    private FdActivity activity;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(FdActivity.class).setup().get();
    }

    /**
     * Returns the view of the first attached fragment of the given type, and fails the test with
     * an AssertionError rather than returning null.
     */
    private View page(Class<? extends Fragment> type) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return f.getView();
            }
        }
        throw new AssertionError(type + " not shown");
    }

    private static void type(View page, int id, String text) {
        ((EditText) page.findViewById(id)).setText(text);
    }

    /** Opens a picker row and confirms the option at index. */
    private static void pick(View page, int row, int index) {
        page.findViewById(row).performClick();
        // The picker opens as a dialog, and the latest one is taken, so the row click must show it
        // synchronously.
        Dialog dialog = ShadowDialog.getLatestDialog();
        View root = dialog.getWindow().getDecorView();
        // Sets the first NumberPicker found in the dialog to the index; for example, 19 on the
        // term picker gives 20 years, or 240 months.
        find(root, NumberPicker.class).setValue(index);
        // Confirms by clicking the view whose whole text is the confirm label.
        click(root, "确定");
    }

    /**
     * Depth-first, pre-order search: the view itself if it matches, otherwise the first match
     * among its descendants, or null when none match.
     */
    private static <T> T find(View v, Class<T> type) {
        if (type.isInstance(v)) {
            return type.cast(v);
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                T t = find(((ViewGroup) v).getChildAt(i), type);
                if (t != null) {
                    return t;
                }
            }
        }
        return null;
    }

    /**
     * Clicks the first TextView, depth-first, whose whole text equals text. If performClick
     * returns false, the search goes on to later siblings.
     */
    private static boolean click(View v, String text) {
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) {
            return v.performClick();
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                if (click(((ViewGroup) v).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    private static PopupWindow calculate(View page) {
        page.findViewById(R.id.btn_activity_ji_suan).performClick();
        // When the input is refused, no pop-up opens and this returns null, which the refusal
        // tests assert.
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    private static String result(PopupWindow popup, int id) {
        return ((TextView) popup.getContentView().findViewById(id)).getText().toString();
    }

    @Test
    public void commercialLoanByTotalForBothRepaymentMethods() {
        View sy = page(MeFdsyFragment.class);
        type(sy, R.id.ed_dkze, "1000000");
        pick(sy, R.id.lin_ajns, 19);
        assertEquals("20年(240个月）", ((TextView) sy.findViewById(R.id.tv_ajns)).getText().toString());

        PopupWindow popup = calculate(sy);
        assertEquals("1000000.00元", result(popup, R.id.tv_dkze));
        assertEquals("6544.44元", result(popup, R.id.tv_yjhk));
        // The total is 240 payments of about 6544.44 (1570665.60), differing only by rounding of
        // the instalment. The interest is 1570665.72 − 1000000 = 570665.72.
        assertEquals("1570665.72元", result(popup, R.id.tv_hkze));
        assertEquals("570665.72元", result(popup, R.id.tv_zflx));
        // In loan-amount mode the house-price row stays hidden.
        assertEquals(View.GONE, popup.getContentView().findViewById(R.id.lin_fwze).getVisibility());

        // Picker index 1 selects the second repayment method.
        pick(sy, R.id.lin_hkfs, 1);
        popup = calculate(sy);
        // Equal principal: interest P·r·(n+1)/2, and the monthly average is the total over 240 months.
        assertEquals("492041.67元", result(popup, R.id.tv_zflx));
        assertEquals("1492041.67元", result(popup, R.id.tv_hkze));
        // 1492041.67 = 1000000 + 492041.67, and 1492041.67 / 240 ≈ 6216.84.
        assertEquals("6216.84元", result(popup, R.id.tv_yjhk));
    }

    @Test
    public void fundLoanByUnitPriceAreaAndRatio() {
        // The tab header switches to the fund page. Index 1 on its calculation picker selects
        // price-times-area mode, which shows the area row and hides the loan-amount row.
        activity.findViewById(R.id.rl_activity_fd_gjj).performClick();
        View gjj = page(MeFdgjjFragment.class);
        pick(gjj, R.id.lin_jsfs, 1);
        assertEquals(View.VISIBLE, gjj.findViewById(R.id.lin_mj).getVisibility());
        assertEquals(View.GONE, gjj.findViewById(R.id.lin_dkze).getVisibility());
        type(gjj, R.id.ed_danjia, "20000");
        type(gjj, R.id.ed_mianji, "100");
        pick(gjj, R.id.lin_ajcs, 6);

        PopupWindow popup = calculate(gjj);
        assertEquals("2000000.00元", result(popup, R.id.tv_fwzj));
        // The house total is 20000 × 100 = 2,000,000. The ratio at picker index 6 yields a
        // 1,400,000 loan, which is 70%, leaving 600,000 paid down.
        assertEquals("1400000.00元", result(popup, R.id.tv_dkze));
        assertEquals("600000.00元", result(popup, R.id.tv_sqfk));
        // 30 years at the fund rate 3.25% when no term was picked.
        assertEquals("30年(360个月）", result(popup, R.id.tv_ajns));
        assertEquals("6092.89元", result(popup, R.id.tv_yjhk));
        // 360 × 6092.89 ≈ 2,193,440, and minus the 1,400,000 loan that is about 793,440, matching
        // this interest apart from instalment rounding.
        assertEquals("793439.85元", result(popup, R.id.tv_zflx));
    }

    @Test
    public void combinedLoanTakesEachPartAtItsOwnRate() {
        activity.findViewById(R.id.rl_activity_fd_zh).performClick();
        View zh = page(MeFdzhFragment.class);
        type(zh, R.id.ed_sydkze, "1000000");
        type(zh, R.id.ed_gjjdkze, "500000");
        pick(zh, R.id.lin_ajns, 19);

        PopupWindow popup = calculate(zh);
        assertEquals("1500000.00元", result(popup, R.id.tv_dkze));
        // The commercial part alone gives 6544.44, as in the first test, so the fund part adds
        // 2835.98. Over 240 months, 9380.42 × 240 ≈ 2,251,300.
        assertEquals("9380.42元", result(popup, R.id.tv_yjhk));
        assertEquals("2251300.63元", result(popup, R.id.tv_hkze));

        pick(zh, R.id.lin_ajns, 9);
        // Index 9 gives 10 years (120 months). The total is 1500000 + 328968.75, and 1828968.75 /
        // 120 ≈ 15241.41.
        pick(zh, R.id.lin_hkfs, 1);
        popup = calculate(zh);
        assertEquals("328968.75元", result(popup, R.id.tv_zflx));
        assertEquals("1828968.75元", result(popup, R.id.tv_hkze));
        assertEquals("15241.41元", result(popup, R.id.tv_yjhk));
    }

    @Test
    public void refusesAMissingAmountAndShowsNoResult() {
        View sy = page(MeFdsyFragment.class);
        type(sy, R.id.ed_dkze, "0");
        // A zero amount counts as missing: no pop-up opens, and the toast names the field.
        assertNull(calculate(sy));
        assertEquals("您还没有输入贷款总额！", ShadowToast.getTextOfLatestToast());

        View gjj = page(MeFdgjjFragment.class);
        pick(gjj, R.id.lin_jsfs, 1);
        type(gjj, R.id.ed_danjia, "20000");
        // In price mode, a price with no area is refused for the area.
        assertNull(calculate(gjj));
        assertEquals("您还没有输入面积！", ShadowToast.getTextOfLatestToast());

        View zh = page(MeFdzhFragment.class);
        type(zh, R.id.ed_sydkze, "1000000");
        // A commercial amount alone is refused for the missing fund amount.
        assertNull(calculate(zh));
        assertEquals("您还没有输入公积金贷款总额！", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void refusesAnEmptyRateAndRepaysAZeroRateEvenly() {
        View sy = page(MeFdsyFragment.class);
        type(sy, R.id.ed_dkze, "120000");
        type(sy, R.id.ed_yhll, "");
        // An empty rate is refused even though an amount is given.
        assertNull(calculate(sy));
        assertEquals("您还没有输入利率！", ShadowToast.getTextOfLatestToast());

        View gjj = page(MeFdgjjFragment.class);
        type(gjj, R.id.ed_dkze, "120000");
        type(gjj, R.id.ed_gjjll, "");
        assertNull(calculate(gjj));
        assertEquals("您还没有输入公积金利率！", ShadowToast.getTextOfLatestToast());

        View zh = page(MeFdzhFragment.class);
        type(zh, R.id.ed_sydkze, "100000");
        type(zh, R.id.ed_gjjdkze, "20000");
        type(zh, R.id.ed_gjjll, "");
        assertNull(calculate(zh));
        // The combined tab reports its empty fund rate with the general rate text, not the
        // fund-rate text asserted just above.
        assertEquals("您还没有输入利率！", ShadowToast.getTextOfLatestToast());

        // At 0% the equal instalments are the amount over the 12 months of the first term.
        type(sy, R.id.ed_yhll, "0");
        pick(sy, R.id.lin_ajns, 0);
        PopupWindow popup = calculate(sy);
        assertEquals("10000.00元", result(popup, R.id.tv_yjhk));
        assertEquals("120000.00元", result(popup, R.id.tv_hkze));
        assertEquals("0.00元", result(popup, R.id.tv_zflx));
    }
}
