/*
 * Fills the AddPicActivity view fields, grid included, by id lookups in the given root view, and
 * sets them back to null on unbind.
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

public class AddPicActivity_ViewBinding<T extends AddPicActivity> implements Unbinder {
  protected T target;

  @UiThread
  public AddPicActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.tv_activity_title = Utils.findRequiredViewAsType(source, R.id.tv_activity_title, "field 'tv_activity_title'", TextView.class);
    target.rl_app_return = Utils.findRequiredViewAsType(source, R.id.rl_app_return, "field 'rl_app_return'", RelativeLayout.class);
    target.btn_e_v_commit = Utils.findRequiredViewAsType(source, R.id.btn_e_v_commit, "field 'btn_e_v_commit'", Button.class);
    target.ll_activity_entry_voucher = Utils.findRequiredViewAsType(source, R.id.ll_activity_entry_voucher, "field 'll_activity_entry_voucher'", LinearLayout.class);
    // The grid must be a MyGridView in the layout, or the typed lookup fails.
    target.gridView = Utils.findRequiredViewAsType(source, R.id.gridView, "field 'gridView'", MyGridView.class);
    // The description field is bound as well, so the layout must contain it even though the
    // activity never reads it.
    target.et_activity_entry_voucher_de = Utils.findRequiredViewAsType(source, R.id.et_activity_entry_voucher_de, "field 'et_activity_entry_voucher_de'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Unbinding twice throws, since the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tv_activity_title = null;
    target.rl_app_return = null;
    target.btn_e_v_commit = null;
    target.ll_activity_entry_voucher = null;
    target.gridView = null;
    target.et_activity_entry_voucher_de = null;

    // Clearing target last releases the activity and marks this binding as spent.
    this.target = null;
  }
}
