/*
 * Fetches pages of project listings and filter options for a sales listing screen, and hands each
 * successful result to the view. Every method builds the same RxJava chain: the HTTP request runs
 * on the IO scheduler, callbacks arrive on the Android main thread, and onNext forwards data only
 * when the response code is "101". Results reach the view through a single response callback with
 * a distinct integer tag per method (1, 2, 3, 44, 55, 77, 78), which is how the view tells initial
 * loads, follow-up pages, filtered results and keyword results apart. No state is kept between
 * calls, so requests are independent and their results arrive in whatever order the server
 * answers.
 */
package com.valroro.presenter.impl;

import android.util.Log;

import com.alibaba.fastjson.JSONObject;
import com.valroro.api.manager.RetrofitHelper;
import com.valroro.model.entity.SaleFilterEntity;
import com.valroro.model.impl.InvestmentAModelImpl;
import com.valroro.model.inter.IInvestmentAModel;
import com.valroro.presenter.inter.IInvestmentAPresenter;
import com.valroro.view.inter.IInvestmentAView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DefaultObserver;
import io.reactivex.schedulers.Schedulers;

public class InvestmentAPresenterImpl implements IInvestmentAPresenter {
    private IInvestmentAModel mIInvestmentAModel;
    /**
     * Receives every successful result. All calls to it happen on the main thread because of
     * observeOn.
     */
    private IInvestmentAView mIInvestmentAView;

    /**
     * Binds the presenter to one view for its whole lifetime. Every onNext below calls this view,
     * so it has to stay usable until the requests have finished.
     */
    public InvestmentAPresenterImpl(IInvestmentAView mIInvestmentAView) {
        this.mIInvestmentAView = mIInvestmentAView;
        mIInvestmentAModel = new InvestmentAModelImpl();
    }

    /**
     * Fetches one page of the unfiltered list. page and pageSize are passed to the server
     * unchanged, so any paging arithmetic belongs to the caller. The result is tagged 1.
     */
    @Override
    public void getSaleProList(String userId, int page, int pageSize, int direction) {
        Log.e("InvestmentImpl", "getSaleProList-----40-->招商页面，获取招商" );
        // subscribeOn(io) keeps the network call off the UI thread, and observeOn(mainThread)
        // moves the callbacks back so the view can update widgets. Removing either line breaks one
        // of those two guarantees.
        RetrofitHelper.getInstance()
                .getRetrofitService()
                .getSaleProList(userId, page, pageSize, direction)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DefaultObserver<String>() {
                    // The body arrives as a raw String, and code and projectList are read from its
                    // top-level object. Any code other than "101" ends here without a view call.
                    @Override
                    public void onNext(String json) {
                        Log.e("InvestmentImpl", "getSaleProList--onNext---41-->json" + json);
                        String code = JSONObject.parseObject(json).getString("code");
                        // getString returns the projectList value as JSON text rather than a list,
                        // so the view receives a String and does its own deserialisation.
                        String projectList = JSONObject.parseObject(json).getString("projectList");
                        if (code.equals("101")) {
                            mIInvestmentAView.response(projectList, 1);
                        }
                    }

                    // Network and parse errors end here and are only logged. The view receives no
                    // response call for them.
                    @Override
                    public void onError(Throwable e) {
                        Log.e("InvestmentImpl", "getSaleProList--onError---46-->getSaleProList" + e);

                    }

                    @Override
                    public void onComplete() {
                        Log.e("InvestmentImpl", "InvestmentImpl--onComplete---41-->getSaleProList");
                    }
                });

    }

    /**
     * Loads the filter options for the given direction. Retrofit hands back a parsed
     * SaleFilterEntity here instead of a String, so the code check reads getCode() and the whole
     * entity goes to the view with tag 2.
     */
    @Override
    public void getSaleProFilter(String userId, int direction) {
        Log.e("InvestmentImpl", "getSaleProList-----40-->招商页面，招商页面筛选数据" );
        RetrofitHelper.getInstance()
                .getRetrofitService()
                .getSaleProFilter(userId, direction)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DefaultObserver<SaleFilterEntity>() {
                    @Override
                    public void onNext(SaleFilterEntity entity) {
                        Log.e("InvestmentImpl", "getSaleProList--onNext---41-->json" + entity);
                        // Because the entity is already typed, no JSON is parsed at this step. The
                        // view gets the entity itself, not a JSON field.
                        if (entity.getCode().equals("101")) {
                            mIInvestmentAView.response(entity, 2);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e("InvestmentImpl", "getSaleProList--onError---46-->getSaleProList" + e);

                    }

                    @Override
                    public void onComplete() {
                        Log.e("InvestmentImpl", "InvestmentImpl--onComplete---41-->getSaleProList");
                    }
                });

    }

    /**
     * Uses the same endpoint and arguments as getSaleProList and differs only in the tag, 3
     * instead of 1. Example: pageIndex 2 with loadPageSize 10 returns whatever the server sends
     * for that page, delivered as response(projectList, 3).
     */
    @Override
    public void loadSaleData(String userId, int pageIndex, int loadPageSize, int direction) {
        Log.e("InvestmentImpl", "getSaleProList-----40-->招商页面，获取更多数据" );
        RetrofitHelper.getInstance()
                .getRetrofitService()
                .getSaleProList(userId, pageIndex, loadPageSize, direction)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DefaultObserver<String>() {
                    @Override
                    public void onNext(String json) {
                        Log.e("InvestmentImpl", "getSaleProList--onNext---41-->json" + json);
                        String code = JSONObject.parseObject(json).getString("code");
                        String projectList = JSONObject.parseObject(json).getString("projectList");
                        if (code.equals("101")) {
                            mIInvestmentAView.response(projectList, 3);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e("InvestmentImpl", "getSaleProList--onError---46-->getSaleProList" + e);

                    }

                    @Override
                    public void onComplete() {
                        Log.e("InvestmentImpl", "InvestmentImpl--onComplete---41-->getSaleProList");
                    }
                });

    }

    /**
     * Runs the filtered list query, passing territory, industry, stageId, mArrangeId and keyWord
     * straight through alongside the paging values. Successful results are tagged 44.
     */
    @Override
    public void screenSaleList(String userId, int pageIndex, int loadPageSize, int direction, String territory, String industry, String stageId, String mArrangeId, String keyWord) {
        Log.e("InvestmentImpl", "getSaleProList-----40-->招商页面，筛选数据" );
        RetrofitHelper.getInstance()
                .getRetrofitService()
                .getScreenSaleProList(userId, pageIndex, loadPageSize, direction,
                        territory,industry,stageId,mArrangeId,keyWord)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DefaultObserver<String>() {
                    @Override
                    public void onNext(String json) {
                        Log.e("InvestmentImpl", "getSaleProList--onNext---41-->json" + json);
                        String code = JSONObject.parseObject(json).getString("code");
                        String projectList = JSONObject.parseObject(json).getString("projectList");
                        if (code.equals("101")) {
                            mIInvestmentAView.response(projectList, 44);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e("InvestmentImpl", "getSaleProList--onError---46-->getSaleProList" + e);

                    }

                    @Override
                    public void onComplete() {
                        Log.e("InvestmentImpl", "InvestmentImpl--onComplete---41-->getSaleProList");
                    }
                });

    }

    /**
     * Builds exactly the same getScreenSaleProList request as screenSaleList with identical
     * parameters. Only the tag differs (55 versus 44), so the view's handling of the tag is the
     * only thing separating the two.
     */
    @Override
    public void screenLoadSaleList(String userId, int pageIndex, int loadPageSize, int direction, String territory, String industry, String stageId, String mArrangeId, String keyWord) {
        Log.e("InvestmentImpl", "getSaleProList-----40-->招商页面，筛选获取更多数据" );
        RetrofitHelper.getInstance()
                .getRetrofitService()
                .getScreenSaleProList(userId, pageIndex, loadPageSize, direction,
                        territory,industry,stageId,mArrangeId,keyWord)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DefaultObserver<String>() {
                    @Override
                    public void onNext(String json) {
                        Log.e("InvestmentImpl", "getSaleProList--onNext---41-->json" + json);
                        String code = JSONObject.parseObject(json).getString("code");
                        String projectList = JSONObject.parseObject(json).getString("projectList");
                        if (code.equals("101")) {
                            mIInvestmentAView.response(projectList, 55);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e("InvestmentImpl", "getSaleProList--onError---46-->getSaleProList" + e);

                    }

                    @Override
                    public void onComplete() {
                        Log.e("InvestmentImpl", "InvestmentImpl--onComplete---41-->getSaleProList");
                    }
                });

    }


    /**
     * Runs a keyword search through the getSaleSearchProList endpoint with paging and direction.
     * Successful results are tagged 77.
     */
    @Override
    public void getSaleSearchProList(String userId, int pageIndex, int loadPageSize, int direction, String keyWord) {
        Log.e("InvestmentImpl", "getSaleProList-----40-->招商页面，携带搜索条件获取招商列表" );
        RetrofitHelper.getInstance()
                .getRetrofitService()
                .getSaleSearchProList(userId, pageIndex, loadPageSize, direction,keyWord)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DefaultObserver<String>() {
                    @Override
                    public void onNext(String json) {
                        Log.e("InvestmentImpl", "getSaleProList--onNext---41-->json" + json);
                        String code = JSONObject.parseObject(json).getString("code");
                        String projectList = JSONObject.parseObject(json).getString("projectList");
                        if (code.equals("101")) {
                            mIInvestmentAView.response(projectList, 77);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e("InvestmentImpl", "getSaleProList--onError---46-->getSaleProList" + e);

                    }

                    @Override
                    public void onComplete() {
                        Log.e("InvestmentImpl", "InvestmentImpl--onComplete---41-->getSaleProList");
                    }
                });
    }

    /**
     * Unlike the plain list pair and the filter pair, this follow-up call uses its own endpoint,
     * loadSearchSaleData, rather than repeating getSaleSearchProList. Its results are tagged 78,
     * one above the search tag 77.
     */
    @Override
    public void loadSearchSaleData(String userId, int pageIndex, int loadPageSize, int direction, String keyWord) {
        Log.e("InvestmentImpl", "getSaleProList-----40-->招商页面，搜索获取更多数据" );
        RetrofitHelper.getInstance()
                .getRetrofitService()
                .loadSearchSaleData(userId, pageIndex, loadPageSize, direction,keyWord)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DefaultObserver<String>() {
                    @Override
                    public void onNext(String json) {
                        Log.e("InvestmentImpl", "getSaleProList--onNext---41-->json" + json);
                        String code = JSONObject.parseObject(json).getString("code");
                        String projectList = JSONObject.parseObject(json).getString("projectList");
                        if (code.equals("101")) {
                            mIInvestmentAView.response(projectList, 78);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e("InvestmentImpl", "getSaleProList--onError---46-->getSaleProList" + e);

                    }

                    @Override
                    public void onComplete() {
                        Log.e("InvestmentImpl", "InvestmentImpl--onComplete---41-->getSaleProList");
                    }
                });
    }
}
