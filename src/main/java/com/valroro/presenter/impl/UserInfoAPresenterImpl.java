/*
 * Loads and updates a user's profile for a view through two remote calls on the shared Retrofit
 * service. Both run on the RxJava IO scheduler and deliver on the Android main thread. Reading
 * uses the service's getUserBalance call, whose result is already typed as UserEntity. That object
 * goes to the view with tag 1 when its code is "101". Updating sends seven string fields, parses
 * the reply with fastjson and passes the raw JSON with tag 2 under the same code rule. Errors and
 * completion are only logged.
 */
package com.valroro.presenter.impl;

import android.util.Log;

import com.alibaba.fastjson.JSONObject;
import com.valroro.api.manager.RetrofitHelper;
import com.valroro.model.entity.UserEntity;
import com.valroro.model.impl.UserInfoAModelImpl;
import com.valroro.model.inter.IUserInfoAModel;
import com.valroro.presenter.inter.IUserInfoAPresenter;
import com.valroro.view.inter.IUserInfoAView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DefaultObserver;
import io.reactivex.schedulers.Schedulers;

public class UserInfoAPresenterImpl implements IUserInfoAPresenter
{
    private IUserInfoAView mIUserInfoAView;
    private IUserInfoAModel mIUserInfoAModel;//Model层接口

    public UserInfoAPresenterImpl(IUserInfoAView mIUserInfoAView)
    {
        this.mIUserInfoAView = mIUserInfoAView;
        mIUserInfoAModel = new UserInfoAModelImpl();
    }

    @Override
    public void getUserInfo(String userId)
    {
        Log.e("UserInfoAPresenterImpl", "UserInfoAPresenterImpl-----40-->" + "个人信息页面" + "-" + "获取用户信息");
        // The reply is already converted into a UserEntity when onNext runs, so no JSON parsing
        // happens here, unlike in updateUserInfo.
        RetrofitHelper.getInstance().getRetrofitService().getUserBalance(userId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DefaultObserver<UserEntity>()
                {
                    @Override
                    public void onNext(UserEntity balance)                                  //被观察者加载数据成功调用onNext方法
                    {
                        Log.e("UserInfoAPresenterImpl", "UserInfoAPresenterImpl--onNext---41-->" + "json" + balance);
                        // Success is the exact code "101"; other codes are dropped after logging.
                        if (balance.getCode().equals("101"))
                        {
                            // The view receives a UserEntity with tag 1 but a JSON string with tag
                            // 2, so it has to use the tag to know which type it got.
                            mIUserInfoAView.response(balance, 1);
                        }
                    }

                    @Override
                    public void onError(Throwable e)                                     //被观察者加载数据失败调用onError方法
                    {
                        Log.e("UserInfoAPresenterImpl", "UserInfoAPresenterImpl--onError---46-->" + "BalanceAPresenterImpl" + e);
                    }

                    @Override
                    public void onComplete()                                            //加载数据完成后调用onComplete方法
                    {
                        Log.e("UserInfoAPresenterImpl", "UserInfoAPresenterImpl--onComplete---41-->" + "BalanceAPresenterImpl");
                    }
                });
    }

    @Override
    public void updateUserInfo(String userId, String realName, String nickName, String phone, String teamName, String customerAdd, String addressAdd)
    {
        Log.e("UserInfoAPresenterImpl", "UserInfoAPresenterImpl-----40-->" + "个人信息页面" + "-" + "修改个人信息");
        // The seven fields go out in this fixed order, which must match the service method's
        // parameter order; all are Strings, so a swap would still compile.
        RetrofitHelper.getInstance().getRetrofitService().updateUserInfo(userId, realName, nickName, phone, teamName, customerAdd, addressAdd)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DefaultObserver<String>()
                {
                    @Override
                    public void onNext(String response)                                  //被观察者加载数据成功调用onNext方法
                    {
                        Log.e("UserInfoAPresenterImpl", "UserInfoAPresenterImpl--onNext---41-->" + "json" + response);
                        JSONObject jsonObject = JSONObject.parseObject(response);
                        String code = jsonObject.getString("code");
                        if (code.equals("101"))
                        {
                            // Tag 2 marks an update result; the profile is not fetched again here,
                            // so showing the new values is left to the view.
                            mIUserInfoAView.response(response, 2);
                        }
                    }

                    @Override
                    public void onError(Throwable e)                                     //被观察者加载数据失败调用onError方法
                    {
                        // Failures stop at the log; the view is not told that the update did not
                        // go through.
                        Log.e("UserInfoAPresenterImpl", "UserInfoAPresenterImpl--onError---46-->" + "BalanceAPresenterImpl" + e);
                    }

                    @Override
                    public void onComplete()                                            //加载数据完成后调用onComplete方法
                    {
                        Log.e("UserInfoAPresenterImpl", "UserInfoAPresenterImpl--onComplete---41-->" + "BalanceAPresenterImpl");
                    }
                });
    }
}
