/*
 * Backs a form for becoming a brand contact. It first loads the form's initial data, then submits
 * the filled-in contact. brandReleasedPage sends the typed BrandInitDataEntity to the view with
 * tag 1. addBrandUser sends a fixed success text with tag 2. Both requests run on an IO thread and
 * report on the main thread. A result reaches the view only when the server code is "101"; other
 * codes and all errors are only logged.
 */
package com.valroro.presenter.impl;

import android.util.Log;

import com.alibaba.fastjson.JSONObject;
import com.valroro.api.manager.RetrofitHelper;
import com.valroro.model.entity.BrandInitDataEntity;
import com.valroro.model.impl.BrandAddUserAModelImpl;
import com.valroro.model.inter.IBrandAddUserAModel;
import com.valroro.presenter.inter.IBrandAddUserAPresenter;
import com.valroro.view.inter.IBrandAddUserAView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DefaultObserver;
import io.reactivex.schedulers.Schedulers;

public class BrandAddUserAPresenterImpl implements IBrandAddUserAPresenter {
    private IBrandAddUserAView mIBrandAddUserAView;
    private IBrandAddUserAModel mIBrandAddUserAModel;

    public BrandAddUserAPresenterImpl(IBrandAddUserAView mIBrandAddUserAView) {
        this.mIBrandAddUserAView = mIBrandAddUserAView;
        mIBrandAddUserAModel =new BrandAddUserAModelImpl();
    }

    /**
     * Takes no input. BrandErrorAPresenterImpl.brandReleasedPage calls the same endpoint and
     * treats its reply the same way, tag 1 included.
     */
    @Override
    public void brandReleasedPage() {
        Log.e("BrandAddUserImpl", "brandReleasedPage-----40-->成为品牌联系人--》获取区域和职务信息--》");
        //获取总的数据
        RetrofitHelper.getInstance().getRetrofitService()
                .brandReleasedPage()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DefaultObserver<BrandInitDataEntity>() {
                    @Override
                    public void onNext(BrandInitDataEntity entity) {
                        Log.e("BrandAddUserImpl", "brandReleasedPage--onNext---41-->获取总的数据:" + entity);
                        // Only "101" is handled. A null code throws from the String switch, and
                        // any other code gives no view call.
                        switch (entity.getCode()) {
                            case "101":
                                mIBrandAddUserAView.response(entity, 1);
                                break;
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e("BrandAddUserImpl", "brandReleasedPage--onError---46-->brandReleasedPage" + e);
                    }

                    @Override
                    public void onComplete() {
                        Log.e("BrandAddUserImpl", "brandReleasedPage--onComplete---41-->brandReleasedPage");
                    }
                });
    }

    /**
     * Passes the seven form values positionally to createContact in parameter order. All of them
     * are String, so swapping two arguments still compiles but sends values under the wrong server
     * fields.
     */
    @Override
    public void addBrandUser(String mPid, String mBrandId, String mCname, String mPhone, String mPosition, String mArea, String mMemberId) {
        Log.e("BrandAddUserImpl", "brandReleasedPage-----40-->品牌纠错--》成为品牌联系人--》");
        RetrofitHelper.getInstance().getRetrofitService()
                .createContact(mPid, mBrandId, mCname, mPhone, mPosition, mArea, mMemberId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DefaultObserver<String>() {
                    @Override
                    public void onNext(String reposne) {
                        Log.e("BrandAddUserImpl", "addBrandUser--onNext---41-->获取总的数据:" + reposne);
                        // Only the code is read from the raw JSON reply. code.equals throws
                        // NullPointerException if the reply has no code key.
                        String code = JSONObject.parseObject(reposne).getString("code");
                        if (code.equals("101")) {
                            // The view receives a fixed success text with tag 2, not any message
                            // from the server.
                            mIBrandAddUserAView.response("信息提交成功", 2);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e("BrandAddUserImpl", "addBrandUser--onError---46-->addBrandUser" + e);
                    }

                    @Override
                    public void onComplete() {
                        Log.e("BrandAddUserImpl", "addBrandUser--onComplete---41-->addBrandUser");
                    }
                });
    }
}
