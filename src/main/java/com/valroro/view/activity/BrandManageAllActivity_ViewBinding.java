/*
 * Binds the five views of the brand-joining entry screen into the activity's fields and clears
 * them on unbind. Each lookup goes through Butter Knife's Utils.findRequiredViewAsType, which
 * throws IllegalStateException with the quoted field name if the id is not in the source view or
 * the view is not of the asked type.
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

public class BrandManageAllActivity_ViewBinding<T extends BrandManageAllActivity> implements Unbinder {
  protected T target;

  @UiThread
  public BrandManageAllActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.rl_app_return = Utils.findRequiredViewAsType(source, R.id.rl_app_return, "field 'rl_app_return'", RelativeLayout.class);
    target.tv_activity_title = Utils.findRequiredViewAsType(source, R.id.tv_activity_title, "field 'tv_activity_title'", TextView.class);
    target.tv_activity_right_text = Utils.findRequiredViewAsType(source, R.id.tv_activity_right_text, "field 'tv_activity_right_text'", TextView.class);
    target.iv_activity_brand_zypp = Utils.findRequiredViewAsType(source, R.id.iv_activity_brand_zypp, "field 'iv_activity_brand_zypp'", ImageView.class);
    target.iv_activity_brand_jmpp = Utils.findRequiredViewAsType(source, R.id.iv_activity_brand_jmpp, "field 'iv_activity_brand_jmpp'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind finds the target already cleared at the end of the first one and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // The five fields nulled here match the five set in the constructor.
    target.rl_app_return = null;
    target.tv_activity_title = null;
    target.tv_activity_right_text = null;
    target.iv_activity_brand_zypp = null;
    target.iv_activity_brand_jmpp = null;

    this.target = null;
  }
}
