/*
 * Connects thirty view fields of HomeFragment2 to the views found by id under a root view, and
 * clears all thirty on unbind, following the same pattern as GuestSourceFragment_ViewBinding. The
 * constructor fills the fields and unbind nulls them along with target, so each instance can be
 * unbound once.
 */
package com.valroro.view.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valroro.R;
import com.valroro.view.diy.dctextviewrun.DcTextViewRunNumber;
import com.valroro.view.diy.home.MarqueeView;
import com.valroro.view.diy.horizontallistview.HorizontalListView;
import com.valroro.view.diy.scrollview.MyScrollView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.stx.xhb.xbanner.XBanner;

public class HomeFragment2_ViewBinding<T extends HomeFragment2> implements Unbinder {
  protected T target;

  @UiThread
  public HomeFragment2_ViewBinding(T target, View source) {
    this.target = target;

    // MyScrollView is a project class, so the element declared in the layout under this id must be
    // that class or a subclass for the cast to pass.
    target.scv_fragment_home = Utils.findRequiredViewAsType(source, R.id.scv_fragment_home, "field 'scv_fragment_home'", MyScrollView.class);
    // The id type_item_swipfreshlayout differs from the field name mSwipeRefreshLayout. The lookup
    // goes by id and the assignment by field, so renaming either side means changing this line.
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.type_item_swipfreshlayout, "field 'mSwipeRefreshLayout'", SmartRefreshLayout.class);
    // Two HorizontalListView fields, each bound by its own id; the layout must declare both.
    target.hztlv_head_rv_rxxp = Utils.findRequiredViewAsType(source, R.id.hztlv_head_rv_rxxp, "field 'hztlv_head_rv_rxxp'", HorizontalListView.class);
    target.hztlv_head_rv_jxzs = Utils.findRequiredViewAsType(source, R.id.hztlv_head_rv_jxzs, "field 'hztlv_head_rv_jxzs'", HorizontalListView.class);
    // The search bars come in pairs, a plain id and a _new variant, each with a _bg companion. All
    // four are bound separately and all must exist in the layout.
    target.ll_home_search_all = Utils.findRequiredViewAsType(source, R.id.ll_home_search_all, "field 'll_home_search_all'", LinearLayout.class);
    target.ll_home_search_all_new = Utils.findRequiredViewAsType(source, R.id.ll_home_search_all_new, "field 'll_home_search_all_new'", LinearLayout.class);
    target.ll_home_search_all_bg = Utils.findRequiredViewAsType(source, R.id.ll_home_search_all_bg, "field 'll_home_search_all_bg'", LinearLayout.class);
    target.ll_home_search_all_bg_new = Utils.findRequiredViewAsType(source, R.id.ll_home_search_all_bg_new, "field 'll_home_search_all_bg_new'", LinearLayout.class);
    target.mqv_head_rv_zx = Utils.findRequiredViewAsType(source, R.id.mqv_head_rv_zx, "field 'mqv_head_rv_zx'", MarqueeView.class);
    // Four DcTextViewRunNumber fields; the matching fields in HomeFragment2 must be declared as
    // this class or a supertype for these assignments to compile.
    target.tv_head_rv_number_rzxm = Utils.findRequiredViewAsType(source, R.id.tv_head_rv_number_rzxm, "field 'tv_head_rv_number_rzxm'", DcTextViewRunNumber.class);
    target.tv_head_rv_number_rzpp = Utils.findRequiredViewAsType(source, R.id.tv_head_rv_number_rzpp, "field 'tv_head_rv_number_rzpp'", DcTextViewRunNumber.class);
    target.tv_head_rv_number_rzjjr = Utils.findRequiredViewAsType(source, R.id.tv_head_rv_number_rzjjr, "field 'tv_head_rv_number_rzjjr'", DcTextViewRunNumber.class);
    target.tv_head_rv_number_rzjjgs = Utils.findRequiredViewAsType(source, R.id.tv_head_rv_number_rzjjgs, "field 'tv_head_rv_number_rzjjgs'", DcTextViewRunNumber.class);
    // Eight LinearLayout fields bound as plain containers; any listeners on them are attached by
    // the fragment itself, not here.
    target.ll_head_rv_av_xs = Utils.findRequiredViewAsType(source, R.id.ll_head_rv_av_xs, "field 'll_head_rv_av_xs'", LinearLayout.class);
    target.ll_head_rv_av_xqfb = Utils.findRequiredViewAsType(source, R.id.ll_head_rv_av_xqfb, "field 'll_head_rv_av_xqfb'", LinearLayout.class);
    target.ll_head_rv_av_zs = Utils.findRequiredViewAsType(source, R.id.ll_head_rv_av_zs, "field 'll_head_rv_av_zs'", LinearLayout.class);
    target.ll_head_rv_av_zxpd = Utils.findRequiredViewAsType(source, R.id.ll_head_rv_av_zxpd, "field 'll_head_rv_av_zxpd'", LinearLayout.class);
    target.ll_head_rv_av_ppk = Utils.findRequiredViewAsType(source, R.id.ll_head_rv_av_ppk, "field 'll_head_rv_av_ppk'", LinearLayout.class);
    target.ll_head_rv_av_wxtg = Utils.findRequiredViewAsType(source, R.id.ll_head_rv_av_wxtg, "field 'll_head_rv_av_wxtg'", LinearLayout.class);
    target.ll_head_rv_av_dtzf = Utils.findRequiredViewAsType(source, R.id.ll_head_rv_av_dtzf, "field 'll_head_rv_av_dtzf'", LinearLayout.class);
    target.ll_head_rv_av_fztd = Utils.findRequiredViewAsType(source, R.id.ll_head_rv_av_fztd, "field 'll_head_rv_av_fztd'", LinearLayout.class);
    target.tv_head_rv_rxxp_ckgd = Utils.findRequiredViewAsType(source, R.id.tv_head_rv_rxxp_ckgd, "field 'tv_head_rv_rxxp_ckgd'", TextView.class);
    target.tv_head_rv_jxzs_ckgd = Utils.findRequiredViewAsType(source, R.id.tv_head_rv_jxzs_ckgd, "field 'tv_head_rv_jxzs_ckgd'", TextView.class);
    // The city selectors repeat the plain and _new pairing, each container with its own text view
    // bound on the following lines.
    target.ll_fragment_home2_city = Utils.findRequiredViewAsType(source, R.id.ll_fragment_home2_city, "field 'll_fragment_home2_city'", LinearLayout.class);
    target.ll_fragment_home2_city_new = Utils.findRequiredViewAsType(source, R.id.ll_fragment_home2_city_new, "field 'll_fragment_home2_city_new'", LinearLayout.class);
    target.tv_home_search_all_bg_city = Utils.findRequiredViewAsType(source, R.id.tv_home_search_all_bg_city, "field 'tv_home_search_all_bg_city'", TextView.class);
    target.tv_home_search_all_bg_city_new = Utils.findRequiredViewAsType(source, R.id.tv_home_search_all_bg_city_new, "field 'tv_home_search_all_bg_city_new'", TextView.class);
    target.iv_head_rv_new_web_byxp = Utils.findRequiredViewAsType(source, R.id.iv_head_rv_new_web_byxp, "field 'iv_head_rv_new_web_byxp'", ImageView.class);
    target.iv_head_rv_new_web_cjqs = Utils.findRequiredViewAsType(source, R.id.iv_head_rv_new_web_cjqs, "field 'iv_head_rv_new_web_cjqs'", ImageView.class);
    // XBanner comes from the xbanner library and is bound like the other views, so its type in the
    // layout must match too.
    target.xbanner_banner = Utils.findRequiredViewAsType(source, R.id.xbanner_banner, "field 'xbanner_banner'", XBanner.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Guards against a second unbind, since target is cleared at the end of the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Every field set in the constructor is nulled here, so the fragment keeps no reference to the
    // destroyed view tree.
    target.scv_fragment_home = null;
    target.mSwipeRefreshLayout = null;
    target.hztlv_head_rv_rxxp = null;
    target.hztlv_head_rv_jxzs = null;
    target.ll_home_search_all = null;
    target.ll_home_search_all_new = null;
    target.ll_home_search_all_bg = null;
    target.ll_home_search_all_bg_new = null;
    target.mqv_head_rv_zx = null;
    target.tv_head_rv_number_rzxm = null;
    target.tv_head_rv_number_rzpp = null;
    target.tv_head_rv_number_rzjjr = null;
    target.tv_head_rv_number_rzjjgs = null;
    target.ll_head_rv_av_xs = null;
    target.ll_head_rv_av_xqfb = null;
    target.ll_head_rv_av_zs = null;
    target.ll_head_rv_av_zxpd = null;
    target.ll_head_rv_av_ppk = null;
    target.ll_head_rv_av_wxtg = null;
    target.ll_head_rv_av_dtzf = null;
    target.ll_head_rv_av_fztd = null;
    target.tv_head_rv_rxxp_ckgd = null;
    target.tv_head_rv_jxzs_ckgd = null;
    target.ll_fragment_home2_city = null;
    target.ll_fragment_home2_city_new = null;
    target.tv_home_search_all_bg_city = null;
    target.tv_home_search_all_bg_city_new = null;
    target.iv_head_rv_new_web_byxp = null;
    target.iv_head_rv_new_web_cjqs = null;
    target.xbanner_banner = null;

    // Clearing target last makes the guard above fire on any later call.
    this.target = null;
  }
}
