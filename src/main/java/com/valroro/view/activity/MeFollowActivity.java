/*
 * Shows two fragment pages in a ViewPagerSlide and switches between them only through two
 * clickable tab headers. getLayout names the layout, and initEvent sets the title, makes this
 * activity the click listener for the back button and both tabs, then builds the pager. A tab
 * click moves the pager to that tab's index, resets both tabs through defaultColor, then
 * highlights the chosen tab's text and underline. The order of the fragments array must match the
 * tab order.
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
import com.valroro.view.fragment.MeFollowXsFragment;
import com.valroro.view.fragment.MeFollowZsFragment;

/**
 * 我的关注 Activity
 *
 */

public class MeFollowActivity extends BaseActivity implements View.OnClickListener {
    /**
     * 顶部标题 TextView
     */
    @BindView(R.id.tv_activity_title)
    TextView tv_activity_title;
    /**
     * 返回 RelativeLayout
     */
    @BindView(R.id.rl_app_return)
    RelativeLayout rl_app_return;

    /**
     * 滑动布局
     */
    @BindView(R.id.view_pager)
    ViewPagerSlide viewPager;
    /**
     * 第一个选项卡 RelativeLayout
     */
    @BindView(R.id.rl_activity_me_follow_xs)
    RelativeLayout rl_activity_me_follow_xs;
    /**
     * 第一个选项卡 TextView
     */
    @BindView(R.id.tv_activity_me_follow_xs)
    TextView tv_activity_me_follow_xs;
    /**
     * 第一个选项卡 下划线 View
     */
    @BindView(R.id.v_activity_me_follow_xs)
    View v_activity_me_follow_xs;
    /**
     * 第二个选项卡 TextView
     */
    @BindView(R.id.tv_activity_me_follow_zs)
    TextView tv_activity_me_follow_zs;
    /**
     * 第二个选项卡 下划线 View
     */
    @BindView(R.id.v_activity_me_follow_zs)
    View v_activity_me_follow_zs;
    /**
     * 第二个选项卡 RelativeLayout
     */
    @BindView(R.id.rl_activity_me_follow_zs)
    RelativeLayout rl_activity_me_follow_zs;
    /**
     * Fragment集合
     */
    private Fragment[] fragments;


    /**
     * Layout that must contain every id the bound fields above are looked up by.
     */
    @Override
    protected int getLayout() {
        return R.layout.activity_me_follow;
    }

    @Override
    protected void initEvent() {
        tv_activity_title.setText("我的关注");
        rl_app_return.setOnClickListener(this);
        rl_activity_me_follow_xs.setOnClickListener(this);
        rl_activity_me_follow_zs.setOnClickListener(this);
        initViewPager();
    }

    @Override
    public void onClick(View v) {
        // Dispatches by view id; a click from any other view matches no case and does nothing.
        switch (v.getId()) {
            case R.id.rl_app_return:
                this.finish();
                break;
            case R.id.rl_activity_me_follow_xs:
                // Tab colours change only in these cases and nothing listens for page changes, so
                // the highlight matches the page only when pages change through these taps.
                viewPager.setCurrentItem(0);
                // defaultColor must run before the highlight lines because it sets both tabs to
                // font_gray with a transparent underline. Example: tapping the second tab selects
                // item 1, greys both tabs, then colours the second tab's text and underline
                // tv_yzm.
                defaultColor();
                tv_activity_me_follow_xs.setTextColor(getResources().getColor(R.color.tv_yzm));
                v_activity_me_follow_xs.setBackgroundColor(getResources().getColor(R.color.tv_yzm));
                break;
            case R.id.rl_activity_me_follow_zs:
                viewPager.setCurrentItem(1);
                defaultColor();
                tv_activity_me_follow_zs.setTextColor(getResources().getColor(R.color.tv_yzm));
                v_activity_me_follow_zs.setBackgroundColor(getResources().getColor(R.color.tv_yzm));
                break;
        }
    }

    /**
     * 恢复选项卡默认颜色
     */
    public void defaultColor() {
        //第一个选项卡
        tv_activity_me_follow_xs.setTextColor(getResources().getColor(R.color.font_gray));
        v_activity_me_follow_xs.setBackgroundColor(getResources().getColor(R.color.transparent));
        //第二个选项卡
        tv_activity_me_follow_zs.setTextColor(getResources().getColor(R.color.font_gray));
        v_activity_me_follow_zs.setBackgroundColor(getResources().getColor(R.color.transparent));
    }

    /**
     * 添加ViewPager
     */
    private void initViewPager() {
        // Index 0 holds the first tab's fragment and index 1 the second's, matching the
        // setCurrentItem values used in onClick.
        fragments = new Fragment[2];
        fragments[0] = MeFollowXsFragment.newInstance();
        fragments[1] = MeFollowZsFragment.newInstance();
        /**
         * 设置是否开启页面切换时的滑动效果
         */
        viewPager.setSlide(false);
        /**
         * 设置缓存的界面数，默认缓存相邻的2个界面
         */
        viewPager.setOffscreenPageLimit(2);
        // The offscreen limit set above is 2, and with only two pages that reaches every page from
        // either position. Under ViewPager's rule of counting pages on each side of the current
        // one, neither fragment is torn down on a switch.
        SectionsPagerAdapter sectionsPagerAdapter = new SectionsPagerAdapter(getSupportFragmentManager(), fragments);
        viewPager.setAdapter(sectionsPagerAdapter);
        // Starts on the first page. No tab colour is set here, so the first highlight comes from
        // the layout.
        viewPager.setCurrentItem(0);
    }
}
