/*
 * Loads a team entity through teamRelationTwo and sends disband requests, reporting every result
 * to the single view given in the constructor. Each request runs on an IO thread with callbacks on
 * the Android main thread. The view gets tag 1 with the entity, tag 2 from isDisband and tag 3
 * from isDisbandUser. Both disband methods issue the same isDisband(id) service call, so the tag
 * is what separates the two actions on the view side. When a request fails, or the code is not
 * "101", the result is only logged and the view receives nothing.
 */
package com.valroro.presenter.impl;

import android.util.Log;

import com.alibaba.fastjson.JSONObject;
import com.valroro.api.manager.RetrofitHelper;
import com.valroro.model.entity.MyTeamTdTwoEntity;
import com.valroro.model.impl.MeTeamTdTwoFModelImpl;
import com.valroro.model.inter.IMeTeamTdTwoFModel;
import com.valroro.presenter.inter.IMeTeamTdTwoFPresenter;
import com.valroro.view.inter.IMeTeamTdTwoFView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DefaultObserver;
import io.reactivex.schedulers.Schedulers;

public class MeTeamTdTwoFPresenterImpl implements IMeTeamTdTwoFPresenter{

    private IMeTeamTdTwoFModel mIMeTeamTdTwoFModel;
    private IMeTeamTdTwoFView mIMeTeamTdTwoFView;

    public MeTeamTdTwoFPresenterImpl(IMeTeamTdTwoFView mIMeTeamTdTwoFView) {
        this.mIMeTeamTdTwoFView = mIMeTeamTdTwoFView;
        this.mIMeTeamTdTwoFModel = new MeTeamTdTwoFModelImpl();
    }
    @Override
    public void teamRelation(String id,String type) {
        Log.e("MeTeamTdTwoImpl","selectTeamLevel-----40-->我的团队-->我身为2级状态");
        // The id and type pass straight to teamRelationTwo, and the reply arrives already mapped
        // to MyTeamTdTwoEntity.
        RetrofitHelper.getInstance().getRetrofitService().teamRelationTwo(id,type)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DefaultObserver<MyTeamTdTwoEntity>() {

                    @Override
                    public void onNext(MyTeamTdTwoEntity json) {
                        Log.e("MeTeamTdTwoImpl","teamRelation--onNext---41-->2击状态"+json);
                        // Only code "101" forwards the entity with tag 1.
                        if(json.getCode().equals("101")){
                            mIMeTeamTdTwoFView.response(json,1);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e("MeTeamTdTwoImpl","teamRelation--onError---46-->teamRelation"+e);
                    }

                    @Override
                    public void onComplete() {
                        Log.e("MeTeamTdTwoImpl","teamRelation--onComplete---41-->teamRelation");
                    }
                });

    }

    @Override
    public void isDisband(String id) {
        Log.e("MeTeamTdTwoImpl","selectTeamLevel-----40-->我的团队-->解散操作");
        RetrofitHelper.getInstance().getRetrofitService().isDisband(id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DefaultObserver<String>() {

                    @Override
                    public void onNext(String json) {
                        Log.e("MeTeamTdTwoImpl","teamRelation--onNext---41-->2击状态"+json);
                        // The JSON body is parsed separately for code and for status. status is
                        // taken even when the code does not match, and it is null if the body has
                        // no such field.
                        String code = JSONObject.parseObject(json).getString("code");
                        String status = JSONObject.parseObject(json).getString("status");
                        if(code.equals("101")){
                            // The payload is the server's status string, not a fixed message, so
                            // the view reads the outcome from it.
                            mIMeTeamTdTwoFView.response(status,2);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e("MeTeamTdTwoImpl","teamRelation--onError---46-->teamRelation"+e);
                    }

                    @Override
                    public void onComplete() {
                        Log.e("MeTeamTdTwoImpl","teamRelation--onComplete---41-->teamRelation");
                    }
                });

    }

    @Override
    public void isDisbandUser(String id) {
        Log.e("MeTeamTdTwoImpl","selectTeamLevel-----40-->我的团队-->解散用户");
        RetrofitHelper.getInstance().getRetrofitService().isDisband(id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DefaultObserver<String>() {

                    @Override
                    public void onNext(String json) {
                        Log.e("MeTeamTdTwoImpl","teamRelation--onNext---41-->2击状态"+json);
                        String code = JSONObject.parseObject(json).getString("code");
                        String status = JSONObject.parseObject(json).getString("status");
                        if(code.equals("101")){
                            mIMeTeamTdTwoFView.response(status,3);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e("MeTeamTdTwoImpl","teamRelation--onError---46-->teamRelation"+e);
                    }

                    @Override
                    public void onComplete() {
                        Log.e("MeTeamTdTwoImpl","teamRelation--onComplete---41-->teamRelation");
                    }
                });

    }
}
