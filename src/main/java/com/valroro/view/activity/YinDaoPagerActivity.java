/*
 * Shows a three-page onboarding pager built from inflated layouts with full-screen background
 * images. The button on the last page opens MainActivity and closes this screen. initData must run
 * before the listener is set, because it assigns the button field.
 */
package com.valroro.view.activity;

import android.content.Intent;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import butterknife.BindView;

import com.valroro.R;
import com.valroro.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

public class YinDaoPagerActivity extends BaseActivity {

    @BindView(R.id.view_pager)
    ViewPager view_page;
    private List<View> tabViews;
    private Button button;

    @Override
    protected int getLayout() {
        return R.layout.activity_yd_pager;
    }

    @Override
    protected void initEvent() {
        tabViews = new ArrayList<>();
        initData();
        // Looks the pager up again, replacing the bound field with the view of the same id.
        view_page = (ViewPager) findViewById(R.id.view_pager);

        view_page.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return tabViews.size();
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                // The prebuilt page view is added and returned as its own key, which
                // isViewFromObject matches by identity.
                container.addView(tabViews.get(position));
                return tabViews.get(position);
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                // Removes the same view, which stays in tabViews and is added again if the page is
                // revisited.
                container.removeView(tabViews.get(position));
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }
        });

        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(YinDaoPagerActivity.this, MainActivity.class);
                startActivity(intent);
                // Finishing means back from MainActivity does not return to the guide.
                finish();
            }
        });
    }

    private void initData() {
        LayoutInflater mLi = LayoutInflater.from(this);
        // The first two pages reuse the activity's own layout and differ only in background.
        View view1 = mLi.inflate(R.layout.activity_yd_pager, null);
        view1.setBackgroundResource(R.mipmap.yd1);
        View view2 = mLi.inflate(R.layout.activity_yd_pager, null);
        view2.setBackgroundResource(R.mipmap.yd2);
        View view3 = mLi.inflate(R.layout.activity_yd_pager_four, null);
        view3.setBackgroundResource(R.mipmap.yd4);
        // Only the last page's layout is searched, so this button exists only on the third page.
        button = (Button) view3.findViewById(R.id.button);

        tabViews.add(view1);
        tabViews.add(view2);
        tabViews.add(view3);


    }
}
