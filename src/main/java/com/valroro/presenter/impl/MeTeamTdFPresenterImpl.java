/*
 * Drives a team screen. teamRelation loads a team entity, and both disband methods send the same
 * isDisband request; the results go to one view. Each call runs on an IO thread and reports back
 * on the Android main thread. The view receives tag 1 with the entity, tag 2 after isDisband and
 * tag 3 after isDisbandUser. Because the two disband methods send the same service call with the
 * same id, the tag is the only way the view can tell which action was taken. Errors and codes
 * other than "101" are only logged.
 */
package com.valroro.presenter.impl;

import android.util.Log;

import com.alibaba.fastjson.JSONObject;
import com.valroro.api.manager.RetrofitHelper;
import com.valroro.model.entity.MyTeamTdEntity;
import com.valroro.model.impl.MeTeamTdFModelImpl;
import com.valroro.model.inter.IMeTeamTdFModel;
import com.valroro.presenter.inter.IMeTeamTdFPresenter;
import com.valroro.view.inter.IMeTeamTdFView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DefaultObserver;
import io.reactivex.schedulers.Schedulers;

public class MeTeamTdFPresenterImpl implements IMeTeamTdFPresenter{

    private IMeTeamTdFModel mIMeTeamTdFModel;
    private IMeTeamTdFView mIMeTeamTdFView;

    public MeTeamTdFPresenterImpl(IMeTeamTdFView mIMeTeamTdFView) {
        this.mIMeTeamTdFView = mIMeTeamTdFView;
        this.mIMeTeamTdFModel = new MeTeamTdFModelImpl();
    }
    @Override
    public void teamRelation(String id,String type) {
        Log.e("MyTeamAPresenterImpl","selectTeamLevel-----40-->我的团队-->状态一级");
        RetrofitHelper.getInstance().getRetrofitService().teamRelation(id,type)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DefaultObserver<MyTeamTdEntity>() {

                    @Override
                    public void onNext(MyTeamTdEntity json) {
                        Log.e("MeTeamTdFPresenterImpl","teamRelation--onNext---41-->状态一级"+json);
                        // Only code "101" forwards the entity with tag 1. The view hears nothing
                        // for other codes or for errors.
                        if(json.getCode().equals("101")){
                            mIMeTeamTdFView.response(json,1);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e("MeTeamTdFPresenterImpl","teamRelation--onError---46-->teamRelation"+e);
                    }

                    @Override
                    public void onComplete() {
                        Log.e("MeTeamTdFPresenterImpl","teamRelation--onComplete---41-->teamRelation");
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
                        // The raw JSON body is parsed once for each field. status is read whether
                        // or not the code matches, and fastjson returns null for it if the field
                        // is absent.
                        String code = JSONObject.parseObject(json).getString("code");
                        String status = JSONObject.parseObject(json).getString("status");
                        if(code.equals("101")){
                            // Tag 2 carries the server's status value as a String rather than a
                            // fixed message, so the view decides what to show from it.
                            mIMeTeamTdFView.response(status,2);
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
        Log.e("MeTeamTdTwoImpl","selectTeamLevel-----40-->我的团队-->解散用户操作");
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
                            mIMeTeamTdFView.response(status,3);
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
