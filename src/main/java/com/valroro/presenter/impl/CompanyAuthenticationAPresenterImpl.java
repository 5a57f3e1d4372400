/*
 * Sends a company's verification details to the server and reports the outcome to the view.
 * upLoadUserAuthentication runs the Retrofit call on an RxJava IO thread and handles the raw
 * String body on the Android main thread, parsing its code member with fastjson. The view is told
 * about every outcome: tag 1 with the body for code "101", tag 0 with the body for any other code,
 * and tag 0 with null on error.
 */
package com.valroro.presenter.impl;

import android.util.Log;

import com.alibaba.fastjson.JSONObject;
import com.valroro.api.manager.RetrofitHelper;
import com.valroro.model.impl.CompanyAuthenticationAModelImpl;
import com.valroro.model.inter.ICompanyAuthenticationAModel;
import com.valroro.presenter.inter.ICompanyAuthenticationAPresenter;
import com.valroro.view.inter.ICompanyAuthenticationAView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DefaultObserver;
import io.reactivex.schedulers.Schedulers;

public class CompanyAuthenticationAPresenterImpl implements ICompanyAuthenticationAPresenter {
    private ICompanyAuthenticationAView mICompanyAuthenticationAView;
    private ICompanyAuthenticationAModel mICompanyAuthenticationAModel;

    public CompanyAuthenticationAPresenterImpl(ICompanyAuthenticationAView iCompanyAuthenticationAView) {
        mICompanyAuthenticationAView = iCompanyAuthenticationAView;
        mICompanyAuthenticationAModel = new CompanyAuthenticationAModelImpl();
    }

    @Override
    public void upLoadUserAuthentication(String companyName, String tyshxydm, String businessLicense, String master, String mobile) {
        Log.e("UserAuthenticationAImpl", "UserAuthenticationAPresenterImpl-----40-->" + "公司认证");
        RetrofitHelper.getInstance().getRetrofitService().upLoadUserAuthentication(companyName, tyshxydm, businessLicense, master, mobile)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DefaultObserver<String>() {
                    @Override
                    public void onNext(String json) {

                        Log.e("UserAuthenticationAImpl", "UserInfoAPresenterImpl--onNext---41-->json" + json);

                        String msg = JSONObject.parseObject(json).getString("code");
                        if (msg.equals("101")) {
                            mICompanyAuthenticationAView.response(json, 1);
                        } else {
                            // Tag 0 still carries the server body, so the view can read any
                            // message it holds.
                            mICompanyAuthenticationAView.response(json, 0);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e("UserAuthenticationAImpl", "UserInfoAPresenterImpl--onError---46-->" + "BalanceAPresenterImpl" + e);
                        // On error the body is null, so a view handling tag 0 must allow a null
                        // argument.
                        mICompanyAuthenticationAView.response(null, 0);
                    }

                    @Override
                    public void onComplete() {
                        Log.e("UserAuthenticationAImpl", "UserInfoAPresenterImpl--onComplete---41-->" + "BalanceAPresenterImpl");
                    }
                });
    }
}
