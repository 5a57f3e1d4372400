/*
 * Binds the view fields of a MeFollowActivity to views inside a given root view, and later
 * releases them. The constructor looks up each field by id in source. unbind nulls every field and
 * then the target, so a second unbind is rejected. Fields are assigned directly, so they must stay
 * visible to this class, which is in the activity's package.
 */
package com.valroro.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valroro.R;
import com.valroro.view.diy.viewpager.ViewPagerSlide;

/**
 * The type bound lets a subclass of MeFollowActivity be bound with this same class.
 */
public class MeFollowActivity_ViewBinding<T extends MeFollowActivity> implements Unbinder {
    protected T target;

    @UiThread
    public MeFollowActivity_ViewBinding(T target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing from source or the view is not of the
        // given class. The quoted string names the field in that error.
        target.tv_activity_title = Utils.findRequiredViewAsType(source, R.id.tv_activity_title, "field 'tv_activity_title'", TextView.class);
        target.rl_app_return = Utils.findRequiredViewAsType(source, R.id.rl_app_return, "field 'rl_app_return'", RelativeLayout.class);
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPagerSlide.class);
        target.rl_activity_me_follow_xs = Utils.findRequiredViewAsType(source, R.id.rl_activity_me_follow_xs, "field 'rl_activity_me_follow_xs'", RelativeLayout.class);
        target.tv_activity_me_follow_xs = Utils.findRequiredViewAsType(source, R.id.tv_activity_me_follow_xs, "field 'tv_activity_me_follow_xs'", TextView.class);
        // The underline fields are plain View, so this lookup checks only that the view exists,
        // not its type.
        target.v_activity_me_follow_xs = Utils.findRequiredView(source, R.id.v_activity_me_follow_xs, "field 'v_activity_me_follow_xs'");
        target.tv_activity_me_follow_zs = Utils.findRequiredViewAsType(source, R.id.tv_activity_me_follow_zs, "field 'tv_activity_me_follow_zs'", TextView.class);
        target.v_activity_me_follow_zs = Utils.findRequiredView(source, R.id.v_activity_me_follow_zs, "field 'v_activity_me_follow_zs'");
        target.rl_activity_me_follow_zs = Utils.findRequiredViewAsType(source, R.id.rl_activity_me_follow_zs, "field 'rl_activity_me_follow_zs'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // target is cleared at the end of unbind, so a null here means unbind has already run
        // once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.tv_activity_title = null;
        target.rl_app_return = null;
        target.viewPager = null;
        target.rl_activity_me_follow_xs = null;
        target.tv_activity_me_follow_xs = null;
        target.v_activity_me_follow_xs = null;
        target.tv_activity_me_follow_zs = null;
        target.v_activity_me_follow_zs = null;
        target.rl_activity_me_follow_zs = null;

        this.target = null;
    }
}
