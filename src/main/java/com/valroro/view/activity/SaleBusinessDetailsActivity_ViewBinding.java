/*
 * Connects the views of the sale business details screen to fields of a
 * SaleBusinessDetailsActivity, using ButterKnife's Unbinder contract. The constructor looks up
 * each view by resource id inside the given root view and writes it straight into a field of the
 * activity. unbind later sets those same fields back to null and drops the reference to the
 * activity. The two methods share only the target field, so the order is fixed: construct once,
 * then call unbind once. A second unbind call throws.
 */
package com.valroro.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.baidu.mapapi.map.MapView;
import com.valroro.R;
import com.valroro.view.diy.horizontallistview.HorizontalListView;
import com.valroro.view.diy.scrollview.MyScrollView;
import com.valroro.view.diy.user.RoundImageView;

/**
 * The type parameter accepts the activity or any subclass of it, so target keeps the caller's
 * exact type. Because the fields are written directly as target.x, every bound field must be
 * visible from this package and so cannot be private in the activity.
 */
public class SaleBusinessDetailsActivity_ViewBinding<T extends SaleBusinessDetailsActivity> implements Unbinder {
  /**
   * Holds the activity whose fields were filled by the constructor. It is set to null by unbind,
   * which is how a repeated unbind is detected.
   */
  protected T target;

  /**
   * Must run on the UI thread, since it touches Android views. source is the root that every
   * lookup below searches. Each id must resolve to a view inside it, or construction fails partway
   * through.
   */
  @UiThread
  public SaleBusinessDetailsActivity_ViewBinding(T target, View source) {
    // The target is stored before any lookup runs. If a lookup throws, no binding object is
    // returned to the caller, but the fields assigned before the failure stay set on the activity.
    this.target = target;

    // Each lookup finds the view with the given id under source and checks it against the
    // requested class. If the id is missing or the view has another type, ButterKnife throws
    // IllegalStateException, and the quoted "field '...'" text names the field in that message.
    // Here the result is a Baidu MapView, which the activity may still need to drive through its
    // own lifecycle.
    target.include_details_map = Utils.findRequiredViewAsType(source, R.id.include_details_map, "field 'include_details_map'", MapView.class);
    target.ll_activity_sale_business_details_return = Utils.findRequiredViewAsType(source, R.id.ll_activity_sale_business_details_return, "field 'll_activity_sale_business_details_return'", LinearLayout.class);
    // A custom scroll view type is requested, so the layout must declare this id with that class
    // or a subclass. A plain ScrollView would fail the type check.
    target.mscv_activity_sale_business = Utils.findRequiredViewAsType(source, R.id.mscv_activity_sale_business, "field 'mscv_activity_sale_business'", MyScrollView.class);
    // Three fields use the same HorizontalListView class (this one and the two further down). Each
    // is found by its own id, so swapping ids in the layout would still pass the type check but
    // bind the wrong list.
    target.hztlv_details_tag = Utils.findRequiredViewAsType(source, R.id.hztlv_details_tag, "field 'hztlv_details_tag'", HorizontalListView.class);
    // Bound as the support-library ViewPager. A layout that uses a different pager class for this
    // id would fail here.
    target.vp_details_img = Utils.findRequiredViewAsType(source, R.id.vp_details_img, "field 'vp_details_img'", ViewPager.class);
    target.tv_pu_num_this = Utils.findRequiredViewAsType(source, R.id.tv_pu_num_this, "field 'tv_pu_num_this'", TextView.class);
    target.tv_pu_num_zong = Utils.findRequiredViewAsType(source, R.id.tv_pu_num_zong, "field 'tv_pu_num_zong'", TextView.class);
    target.hztlv_include_details_lcpm = Utils.findRequiredViewAsType(source, R.id.hztlv_include_details_lcpm, "field 'hztlv_include_details_lcpm'", HorizontalListView.class);
    target.ll_include_details_lcpm_all = Utils.findRequiredViewAsType(source, R.id.ll_include_details_lcpm_all, "field 'll_include_details_lcpm_all'", LinearLayout.class);
    target.tv_include_details_lcpm_title = Utils.findRequiredViewAsType(source, R.id.tv_include_details_lcpm_title, "field 'tv_include_details_lcpm_title'", TextView.class);
    target.hztlv_include_details_tj = Utils.findRequiredViewAsType(source, R.id.hztlv_include_details_tj, "field 'hztlv_include_details_tj'", HorizontalListView.class);
    // The first of two Button fields (the other is the phone button further down). Views that only
    // need to be clickable, such as the LinearLayout and RelativeLayout rows, are bound with their
    // container type instead.
    target.btn_include_details_yykf = Utils.findRequiredViewAsType(source, R.id.btn_include_details_yykf, "field 'btn_include_details_yykf'", Button.class);
    // The title bar views here, and the return row below, sit beside the activity's own return
    // LinearLayout bound earlier. The two return views have different ids and types, so each needs
    // a matching entry in the layout.
    target.tv_activity_title = Utils.findRequiredViewAsType(source, R.id.tv_activity_title, "field 'tv_activity_title'", TextView.class);
    target.rl_app_return = Utils.findRequiredViewAsType(source, R.id.rl_app_return, "field 'rl_app_return'", RelativeLayout.class);
    target.rl_app_title_all = Utils.findRequiredViewAsType(source, R.id.rl_app_title_all, "field 'rl_app_title_all'", RelativeLayout.class);
    target.ll_include_details_bottom_gz = Utils.findRequiredViewAsType(source, R.id.ll_include_details_bottom_gz, "field 'll_include_details_bottom_gz'", LinearLayout.class);
    target.include_details_bottom_gz_img = Utils.findRequiredViewAsType(source, R.id.include_details_bottom_gz_img, "field 'include_details_bottom_gz_img'", ImageView.class);
    target.include_details_bottom_gz_text = Utils.findRequiredViewAsType(source, R.id.include_details_bottom_gz_text, "field 'include_details_bottom_gz_text'", TextView.class);
    target.ll_include_details_bottom_fx = Utils.findRequiredViewAsType(source, R.id.ll_include_details_bottom_fx, "field 'll_include_details_bottom_fx'", LinearLayout.class);
    target.ll_include_details_bottom_zx = Utils.findRequiredViewAsType(source, R.id.ll_include_details_bottom_zx, "field 'll_include_details_bottom_zx'", LinearLayout.class);
    target.tv_include_details_header_name = Utils.findRequiredViewAsType(source, R.id.tv_include_details_header_name, "field 'tv_include_details_header_name'", TextView.class);
    target.tv_activity_sale_business_details_zbxx = Utils.findRequiredViewAsType(source, R.id.tv_activity_sale_business_details_zbxx, "field 'tv_activity_sale_business_details_zbxx'", TextView.class);
    target.tv_include_details_jg_mj_jg_v = Utils.findRequiredViewAsType(source, R.id.tv_include_details_jg_mj_jg_v, "field 'tv_include_details_jg_mj_jg_v'", TextView.class);
    target.tv_include_details_jg_mj_mj_v = Utils.findRequiredViewAsType(source, R.id.tv_include_details_jg_mj_mj_v, "field 'tv_include_details_jg_mj_mj_v'", TextView.class);
    target.tv_activity_sale_business_details_yjgz = Utils.findRequiredViewAsType(source, R.id.tv_activity_sale_business_details_yjgz, "field 'tv_activity_sale_business_details_yjgz'", TextView.class);
    target.tv_activity_sale_business_details_xmlx = Utils.findRequiredViewAsType(source, R.id.tv_activity_sale_business_details_xmlx, "field 'tv_activity_sale_business_details_xmlx'", TextView.class);
    target.tv_activity_sale_business_details_xmyt = Utils.findRequiredViewAsType(source, R.id.tv_activity_sale_business_details_xmyt, "field 'tv_activity_sale_business_details_xmyt'", TextView.class);
    target.tv_activity_sale_business_details_dz = Utils.findRequiredViewAsType(source, R.id.tv_activity_sale_business_details_dz, "field 'tv_activity_sale_business_details_dz'", TextView.class);
    target.tv_activity_sale_bd_kfs_sb = Utils.findRequiredViewAsType(source, R.id.tv_activity_sale_bd_kfs_sb, "field 'tv_activity_sale_bd_kfs_sb'", TextView.class);
    target.tv_activity_sale_bd_kysj = Utils.findRequiredViewAsType(source, R.id.tv_activity_sale_bd_kysj, "field 'tv_activity_sale_bd_kysj'", TextView.class);
    target.tv_activity_sale_bd_zbrk = Utils.findRequiredViewAsType(source, R.id.tv_activity_sale_bd_zbrk, "field 'tv_activity_sale_bd_zbrk'", TextView.class);
    target.tv_activity_sale_bd_xmjs = Utils.findRequiredViewAsType(source, R.id.tv_activity_sale_bd_xmjs, "field 'tv_activity_sale_bd_xmjs'", TextView.class);
    target.tv_activity_sale_bd_dstcw = Utils.findRequiredViewAsType(source, R.id.tv_activity_sale_bd_dstcw, "field 'tv_activity_sale_bd_dstcw'", TextView.class);
    target.tv_activity_sale_bd_dxtcw = Utils.findRequiredViewAsType(source, R.id.tv_activity_sale_bd_dxtcw, "field 'tv_activity_sale_bd_dxtcw'", TextView.class);
    // From here the detail rows come in pairs: a LinearLayout container and, in most cases, a
    // TextView holding its value. Binding both lets the activity hide a whole row rather than only
    // blank its text.
    target.ll_activity_sale_business_details_xmlx = Utils.findRequiredViewAsType(source, R.id.ll_activity_sale_business_details_xmlx, "field 'll_activity_sale_business_details_xmlx'", LinearLayout.class);
    target.ll_activity_sale_business_details_xmyt = Utils.findRequiredViewAsType(source, R.id.ll_activity_sale_business_details_xmyt, "field 'll_activity_sale_business_details_xmyt'", LinearLayout.class);
    target.ll_activity_sale_business_details = Utils.findRequiredViewAsType(source, R.id.ll_activity_sale_business_details, "field 'll_activity_sale_business_details'", LinearLayout.class);
    target.ll_activity_sale_business_details_dz = Utils.findRequiredViewAsType(source, R.id.ll_activity_sale_business_details_dz, "field 'll_activity_sale_business_details_dz'", LinearLayout.class);
    target.ll_activity_sale_business_details_ksf = Utils.findRequiredViewAsType(source, R.id.ll_activity_sale_business_details_ksf, "field 'll_activity_sale_business_details_ksf'", LinearLayout.class);
    target.ll_activity_sale_business_details_kysj = Utils.findRequiredViewAsType(source, R.id.ll_activity_sale_business_details_kysj, "field 'll_activity_sale_business_details_kysj'", LinearLayout.class);
    target.ll_activity_sale_business_details_zbrk = Utils.findRequiredViewAsType(source, R.id.ll_activity_sale_business_details_zbrk, "field 'll_activity_sale_business_details_zbrk'", LinearLayout.class);
    target.ll_activity_sale_business_details_xmjs = Utils.findRequiredViewAsType(source, R.id.ll_activity_sale_business_details_xmjs, "field 'll_activity_sale_business_details_xmjs'", LinearLayout.class);
    target.ll_activity_sale_business_details_dstcw = Utils.findRequiredViewAsType(source, R.id.ll_activity_sale_business_details_dstcw, "field 'll_activity_sale_business_details_dstcw'", LinearLayout.class);
    target.ll_activity_sale_business_details_dxtcw = Utils.findRequiredViewAsType(source, R.id.ll_activity_sale_business_details_dxtcw, "field 'll_activity_sale_business_details_dxtcw'", LinearLayout.class);
    target.ll_include_details_yjgz_all = Utils.findRequiredViewAsType(source, R.id.ll_include_details_yjgz_all, "field 'll_include_details_yjgz_all'", LinearLayout.class);
    target.ll_map_all = Utils.findRequiredViewAsType(source, R.id.ll_map_all, "field 'll_map_all'", LinearLayout.class);
    target.ll_include_details_tj_all = Utils.findRequiredViewAsType(source, R.id.ll_include_details_tj_all, "field 'll_include_details_tj_all'", LinearLayout.class);
    // This TextView shares a name prefix with the jg_v value bound earlier, but it has its own id.
    // Renaming one in the layout does not affect the other.
    target.tv_include_details_jg_mj_jg_k = Utils.findRequiredViewAsType(source, R.id.tv_include_details_jg_mj_jg_k, "field 'tv_include_details_jg_mj_jg_k'", TextView.class);
    target.ll_activity_sale_business_details_wygs = Utils.findRequiredViewAsType(source, R.id.ll_activity_sale_business_details_wygs, "field 'll_activity_sale_business_details_wygs'", LinearLayout.class);
    target.tv_activity_sale_bd_bg_wygs = Utils.findRequiredViewAsType(source, R.id.tv_activity_sale_bd_bg_wygs, "field 'tv_activity_sale_bd_bg_wygs'", TextView.class);
    target.ll_activity_sale_business_details_wyf = Utils.findRequiredViewAsType(source, R.id.ll_activity_sale_business_details_wyf, "field 'll_activity_sale_business_details_wyf'", LinearLayout.class);
    target.tv_activity_sale_bd_bg_wyf = Utils.findRequiredViewAsType(source, R.id.tv_activity_sale_bd_bg_wyf, "field 'tv_activity_sale_bd_bg_wyf'", TextView.class);
    target.ll_activity_sale_business_details_zlhx = Utils.findRequiredViewAsType(source, R.id.ll_activity_sale_business_details_zlhx, "field 'll_activity_sale_business_details_zlhx'", LinearLayout.class);
    target.tv_activity_sale_business_details_zlhx = Utils.findRequiredViewAsType(source, R.id.tv_activity_sale_business_details_zlhx, "field 'tv_activity_sale_business_details_zlhx'", TextView.class);
    target.tv_details_user_name = Utils.findRequiredViewAsType(source, R.id.tv_details_user_name, "field 'tv_details_user_name'", TextView.class);
    target.tv_details_user_zw = Utils.findRequiredViewAsType(source, R.id.tv_details_user_zw, "field 'tv_details_user_zw'", TextView.class);
    target.tv_details_user_phone = Utils.findRequiredViewAsType(source, R.id.tv_details_user_phone, "field 'tv_details_user_phone'", TextView.class);
    target.btn_details_user_phone = Utils.findRequiredViewAsType(source, R.id.btn_details_user_phone, "field 'btn_details_user_phone'", Button.class);
    // RoundImageView is requested directly, so the layout must use that class for this id.
    // Inflating a plain ImageView there would throw during construction.
    target.iv_details_photo = Utils.findRequiredViewAsType(source, R.id.iv_details_photo, "field 'iv_details_photo'", RoundImageView.class);
    // Unlike the other lookups, this one does no type check and returns a plain View. The field
    // therefore receives whatever view carries this id. It is the last of 60 fields assigned in
    // this constructor.
    target.activityPopup = Utils.findRequiredView(source, R.id.activityPopup, "field 'activityPopup'");
  }

  @Override
  @CallSuper
  public void unbind() {
    // Reads the field into a local once, so the null check and all the clearing below work on the
    // same activity object.
    T target = this.target;
    // A second call after a successful unbind finds target already null and throws. Callers must
    // therefore unbind exactly once per binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Each field assigned in the constructor is set back to null, in the same order: 60
    // assignments in each method. Any field added to the constructor needs a matching line here,
    // or the activity keeps a reference to that view after unbind.
    target.include_details_map = null;
    target.ll_activity_sale_business_details_return = null;
    target.mscv_activity_sale_business = null;
    target.hztlv_details_tag = null;
    target.vp_details_img = null;
    target.tv_pu_num_this = null;
    target.tv_pu_num_zong = null;
    target.hztlv_include_details_lcpm = null;
    target.ll_include_details_lcpm_all = null;
    target.tv_include_details_lcpm_title = null;
    target.hztlv_include_details_tj = null;
    target.btn_include_details_yykf = null;
    target.tv_activity_title = null;
    target.rl_app_return = null;
    target.rl_app_title_all = null;
    target.ll_include_details_bottom_gz = null;
    target.include_details_bottom_gz_img = null;
    target.include_details_bottom_gz_text = null;
    target.ll_include_details_bottom_fx = null;
    target.ll_include_details_bottom_zx = null;
    target.tv_include_details_header_name = null;
    target.tv_activity_sale_business_details_zbxx = null;
    target.tv_include_details_jg_mj_jg_v = null;
    target.tv_include_details_jg_mj_mj_v = null;
    target.tv_activity_sale_business_details_yjgz = null;
    target.tv_activity_sale_business_details_xmlx = null;
    target.tv_activity_sale_business_details_xmyt = null;
    target.tv_activity_sale_business_details_dz = null;
    target.tv_activity_sale_bd_kfs_sb = null;
    target.tv_activity_sale_bd_kysj = null;
    target.tv_activity_sale_bd_zbrk = null;
    target.tv_activity_sale_bd_xmjs = null;
    target.tv_activity_sale_bd_dstcw = null;
    target.tv_activity_sale_bd_dxtcw = null;
    target.ll_activity_sale_business_details_xmlx = null;
    target.ll_activity_sale_business_details_xmyt = null;
    target.ll_activity_sale_business_details = null;
    target.ll_activity_sale_business_details_dz = null;
    target.ll_activity_sale_business_details_ksf = null;
    target.ll_activity_sale_business_details_kysj = null;
    target.ll_activity_sale_business_details_zbrk = null;
    target.ll_activity_sale_business_details_xmjs = null;
    target.ll_activity_sale_business_details_dstcw = null;
    target.ll_activity_sale_business_details_dxtcw = null;
    target.ll_include_details_yjgz_all = null;
    target.ll_map_all = null;
    target.ll_include_details_tj_all = null;
    target.tv_include_details_jg_mj_jg_k = null;
    target.ll_activity_sale_business_details_wygs = null;
    target.tv_activity_sale_bd_bg_wygs = null;
    target.ll_activity_sale_business_details_wyf = null;
    target.tv_activity_sale_bd_bg_wyf = null;
    target.ll_activity_sale_business_details_zlhx = null;
    target.tv_activity_sale_business_details_zlhx = null;
    target.tv_details_user_name = null;
    target.tv_details_user_zw = null;
    target.tv_details_user_phone = null;
    target.btn_details_user_phone = null;
    target.iv_details_photo = null;
    target.activityPopup = null;

    // Cleared only after every activity field is nulled. This drops the binding's own link to the
    // activity and arms the check above against a repeated call.
    this.target = null;
  }
}
