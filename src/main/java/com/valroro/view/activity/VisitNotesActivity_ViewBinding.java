/*
 * Connects the activity's annotated view fields to views in a given root View and disconnects them
 * again. The constructor looks up each id and casts the view to the field's type. unbind() nulls
 * every field and then the target, so a binding can be released once and a second call fails.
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

public class VisitNotesActivity_ViewBinding<T extends VisitNotesActivity> implements Unbinder {
  protected T target;

  @UiThread
  public VisitNotesActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup is required: a missing id or a view of another type fails here, with the quoted
    // field name in the message.
    target.tv_activity_title = Utils.findRequiredViewAsType(source, R.id.tv_activity_title, "field 'tv_activity_title'", TextView.class);
    target.rl_app_return = Utils.findRequiredViewAsType(source, R.id.rl_app_return, "field 'rl_app_return'", RelativeLayout.class);
    target.btn_e_v_commit = Utils.findRequiredViewAsType(source, R.id.btn_e_v_commit, "field 'btn_e_v_commit'", Button.class);
    target.gridView = Utils.findRequiredViewAsType(source, R.id.gridView, "field 'gridView'", MyGridView.class);
    target.et_activity_entry_voucher_de = Utils.findRequiredViewAsType(source, R.id.et_activity_entry_voucher_de, "field 'et_activity_entry_voucher_de'", EditText.class);
    target.et_activity_release_brand_lxr1_name = Utils.findRequiredViewAsType(source, R.id.et_activity_release_brand_lxr1_name, "field 'et_activity_release_brand_lxr1_name'", EditText.class);
    target.et_activity_release_brand_lxr1_phone = Utils.findRequiredViewAsType(source, R.id.et_activity_release_brand_lxr1_phone, "field 'et_activity_release_brand_lxr1_phone'", EditText.class);
    target.ll_ldf_user_all = Utils.findRequiredViewAsType(source, R.id.ll_ldf_user_all, "field 'll_ldf_user_all'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A binding may be cleared only once; after the first unbind the target is null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tv_activity_title = null;
    target.rl_app_return = null;
    target.btn_e_v_commit = null;
    target.gridView = null;
    target.et_activity_entry_voucher_de = null;
    target.et_activity_release_brand_lxr1_name = null;
    target.et_activity_release_brand_lxr1_phone = null;
    target.ll_ldf_user_all = null;

    // Dropping the target releases the activity and arms the guard above.
    this.target = null;
  }
}
