/*
 * Shows a paged list of orders with order status "7" for one project, fetched through the
 * presenter. A first-page response replaces the list and builds a fresh adapter and layout
 * manager, while a later-page response appends to that list. Pull-to-refresh, onResume and
 * fetchData restart at page 1, and stopping the scroll on the last row requests the next page
 * after one second. The project id is kept per instance, in the arguments and in saved state.
 * Every request reads it through currentProjectId, which falls back to the shared static
 * projectIds.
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

public class BusinessmanagerWcFragment extends BaseFragment implements IBusinessmanagerDshFView {

    @BindView(R.id.SwipeRefreshLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.rl_app_no_data)
    LinearLayout rl_app_no_data;

    int lastVisibleItem;//整数类型的数据，记录当前可见的最后的item的位置
    //定义一个判断是否在加载更多数据，避免重复调用
    boolean isLoading;

    /**
     * Static, so all instances share one value. The last newInstance or setProjectId call sets it
     * for every instance. Requests use this fragment's own id (arguments); the static is only a
     * fallback.
     */
    public static String projectIds = "";
    private static final String ARG_PROJECT_ID = "projectId";
    // Per-instance project id, kept in the arguments and the saved state.
    private String mProjectId;
    /**
     * getData and getData2 reset this to "7" before page 1, and later-page requests reuse it
     * unchanged.
     */
    String orderStatus = "7";
    int pageSize = 15;//条数
    int pageNum = 1;//页码

    /**
     * Backing list passed to the adapter on the first page. Type-2 responses append to this same
     * object, so a type-1 response must have set it first.
     */
    private List<BusinessOrderListEntity.OrderListBean> list;
    private Context context;
    private IBusinessmanagerDshFPresenter mIBusinessmanagerDshFPresenter;
    RvBusinessManagerAdapter adapter;
    Dialog mDialog;
    LinearLayoutManager layoutManager;//获取可见的最后一个item的位置

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Saved state wins first, then an id already on the instance (newInstance sets it
        // directly), then the arguments. The arguments are therefore read only when the field is
        // still null.
        if (savedInstanceState != null && savedInstanceState.containsKey(ARG_PROJECT_ID)) {
            mProjectId = savedInstanceState.getString(ARG_PROJECT_ID);
        } else if (mProjectId == null && getArguments() != null && getArguments().containsKey(ARG_PROJECT_ID)) {
            mProjectId = getArguments().getString(ARG_PROJECT_ID);
        }

    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Only a non-null id is saved, so a fragment that never got one keeps using the static
        // after recreation.
        if (mProjectId != null) outState.putString(ARG_PROJECT_ID, mProjectId);
    }

    /**
     * Every request and getProjectId go through here. For example, with mProjectId null and
     * projectIds "57", requests are sent for "57".
     */
    private String currentProjectId() {
        return mProjectId != null ? mProjectId : projectIds;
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

    private void getData() {
        pageNum = 1;
        // Opens the loading dialog, which response closes in initViewDataBind or in the empty-list
        // branch.
        mDialog = DialogUtil.createLoadingDialog(mContext, "加载中...");
        orderStatus = "7";//已完成
        mIBusinessmanagerDshFPresenter.orderList(currentProjectId(), orderStatus, pageSize, pageNum);
    }


    /**
     * Sets the field directly as well as the arguments, so the id is usable even before onCreate
     * runs.
     */
    public static BusinessmanagerWcFragment newInstance(String title) {

        BusinessmanagerWcFragment myFragment = new BusinessmanagerWcFragment();
        // Sets the shared static field and this instance's own project id.
        projectIds = title;
        myFragment.mProjectId = title;
        Bundle args = new Bundle();
        args.putString(ARG_PROJECT_ID, title);
        myFragment.setArguments(args);
        return myFragment;

    }

    BusinessOrderListEntity businessManagerEntity;

    @Override
    public <T> void response(T data, int type) {
        // Type 1 replaces the list as a first page, type 2 appends a further page, and other types
        // are ignored.
        switch (type) {
            case 1:
                businessManagerEntity = (BusinessOrderListEntity) data;
                list = businessManagerEntity.getOrderList();
                // An empty first page skips initViewDataBind, so this branch stops the spinner and
                // closes the dialog itself.
                if (list.size() > 0) {
                    rl_app_no_data.setVisibility(View.GONE);
                    recyclerView.setVisibility(View.VISIBLE);
                    initViewDataBind(list);
                } else {
                    if (mSwipeRefreshLayout != null) {
                        mSwipeRefreshLayout.setRefreshing(false);
                    }
                    rl_app_no_data.setVisibility(View.VISIBLE);
                    recyclerView.setVisibility(View.GONE);
                    if (mDialog != null) DialogUtil.closeDialog(mDialog);
                }


                break;
            case 2:


                List<BusinessOrderListEntity.OrderListBean> objectsList = ((BusinessOrderListEntity) data).getOrderList();

                list.addAll(objectsList);
                // For example, a 15-row page sets state 0 and re-enables loading, while a 9-row
                // page sets state 2 and keeps isLoading true so no more pages are asked for.
                if (objectsList.size() < pageSize) {
                    adapter.changeState(2);
                    isLoading = true;

                } else {
                    adapter.changeState(0);

                    isLoading = false;
                }

                break;
            default:
                break;

        }

    }

    public String getProjectId() {
        return currentProjectId();
    }

    /**
     * Updates the field and the static but not the arguments; onSaveInstanceState carries the new
     * id across recreation.
     */
    public void setProjectId(String projectId) {
        this.projectIds = projectId;
        mProjectId = projectId;
    }

    /**
     * Creates a new adapter and layout manager per first page. The scroll listener reads these
     * fields, so it always uses the newest pair.
     */
    private void initViewDataBind(List<BusinessOrderListEntity.OrderListBean> objectlist) {


        isLoading = false;
        adapter = new RvBusinessManagerAdapter(context, objectlist);
        if (objectlist.size() < pageSize) {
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
        layoutManager = new LinearLayoutManager(context);
        if (recyclerView != null) {
            recyclerView.setLayoutManager(layoutManager);
            recyclerView.setAdapter(adapter);
        }
        if (mDialog != null) DialogUtil.closeDialog(mDialog);

        if (mSwipeRefreshLayout != null) {
            mSwipeRefreshLayout.setRefreshing(false);
        }

    }

    private void initSwipeRefreshLayout() {
        //上拉加载
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {//上拉加载更多

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);

                // Triggers when scrolling stops on the last position and loading is neither
                // pending nor blocked. For example, with 16 items, it triggers at lastVisibleItem
                // 15.
                if (newState == RecyclerView.SCROLL_STATE_IDLE && lastVisibleItem + 1 == adapter.getItemCount() && !isLoading) {
                    //做上拉加载动作,
                    Log.e("pager", "onScrollStateChanged: 进来了");
                    // Set before the one-second delay, so repeated idle events cannot queue
                    // another request in the meantime.
                    isLoading = true;
                    adapter.changeState(1);
                    Log.e("pager", "type: true");

                    new Handler().postDelayed(() -> {

                        // pageNum advances only when the delayed request is sent, so the first
                        // scroll load after page 1 asks for page 2.
                        pageNum = pageNum + 1;
                        mIBusinessmanagerDshFPresenter.loadData(currentProjectId(), orderStatus, pageSize, pageNum);

                    }, 1000);

                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                lastVisibleItem = layoutManager.findLastVisibleItemPosition();//获取可见的最后一个Item的位置
            }
        });

        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {

            @Override
            public void onRefresh() {
                pageNum = 1;
                getData();

            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads page 1 on each resume without showing the loading dialog.
        getData2();

    }

    @Override
    protected void fetchData() {
        // Unlike onResume, this path opens the loading dialog first.
        getData();
    }

    private void getData2() {
        pageNum = 1;
        orderStatus = "7";//已完成
        mIBusinessmanagerDshFPresenter.orderList(currentProjectId(), orderStatus, pageSize, pageNum);
    }

    @Override
    protected int getLayout() {
        return R.layout.fragment_business_item;
    }

    @Override
    public <T> T request(int type) {
        return null;
    }


}
