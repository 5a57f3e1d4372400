/*
 * Loads a team entity through teamRelationThere and sends a disband request through isDisband. The
 * results go to one view, with tag 1 for the entity and tag 2 for the disband status string. Both
 * requests run on an IO thread and deliver on the Android main thread, so the view can update its
 * widgets directly. The view is told nothing on an error or on a code other than "101"; those
 * cases are only logged.
 */
package com.valroro.presenter.impl;

import android.util.Log;

import com.alibaba.fastjson.JSONObject;
import com.valroro.api.manager.RetrofitHelper;
import com.valroro.model.entity.MyTeamTdThereEntity;
import com.valroro.model.impl.MeTeamTdThereFModelImpl;
import com.valroro.model.inter.IMeTeamTdThereFModel;
import com.valroro.presenter.inter.IMeTeamTdThereFPresenter;
import com.valroro.view.inter.IMeTeamTdThereFView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DefaultObserver;
import io.reactivex.schedulers.Schedulers;

public class MeTeamTdThereFPresenterImpl implements IMeTeamTdThereFPresenter {

    private IMeTeamTdThereFModel mIMeTeamTdThereFModel;
    private IMeTeamTdThereFView mIMeTeamTdThereFView;

    public MeTeamTdThereFPresenterImpl(IMeTeamTdThereFView mIMeTeamTdThereFView) {
        this.mIMeTeamTdThereFView = mIMeTeamTdThereFView;
        this.mIMeTeamTdThereFModel = new MeTeamTdThereFModelImpl();
    }

    @Override
    public void teamRelation(String id,String type) {
        Log.e("MeTeamTdThereImpl","selectTeamLevel-----40-->我的团队-->我身为3级状态");
        RetrofitHelper.getInstance().getRetrofitService().teamRelationThere(id,type)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DefaultObserver<MyTeamTdThereEntity>() {

                    @Override
                    public void onNext(MyTeamTdThereEntity json) {
                        Log.e("MeTeamTdTwoImpl","teamRelation--onNext---41-->2击状态"+json);
                        // A "101" code hands the whole entity to the view with tag 1.
                        if(json.getCode().equals("101")){
                            mIMeTeamTdThereFView.response(json,1);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e("MeTeamTdThereImpl","teamRelation--onError---46-->teamRelation"+e);
                    }

                    @Override
                    public void onComplete() {
                        Log.e("MeTeamTdThereImpl","teamRelation--onComplete---41-->teamRelation");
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
                        // The isDisband reply is raw JSON text, so code and status are pulled out
                        // with fastjson. status is a String, and it is null when the body has no
                        // such field.
                        String code = JSONObject.parseObject(json).getString("code");
                        String status = JSONObject.parseObject(json).getString("status");
                        if(code.equals("101")){
                            // Tag 2 carries the server's status value rather than a fixed message.
                            mIMeTeamTdThereFView.response(status,2);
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
