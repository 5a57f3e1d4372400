/*
 * Backs the "me" page: it loads the user's profile, refreshes it, fetches the team-building user
 * state and reads the unread-message push status. Every method sends one request through the
 * shared RetrofitHelper service on the IO scheduler and calls the view back on the main thread.
 * Results go through the single response(Object, int) callback and are told apart by tag. The tags
 * are 999 for the first profile load, 333 for a refresh, 2 for the team state and 555 for the push
 * status. Only replies with code 101 reach the view. Failures and other codes are logged and
 * dropped, so the page keeps its last data.
 */
package com.valroro.presenter.impl;

import android.util.Log;

import com.alibaba.fastjson.JSONObject;
import com.valroro.api.manager.RetrofitHelper;
import com.valroro.model.entity.CreateTeamUserTypeEntity;
import com.valroro.model.entity.UserEntity;
import com.valroro.model.impl.MeFModelImpl;
import com.valroro.model.inter.IMeFModel;
import com.valroro.presenter.inter.IMeFPresenter;
import com.valroro.view.inter.IMeFView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DefaultObserver;
import io.reactivex.schedulers.Schedulers;

public class MeFPresenterImpl implements IMeFPresenter {
    private IMeFView mIMeFView;
    private IMeFModel mIMeFModel;

    /**
     * The view set here receives every callback from all four requests.
     */
    public MeFPresenterImpl(IMeFView IMeFView) {
        mIMeFView = IMeFView;
        mIMeFModel = new MeFModelImpl();
    }

    /**
     * Loads the profile through the argument-less getUserBalance call, with the reply mapped to
     * UserEntity.
     */
    @Override
    public void getUserInfo(String token) {
        Log.e("MeFPresenterImpl", "BalanceAPresenterImpl-----40-->我的页面获取用户信息");
        RetrofitHelper
                .getInstance()
                .getRetrofitService()
                .getUserBalance()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DefaultObserver<UserEntity>() {
                    @Override
                    public void onNext(UserEntity userBalance) {
                        Log.e("MeFPresenterImpl", "MeFPresenterImpl--onNext---41-->json" + userBalance);
                        if(userBalance.getCode().equals("101")){
                            // Tag 999 separates this load from the one in getUserInfo2, which
                            // delivers the same entity type with tag 333.
                            mIMeFView.response(userBalance, 999);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e("MeFPresenterImpl", "MeFPresenterImpl--onError---46-->BalanceAPresenterImpl" + e);
                    }

                    @Override
                    public void onComplete() {
                        Log.e("MeFPresenterImpl", "MeFPresenterImpl--onComplete---41-->BalanceAPresenterImpl");
                    }
                });

    }

    /**
     * Sends the token to fetch the user's team-building state, with the reply mapped to
     * CreateTeamUserTypeEntity.
     */
    @Override
    public void getCreateTeamUserType(String token) {
        Log.e("MeFPresenterImpl", "getCreateTeamUserType-----40-->我的页面--》发展团队，获取用户状态");
        RetrofitHelper
                .getInstance()
                .getRetrofitService()
                .getCreateTeamUserType(token)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DefaultObserver<CreateTeamUserTypeEntity>() {
                    @Override
                    public void onNext(CreateTeamUserTypeEntity userBalance) {
                        Log.e("MeFPresenterImpl", "MeFPresenterImpl--onNext---41-->json" + userBalance);
                        if(userBalance.getCode().equals("101")){
                            // Tag 2 tells the view that this object is a CreateTeamUserTypeEntity
                            // rather than a UserEntity.
                            mIMeFView.response(userBalance, 2);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failure is only logged, so the view learns nothing of it.
                        Log.e("MeFPresenterImpl", "MeFPresenterImpl--onError---46-->getCreateTeamUserType" + e);
                    }

                    @Override
                    public void onComplete() {
                        Log.e("MeFPresenterImpl", "MeFPresenterImpl--onComplete---41-->getCreateTeamUserType");
                    }
                });

    }

    /**
     * Refreshes the profile by passing TOKEN to getUserBalance2; the reply is a UserEntity like
     * the one from getUserInfo.
     */
    @Override
    public void getUserInfo2(String TOKEN) {
        Log.e("MeFPresenterImpl", "BalanceAPresenterImpl-----40-->刷新用户信息");
        RetrofitHelper
                .getInstance()
                .getRetrofitService()
                .getUserBalance2(TOKEN)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DefaultObserver<UserEntity>() {
                    @Override
                    public void onNext(UserEntity userBalance) {
                        Log.e("MeFPresenterImpl", "MeFPresenterImpl--onNext---41-->json" + userBalance);
                        if(userBalance.getCode().equals("101")){
                            // The refreshed user arrives with tag 333, so the view can tell it
                            // apart from the 999 load.
                            mIMeFView.response(userBalance, 333);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e("MeFPresenterImpl", "MeFPresenterImpl--onError---46-->BalanceAPresenterImpl" + e);
                    }

                    @Override
                    public void onComplete() {
                        Log.e("MeFPresenterImpl", "MeFPresenterImpl--onComplete---41-->BalanceAPresenterImpl");
                    }
                });
    }

    /**
     * 获取消息数量
     */
    @Override
    public void getWdMsg() {
        // Reads code and pushStatus from the raw JSON reply, the same way the home presenter does.
        RetrofitHelper
                .getInstance()
                .getRetrofitService()
                .getWdMsg()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DefaultObserver<String>() {
                    @Override
                    public void onNext(String json) {
                        Log.e("MeFPresenterImpl", "MeFPresenterImpl--onNext---获取未读消息41-->json" + json);
                        String code = JSONObject.parseObject(json).getString("code");
                        String pushStatus = JSONObject.parseObject(json).getString("pushStatus");
                        if (code.equals("101")) {
                            // pushStatus goes to the view with tag 555 only when code is 101, and
                            // it is null if the reply has no such key.
                            mIMeFView.response(pushStatus, 555);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Failures are logged only; the unread state on the page stays as it was.
                        Log.e("MeFPresenterImpl", "MeFPresenterImpl--onError---46-->BalanceAPresenterImpl" + e);
                    }

                    @Override
                    public void onComplete() {
                        Log.e("MeFPresenterImpl", "MeFPresenterImpl--onComplete---41-->BalanceAPresenterImpl");
                    }
                });
    }
}
