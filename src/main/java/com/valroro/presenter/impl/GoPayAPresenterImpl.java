/*
 * Fetches payment prices and payment order data from the server and passes each result to the view
 * under a numeric tag that names the request. Two methods look up a price, by id or by order
 * number, and four ask for Wx or Zfb order data, again by id or by order number. Each sends its
 * two arguments to the matching Retrofit service call on the IO scheduler and handles the reply on
 * the Android main thread. On code 101 the price lookups hand over only the payAmount field,
 * tagged 1 or 2, while the order calls hand over the whole reply text, tagged 31, 32, 41 or 42;
 * other codes and errors reach only the log.
 */
package com.valroro.presenter.impl;

import android.util.Log;

import com.alibaba.fastjson.JSONObject;
import com.valroro.api.manager.RetrofitHelper;
import com.valroro.model.impl.GoPayAModelImpl;
import com.valroro.model.inter.IGoPayAModel;
import com.valroro.presenter.inter.IGoPayAPresenter;
import com.valroro.view.inter.IGoPayAView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DefaultObserver;
import io.reactivex.schedulers.Schedulers;

public class GoPayAPresenterImpl implements IGoPayAPresenter {

    /**
     * All six methods report to this one view through response, so the tag is the view's only way
     * to tell the results apart.
     */
    private IGoPayAView mIGoPayAView;
    private IGoPayAModel mIGoPayAModel;

    public GoPayAPresenterImpl(IGoPayAView mIGoPayAView) {
        this.mIGoPayAView = mIGoPayAView;
        this.mIGoPayAModel = new GoPayAModelImpl();
    }

    @Override
    public void getPriceById(String id, String version) {
        Log.e("GoPayAPresenterImpl", "getPriceById-----40-->选择支付方式---》根据id获取价格");
        // id and version are sent as given; the version string is passed through to every service
        // call in this class.
        RetrofitHelper.getInstance().getRetrofitService().getPriceById(id, version)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DefaultObserver<String>() {
                    @Override
                    public void onNext(String result) {
                        Log.e("GoPayAPresenterImpl", "getPriceById--onNext---41-->选择支付方式---》根据id获取价格JSON:" + result);

                        String code = JSONObject.parseObject(result).getString("code");
                        // payAmount is read before the code is checked but forwarded only when the
                        // code is 101. It stays a String as the server wrote it, and if the field
                        // is absent fastjson returns null, which is then what the view receives.
                        String amount = JSONObject.parseObject(result).getString("payAmount");
                        if (code.equals("101")) {
                            // Tag 1 marks the answer to the id lookup; getPriceByorderNo sends the
                            // same kind of value with tag 2.
                            mIGoPayAView.response(amount, 1);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failed lookup is only logged, so the view receives no price and no
                        // tag.
                        Log.e("GoPayAPresenterImpl", "getPriceById--onError---46-->getPriceById" + e);
                    }

                    @Override
                    public void onComplete() {
                        Log.e("GoPayAPresenterImpl", "entryVoucherCommit--onComplete---41-->entryVoucherCommit");
                    }
                });
    }

    @Override
    public void getPriceByorderNo(String orderNo, String version) {
        Log.e("GoPayAPresenterImpl", "getPriceByorderNo-----40-->选择支付方式---》根据订单号获取价格");
        // Same flow as getPriceById but keyed by order number, calling the service's
        // getPriceByOrderNo.
        RetrofitHelper.getInstance().getRetrofitService().getPriceByOrderNo(orderNo, version)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DefaultObserver<String>() {
                    @Override
                    public void onNext(String result) {
                        Log.e("GoPayAPresenterImpl", "getPriceByorderNo--onNext---41-->选择支付方式---》根据订单号获取价格JSON:" + result);

                        String code = JSONObject.parseObject(result).getString("code");
                        String amount = JSONObject.parseObject(result).getString("payAmount");
                        if (code.equals("101")) {
                            // Tag 2 lets the view tell this price apart from the one fetched by
                            // id.
                            mIGoPayAView.response(amount, 2);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e("GoPayAPresenterImpl", "getPriceByorderNo--onError---46-->getPriceByorderNo" + e);
                    }

                    @Override
                    public void onComplete() {
                        Log.e("GoPayAPresenterImpl", "getPriceByorderNo--onComplete---41-->getPriceByorderNo");
                    }
                });
    }

    @Override
    public void getAppWxChatPayById(String id, String version) {
        Log.e("GoPayAPresenterImpl", "getAppWxChatPayById-----40-->选择支付方式---》根据id下单获取微信所需支付信息");
        // On success the reply is forwarded whole, so picking out its fields is left to the view.
        RetrofitHelper.getInstance().getRetrofitService().getAppWxChatPayById(id, version)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DefaultObserver<String>() {
                    @Override
                    public void onNext(String result) {
                        Log.e("GoPayAPresenterImpl", "getAppWxChatPayById--onNext---41-->选择支付方式---》根据id下单获取微信所需支付信息JSON:" + result);

                        String code = JSONObject.parseObject(result).getString("code");
                        if (code.equals("101")) {
                            // Tag 31 is the Wx call by id and 32 the same call by order number.
                            // The Zfb pair uses 41 and 42, so the tens digit separates the two
                            // order kinds and the units digit tells id from order number.
                            mIGoPayAView.response(result, 31);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Errors are only logged; no tag 31 reaches the view.
                        Log.e("GoPayAPresenterImpl", "getAppWxChatPayById--onError---46-->" + e);
                    }

                    @Override
                    public void onComplete() {
                        Log.e("GoPayAPresenterImpl", "getAppWxChatPayById--onComplete---41-->");
                    }
                });
    }

    @Override
    public void getAppWxChatPayByOrderNo(String orderNo, String version) {
        Log.e("GoPayAPresenterImpl", "getAppWxChatPayByOrderNo-----40-->选择支付方式---》根据订单下单获取微信所需支付信息");
        // Same request as getAppWxChatPayById, with an order number in place of the id.
        RetrofitHelper.getInstance().getRetrofitService().getAppWxChatPayByOrderNo(orderNo, version)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DefaultObserver<String>() {
                    @Override
                    public void onNext(String result) {
                        Log.e("GoPayAPresenterImpl", "getAppWxChatPayByOrderNo--onNext---41-->选择支付方式---》根据订单下单获取微信所需支付信息JSON:" + result);

                        String code = JSONObject.parseObject(result).getString("code");
                        if (code.equals("101")) {
                            // The whole reply is forwarded under tag 32.
                            mIGoPayAView.response(result, 32);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e("GoPayAPresenterImpl", "getAppWxChatPayByOrderNo--onError---46-->" + e);
                    }

                    @Override
                    public void onComplete() {
                        Log.e("GoPayAPresenterImpl", "getAppWxChatPayByOrderNo--onComplete---41-->");
                    }
                });
    }

    @Override
    public void getAppZfbChatPayById(String id, String version) {
        Log.e("GoPayAPresenterImpl", "getAppWxChatPayById-----40-->选择支付方式---》根据id下单获取支付宝所需支付信息");
        // Same flow as the Wx calls, but against the service's getAppZfbChatPayById.
        RetrofitHelper.getInstance().getRetrofitService().getAppZfbChatPayById(id, version)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DefaultObserver<String>() {
                    @Override
                    public void onNext(String result) {
                        Log.e("GoPayAPresenterImpl", "getAppZfbChatPayById--onNext---41-->选择支付方式---》根据id下单获取支付宝所需支付信息JSON:" + result);

                        String code = JSONObject.parseObject(result).getString("code");
                        if (code.equals("101")) {
                            // Tag 41 marks the Zfb call by id; the reply text is passed on whole.
                            mIGoPayAView.response(result, 41);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e("GoPayAPresenterImpl", "getAppZfbChatPayById--onError---46-->" + e);
                    }

                    @Override
                    public void onComplete() {
                        Log.e("GoPayAPresenterImpl", "getAppZfbChatPayById--onComplete---41-->");
                    }
                });
    }

    @Override
    public void getAppZfbChatPayByOrderNo(String orderNo, String version) {
        Log.e("GoPayAPresenterImpl", "getAppZfbChatPayByOrderNo-----40-->选择支付方式---》根据订单号下单获取支付宝所需支付信息");
        // Order-number form of the Zfb call; only its tag differs from the handling in
        // getAppZfbChatPayById.
        RetrofitHelper.getInstance().getRetrofitService().getAppZfbChatPayByOrderNo(orderNo, version)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DefaultObserver<String>() {
                    @Override
                    public void onNext(String result) {
                        Log.e("GoPayAPresenterImpl", "getAppZfbChatPayByOrderNo--onNext---41-->选择支付方式---》根据订单号下单获取支付宝所需支付信息JSON:" + result);

                        String code = JSONObject.parseObject(result).getString("code");
                        if (code.equals("101")) {
                            // Tag 42 closes the set: 1 and 2 for prices, 31 and 32 for Wx, 41 and
                            // 42 for Zfb.
                            mIGoPayAView.response(result, 42);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // As with every method here, a failure is logged and the view is not
                        // called.
                        Log.e("GoPayAPresenterImpl", "getAppZfbChatPayByOrderNo--onError---46-->" + e);
                    }

                    @Override
                    public void onComplete() {
                        Log.e("GoPayAPresenterImpl", "getAppZfbChatPayByOrderNo--onComplete---41-->");
                    }
                });
    }
}
