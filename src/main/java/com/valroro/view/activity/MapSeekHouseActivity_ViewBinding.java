/*
 * Connects MapSeekHouseActivity's five annotated view fields to the views with matching ids inside
 * a source view, and releases them in unbind. Each lookup checks that the view exists and has the
 * field's type, and otherwise throws an exception naming the field. unbind nulls the stored target
 * first, so a second call throws IllegalStateException, and then clears every field so the
 * activity keeps no view references.
 */
package com.valroro.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.baidu.mapapi.map.MapView;
import com.valroro.R;

public class MapSeekHouseActivity_ViewBinding<T extends MapSeekHouseActivity> implements Unbinder {
  protected T target;

  @UiThread
  public MapSeekHouseActivity_ViewBinding(final T target, View source) {
    this.target = target;

    target.tv_activity_title = Utils.findRequiredViewAsType(source, R.id.tv_activity_title, "field 'tv_activity_title'", TextView.class);
    target.rl_app_return = Utils.findRequiredViewAsType(source, R.id.rl_app_return, "field 'rl_app_return'", RelativeLayout.class);
    // The map field binds id mv_map, which is not the mv_baidu_map id that MapActivity's binding
    // uses.
    target.mMapView = Utils.findRequiredViewAsType(source, R.id.mv_map, "field 'mMapView'", MapView.class);
    target.tv_map_seek_xs = Utils.findRequiredViewAsType(source, R.id.tv_map_seek_xs, "field 'tv_map_seek_xs'", TextView.class);
    target.tv_map_seek_zs = Utils.findRequiredViewAsType(source, R.id.tv_map_seek_zs, "field 'tv_map_seek_zs'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_activity_title = null;
    target.rl_app_return = null;
    target.mMapView = null;
    target.tv_map_seek_xs = null;
    target.tv_map_seek_zs = null;
  }
}
