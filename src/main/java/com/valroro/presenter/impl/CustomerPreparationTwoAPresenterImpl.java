/*
 * Submits a customer report to the server and turns the reply into a text and a status for the
 * view. The constructor keeps the view and builds a model object. projectReported then sends the
 * request through the shared Retrofit service on the IO scheduler and takes the reply on the
 * Android main thread, where the view callback runs. Code 102 forwards the server's message with
 * status 2, a transport error sends a fixed failure text with status 2, and a code other than 101
 * or 102 produces no view callback.
 */
package com.valroro.presenter.impl;

import android.util.Log;

import com.alibaba.fastjson.JSONObject;
import com.valroro.api.manager.RetrofitHelper;
import com.valroro.model.impl.CustomerPreparationTwoAModelImpl;
import com.valroro.model.inter.ICustomerPreparationTwoAModel;
import com.valroro.presenter.inter.ICustomerPreparationTwoAPresenter;
import com.valroro.view.inter.ICustomerPreparationTwoAView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DefaultObserver;
import io.reactivex.schedulers.Schedulers;

/**
 * Presenter for customer reporting; it forwards one submit call to the shared Retrofit service and
 * reports the outcome back to the view.
 */
public class CustomerPreparationTwoAPresenterImpl implements ICustomerPreparationTwoAPresenter {

    /**
     * view
     */
    private ICustomerPreparationTwoAView mICustomerPreparationTwoAView;
    /**
     * model
     */
    private ICustomerPreparationTwoAModel mICustomerPreparationTwoAModel;

    /**
     * 构造方法
     *
     * @param mICustomerPreparationTwoAView
     */
    public CustomerPreparationTwoAPresenterImpl(ICustomerPreparationTwoAView mICustomerPreparationTwoAView) {
        // This view receives every result that projectReported sends back.
        this.mICustomerPreparationTwoAView = mICustomerPreparationTwoAView;
        this.mICustomerPreparationTwoAModel = new CustomerPreparationTwoAModelImpl();
    }

    /**
     * 客户报备提交
     */
    @Override
    public void projectReported(String orderNo, String customerId, String time, String remark, String type) {
        Log.e("CustomerPreparTwoImpl", "orderStatusCount-----40-->客户报备：" + "--------time:" + time);
        // The arguments go to the service call in the order received, all as Strings. subscribeOn
        // runs the request on the IO scheduler, and observeOn brings onNext, onError and
        // onComplete back to the main thread so the view may touch the UI.
        RetrofitHelper.getInstance().getRetrofitService().projectReported(orderNo, customerId, time, remark, type)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DefaultObserver<String>() {
                    @Override
                    public void onNext(String result) {
                        Log.e("CustomerPreparTwoImpl", "orderList--onNext---41-->获取总的数据:" + result);
                        // The reply text is parsed as JSON and its code field is read as a string,
                        // so the checks below compare text, not numbers.
                        String code = JSONObject.parseObject(result).getString("code");
                        // Only "101" counts as success; a refusal's message goes to the view with tag 2.
                        if (code.equals("101")) {
                            mICustomerPreparationTwoAView.response("客户报备成功", 1);
                        } else if (code.equals("102")) {
                            // The body is parsed a second time to read its message field, which is
                            // passed to the view unchanged.
                            mICustomerPreparationTwoAView.response(JSONObject.parseObject(result).getString("message"), 2);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Network and parse failures end here; they are logged and the view is
                        // told that the submit failed.
                        Log.e("CustomerPreparTwoImpl", "orderList--onError---46-->orderList" + e);
                        mICustomerPreparationTwoAView.response("客户报备失败", 2);
                    }

                    @Override
                    public void onComplete() {
                        // Only logs; any view update has already happened in onNext.
                        Log.e("CustomerPreparTwoImpl", "orderList--onComplete---41-->orderList");
                    }
                });
    }
}
