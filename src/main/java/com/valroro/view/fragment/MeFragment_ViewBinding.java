/*
 * Binds a fragment's views from its inflated layout into the fragment's fields, and later clears
 * them. The constructor looks up each view by resource id in the source view, casts it to the
 * field's declared type and writes it straight into the target. unbind nulls those same fields and
 * then drops the target reference. The constructor must run first, and unbind may run only once: a
 * second call finds the target already null and throws.
 */
package com.valroro.view.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valroro.R;
import com.valroro.view.diy.user.RoundImageView;

/**
 * Each field assignment below has a matching null assignment in unbind. A new bound field needs a
 * line in both places, or the fragment keeps a reference to the old view after unbinding.
 */
public class MeFragment_ViewBinding<T extends MeFragment> implements Unbinder {
  /**
   * Set only between construction and unbind. A null value is how unbind recognises that the
   * bindings were already cleared.
   */
  protected T target;

  /**
   * Must run on the UI thread. It writes fields on the fragment passed in, so the target's fields
   * must not be private.
   */
  @UiThread
  public MeFragment_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from source or the view has a different
    // type. The quoted description is used only to name the field in that error message.
    target.scv_fragment_me = Utils.findRequiredViewAsType(source, R.id.scv_fragment_me, "field 'scv_fragment_me'", ScrollView.class);
    target.iv_fragment_me_user_photo = Utils.findRequiredViewAsType(source, R.id.iv_fragment_me_user_photo, "field 'iv_fragment_me_user_photo'", RoundImageView.class);
    target.tv_fragment_me_user_phone = Utils.findRequiredViewAsType(source, R.id.tv_fragment_me_user_phone, "field 'tv_fragment_me_user_phone'", TextView.class);
    target.iv_fragment_me_open_vip = Utils.findRequiredViewAsType(source, R.id.iv_fragment_me_open_vip, "field 'iv_fragment_me_open_vip'", ImageView.class);
    target.ll_fragment_me_wytg = Utils.findRequiredViewAsType(source, R.id.ll_fragment_me_wytg, "field 'll_fragment_me_wytg'", LinearLayout.class);
    target.ll_fragment_me_fztd = Utils.findRequiredViewAsType(source, R.id.ll_fragment_me_fztd, "field 'll_fragment_me_fztd'", LinearLayout.class);
    target.ll_fragment_me_zhye = Utils.findRequiredViewAsType(source, R.id.ll_fragment_me_zhye, "field 'll_fragment_me_zhye'", LinearLayout.class);
    target.ll_fragment_me_wdtj = Utils.findRequiredViewAsType(source, R.id.ll_fragment_me_wdtj, "field 'll_fragment_me_wdtj'", LinearLayout.class);
    target.ll_fragment_me_hydd = Utils.findRequiredViewAsType(source, R.id.ll_fragment_me_hydd, "field 'll_fragment_me_hydd'", LinearLayout.class);
    target.ll_fragment_me_wdjl = Utils.findRequiredViewAsType(source, R.id.ll_fragment_me_wdjl, "field 'll_fragment_me_wdjl'", LinearLayout.class);
    target.ll_fragment_me_wdgz = Utils.findRequiredViewAsType(source, R.id.ll_fragment_me_wdgz, "field 'll_fragment_me_wdgz'", LinearLayout.class);
    target.ll_fragment_me_ppgl = Utils.findRequiredViewAsType(source, R.id.ll_fragment_me_ppgl, "field 'll_fragment_me_ppgl'", LinearLayout.class);
    target.ll_fragment_me_xqgl = Utils.findRequiredViewAsType(source, R.id.ll_fragment_me_xqgl, "field 'll_fragment_me_xqgl'", LinearLayout.class);
    target.ll_fragment_me_gywm = Utils.findRequiredViewAsType(source, R.id.ll_fragment_me_gywm, "field 'll_fragment_me_gywm'", LinearLayout.class);
    target.rl_fragment_me_msg = Utils.findRequiredViewAsType(source, R.id.rl_fragment_me_msg, "field 'rl_fragment_me_msg'", RelativeLayout.class);
    target.iv_fragment_me_msg = Utils.findRequiredViewAsType(source, R.id.iv_fragment_me_msg, "field 'iv_fragment_me_msg'", ImageView.class);
    target.iv_fragment_me_msg_wd = Utils.findRequiredViewAsType(source, R.id.iv_fragment_me_msg_wd, "field 'iv_fragment_me_msg_wd'", ImageView.class);
    target.ll_fragment_me_wdfb = Utils.findRequiredViewAsType(source, R.id.ll_fragment_me_wdfb, "field 'll_fragment_me_wdfb'", LinearLayout.class);
    target.ll_fragment_me_fdjsq = Utils.findRequiredViewAsType(source, R.id.ll_fragment_me_fdjsq, "field 'll_fragment_me_fdjsq'", LinearLayout.class);
    target.ll_fragment_me_set = Utils.findRequiredViewAsType(source, R.id.ll_fragment_me_set, "field 'll_fragment_me_set'", LinearLayout.class);
    target.btn_khlr = Utils.findRequiredViewAsType(source, R.id.btn_khlr, "field 'btn_khlr'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copies the field into a local so the guard and the clearing below all work on one reference.
    T target = this.target;
    // A second unbind lands here, because the last step of the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling each bound view lets the view tree be collected while the fragment instance lives
    // on.
    target.scv_fragment_me = null;
    target.iv_fragment_me_user_photo = null;
    target.tv_fragment_me_user_phone = null;
    target.iv_fragment_me_open_vip = null;
    target.ll_fragment_me_wytg = null;
    target.ll_fragment_me_fztd = null;
    target.ll_fragment_me_zhye = null;
    target.ll_fragment_me_wdtj = null;
    target.ll_fragment_me_hydd = null;
    target.ll_fragment_me_wdjl = null;
    target.ll_fragment_me_wdgz = null;
    target.ll_fragment_me_ppgl = null;
    target.ll_fragment_me_xqgl = null;
    target.ll_fragment_me_gywm = null;
    target.rl_fragment_me_msg = null;
    target.iv_fragment_me_msg = null;
    target.iv_fragment_me_msg_wd = null;
    target.ll_fragment_me_wdfb = null;
    target.ll_fragment_me_fdjsq = null;
    target.ll_fragment_me_set = null;
    target.btn_khlr = null;

    // Done last so that any later unbind call trips the guard above instead of clearing an already
    // cleared target.
    this.target = null;
  }
}
