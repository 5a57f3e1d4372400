/*
 * Drives a brand contact correction form. It loads the form's initial data, loads an existing
 * correction record by id, and submits a correction. The view gets the BrandInitDataEntity with
 * tag 1, a fixed success text after submitting with tag 2, and the ShowContactErrorEntity with tag
 * 3. Each request runs on an IO thread and reports on the main thread. Only replies with code
 * "101" reach the view, and errors are only logged.
 */
package com.valroro.presenter.impl;

import android.util.Log;

import com.alibaba.fastjson.JSONObject;
import com.valroro.api.manager.RetrofitHelper;
import com.valroro.model.entity.BrandInitDataEntity;
import com.valroro.model.entity.ShowContactErrorEntity;
import com.valroro.model.impl.BrandErrorAModelImpl;
import com.valroro.model.inter.IBrandErrorAModel;
import com.valroro.presenter.inter.IBrandErrorAPresenter;
import com.valroro.view.inter.IBrandErrorAView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DefaultObserver;
import io.reactivex.schedulers.Schedulers;

public class BrandErrorAPresenterImpl implements IBrandErrorAPresenter {
    private IBrandErrorAView mIBrandErrorAView;
    private IBrandErrorAModel mIBrandErrorAModel;

    public BrandErrorAPresenterImpl(IBrandErrorAView mIBrandErrorAView) {
        this.mIBrandErrorAView = mIBrandErrorAView;
        mIBrandErrorAModel = new BrandErrorAModelImpl();
    }

    /**
     * Calls the same endpoint as BrandAddUserAPresenterImpl.brandReleasedPage and handles the
     * reply the same way, so both forms receive identical initial data with tag 1.
     */
    @Override
    public void brandReleasedPage() {
        Log.e("BrandErrorImpl", "brandReleasedPage-----40-->品牌纠错--》获取区域和职务信息--》");
        //获取总的数据
        RetrofitHelper.getInstance().getRetrofitService()
                .brandReleasedPage()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DefaultObserver<BrandInitDataEntity>() {
                    @Override
                    public void onNext(BrandInitDataEntity entity) {
                        Log.e("BrandErrorImpl", "brandReleasedPage--onNext---41-->获取总的数据:" + entity);
                        // A null code throws from this String switch, and any code other than
                        // "101" produces no view call.
                        switch (entity.getCode()) {
                            case "101":
                                mIBrandErrorAView.response(entity, 1);
                                break;
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e("BrandErrorImpl", "brandReleasedPage--onError---46-->brandReleasedPage" + e);
                    }

                    @Override
                    public void onComplete() {
                        Log.e("BrandErrorImpl", "brandReleasedPage--onComplete---41-->brandReleasedPage");
                    }
                });
    }

    /**
     * Passes eight strings positionally to createContactError. The first seven follow the same
     * order as the createContact call in BrandAddUserAPresenterImpl, and mErrnote comes last.
     * Since all are String, a swapped argument compiles but sends values under the wrong fields.
     */
    @Override
    public void updateBrandUser(String mPid, String mBrandId, String mCname, String mPhone, String mPosition, String mArea, String mMemberId, String mErrnote) {
        Log.e("BrandErrorImpl", "brandReleasedPage-----40-->品牌纠错--》纠错提交--》");
        RetrofitHelper.getInstance().getRetrofitService()
                .createContactError(mPid, mBrandId, mCname, mPhone, mPosition, mArea, mMemberId, mErrnote)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DefaultObserver<String>() {
                    @Override
                    public void onNext(String reposne) {
                        Log.e("BrandErrorImpl", "updateBrandUser--onNext---41-->获取总的数据:" + reposne);
                        // Only the code is read from the raw reply. A reply without a code key
                        // makes equals throw NullPointerException.
                        String code = JSONObject.parseObject(reposne).getString("code");
                        if (code.equals("101")) {
                            // The view receives a fixed success text with tag 2, not the server's
                            // message.
                            mIBrandErrorAView.response("纠错信息提交成功", 2);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e("BrandErrorImpl", "updateBrandUser--onError---46-->updateBrandUser" + e);
                    }

                    @Override
                    public void onComplete() {
                        Log.e("BrandErrorImpl", "updateBrandUser--onComplete---41-->updateBrandUser");
                    }
                });
    }

    /**
     * Looks up a correction record by mId. The reply comes back as raw text and is parsed in
     * onNext rather than arriving as a typed entity.
     */
    @Override
    public void showContactError(String mId) {
        Log.e("BrandErrorImpl", "brandReleasedPage-----40-->品牌纠错--》是否回显--》");
        RetrofitHelper.getInstance().getRetrofitService()
                .showContactError(mId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DefaultObserver<String>() {
                    @Override
                    public void onNext(String reposne) {
                        Log.e("BrandErrorImpl", "showContactError--onNext---41-->获取总的数据:" + reposne);
                        String code = JSONObject.parseObject(reposne).getString("code");
                        if (code.equals("101")) {
                            // This second parse maps the whole reply onto ShowContactErrorEntity
                            // by key name. Fields whose names match no key in the reply stay at
                            // their defaults.
                            ShowContactErrorEntity entity = JSONObject.parseObject(reposne, ShowContactErrorEntity.class);
                            // Tag 3 lets the view tell this record apart from the form data (tag
                            // 1) and the submit result (tag 2), which arrive through the same
                            // response method.
                            mIBrandErrorAView.response(entity, 3);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e("BrandErrorImpl", "showContactError--onError---46-->updateBrandUser" + e);
                    }

                    @Override
                    public void onComplete() {
                        Log.e("BrandErrorImpl", "showContactError--onComplete---41-->updateBrandUser");
                    }
                });
    }
}
