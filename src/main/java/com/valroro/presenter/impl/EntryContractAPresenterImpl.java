/*
 * Submits signed-contract details to the server and tells the view when the server accepts them.
 * entryContractCommit hands its eleven arguments in the same order to the Retrofit service, sends
 * the request on the IO scheduler and receives the reply on the Android main thread. Only a reply
 * code of 101 reaches the view, as a fixed success text with status 1; other codes and errors are
 * only written to the log.
 */
package com.valroro.presenter.impl;

import android.util.Log;

import com.alibaba.fastjson.JSONObject;
import com.valroro.api.manager.RetrofitHelper;
import com.valroro.model.impl.EntryContractAModelImpl;
import com.valroro.model.inter.IEntryContractAModel;
import com.valroro.presenter.inter.IEntryContractAPresenter;
import com.valroro.view.inter.IEntryContractAView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DefaultObserver;
import io.reactivex.schedulers.Schedulers;

public class EntryContractAPresenterImpl implements IEntryContractAPresenter {

    /**
     * view
     */
    private IEntryContractAView mIEntryContractAView;
    /**
     * model
     */
    private IEntryContractAModel mIEntryContractAModel;

    /**
     * 构造方法
     *
     * @param mIEntryContractAView
     */
    public EntryContractAPresenterImpl(IEntryContractAView mIEntryContractAView) {
        this.mIEntryContractAView = mIEntryContractAView;
        this.mIEntryContractAModel = new EntryContractAModelImpl();
    }


    @Override
    public void entryContractCommit(String contractNo, String signType, String phoneReleation, String idCard, String phone, String address, String area, String startTime, String endTime, String remark, String orderId) {
        Log.e("EntryContractImpl", "entryContractCommit-----40-->录签约，");
        // All eleven parameters are Strings, so the order here must match the service method's
        // parameter order; a swap still compiles and sends the wrong fields.
        RetrofitHelper.getInstance().getRetrofitService().entryContractCommit(contractNo, signType, phoneReleation, idCard, phone, address, area, startTime, endTime, remark, orderId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DefaultObserver<String>() {
                    @Override
                    public void onNext(String result) {
                        Log.e("EntryContractImpl", "entryContractCommit--onNext---41-->获取总的数据:" + result);
                        // The code field is read as a string and matched against the text 101.
                        String code = JSONObject.parseObject(result).getString("code");
                        if (code.equals("101")) {
                            mIEntryContractAView.response("签约信息录入成功", 1);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // No view call happens here, so on a failure the view receives nothing.
                        Log.e("EntryContractImpl", "entryContractCommit--onError---46-->entryContractCommit" + e);
                    }

                    @Override
                    public void onComplete() {
                        Log.e("EntryContractImpl", "entryContractCommit--onComplete---41-->entryContractCommit");
                    }
                });
    }
}
