/*
 * Uses ButterKnife to copy the view with the join id from the given root into the fragment's
 * field, and clears it again on unbind.
 */
package com.valroro.view.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valroro.R;

public class MeTeamTdNullDataFragment_ViewBinding<T extends MeTeamTdNullDataFragment> implements Unbinder {
  protected T target;

  @UiThread
  public MeTeamTdNullDataFragment_ViewBinding(T target, View source) {
    this.target = target;

    // This lookup throws if the id is missing or the view is not a LinearLayout.
    target.lin_tv_join = Utils.findRequiredViewAsType(source, R.id.lin_tv_join, "field 'lin_tv_join'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.lin_tv_join = null;

    this.target = null;
  }
}
