/*
 * Connects a bank card view to two remote calls: one fetches the cards bound to a user and one
 * unbinds a card. Both methods get the service from the RetrofitHelper singleton, run the request
 * on the RxJava IO scheduler and receive the reply on the Android main thread. Each reply is
 * parsed with fastjson. It is passed on as raw JSON only when its "code" field is "101", tagged 1
 * for the list and 2 for an unbind. Failures and any other code go only to the log.
 */
package com.valroro.presenter.impl;

import android.util.Log;

import com.alibaba.fastjson.JSONObject;
import com.valroro.api.manager.RetrofitHelper;
import com.valroro.model.impl.UntieBankCardAModelImpl;
import com.valroro.model.inter.IUntieBankCardAModel;
import com.valroro.presenter.inter.IUntieBankCardAPresenter;
import com.valroro.view.inter.IUntieBankCardAView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DefaultObserver;
import io.reactivex.schedulers.Schedulers;

public class UntieBankCardAPresenterImpl implements IUntieBankCardAPresenter
{
    /**
     * Receives every successful result; it is set once in the constructor and called from the main
     * thread inside the observers.
     */
    private IUntieBankCardAView mIUntieBankCardAView;
    private IUntieBankCardAModel mIUntieBankCardAModel;//Model层接口

    public UntieBankCardAPresenterImpl(IUntieBankCardAView mIUntieBankCardAView)
    {
        this.mIUntieBankCardAView = mIUntieBankCardAView;
        mIUntieBankCardAModel = new UntieBankCardAModelImpl();
    }

    @Override
    public void bindBankCardList(String userId)
    {
        Log.e("UntieBankCardImpl", "UntieBankCardImpl-----40-->" + "银行卡管理页面" + "-->" + "获取已绑定银行卡列表");
        // subscribeOn keeps the network call off the main thread, and observeOn moves onNext back
        // onto it, so the view can update its widgets directly.
        RetrofitHelper.getInstance().getRetrofitService().bindBankCardList(userId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DefaultObserver<String>()
                {
                    @Override
                    public void onNext(String response)                                  //被观察者加载数据成功调用onNext方法
                    {
                        Log.e("UntieBankCardImpl", "bindBankCardList--onNext---41-->" + "获取已绑定银行卡列表" + "json" + response);
                        JSONObject jsonObject = JSONObject.parseObject(response);
                        String code = jsonObject.getString("code");
                        // Only the exact string "101" counts as success; a body with code "102",
                        // say, is logged above and then dropped without telling the view.
                        if (code.equals("101"))
                        {
                            // Tag 1 lets the view tell this list apart from the unbind result,
                            // which arrives through the same response method with tag 2.
                            mIUntieBankCardAView.response(response, 1);
                        }
                    }

                    @Override
                    public void onError(Throwable e)                                     //被观察者加载数据失败调用onError方法
                    {
                        // Failures end here in the log only; the view is never told that the
                        // request failed.
                        Log.e("UntieBankCardImpl", "bindBankCardList--onError---46-->" + "bindBankCardList" + e);
                    }

                    @Override
                    public void onComplete()                                            //加载数据完成后调用onComplete方法
                    {
                        Log.e("UntieBankCardImpl", "bindBankCardList--onComplete---41-->" + "bindBankCardList");
                    }
                });
    }

    @Override
    public void unbindBankCard(String userId, String bankCardId)
    {
        Log.e("UntieBankCardImpl", "unbindBankCard-----40-->" + "银行卡管理页面" + "-->" + "解绑银行卡");
        RetrofitHelper.getInstance().getRetrofitService().unbindBankCard(userId, bankCardId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DefaultObserver<String>()
                {
                    @Override
                    public void onNext(String response)                                  //被观察者加载数据成功调用onNext方法
                    {
                        Log.e("UntieBankCardImpl", "unbindBankCard--onNext---41-->" + "获取已绑定银行卡列表" + "json" + response);
                        JSONObject jsonObject = JSONObject.parseObject(response);
                        String code = jsonObject.getString("code");
                        if (code.equals("101"))
                        {
                            // Tag 2 marks an unbind result; nothing here reloads the card list
                            // afterwards, so any refresh has to start from the view.
                            mIUntieBankCardAView.response(response, 2);
                        }
                    }

                    @Override
                    public void onError(Throwable e)                                     //被观察者加载数据失败调用onError方法
                    {
                        Log.e("UntieBankCardImpl", "unbindBankCard--onError---46-->" + "unbindBankCard" + e);
                    }

                    @Override
                    public void onComplete()                                            //加载数据完成后调用onComplete方法
                    {
                        Log.e("UntieBankCardImpl", "unbindBankCard--onComplete---41-->" + "unbindBankCard");
                    }
                });
    }
}
