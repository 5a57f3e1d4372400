/*
 * Lists only the member's unpaid orders (type "1") in a RecyclerView, or shows the no-data view
 * when there are none. The presenter built in onCreate is asked for the list on fetchData, on
 * pull-to-refresh and on each onResume. Replies arrive through response with type 1 and go to
 * initDataViewBind. That method replaces the adapter and swaps the swipe-row touch listener for a
 * fresh one on each non-empty load.
 */
package com.valroro.view.fragment;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.Unbinder;

import com.valroro.R;
import com.valroro.adapter.RvMemberOrderAdapter;
import com.valroro.base.BaseFragment;
import com.valroro.model.entity.MemberOrderEntity;
import com.valroro.presenter.impl.MemberOrderAllFPresenterImpl;
import com.valroro.presenter.inter.IMemberOrderAllFPresenter;
import com.valroro.view.diy.leftdeleterecyclerview.SwipeItemLayout;
import com.valroro.view.inter.IMemberOrderAllFView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.List;

/**
 * 个人中心 待支付订单
 */

public class MemberOrderDzfFragment extends BaseFragment implements IMemberOrderAllFView {
    private Context context;
    private Handler handler = new Handler();
    /**
     * Shares the presenter type used by the all-orders screen; only the type string passed to
     * getOrderList differs.
     */
    private IMemberOrderAllFPresenter mIMemberOrderAllFPresenter;
    MemberOrderEntity memberOrderEntity;
    @BindView(R.id.type_item_swipfreshlayout)
    SmartRefreshLayout typeItemSwipfreshlayout;
    @BindView(R.id.type_item_recyclerview)
    RecyclerView recyclerView;
    @BindView(R.id.rl_app_no_data)
    LinearLayout rl_app_no_data;

    private View parent;
    public static int j = 0;
    LinearLayoutManager layoutManager;
    RvMemberOrderAdapter adapter;
    int lastVisibleItem;
    boolean isLoading;
    /**
     * Replaced on every non-empty load. The previous instance is removed first, so only the newest
     * is registered.
     */
    private SwipeItemLayout.OnSwipeItemTouchListener swipeItemTouchListener;
    private List<MemberOrderEntity> list;
    Unbinder unbinder;
    private String type = "1";//0全部 1待付款 2已支付

    @Override
    protected void initEvent() {
        context = getContext();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mIMemberOrderAllFPresenter = new MemberOrderAllFPresenterImpl(this);
    }

    @Override
    protected void initView() {
        typeItemSwipfreshlayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                // Finishing first closes the indicator immediately; the reloaded rows appear when
                // the presenter replies.
                refreshlayout.finishRefresh();
                fetchData();
            }
        });
        // Load-more is disabled, so one request holds the full unpaid list.
        typeItemSwipfreshlayout.setEnableLoadMore(false);
    }

    @Override
    protected void fetchData() {
        getData();
    }

    @Override
    protected int getLayout() {
        return R.layout.fragment_me_follow_xs;
    }

    public static MemberOrderDzfFragment newInstance() {
        MemberOrderDzfFragment fragment = new MemberOrderDzfFragment();
        return fragment;
    }

    private void getData() {
        mIMemberOrderAllFPresenter.getOrderList(type);
    }

    @Override
    public <T> void response(T response, int type) {
        // Only type 1 replies update the list.
        if (type == 1) {
            memberOrderEntity = (MemberOrderEntity) response;
            initDataViewBind(memberOrderEntity);
        }
    }

    @Override
    public <T> T request(int type) {
        return null;
    }

    private void initDataViewBind(MemberOrderEntity memberOrderEntity) {
        // getOrderList must not be null. With no orders the rows are cleared and the no-data
        // view is shown.
        if (memberOrderEntity.getOrderList().size() != 0) {
            // A fresh adapter per load means no rows survive from the previous reply.
            adapter = new RvMemberOrderAdapter(getActivity(), memberOrderEntity.getOrderList());
            adapter.changeState(3);
            adapter.notifyItemRemoved(adapter.getItemCount());
            layoutManager = new LinearLayoutManager(getActivity());
            recyclerView.setLayoutManager(layoutManager);
            // The null check covers the first load, when no listener exists yet to remove.
            if (swipeItemTouchListener != null) {
                recyclerView.removeOnItemTouchListener(swipeItemTouchListener);
            }
            // A new listener per load also drops any swipe state the old one held.
            swipeItemTouchListener = new SwipeItemLayout.OnSwipeItemTouchListener(getContext());
            recyclerView.addOnItemTouchListener(swipeItemTouchListener);
            recyclerView.setAdapter(adapter);
            rl_app_no_data.setVisibility(View.GONE);
        } else {
            // Clearing the adapter hides rows from an earlier load once the list comes back empty.
            recyclerView.setAdapter(null);
            rl_app_no_data.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Every resume sends a new request, so an order paid elsewhere drops off this list when
        // the user returns.
        getData();
    }
}
