/*
 * Sends a user's real name, ID card number and two image values to the server through the shared
 * Retrofit service. The request runs on the RxJava IO scheduler and its result is observed on the
 * Android main thread, where fastjson reads the "code" field. Only "101" reaches the view, as the
 * raw JSON with tag 1; errors and completion are only logged.
 */
package com.valroro.presenter.impl;

import android.util.Log;

import com.alibaba.fastjson.JSONObject;
import com.valroro.api.manager.RetrofitHelper;
import com.valroro.model.impl.UserAuthenticationAModelImpl;
import com.valroro.model.inter.IUserAuthenticationAModel;
import com.valroro.presenter.inter.IUserAuthenticationAPresenter;
import com.valroro.view.inter.IUserAuthenticationAView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DefaultObserver;
import io.reactivex.schedulers.Schedulers;

public class UserAuthenticationAPresenterImpl implements IUserAuthenticationAPresenter
{
    private IUserAuthenticationAView mIUserAuthenticationAView;
    private IUserAuthenticationAModel mIUserAuthenticationAModel;//Model层接口

    public UserAuthenticationAPresenterImpl(IUserAuthenticationAView mIUserAuthenticationAView)
    {
        this.mIUserAuthenticationAView = mIUserAuthenticationAView;
        mIUserAuthenticationAModel = new UserAuthenticationAModelImpl();
    }

    @Override
    public void upLoadUserAuthentication(String userId, String realName, String idCard, String frontImg, String backImg)
    {
        Log.e("UserAuthenticationAImpl", "UserAuthenticationAPresenterImpl-----40-->" + "个人信息页面" + "-" + "修改个人信息");
        // All five arguments go to the service as given; nothing here checks them for null or
        // empty values.
        RetrofitHelper.getInstance().getRetrofitService().upLoadUserAuthentication(userId, realName, idCard, frontImg, backImg)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DefaultObserver<String>()
                {
                    @Override
                    public void onNext(String response)                                  //被观察者加载数据成功调用onNext方法
                    {
                        Log.e("UserAuthenticationAImpl", "UserInfoAPresenterImpl--onNext---41-->" + "json" + response);
                        JSONObject jsonObject = JSONObject.parseObject(response);
                        String code = jsonObject.getString("code");
                        // Any code other than "101" ends the call silently, and the response shows
                        // up only in the log line above.
                        if (code.equals("101"))
                        {
                            // Tag 1 is the only tag this presenter sends, so the view's handler
                            // for it covers every success.
                            mIUserAuthenticationAView.response(response, 1);
                        }
                    }

                    @Override
                    public void onError(Throwable e)                                     //被观察者加载数据失败调用onError方法
                    {
                        // The view is not notified of failures, whether they are network errors or
                        // exceptions delivered to the observer.
                        Log.e("UserAuthenticationAImpl", "UserInfoAPresenterImpl--onError---46-->" + "BalanceAPresenterImpl" + e);
                    }

                    @Override
                    public void onComplete()                                            //加载数据完成后调用onComplete方法
                    {
                        Log.e("UserAuthenticationAImpl", "UserInfoAPresenterImpl--onComplete---41-->" + "BalanceAPresenterImpl");
                    }
                });
    }
}
