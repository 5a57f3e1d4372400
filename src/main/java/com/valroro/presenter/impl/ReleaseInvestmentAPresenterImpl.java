/*
 * Submits a new investment project to the service's projectReleased endpoint on an IO thread and
 * reports back to the view on the Android main thread. Every outcome reaches the view. Code "101"
 * gives the success text with flag 1, and any other code or a failed request gives the failure
 * text with flag 0. onComplete only logs.
 */
package com.valroro.presenter.impl;

import android.util.Log;

import com.alibaba.fastjson.JSONObject;
import com.valroro.api.manager.RetrofitHelper;
import com.valroro.model.impl.ReleaseInvestmentAModelImpl;
import com.valroro.model.inter.IReleaseInvestmentAModel;
import com.valroro.presenter.inter.IReleaseInvestmentAPresenter;
import com.valroro.view.inter.IReleaseInvestmentAView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DefaultObserver;
import io.reactivex.schedulers.Schedulers;

public class ReleaseInvestmentAPresenterImpl implements IReleaseInvestmentAPresenter {

    private IReleaseInvestmentAView mIReleaseInvestmentAView;
    private IReleaseInvestmentAModel mIReleaseInvestmentAModel;

    /**
     * The view passed in here receives every result of saveSaleInfo.
     */
    public ReleaseInvestmentAPresenterImpl(IReleaseInvestmentAView view) {
        this.mIReleaseInvestmentAView = view;
        this.mIReleaseInvestmentAModel = new ReleaseInvestmentAModelImpl();
    }

    /**
     * Forwards ten strings in the declared order to the same endpoint that
     * ReleaseSaleAPresenterImpl calls, so the service call is shared by both screens.
     */
    @Override
    public void saveSaleInfo(String title, String type, String county, String city,
                             String image, String person, String phone, String address,
                             String content, String num) {
        Log.e("ReleaseInvestmentImpl","saveSaleInfo-----40-->发布招商");
        RetrofitHelper.getInstance().getRetrofitService()
                .projectReleased(title,type,county,city,image,person,phone,address,content,num)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DefaultObserver<String>() {
                    @Override
                    public void onNext(String json) {
                        Log.e("ReleaseSaleImpl","saveSaleInfo--onNext---41-->json" + json);
                        // A reply without a "code" field leaves code null and is treated as a failure.
                        String  code  = JSONObject.parseObject(json).getString("code");
                        // "101" produces a success callback (flag 1); other codes and errors
                        // produce a failure callback (flag 0).
                        if ("101".equals(code)) {
                            mIReleaseInvestmentAView.response("项目发布成功", 1);
                        } else {
                            mIReleaseInvestmentAView.response("项目发布失败", 0);
                        }
                    }
                    @Override
                    public void onError(Throwable e) {
                        Log.e("ReleaseInvestmentImpl","saveSaleInfo--onError---46-->saveSaleInfo"+ e);
                        // A network or parse failure gives the same flag 0 as a rejected code, so
                        // the view cannot tell the two apart.
                        mIReleaseInvestmentAView.response("项目发布失败", 0);
                    }
                    // Only logs, because onNext or onError has already told the view.
                    @Override
                    public void onComplete() {
                        Log.e("ReleaseInvestmentImpl","saveSaleInfo--onComplete---41-->saveSaleInfo");
                    }
                });
    }
}
