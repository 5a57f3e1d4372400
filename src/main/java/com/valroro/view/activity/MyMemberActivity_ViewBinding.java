/*
 * Connects a MyMemberActivity's views to its fields by id and clears them on unbind. Each lookup
 * goes through Utils.findRequiredViewAsType, which searches source and throws with the quoted
 * field name if the view is absent or not of the stated class. The layout must therefore contain
 * all eight ids.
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
import com.valroro.view.diy.user.RoundImageView;

public class MyMemberActivity_ViewBinding<T extends MyMemberActivity> implements Unbinder {
  protected T target;

  @UiThread
  public MyMemberActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.rl_app_return = Utils.findRequiredViewAsType(source, R.id.rl_app_return, "field 'rl_app_return'", RelativeLayout.class);
    target.tv_activity_my_member_name = Utils.findRequiredViewAsType(source, R.id.tv_activity_my_member_name, "field 'tv_activity_my_member_name'", TextView.class);
    target.tv_activity_my_member_vip_type = Utils.findRequiredViewAsType(source, R.id.tv_activity_my_member_vip_type, "field 'tv_activity_my_member_vip_type'", TextView.class);
    target.tv_activity_my_member_time = Utils.findRequiredViewAsType(source, R.id.tv_activity_my_member_time, "field 'tv_activity_my_member_time'", TextView.class);
    target.tv_activity_my_member_cs = Utils.findRequiredViewAsType(source, R.id.tv_activity_my_member_cs, "field 'tv_activity_my_member_cs'", TextView.class);
    target.iv_activity_my_member_img = Utils.findRequiredViewAsType(source, R.id.iv_activity_my_member_img, "field 'iv_activity_my_member_img'", ImageView.class);
    // The photo view is fetched as RoundImageView, so the layout must use that class for this id.
    target.riv_activity_my_member_photo = Utils.findRequiredViewAsType(source, R.id.riv_activity_my_member_photo, "field 'riv_activity_my_member_photo'", RoundImageView.class);
    target.tv_activity_right_text = Utils.findRequiredViewAsType(source, R.id.tv_activity_right_text, "field 'tv_activity_right_text'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Every field bound in the constructor is set back to null, so the activity holds no view
    // references after unbinding.
    target.rl_app_return = null;
    target.tv_activity_my_member_name = null;
    target.tv_activity_my_member_vip_type = null;
    target.tv_activity_my_member_time = null;
    target.tv_activity_my_member_cs = null;
    target.iv_activity_my_member_img = null;
    target.riv_activity_my_member_photo = null;
    target.tv_activity_right_text = null;

    this.target = null;
  }
}
