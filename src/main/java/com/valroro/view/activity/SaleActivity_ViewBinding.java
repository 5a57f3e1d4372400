/*
 * Butter Knife view binding for SaleActivity. The constructor looks up seven views in the source
 * view by resource id and stores each one in the matching field of the activity. unbind sets those
 * fields back to null and drops the target. The constructor must run before the activity reads
 * these fields, and unbind works only once.
 */
package com.valroro.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valroro.R;
import com.valroro.view.diy.dropdownmenu.DropDownMenu;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class SaleActivity_ViewBinding<T extends SaleActivity> implements Unbinder {
  protected T target;

  @UiThread
  public SaleActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from source or the view is not of the requested
    // class, and the quoted field name goes into that error message.
    target.tv_activity_title = Utils.findRequiredViewAsType(source, R.id.tv_activity_title, "field 'tv_activity_title'", TextView.class);
    target.rl_app_return = Utils.findRequiredViewAsType(source, R.id.rl_app_return, "field 'rl_app_return'", RelativeLayout.class);
    target.rl_app_title_right = Utils.findRequiredViewAsType(source, R.id.rl_app_title_right, "field 'rl_app_title_right'", RelativeLayout.class);
    target.dropDownMenu = Utils.findRequiredViewAsType(source, R.id.dropDownMenu, "field 'dropDownMenu'", DropDownMenu.class);
    target.rl_app_no_data = Utils.findRequiredViewAsType(source, R.id.rl_app_no_data, "field 'rl_app_no_data'", LinearLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    // The field name does not match its layout id here, so renaming either one means updating this
    // line.
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.type_item_swipfreshlayout, "field 'swipeRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind call ends up here, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tv_activity_title = null;
    target.rl_app_return = null;
    target.rl_app_title_right = null;
    target.dropDownMenu = null;
    target.rl_app_no_data = null;
    target.recyclerView = null;
    target.swipeRefreshLayout = null;

    this.target = null;
  }
}
