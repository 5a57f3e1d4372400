/*
 * Connects MeTeamTdThereFragment to its layout. The constructor looks up each annotated view by id
 * in the inflated root and stores it in the fragment's matching field, and unbind clears those
 * fields again. Because the fields are written directly, they must stay non-private in the
 * fragment, and this class must stay in the same package.
 */
package com.valroro.view.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valroro.R;

public class MeTeamTdThereFragment_ViewBinding<T extends MeTeamTdThereFragment> implements Unbinder {
  /**
   * The fragment whose fields are filled; unbind sets it to null, which marks the binding as
   * spent.
   */
  protected T target;

  @UiThread
  public MeTeamTdThereFragment_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws, quoting the given field description, when the id is missing
    // from the layout or the view is not of the requested class, so a layout mismatch shows up
    // here rather than as a later null.
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.type_item_swipfreshlayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.tv_header_view_td_tdmc_v = Utils.findRequiredViewAsType(source, R.id.tv_header_view_td_tdmc_v, "field 'tv_header_view_td_tdmc_v'", TextView.class);
    target.tv_header_view_td_js = Utils.findRequiredViewAsType(source, R.id.tv_header_view_td_js, "field 'tv_header_view_td_js'", TextView.class);
    target.tv_header_view_td__time_v = Utils.findRequiredViewAsType(source, R.id.tv_header_view_td__time_v, "field 'tv_header_view_td__time_v'", TextView.class);
    target.tv_td_there_user_num_v = Utils.findRequiredViewAsType(source, R.id.tv_td_there_user_num_v, "field 'tv_td_there_user_num_v'", TextView.class);
    target.tv_td_there_sj_name_v = Utils.findRequiredViewAsType(source, R.id.tv_td_there_sj_name_v, "field 'tv_td_there_sj_name_v'", TextView.class);
    target.tv_td_there_lx_phone_v = Utils.findRequiredViewAsType(source, R.id.tv_td_there_lx_phone_v, "field 'tv_td_there_lx_phone_v'", TextView.class);
    target.ll_td_there_lx_phone_go = Utils.findRequiredViewAsType(source, R.id.ll_td_there_lx_phone_go, "field 'll_td_there_lx_phone_go'", LinearLayout.class);
    target.ll_fragment_me_team_td_there = Utils.findRequiredViewAsType(source, R.id.ll_fragment_me_team_td_there, "field 'll_fragment_me_team_td_there'", LinearLayout.class);
    target.rl_app_no_data = Utils.findRequiredViewAsType(source, R.id.rl_app_no_data, "field 'rl_app_no_data'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second call throws, because the first call nulled the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling each view field means the fragment no longer holds references to the old view tree.
    target.swipeRefreshLayout = null;
    target.tv_header_view_td_tdmc_v = null;
    target.tv_header_view_td_js = null;
    target.tv_header_view_td__time_v = null;
    target.tv_td_there_user_num_v = null;
    target.tv_td_there_sj_name_v = null;
    target.tv_td_there_lx_phone_v = null;
    target.ll_td_there_lx_phone_go = null;
    target.ll_fragment_me_team_td_there = null;
    target.rl_app_no_data = null;

    this.target = null;
  }
}
