/*
 * Butter Knife view binder for the balance detail screen: the constructor finds each required view
 * by id under the given root and assigns it to the activity's fields, and unbind nulls them again
 * along with its own target. It sits in the activity's package so it can write those
 * package-private fields directly.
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
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class BalanceYemxActivity_ViewBinding<T extends BalanceYemxActivity> implements Unbinder {
  protected T target;

  @UiThread
  public BalanceYemxActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another type, so the layout must
    // provide all seven views.
    target.tv_activity_title = Utils.findRequiredViewAsType(source, R.id.tv_activity_title, "field 'tv_activity_title'", TextView.class);
    target.rl_app_return = Utils.findRequiredViewAsType(source, R.id.rl_app_return, "field 'rl_app_return'", RelativeLayout.class);
    // The refresh layout is a third-party SmartRefreshLayout, fetched and cast the same way as the
    // platform views.
    target.type_item_swipfreshlayout = Utils.findRequiredViewAsType(source, R.id.type_item_swipfreshlayout, "field 'type_item_swipfreshlayout'", SmartRefreshLayout.class);
    target.rcv_activity_user_balance_yemx = Utils.findRequiredViewAsType(source, R.id.rcv_activity_user_balance_yemx, "field 'rcv_activity_user_balance_yemx'", RecyclerView.class);
    target.rl_app_no_data = Utils.findRequiredViewAsType(source, R.id.rl_app_no_data, "field 'rl_app_no_data'", LinearLayout.class);
    target.tv_activity_user_balance_yemx_zsr = Utils.findRequiredViewAsType(source, R.id.tv_activity_user_balance_yemx_zsr, "field 'tv_activity_user_balance_yemx_zsr'", TextView.class);
    target.tv_activity_user_balance_yemx_zzc = Utils.findRequiredViewAsType(source, R.id.tv_activity_user_balance_yemx_zzc, "field 'tv_activity_user_balance_yemx_zzc'", TextView.class);
  }

  @Override
  @CallSuper public void unbind() {
    T target = this.target;
    // Guards against unbinding twice, since target is cleared at the end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tv_activity_title = null;
    target.rl_app_return = null;
    target.type_item_swipfreshlayout = null;
    target.rcv_activity_user_balance_yemx = null;
    target.rl_app_no_data = null;
    target.tv_activity_user_balance_yemx_zsr = null;
    target.tv_activity_user_balance_yemx_zzc = null;

    // Releases the activity reference once every bound field has been cleared.
    this.target = null;
  }
}
