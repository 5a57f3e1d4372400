/*
 * Ties the nine view fields of CustomerPreparationTwoActivity to views found by id under the given
 * root, including the two text boxes and the visit-time row and label. The constructor must run
 * before the activity touches those fields. unbind reverses the binding exactly once and leaves
 * every field null.
 */
package com.valroro.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valroro.R;

public class CustomerPreparationTwoActivity_ViewBinding<T extends CustomerPreparationTwoActivity> implements Unbinder {
    /**
     * Non-null only between construction and unbind.
     */
    protected T target;

    @UiThread
    public CustomerPreparationTwoActivity_ViewBinding(T target, View source) {
        this.target = target;

        // Each lookup throws, with the quoted field description in its message, when the id is
        // absent from the layout or the view cannot be cast to the listed class.
        target.tv_activity_title = Utils.findRequiredViewAsType(source, R.id.tv_activity_title, "field 'tv_activity_title'", TextView.class);
        target.rl_app_return = Utils.findRequiredViewAsType(source, R.id.rl_app_return, "field 'rl_app_return'", RelativeLayout.class);
        target.rl_app_title_right = Utils.findRequiredViewAsType(source, R.id.rl_app_title_right, "field 'rl_app_title_right'", RelativeLayout.class);
        target.btn_khlr_cancel = Utils.findRequiredViewAsType(source, R.id.btn_khlr_cancel, "field 'btn_khlr_cancel'", Button.class);
        target.btn_khlr_next = Utils.findRequiredViewAsType(source, R.id.btn_khlr_next, "field 'btn_khlr_next'", Button.class);
        // The clickable row and the label it updates are separate views: the row opens the picker,
        // and the label receives the chosen time.
        target.rl_activity_customer_preparation_two_yjdfsj = Utils.findRequiredViewAsType(source, R.id.rl_activity_customer_preparation_two_yjdfsj, "field 'rl_activity_customer_preparation_two_yjdfsj'", RelativeLayout.class);
        target.et_activity_customer_preparation_two_brand_name = Utils.findRequiredViewAsType(source, R.id.et_activity_customer_preparation_two_brand_name, "field 'et_activity_customer_preparation_two_brand_name'", EditText.class);
        target.et_activity_customer_preparation_two_brand_de = Utils.findRequiredViewAsType(source, R.id.et_activity_customer_preparation_two_brand_de, "field 'et_activity_customer_preparation_two_brand_de'", EditText.class);
        target.tv_activity_customer_preparation_two_yjdfsj = Utils.findRequiredViewAsType(source, R.id.tv_activity_customer_preparation_two_yjdfsj, "field 'tv_activity_customer_preparation_two_yjdfsj'", TextView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        T target = this.target;
        // Guards against unbinding twice; the second call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // Nulling every field releases the views, so the activity does not keep the old layout
        // reachable after unbind.
        target.tv_activity_title = null;
        target.rl_app_return = null;
        target.rl_app_title_right = null;
        target.btn_khlr_cancel = null;
        target.btn_khlr_next = null;
        target.rl_activity_customer_preparation_two_yjdfsj = null;
        target.et_activity_customer_preparation_two_brand_name = null;
        target.et_activity_customer_preparation_two_brand_de = null;
        target.tv_activity_customer_preparation_two_yjdfsj = null;

        // Clearing the target arms the guard for any later unbind call.
        this.target = null;
    }
}
