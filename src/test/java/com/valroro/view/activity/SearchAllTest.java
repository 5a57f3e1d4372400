/*
 * Checks SearchAll, which is started with a "laiyuan" extra naming its caller. The extra picks the
 * field's hint. Pressing search finishes the screen with a result code tied to that caller, and
 * with the typed text under "search". The cancel row finishes it with RESULT_CANCELED.
 */
package com.valroro.view.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.valroro.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The shared search screen, started by each caller with its "laiyuan" and answering with the caller's result code. */
@RunWith(RobolectricTestRunner.class)
public class SearchAllTest {

    /**
     * Built through setup so that onCreate has read the extra before any hint is checked.
     */
    private static SearchAll start(String laiyuan) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SearchAll.class);
        intent.putExtra("laiyuan", laiyuan);
        return Robolectric.buildActivity(SearchAll.class, intent).setup().get();
    }

    /**
     * Asserts that the screen is finishing right after the editor action, so a search that leaves
     * it open fails here. The shadow is returned so the caller can read the result code and intent
     * set before finishing.
     */
    private static ShadowActivity search(SearchAll activity, String text) {
        EditText field = activity.findViewById(R.id.et_activity_search_search);
        field.setText(text);
        field.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertTrue(activity.isFinishing());
        return shadowOf(activity);
    }

    @Test
    public void answersTheCallerWithTheTypedText() {
        SearchAll brands = start("brandManageActivity");
        assertEquals("请输入品牌名称", ((EditText) brands.findViewById(R.id.et_activity_search_search)).getHint().toString());
        ShadowActivity answer = search(brands, "茶小饮");
        assertEquals(3, answer.getResultCode());
        assertEquals("茶小饮", answer.getResultIntent().getStringExtra("search"));
    }

    @Test
    public void eachCallerGetsItsOwnCodeAndCancelAnswersNothing() {
        String[] callers = {"saleActivity", "investmentActivity", "brandManageActivity", "businessFragment",
                "guestSourceFragment", "customerPreparationOneActivity"};
        // The codes follow array order: index 0, "saleActivity", expects 1, and index 5,
        // "customerPreparationOneActivity", expects 6. "brandManageActivity" at index 2 gets 3,
        // matching the first test. Empty text still finishes with the code.
        for (int i = 0; i < callers.length; i++) {
            assertEquals(callers[i], i + 1, search(start(callers[i]), "").getResultCode());
        }
        assertEquals("请输入客户姓名或手机号",
                ((EditText) start("guestSourceFragment").findViewById(R.id.et_activity_search_search)).getHint().toString());

        // A fresh screen is started, because each one above has already finished.
        SearchAll cancelled = start("saleActivity");
        cancelled.findViewById(R.id.ll_activity_search_cancel).performClick();
        assertTrue(cancelled.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(cancelled).getResultCode());
    }
}
