/*
 * Shows the user's followed items in a RecyclerView whose rows can be swiped to delete, with
 * pull-to-refresh. initEvent creates the presenter with this fragment as its view. fetchData waits
 * 500 ms, then getData asks the presenter for the list using the user's token. The presenter
 * reports back through response: state 1 carries a MeFollowEntity, which rebuilds the list. State
 * 2 carries a message string and lowers numSize, the shared count that decides when the
 * empty-state panel shows. A row's delete callback asks the presenter to cancel that favourite.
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
import com.valroro.presenter.impl.MeFollowZsFPresenterImpl;
import com.valroro.presenter.inter.IMeFollowZsFPresenter;
import com.valroro.util.ToastUtils;
import com.valroro.util.Tool;
import com.valroro.view.diy.leftdeleterecyclerview.SwipeItemLayout;
import com.valroro.view.inter.IMeFollowZsFView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.List;

public class MeFollowZsFragment extends BaseFragment implements IMeFollowZsFView {

    @BindView(R.id.rl_app_no_data)
    LinearLayout rl_app_no_data;
    @BindView(R.id.type_item_recyclerview)
    RecyclerView recyclerView;

    @BindView(R.id.type_item_swipfreshlayout)
    SmartRefreshLayout typeItemSwipfreshlayout;
    Unbinder unbinder;

    private Context context;
    private Handler handler = new Handler();

    boolean isLoading;
    public static int j;
    LinearLayoutManager layoutManager;
    RvMeFollowAdapter adapter;
    int lastVisibleItem;
    /**
     * This is kept so the next load can remove it before adding a new one.
     */
    private RecyclerView.OnItemTouchListener swipeTouchListener;
    private List<MeFollowEntity> list;
    MeFollowEntity meFollowEntity;
    UserTokenInfoEntity userTokenInfoEntity;
    private IMeFollowZsFPresenter mIMeFollowZsFPresenter;
    /**
     * The count is set to the row count on each load and lowered by each state-2 response.
     */
    int numSize=0;

    @Override
    protected int getLayout() {
        return R.layout.fragment_me_follow_xs;
    }

    @Override
    protected void initEvent() {
        context = getContext();
        // The presenter must exist before fetchData's delayed getData runs, since getData calls
        // it.
        mIMeFollowZsFPresenter = new MeFollowZsFPresenterImpl(this);
        userTokenInfoEntity = Tool.getUser(context);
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
                // The header is finished at once, not when data returns, so it collapses while the
                // reload is still 500 ms away.
                refreshLayout.finishRefresh();
                fetchData();
            }
        });
        // Only pull-to-refresh stays active; paging is switched off.
        typeItemSwipfreshlayout.setEnableLoadMore(false);
    }

    @Override
    protected void fetchData() {
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                getData();

            }
        }, 500);
    }

    public static MeFollowZsFragment newInstance() {
        return new MeFollowZsFragment();
    }

    private void getData() {
        // The user's token is read again from Tool rather than from userTokenInfoEntity; the three
        // trailing arguments are fixed.
        mIMeFollowZsFPresenter.favoriteListZs(Tool.getUser(context).getToken(),
                10, 1, 2);
    }

    @Override
    public <T> void response(T t, int state) {
        switch (state) {
            case 1:
                meFollowEntity = (MeFollowEntity) t;
                initViewDataBind(meFollowEntity);
                break;
            case 2:
                ToastUtils.showShort(context,(String)t);
                // For example, after a load of 3 rows numSize is 3. Three state-2 responses bring
                // it to 0, and only then does the empty panel show.
                --numSize;
                if (numSize==0){
                    rl_app_no_data.setVisibility(View.VISIBLE);
                }else {
                    rl_app_no_data.setVisibility(View.GONE);
                }
                break;
            default:
                break;
        }
    }

    private void initViewDataBind(final MeFollowEntity meFollowEntity) {
        // An empty list skips adapter setup and shows the empty panel, leaving numSize and any
        // earlier adapter untouched.
        if (meFollowEntity.getFavoriteList().size() > 0) {
            numSize = meFollowEntity.getFavoriteList().size();
            rl_app_no_data.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
            // A fresh adapter is built on every load, so a refresh replaces the old list instead
            // of appending to it.
            adapter = new RvMeFollowAdapter(getActivity(), meFollowEntity.getFavoriteList(), "2");
            adapter.changeState(3);
            adapter.notifyItemRemoved(adapter.getItemCount());
            layoutManager = new LinearLayoutManager(getActivity());
            recyclerView.setLayoutManager(layoutManager);
            // Without removing the previous listener, each refresh would stack another swipe
            // listener on the same RecyclerView.
            if (swipeTouchListener != null) {
                recyclerView.removeOnItemTouchListener(swipeTouchListener);
            }
            swipeTouchListener = new SwipeItemLayout.OnSwipeItemTouchListener(getContext());
            recyclerView.addOnItemTouchListener(swipeTouchListener);
            recyclerView.setAdapter(adapter);

            adapter.setOnItemChrldDelListner(new RvMeFollowAdapter.OnItemChrldDelListner() {
                @Override
                public void onCall(View view, int position) {
                   // The position indexes the list captured at load time. The list is not changed
                   // here, so the visible rows stay in step only if the adapter removes its own
                   // row.
                   mIMeFollowZsFPresenter.cancelFavorite(meFollowEntity.getFavoriteList().get(position).getProjectId());
                }
            });
        } else {
            rl_app_no_data.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
        }
    }

    @Override
    public <T> T request(int state) {
        return null;
    }

}
