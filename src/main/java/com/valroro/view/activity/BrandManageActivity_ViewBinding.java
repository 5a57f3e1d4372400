/*
 * Binds the views of a brand management screen into fields of the given activity and clears them
 * again. The constructor looks up each view by resource id inside the source view through Butter
 * Knife's Utils.findRequiredViewAsType, which throws an IllegalStateException naming the quoted
 * field when the id is absent or the view has another type. unbind then nulls the same fields.
 */
package com.valroro.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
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

public class BrandManageActivity_ViewBinding<T extends BrandManageActivity> implements Unbinder {
  protected T target;

  @UiThread
  public BrandManageActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.tv_activity_title = Utils.findRequiredViewAsType(source, R.id.tv_activity_title, "field 'tv_activity_title'", TextView.class);
    target.rl_app_return = Utils.findRequiredViewAsType(source, R.id.rl_app_return, "field 'rl_app_return'", RelativeLayout.class);
    target.rl_app_title_right = Utils.findRequiredViewAsType(source, R.id.rl_app_title_right, "field 'rl_app_title_right'", RelativeLayout.class);
    // The field is filled from the dropDownMenu2 id, not from an id spelled like the field, so
    // renaming either side must keep this pairing.
    target.dropDownMenu = Utils.findRequiredViewAsType(source, R.id.dropDownMenu2, "field 'dropDownMenu'", DropDownMenu.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.SwipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.btn_activity_brand_manager_fb = Utils.findRequiredViewAsType(source, R.id.btn_activity_brand_manager_fb, "field 'btn_activity_brand_manager_fb'", Button.class);
    target.rl_app_no_data = Utils.findRequiredViewAsType(source, R.id.rl_app_no_data, "field 'rl_app_no_data'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // unbind may run only once per binding: the target reference is dropped at the end, so a
    // second call finds null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Each of the eight fields set in the constructor is nulled here, so the activity no longer
    // holds its views once the binding is released.
    target.tv_activity_title = null;
    target.rl_app_return = null;
    target.rl_app_title_right = null;
    target.dropDownMenu = null;
    target.recyclerView = null;
    target.swipeRefreshLayout = null;
    target.btn_activity_brand_manager_fb = null;
    target.rl_app_no_data = null;

    this.target = null;
  }
}
