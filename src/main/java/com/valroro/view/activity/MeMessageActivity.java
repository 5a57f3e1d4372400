/*
 * Loads the user's push message list through a presenter and shows it in a RecyclerView whose rows
 * can be swiped. initEvent creates MeMessageAPresenterImpl with this activity as its view. It then
 * schedules getData 200 ms later while a refresh spinner shows. Results come back through
 * response: code 1 carries a MeMessageEntity that initDataViewBind turns into the adapter and
 * list, and code 3 carries text shown as a toast. Tapping a row hides its marker, greys its title
 * and asks the presenter to update that item's status. The delete action asks the presenter to
 * delete the item by id.
 */
package com.valroro.view.activity;

import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.valroro.R;
import com.valroro.adapter.RvMeMessageAdapter;
import com.valroro.base.BaseActivity;
import com.valroro.model.entity.MeMessageEntity;
import com.valroro.presenter.impl.MeMessageAPresenterImpl;
import com.valroro.presenter.inter.IMeMessageAPresenter;
import com.valroro.util.ToastUtils;
import com.valroro.view.diy.leftdeleterecyclerview.SwipeItemLayout;
import com.valroro.view.inter.IMeMessageAView;

import java.util.List;

/**
 * 我的消息 Activity
 *
 */

public class MeMessageActivity extends BaseActivity implements View.OnClickListener, IMeMessageAView {
    /**
     * 顶部标题 TextView
     */
    @BindView(R.id.tv_activity_title)
    TextView tv_activity_title;
    /**
     * 返回 RelativeLayout
     */
    @BindView(R.id.rl_app_return)
    RelativeLayout rl_app_return;
    /**
     * 列表
     */
    @BindView(R.id.rcv_activty_me_message_recyclerview)
    RecyclerView rcv_activty_me_message_recyclerview;
    /**
     * 没有数据
     */
    @BindView(R.id.rl_app_no_data)
    LinearLayout rl_app_no_data;
    /**
     * 刷新
     */
    @BindView(R.id.srl_activity_me_swipfreshlayout)
    SwipeRefreshLayout srl_activity_me_swipfreshlayout;
    /**
     * 项目的Message请求接口
     */
    private IMeMessageAPresenter mIMeMessageAPresenter;

    /**
     * 消息实体
     */
    private List<MeMessageEntity> list;
    /**
     * 消息条目适配器
     */
    RvMeMessageAdapter adapter;

    public static int j;
    int lastVisibleItem;
    LinearLayoutManager layoutManager;
    /**
     * 是否正在加载
     */
    boolean isLoading;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_me_message;
    }

    @Override
    protected void initEvent() {
        tv_activity_title.setText("我的消息");
        rl_app_return.setOnClickListener(this);
        // The presenter must exist before initViewList, since the delayed getData and every row
        // callback go through it.
        mIMeMessageAPresenter = new MeMessageAPresenterImpl(this);
        initViewList();
    }

    /**
     * Handler() binds to the looper of the thread that constructs the activity, so the delayed
     * getData runs on that thread.
     */
    private Handler handler = new Handler();

    /**
     * 加载数据
     */
    private void initViewList() {
        // The list request starts 200 ms after initEvent rather than at once.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                getData();
            }
        }, 200);
        //刷新
        srl_activity_me_swipfreshlayout.setColorSchemeResources(R.color.colorPrimary);
        // setRefreshing is posted to the view so it runs after the layout is attached. The spinner
        // stays until initDataViewBind turns it off.
        srl_activity_me_swipfreshlayout.post(new Runnable() {
            @Override
            public void run() {
                srl_activity_me_swipfreshlayout.setRefreshing(true);
            }
        });
    }

    @Override
    public <T> T request(int requestCode) {
        // This view supplies no request data; every code yields null.
        return null;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_app_return:
                this.finish();
                break;
        }
    }

    @Override
    public <T> void response(T result, int requestCode) {
        // The result's type depends on the code. A result of the wrong type for code 1 or 3 throws
        // ClassCastException at the cast, and any other code is ignored.
        switch (requestCode) {
            case 1:
                //设置数据
                meMessageEntity = (MeMessageEntity) result;
                initDataViewBind(meMessageEntity);
                break;
            case 3:
                ToastUtils.showShort(this,(String)result);
                break;
        }
    }

    MeMessageEntity meMessageEntity;

    /**
     * 加载列表
     */
    private void initDataViewBind(MeMessageEntity meMessageEntity) {
        // Pull-to-refresh is switched off once data arrives, so a pull gesture can't trigger
        // another load.
        srl_activity_me_swipfreshlayout.setEnabled(false);
        adapter = new RvMeMessageAdapter(MeMessageActivity.this, meMessageEntity.getSelectPushList());
        adapter.changeState(3);
        if (srl_activity_me_swipfreshlayout != null) {
            srl_activity_me_swipfreshlayout.setRefreshing(false);
        }
        adapter.notifyItemRemoved(adapter.getItemCount());
        layoutManager = new LinearLayoutManager(this);
        rcv_activty_me_message_recyclerview.setLayoutManager(layoutManager);
        rcv_activty_me_message_recyclerview.addOnItemTouchListener(new SwipeItemLayout.OnSwipeItemTouchListener(this));
        rcv_activty_me_message_recyclerview.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        rcv_activty_me_message_recyclerview.setAdapter(adapter);
        // An empty list shows the no-data layout, but the RecyclerView is still given its empty
        // adapter.
        if (meMessageEntity.getSelectPushList().size() == 0) {
            rl_app_no_data.setVisibility(View.VISIBLE);
        } else {
            rl_app_no_data.setVisibility(View.GONE);
        }

        adapter.setOnItemChrldListner(new RvMeMessageAdapter.OnItemChrldListner() {
            @Override
            public void onCall(View view, int position) {
                // The read state is shown on the row at once, whatever the presenter's update
                // returns.
                view.findViewById(R.id.iv_item_me_msg_wd).setVisibility(View.GONE);
                ((TextView) view.findViewById(R.id.tv_item_me_msg_title)).setTextColor(getResources().getColor(R.color.font_gray));
                // position indexes the same getSelectPushList the adapter was built from. The id
                // sent matches the tapped row only while that list is unchanged.
                mIMeMessageAPresenter.updatePushStatus(meMessageEntity.getSelectPushList().get(position).getId());
            }
        });
        adapter.setOnItemChrldDelListner(new RvMeMessageAdapter.OnItemChrldDelListner() {
            @Override
            public void onCall(View view, int position) {
                //删除事件
                mIMeMessageAPresenter.delPush(meMessageEntity.getSelectPushList().get(position).getId());
            }
        });
    }

    /**
     * 加载数据
     */
    private void getData() {
        mIMeMessageAPresenter.getPushList();
    }

    @Override
    protected void onDestroy() {
        // The 200 ms delayed getData would subscribe again after detach.
        handler.removeCallbacksAndMessages(null);
        ((MeMessageAPresenterImpl) mIMeMessageAPresenter).detachView();
        super.onDestroy();
    }
}
