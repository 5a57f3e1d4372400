/*
 * Connects TeamUserInfoActivity's view fields to the views of a layout and later disconnects them.
 * The constructor looks up each field's view by id inside source and assigns it to the matching
 * field of the target. unbind nulls those same fields and the stored target. A binding must
 * therefore be built after the layout exists and unbound only once, after which the activity's
 * view fields are null.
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

public class TeamUserInfoActivity_ViewBinding<T extends TeamUserInfoActivity> implements Unbinder {
  /**
   * The bound activity; it is set in the constructor and cleared by unbind, and that null is how a
   * second unbind is detected.
   */
  protected T target;

  /**
   * Must run on the UI thread. Every view is required: findRequiredViewAsType throws if an id is
   * missing from source or the view is not of the given class, and it names the field in the
   * message. A layout change that drops or retypes one of these views therefore fails here rather
   * than later in the activity.
   */
  @UiThread
  public TeamUserInfoActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.rl_title = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rl_title'", RelativeLayout.class);
    target.rl_app_return = Utils.findRequiredViewAsType(source, R.id.rl_app_return, "field 'rl_app_return'", RelativeLayout.class);
    target.iv_team_user_info_photo = Utils.findRequiredViewAsType(source, R.id.iv_team_user_info_photo, "field 'iv_team_user_info_photo'", RoundImageView.class);
    target.tv_activity_team_user_info_name = Utils.findRequiredViewAsType(source, R.id.tv_activity_team_user_info_name, "field 'tv_activity_team_user_info_name'", TextView.class);
    target.tv_activity_team_user_info_phone = Utils.findRequiredViewAsType(source, R.id.tv_activity_team_user_info_phone, "field 'tv_activity_team_user_info_phone'", TextView.class);
    target.tv_activity_team_user_info_time = Utils.findRequiredViewAsType(source, R.id.tv_activity_team_user_info_time, "field 'tv_activity_team_user_info_time'", TextView.class);
    target.tv_activity_team_user_info_jyxx_one_llbb_num = Utils.findRequiredViewAsType(source, R.id.tv_activity_team_user_info_jyxx_one_llbb_num, "field 'tv_activity_team_user_info_jyxx_one_llbb_num'", TextView.class);
    target.tv_activity_team_user_info_jyxx_one_lldf_num = Utils.findRequiredViewAsType(source, R.id.tv_activity_team_user_info_jyxx_one_lldf_num, "field 'tv_activity_team_user_info_jyxx_one_lldf_num'", TextView.class);
    target.tv_activity_team_user_info_jyxx_one_lljy_num = Utils.findRequiredViewAsType(source, R.id.tv_activity_team_user_info_jyxx_one_lljy_num, "field 'tv_activity_team_user_info_jyxx_one_lljy_num'", TextView.class);
    target.tv_activity_team_user_info_jyxx_one_lljy_num_xs = Utils.findRequiredViewAsType(source, R.id.tv_activity_team_user_info_jyxx_one_lljy_num_xs, "field 'tv_activity_team_user_info_jyxx_one_lljy_num_xs'", TextView.class);
    target.tv_activity_team_user_info_jyxx_one_lljy_num_zs = Utils.findRequiredViewAsType(source, R.id.tv_activity_team_user_info_jyxx_one_lljy_num_zs, "field 'tv_activity_team_user_info_jyxx_one_lljy_num_zs'", TextView.class);
    target.tv_activity_team_user_info_jyxx_one_ljjy_money = Utils.findRequiredViewAsType(source, R.id.tv_activity_team_user_info_jyxx_one_ljjy_money, "field 'tv_activity_team_user_info_jyxx_one_ljjy_money'", TextView.class);
    target.iv_activity_team_user_info_sex = Utils.findRequiredViewAsType(source, R.id.iv_activity_team_user_info_sex, "field 'iv_activity_team_user_info_sex'", ImageView.class);
  }

  /**
   * Subclasses that override this must call it. The target is read and cleared before the fields,
   * so a repeated call sees null and throws IllegalStateException.
   */
  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing each field drops the activity's references to the views.
    target.rl_title = null;
    target.rl_app_return = null;
    target.iv_team_user_info_photo = null;
    target.tv_activity_team_user_info_name = null;
    target.tv_activity_team_user_info_phone = null;
    target.tv_activity_team_user_info_time = null;
    target.tv_activity_team_user_info_jyxx_one_llbb_num = null;
    target.tv_activity_team_user_info_jyxx_one_lldf_num = null;
    target.tv_activity_team_user_info_jyxx_one_lljy_num = null;
    target.tv_activity_team_user_info_jyxx_one_lljy_num_xs = null;
    target.tv_activity_team_user_info_jyxx_one_lljy_num_zs = null;
    target.tv_activity_team_user_info_jyxx_one_ljjy_money = null;
    target.iv_activity_team_user_info_sex = null;
  }
}
