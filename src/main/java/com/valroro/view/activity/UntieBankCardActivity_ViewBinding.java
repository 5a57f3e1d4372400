/*
 * Connects UntieBankCardActivity's annotated view fields to views in an inflated layout and
 * disconnects them again. The constructor looks up each id in source and assigns the result to the
 * matching field of target; unbind nulls the same fields and then drops target, so it may be
 * called only once.
 */
package com.valroro.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valroro.R;

/**
 * The type parameter lets a subclass of the activity be bound by the same code.
 */
public class UntieBankCardActivity_ViewBinding<T extends UntieBankCardActivity> implements Unbinder {
  protected T target;

  @UiThread
  public UntieBankCardActivity_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType fails, quoting the field name, when an id is missing from the layout
    // or its view has another type, so the layout must contain all nine views.
    target.tv_activity_title = Utils.findRequiredViewAsType(source, R.id.tv_activity_title, "field 'tv_activity_title'", TextView.class);
    target.rl_app_return = Utils.findRequiredViewAsType(source, R.id.rl_app_return, "field 'rl_app_return'", RelativeLayout.class);
    target.tv_activity_right_text = Utils.findRequiredViewAsType(source, R.id.tv_activity_right_text, "field 'tv_activity_right_text'", TextView.class);
    target.rl_app_title_right = Utils.findRequiredViewAsType(source, R.id.rl_app_title_right, "field 'rl_app_title_right'", RelativeLayout.class);
    target.iv_app_title_right = Utils.findRequiredViewAsType(source, R.id.iv_app_title_right, "field 'iv_app_title_right'", ImageView.class);
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.SwipeRefreshLayout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.btn_bank_card_untie = Utils.findRequiredViewAsType(source, R.id.btn_bank_card_untie, "field 'btn_bank_card_untie'", Button.class);
    target.rl_app_no_data = Utils.findRequiredViewAsType(source, R.id.rl_app_no_data, "field 'rl_app_no_data'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second call throws, since the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tv_activity_title = null;
    target.rl_app_return = null;
    target.tv_activity_right_text = null;
    target.rl_app_title_right = null;
    target.iv_app_title_right = null;
    target.mSwipeRefreshLayout = null;
    target.recyclerView = null;
    target.btn_bank_card_untie = null;
    target.rl_app_no_data = null;

    // Dropping the reference lets the activity be collected even if this binder is kept.
    this.target = null;
  }
}
