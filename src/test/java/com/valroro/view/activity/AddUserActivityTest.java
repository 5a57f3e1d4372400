/*
 * Robolectric tests of AddUserActivity's customer list, with no backend involved. Clicking
 * ll_add_user_all opens the entry dialog. fill() types a name, phone and ID card into the latest
 * dialog and presses its commit button. A valid entry closes the dialog and adds a row to
 * mlv_add_user. An invalid one keeps the dialog open and shows a toast. Each test works on a
 * freshly built activity.
 */
package com.valroro.view.activity;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.valroro.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Customer entry, as MeFragment's 客户录入 button starts it: customers added, edited and removed through the dialog. */
@RunWith(RobolectricTestRunner.class)
public class AddUserActivityTest {

    private AddUserActivity activity;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(AddUserActivity.class).setup().get();
    }

    /**
     * Acts on ShadowDialog.getLatestDialog(), so the add or edit dialog must have just been
     * opened; the dialog is returned so callers can check isShowing().
     */
    private static Dialog fill(String name, String phone, String idCard) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.et_activity_release_brand_lxr1_name)).setText(name);
        ((EditText) dialog.findViewById(R.id.et_activity_release_brand_lxr1_phone)).setText(phone);
        ((EditText) dialog.findViewById(R.id.et_activity_release_brand_lxr1_sfzh)).setText(idCard);
        dialog.findViewById(R.id.btn_activity_release_investment_commit).performClick();
        return dialog;
    }

    private View row(int i) {
        ListView list = activity.findViewById(R.id.mlv_add_user);
        // Asks the adapter for a fresh row view with no convert view, so no layout pass is needed
        // to read it.
        return list.getAdapter().getView(i, null, list);
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    private int count() {
        // Works only after a customer has been added: before that the list has no adapter.
        return ((ListView) activity.findViewById(R.id.mlv_add_user)).getAdapter().getCount();
    }

    @Test
    public void addsEditsAndRemovesCustomers() {
        activity.findViewById(R.id.ll_add_user_all).performClick();
        // A valid entry closes the dialog.
        assertFalse(fill("张三", "13800000882", "11010519491231002X").isShowing());
        activity.findViewById(R.id.ll_add_user_all).performClick();
        fill("李四", "13800000883", "110105198001010016");
        // Two adds give two rows, in the order they were added.
        assertEquals(2, count());
        assertEquals("张三", text(row(0), R.id.tv_item_add_user_name));
        assertEquals("13800000883", text(row(1), R.id.tv_item_add_user_phone));

        // The row's edit link opens the dialog prefilled and with a changed commit label;
        // committing it replaces the row in place, so the count stays at 2.
        row(0).findViewById(R.id.tv_item_add_user_update).performClick();
        Dialog edit = ShadowDialog.getLatestDialog();
        assertEquals("张三", ((EditText) edit.findViewById(R.id.et_activity_release_brand_lxr1_name)).getText().toString());
        assertEquals("确定修改", ((TextView) edit.findViewById(R.id.btn_activity_release_investment_commit)).getText().toString());
        fill("张三丰", "13800000882", "11010519491231002X");
        assertEquals(2, count());
        assertEquals("张三丰", text(row(0), R.id.tv_item_add_user_name));

        // Deleting row 1 leaves the edited customer as the only row, at index 0.
        row(1).findViewById(R.id.tv_item_add_user_delete).performClick();
        assertEquals(1, count());
        assertEquals("张三丰", text(row(0), R.id.tv_item_add_user_name));
    }

    @Test
    public void refusesAnEmptyNameABadPhoneAndABadIdCard() {
        activity.findViewById(R.id.ll_add_user_all).performClick();
        // An empty name is refused first, and the dialog stays open.
        assertTrue(fill("", "13800000882", "11010519491231002X").isShowing());
        assertEquals("请输入客户姓名", ShadowToast.getTextOfLatestToast());
        // A seven-digit phone is refused.
        fill("张三", "1380000", "11010519491231002X");
        assertEquals("请输入正确的联系方式", ShadowToast.getTextOfLatestToast());
        // The last digit fails the ID card's check.
        Dialog dialog = fill("张三", "13800000882", "110105194912310021");
        assertEquals("请输入正确的身份证号", ShadowToast.getTextOfLatestToast());
        assertTrue(dialog.isShowing());
        // None of the refused entries reached the list, which still has no adapter.
        assertEquals(null, ((ListView) activity.findViewById(R.id.mlv_add_user)).getAdapter());

        // The close control dismisses the dialog without adding anything.
        dialog.findViewById(R.id.rl_add_user_dialog_close).performClick();
        assertFalse(dialog.isShowing());
    }
}
