/*
 * Shows a paged list of browsing traces for one project, with pull-to-refresh and load-more on
 * scroll. Page 1 is requested through the presenter. Replies come back through response, where
 * action 1 replaces the rows and builds a fresh adapter, action 2 appends a later page, and 102 or
 * 1022 report a failure. pageNum, isLoading, listBeans, adapter and layoutManager are shared
 * between the scroll listener and response. isLoading blocks a new page request until the previous
 * one is answered, and a page shorter than pageSize marks the end of the data.
 */
package com.valroro.view.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Handler;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.valroro.R;
import com.valroro.adapter.RvBrowsingTracesAdapter;
import com.valroro.base.BaseActivity;
import com.valroro.model.entity.BrowsingTracesEntity;
import com.valroro.presenter.impl.BrowsingTracesAPresenterImpl;
import com.valroro.presenter.inter.IBrowsingTracesAPresenter;
import com.valroro.view.diy.dialog.DialogUtil;
import com.valroro.view.inter.IBrowsingTracesAView;

import java.util.ArrayList;
import java.util.List;

public class BrowsingTracesActivity extends BaseActivity implements IBrowsingTracesAView, View.OnClickListener {

    @BindView(R.id.rl_app_return)
    RelativeLayout rl_app_return;
    @BindView(R.id.tv_activity_title)
    TextView tv_activity_title;

    @BindView(R.id.srl_refresh)
    SwipeRefreshLayout srl_refresh;
    @BindView(R.id.rcv_list)
    RecyclerView rcv_list;
    @BindView(R.id.rl_app_no_data)
    LinearLayout rl_app_no_data;

    RvBrowsingTracesAdapter adapter;
    Dialog mDialog;
    private IBrowsingTracesAPresenter mIBrowsingTracesAPresenter;
    int pageSize = 15;//每页条数
    int pageNum = 1;//当前页码
    private String projectId = "";
    //RecyclerView最后一个可见Item的position，滑动到底部时用来判断是否加载更多
    int lastVisibleItem;
    //LinearLayout的layoutManager
    LinearLayoutManager layoutManager;
    //是否正在加载更多数据
    boolean isLoading;
    private List<BrowsingTracesEntity.ListBean> list;
    /**
     * Holds the rows shown. Each first-page reply replaces it and the same list is handed to the
     * new adapter, while each later page is added onto it.
     */
    List<BrowsingTracesEntity.ListBean> listBeans = new ArrayList<>();


    @Override
    public <T> T request(int code) {
        return null;
    }

    @Override
    protected void initEvent() {
        mIBrowsingTracesAPresenter = new BrowsingTracesAPresenterImpl(this);
        rl_app_return.setOnClickListener(this);
        tv_activity_title.setText("浏览痕迹列表");
        // Without a projectId extra nothing is requested at start. A later pull-to-refresh then
        // asks with the empty projectId.
        if (getIntent().getStringExtra("projectId") != null) {
            projectId = getIntent().getStringExtra("projectId");
            getData();
        }
        initSwipeRefreshLayout();
    }

    private void getData() {
        mDialog = DialogUtil.createLoadingDialog(this, "加载中...");
        // Refresh always restarts at page 1, so the next load-more asks for page 2.
        pageNum = 1;
        mIBrowsingTracesAPresenter.findPage(pageSize, pageNum, projectId);

    }

    @Override
    public <T> void response(T response, int actionType) {
        switch (actionType) {
            case 1:
                DialogUtil.closeDialog(mDialog);
                JSONObject jsonObject = JSONObject.parseObject((String) response);
                // The reply is a JSON object whose "list" member is parsed into rows; this
                // assignment drops any rows from earlier pages.
                listBeans = JSONArray.parseArray(jsonObject.getString("list"), BrowsingTracesEntity.ListBean.class);
                Log.e("pufragment", "------list-size:" + listBeans.size());
                if (listBeans.size() > 0) {
                    rl_app_no_data.setVisibility(View.GONE);
                    rcv_list.setVisibility(View.VISIBLE);
                    initDataViewBind(listBeans);
                } else {
                    if (srl_refresh != null) {
                        srl_refresh.setRefreshing(false);
                    }
                    rl_app_no_data.setVisibility(View.VISIBLE);
                    rcv_list.setVisibility(View.GONE);
                    if (mDialog != null) {
                        DialogUtil.closeDialog(mDialog);
                    }
                }
                break;
            case 2:
                JSONObject jsonObject2 = JSONObject.parseObject((String) response);
                List<BrowsingTracesEntity.ListBean> list = JSONArray.parseArray(jsonObject2.getString("list"), BrowsingTracesEntity.ListBean.class);
                // A later page is appended to listBeans, the list the adapter was built with.
                listBeans.addAll(list);
                Log.e("pufragment", "------list2-size:" + list.size() + "---------listBeans.size:" + listBeans.size());
                // With pageSize 15, a page of 7 rows sets the footer to state 2 and leaves
                // isLoading true, so the scroll listener asks for no more. A full page of 15 sets
                // state 0 and frees the next request.
                if (list.size() < pageSize) {
                    adapter.changeState(2);
                    isLoading = true;
                } else {
                    adapter.changeState(0);
                    isLoading = false;
                }
                break;
            // A 202 reply shows its message and opens the login screen.
            case 202:
                Toast.makeText(mContext, "" + response, Toast.LENGTH_SHORT).show();
                startActivity(new Intent(mContext, LoginActivity.class));
                break;
            case 1022:
            case 102:
                DialogUtil.closeDialog(mDialog);
                if (srl_refresh != null) {
                    srl_refresh.setRefreshing(false);
                }
                // A failed load-more (pageNum above 1) frees the footer so the same page is asked
                // for again on the next scroll.
                if (pageNum > 1 && adapter != null) {
                    // For example, if page 3 fails, pageNum drops back to 2, so the next scroll at
                    // the bottom asks for 3 again.
                    pageNum = pageNum - 1;
                    adapter.changeState(0);
                    isLoading = false;
                }
                Toast.makeText(mContext, (String) response, Toast.LENGTH_SHORT).show();
                break;
        }
    }

    private void initDataViewBind(List<BrowsingTracesEntity.ListBean> list) {
        // Each first-page reply builds a fresh adapter and layout manager, so a refresh starts
        // from a new list rather than adding to the old one.
        adapter = new RvBrowsingTracesAdapter(mContext, list);
        if (list.size() < pageSize) {
            adapter.changeState(2);
            isLoading = true;
        } else {
            adapter.changeState(0);
            isLoading = false;
        }
        adapter.notifyItemChanged(adapter.getItemCount());
        // The scroll listener reads findLastVisibleItemPosition from this layout manager, so it is
        // set on the RecyclerView together with the adapter.
        layoutManager = new LinearLayoutManager(mContext);
        if (rcv_list != null) {
            rcv_list.setLayoutManager(layoutManager);
            rcv_list.setAdapter(adapter);
        }

        if (mDialog != null) {
            DialogUtil.closeDialog(mDialog);
        }
        if (srl_refresh != null) {
            srl_refresh.setRefreshing(false);
        }
    }

    private void initSwipeRefreshLayout() {
        //设置RecyclerView滚动事件
        rcv_list.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                //先判断当前滑动的状态是不是静止状态，然后判断列表是否滑动到底部，
                // 以及当前不处于加载中状态，只有满足这些条件才加载下一页数据
                if (newState == RecyclerView.SCROLL_STATE_IDLE && lastVisibleItem + 1 == adapter.getItemCount() && !isLoading) {
                    // Setting isLoading before the delayed post stops further idle events from
                    // queuing a second request for the same page.
                    isLoading = true;
                    //设置adapter状态为加载中状态
                    adapter.changeState(1);
                    new Handler().postDelayed(() -> {
                        // pageNum is raised only when the request is actually sent, 100 ms later;
                        // an error reply lowers it again.
                        pageNum = pageNum + 1;
                        mIBrowsingTracesAPresenter.loadFfindPage(pageSize, pageNum, projectId);
                    }, 100);
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                //我们在滑动过程中，会一直记录最新可见LastItem 的位置
                lastVisibleItem = layoutManager.findLastVisibleItemPosition();
            }
        });
        //设置下拉刷新监听器
        srl_refresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                getData();
            }
        });
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_app_return:
                finish();
                break;
        }
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_browsing_traces;
    }
}
