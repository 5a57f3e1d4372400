/*
 * Loads pages of information items of a given type and hands them to a view. getInfomationList and
 * loadSaleData call the same service endpoint with the same type, page and size arguments. They
 * differ only in the tag passed to the view, 1 and 2, so the view can tell which of the two calls
 * produced a result. Both run the request on the io scheduler and deliver on the Android main
 * thread.
 */
package com.valroro.presenter.impl;

import android.util.Log;

import com.valroro.api.manager.RetrofitHelper;
import com.valroro.model.entity.InforMationChannelEntity;
import com.valroro.model.impl.InformationChannelAModelImpl;
import com.valroro.model.inter.IInformationChannelAModel;
import com.valroro.presenter.inter.IInformationChannelAPresenter;
import com.valroro.view.inter.IInformationChannelAView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DefaultObserver;
import io.reactivex.schedulers.Schedulers;

public class InformationChannelAPresenterImpl implements
		IInformationChannelAPresenter {

	private IInformationChannelAModel mIInformationChannelAModel;
	private IInformationChannelAView mIInformationChannelAView;

	public InformationChannelAPresenterImpl(
			IInformationChannelAView mIInformationChannelAView) {
		this.mIInformationChannelAView = mIInformationChannelAView;
		mIInformationChannelAModel = new InformationChannelAModelImpl();
	}

	/**
	 * Paging values are passed through unchanged. For example, page 1 with size 10 asks the
	 * service for exactly that page and size. The presenter keeps no page counter, so the caller
	 * tracks which page comes next.
	 */
	@Override
	public void getInfomationList(String type, int page, int size) {
		Log.e("MapSeekHouseImpl", "getInfomationList-----40-->资讯列表");
		RetrofitHelper.getInstance().getRetrofitService()
				.getInfomationList(type, page, size)
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(new DefaultObserver<InforMationChannelEntity>() {

					@Override
					public void onNext(InforMationChannelEntity t) {
						Log.e("InformationChannelImpl",
								"getInfomationList--onNext---41-->json" + t);
						if (t.getCode().equals("101")) {
							mIInformationChannelAView.response(t, 1);
						}
					}

					@Override
					public void onError(Throwable e) {
						Log.e("InformationChannelImpl",
								"getInfomationList--onError---46-->MapSeekHouseImpl"
										+ e);
					}

					@Override
					public void onComplete() {
						Log.e("InformationChannelImpl",
								"getInfomationList--onComplete---41-->getInfomationList");
					}
				});
	}

	@Override
	public void loadSaleData(String type, int page, int size) {
		Log.e("MapSeekHouseImpl", "getInfomationList-----40-->资讯列表加载更多");
		RetrofitHelper.getInstance().getRetrofitService()
				.getInfomationList(type, page, size).subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(new DefaultObserver<InforMationChannelEntity>() {

					@Override
					public void onNext(InforMationChannelEntity t) {
						Log.e("InformationChannelImpl",
								"getInfomationList--onNext---41-->json" + t);
						// Handled the same way as in getInfomationList except for tag 2. Results
						// with any code other than "101" are dropped after logging.
						if (t.getCode().equals("101")) {
							mIInformationChannelAView.response(t, 2);
						}
					}

					@Override
					public void onError(Throwable e) {
						Log.e("InformationChannelImpl",
								"getInfomationList--onError---46-->MapSeekHouseImpl"
										+ e);
					}

					@Override
					public void onComplete() {
						Log.e("InformationChannelImpl",
								"getInfomationList--onComplete---41-->getInfomationList");
					}
				});

	}
}
