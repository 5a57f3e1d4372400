/*
 * Fetches data for a brand library screen and hands it to a view. Each public method builds one
 * request through the RetrofitHelper singleton, runs it on the RxJava io scheduler and observes it
 * on the Android main thread, so the view's callbacks run on the UI thread. A result reaches the
 * view only through response(data, tag), and only when its code equals "101"; the int tag tells
 * the view which request the data answers. Other codes produce no callback, and errors and
 * completion are only logged. The view reference is the only state the requests share, so calls
 * may overlap and their responses arrive in whatever order they complete.
 */
package com.valroro.presenter.impl;

import android.util.Log;

import com.alibaba.fastjson.JSONObject;
import com.valroro.api.manager.RetrofitHelper;
import com.valroro.model.entity.BrandFilterEntity;
import com.valroro.model.entity.BrandManagerEntity;
import com.valroro.model.impl.BrandManageAModelImpl;
import com.valroro.model.inter.IBrandManageAModel;
import com.valroro.presenter.inter.IBrandManageAPresenter;
import com.valroro.view.inter.IBrandManageAView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DefaultObserver;
import io.reactivex.schedulers.Schedulers;

public class BrandManageAPresenterImpl implements IBrandManageAPresenter {

    /**
     * Receives every delivered result; it is set once in the constructor and not reassigned
     * anywhere in this class.
     */
    private IBrandManageAView mIBrandManageAView;
    private IBrandManageAModel mIBrandManageAModel;

    /**
     * Binds the view that receives all results; any request method may be called once construction
     * returns.
     */
    public BrandManageAPresenterImpl(IBrandManageAView iBrandManageAView) {
        this.mIBrandManageAView = iBrandManageAView;
        this.mIBrandManageAModel = new BrandManageAModelImpl();
    }

    @Override
    public void getBrandFilter() {

        Log.e("BrandManageImpl", "getBrandFilter-----40-->品牌库页面，品牌下拉筛选数据获取");

        // subscribeOn(io) moves the network call off the caller's thread, and
        // observeOn(mainThread) posts onNext, onError and onComplete back to the UI thread, so the
        // view may update widgets directly. Every method in this class repeats this same chain.
        RetrofitHelper.getInstance()
                .getRetrofitService()
                .getBrankFilter()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DefaultObserver<BrandFilterEntity>() {
                    @Override
                    public void onNext(BrandFilterEntity brandFilterEntity) {


                        Log.e("BrandManageImpl","getBrandFilter--onNext---41-->json" + brandFilterEntity);

                        // The code is compared as text, so only exactly "101" is delivered; a body
                        // with code "201", for example, ends the request with just the log line
                        // above.
                        if (brandFilterEntity.getCode().equals("101")) {
                            mIBrandManageAView.response(brandFilterEntity, 1);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e("BrandManageImpl","getBrandFilter--onError---46-->getBrandFilter" + e);
                    }

                    @Override
                    public void onComplete() {
                        Log.e("BrandManageImpl","getBrandFilter--onComplete---41-->getBrandFilter");
                    }
                });
    }

    @Override
    public void getBrandFirstDataList(String cityId,int pageSize,int pageNum,int type,String city) {
        Log.e("BrandManageImpl", "getBrandFilter-----40-->品牌库页面，品牌列表数据获取");
        RetrofitHelper.getInstance()
                .getRetrofitService()
                .getBrandFirstDataList(cityId,pageSize,pageNum,type,city)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DefaultObserver<BrandManagerEntity>() {
                    @Override
                    public void onNext(BrandManagerEntity brandManagerEntity) {
                        Log.e("BrandManageImpl","getBrandFirstDataList--onNext---41-->json" + brandManagerEntity);

                        if (brandManagerEntity.getCode().equals("101")) {
                            mIBrandManageAView.response(brandManagerEntity, 2);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e("BrandManageImpl","getBrandFirstDataList--onError---46-->getBrandFirstDataList" + e);
                    }

                    @Override
                    public void onComplete() {
                        Log.e("BrandManageImpl","getBrandFirstDataList--onComplete---41-->getBrandFirstDataList");
                    }
                });
    }

    @Override
    public void loadSaleData(String cityId,int pageSize,int pageNum,int sort,String keyword) {
        Log.e("BrandManageImpl", "getBrandFilter-----40-->品牌库页面，品牌列表数据获取加载更多");
        RetrofitHelper.getInstance()
                .getRetrofitService()
                .getLoadBrandFirstDataList(cityId,pageSize,pageNum,sort,keyword)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DefaultObserver<String>() {
                    @Override
                    public void onNext(String json) {

                        Log.e("BrandManageImpl","loadSaleData--onNext---41-->json" + json);

                        // The string is parsed once for each field read. For a body like
                        // {"code":"101","brandList":[{...}]}, code becomes "101" and list becomes
                        // the array's JSON text "[{...}]". A missing brandList gives null, which
                        // is still passed on when the code is "101".
                        String code = JSONObject.parseObject(json).getString("code");
                        String list = JSONObject.parseObject(json).getString("brandList");
                        if (code.equals("101")) {
                            mIBrandManageAView.response(list, 3);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e("BrandManageImpl","loadSaleData--onError---46-->loadSaleData" + e);
                    }

                    @Override
                    public void onComplete() {
                        Log.e("BrandManageImpl","loadSaleData--onComplete---41-->loadSaleData");
                    }
                });
    }

    @Override
    public void screenLoadBrandList(String cityId, int pageSize, int pageNum, int sort, String keyword, String screenSort, String screenCategoryId, String screen1, String screen2, String screen3) {

        Log.e("BrandManageImpl", "getBrandFilter-----40-->品牌库页面，筛选品牌列表加载更多数据获取");

        // Only the paging arguments are logged; the sort, keyword and filter arguments are sent
        // but not written to the log.
        Log.e("BrandManageImpl", "getBrandFilter------参数：cityId-》：" + cityId + "--pageSize》：" + pageSize + "-pageNum-》:" + pageNum);

        RetrofitHelper.getInstance()
                .getRetrofitService()
                .getScreenBrandDataList(cityId, pageSize, pageNum, sort, keyword, screenSort, screenCategoryId, screen1, screen2, screen3)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DefaultObserver<String>() {
                    @Override
                    public void onNext(String json) {

                        Log.e("BrandManageImpl","screenLoadBrandList--onNext---41-->json" + json);

                        String code = JSONObject.parseObject(json).getString("code");
                        String list = JSONObject.parseObject(json).getString("brandList");
                        if (code.equals("101")) {
                            mIBrandManageAView.response(list, 55);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e("BrandManageImpl","screenLoadBrandList--onError---46-->screenLoadBrandList" + e);
                    }

                    @Override
                    public void onComplete() {
                        Log.e("BrandManageImpl","screenLoadBrandList--onComplete---41-->screenLoadBrandList");
                    }
                });
    }

    @Override
    public void screenBrandList(String cityId, int pageSize, int pageNum, int sort, String keyword, String screenSort, String screenCategoryId, String screen1, String screen2, String screen3) {

        Log.e("BrandManageImpl", "getBrandFilter-----40-->品牌库页面，筛选品牌列表数据获取");
        RetrofitHelper.getInstance()
                .getRetrofitService()
                .getScreenBrandDataList(cityId, pageSize, pageNum, sort, keyword, screenSort, screenCategoryId, screen1, screen2, screen3)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DefaultObserver<String>() {
                    @Override
                    public void onNext(String json) {
                        Log.e("BrandManageImpl","screenBrandList--onNext---41-->json" + json);

                        String code = JSONObject.parseObject(json).getString("code");
                        String list = JSONObject.parseObject(json).getString("brandList");
                        if (code.equals("101")) {
                            mIBrandManageAView.response(list, 44);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e("BrandManageImpl","screenBrandList--onError---46-->screenBrandList" + e);
                    }

                    @Override
                    public void onComplete() {
                        Log.e("BrandManageImpl","screenBrandList--onComplete---41-->screenBrandList");
                    }
                });
    }

    @Override
    public void getSaleSearchProList(String cityId,int pageSize,int pageNum,int type,String keyword,String city) {

        Log.e("BrandManageImpl", "getBrandFilter-----40-->品牌库页面，品牌列表数据获取");
        RetrofitHelper.getInstance()
                .getRetrofitService()
                .getBrandSearchProList(cityId,pageSize,pageNum,type,keyword,city)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DefaultObserver<BrandManagerEntity>() {
                    @Override
                    public void onNext(BrandManagerEntity brandManagerEntity) {
                        Log.e("BrandManageImpl","getBrandFirstDataList--onNext---41-->json" + brandManagerEntity);

                        if (brandManagerEntity.getCode().equals("101")) {
                            mIBrandManageAView.response(brandManagerEntity, 77);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e("BrandManageImpl","getBrandFirstDataList--onError---46-->getBrandFirstDataList" + e);
                    }

                    @Override
                    public void onComplete() {
                        Log.e("BrandManageImpl","getBrandFirstDataList--onComplete---41-->getBrandFirstDataList");
                    }
                });
    }

    @Override
    public void loadSearchSaleData(String cityId,int pageSize,int pageNum,int sort,String keyword,String city) {

        Log.e("BrandManageImpl", "getBrandFilter-----40-->品牌库页面，品牌列表数据获取加载更多");
        RetrofitHelper.getInstance()
                .getRetrofitService()
                .getLoadSearchBrandFirstDataList(cityId,pageSize,pageNum,sort,keyword,city)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DefaultObserver<String>() {
                    @Override
                    public void onNext(String json) {
                        Log.e("BrandManageImpl","loadSaleData--onNext---41-->json" + json);

                        String code = JSONObject.parseObject(json).getString("code");
                        String list = JSONObject.parseObject(json).getString("brandList");
                        if (code.equals("101")) {
                            mIBrandManageAView.response(list, 78);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e("BrandManageImpl","loadSaleData--onError---46-->loadSaleData" + e);
                    }

                    @Override
                    public void onComplete() {
                        Log.e("BrandManageImpl","loadSaleData--onComplete---41-->loadSaleData");
                    }
                });
    }


}
