/*
 * Shows a list fetched through a presenter in a RecyclerView whose rows can be swiped open and
 * deleted, and shows a placeholder when the list is empty. initEvent creates the presenter and
 * reads the stored user. fetchData and pull-to-refresh both schedule getData one second later, and
 * the presenter answers through response. A type-1 answer rebuilds the adapter and the list. A
 * type-2 answer counts down numSize, shows the placeholder when the count reaches zero, and toasts
 * its message.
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
import com.valroro.adapter.RvMeFollowAdapter;
import com.valroro.base.BaseFragment;
import com.valroro.model.entity.MeFollowEntity;
import com.valroro.model.entity.UserTokenInfoEntity;
import com.valroro.presenter.impl.MeFollowXsFPresenterImpl;
import com.valroro.presenter.inter.IMeFollowXsFPresenter;
import com.valroro.util.ToastUtils;
import com.valroro.util.Tool;
import com.valroro.view.diy.leftdeleterecyclerview.SwipeItemLayout;
import com.valroro.view.inter.IMeFollowXsFView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

public class MeFollowXsFragment extends BaseFragment implements IMeFollowXsFView {

    @BindView(R.id.type_item_recyclerview)
    RecyclerView recyclerView;
    @BindView(R.id.type_item_swipfreshlayout)
    SmartRefreshLayout typeItemSwipfreshlayout;
    @BindView(R.id.rl_app_no_data)
    LinearLayout rl_app_no_data;


    private View parent;
    private Context context;

    LinearLayoutManager layoutManager;
    MeFollowEntity meFollowEntity;
    boolean isLoading;
    int lastVisibleItem;

    Unbinder unbinder;
    UserTokenInfoEntity userTokenInfoEntity;
    RvMeFollowAdapter adapter;
    private SwipeItemLayout.OnSwipeItemTouchListener swipeTouchListener;
    private Handler handler = new Handler();
    public static int j;
    /**
     * Rows still listed as far as the fragment knows: set on each non-empty load and counted down
     * on each type-2 response.
     */
    int numSize = 0;


    private IMeFollowXsFPresenter mIMeFollowXsFPresenter;

    @Override
    protected void initEvent() {
        context = getContext();
        mIMeFollowXsFPresenter = new MeFollowXsFPresenterImpl(this);
        userTokenInfoEntity =Tool.getUser(context);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initView() {
        typeItemSwipfreshlayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // The spinner closes at once, and the reload runs one second later through
                // fetchData.
                refreshLayout.finishRefresh();
                fetchData();
            }
        });
        // Load-more is off, so the list changes only through a refresh or a removal.
        typeItemSwipfreshlayout.setEnableLoadMore(false);
    }

    @Override
    protected int getLayout() {
        return R.layout.fragment_me_follow_xs;
    }

    @Override
    protected void fetchData() {
        // Posts the request on the handler after 1000 ms; each call posts its own request, so
        // quick repeated refreshes each send one.
        handler.postDelayed(() -> getData(), 1000);
    }

    public static MeFollowXsFragment newInstance() {
        return new MeFollowXsFragment();
    }


    private void getData() {
        // Reads the token from the stored user again instead of using the cached
        // userTokenInfoEntity.
        mIMeFollowXsFPresenter.favoriteListXs(Tool.getUser(context).getToken(),10,1,1);
    }

    @Override
    public <T> void response(T data, int type) {
        switch (type){
            case 1:
                // Casts the generic payload, so a type-1 answer must carry a MeFollowEntity.
                meFollowEntity = (MeFollowEntity)data;
                initViewDataBind(meFollowEntity);
                break;
            case 2:
                numSize--;
                if (numSize==0){
                    rl_app_no_data.setVisibility(View.VISIBLE);
                }else {
                    rl_app_no_data.setVisibility(View.GONE);
                }
                // A type-2 answer must carry a String message.
                ToastUtils.showShort(context,(String) data);
                break;
        }
    }

    @Override
    public <T> T request(int type) {
        return null;
    }

    private void initViewDataBind(MeFollowEntity meFollowEntity) {
        // Each non-empty load builds a new adapter and layout manager over the returned list.
        if (meFollowEntity.getFavoriteList().size()>0){
            numSize = meFollowEntity.getFavoriteList().size();
            rl_app_no_data.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
            adapter = new RvMeFollowAdapter(getActivity(), meFollowEntity.getFavoriteList(),"1");
            adapter.changeState(3);
            adapter.notifyItemRemoved(adapter.getItemCount());
            layoutManager = new LinearLayoutManager(getActivity());
            recyclerView.setLayoutManager(layoutManager);
            // The previous swipe touch listener is replaced on each non-empty load, so only one
            // is attached at a time.
            if (swipeTouchListener != null) {
                recyclerView.removeOnItemTouchListener(swipeTouchListener);
            }
            swipeTouchListener = new SwipeItemLayout.OnSwipeItemTouchListener(getContext());
            recyclerView.addOnItemTouchListener(swipeTouchListener);
            recyclerView.setAdapter(adapter);
            adapter.setOnItemChrldDelListner(new RvMeFollowAdapter.OnItemChrldDelListner() {
                @Override
                public void onCall(View v, int position) {
                    // Looks up the tapped row in the same list the adapter was given and asks the
                    // presenter to cancel it by project id.
                    mIMeFollowXsFPresenter.cancelFavorite(meFollowEntity.getFavoriteList().get(position).getProjectId());
                }
            });

        }else { rl_app_no_data.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
        }
    }
}
