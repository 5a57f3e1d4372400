/*
 * Binds the business-manager detail screen's views to the target activity's fields and releases
 * them again. The constructor resolves each id inside the given source view and assigns the
 * matching field, so it must run before the activity touches any of those fields. unbind()
 * reverses this by nulling every field it set. The held target is the only state; it is non-null
 * from construction until the single allowed unbind call.
 */
package com.valroro.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valroro.R;
import com.valroro.view.diy.listview.MYListView;

/**
 * Generic over subclasses of the activity, so one binding serves the activity and any subclass
 * that keeps the same fields.
 */
public class BusinessManagerDetailsActivity_ViewBinding<T extends BusinessManagerDetailsActivity> implements Unbinder {
  /**
   * Set in the constructor and cleared at the end of unbind; a null value is how a second unbind
   * call is detected.
   */
  protected T target;

  /**
   * Runs on the UI thread, and source must be a view whose hierarchy holds every id looked up
   * below.
   */
  @UiThread
  public BusinessManagerDetailsActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup fails with an exception if the id is absent or the view is not of the given
    // class; the quoted string names the field in that error.
    target.tv_activity_title = Utils.findRequiredViewAsType(source, R.id.tv_activity_title, "field 'tv_activity_title'", TextView.class);
    target.btn_activity_business_manager_details_bj = Utils.findRequiredViewAsType(source, R.id.btn_activity_business_manager_details_bj, "field 'btn_activity_business_manager_details_bj'", Button.class);
    target.rl_app_return = Utils.findRequiredViewAsType(source, R.id.rl_app_return, "field 'rl_app_return'", RelativeLayout.class);
    // The cast target is the custom MYListView type, so the layout must declare that exact class
    // for this id.
    target.mlv_llx = Utils.findRequiredViewAsType(source, R.id.mlv_llx, "field 'mlv_llx'", MYListView.class);
    // The swipe-refresh container comes from the support library, matching the support annotations
    // used here.
    target.srl_activity_me_swipfreshlayout = Utils.findRequiredViewAsType(source, R.id.srl_activity_me_swipfreshlayout, "field 'srl_activity_me_swipfreshlayout'", SwipeRefreshLayout.class);
    target.btn_activity_business_manager_details_lqy = Utils.findRequiredViewAsType(source, R.id.btn_activity_business_manager_details_lqy, "field 'btn_activity_business_manager_details_lqy'", Button.class);
    target.btn_activity_business_manager_details_stop = Utils.findRequiredViewAsType(source, R.id.btn_activity_business_manager_details_stop, "field 'btn_activity_business_manager_details_stop'", Button.class);
    target.btn_activity_business_manager_details_glbj = Utils.findRequiredViewAsType(source, R.id.btn_activity_business_manager_details_glbj, "field 'btn_activity_business_manager_details_glbj'", Button.class);
    target.ll_b_m_d_bbrxx_qlx = Utils.findRequiredViewAsType(source, R.id.ll_b_m_d_bbrxx_qlx, "field 'll_b_m_d_bbrxx_qlx'", LinearLayout.class);
    target.tv_b_m_d_bbxm_v = Utils.findRequiredViewAsType(source, R.id.tv_b_m_d_bbxm_v, "field 'tv_b_m_d_bbxm_v'", TextView.class);
    target.tv_b_m_d_khxx_name_v = Utils.findRequiredViewAsType(source, R.id.tv_b_m_d_khxx_name_v, "field 'tv_b_m_d_khxx_name_v'", TextView.class);
    target.tv_b_m_d_khxx_lxsf_v = Utils.findRequiredViewAsType(source, R.id.tv_b_m_d_khxx_lxsf_v, "field 'tv_b_m_d_khxx_lxsf_v'", TextView.class);
    target.tv_b_m_d_khxx_ppmc_v = Utils.findRequiredViewAsType(source, R.id.tv_b_m_d_khxx_ppmc_v, "field 'tv_b_m_d_khxx_ppmc_v'", TextView.class);
    target.tv_b_m_d_khxx_yjdfsj_v = Utils.findRequiredViewAsType(source, R.id.tv_b_m_d_khxx_yjdfsj_v, "field 'tv_b_m_d_khxx_yjdfsj_v'", TextView.class);
    target.tv_b_m_d_bbrxx_name_v = Utils.findRequiredViewAsType(source, R.id.tv_b_m_d_bbrxx_name_v, "field 'tv_b_m_d_bbrxx_name_v'", TextView.class);
    target.tv_b_m_d_bbrxx_lxfs_v = Utils.findRequiredViewAsType(source, R.id.tv_b_m_d_bbrxx_lxfs_v, "field 'tv_b_m_d_bbrxx_lxfs_v'", TextView.class);
    target.tv_b_m_d_bbrxx_yhlx_v = Utils.findRequiredViewAsType(source, R.id.tv_b_m_d_bbrxx_yhlx_v, "field 'tv_b_m_d_bbrxx_yhlx_v'", TextView.class);
    target.tv_b_m_d_bbrxx_name_v_qdry = Utils.findRequiredViewAsType(source, R.id.tv_b_m_d_bbrxx_name_v_qdry, "field 'tv_b_m_d_bbrxx_name_v_qdry'", TextView.class);
    target.tv_b_m_d_bbrxx_lxfs_v_qdry = Utils.findRequiredViewAsType(source, R.id.tv_b_m_d_bbrxx_lxfs_v_qdry, "field 'tv_b_m_d_bbrxx_lxfs_v_qdry'", TextView.class);
    target.tv_b_m_d_bbrxx_yhlx_v_qdry = Utils.findRequiredViewAsType(source, R.id.tv_b_m_d_bbrxx_yhlx_v_qdry, "field 'tv_b_m_d_bbrxx_yhlx_v_qdry'", TextView.class);
    target.ll_b_m_d_bbrxx_qlx_qdry = Utils.findRequiredViewAsType(source, R.id.ll_b_m_d_bbrxx_qlx_qdry, "field 'll_b_m_d_bbrxx_qlx_qdry'", LinearLayout.class);
    // The progress bar is bound like the text fields, so it must also exist in the layout or
    // binding fails at startup.
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    target.tv_gongsi_namee = Utils.findRequiredViewAsType(source, R.id.tv_gongsi_namee, "field 'tv_gongsi_namee'", TextView.class);
    target.tv_zw_namee = Utils.findRequiredViewAsType(source, R.id.tv_zw_namee, "field 'tv_zw_namee'", TextView.class);
    target.rl_details_yjdfsj = Utils.findRequiredViewAsType(source, R.id.rl_details_yjdfsj, "field 'rl_details_yjdfsj'", RelativeLayout.class);
    target.ll_b_m_d_bbrxx_user_qlx = Utils.findRequiredViewAsType(source, R.id.ll_b_m_d_bbrxx_user_qlx, "field 'll_b_m_d_bbrxx_user_qlx'", LinearLayout.class);
  }

  /**
   * Subclasses overriding unbind must call this version, or the fields set here are never cleared.
   */
  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second call throws instead of silently doing nothing, so callers must unbind exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling every bound field drops the activity's references to the view hierarchy after
    // unbinding.
    target.tv_activity_title = null;
    target.btn_activity_business_manager_details_bj = null;
    target.rl_app_return = null;
    target.mlv_llx = null;
    target.srl_activity_me_swipfreshlayout = null;
    target.btn_activity_business_manager_details_lqy = null;
    target.btn_activity_business_manager_details_stop = null;
    target.btn_activity_business_manager_details_glbj = null;
    target.ll_b_m_d_bbrxx_qlx = null;
    target.tv_b_m_d_bbxm_v = null;
    target.tv_b_m_d_khxx_name_v = null;
    target.tv_b_m_d_khxx_lxsf_v = null;
    target.tv_b_m_d_khxx_ppmc_v = null;
    target.tv_b_m_d_khxx_yjdfsj_v = null;
    target.tv_b_m_d_bbrxx_name_v = null;
    target.tv_b_m_d_bbrxx_lxfs_v = null;
    target.tv_b_m_d_bbrxx_yhlx_v = null;
    target.tv_b_m_d_bbrxx_name_v_qdry = null;
    target.tv_b_m_d_bbrxx_lxfs_v_qdry = null;
    target.tv_b_m_d_bbrxx_yhlx_v_qdry = null;
    target.ll_b_m_d_bbrxx_qlx_qdry = null;
    target.progressBar = null;
    target.tv_gongsi_namee = null;
    target.tv_zw_namee = null;
    target.rl_details_yjdfsj = null;
    target.ll_b_m_d_bbrxx_user_qlx = null;

    // Clearing target last is what makes any later unbind call hit the exception above.
    this.target = null;
  }
}
