/*
 * Connects the views of ReleaseBrandActivity to its fields. The constructor finds each of the
 * thirty-four views in source by id and stores it under the matching field, and unbind sets every
 * one back to null and then clears target. The views include paired entries for lxr1 and lxr2,
 * LinearLayout and TextView pairs for the tzqy, ppyt, ppdw and zw rows, the agreement and add-user
 * views, the two sflj pairs, a Button and a MyGridView. A second unbind throws, so each binding
 * instance can be released only once.
 */
package com.valroro.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valroro.R;
import com.valroro.view.diy.gridview.MyGridView;

/**
 * T may be ReleaseBrandActivity or a subclass. Every field written here must be reachable from
 * this package, because the code assigns it directly.
 */
public class ReleaseBrandActivity_ViewBinding<T extends ReleaseBrandActivity> implements Unbinder {
  protected T target;

  /**
   * Must run on the main thread. Each lookup throws if the id is not in source or the view is not
   * the requested class, and the quoted string names the field in that error.
   */
  @UiThread
  public ReleaseBrandActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Title bar views under the same ids that QyInfoDetailsActivity_ViewBinding looks up.
    target.tv_activity_title = Utils.findRequiredViewAsType(source, R.id.tv_activity_title, "field 'tv_activity_title'", TextView.class);
    target.rl_app_return = Utils.findRequiredViewAsType(source, R.id.rl_app_return, "field 'rl_app_return'", RelativeLayout.class);
    // EditText fields: the ppmc field, then a dh field and a name field for each of lxr1 and lxr2.
    // Each is looked up separately, so every one of these ids has to exist in the layout.
    target.et_activity_release_brand_ppmc = Utils.findRequiredViewAsType(source, R.id.et_activity_release_brand_ppmc, "field 'et_activity_release_brand_ppmc'", EditText.class);
    target.et_activity_release_brand_lxr1_dh = Utils.findRequiredViewAsType(source, R.id.et_activity_release_brand_lxr1_dh, "field 'et_activity_release_brand_lxr1_dh'", EditText.class);
    target.et_activity_release_brand_lxr2_dh = Utils.findRequiredViewAsType(source, R.id.et_activity_release_brand_lxr2_dh, "field 'et_activity_release_brand_lxr2_dh'", EditText.class);
    target.et_activity_release_brand_lxr1_name = Utils.findRequiredViewAsType(source, R.id.et_activity_release_brand_lxr1_name, "field 'et_activity_release_brand_lxr1_name'", EditText.class);
    target.et_activity_release_brand_lxr2_name = Utils.findRequiredViewAsType(source, R.id.et_activity_release_brand_lxr2_name, "field 'et_activity_release_brand_lxr2_name'", EditText.class);
    // Three add-user LinearLayouts. The middle field and its id both use the spelling reliease,
    // and the two must keep matching for the lookup to succeed.
    target.ll_activity_release_brand_add_user_click = Utils.findRequiredViewAsType(source, R.id.ll_activity_release_brand_add_user_click, "field 'll_activity_release_brand_add_user_click'", LinearLayout.class);
    target.ll_activity_reliease_brand_add_user = Utils.findRequiredViewAsType(source, R.id.ll_activity_reliease_brand_add_user, "field 'll_activity_reliease_brand_add_user'", LinearLayout.class);
    target.ll_activity_release_brand_add_user_close = Utils.findRequiredViewAsType(source, R.id.ll_activity_release_brand_add_user_close, "field 'll_activity_release_brand_add_user_close'", LinearLayout.class);
    // The agreement TextView, its agree TextView and the ImageView
    // iv_activity_release_brand_agree.
    target.tv_activity_release_brand_agreement = Utils.findRequiredViewAsType(source, R.id.tv_activity_release_brand_agreement, "field 'tv_activity_release_brand_agreement'", TextView.class);
    target.tv_activity_release_brand_agreement_agree = Utils.findRequiredViewAsType(source, R.id.tv_activity_release_brand_agreement_agree, "field 'tv_activity_release_brand_agreement_agree'", TextView.class);
    target.iv_activity_release_brand_agree = Utils.findRequiredViewAsType(source, R.id.iv_activity_release_brand_agree, "field 'iv_activity_release_brand_agree'", ImageView.class);
    // Rows bound as a LinearLayout plus a TextView: tzqy with pptzqy, ppyt1 with ppyt, and ppdw
    // with ppdw.
    target.ll_activity_release_brand_tzqy = Utils.findRequiredViewAsType(source, R.id.ll_activity_release_brand_tzqy, "field 'll_activity_release_brand_tzqy'", LinearLayout.class);
    target.tv_activity_release_brand_pptzqy = Utils.findRequiredViewAsType(source, R.id.tv_activity_release_brand_pptzqy, "field 'tv_activity_release_brand_pptzqy'", TextView.class);
    target.ll_activity_release_brand_ppyt1 = Utils.findRequiredViewAsType(source, R.id.ll_activity_release_brand_ppyt1, "field 'll_activity_release_brand_ppyt1'", LinearLayout.class);
    target.tv_activity_release_brand_ppyt = Utils.findRequiredViewAsType(source, R.id.tv_activity_release_brand_ppyt, "field 'tv_activity_release_brand_ppyt'", TextView.class);
    target.ll_activity_release_brand_ppdw = Utils.findRequiredViewAsType(source, R.id.ll_activity_release_brand_ppdw, "field 'll_activity_release_brand_ppdw'", LinearLayout.class);
    target.tv_activity_release_brand_ppdw = Utils.findRequiredViewAsType(source, R.id.tv_activity_release_brand_ppdw, "field 'tv_activity_release_brand_ppdw'", TextView.class);
    // The same layout-plus-text pairing repeats for lxr1 and then lxr2: zw1 with lxr1_zw,
    // brand_tzqy1 with lxr1_tzqy, and the matching 2 versions.
    target.ll_activity_release_brand_zw1 = Utils.findRequiredViewAsType(source, R.id.ll_activity_release_brand_zw1, "field 'll_activity_release_brand_zw1'", LinearLayout.class);
    target.tv_activity_release_brand_lxr1_zw = Utils.findRequiredViewAsType(source, R.id.tv_activity_release_brand_lxr1_zw, "field 'tv_activity_release_brand_lxr1_zw'", TextView.class);
    target.ll_activity_release_brand_brand_tzqy1 = Utils.findRequiredViewAsType(source, R.id.ll_activity_release_brand_brand_tzqy1, "field 'll_activity_release_brand_brand_tzqy1'", LinearLayout.class);
    target.tv_activity_release_brand_lxr1_tzqy = Utils.findRequiredViewAsType(source, R.id.tv_activity_release_brand_lxr1_tzqy, "field 'tv_activity_release_brand_lxr1_tzqy'", TextView.class);
    target.ll_activity_release_brand_zw2 = Utils.findRequiredViewAsType(source, R.id.ll_activity_release_brand_zw2, "field 'll_activity_release_brand_zw2'", LinearLayout.class);
    target.tv_activity_release_brand_lxr2_zw = Utils.findRequiredViewAsType(source, R.id.tv_activity_release_brand_lxr2_zw, "field 'tv_activity_release_brand_lxr2_zw'", TextView.class);
    target.ll_activity_release_brand_brand_tzqy2 = Utils.findRequiredViewAsType(source, R.id.ll_activity_release_brand_brand_tzqy2, "field 'll_activity_release_brand_brand_tzqy2'", LinearLayout.class);
    target.tv_activity_release_brand_lxr2_tzqy = Utils.findRequiredViewAsType(source, R.id.tv_activity_release_brand_lxr2_tzqy, "field 'tv_activity_release_brand_lxr2_tzqy'", TextView.class);
    // This is the only lookup without a type check: findRequiredView returns a plain View, so
    // activity_popup can be any view class in the layout.
    target.activityPopup = Utils.findRequiredView(source, R.id.activity_popup, "field 'activityPopup'");
    // Cast to Button and MyGridView exactly; a different class under these ids fails the lookup.
    target.btn_activity_release_brand_commit = Utils.findRequiredViewAsType(source, R.id.btn_activity_release_brand_commit, "field 'btn_activity_release_brand_commit'", Button.class);
    target.gridView1 = Utils.findRequiredViewAsType(source, R.id.gridView1, "field 'gridView1'", MyGridView.class);
    // sflj_1 and sflj_2 each pair a LinearLayout with an ImageView.
    target.ll_sflj_1 = Utils.findRequiredViewAsType(source, R.id.ll_sflj_1, "field 'll_sflj_1'", LinearLayout.class);
    target.iv_sflj_1 = Utils.findRequiredViewAsType(source, R.id.iv_sflj_1, "field 'iv_sflj_1'", ImageView.class);
    target.ll_sflj_2 = Utils.findRequiredViewAsType(source, R.id.ll_sflj_2, "field 'll_sflj_2'", LinearLayout.class);
    target.iv_sflj_2 = Utils.findRequiredViewAsType(source, R.id.iv_sflj_2, "field 'iv_sflj_2'", ImageView.class);
  }

  /**
   * Subclasses that override this must call it. A null target means unbind has already run, so a
   * repeated call throws IllegalStateException.
   */
  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulls the fields in the order they were bound, releasing every view reference this binding
    // put into the activity.
    target.tv_activity_title = null;
    target.rl_app_return = null;
    target.et_activity_release_brand_ppmc = null;
    target.et_activity_release_brand_lxr1_dh = null;
    target.et_activity_release_brand_lxr2_dh = null;
    target.et_activity_release_brand_lxr1_name = null;
    target.et_activity_release_brand_lxr2_name = null;
    target.ll_activity_release_brand_add_user_click = null;
    target.ll_activity_reliease_brand_add_user = null;
    target.ll_activity_release_brand_add_user_close = null;
    target.tv_activity_release_brand_agreement = null;
    target.tv_activity_release_brand_agreement_agree = null;
    target.iv_activity_release_brand_agree = null;
    target.ll_activity_release_brand_tzqy = null;
    target.tv_activity_release_brand_pptzqy = null;
    target.ll_activity_release_brand_ppyt1 = null;
    target.tv_activity_release_brand_ppyt = null;
    target.ll_activity_release_brand_ppdw = null;
    target.tv_activity_release_brand_ppdw = null;
    target.ll_activity_release_brand_zw1 = null;
    target.tv_activity_release_brand_lxr1_zw = null;
    target.ll_activity_release_brand_brand_tzqy1 = null;
    target.tv_activity_release_brand_lxr1_tzqy = null;
    target.ll_activity_release_brand_zw2 = null;
    target.tv_activity_release_brand_lxr2_zw = null;
    target.ll_activity_release_brand_brand_tzqy2 = null;
    target.tv_activity_release_brand_lxr2_tzqy = null;
    target.activityPopup = null;
    target.btn_activity_release_brand_commit = null;
    target.gridView1 = null;
    target.ll_sflj_1 = null;
    target.iv_sflj_1 = null;
    target.ll_sflj_2 = null;
    target.iv_sflj_2 = null;

    // Clearing target releases the activity and makes the check above reject another call.
    this.target = null;
  }
}
