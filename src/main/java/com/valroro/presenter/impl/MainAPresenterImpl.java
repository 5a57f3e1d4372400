/*
 * Runs the home screen's background checks: whether the app must update, whether the user's
 * account is locked, and the unread-message state. Each method fires one independent request
 * through the shared RetrofitHelper service. The request runs on the IO scheduler and calls back
 * on the main thread, and the methods can be called in any order. Relevant replies reach the view
 * through response(Object, int), tagged 1 for update data, 1022 for a lock message and 555 for the
 * push status. Failures are only logged, so the view keeps its current state.
 */
package com.valroro.presenter.impl;

import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.valroro.api.manager.RetrofitHelper;
import com.valroro.model.entity.UpdateAppEntity;
import com.valroro.model.impl.MainAModelImpl;
import com.valroro.model.inter.IMainAModel;
import com.valroro.presenter.inter.IMainAPresenter;
import com.valroro.view.inter.IMainAView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DefaultObserver;
import io.reactivex.schedulers.Schedulers;

public class MainAPresenterImpl implements IMainAPresenter {
    private IMainAView mIMainAView;
    private IMainAModel mIMainAModel;

    /**
     * Keeps the view for all later callbacks; the model object is created here alongside it.
     */
    public MainAPresenterImpl(IMainAView IMainAView) {
        mIMainAView = IMainAView;
        mIMainAModel = new MainAModelImpl();
    }

    /**
     * Asks the server for the update record that belongs to the given app key.
     */
    @Override
    public void getAppUpdate(String appKey) {
        Log.e("MainAPresenterImpl", "getPicManager-----40-->首页判断App是否强制更新");
        RetrofitHelper
                .getInstance()
                .getRetrofitService()
                .getAppUpdate(appKey)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DefaultObserver<UpdateAppEntity>() {
                    @Override
                    public void onNext(UpdateAppEntity  manageSparePartEntity) {
                        Log.e("ManageSparePartImpl", "getAppUpdate--onNext---41-->JSON:"+manageSparePartEntity);
                        Log.e("ManageSparePartImpl", "getAppUpdate--onNext---41-->JSON:"+JSON.toJSONString(manageSparePartEntity));
                        // Only code 101 forwards the UpdateAppEntity with tag 1; any other code
                        // leaves the screen untouched, so no update information reaches it.
                        if(manageSparePartEntity.getCode().equals("101")){
                            mIMainAView.response(manageSparePartEntity, 1);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failed check is only logged, and the home screen carries on without an
                        // update decision.
                        Log.e("MainAPresenterImpl", "getAppUpdate--onError---46-->" + e);
                    }

                    @Override
                    public void onComplete() {
                        Log.e("MainAPresenterImpl", "getAppUpdate--onComplete---41-->");
                    }
                });
    }

    /**
     * Checks the lock state of the current user; the request takes no argument.
     */
    @Override
    public void ifLocked() {
        Log.e("MainAPresenterImpl", "ifLocked-----40-->首页判断用户是否被锁定");
        RetrofitHelper
                .getInstance()
                .getRetrofitService()
                .ifLocked()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DefaultObserver<String>() {
                    @Override
                    public void onNext(String json) {
                        Log.e("ManageSparePartImpl", "ifLocked--onNext---41-->JSON:" + json);
                        String status = JSONObject.parseObject(json).getString("code");
                        // Here the reply that matters is 102, not 101. The server's "message" is
                        // sent with tag 1022, while 101 and every other code produce no callback.
                        if (status.equals("102")) {
                            String error =JSONObject.parseObject(json).getString("message");
                            mIMainAView.response(error, 1022);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e("MainAPresenterImpl", "getAppUpdate--onError---46-->" + e);
                    }

                    @Override
                    public void onComplete() {
                        Log.e("MainAPresenterImpl", "getAppUpdate--onComplete---41-->");
                    }
                });
    }

    /**
     * 获取消息数量
     */
    @Override
    public void getWdMsg() {
        // The reply is read as raw JSON because only two of its fields are used.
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
                        // Both fields are read before the check. pushStatus reaches the view as a
                        // string with tag 555 only when code is 101, and it is null if the reply
                        // lacks that key.
                        String pushStatus = JSONObject.parseObject(json).getString("pushStatus");
                        if (code.equals("101")) {
                            mIMainAView.response(pushStatus, 555);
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


}
