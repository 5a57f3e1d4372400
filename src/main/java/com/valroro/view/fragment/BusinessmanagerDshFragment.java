/*
 * Shows a paged list of orders with order status "1" for one project, fetched through the
 * presenter. A first-page response replaces the list and builds a fresh adapter and layout
 * manager, while a later-page response appends to that same list. Pull-to-refresh, onResume and
 * fetchData restart at page 1, and stopping the scroll on the last row asks for the next page
 * after a one-second delay. The isLoading flag and the page size of 15 together decide whether
 * another page may be requested: a page shorter than 15 rows sets isLoading and stops further
 * loads until page 1 is fetched again. The project id comes from the fragment arguments, with the
 * shared static projectIds as the fallback.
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

public class BusinessmanagerDshFragment extends BaseFragment implements IBusinessmanagerDshFView {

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
     * Static, so every instance of this class shares one value. newInstance and setProjectId
     * overwrite it for all of them. Requests use this fragment's own id (arguments); the static
     * is only a fallback.
     */
    public static String projectIds = "";
    /**
     * Key that newInstance, onCreate and setProjectId all use to keep the id in the arguments
     * bundle.
     */
    private static final String ARG_PROJECT_ID = "projectId";
    private String projectId = "";
    /**
     * Sent with every request; getData and getData2 both reset it to "1", so later-page requests
     * reuse the same status.
     */
    String orderStatus = "1";
    int pageSize = 15;//条数
    int pageNum = 1;//页码

    /**
     * Backing list handed to the adapter on the first page. Later pages are appended to this same
     * object, so it must come from a type-1 response before any type-2 response arrives.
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
        // The arguments value wins over the static, which is used only when there are no arguments
        // or no projectId key. For example, newInstance("42") followed by newInstance("57") leaves
        // the first fragment on "42" even though projectIds is now "57".
        projectId = getArguments() != null ? getArguments().getString(ARG_PROJECT_ID, projectIds) : projectIds;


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

    /**
     * Opens the loading dialog. response closes it again, either in initViewDataBind or in the
     * empty-list branch.
     */
    private void getData() {
        pageNum = 1;
        mDialog = DialogUtil.createLoadingDialog(mContext, "加载中...");
        orderStatus = "1";//待审核
        mIBusinessmanagerDshFPresenter.orderList(projectId, orderStatus, pageSize, pageNum);
    }


    public static BusinessmanagerDshFragment newInstance(String title) {

        BusinessmanagerDshFragment myFragment = new BusinessmanagerDshFragment();
        // Stores the value as a per-instance argument and also writes the shared static field.
        Bundle args = new Bundle();
        args.putString(ARG_PROJECT_ID, title);
        myFragment.setArguments(args);
        projectIds = title;
        return myFragment;

    }

    BusinessOrderListEntity businessManagerEntity;

    /**
     * Type 1 is handled as a first page that replaces everything, and type 2 as a further page
     * appended to the current list; any other type is ignored.
     */
    @Override
    public <T> void response(T data, int type) {
        switch (type) {
            case 1:
                businessManagerEntity = (BusinessOrderListEntity) data;
                list = businessManagerEntity.getOrderList();
                // An empty first page skips initViewDataBind, so this branch must stop the refresh
                // spinner and close the dialog itself while showing the no-data layout.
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

                // Appends to the list the adapter was built with, which relies on the list and
                // adapter left by an earlier type-1 response.
                list.addAll(objectsList);
                // Follows the same rule as the first page. For example, 15 rows sets state 0 and
                // re-enables loading, while 9 rows sets state 2 and leaves isLoading true so the
                // scroll listener stops asking.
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
        return projectId;
    }

    /**
     * Writes the id to the instance field, the shared static and the existing arguments bundle, so
     * onCreate of a recreated fragment reads the new id.
     */
    public void setProjectId(String projectId) {
        this.projectIds = projectId;
        this.projectId = projectId;
        if (getArguments() != null) getArguments().putString(ARG_PROJECT_ID, projectId);
    }

    /**
     * Builds a new adapter and layout manager on each first page. The scroll listener reads the
     * adapter and layoutManager fields, so it always follows the newest pair.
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

                // Fires once scrolling stops on the last position while no load is pending or
                // blocked. For example, with getItemCount() returning 16, the load starts when
                // lastVisibleItem is 15.
                if (newState == RecyclerView.SCROLL_STATE_IDLE && lastVisibleItem + 1 == adapter.getItemCount() && !isLoading) {
                    //做上拉加载动作,
                    Log.e("pager", "onScrollStateChanged: 进来了");
                    // Set before the delay, so further idle events during that second cannot queue
                    // a second request.
                    isLoading = true;
                    adapter.changeState(1);
                    Log.e("pager", "type: true");

                    new Handler().postDelayed(() -> {

                        // pageNum advances only when the delayed request is sent, so after page 1
                        // the first scroll load asks for page 2 with size 15.
                        pageNum = pageNum + 1;
                        mIBusinessmanagerDshFPresenter.loadData(projectId, orderStatus, pageSize, pageNum);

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
        // Reloads page 1 on every resume without the loading dialog.
        getData2();
    }

    @Override
    protected void fetchData() {
        // Unlike onResume, this path opens the loading dialog before requesting page 1.
        getData();
    }

    private void getData2() {
        pageNum = 1;
        orderStatus = "1";//待审核
        mIBusinessmanagerDshFPresenter.orderList(projectId, orderStatus, pageSize, pageNum);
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
