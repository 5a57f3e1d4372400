package com.valroro.base;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;

import java.util.Collections;

import butterknife.ButterKnife;

/**
 * Base of every screen: sets the layout from getLayout(), binds the views with ButterKnife,
 * then lets the screen wire itself in initEvent().
 */
public abstract class BaseActivity extends AppCompatActivity {

    protected Context mContext;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        setContentView(getLayout());
        ButterKnife.bind(this);
        initEvent();
    }

    /** A closed screen leaves BaseApplication's list, however often it was added. */
    @Override
    protected void onDestroy() {
        BaseApplication.list.removeAll(Collections.singleton(this));
        super.onDestroy();
    }

    protected abstract int getLayout();

    protected abstract void initEvent();
}
