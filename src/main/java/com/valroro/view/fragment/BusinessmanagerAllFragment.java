/*
 * Lists the orders of one project in a RecyclerView, with pull-to-refresh and loading the next
 * page when scrolled to the end. Requests go through an IBusinessmanagerDshFPresenter with the
 * project id, an empty order status and the page size. Results come back to response, where tag 1
 * replaces the list and rebuilds the adapter and tag 2 appends a page. The project id comes from
 * the arguments set by newInstance, with a static field as fallback. Page 1 is requested on every
 * onResume, as well as in fetchData and on pull-to-refresh.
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

public class BusinessmanagerAllFragment extends BaseFragment implements IBusinessmanagerDshFView {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.SwipeRefreshLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.rl_app_no_data)
    LinearLayout rl_app_no_data;
    RvBusinessManagerAdapter adapter;
    private Context context;
    BusinessOrderListEntity businessManagerEntity;
    private List<BusinessOrderListEntity.OrderListBean> list;
    LinearLayoutManager layoutManager;
    /**
     * True while a next-page request is pending, or after a short page has shown there are no
     * more; the scroll listener asks for more only while it is false.
     */
    boolean isLoading;
    int lastVisibleItem;
    private IBusinessmanagerDshFPresenter mIBusinessmanagerDshFPresenter;

    Dialog mDialog;


    String orderStatus = "";
    /**
     * Fifteen rows per request; a response with fewer than 15 is treated as the last page.
     */
    int pageSize = 15;
    int pageNum = 1;
    /**
     * Static, holding the latest newInstance or setProjectId value; requests use this fragment's
     * own id (arguments), and the static is only a fallback.
     */
    public static String projectIds = "";
    private String projectId = "";


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Uses the id that newInstance stored in the arguments; when the arguments or that key are
        // missing, the static projectIds is used instead.
        projectId = getArguments() != null ? getArguments().getString("projectId", projectIds) : projectIds;
    }

    @Override
    protected void initEvent() {
        context = getContext();
        // The presenter must exist before fetchData, the reload in onResume and the listeners use
        // it.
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

    @Override
    protected void fetchData() {

        getData();
    }

    /**
     * Unlike getData2, this shows a loading dialog, which the empty branch of response or
     * initViewDataBind closes.
     */
    private void getData() {

        pageNum = 1;
        mDialog = DialogUtil.createLoadingDialog(mContext, "加载中...");
        orderStatus = "";
        mIBusinessmanagerDshFPresenter.orderList(projectId, orderStatus, pageSize, pageNum);
    }

    public static BusinessmanagerAllFragment newInstance(String projectIds) {

        BusinessmanagerAllFragment fragment = new BusinessmanagerAllFragment();
        Bundle args = new Bundle();
        args.putString("projectId", projectIds);
        fragment.setArguments(args);
        // Also records the id in the shared static, so the id of the most recently created
        // instance becomes the fallback for any instance without arguments.
        BusinessmanagerAllFragment.projectIds = projectIds;
        return fragment;
    }

    @Override
    public <T> T request(int tag) {
        return null;
    }


    @Override
    public <T> void response(T data, final int tag) {
        switch (tag) {
            case 1://刷新
                businessManagerEntity = (BusinessOrderListEntity) data;
                list = businessManagerEntity.getOrderList();
                // With an empty result, the refresh spinner is stopped and the dialog closed here,
                // because initViewDataBind, which otherwise does both, is not called.
                if (list.size() <= 0) {
                    if (mSwipeRefreshLayout != null) {
                        mSwipeRefreshLayout.setRefreshing(false);//結束刷新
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
            case 2://加载更多
                List<BusinessOrderListEntity.OrderListBean> loadList2 = ((BusinessOrderListEntity) data).getOrderList();
                // Needs an earlier tag-1 response, which sets both list and adapter.
                list.addAll(loadList2);
                // With pageSize 15, a page of 9 rows sets state 2 and keeps isLoading true; a full
                // page of 15 sets state 0 and allows the next load.
                if (loadList2.size() < pageSize) {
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
        return projectId;
    }

    public void setProjectId(String projectId) {
        // Updates both the static fallback and this instance's id; later requests use the new id.
        BusinessmanagerAllFragment.projectIds = projectId;
        this.projectId = projectId;
    }


    /**
     * 初始化适配器，加载数据
     *
     * @param list 数据集合
     */
    private void initViewDataBind(final List<BusinessOrderListEntity.OrderListBean> list) {
        isLoading = false;
        adapter = new RvBusinessManagerAdapter(context, list);
        // The first state comes from the size of the first page: 6 rows is below 15, so the state
        // is 2 and no further pages are requested; 15 rows gives state 0.
        if (list.size() < pageSize) {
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
        if (mDialog != null) {
            DialogUtil.closeDialog(mDialog);
        }
        if (mSwipeRefreshLayout != null) {
            mSwipeRefreshLayout.setRefreshing(false);//結束刷新
        }

    }


    private void initSwipeRefreshLayout() {
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // More is loaded only when scrolling stops on the last adapter position with
                // nothing loading. The request runs 1000 ms later, and pageNum goes up inside the
                // delayed task.
                if (newState == RecyclerView.SCROLL_STATE_IDLE && lastVisibleItem + 1 == adapter
                        .getItemCount() && !isLoading) {
                    Log.e("duanlian", "onScrollStateChanged: 进来了");
                    isLoading = true;
                    adapter.changeState(1);
                    Log.e("duanlian", "type: true");
                    new Handler().postDelayed(() -> {
                        pageNum = pageNum + 1;
                        mIBusinessmanagerDshFPresenter.loadData(projectId, orderStatus, pageSize, pageNum);
                    }, 1000);
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                lastVisibleItem = layoutManager.findLastVisibleItemPosition();
            }
        });
        // 设置下拉刷新监听
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                pageNum = 1;
                // getData resets pageNum again and shows the dialog; the spinner is stopped in
                // response or in initViewDataBind.
                getData();
            }
        });

    }

    @Override
    public void onResume() {
        super.onResume();
        // Requests page 1 again each time the fragment resumes, without a loading dialog, and
        // resets pageNum so paging starts over from page 2.
        getData2();
    }

    private void getData2() {

        pageNum = 1;
        orderStatus = "";
        mIBusinessmanagerDshFPresenter.orderList(projectId, orderStatus, pageSize, pageNum);
    }


}
