/*
 * Shows the signed-in user's team referral figures: a header of referral counts above a list of
 * referred members, plus a team total. initEvent stores the context, builds the presenter and
 * loads the user record; initView starts the refresh spinner; fetchData asks the presenter for the
 * team relation data 500 ms later using the user's token. The presenter answers through response
 * with type 1, which stops the spinner and hands the entity to initBindView. initBindView builds
 * the header, fills its counts, hooks a scroll listener that shows or hides comment_bar, and
 * attaches the adapter.
 */
package com.valroro.view.fragment;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AbsListView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;

import com.valroro.R;
import com.valroro.adapter.MyTeamTjAdapter;
import com.valroro.base.BaseFragment;
import com.valroro.model.entity.MyTeamTjEntity;
import com.valroro.model.entity.UserTokenInfoEntity;
import com.valroro.presenter.impl.MeTeamTjFPresenterImpl;
import com.valroro.presenter.inter.IMeTeamTjFPresenter;
import com.valroro.util.Tool;
import com.valroro.view.inter.IMeTeamTjFView;

/**
 * 我的团队 推荐数据
 */

public class MeTeamTjFragment extends BaseFragment implements IMeTeamTjFView {
    private Context context;
    private Handler handler = new Handler();
    /**
     * Built in initEvent; fetchData's delayed runnable uses it, so initEvent must have run before
     * that runnable fires.
     */
    private IMeTeamTjFPresenter mIMeTeamTjFPresenter;
    /**
     * Read from Tool.getUser in initEvent; its token is the only user value sent with the request.
     */
    UserTokenInfoEntity userTokenInfoEntity;
    MyTeamTjEntity myTeamTjEntity;
    @BindView(R.id.type_item_swipfreshlayout)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.comment_list)
    ListView comment_list;

    /**
     * A new header view is inflated each time initBindView runs.
     */
    View headerView;
    private View parent;
    public static int j = 0;
    LinearLayoutManager layoutManager;
    int lastVisibleItem;
    LayoutInflater inflater;
    /**
     * Its visibility is driven only by the list's scroll position in the listener set in
     * initBindView.
     */
    @BindView(R.id.comment_bar)
    LinearLayout comment_bar;
    TextView tv_header_view_jrtj_num;
    TextView tv_header_view_ljtj_num;
    TextView tv_header_view_jrjljj_num;
    TextView tv_header_view_ljjljj_num;
    TextView tv_header_view_tj_num;
    @BindView(R.id.tv_fragment_me_team_num)
    TextView tv_fragment_me_team_num;//团队总人数

    @Override
    protected void initEvent() {
        context = getContext();
        mIMeTeamTjFPresenter = new MeTeamTjFPresenterImpl(this);
        userTokenInfoEntity = Tool.getUser(context);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initView() {
        swipeRefreshLayout.setColorSchemeResources(R.color.colorPrimary);
        // Posting defers the call until the layout is attached, so the spinner is actually drawn
        // on first display.
        swipeRefreshLayout.post(new Runnable() {
            @Override
            public void run() {
                swipeRefreshLayout.setRefreshing(true);
            }
        });
    }

    public void addListContent() {
        // The null check lets this run after the binding has cleared the field without throwing.
        if (swipeRefreshLayout != null) {
            swipeRefreshLayout.setRefreshing(false);
        }
    }

    @Override
    protected void fetchData() {
        // The Handler posts to the looper of the thread that built the fragment; the request goes
        // out 500 ms after fetchData, while the spinner from initView is already showing.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                mIMeTeamTjFPresenter.teamRelation(userTokenInfoEntity.getToken(), "1");
            }
        }, 500);
    }

    @Override
    protected int getLayout() {
        return R.layout.fragment_me_team_tj;
    }

    public static MeTeamTjFragment newInstance() {
        MeTeamTjFragment fragment = new MeTeamTjFragment();
        return fragment;
    }


    @Override
    public <T> void response(T response, int type) {
        // Only type 1 carries a MyTeamTjEntity; other types are ignored and the spinner keeps
        // running.
        if (type == 1) {
            swipeRefreshLayout.setRefreshing(false);
            myTeamTjEntity = (MyTeamTjEntity) response;
            initBindView(myTeamTjEntity);
        }
    }

    @Override
    public <T> T request(int type) {
        return null;
    }

    private void initBindView(final MyTeamTjEntity myTeamTjEntity) {
        // The pull gesture is turned off once data arrives, and no refresh listener is set, so the
        // figures are loaded once per fetchData.
        swipeRefreshLayout.setEnabled(false);
        inflater = LayoutInflater.from(context);
        headerView = inflater.inflate(R.layout.header_view_tj, null);
        tv_header_view_jrtj_num = (TextView) headerView.findViewById(R.id.tv_header_view_jrtj_num);
        tv_header_view_ljtj_num = (TextView) headerView.findViewById(R.id.tv_header_view_ljtj_num);
        tv_header_view_jrjljj_num = (TextView) headerView.findViewById(R.id.tv_header_view_jrjljj_num);
        tv_header_view_ljjljj_num = (TextView) headerView.findViewById(R.id.tv_header_view_ljjljj_num);
        tv_header_view_tj_num = (TextView) headerView.findViewById(R.id.tv_header_view_tj_num);


        // Without referral info, both the team total and the header counts keep their layout text.
        // Each count below is set only when its string is non-empty.
        if (myTeamTjEntity.getReferreInfo() != null) {
            tv_fragment_me_team_num.setText(myTeamTjEntity.getTotalCount()+"人");
            if (!TextUtils.isEmpty(myTeamTjEntity.getReferreInfo().getToReCount())) {
                tv_header_view_jrtj_num.setText(myTeamTjEntity.getReferreInfo().getToReCount());
            }
            if (!TextUtils.isEmpty(myTeamTjEntity.getReferreInfo().getReferrer_count())) {
                tv_header_view_ljtj_num.setText(myTeamTjEntity.getReferreInfo().getReferrer_count());
                // The same referrer count feeds two views; this one gets the 人 suffix.
                tv_header_view_tj_num.setText(myTeamTjEntity.getReferreInfo().getReferrer_count()+"人");
            }
            if (!TextUtils.isEmpty(myTeamTjEntity.getReferreInfo().getTotal())) {
                tv_header_view_jrjljj_num.setText(myTeamTjEntity.getReferreInfo().getTotal());
            }
            if (!TextUtils.isEmpty(myTeamTjEntity.getReferreInfo().getReferrer_account())) {
                tv_header_view_ljjljj_num.setText(myTeamTjEntity.getReferreInfo().getReferrer_account());
            }
        }

        // The header is added before setAdapter so the list wraps the adapter with it. On releases
        // before KitKat, adding a header after setAdapter throws.
        comment_list.addHeaderView(headerView);
        comment_list.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                // Before the first layout the list has no children, so the bar is left as it is.
                View firstVisibleItemView = comment_list.getChildAt(0);
                if (firstVisibleItemView == null)
                    return;
                int firstSee = comment_list.getFirstVisiblePosition();
                int itemHeight = firstVisibleItemView.getHeight();
                // Estimates pixels scrolled from the first visible child's offset plus its height
                // times the items above it. Example: position 0 (the header) with height 600 and
                // top -200 gives scrollY = 200.
                int scrollY = -firstVisibleItemView.getTop() + firstSee * itemHeight;
                DisplayMetrics dm = context.getResources().getDisplayMetrics();
                // 50 dp converted to pixels and rounded. At density 2.0 this is (int)(100 + 0.5) =
                // 100.
                int sss = (int) (50 * dm.density + 0.5f);//转dp
                // With header height 600 and sss 100, the bar stays hidden until scrollY reaches
                // 500, which is 100 px before the header scrolls fully away.
                if (scrollY < itemHeight - sss) {
                    comment_bar.setVisibility(View.GONE);
                } else {
                    comment_bar.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
            }
        });
        // The adapter gets the entity's relation list as is; the header sits at list position 0,
        // above its rows.
        MyTeamTjAdapter adapter = new MyTeamTjAdapter(context, myTeamTjEntity.getReferrerRelationList());
        comment_list.setAdapter(adapter);
    }
}
