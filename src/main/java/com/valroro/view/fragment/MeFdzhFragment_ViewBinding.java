/*
 * Connects the fragment's view fields to the views of its inflated layout and clears them again.
 * The constructor looks up each view ID in source through ButterKnife's findRequiredViewAsType,
 * which throws if a view is missing or has another type, and stores the view on target. unbind
 * nulls the same fields and then drops target, so the binding can be used once.
 */
package com.valroro.view.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valroro.R;

/**
 * Generic over T, so a subclass of MeFdzhFragment can be bound as well; target is held until
 * unbind.
 */
public class MeFdzhFragment_ViewBinding<T extends MeFdzhFragment> implements Unbinder {
  protected T target;

  @UiThread
  public MeFdzhFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.tv_hkfs = Utils.findRequiredViewAsType(source, R.id.tv_hkfs, "field 'tv_hkfs'", TextView.class);
    target.lin_hkfs = Utils.findRequiredViewAsType(source, R.id.lin_hkfs, "field 'lin_hkfs'", LinearLayout.class);
    target.lin_sydkze = Utils.findRequiredViewAsType(source, R.id.lin_sydkze, "field 'lin_sydkze'", LinearLayout.class);
    target.lin_gjjdkze = Utils.findRequiredViewAsType(source, R.id.lin_gjjdkze, "field 'lin_gjjdkze'", LinearLayout.class);
    target.lin_jsfs = Utils.findRequiredViewAsType(source, R.id.lin_jsfs, "field 'lin_jsfs'", LinearLayout.class);
    target.lin_dkze = Utils.findRequiredViewAsType(source, R.id.lin_dkze, "field 'lin_dkze'", LinearLayout.class);
    target.lin_ajns = Utils.findRequiredViewAsType(source, R.id.lin_ajns, "field 'lin_ajns'", LinearLayout.class);
    target.lin_yhll = Utils.findRequiredViewAsType(source, R.id.lin_yhll, "field 'lin_yhll'", LinearLayout.class);
    target.lin_gjjll = Utils.findRequiredViewAsType(source, R.id.lin_gjjll, "field 'lin_gjjll'", LinearLayout.class);
    target.btn_activity_ji_suan = Utils.findRequiredViewAsType(source, R.id.btn_activity_ji_suan, "field 'btn_activity_ji_suan'", Button.class);
    target.lin_dj = Utils.findRequiredViewAsType(source, R.id.lin_dj, "field 'lin_dj'", LinearLayout.class);
    target.lin_mj = Utils.findRequiredViewAsType(source, R.id.lin_mj, "field 'lin_mj'", LinearLayout.class);
    target.lin_ajcs = Utils.findRequiredViewAsType(source, R.id.lin_ajcs, "field 'lin_ajcs'", LinearLayout.class);
    target.tv_jsfs = Utils.findRequiredViewAsType(source, R.id.tv_jsfs, "field 'tv_jsfs'", TextView.class);
    target.tv_ajns = Utils.findRequiredViewAsType(source, R.id.tv_ajns, "field 'tv_ajns'", TextView.class);
    target.tv_ajcs = Utils.findRequiredViewAsType(source, R.id.tv_ajcs, "field 'tv_ajcs'", TextView.class);
    target.ed_sydkze = Utils.findRequiredViewAsType(source, R.id.ed_sydkze, "field 'ed_sydkze'", EditText.class);
    target.ed_gjjdkze = Utils.findRequiredViewAsType(source, R.id.ed_gjjdkze, "field 'ed_gjjdkze'", EditText.class);
    target.ed_yhll = Utils.findRequiredViewAsType(source, R.id.ed_yhll, "field 'ed_yhll'", EditText.class);
    target.ed_gjjll = Utils.findRequiredViewAsType(source, R.id.ed_gjjll, "field 'ed_gjjll'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Because target is cleared last, a second call throws here instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tv_hkfs = null;
    target.lin_hkfs = null;
    target.lin_sydkze = null;
    target.lin_gjjdkze = null;
    target.lin_jsfs = null;
    target.lin_dkze = null;
    target.lin_ajns = null;
    target.lin_yhll = null;
    target.lin_gjjll = null;
    target.btn_activity_ji_suan = null;
    target.lin_dj = null;
    target.lin_mj = null;
    target.lin_ajcs = null;
    target.tv_jsfs = null;
    target.tv_ajns = null;
    target.tv_ajcs = null;
    target.ed_sydkze = null;
    target.ed_gjjdkze = null;
    target.ed_yhll = null;
    target.ed_gjjll = null;

    this.target = null;
  }
}
