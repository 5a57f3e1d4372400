/*
 * Connects the seven @BindView fields of GuestSourceFragment to the views with matching ids under
 * a root view, and clears them again on unbind.
 */
package com.valroro.view.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valroro.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class GuestSourceFragment_ViewBinding<T extends GuestSourceFragment> implements Unbinder {
  protected T target;

  @UiThread
  public GuestSourceFragment_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup uses Utils.findRequiredViewAsType, which throws if the id is absent from source
    // or if the view is not of the given class; the quoted field name appears in that error.
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.SwipeRefreshLayout, "field 'mSwipeRefreshLayout'", SmartRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.rl_app_no_data = Utils.findRequiredViewAsType(source, R.id.rl_app_no_data, "field 'rl_app_no_data'", LinearLayout.class);
    target.tv_fragment_guest_source_user_num = Utils.findRequiredViewAsType(source, R.id.tv_fragment_guest_source_user_num, "field 'tv_fragment_guest_source_user_num'", TextView.class);
    target.tv_fragment_guest_source_user_yj = Utils.findRequiredViewAsType(source, R.id.tv_fragment_guest_source_user_yj, "field 'tv_fragment_guest_source_user_yj'", TextView.class);
    target.iv_khlr = Utils.findRequiredViewAsType(source, R.id.iv_khlr, "field 'iv_khlr'", ImageView.class);
    target.iv_search = Utils.findRequiredViewAsType(source, R.id.iv_search, "field 'iv_search'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // unbind works once per binding: target is nulled at the end, so a second call throws
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // After this the fragment holds no views, so its code must not touch these fields until it is
    // bound again.
    target.mSwipeRefreshLayout = null;
    target.recyclerView = null;
    target.rl_app_no_data = null;
    target.tv_fragment_guest_source_user_num = null;
    target.tv_fragment_guest_source_user_yj = null;
    target.iv_khlr = null;
    target.iv_search = null;

    this.target = null;
  }
}
