/*
 * Asks the remote service for the team level of the user with a given mobile number and passes
 * that level to the view. The reply arrives as a raw JSON string, not a typed entity, so this
 * class parses it itself with fastjson to read the code and teamLevel fields. The request runs on
 * the IO scheduler and the callback on the Android main thread.
 */
package com.valroro.presenter.impl;

import android.util.Log;

import com.alibaba.fastjson.JSONObject;
import com.valroro.api.manager.RetrofitHelper;
import com.valroro.model.impl.MyTeamAModelImpl;
import com.valroro.model.inter.IMyTeamAModel;
import com.valroro.presenter.inter.IMyTeamAPresenter;
import com.valroro.view.inter.IMyTeamAView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DefaultObserver;
import io.reactivex.schedulers.Schedulers;

public class MyTeamAPresenterImpl implements IMyTeamAPresenter {
    private IMyTeamAView mIMyTeamAView;
    private IMyTeamAModel mIMyTeamAModel;

    public MyTeamAPresenterImpl(IMyTeamAView mIMyTeamAView) {
        this.mIMyTeamAView = mIMyTeamAView;
        mIMyTeamAModel = new MyTeamAModelImpl();
    }

    @Override
    public void selectTeamLevel(String mobile) {
        Log.e("MyTeamAPresenterImpl", "selectTeamLevel-----40-->我的团队-->获取当前用户等级");
        RetrofitHelper.getInstance().getRetrofitService()
                .selectTeamLevel(mobile)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DefaultObserver<String>() {
                    @Override
                    public void onNext(String json) {
                        Log.e("MyTeamAPresenterImpl", "selectTeamLevel--onNext---41-->获取当前用户等级json" + json);
                        // The text is parsed once for each field, and each parseObject call builds
                        // a new JSONObject from the same string.
                        String code=JSONObject.parseObject(json).getString("code");
                        // teamLevel is read as a string. If the field is absent, getString returns
                        // null, and that null is what the view receives.
                        String teamLevel=JSONObject.parseObject(json).getString("teamLevel");
                        // Only code "101" forwards the level, tagged 1. Other codes give the view
                        // no callback.
                        if (code.equals("101")) {
                            mIMyTeamAView.response(teamLevel,1);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Errors are logged only, and the view is not notified.
                        Log.e("MyTeamAPresenterImpl", "selectTeamLevel--onError---46-->unbindBankCard" + e);
                    }

                    @Override
                    public void onComplete() {
                        Log.e("MyTeamAPresenterImpl", "selectTeamLevel--onComplete---41-->unbindBankCard");
                    }
                });
    }
}
