/*
 * Presents three fragment pages in a ViewPagerSlide, switched only by clicks on three tab headers.
 * initEvent sets the title and makes this activity the click listener for the back button and the
 * tabs. It then builds the pager with the fragments in the order all, dzf, yzf. A tab click moves
 * to its page index, resets all three tabs through defaultColor and highlights the chosen one. The
 * back button finishes the activity.
 */
package com.valroro.view.activity;

import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.valroro.R;
import com.valroro.adapter.SectionsPagerAdapter;
import com.valroro.base.BaseActivity;
import com.valroro.view.diy.viewpager.ViewPagerSlide;
import com.valroro.view.fragment.MemberOrderAllFragment;
import com.valroro.view.fragment.MemberOrderDzfFragment;
import com.valroro.view.fragment.MemberOrderYzfFragment;

/**
 * 会员订单 Activity
 *
 */


public class MemberOrderActivity extends BaseActivity implements View.OnClickListener {
    /**
     * 标题 TextView
     */
    @BindView(R.id.tv_activity_title)
    TextView tv_activity_title;
    /**
     * 返回 RelativeLayout
     */
    @BindView(R.id.rl_app_return)
    RelativeLayout rl_app_return;
    /**
     * 全部 RelativeLayout
     */
    @BindView(R.id.rl_activity_member_order_all)
    RelativeLayout rl_activity_member_order_all;
    /**
     * 全部 TextView
     */
    @BindView(R.id.tv_activity_member_order_all_text)
    TextView tv_activity_member_order_all_text;
    /**
     * 全部 View
     */
    @BindView(R.id.v_activity_member_order_all_line)
    View v_activity_member_order_all_line;
    /**
     * 待支付 RelativeLayout
     */
    @BindView(R.id.rl_activity_member_order_dzf)
    RelativeLayout rl_activity_member_order_dzf;
    /**
     * 待支付 TextView
     */
    @BindView(R.id.tv_activity_member_order_dzf_text)
    TextView tv_activity_member_order_dzf_text;
    /**
     * 待支付 View
     */
    @BindView(R.id.v_activity_member_order_dzf_line)
    View v_activity_member_order_dzf_line;
    /**
     * 已支付 RelativeLayout
     */
    @BindView(R.id.rl_activity_member_order_yzf)
    RelativeLayout rl_activity_member_order_yzf;
    /**
     * 已支付 TextView
     */
    @BindView(R.id.tv_activity_member_order_yzf_text)
    TextView tv_activity_member_order_yzf_text;
    /**
     * 已支付 View
     */
    @BindView(R.id.v_activity_member_order_yzf_line)
    View v_activity_member_order_yzf_line;
    /**
     * 容器 ViewPager
     */
    @BindView(R.id.view_pager)
    ViewPagerSlide view_pager;
    /**
     * Fragment集合
     */
    private Fragment[] fragments;

    @Override
    protected int getLayout() {
        return R.layout.activity_member_order;
    }

    @Override
    protected void initEvent() {
        tv_activity_title.setText("会员订单");
        rl_app_return.setOnClickListener(this);
        rl_activity_member_order_all.setOnClickListener(this);
        rl_activity_member_order_dzf.setOnClickListener(this);
        rl_activity_member_order_yzf.setOnClickListener(this);
        // The pager is built after the listeners are set, and initViewPager fills the fragments
        // field as it builds it.
        initViewPager();
    }

    @Override
    public void onClick(View v) {
        // Ids map to page indices: all is 0, dzf is 1 and yzf is 2. These must match the order of
        // the fragments in initViewPager.
        switch (v.getId()) {
            case R.id.rl_app_return:
                // The back button closes the activity; the tab colours and the pager are left as
                // they are.
                this.finish();
                break;
            case R.id.rl_activity_member_order_all:
                view_pager.setCurrentItem(0);
                // The reset comes first so the chosen tab's tv_yzm colour is not overwritten.
                // Example: tapping yzf moves to page 2, turns all three texts font_black with
                // transparent lines, then colours the yzf text and line.
                defaultColor();
                tv_activity_member_order_all_text.setTextColor(getResources().getColor(R.color.tv_yzm));
                v_activity_member_order_all_line.setBackgroundColor(getResources().getColor(R.color.tv_yzm));
                break;
            case R.id.rl_activity_member_order_dzf:
                view_pager.setCurrentItem(1);
                defaultColor();
                tv_activity_member_order_dzf_text.setTextColor(getResources().getColor(R.color.tv_yzm));
                v_activity_member_order_dzf_line.setBackgroundColor(getResources().getColor(R.color.tv_yzm));
                break;
            case R.id.rl_activity_member_order_yzf:
                view_pager.setCurrentItem(2);
                defaultColor();
                tv_activity_member_order_yzf_text.setTextColor(getResources().getColor(R.color.tv_yzm));
                v_activity_member_order_yzf_line.setBackgroundColor(getResources().getColor(R.color.tv_yzm));
                break;
        }
    }

    /**
     * 恢复选项卡默认颜色
     */
    public void defaultColor() {
        //全部
        tv_activity_member_order_all_text.setTextColor(getResources().getColor(R.color.font_black));
        // The unselected underline is hidden by a transparent background, not by visibility, so it
        // keeps its space in the layout.
        v_activity_member_order_all_line.setBackgroundColor(getResources().getColor(R.color.transparent));
        //待支付
        tv_activity_member_order_dzf_text.setTextColor(getResources().getColor(R.color.font_black));
        v_activity_member_order_dzf_line.setBackgroundColor(getResources().getColor(R.color.transparent));
        //已支付
        tv_activity_member_order_yzf_text.setTextColor(getResources().getColor(R.color.font_black));
        v_activity_member_order_yzf_line.setBackgroundColor(getResources().getColor(R.color.transparent));
    }

    /**
     * 添加ViewPager
     */
    private void initViewPager() {
        // The array order is the page order that the setCurrentItem indices in onClick refer to.
        fragments = new Fragment[3];
        fragments[0] = MemberOrderAllFragment.newInstance();
        fragments[1] = MemberOrderDzfFragment.newInstance();
        fragments[2] = MemberOrderYzfFragment.newInstance();
        /**
         * 设置是否开启页面切换时的滑动效果
         */
        view_pager.setSlide(false);
        /**
         * 设置缓存的界面数，默认缓存相邻的2个界面
         */
        view_pager.setOffscreenPageLimit(3);
        // The limit of 3 set above is more than the two other pages there can be, so all three
        // fragments are kept once created. The adapter receives them in array order.
        SectionsPagerAdapter sectionsPagerAdapter = new SectionsPagerAdapter(getSupportFragmentManager(), fragments);
        view_pager.setAdapter(sectionsPagerAdapter);
        // Opens on page 0 without setting any tab colour here.
        view_pager.setCurrentItem(0);
    }
}
