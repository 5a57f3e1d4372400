/*
 * Submits voucher data to the server in one of two forms and tells the view when the server
 * accepts it. entryVoucherCommit sends a voucher number, phone reference, remark and file URL.
 * entryVoucherCommitLdf sends a phone, file URL, remark, customer id, intention id and money
 * amount through a separate service call. Both run the request on the IO scheduler, handle the
 * reply on the Android main thread and report only code 101, as the same text with status 1; other
 * codes and errors are only logged.
 */
package com.valroro.presenter.impl;

import android.util.Log;

import com.alibaba.fastjson.JSONObject;
import com.valroro.api.manager.RetrofitHelper;
import com.valroro.model.impl.EntryVoucherAModelImpl;
import com.valroro.model.inter.IEntryVoucherAModel;
import com.valroro.presenter.inter.IEntryVoucherAPresenter;
import com.valroro.view.inter.IEntryVoucherAView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DefaultObserver;
import io.reactivex.schedulers.Schedulers;

public class EntryVoucherAPresenterImpl implements IEntryVoucherAPresenter {

    /**
     * view
     */
    private IEntryVoucherAView mIEntryVoucherAView;
    /**
     * model
     */
    private IEntryVoucherAModel mIEntryVoucherAModel;

    /**
     * 构造方法
     *
     * @param mIEntryVoucherAView
     */
    public EntryVoucherAPresenterImpl(IEntryVoucherAView mIEntryVoucherAView) {
        this.mIEntryVoucherAView = mIEntryVoucherAView;
        this.mIEntryVoucherAModel = new EntryVoucherAModelImpl();
    }

    /**
     * 结束交易，提交信息
     */
    @Override
    public void entryVoucherCommit(String voucherNo, String entryPhoneReference, String entryRemark, String fileUrl) {
        Log.e("EntryVoucherImpl", "entryVoucherCommit-----40-->结束交易，提交信息操作");
        // The four arguments go to the service unchanged; nothing is checked before sending.
        RetrofitHelper.getInstance().getRetrofitService().entryVoucherCommit(voucherNo, entryPhoneReference, entryRemark, fileUrl)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DefaultObserver<String>() {
                    @Override
                    public void onNext(String result) {
                        Log.e("EntryVoucherImpl", "entryVoucherCommit--onNext---41-->录到访/录认购，意向JSON:" + result);
                        // The code field is read as a string and compared with the text 101.
                        String code = JSONObject.parseObject(result).getString("code");
                        if (code.equals("101")) {
                            // Both methods send this same text and status 1, so a view that starts
                            // both must itself keep track of which one answered.
                            mIEntryVoucherAView.response("结束交易", 1);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Failures are only logged; the view gets no response.
                        Log.e("EntryVoucherImpl", "entryVoucherCommit--onError---46-->entryVoucherCommit" + e);
                    }

                    @Override
                    public void onComplete() {
                        Log.e("EntryVoucherImpl", "entryVoucherCommit--onComplete---41-->entryVoucherCommit");
                    }
                });

    }

    /**
     * 结束交易，提交信息
     */
    @Override
    public void entryVoucherCommitLdf(String phone, String fileUrl, String remark, String customerId,String intentionId,String moneyAmount) {
        Log.e("EntryVoucherImpl", "entryVoucherCommit-----40-->结束交易，提交信息操作");
        // moneyAmount travels as a String like the other fields, so formatting the amount is left
        // to the caller and the server.
        RetrofitHelper.getInstance().getRetrofitService().entryVoucherCommitLdf(phone, fileUrl, remark, customerId,intentionId,moneyAmount)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DefaultObserver<String>() {
                    @Override
                    public void onNext(String result) {
                        Log.e("EntryVoucherImpl", "entryVoucherCommit--onNext---41-->录到访/录认购，意向JSON:" + result);
                        String code = JSONObject.parseObject(result).getString("code");
                        if (code.equals("101")) {
                            // Same response as the success path of entryVoucherCommit.
                            mIEntryVoucherAView.response("结束交易", 1);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // As in entryVoucherCommit, an error stays in the log and the view is not
                        // called.
                        Log.e("EntryVoucherImpl", "entryVoucherCommit--onError---46-->entryVoucherCommit" + e);
                    }

                    @Override
                    public void onComplete() {
                        Log.e("EntryVoucherImpl", "entryVoucherCommit--onComplete---41-->entryVoucherCommit");
                    }
                });

    }

}
