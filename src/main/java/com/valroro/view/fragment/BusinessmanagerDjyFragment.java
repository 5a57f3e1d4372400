/*
 * Shows a paged list of business orders with status "5" for one project, loading page 1 on resume,
 * on pull-to-refresh and through fetchData, and more pages when the list is scrolled to its end.
 * The presenter built in initEvent sends results back through response, where id 1 replaces the
 * list and rebuilds the adapter and id 2 appends a page. The scroll listener and response share
 * pageNum, isLoading and lastVisibleItem to decide when the next page is requested. Every request
 * takes its project id from currentProjectId, which prefers the fragment's arguments over the
 * static projectIds.
 */
package com.valroro.view.fragment;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.valroro.R;
import com.valroro.adapter.RvBusinessManagerAdapter;
import com.valroro.base.BaseFragment;
import com.valroro.model.entity.BusinessOrderListEntity;
import com.valroro.presenter.impl.BusinessmanagerDshFPresenterImpl;
import com.valroro.presenter.inter.IBusinessmanagerDshFPresenter;
import com.valroro.view.diy.dialog.DialogUtil;
import com.valroro.view.inter.IBusinessmanagerDshFView;

import java.util.List;

public class BusinessmanagerDjyFragment extends BaseFragment implements IBusinessmanagerDshFView {
    @BindView(R.id.SwipeRefreshLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.rl_app_no_data)
    LinearLayout rl_app_no_data;
    /**
     * Opened only by getData and closed by response when a first page arrives.
     */
    Dialog mDialog;
    private Context context;
    private IBusinessmanagerDshFPresenter mIBusinessmanagerDshFPresenter;
    BusinessOrderListEntity businessManagerEntity;
    /**
     * The current list; case 2 of response appends further pages to this same object, also handed
     * to the adapter.
     */
    private List<BusinessOrderListEntity.OrderListBean> list;
    RvBusinessManagerAdapter adapter;
    /**
     * Status code sent with every request; getData and getData2 reset it before asking.
     */
    String orderStatus = "5";
    int pageSize = 15;//每页数量
    int pageNum = 1;//页数
    LinearLayoutManager layoutManager;
    /**
     * Static copy of the last id given to newInstance or setProjectId; each instance reads its own
     * id from its arguments.
     */
    public static String projectIds = "";
    /**
     * Key under which newInstance stores, and currentProjectId and setProjectId read and write,
     * the project id.
     */
    private static final String ARG_PROJECT_ID = "projectId";
    /**
     * The id is stored in the arguments Bundle, so it survives process recreation.
     */
    public static BusinessmanagerDjyFragment newInstance(String ProjectId) {
        BusinessmanagerDjyFragment psqFragmentFive = new BusinessmanagerDjyFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PROJECT_ID, ProjectId);
        psqFragmentFive.setArguments(args);
        projectIds = ProjectId;
        return psqFragmentFive;
    }

    /**
     * Arguments win over the static, so an instance made by newInstance keeps its own id after
     * another instance changes projectIds; only one without that argument falls back to the last
     * id set anywhere.
     */
    private String currentProjectId() {
        Bundle args = getArguments();
        return args != null && args.containsKey(ARG_PROJECT_ID) ? args.getString(ARG_PROJECT_ID) : projectIds;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

    }

    @Override
    protected void initEvent() {
        context = getContext();
        mIBusinessmanagerDshFPresenter = new BusinessmanagerDshFPresenterImpl(this);
    }

    @Override
    protected void initView() {
        initSwipeRefreshLayout();
    }

    @Override
    protected int getLayout() {
        return R.layout.fragment_business_item;
    }

    /**
     * Full reload with the loading dialog, restarting at page 1 so the next scroll load requests
     * page 2.
     */
    private void getData() {
        pageNum = 1;
        mDialog = DialogUtil.createLoadingDialog(mContext, "加载中...");
        orderStatus = "5";
        mIBusinessmanagerDshFPresenter.orderList(currentProjectId(), orderStatus, pageSize, pageNum);
    }

    @Override
    public <T> void response(T t, int id) {
        switch (id) {
            case 1:
                businessManagerEntity= (BusinessOrderListEntity) t;
                list = businessManagerEntity.getOrderList();
                // Empty first page: initViewDataBind is skipped, so the refresh indicator and
                // dialog are stopped here and the empty view replaces the list.
                if (list.size() <= 0) {
                    if (mSwipeRefreshLayout != null) {
                        mSwipeRefreshLayout.setRefreshing(false);
                    }
                    rl_app_no_data.setVisibility(View.VISIBLE);
                    recyclerView.setVisibility(View.GONE);
                    if (mDialog != null) {
                        DialogUtil.closeDialog(mDialog);
                    }
                } else {
                    rl_app_no_data.setVisibility(View.GONE);
                    recyclerView.setVisibility(View.VISIBLE);
                    initViewDataBind(list);
                }
                break;
            case 2:
                BusinessOrderListEntity entity = (BusinessOrderListEntity) t;
                List<BusinessOrderListEntity.OrderListBean> list2 = entity.getOrderList();
                // Relies on an earlier id 1 response having set list and adapter.
                list.addAll(list2);

                // With pageSize 15, a page of 15 sets state 0 and clears isLoading so the next
                // page can load; a page of 6 sets state 2 and keeps isLoading true, blocking
                // scroll loads until a reload.
                if (list2.size() < pageSize) {//如果加载完成
                    adapter.changeState(2);
                    isLoading = true;
                } else {
                    adapter.changeState(0);
                    isLoading = false;
                }
                break;
        }
    }

    public String getProjectId() {
        return currentProjectId();
    }
    /**
     * With arguments present the new id goes into them and every later request from this instance
     * uses it; without arguments only the static changes, which every argument-less instance
     * shares.
     */
    public void setProjectId(String ProjectId) {
        projectIds = ProjectId;
        Bundle args = getArguments();
        if (args != null) {
            args.putString(ARG_PROJECT_ID, ProjectId);
        }
    }

    /**
     * 绑定列表数据
     *
     * @param listBean 数据源
     */
    private void initViewDataBind(List<BusinessOrderListEntity.OrderListBean> listBean) {
        isLoading = false;
        // Each first-page response replaces adapter and layoutManager; the scroll listener reads
        // these fields, so it follows the newest pair.
        adapter = new RvBusinessManagerAdapter(context, listBean);
        // A short first page marks the end of data by leaving isLoading true, so scrolling never
        // asks for page 2.
        if (listBean.size() < pageSize) {//如果加载完成
            adapter.changeState(2);
            isLoading = true;
        } else {
            adapter.changeState(0);
            isLoading = false;
        }
        if (mSwipeRefreshLayout != null) {
            mSwipeRefreshLayout.setRefreshing(false);
        }
        adapter.notifyItemRemoved(adapter.getItemCount());
        //创建默认的线性LayoutManager
        layoutManager = new LinearLayoutManager(context);
        if (recyclerView != null) {
            recyclerView.setLayoutManager(layoutManager);
            //设置Adapter
            recyclerView.setAdapter(adapter);
        }
        if (mDialog != null) {
            DialogUtil.closeDialog(mDialog);
        }
        if (mSwipeRefreshLayout != null) {
            mSwipeRefreshLayout.setRefreshing(false);
        }
    }

    boolean isLoading;
    int lastVisibleItem;

    /**
     * 下拉刷新
     */
    private void initSwipeRefreshLayout() {
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Fires only when scrolling settles with the last adapter position visible and
                // nothing pending; with 15 items, lastVisibleItem 14 gives 14 + 1 == 15.
                if (newState == RecyclerView.SCROLL_STATE_IDLE && lastVisibleItem + 1 == adapter.getItemCount() && !isLoading) {
                    Log.e("devlog", "onScrollStateChanged: 进来了");
                    // Set at once so idle events during the one-second delay cannot queue a second
                    // request for the same page.
                    isLoading = true;
                    adapter.changeState(1);
                    Log.e("devlog", "type: true");
                    new Handler().postDelayed(() -> {
                        pageNum = pageNum + 1;
                        mIBusinessmanagerDshFPresenter.loadData(currentProjectId(), orderStatus, pageSize, pageNum);
                    }, 1000);
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Kept current on every scroll for the idle check above.
                lastVisibleItem = layoutManager.findLastVisibleItemPosition();
            }
        });
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Pull-to-refresh goes through getData, so it shows the loading dialog and
                // restarts at page 1.
                pageNum = 1;
                getData();
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads page 1 on every resume without the loading dialog.
        getData2();
    }

    @Override
    protected void fetchData() {
        getData();
    }

    private void getData2() {
        pageNum = 1;
        orderStatus = "5";
        mIBusinessmanagerDshFPresenter.orderList(currentProjectId(), orderStatus, pageSize, pageNum);
    }

    @Override
    public <T> T request(int id) {
        // Supplies nothing to the presenter; null for every id.
        return null;
    }
}
