/*
 * Shows a project's orders split into seven status tabs, each backed by a fragment built from the
 * project id in the launching intent. initEvent reads the intent extras, wires the back and search
 * buttons, asks the presenter for per-status counts and registers a refresh receiver. The
 * presenter answers through response: widget id 1 builds the tabs the first time, and id 2
 * rebuilds them after a refresh. The receiver stores the requested tab index in a static field
 * before asking the presenter to update, so the rebuild can reopen that tab. The receiver stays
 * registered until onDestroy.
 */
package com.valroro.view.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.valroro.R;
import com.valroro.base.BaseActivity;
import com.valroro.model.entity.OrderStatusCountEntity;
import com.valroro.presenter.impl.BusinessManagerAPresenterImpl;
import com.valroro.presenter.inter.IBusinessManagerAPresenter;
import com.valroro.view.fragment.BusinessmanagerAllFragment;
import com.valroro.view.fragment.BusinessmanagerDdfFragment;
import com.valroro.view.fragment.BusinessmanagerDjyFragment;
import com.valroro.view.fragment.BusinessmanagerDqyFragment;
import com.valroro.view.fragment.BusinessmanagerDrgFragment;
import com.valroro.view.fragment.BusinessmanagerDshFragment;
import com.valroro.view.fragment.BusinessmanagerWcFragment;
import com.valroro.view.inter.IBusinessManagerAView;

import java.util.ArrayList;
import java.util.List;

public class BusinessManagerActivity extends BaseActivity implements View.OnClickListener, IBusinessManagerAView {

    /**
     * Fragments in tab order; the adapters look up pages by position in this list, so its order
     * must match titles.
     */
    List<Fragment> fragments = new ArrayList<>();
    @BindView(R.id.rl_app_return)
    RelativeLayout rl_app_return;
    @BindView(R.id.tv_activity_title)
    TextView tv_activity_title;
    @BindView(R.id.tab)
    TabLayout mTab;
    @BindView(R.id.viewPager)
    ViewPager mViewPager;
    /**
     * Tab labels carrying the counts; the adapters' getCount returns its length, so it sets how
     * many pages are shown.
     */
    String[] titles;
    /**
     * Filled from the intent in initEvent and handed to every fragment, the search screen and both
     * presenter calls.
     */
    String projectId = "";
    /**
     * Compared in initTab and initUpdateTab to pick the label of the third tab.
     */
    String projectType = "";
    String projectName = "";
    @BindView(R.id.rl_app_title_right)
    RelativeLayout rl_app_title_right;

    /**
     * Created in initEvent; the receiver calls it, so broadcasts only work once initEvent has run.
     */
    private IBusinessManagerAPresenter mIBusinessManagerAPresenter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_business_manager;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            //返回
            case R.id.rl_app_return:
                finish();
                break;
            //搜索
            case R.id.rl_app_title_right:
                Intent intent = new Intent(this, MyBusinesSearchActivity.class);
                intent.putExtra("projectIds", projectId);
                startActivity(intent);
                break;
        }
    }

    @Override
    protected void initEvent() {
        //标题设置
        tv_activity_title.setText(getIntent().getStringExtra("projectName"));
        // projectId and projectType must be read before the presenter call and before any tab
        // build, which use them.
        projectId = getIntent().getStringExtra("projectId");
        projectType = getIntent().getStringExtra("projectType");
        rl_app_return.setOnClickListener(this);

        rl_app_title_right.setVisibility(View.VISIBLE);
        rl_app_title_right.setOnClickListener(this);

        // The presenter gets this activity as its view and reports results back through response.
        mIBusinessManagerAPresenter = new BusinessManagerAPresenterImpl(this);
        mIBusinessManagerAPresenter.orderStatusCount(projectId);

        // Registered after the presenter exists, because onReceive calls updateTab on it.
        initReceiver();
    }

    private void initReceiver() {
        //注册广播接收者
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("activity.update.tab");
        registerReceiver(mRefreshBroadcastReceiver, intentFilter);
    }

    /**
     * Builds the first tab set from the counts. For example, if projectType equals 销售, the third
     * label is 待认购 followed by the count in brackets; any other type gives 待意向. The last tab, 全部,
     * carries no count.
     */
    private void initTab(OrderStatusCountEntity orderStatusCount) {

        String projectFourth = projectType.equals("销售") ? "待认购" : "待意向";

        titles = new String[]{"待审核(" + orderStatusCount.getOrderStatusCount().getOrder_status_1() + ")",
                "待到访(" + orderStatusCount.getOrderStatusCount().getOrder_status_2() + ")",
                projectFourth + "(" + orderStatusCount.getOrderStatusCount().getOrder_status_3() + ")",
                "待签约(" + orderStatusCount.getOrderStatusCount().getOrder_status_4() + ")",
                "待结佣(" + orderStatusCount.getOrderStatusCount().getOrder_status_5() + ")",
                "完成(" + orderStatusCount.getOrderStatusCount().getOrder_status_6_7() + ")",
                "全部"};

        fragments.add(BusinessmanagerDshFragment.newInstance(projectId));
        fragments.add(BusinessmanagerDdfFragment.newInstance(projectId));
        fragments.add(BusinessmanagerDrgFragment.newInstance(projectId));
        fragments.add(BusinessmanagerDqyFragment.newInstance(projectId));
        fragments.add(BusinessmanagerDjyFragment.newInstance(projectId));
        fragments.add(BusinessmanagerWcFragment.newInstance(projectId));


        fragments.add(BusinessmanagerAllFragment.newInstance(projectId));


        // Keeps up to seven pages on each side alive, so all seven fragments stay loaded when
        // switching tabs.
        mViewPager.setOffscreenPageLimit(7);
        mViewPager.setCurrentItem(0);

        // getItem and getPageTitle index fragments and titles by the same position, and getCount
        // uses titles.length, so both must line up.
        mViewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return fragments.get(position);
            }

            @Override
            public int getCount() {
                return titles.length;
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return titles[position];
            }
        });
        // setupWithViewPager takes the tab texts from getPageTitle, so it has to come after
        // setAdapter.
        mTab.setupWithViewPager(mViewPager);
    }


    /**
     * Runs after a refresh broadcast. It rebuilds titles from the fresh counts, installs a new
     * adapter and then selects tabIndex, so the user stays on the tab named in the broadcast.
     */
    private void initUpdateTab(OrderStatusCountEntity orderStatusCount, int tabIndex) {
        fragments.clear();

        String projectFourth = projectType.equals("销售") ? "待认购" : "待意向";
        titles = new String[]{"待审核(" + orderStatusCount.getOrderStatusCount().getOrder_status_1() + ")",
                "待到访(" + orderStatusCount.getOrderStatusCount().getOrder_status_2() + ")",
                projectFourth + "(" + orderStatusCount.getOrderStatusCount().getOrder_status_3() + ")",
                "待签约(" + orderStatusCount.getOrderStatusCount().getOrder_status_4() + ")",
                "待结佣(" + orderStatusCount.getOrderStatusCount().getOrder_status_5() + ")",
                "完成(" + orderStatusCount.getOrderStatusCount().getOrder_status_6_7() + ")",
                "全部"};

        fragments.add(BusinessmanagerDshFragment.newInstance(projectId));
        fragments.add(BusinessmanagerDdfFragment.newInstance(projectId));
        fragments.add(BusinessmanagerDrgFragment.newInstance(projectId));
        fragments.add(BusinessmanagerDqyFragment.newInstance(projectId));
        fragments.add(BusinessmanagerDjyFragment.newInstance(projectId));
        fragments.add(BusinessmanagerWcFragment.newInstance(projectId));


        fragments.add(BusinessmanagerAllFragment.newInstance(projectId));

        mViewPager.setOffscreenPageLimit(8);
        mViewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return fragments.get(position);
            }

            @Override
            public int getCount() {
                return titles.length;
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return titles[position];
            }
        });

        Log.e("tabIndex", "-------initUpdateTab---数据绑定----广播执行获取的tabIndex" + BusinessManagerActivity.tabIndex);

        // Set after the new adapter is installed, so the index refers to the new pages.
        mViewPager.setCurrentItem(tabIndex);
        mTab.setupWithViewPager(mViewPager);
    }


    /**
     * Both ids carry an OrderStatusCountEntity. Id 1 answers the count request from initEvent, and
     * id 2 answers updateTab.
     */
    @Override
    public <T> void response(T t, int widgetId) {
        switch (widgetId) {
            //获取状态数量加载视图
            case 1:
                initTab((OrderStatusCountEntity) t);
                break;
            case 2:
                OrderStatusCountEntity orderStatusCountEntity = (OrderStatusCountEntity) t;
                //更新的时候保留在广播指定的tab
                Log.e("tabIndex", "-------initUpdateTab-------广播执行获取的tabIndex" + tabIndex);
                // The static string is parsed here; for example, "3" selects the fourth tab, 待签约.
                // A non-numeric string makes Integer.valueOf throw NumberFormatException.
                initUpdateTab(orderStatusCountEntity, Integer.valueOf(tabIndex));
                break;
        }

    }

    /**
     * Returns null for every widget id.
     */
    @Override
    public <T> T request(int widgetId) {
        return null;
    }

    /**
     * Static, so one value is shared by all instances; it passes the index from the receiver to
     * response. It starts at "0", the first tab.
     */
    static String tabIndex = "0";
    //刷新tab的广播接收者
    private BroadcastReceiver mRefreshBroadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // The action is checked again even though the filter registers only this one action.
            if (intent.getAction().equals("activity.update.tab")) {
                //将广播传递过来的tabIndex存为静态的
                tabIndex = intent.getStringExtra("tabIndex");

                Log.e("tabIndex", "--------------广播执行获取的tabIndex" + intent.getStringExtra("tabIndex"));
                // Requests fresh counts; the result returns through response with widget id 2.
                mIBusinessManagerAPresenter.updateTab(projectId);
            }
        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
        //取消注册广播
        unregisterReceiver(mRefreshBroadcastReceiver);
    }
}
