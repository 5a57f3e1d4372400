/*
 * Connects each view field of CustomerPreparationOneActivity to the view with the matching id
 * under the given root view, and later breaks those links. The constructor fills every field.
 * unbind may run only once and sets the fields back to null so the activity stops holding the
 * views.
 */
package com.valroro.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valroro.R;

public class CustomerPreparationOneActivity_ViewBinding<T extends CustomerPreparationOneActivity> implements Unbinder {
    /**
     * Holds the bound activity until unbind; null afterwards marks the binding as cleared.
     */
    protected T target;

    @UiThread
    public CustomerPreparationOneActivity_ViewBinding(T target, View source) {
        this.target = target;

        // findRequiredViewAsType throws with the quoted field description when the id is missing
        // or the view is of another class, so a layout mismatch fails at binding time rather than
        // on first use.
        target.tv_activity_title = Utils.findRequiredViewAsType(source, R.id.tv_activity_title, "field 'tv_activity_title'", TextView.class);
        target.rl_app_return = Utils.findRequiredViewAsType(source, R.id.rl_app_return, "field 'rl_app_return'", RelativeLayout.class);
        target.rl_app_title_right = Utils.findRequiredViewAsType(source, R.id.rl_app_title_right, "field 'rl_app_title_right'", RelativeLayout.class);
        target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.srl_activity_me_swipfreshlayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
        target.lv_khbb = Utils.findRequiredViewAsType(source, R.id.lv_khbb, "field 'lv_khbb'", ListView.class);
        target.iv_khlr = Utils.findRequiredViewAsType(source, R.id.iv_khlr, "field 'iv_khlr'", ImageView.class);
        target.btn_khlr_cancel = Utils.findRequiredViewAsType(source, R.id.btn_khlr_cancel, "field 'btn_khlr_cancel'", Button.class);
        target.btn_khlr_next = Utils.findRequiredViewAsType(source, R.id.btn_khlr_next, "field 'btn_khlr_next'", Button.class);
        target.rl_app_no_data = Utils.findRequiredViewAsType(source, R.id.rl_app_no_data, "field 'rl_app_no_data'", LinearLayout.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        T target = this.target;
        // A second unbind throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.tv_activity_title = null;
        target.rl_app_return = null;
        target.rl_app_title_right = null;
        target.swipeRefreshLayout = null;
        target.lv_khbb = null;
        target.iv_khlr = null;
        target.btn_khlr_cancel = null;
        target.btn_khlr_next = null;
        target.rl_app_no_data = null;

        // Dropping the target makes any later unbind hit the check above.
        this.target = null;
    }
}
