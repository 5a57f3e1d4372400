/*
 * Uploads a file reference, given as a name and a path, through the shared Retrofit service. It
 * tells the view how the upload went with a message and an integer tag. The call runs on the io
 * scheduler and is observed on the Android main thread, so the view is updated on that thread.
 */
package com.valroro.presenter.impl;

import android.util.Log;

import com.alibaba.fastjson.JSONObject;
import com.valroro.api.manager.RetrofitHelper;
import com.valroro.model.impl.AddPicAModelImpl;
import com.valroro.model.inter.IAddPicAModel;
import com.valroro.presenter.inter.IAddPicAPresenter;
import com.valroro.view.inter.IAddPicAView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DefaultObserver;
import io.reactivex.schedulers.Schedulers;

public class AddPicAPresenterImpl implements IAddPicAPresenter {
    private String TAG = "AddPicApresenterImpl";
    /**
     * Receives tag 1 on success and tag 0 on error; it is set once in the constructor.
     */
    private IAddPicAView mIAddPicAView;
    private IAddPicAModel mIAddPicAModel;


    public AddPicAPresenterImpl(IAddPicAView iAddPicAView) {
        mIAddPicAView = iAddPicAView;
        mIAddPicAModel = new AddPicAModelImpl();
    }

    @Override
    public void addPic(String name, String path) {
        Log.e(TAG, "addPic-----40-->备件管理上传备件");
        RetrofitHelper.getInstance().getRetrofitService().addPic(name,path).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new DefaultObserver<String>() {
            @Override
            public void onNext(String s) {
                Log.e("AddPicAPresenterImpl","addPic--onNext---41-->获取总的数据:"+s);
                JSONObject jsonObject = JSONObject.parseObject(s);
                String code = jsonObject.getString("code");
                // The reply is parsed as raw JSON. Only code "101" gives tag 1, and any other code
                // reaches no view call.
                if (code.equals("101")){
                    mIAddPicAView.response( "备件上传成功",1);
                }
            }

            @Override
            public void onError(Throwable e) {
                // Tag 0 tells the view the upload failed.
                Log.e("AddPicAPresenterImpl","addPic--onError---46-->addPic"+e);
                mIAddPicAView.response("备件上传失败", 0);
            }

            @Override
            public void onComplete() {
                Log.e("AddPicAPresenterImpl","addPic--onComplete---41-->addPic");
            }
        });
    }



}
