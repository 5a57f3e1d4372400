/*
 * Uses ButterKnife to set the message fragment's title, list, empty-state and refresh fields from
 * the root view by id, and clears all four on unbind. The binding holds the fragment from
 * construction until unbind, which may be called only once.
 */
package com.valroro.view.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valroro.R;

public class MessageFragment_ViewBinding<T extends MessageFragment> implements Unbinder {
  protected T target;

  @UiThread
  public MessageFragment_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws if its id is missing or the view has another type, naming the field in
    // the message.
    target.tv_fragment_message_title = Utils.findRequiredViewAsType(source, R.id.tv_fragment_message_title, "field 'tv_fragment_message_title'", TextView.class);
    target.rcv_fragment_message_recyclerview = Utils.findRequiredViewAsType(source, R.id.rcv_fragment_message_recyclerview, "field 'rcv_fragment_message_recyclerview'", RecyclerView.class);
    target.rl_app_no_data = Utils.findRequiredViewAsType(source, R.id.rl_app_no_data, "field 'rl_app_no_data'", LinearLayout.class);
    target.srl_fragment_message_swipfreshlayout = Utils.findRequiredViewAsType(source, R.id.srl_fragment_message_swipfreshlayout, "field 'srl_fragment_message_swipfreshlayout'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Calling unbind twice throws, since the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tv_fragment_message_title = null;
    target.rcv_fragment_message_recyclerview = null;
    target.rl_app_no_data = null;
    target.srl_fragment_message_swipfreshlayout = null;

    // Dropping the target ends the binding's hold on the fragment and makes any later unbind fail.
    this.target = null;
  }
}
