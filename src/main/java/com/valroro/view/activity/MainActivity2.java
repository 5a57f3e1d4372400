/*
 * Hosts the main screen as a ViewPager of fragments driven by a bottom navigation bar, with flag
 * choosing between a four-tab and a three-tab set. initEvent builds the bar and then the pager
 * with matching counts, because a tab's position is used directly as a page index. The activity
 * listens to both widgets: a tab tap moves the pager, and a page selection highlights the matching
 * tab and stores its position in index. The presenter is created in onCreate. dip2px and a
 * reflective helper can resize the bar's tab views in density-independent units.
 */
package com.valroro.view.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.ashokvarma.bottomnavigation.BottomNavigationBar;
import com.ashokvarma.bottomnavigation.BottomNavigationItem;
import com.valroro.R;
import com.valroro.adapter.SectionsPagerAdapter;
import com.valroro.base.BaseActivity;
import com.valroro.presenter.impl.MainAPresenterImpl;
import com.valroro.presenter.inter.IMainAPresenter;
import com.valroro.view.diy.viewpager.ViewPagerSlide;
import com.valroro.view.fragment.BusinessFragment;
import com.valroro.view.fragment.GuestSourceFragment;
import com.valroro.view.fragment.HomeFragment2;
import com.valroro.view.fragment.MeFragment;
import com.valroro.view.inter.IMainAView;

import java.lang.reflect.Field;

public class MainActivity2 extends BaseActivity implements BottomNavigationBar.OnTabSelectedListener
        , ViewPager.OnPageChangeListener, IMainAView {

    @BindView(R.id.view_pager)
    ViewPagerSlide viewPager;
    @BindView(R.id.bottom_navigation_bar)
    BottomNavigationBar bottomNavigationBar;

    /**
     * Pages in pager order, rebuilt by whichever initViewPager variant runs and handed to the
     * adapter, so its length must equal the number of items added to the bar.
     */
    private Fragment[] fragments;
    /**
     * Position last reported by onPageSelected; it starts at 0, matching the page each
     * initViewPager variant shows first.
     */
    private int index;

    private IMainAPresenter mIMainAPresenter;
    /**
     * Public and false by default; in the shown code it is read only in initEvent, so it has to be
     * set before that call to get the four-tab layout.
     */
    public boolean flag = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The presenter receives this activity as its IMainAView, so its results come back through
        // request and response below.
        mIMainAPresenter = new MainAPresenterImpl(this);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_main;
    }

    @Override
    protected void initEvent() {
        // True builds four tabs and four pages, false three of each; the bar and pager must come
        // from the same branch or tab positions stop matching page indices.
        if (flag){
            initBottomNavigationBar();
            initViewPager();
        }else {
            initBottomNavigationBar2();
            initViewPager2();
        }
    }

    @Override
    public void onTabSelected(int position) {
        // The tab position is the page index, e.g. tab 1 shows fragments[1].
        viewPager.setCurrentItem(position);
    }

    @Override
    public void onTabUnselected(int position) {
    }

    @Override
    public void onTabReselected(int position) {
    }


    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // Keeps the bar's highlight in step when the page changes, including through
        // setCurrentItem.
        bottomNavigationBar.selectTab(position);
        index = position;
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }



    private void initViewPager() {
        fragments = new Fragment[4];
        fragments[0] = HomeFragment2.newInstance();
        fragments[1] = BusinessFragment.newInstance();
        fragments[2] = GuestSourceFragment.newInstance();
        fragments[3] = MeFragment.newInstance();

        viewPager.setSlide(false);
        // With four pages, a limit of 3 keeps every other page alive, so switching tabs does not
        // recreate the fragments.
        viewPager.setOffscreenPageLimit(3);

        viewPager.setAdapter(new SectionsPagerAdapter(getSupportFragmentManager(), fragments));
        viewPager.addOnPageChangeListener(this);
        // Shows the first page, matching index's starting value of 0.
        viewPager.setCurrentItem(0);
    }

    private void initViewPager2() {
        fragments = new Fragment[3];
        fragments[0] = HomeFragment2.newInstance();
        fragments[1] = BusinessFragment.newInstance();
        fragments[2] = MeFragment.newInstance();

        viewPager.setSlide(false);
        // With three pages, two on each side already covers every page, so all fragments stay
        // alive.
        viewPager.setOffscreenPageLimit(2);

        viewPager.setAdapter(new SectionsPagerAdapter(getSupportFragmentManager() , fragments));
        viewPager.addOnPageChangeListener(this);
        viewPager.setCurrentItem(0);
    }


    private void initBottomNavigationBar() {
        bottomNavigationBar.setTabSelectedListener(this);
        // clearAll removes items added earlier, so running this again does not append a second set
        // of tabs.
        bottomNavigationBar.clearAll();
        bottomNavigationBar.setMode(BottomNavigationBar.MODE_FIXED);
        bottomNavigationBar.setBackgroundStyle(BottomNavigationBar.BACKGROUND_STYLE_STATIC);

        // Item order must match the fragments array in initViewPager; initialise is called last,
        // after every item is added.
        bottomNavigationBar
                .addItem(new BottomNavigationItem(R.drawable.home_sel, "首页").setInactiveIconResource(R.drawable.home_unsel).setActiveColorResource(R.color.appColor))
                .addItem(new BottomNavigationItem(R.drawable.pu_sel, "业务").setInactiveIconResource(R.drawable.pu_unsel).setActiveColorResource(R.color.appColor))
                .addItem(new BottomNavigationItem(R.drawable.user_sel, "客源").setInactiveIconResource(R.drawable.user_unsel).setActiveColorResource(R.color.appColor))
                .addItem(new BottomNavigationItem(R.drawable.me_sel, "我的").setInactiveIconResource(R.drawable.me_unsel).setActiveColorResource(R.color.appColor))
                .initialise();
    }

    private void initBottomNavigationBar2() {
        bottomNavigationBar.setTabSelectedListener(this);
        bottomNavigationBar.clearAll();
        bottomNavigationBar.setMode(BottomNavigationBar.MODE_FIXED);
        bottomNavigationBar.setBackgroundStyle(BottomNavigationBar.BACKGROUND_STYLE_STATIC);

        // Same as the four-tab bar without its third item, so positions 0 to 2 line up with the
        // three pages in initViewPager2.
        bottomNavigationBar
                .addItem(new BottomNavigationItem(R.drawable.home_sel, "首页").setInactiveIconResource(R.drawable.home_unsel).setActiveColorResource(R.color.appColor))
                .addItem(new BottomNavigationItem(R.drawable.pu_sel, "业务").setInactiveIconResource(R.drawable.pu_unsel).setActiveColorResource(R.color.appColor))
                .addItem(new BottomNavigationItem(R.drawable.me_sel, "我的").setInactiveIconResource(R.drawable.me_unsel).setActiveColorResource(R.color.appColor))
                .initialise();
    }

    /**
     * Resizes each tab by reaching the bar's private tab container through reflection; space,
     * iconSize and textSize are in dp. If no declared field has the expected name, nothing
     * changes. Only IllegalAccessException is caught.
     */
    private void setBottomNavigationItem(BottomNavigationBar bottomNavigationBar, int space, int iconSize, int textSize) {
        Field[] fields = bottomNavigationBar.getClass().getDeclaredFields();
        for (int i = 0; i < fields.length; i++) {
            Field field = fields[i];
            // Access is enabled before the name check because the wanted field is private.
            field.setAccessible(true);
            // The bar keeps its tab views in a private LinearLayout named mTabContainer
            if (field.getName().equals("mTabContainer")) {
                try {
                    LinearLayout mTabContainer = (LinearLayout) field.get(bottomNavigationBar);
                    for (int j = 0; j < mTabContainer.getChildCount(); j++) {
                        //Tab container size and padding
                        FrameLayout.LayoutParams container = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dip2px(56));
                        View child = mTabContainer.getChildAt(j);
                        FrameLayout frameLayout = (FrameLayout) child.findViewById(R.id.fixed_bottom_navigation_container);
                        frameLayout.setLayoutParams(container);
                        // 12 dp of horizontal padding on each side, none vertically.
                        frameLayout.setPadding(dip2px(12), dip2px(0), dip2px(12), dip2px(0));

                        //Text
                        TextView tv_tab_title = (TextView) child.findViewById(R.id.fixed_bottom_navigation_title);
                        tv_tab_title.setTextSize(TypedValue.COMPLEX_UNIT_DIP, textSize);
                        tv_tab_title.setIncludeFontPadding(false);
                        // Bottom padding is 20 - textSize - space/2 dp with integer halving, e.g.
                        // textSize 12 and space 8 give 20 - 12 - 4 = 4 dp.
                        tv_tab_title.setPadding(0, 0, 0, dip2px(20 - textSize - space/2));

                        //Icon width and height
                        ImageView iv_tab_icon = (ImageView) child.findViewById(R.id.fixed_bottom_navigation_icon);
                        FrameLayout.LayoutParams iconTabLp = new FrameLayout.LayoutParams(dip2px(iconSize), dip2px(iconSize));
                        // This margin of space/2 is set in raw pixels, since it does not go
                        // through dip2px.
                        iconTabLp.setMargins(0, 0, 0,space / 2 );
                        // Anchors the icon to the bottom centre of the tab's FrameLayout.
                        iconTabLp.gravity = Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM;

                        iv_tab_icon.setLayoutParams(iconTabLp);

                    }
                } catch (IllegalAccessException e) {
                    e.printStackTrace();
                }

            }
        }

    }

    /**
     * Converts dp to pixels with the display density and rounds by adding 0.5 before truncating,
     * e.g. 56 dp at density 2.0 gives (int) 112.5 = 112, and at 1.5 gives (int) 84.5 = 84.
     */
    public int dip2px(float dpValue) {
        final float scale = getApplication().getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }


    @Override
    public <T> T request(int requestCode) {
        // Returns null for every request code.
        return null;
    }

    @Override
    public <T> void response(T result, int requestCode) {

    }
}
