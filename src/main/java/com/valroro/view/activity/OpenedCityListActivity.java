/*
 * Shows the cities returned by the presenter in a grid. When one is tapped, it saves that city as
 * the user's address, swaps the push tags to it and returns its id to the caller. initEvent starts
 * the request, and the presenter answers through response with tag 1, which builds the adapter and
 * the item click handler. A tap saves the address first, then starts the asynchronous tag exchange
 * and finishes with result code 1 and a cityId extra without waiting for that exchange.
 */
package com.valroro.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.View;
import android.widget.GridView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.valroro.R;
import com.valroro.adapter.OpenCityAdapter;
import com.valroro.base.BaseActivity;
import com.valroro.model.entity.OpenedCityListEntity;
import com.valroro.model.entity.UserAddress;
import com.valroro.presenter.impl.OpenedCityListAPresenterImpl;
import com.valroro.presenter.inter.IOpenedCityListAPresenter;
import com.valroro.util.Tool;
import com.valroro.view.inter.IOpenedCityListAView;
import com.umeng.message.PushAgent;
import com.umeng.message.common.inter.ITagManager;
import com.umeng.message.tag.TagManager;

import java.util.List;

/**
 * 已开通城市
 */

public class OpenedCityListActivity extends BaseActivity implements View.OnClickListener,IOpenedCityListAView {

    @BindView(R.id.tv_activity_title)
    TextView tv_activity_title;
    @BindView(R.id.rl_app_return)
    RelativeLayout rl_app_return;
    @BindView(R.id.gridView)
    GridView gridView;
    /**
     * Created in initEvent with this activity as its view, which is how response gets called back.
     */
    private IOpenedCityListAPresenter mIOpenedCityListAPresenter;
    /**
     * Set in initEvent and used later by the click handler and addCityTag.
     */
    PushAgent mPushAgent;
    OpenCityAdapter openCityAdapter;
    OpenedCityListEntity openedCityListEntity;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_open_city_list;
    }

    @Override
    protected void initEvent() {
        tv_activity_title.setText("选择城市");
        rl_app_return.setOnClickListener(this);
        // The grid gets an adapter only when response is later called with tag 1.
        mIOpenedCityListAPresenter=new OpenedCityListAPresenterImpl(this);
        mIOpenedCityListAPresenter.getOpenedCityList();
        mPushAgent = PushAgent.getInstance(this);
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_app_return:
                finish();
                break;
        }
    }


    @Override
    public <T> void response(final T entity, int tag) {
          // Other tags are ignored. The entity is cast without a check, so tag 1 must carry an
          // OpenedCityListEntity.
          if (tag==1){
              openedCityListEntity   = (OpenedCityListEntity)entity;
              initDataViewBind( openedCityListEntity.getData());
          }
    }
    boolean isUpdate=false;
    private void initDataViewBind(final List<OpenedCityListEntity.DataBean> data) {
        // The adapter also receives the city id of the currently saved address, read before any
        // new choice is stored.
        openCityAdapter=new OpenCityAdapter(this,data, Tool.getUserAddress(this).getCityId());
        gridView.setAdapter(openCityAdapter);
        gridView.setOnItemClickListener((parent, view, position, id) -> {
            openCityAdapter.setCheckItem(position);
            //保存地址
            Tool.saveAddress(OpenedCityListActivity.this,new UserAddress(data.get(position).getProvince_id(),data.get(position).getCity_id(),data.get(position).getCity_name()));
            // Replace every push tag with the newly selected city id
            mPushAgent.getTagManager().getTags(new TagManager.TagListCallBack() {
                @Override
                public void onMessage(boolean isSuccess, List<String> tags) {
                    for(int i=0;i<tags.size();i++){
                        Log.e("UmengAliasTag","服务器端所有的tag标签："+tags.get(i));
                        // The selected city's own tag is kept so its later add cannot be undone.
                        if (!tags.get(i).equals(String.valueOf(Tool.getUserAddress(mContext).getCityId()))) {
                            mPushAgent.getTagManager().deleteTags(new TagManager.TCallBack() {
                                @Override
                                public void onMessage(boolean isSuccess, ITagManager.Result result) {
                                    Log.e("UmengAliasDel","清空标签操作");
                                }
                            },tags.get(i));
                        }
                        // addCityTag runs once the delete for the last tag has been requested.
                        // Each deleteTags call reports only through its own callback, so the add
                        // is not held back until the deletes complete.
                        if((tags.size()==0||i==(tags.size()-1))){
                            addCityTag();
                        }
                    }
                    // With no tags the loop body never runs, so this is the only path that adds
                    // the city tag in that case.
                    if (tags.size()==0){
                        addCityTag();
                    }
                }
            });
            Intent it = new Intent();
            it.putExtra("cityId", data.get(position).getCity_id());
            setResult(1, it);
            finish();
        });
    }

    /**
     * Adds a single tag: the city id read back from the saved address. It depends on the click
     * handler having saved the new address before asking for the tags.
     */
    private void addCityTag() {
        mPushAgent.getTagManager().addTags(new TagManager.TCallBack() {
            @Override
            public void onMessage(boolean isSuccess, ITagManager.Result result) {
                Log.e("UmengAlias","弹窗切换城市别名是否成功：："+ isSuccess+"----弹窗切换城市用户别名当前所在城市JSON:"+ JSON.toJSONString(result));
            }
        },Tool.getUserAddress(mContext).getCityId());
    }

    @Override
    public <T> T request(int tag) {
        // The presenter is given nothing through this hook.
        return null;
    }
}
