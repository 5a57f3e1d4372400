/*
 * Shows the user's balance details: total income, total expenditure and a list of detail entries.
 * initEvent sets the title, builds the presenter and asks it for data; the presenter answers
 * through response with code 1 and a YemxEntity. Each answer fills the totals, toggles the empty
 * view and rebuilds the list adapter, and pull-to-refresh repeats the same request, so every
 * refresh takes the same path.
 */
package com.valroro.view.activity;

import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.valroro.R;
import com.valroro.adapter.RvBalanceYemxAdapter;
import com.valroro.base.BaseActivity;
import com.valroro.model.entity.YemxEntity;
import com.valroro.presenter.impl.BalanceYemxAPresenterImpl;
import com.valroro.presenter.inter.IBalanceYemxAPresenter;
import com.valroro.view.inter.IBalanceYemxAView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * @desc 用户余额明细页面
 */
public class BalanceYemxActivity extends BaseActivity implements View.OnClickListener, IBalanceYemxAView {

    /**
     * 标题头控件显示的文本内容
     */
    @BindView(R.id.tv_activity_title)
    TextView tv_activity_title;
    /**
     * 标题头左侧返回键
     */
    @BindView(R.id.rl_app_return)
    RelativeLayout rl_app_return;
    /**
     * 下拉刷新
     */
    @BindView(R.id.type_item_swipfreshlayout)
    SmartRefreshLayout type_item_swipfreshlayout;
    /**
     * 列表
     */
    @BindView(R.id.rcv_activity_user_balance_yemx)
    RecyclerView rcv_activity_user_balance_yemx;
    @BindView(R.id.rl_app_no_data)
    LinearLayout rl_app_no_data;
    /**
     * 收入
     */
    @BindView(R.id.tv_activity_user_balance_yemx_zsr)
    TextView tv_activity_user_balance_yemx_zsr;
    /**
     * 支出
     */
    @BindView(R.id.tv_activity_user_balance_yemx_zzc)
    TextView tv_activity_user_balance_yemx_zzc;

    private RvBalanceYemxAdapter balanceYemxAdapter;
    boolean isLoading;
    private Handler handler = new Handler();

    private IBalanceYemxAPresenter mIBalanceYemxAPresenter;
    LinearLayoutManager layoutManager;

    private List<YemxEntity.DetailBean> list = new ArrayList<>();
    YemxEntity yemxEntity;

    int num = 3;

    @Override
    protected int getLayout() {
        return R.layout.activity_user_balance_yemx;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initEvent() {
        tv_activity_title.setText("余额明细");
        rl_app_return.setOnClickListener(this);
        // Created here rather than in onCreate, and before getData, which uses it straight away.
        mIBalanceYemxAPresenter = new BalanceYemxAPresenterImpl(this);
        getData();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_app_return:
                finish();
                break;
        }
    }

    private void getData() {
        // Needs no arguments; the result comes back as response code 1.
        mIBalanceYemxAPresenter.getYemxData();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public <T> void response(T entity, int what) {
        switch (what) {
            case 1:
                yemxEntity = (YemxEntity) entity;
                tv_activity_user_balance_yemx_zsr.setText(yemxEntity.getIncome());
                tv_activity_user_balance_yemx_zzc.setText(yemxEntity.getExpenditure());
                list = yemxEntity.getDetail();
                // An empty detail list shows the no-data view and a non-empty one hides it, while
                // the list is rebound either way.
                if (list.size() == 0) {
                    rl_app_no_data.setVisibility(View.VISIBLE);
                    num = 3;
                } else {
                    rl_app_no_data.setVisibility(View.GONE);

                }
                initViewDataBind(list, num);
                break;
        }
    }

    /**
     * Builds a fresh adapter and layout manager on each response instead of updating the old
     * adapter, so every refresh replaces the whole list.
     */
    private void initViewDataBind(List<YemxEntity.DetailBean> list, int num) {
        isLoading = false;
        balanceYemxAdapter = new RvBalanceYemxAdapter(this, list);
        // 加载更多的默认状态
        balanceYemxAdapter.changeState(3);
        balanceYemxAdapter.notifyItemRemoved(balanceYemxAdapter.getItemCount());
        layoutManager = new LinearLayoutManager(this);
        if (rcv_activity_user_balance_yemx != null){
            rcv_activity_user_balance_yemx.setLayoutManager(layoutManager);

        }
        rcv_activity_user_balance_yemx.setAdapter(balanceYemxAdapter);

        // The refresh listener is set again on each response.
        initSwipeRefreshLayout();
    }

    private void initSwipeRefreshLayout() {
        type_item_swipfreshlayout.setOnRefreshListener(refreshlayout -> {
            // The spinner is closed at once, before new data arrives; the reload then rebuilds the
            // list through response.
            refreshlayout.finishRefresh();
            mIBalanceYemxAPresenter.getYemxData();
        });

        // Only pull-down refresh is active; loading more from the bottom is turned off.
        type_item_swipfreshlayout.setEnableLoadMore(false);
    }

    @Override
    public <T> T request(int what) {
        // No data is supplied to the presenter; this always returns null.
        return null;
    }
}
