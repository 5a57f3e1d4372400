/*
 * ButterKnife Unbinder for ReleaseDemandActivity. The constructor finds seven views in the source
 * view and stores them in the activity's fields: the title text, the return row, the right-side
 * text and icon, and three release-option rows. unbind later clears those fields.
 */
package com.valroro.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valroro.R;

public class ReleaseDemandActivity_ViewBinding<T extends ReleaseDemandActivity> implements Unbinder {
  /**
   * Set only between construction and unbind. A null value marks the binding as already cleared.
   */
  protected T target;

  @UiThread
  public ReleaseDemandActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup is required. findRequiredViewAsType fails if the id is absent from source or the
    // view is not of the given class. The quoted field name is used in that failure message.
    target.tv_activity_title = Utils.findRequiredViewAsType(source, R.id.tv_activity_title, "field 'tv_activity_title'", TextView.class);
    target.rl_app_return = Utils.findRequiredViewAsType(source, R.id.rl_app_return, "field 'rl_app_return'", RelativeLayout.class);
    target.tv_activity_right_text = Utils.findRequiredViewAsType(source, R.id.tv_activity_right_text, "field 'tv_activity_right_text'", TextView.class);
    target.iv_app_title_right = Utils.findRequiredViewAsType(source, R.id.iv_app_title_right, "field 'iv_app_title_right'", ImageView.class);
    target.rl_activity_release_demand_xs = Utils.findRequiredViewAsType(source, R.id.rl_activity_release_demand_xs, "field 'rl_activity_release_demand_xs'", RelativeLayout.class);
    target.rl_activity_release_demand_zs = Utils.findRequiredViewAsType(source, R.id.rl_activity_release_demand_zs, "field 'rl_activity_release_demand_zs'", RelativeLayout.class);
    target.rl_activity_release_demand_pp = Utils.findRequiredViewAsType(source, R.id.rl_activity_release_demand_pp, "field 'rl_activity_release_demand_pp'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws instead of passing silently, because the first call nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tv_activity_title = null;
    target.rl_app_return = null;
    target.tv_activity_right_text = null;
    target.iv_app_title_right = null;
    target.rl_activity_release_demand_xs = null;
    target.rl_activity_release_demand_zs = null;
    target.rl_activity_release_demand_pp = null;

    // Dropping the reference lets the activity be collected, and it also arms the check above for
    // any later call.
    this.target = null;
  }
}
