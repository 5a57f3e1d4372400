/*
 * Fetches the list of second-level team members for a given id and hands it to the view. The reply
 * arrives as raw JSON text and is parsed on the main thread. When its code is "101", the
 * teamRelationList field is sent to the view with tag 1. Errors and other codes are only logged.
 */
package com.valroro.presenter.impl;

import android.util.Log;

import com.alibaba.fastjson.JSONObject;
import com.valroro.api.manager.RetrofitHelper;
import com.valroro.model.impl.TwoTeamUserListAModelImpl;
import com.valroro.model.inter.ITwoTeamUserListAModel;
import com.valroro.presenter.inter.ITwoTeamUserListAPresenter;
import com.valroro.view.inter.ITwoTeamUserListAView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DefaultObserver;
import io.reactivex.schedulers.Schedulers;

public class TwoTeamUserListAPresenterImpl implements ITwoTeamUserListAPresenter {

    private ITwoTeamUserListAView mITwoTeamUserListAView;

    private ITwoTeamUserListAModel mITwoTeamUserListAModel;

    public TwoTeamUserListAPresenterImpl(ITwoTeamUserListAView mITwoTeamUserListAView) {
        this.mITwoTeamUserListAView = mITwoTeamUserListAView;
        mITwoTeamUserListAModel = new TwoTeamUserListAModelImpl();
    }

    @Override
    public void teamRelation(String uid, String id) {
        Log.e("TwoTeamUserListImpl", "selectTeamLevel-----40-->我的团队-->一级查看2级团队列表");
        RetrofitHelper.getInstance().getRetrofitService()
                .teamTwoRelation(uid, id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DefaultObserver<String>() {
                    @Override
                    public void onNext(String json) {
                        Log.e("TwoTeamUserListImpl", "teamRelation--onNext---41-->一级查看2级团队列表" + "Json:"+ json);
                        // Because of observeOn above, this parse runs on the main thread, so a
                        // long list is parsed there.
                        JSONObject jsonObject = JSONObject.parseObject(json);
                        String code = jsonObject.getString("code");
                        // getString returns the list as JSON text, not as objects. For a body like
                        // {"code":"101","teamRelationList":[...]}, the view receives the bracketed
                        // array text and must parse it itself. If the field is absent, the view
                        // receives null.
                        String teamRelationList = jsonObject.getString("teamRelationList");
                        if (code.equals("101")) {//101成功
                            mITwoTeamUserListAView.response(teamRelationList, 1);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e("TwoTeamUserListImpl", "teamRelation--onError---46-->teamRelation" + e);
                    }

                    @Override
                    public void onComplete() {
                        Log.e("TwoTeamUserListImpl", "teamRelation--onComplete---41-->teamRelation");
                    }
                });
    }

}
