/*
 * Backs the sale project list screen. Each public method sends one request through the shared
 * Retrofit service on an IO thread and gives the result to the view on the Android main thread
 * through response(data, flag). The flag tells the view which action the data belongs to: 1 first
 * page, 3 more data, 44 filtered list, 55 filtered more, 77 search list, 78 search more, and 2 for
 * the filter options entity. For list replies, the "projectList" field is read as a string and
 * passed on only when "code" is "101". Other codes and all errors are only logged. Page numbers
 * and keywords are supplied by the caller on each call, because this class keeps no request state.
 */
package com.valroro.presenter.impl;

import android.util.Log;

import com.alibaba.fastjson.JSONObject;
import com.valroro.api.manager.RetrofitHelper;
import com.valroro.model.entity.SaleFilterEntity;
import com.valroro.model.impl.SaleAModelImpl;
import com.valroro.model.inter.ISaleAModel;
import com.valroro.presenter.inter.ISaleAPresenter;
import com.valroro.view.inter.ISaleAView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DefaultObserver;
import io.reactivex.schedulers.Schedulers;

public class SaleAPresenterImpl implements ISaleAPresenter {

    private ISaleAView mISaleAView;
    private ISaleAModel mISaleAModel;

    /**
     * The view is the only receiver of every flag listed above.
     */
    public SaleAPresenterImpl(ISaleAView mISaleAView) {
        this.mISaleAView = mISaleAView;
        this.mISaleAModel = new SaleAModelImpl();
    }

    /**
     * keyword, lodMore, pageNo and saleNum go to the service unchanged. loadSaleData calls the
     * same endpoint, and only the flag (1 here, 3 there) lets the view tell the two replies apart.
     */
    @Override
    public void getSaleProList(String keyword,int lodMore, int pageNo, int saleNum) {
        Log.e("SaleAPresenterImpl","getSaleProList-----40-->销售页面，获取销售列表");
        //获取销售项目信息
        RetrofitHelper.getInstance().getRetrofitService()
                .getSaleProList(keyword,lodMore,pageNo,saleNum)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DefaultObserver<String>() {
                    @Override
                    public void onNext(String json) {
                        Log.e("SaleAPresenterImpl","getSaleProList--onNext---41-->json" + json);
                        // The reply is parsed once for each field read. projectList is read before
                        // code is checked, and it is null when the field is absent.
                        String  code  = JSONObject.parseObject(json).getString("code");
                        String projectList = JSONObject.parseObject(json).getString("projectList");
                        if (code.equals("101")) {
                            // Example: {"code":"101","projectList":[...]} leads to response with
                            // the projectList value as JSON text and flag 1.
                            mISaleAView.response(projectList, 1);
                        }
                    }
                    // A failure is only logged, and the view gets no callback.
                    @Override
                    public void onError(Throwable e)
                    {
                        Log.e("SaleAPresenterImpl","getSaleProList--onError---46-->getSaleProList"+ e);
                    }

                    @Override
                    public void onComplete() {
                        Log.e("SaleAPresenterImpl","SaleAPresenterImpl--onComplete---41-->getSaleProList");
                    }
                });

    }

    /**
     * The service maps the reply to SaleFilterEntity. Only keyword and lodMore are sent, with no
     * paging arguments.
     */
    @Override
    public void getSaleProFilter(String keyword, int lodMore) {
        Log.e("SaleAPresenterImpl","getSaleProList-----40-->销售页面，销售页面筛选数据");
        //获取销售页面筛选数据
        RetrofitHelper.getInstance().getRetrofitService()
                .getSaleProFilter(keyword,lodMore)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DefaultObserver<SaleFilterEntity>() {
                    @Override
                    public void onNext(SaleFilterEntity entity) {
                        Log.e("SaleAPresenterImpl","getSaleProList--onNext---41-->json" + entity);
                        // The whole entity goes to the view with flag 2; any other code drops it.
                        if (entity.getCode().equals("101")) {
                            mISaleAView.response(entity, 2);
                        }
                    }
                    @Override
                    public void onError(Throwable e)
                    {
                        Log.e("SaleAPresenterImpl","getSaleProList--onError---46-->getSaleProList"+ e);
                    }

                    @Override
                    public void onComplete() {
                        Log.e("SaleAPresenterImpl","SaleAPresenterImpl--onComplete---41-->getSaleProList");
                    }
                });
    }

    /**
     * Sends the caller's pageNo for the next page to the same endpoint as getSaleProList. The
     * distinct flag 3 in onNext is what separates this reply from a first-page reply.
     */
    @Override
    public void loadSaleData(String keyword,int lodMore, int pageNo, int saleNum) {
        Log.e("SaleAPresenterImpl","getSaleProList-----40-->销售页面，获取更多数据");
        //获取销售项目信息
        RetrofitHelper.getInstance().getRetrofitService()
                .getSaleProList(keyword,lodMore,pageNo,saleNum)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DefaultObserver<String>() {
                    @Override
                    public void onNext(String json) {
                        Log.e("SaleAPresenterImpl","getSaleProList--onNext---41-->json" + json);
                        String  code  = JSONObject.parseObject(json).getString("code");
                        String projectList = JSONObject.parseObject(json).getString("projectList");
                        if (code.equals("101")) {
                            // Flag 3 marks this list as a further page rather than the first page
                            // (flag 1).
                            mISaleAView.response(projectList, 3);
                        }
                    }
                    @Override
                    public void onError(Throwable e)
                    {
                        Log.e("SaleAPresenterImpl","getSaleProList--onError---46-->getSaleProList"+ e);
                    }

                    @Override
                    public void onComplete() {
                        Log.e("SaleAPresenterImpl","SaleAPresenterImpl--onComplete---41-->getSaleProList");
                    }
                });
    }

    /**
     * Adds industryType, region, moneyMin, moneyMax and sort to the paging arguments and calls
     * getScreenSaleProList. The money bounds stay strings, so no numeric check happens here.
     */
    @Override
    public void screenSaleList(String keyword,int lodMore, int pageNo, int saleNum,
                               String industryType,String region,
                               String moneyMin, String moneyMax,String sort) {

        Log.e("SaleAPresenterImpl","getSaleProList-----40-->销售页面，筛选数据");
        //获取销售项目信息
        RetrofitHelper.getInstance().getRetrofitService()
                .getScreenSaleProList(keyword,lodMore,pageNo,saleNum,industryType,region,moneyMin,moneyMax,sort)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DefaultObserver<String>() {
                    @Override
                    public void onNext(String json) {
                        Log.e("SaleAPresenterImpl","getSaleProList--onNext---41-->json" + json);
                        String  code  = JSONObject.parseObject(json).getString("code");
                        String projectList = JSONObject.parseObject(json).getString("projectList");
                        if (code.equals("101")) {
                            // Flag 44 marks a filtered first result.
                            mISaleAView.response(projectList, 44);
                        }
                    }
                    @Override
                    public void onError(Throwable e)
                    {
                        Log.e("SaleAPresenterImpl","getSaleProList--onError---46-->getSaleProList"+ e);
                    }
                    @Override
                    public void onComplete() {
                        Log.e("SaleAPresenterImpl","SaleAPresenterImpl--onComplete---41-->getSaleProList");
                    }
                });
    }

    /**
     * Uses the same filtered endpoint and arguments as screenSaleList. Only the flag 55 in onNext
     * differs, which marks the reply as a further filtered page.
     */
    @Override
    public void screenLoadSaleList(String keyword,int lodMore, int pageNo, int saleNum,
                                   String industryType,String region,
                                   String moneyMin, String moneyMax,String sort) {
        Log.e("SaleAPresenterImpl","getSaleProList-----40-->销售页面，筛选获取更多数据");
        //获取销售项目信息
        RetrofitHelper.getInstance().getRetrofitService()
                .getScreenSaleProList(keyword,lodMore,pageNo,saleNum,industryType,region,moneyMin,moneyMax,sort)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DefaultObserver<String>() {
                    @Override
                    public void onNext(String json) {
                        Log.e("SaleAPresenterImpl","getSaleProList--onNext---41-->json" + json);
                        String  code  = JSONObject.parseObject(json).getString("code");
                        String projectList = JSONObject.parseObject(json).getString("projectList");
                        if (code.equals("101")) {
                            // Flag 55 separates a filtered further page from the filtered first
                            // result (44).
                            mISaleAView.response(projectList, 55);
                        }
                    }
                    @Override
                    public void onError(Throwable e)
                    {
                        Log.e("SaleAPresenterImpl","getSaleProList--onError---46-->getSaleProList"+ e);
                    }
                    @Override
                    public void onComplete() {
                        Log.e("SaleAPresenterImpl","SaleAPresenterImpl--onComplete---41-->getSaleProList");
                    }
                });
    }

    /**
     * Forwards both keyword and mKeyword to getSaleSearchProList as separate arguments, beside the
     * paging values.
     */
    @Override
    public void getSaleSearchProList(String keyword, int lodMore, int pageNo, int saleNum, String mKeyword) {
        //获取销售项目信息
        Log.e("SaleAPresenterImpl","getSaleProList-----40-->销售页面，携带搜索条件获取销售列表");

        RetrofitHelper.getInstance().getRetrofitService()
                .getSaleSearchProList(keyword,lodMore,pageNo,saleNum,mKeyword)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DefaultObserver<String>() {
                    @Override
                    public void onNext(String json) {
                        Log.e("SaleAPresenterImpl","getSaleProList--onNext---41-->json" + json);
                        String  code  = JSONObject.parseObject(json).getString("code");
                        String projectList = JSONObject.parseObject(json).getString("projectList");
                        if (code.equals("101")) {
                            // Flag 77 marks the first page of a search result.
                            mISaleAView.response(projectList, 77);
                        }
                    }
                    @Override
                    public void onError(Throwable e)
                    {
                        Log.e("SaleAPresenterImpl","getSaleProList--onError---46-->getSaleProList"+ e);
                    }

                    @Override
                    public void onComplete() {
                        Log.e("SaleAPresenterImpl","SaleAPresenterImpl--onComplete---41-->getSaleProList");
                    }
                });
    }

    /**
     * Calls its own service method, loadSearchSaleData, instead of getSaleSearchProList, with the
     * same five arguments.
     */
    @Override
    public void loadSearchSaleData(String keyword, int lodMore, int pageNo, int saleNum, String mKeyword) {
        Log.e("SaleAPresenterImpl","getSaleProList-----40-->销售页面，搜索获取更多数据");
        //获取销售项目信息
        RetrofitHelper.getInstance().getRetrofitService()
                .loadSearchSaleData(keyword,lodMore,pageNo,saleNum,mKeyword)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DefaultObserver<String>() {
                    @Override
                    public void onNext(String json) {
                        Log.e("SaleAPresenterImpl","getSaleProList--onNext---41-->json" + json);
                        String  code  = JSONObject.parseObject(json).getString("code");
                        String projectList = JSONObject.parseObject(json).getString("projectList");
                        if (code.equals("101")) {
                            // Flag 78 marks a further page of a search result.
                            mISaleAView.response(projectList, 78);
                        }
                    }
                    @Override
                    public void onError(Throwable e)
                    {
                        Log.e("SaleAPresenterImpl","getSaleProList--onError---46-->getSaleProList"+ e);
                    }

                    // Only logs; when code is "101", onNext has already given the list to the
                    // view.
                    @Override
                    public void onComplete() {
                        Log.e("SaleAPresenterImpl","SaleAPresenterImpl--onComplete---41-->getSaleProList");
                    }
                });
    }
}
