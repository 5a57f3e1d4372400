/*
 * Drives the phone login screen: sendSms asks the server for a verification code, and login
 * exchanges the mobile number and code for a user record. Both calls go through the shared
 * RetrofitHelper service. Each runs its request on the IO scheduler and delivers the result on the
 * Android main thread, so the view callbacks can touch the UI. Every outcome reaches the view
 * through the single response(Object, int) callback. Its integer tag tells the screen what
 * arrived: 1 for a sent code, 2 for a logged-in user and 3 for an error text.
 */
package com.valroro.presenter.impl;

import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.valroro.api.manager.RetrofitHelper;
import com.valroro.model.entity.UserEntity;
import com.valroro.model.impl.LoginAModelImpl;
import com.valroro.model.inter.ILoginAModel;
import com.valroro.presenter.inter.ILoginAPresenter;
import com.valroro.view.inter.ILoginAView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DefaultObserver;
import io.reactivex.schedulers.Schedulers;

public class LoginAPresenterImpl implements ILoginAPresenter {
    /**
     * View that receives every result; it is kept for the presenter's lifetime and is only called
     * from the main thread.
     */
    private ILoginAView mILoginAView;
    private ILoginAModel mILoginAModel;

    public LoginAPresenterImpl(ILoginAView ILoginAView) {
        mILoginAView = ILoginAView;
        mILoginAModel = new LoginAModelImpl();
    }

    /**
     * Passes mobile and type unchanged to the send-SMS endpoint; the server's JSON reply is
     * handled as a raw string rather than mapped to an entity.
     */
    @Override
    public void sendSms(String mobile,int type) {
        Log.e("login", "LoginAPresenterImpl-----40-->获取验证码请求");
        RetrofitHelper
                .getInstance()
                .getRetrofitService()
                .getSendSms(mobile,type)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DefaultObserver<String>() {
                    @Override
                    public void onNext(String json) {
                        Log.e("login", "LoginAPresenterImpl--onNext---41-->yzm"+json);
                        // The string is parsed to read "code". Code 101 passes the whole reply to
                        // the view with tag 1, and code 102 passes the server's "message" with tag
                        // 3. Any other code gives the view no callback at all.
                        String status=JSONObject.parseObject(json).getString("code");
                        if(status.equals("101")){
                            mILoginAView.response(json, 1);
                        }else if(status.equals("102")){
                            // The message is read from a second parse of the same JSON string.
                            String error=JSONObject.parseObject(json).getString("message");
                            mILoginAView.response(error,3);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Network and parse failures are logged and reported to the view as an
                        // error message with tag 3.
                        Log.e("login", "LoginAPresenterImpl--onError---46-->Throwable"+e);
                        mILoginAView.response("网络请求失败", 3);
                    }

                    @Override
                    public void onComplete() {
                        Log.e("login", "LoginAPresenterImpl--onComplete---41-->onComplete");

                    }
                });
    }

    /**
     * Requests a login with the code the user typed. The first request argument is always the
     * fixed string "1", and the remaining arguments are passed through as given.
     */
    @Override
    public void login(String mobile, String yanzhengma, String deviceNum, String devicePushId, String clientType) {
        Log.e("login", "LoginAPresenterImpl-----40-->登录请求");
        RetrofitHelper
                .getInstance()
                .getRetrofitService()
                .login("1",mobile, yanzhengma, deviceNum, devicePushId, clientType)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DefaultObserver<UserEntity>() {
                    @Override
                    public void onNext(UserEntity login) {
                        // The reply arrives already mapped to UserEntity. Code 101 hands the whole
                        // entity to the view with tag 2, and code 102 hands only its message with
                        // tag 3; other codes are dropped without a callback.
                        if(login.getCode().equals("101")){
                            mILoginAView.response(login,2);
                            Log.e("login","LoginAPresenterImpl--onNext---41-->json"+JSON.toJSONString(login));
                        }else if(login.getCode().equals("102")){
                            mILoginAView.response(login.getMessage(),3);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e("login", "LoginAPresenterImpl--onError---46-->Throwable"+e);
                        // Transport and mapping failures reuse tag 3 with a fixed text, so by tag
                        // alone the view cannot tell them apart from a server-side 102 rejection.
                        mILoginAView.response("网络请求失败", 3);
                    }

                    @Override
                    public void onComplete() {
                        Log.e("login", "LoginAPresenterImpl--onComplete---41-->onComplete");
                    }
                });
    }
}
