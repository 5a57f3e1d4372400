/*
 * Publishes a sale project through the service's projectReleased endpoint and reports the outcome
 * to the view. The call runs on an IO thread and the view is called on the Android main thread.
 * The reply's "code" decides between the success text with flag 1 and the failure text with flag
 * 0. A failed request also sends flag 0.
 */
package com.valroro.presenter.impl;

import android.util.Log;

import com.alibaba.fastjson.JSONObject;
import com.valroro.api.manager.RetrofitHelper;
import com.valroro.model.impl.ReleaseSaleAModelImpl;
import com.valroro.model.inter.IReleaseSaleAModel;
import com.valroro.presenter.inter.IReleaseSaleAPresenter;
import com.valroro.view.inter.IReleaseSaleAView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DefaultObserver;
import io.reactivex.schedulers.Schedulers;

public class ReleaseSaleAPresenterImpl implements IReleaseSaleAPresenter {

    private IReleaseSaleAView mIReleaseSaleAView;
    private IReleaseSaleAModel mIReleaseSaleAModel;

    /**
     * The view given here receives both the success and the failure callbacks.
     */
    public ReleaseSaleAPresenterImpl(IReleaseSaleAView view) {
        this.mIReleaseSaleAView = view;
        this.mIReleaseSaleAModel = new ReleaseSaleAModelImpl();
    }

    /**
     * Same endpoint and argument order as ReleaseInvestmentAPresenterImpl, and the ten strings go
     * to the service unchanged.
     */
    @Override
    public void saveSaleInfo(String title, String type, String county, String city, String image, String person, String phone, String address, String content,String num) {
        //项目信息保存
        Log.e("ReleaseSaleImpl","saveSaleInfo-----40-->发布销售");
        RetrofitHelper.getInstance().getRetrofitService()
                .projectReleased(title,type,county,city,image,person,phone,address,content,num)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DefaultObserver<String>() {
                    @Override
                    public void onNext(String json) {
                        Log.e("ReleaseSaleImpl","saveSaleInfo--onNext---41-->json" + json);
                        // Example: the reply {"code":"101"} reads code as "101" and leads to
                        // response("项目发布成功", 1).
                        String  code  = JSONObject.parseObject(json).getString("code");
                        // "101" produces a success callback (flag 1); other codes and errors
                        // produce a failure callback (flag 0).
                        if (code.equals("101")) {
                            mIReleaseSaleAView.response("项目发布成功", 1);
                        } else {
                            mIReleaseSaleAView.response("项目发布失败", 0);
                        }
                    }
                    @Override
                    public void onError(Throwable e) {
                        Log.e("ReleaseSaleImpl","saveSaleInfo--onError---46-->saveSaleInfo"+ e);
                        // Errors give the same failure text and flag as a rejected code.
                        mIReleaseSaleAView.response("项目发布失败", 0);
                    }
                    @Override
                    public void onComplete() {
                        Log.e("ReleaseSaleImpl","saveSaleInfo--onComplete---41-->saveSaleInfo");
                    }
                });

    }
}
