/*
 * ButterKnife binding for StopTransactionActivity. The constructor resolves each annotated view by
 * id from the source view and assigns it to the activity's fields, and unbind() later clears those
 * fields so the activity no longer holds the views.
 */
package com.valroro.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valroro.R;
import com.valroro.view.diy.gridview.MyGridView;

public class StopTransactionActivity_ViewBinding<T extends StopTransactionActivity> implements Unbinder {
  protected T target;

  @UiThread
  public StopTransactionActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.tv_activity_title = Utils.findRequiredViewAsType(source, R.id.tv_activity_title, "field 'tv_activity_title'", TextView.class);
    target.rl_app_return = Utils.findRequiredViewAsType(source, R.id.rl_app_return, "field 'rl_app_return'", RelativeLayout.class);
    target.tv_activity_stop_transaction_brand_name = Utils.findRequiredViewAsType(source, R.id.tv_activity_stop_transaction_brand_name, "field 'tv_activity_stop_transaction_brand_name'", TextView.class);
    target.tv_activity_stop_transaction_user_name = Utils.findRequiredViewAsType(source, R.id.tv_activity_stop_transaction_user_name, "field 'tv_activity_stop_transaction_user_name'", TextView.class);
    target.tv_activity_stop_transaction_user_mobile = Utils.findRequiredViewAsType(source, R.id.tv_activity_stop_transaction_user_mobile, "field 'tv_activity_stop_transaction_user_mobile'", TextView.class);
    target.tv_activity_stop_transaction_brand_jz = Utils.findRequiredViewAsType(source, R.id.tv_activity_stop_transaction_brand_jz, "field 'tv_activity_stop_transaction_brand_jz'", TextView.class);
    target.tv_activity_stop_transaction_stopyy = Utils.findRequiredViewAsType(source, R.id.tv_activity_stop_transaction_stopyy, "field 'tv_activity_stop_transaction_stopyy'", TextView.class);
    target.ll_activity_stop_transaction_yy = Utils.findRequiredViewAsType(source, R.id.ll_activity_stop_transaction_yy, "field 'll_activity_stop_transaction_yy'", LinearLayout.class);
    target.btn_stop_transaction = Utils.findRequiredViewAsType(source, R.id.btn_stop_transaction, "field 'btn_stop_transaction'", Button.class);
    target.et_activity_stop_transaction_description = Utils.findRequiredViewAsType(source, R.id.et_activity_stop_transaction_description, "field 'et_activity_stop_transaction_description'", EditText.class);
    // activityPopup is bound as a plain View because it only serves as the anchor for showing the
    // popup.
    target.activityPopup = Utils.findRequiredView(source, R.id.activity_popup, "field 'activityPopup'");
    target.gridView = Utils.findRequiredViewAsType(source, R.id.gridView, "field 'gridView'", MyGridView.class);
  }

  /**
   * Sets each bound field to null and then forgets the target, which makes a second call fail.
   */
  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A repeat call throws because target was cleared by the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tv_activity_title = null;
    target.rl_app_return = null;
    target.tv_activity_stop_transaction_brand_name = null;
    target.tv_activity_stop_transaction_user_name = null;
    target.tv_activity_stop_transaction_user_mobile = null;
    target.tv_activity_stop_transaction_brand_jz = null;
    target.tv_activity_stop_transaction_stopyy = null;
    target.ll_activity_stop_transaction_yy = null;
    target.btn_stop_transaction = null;
    target.et_activity_stop_transaction_description = null;
    target.activityPopup = null;
    target.gridView = null;

    this.target = null;
  }
}
