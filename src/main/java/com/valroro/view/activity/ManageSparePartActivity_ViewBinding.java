/*
 * Links ManageSparePartActivity's view fields to the views of its inflated layout and unlinks them
 * again. The constructor looks up each id in source and assigns the view, cast to the field's
 * type, to the matching field. It fails if a view is missing or has the wrong type. unbind sets
 * every field to null and then drops the target, so a binding can be cleared only once.
 */
package com.valroro.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valroro.R;

public class ManageSparePartActivity_ViewBinding<T extends ManageSparePartActivity> implements Unbinder {
    /**
     * Non-null from construction until unbind, which uses null here to detect a repeated call.
     */
    protected T target;

    @UiThread
    public ManageSparePartActivity_ViewBinding(T target, View source) {
        this.target = target;

        // findRequiredViewAsType throws an IllegalStateException naming the field when the id is
        // missing from the layout. A layout change that drops one of these views therefore fails
        // here rather than at a later use.
        target.rl_app_title_all = Utils.findRequiredViewAsType(source, R.id.rl_app_title_all, "field 'rl_app_title_all'", RelativeLayout.class);
        target.tv_activity_title = Utils.findRequiredViewAsType(source, R.id.tv_activity_title, "field 'tv_activity_title'", TextView.class);
        target.rl_app_return = Utils.findRequiredViewAsType(source, R.id.rl_app_return, "field 'rl_app_return'", RelativeLayout.class);
        target.iv_app_title_left_return = Utils.findRequiredViewAsType(source, R.id.iv_app_title_left_return, "field 'iv_app_title_left_return'", ImageView.class);
        target.head_viewPager = Utils.findRequiredViewAsType(source, R.id.head_viewPager, "field 'head_viewPager'", ViewPager.class);
        target.tv_activity_manage_spare_part_num = Utils.findRequiredViewAsType(source, R.id.tv_activity_manage_spare_part_num, "field 'tv_activity_manage_spare_part_num'", TextView.class);
        target.btn_activity_manager_spare_part_commit = Utils.findRequiredViewAsType(source, R.id.btn_activity_manager_spare_part_commit, "field 'btn_activity_manager_spare_part_commit'", Button.class);
        target.btn_m_s_p_dfpz = Utils.findRequiredViewAsType(source, R.id.btn_m_s_p_dfpz, "field 'btn_m_s_p_dfpz'", Button.class);
        target.btn_m_s_p_yxpz = Utils.findRequiredViewAsType(source, R.id.btn_m_s_p_yxpz, "field 'btn_m_s_p_yxpz'", Button.class);
        target.btn_m_s_p_qypz = Utils.findRequiredViewAsType(source, R.id.btn_m_s_p_qypz, "field 'btn_m_s_p_qypz'", Button.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        T target = this.target;
        // A second unbind finds target already null and throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // Setting the fields to null releases the activity's references to its views.
        target.rl_app_title_all = null;
        target.tv_activity_title = null;
        target.rl_app_return = null;
        target.iv_app_title_left_return = null;
        target.head_viewPager = null;
        target.tv_activity_manage_spare_part_num = null;
        target.btn_activity_manager_spare_part_commit = null;
        target.btn_m_s_p_dfpz = null;
        target.btn_m_s_p_yxpz = null;
        target.btn_m_s_p_qypz = null;

        this.target = null;
    }
}
