/*
 * Loads one project's details and sends follow and cancel-follow requests for it, each over
 * Retrofit with the request on the IO scheduler and callbacks on the Android main thread. Results
 * reach the view through one response callback: tag 1 for the detail entity, tag 2 after a
 * successful follow, and tag 3 after a successful cancel. Only a response code of "101" triggers a
 * view call. No local flag records whether the project is followed, so the view keeps that state
 * from the tags it receives.
 */
package com.valroro.presenter.impl;

import android.util.Log;

import com.alibaba.fastjson.JSONObject;
import com.valroro.api.manager.RetrofitHelper;
import com.valroro.model.entity.ProjectDetailsEntity;
import com.valroro.model.impl.InvestmentBgDetailsAModelImpl;
import com.valroro.model.inter.IInvestmentBgDetailsAModel;
import com.valroro.presenter.inter.IInvestmentBgDetailsAPresenter;
import com.valroro.view.inter.IInvestmentBgDetailsAView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DefaultObserver;
import io.reactivex.schedulers.Schedulers;

public class InvestmentBgDetailsAPresenterImpl implements IInvestmentBgDetailsAPresenter {
    private IInvestmentBgDetailsAModel mIInvestmentBgDetailsAModel;
    /**
     * The only receiver for all three kinds of result.
     */
    private IInvestmentBgDetailsAView mIInvestmentBgDetailsAView;

    /**
     * Ties the presenter to its view. No request is sent until one of the methods below is called.
     */
    public InvestmentBgDetailsAPresenterImpl(IInvestmentBgDetailsAView mIInvestmentBgDetailsAView) {
        this.mIInvestmentBgDetailsAView = mIInvestmentBgDetailsAView;
        mIInvestmentBgDetailsAModel = new InvestmentBgDetailsAModelImpl();
    }

    /**
     * 招商详情
     */
    @Override
    public void getSaleBusinessDetails(String userId, String projectId, String userAppId, String deviceId) {
        Log.e("SaleBgDetailsImpl", "getSaleBusinessDetails------招商办公详情" );
        // userId, projectId, userAppId and deviceId are passed unchanged to getDetails, which
        // yields a parsed ProjectDetailsEntity. A "101" code sends the whole entity to the view as
        // response(entity, 1).
        RetrofitHelper.getInstance()
                .getRetrofitService()
                .getDetails(userId, projectId, userAppId, deviceId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DefaultObserver<ProjectDetailsEntity>() {
                    @Override
                    public void onNext(ProjectDetailsEntity entity) {
                        Log.e("SaleBgDetailsImpl", "getSaleBusinessDetails--onNext---41-->json" + entity);
                        if (entity.getCode().equals("101")) {
                            mIInvestmentBgDetailsAView.response(entity, 1);
                        }
                    }

                    // Failures are only logged, so the view gets no tag for them.
                    @Override
                    public void onError(Throwable e) {
                        Log.e("SaleBgDetailsImpl", "getSaleBusinessDetails--onError---46-->getSaleBusinessDetails" + e);

                    }

                    @Override
                    public void onComplete() {
                        Log.e("SaleBgDetailsImpl", "getSaleBusinessDetails--onComplete---41-->getSaleBusinessDetails");
                    }
                });

    }

    /**
     * 关注
     */
    @Override
    public void favorite(String userId, String projectId) {
        Log.e("SaleZzDetailsImpl", "getSaleBusinessDetails------招商办公详情关注" );
        // The follow request returns a raw String whose body is read only for its code. Nothing
        // else from the reply reaches the view.
        RetrofitHelper.getInstance()
                .getRetrofitService()
                .favorite(userId, projectId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DefaultObserver<String>() {
                    @Override
                    public void onNext(String json) {
                        Log.e("SaleBgDetailsImpl", "favorite--onNext---41-->json" + json);
                        // On "101" the view receives a fixed status string with tag 2. Any other
                        // code produces no call.
                        String code = JSONObject.parseObject(json).getString("code");
                        if (code.equals("101")) {
                            mIInvestmentBgDetailsAView.response("关注成功", 2);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e("SaleBgDetailsImpl", "favorite--onError---46-->favorite" + e);

                    }

                    @Override
                    public void onComplete() {
                        Log.e("SaleBgDetailsImpl", "favorite--onComplete---41-->favorite");
                    }
                });
    }

    /**
     * 取消关注
     */
    @Override
    public void cancelFavorite(String userId, String projectId) {
        Log.e("SaleBgDetailsImpl", "getSaleBusinessDetails------招商办公详情取消关注" );
        // Mirrors favorite, but against the cancelFavorite endpoint. Success yields tag 3 with its
        // own fixed string, so the view can reverse the follow state.
        RetrofitHelper.getInstance()
                .getRetrofitService()
                .cancelFavorite(userId, projectId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DefaultObserver<String>() {
                    @Override
                    public void onNext(String json) {
                        Log.e("SaleBgDetailsImpl", "cancelFavorite--onNext---41-->json" + json);
                        String code = JSONObject.parseObject(json).getString("code");
                        if (code.equals("101")) {
                            mIInvestmentBgDetailsAView.response("取消关注", 3);
                        }
                    }

                    // As with the other requests, errors here only reach the log.
                    @Override
                    public void onError(Throwable e) {
                        Log.e("SaleBgDetailsImpl", "cancelFavorite--onError---46-->cancelFavorite" + e);

                    }

                    @Override
                    public void onComplete() {
                        Log.e("SaleBgDetailsImpl", "cancelFavorite--onComplete---41-->cancelFavorite");
                    }
                });
    }

}
