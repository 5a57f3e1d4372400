/*
 * Shows a paged list of business orders for one project, always requested with order status "3",
 * with pull-to-refresh and scroll-to-end loading in pages of 15. The id lives in the instance
 * field projectId, which newInstance or setProjectId sets and which survives recreation through
 * onSaveInstanceState and onCreate; every presenter call reads it. Both refresh paths reset
 * pageNum to 1 and call orderList, getData with a loading dialog and getData2 without. The scroll
 * listener calls loadData for the next page. response rebuilds or empties the list for flag 1,
 * appends for flag 2, and sets isLoading, which gates further page requests.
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

public class BusinessmanagerDrgFragment extends BaseFragment implements IBusinessmanagerDshFView {

    @BindView(R.id.rl_app_no_data)
    LinearLayout rl_app_no_data;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.SwipeRefreshLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    Dialog mDialog;
    BusinessOrderListEntity businessManagerEntity;
    private Context context;
    private IBusinessmanagerDshFPresenter mIBusinessmanagerDshFPresenter;
    private  List<BusinessOrderListEntity.OrderListBean> list;
    /**
     * Static and shared by every instance; newInstance and setProjectId overwrite it. Each
     * fragment requests its orders with its own projectId.
     */
    public static String projectIds = "";
    /**
     * Per-instance id sent with every request; it starts empty, so a fragment made with the empty
     * constructor and never given an id sends an empty string.
     */
    private String projectId = "";
    String orderStatus = "3";
    int pageSize = 15;
    int pageNum = 1;
    RvBusinessManagerAdapter adapter;
    /** 是否正在加载数据*/
    boolean isLoading;
    /**最后一个可见的item*/
    int lastVisibleItem;
    /**线性布局管理器*/
    LinearLayoutManager layoutManager;
    public BusinessmanagerDrgFragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Restores the id saved in onSaveInstanceState; the default argument keeps the current
        // value when the key is absent.
        if (savedInstanceState != null)
            projectId = savedInstanceState.getString("projectId", projectId);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saved because a recreated fragment is built through the empty constructor, which leaves
        // projectId empty.
        outState.putString("projectId", projectId);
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
        pageNum=1;
        mDialog = DialogUtil.createLoadingDialog(mContext, "加载中...");
        orderStatus = "3";
        // pageNum was reset above, so a pull-to-refresh asks for page 1 again even after several
        // load-more requests.
        mIBusinessmanagerDshFPresenter.orderList(projectId, orderStatus, pageSize, pageNum);

    }


    public static BusinessmanagerDrgFragment newInstance(String projectId) {
        BusinessmanagerDrgFragment fragment = new BusinessmanagerDrgFragment();
        // Also writes the shared static field; the new fragment keeps its own id in projectId.
        projectIds = projectId;
        // Not stored in arguments, so this value survives recreation only through
        // onSaveInstanceState.
        fragment.projectId = projectId;
        return fragment;
    }


    @Override
    public <T> void response(T entity, int flag) {
        switch (flag){
            case 1:
                // The cast assumes the presenter passes a BusinessOrderListEntity for flag 1; any
                // other type throws ClassCastException.
                businessManagerEntity = (BusinessOrderListEntity) entity;
                list = businessManagerEntity.getOrderList();
                // When the page is empty, initViewDataBind is skipped, so this branch stops the
                // spinner and closes the dialog itself before showing the no-data view.
                if (list.size()> 0) {
                    rl_app_no_data.setVisibility(View.GONE);
                    recyclerView.setVisibility(View.VISIBLE);
                    initViewDataBind(list);
                } else {
                    if (null != mSwipeRefreshLayout)
                        mSwipeRefreshLayout.setRefreshing(false);
                    rl_app_no_data.setVisibility(View.VISIBLE);
                    recyclerView.setVisibility(View.GONE);

                    if (mDialog != null)
                        DialogUtil.closeDialog(mDialog);
                }
                break;
            case 2:
                List<BusinessOrderListEntity.OrderListBean>  records = ((BusinessOrderListEntity) entity).getOrderList();
                // Appends to the list kept from the last flag-1 response, so a flag-1 response
                // must have arrived first.
                list.addAll(records);
                // Example: a page of 9 records is below 15, which sets state 2 and isLoading true
                // and stops further scroll requests. A full page of 15 clears isLoading.
                if (records.size() < pageSize) {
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

    public void setProjectId(String projectId) {
        // Writes the static field, which all instances see, and this fragment's own id; only the
        // own id is used for requests here.
        this.projectIds = projectId;
        this.projectId = projectId;
    }

    private void initViewDataBind(List<BusinessOrderListEntity.OrderListBean> list) {
        isLoading = false;
        // A fresh adapter and layout manager replace the previous ones on every flag-1 response,
        // and the loading flag is recomputed from the size of this first page.
        adapter = new RvBusinessManagerAdapter(context, list);

        if (list.size() < pageSize){
            adapter.changeState(2);
            isLoading = true;
        }else {
            adapter.changeState(0);
            isLoading = false;
        }
        if (null != mSwipeRefreshLayout)
            mSwipeRefreshLayout.setRefreshing(false);
        adapter.notifyItemRemoved(adapter.getItemCount());


        layoutManager = new LinearLayoutManager(context);

        // The null checks let this run when the bound views have already been set to null, as
        // unbind does.
        if (null != recyclerView) {
            recyclerView.setLayoutManager(layoutManager);
            recyclerView.setAdapter(adapter);
        }
        if (mDialog != null)
            DialogUtil.closeDialog(mDialog);

        if (null != mSwipeRefreshLayout)
            mSwipeRefreshLayout.setRefreshing(false);
    }

    /**
     * 上拉加载更多与下拉刷新
     */
    private void initSwipeRefreshLayout() {
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Fires once scrolling stops with the last position visible; for example, 16 items
                // and lastVisibleItem 15 gives 15 + 1 == 16. isLoading is set at once so repeated
                // idle events do nothing.
                if (newState == RecyclerView.SCROLL_STATE_IDLE && lastVisibleItem + 1 == adapter.getItemCount()
                        && !isLoading) {
                    //加载更多
                    Log.e("orderlist", "onScrollStateChanged: 进来了");
                    //设置正在加载
                    isLoading = true;
                    //当滑动到底部的时候  改变适配器的状态为加载中
                    adapter.changeState(1);
                    Log.e("orderlist", "type: true");
                    // Runs one second later on a Handler bound to the current thread's looper;
                    // pageNum is incremented only then, so page 2 follows page 1.
                    new Handler().postDelayed((Runnable) () -> {
                        //加载更多数据
                        pageNum ++;
                        mIBusinessmanagerDshFPresenter.loadData(projectId, orderStatus, pageSize, pageNum);

                    }, 1000);
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Updated on every scroll so the idle check can compare it with the adapter's item
                // count.
                lastVisibleItem = layoutManager.findLastVisibleItemPosition();
            }
        });

        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                pageNum =1;
                getData();
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Asks for page 1 again on every resume, without a loading dialog, and resets pageNum.
        getData2();
    }

    @Override
    protected void fetchData() {
        getData();
    }

    private void getData2() {
        pageNum=1;
        orderStatus = "3";
        mIBusinessmanagerDshFPresenter.orderList(projectId, orderStatus, pageSize, pageNum);

    }

    @Override
    protected int getLayout() {
        return R.layout.fragment_business_item;
    }

    @Override
    public <T> T request(int role) {
        return null;
    }
}
