/*
 * Shows a three-page mortgage calculator whose pages are switched by the tab rows, each click
 * going through selectTab. initEvent binds the views and the tab arrays, then initViewPager builds
 * the pages and selects page 0, so the arrays must exist before it runs. setSlide(false) is set on
 * the pager before its adapter.
 */
package com.valroro.view.activity;

import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.valroro.R;
import com.valroro.adapter.SectionsPagerAdapter;
import com.valroro.base.BaseActivity;
import com.valroro.view.diy.viewpager.ViewPagerSlide;
import com.valroro.view.fragment.MeFdgjjFragment;
import com.valroro.view.fragment.MeFdsyFragment;
import com.valroro.view.fragment.MeFdzhFragment;

/**
 * 房贷计算器 Activity: three tabs, 商业贷款 (MeFdsyFragment), 公积金贷款 (MeFdgjjFragment) and
 * 组合贷款 (MeFdzhFragment), switched like MeFollowActivity switches its pages.
 */
public class FdActivity extends BaseActivity implements View.OnClickListener {

    TextView tv_activity_title;
    RelativeLayout rl_app_return;
    ViewPagerSlide viewPager;
    /**
     * 选项卡: 文字 与 下划线, 顺序同 fragments
     */
    TextView[] tabTexts;
    View[] tabLines;
    /**
     * Indexes 0 to 2 must match the order of tabTexts, tabLines and the onClick cases.
     */
    private Fragment[] fragments;

    @Override
    protected int getLayout() {
        return R.layout.activity_fd;
    }

    @Override
    protected void initEvent() {
        tv_activity_title = findViewById(R.id.tv_activity_title);
        rl_app_return = findViewById(R.id.rl_app_return);
        viewPager = findViewById(R.id.view_pager);
        // Built before initViewPager, whose selectTab(0) already reads these arrays.
        tabTexts = new TextView[]{findViewById(R.id.tv_activity_fd_sy), findViewById(R.id.tv_activity_fd_gjj), findViewById(R.id.tv_activity_fd_zh)};
        tabLines = new View[]{findViewById(R.id.v_activity_fd_sy), findViewById(R.id.v_activity_fd_gjj), findViewById(R.id.v_activity_fd_zh)};
        tv_activity_title.setText("房贷计算器");
        rl_app_return.setOnClickListener(this);
        findViewById(R.id.rl_activity_fd_sy).setOnClickListener(this);
        findViewById(R.id.rl_activity_fd_gjj).setOnClickListener(this);
        findViewById(R.id.rl_activity_fd_zh).setOnClickListener(this);
        initViewPager();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_app_return:
                this.finish();
                break;
            case R.id.rl_activity_fd_sy:
                selectTab(0);
                break;
            case R.id.rl_activity_fd_gjj:
                selectTab(1);
                break;
            case R.id.rl_activity_fd_zh:
                selectTab(2);
                break;
        }
    }

    /**
     * 切换到第 index 页, 并高亮该选项卡
     */
    private void selectTab(int index) {
        // Moves the pager first, then colours the chosen tab's text and underline with tv_yzm and
        // resets the other two to font_gray and transparent.
        viewPager.setCurrentItem(index);
        for (int i = 0; i < tabTexts.length; i++) {
            tabTexts[i].setTextColor(getResources().getColor(i == index ? R.color.tv_yzm : R.color.font_gray));
            tabLines[i].setBackgroundColor(getResources().getColor(i == index ? R.color.tv_yzm : R.color.transparent));
        }
    }

    /**
     * 添加ViewPager
     */
    private void initViewPager() {
        fragments = new Fragment[3];
        fragments[0] = new MeFdsyFragment();
        fragments[1] = new MeFdgjjFragment();
        fragments[2] = new MeFdzhFragment();
        viewPager.setSlide(false);
        // A limit of 2 with three pages keeps every page's fragment alive, so input on one page
        // survives a switch to another.
        viewPager.setOffscreenPageLimit(2);
        viewPager.setAdapter(new SectionsPagerAdapter(getSupportFragmentManager(), fragments));
        // Highlights the first tab so the tab row matches the pager's starting page.
        selectTab(0);
    }
}
