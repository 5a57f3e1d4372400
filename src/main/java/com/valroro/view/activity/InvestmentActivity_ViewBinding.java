/*
 * Connects the activity's eight annotated view fields to views found by id under a source view,
 * and clears them again on unbind. The constructor must run before the activity uses those fields.
 * unbind may run only once.
 */
package com.valroro.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valroro.R;
import com.valroro.view.diy.dropdownmenu.DropDownMenu;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class InvestmentActivity_ViewBinding<T extends InvestmentActivity> implements Unbinder {
  protected T target;

  @UiThread
  public InvestmentActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup finds the view by id and casts it to the field's type; the quoted field name is
    // only used in the error raised when the view is missing or has a different type.
    target.tv_activity_title = Utils.findRequiredViewAsType(source, R.id.tv_activity_title, "field 'tv_activity_title'", TextView.class);
    target.rl_app_return = Utils.findRequiredViewAsType(source, R.id.rl_app_return, "field 'rl_app_return'", RelativeLayout.class);
    target.rl_app_title_right = Utils.findRequiredViewAsType(source, R.id.rl_app_title_right, "field 'rl_app_title_right'", RelativeLayout.class);
    target.dropDownMenu = Utils.findRequiredViewAsType(source, R.id.dropDownMenu, "field 'dropDownMenu'", DropDownMenu.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.SwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.type_item_swipfreshlayout, "field 'SwipeRefreshLayout'", SmartRefreshLayout.class);
    target.rl_app_no_data = Utils.findRequiredViewAsType(source, R.id.rl_app_no_data, "field 'rl_app_no_data'", LinearLayout.class);
    target.btn_activity_investment_fbzs = Utils.findRequiredViewAsType(source, R.id.btn_activity_investment_fbzs, "field 'btn_activity_investment_fbzs'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target is cleared at the end of the first unbind, so a second call fails here instead of
    // nulling fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // After these assignments the activity no longer refers to any of the bound views.
    target.tv_activity_title = null;
    target.rl_app_return = null;
    target.rl_app_title_right = null;
    target.dropDownMenu = null;
    target.recyclerView = null;
    target.SwipeRefreshLayout = null;
    target.rl_app_no_data = null;
    target.btn_activity_investment_fbzs = null;

    this.target = null;
  }
}
