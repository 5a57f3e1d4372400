/*
 * Builds a bottom menu dialog from a layout resource and routes clicks on the listed child views
 * back through one listener. The constructor does all the setup: it drops the title, inflates the
 * layout, hooks each found id to this dialog's onClick and docks a full-width, content-high window
 * at the screen's bottom.
 */
package com.valroro.view.diy.user;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

/**
 * 底部弹出的菜单：layoutRes 为内容，ids 中的控件被点时先关闭菜单，再回调 OnBottomMenuItemClickListener
 */
public class BottomDialog extends Dialog implements View.OnClickListener {

    /**
     * Null until set; until then a tap only closes the menu.
     */
    private OnBottomMenuItemClickListener listener;

    public BottomDialog(Context context, int layoutRes, int[] ids) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(layoutRes);
        // Ids that the layout does not contain are skipped, so no click is wired for them.
        for (int id : ids) {
            View view = findViewById(id);
            if (view != null) {
                view.setOnClickListener(this);
            }
        }
        Window window = getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            // A fully transparent background lets only the layout's own background show around the
            // menu.
            window.setBackgroundDrawable(new ColorDrawable(0x00000000));
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
            window.setAttributes(lp);
        }
        // A tap outside the menu cancels it without reaching the listener.
        setCanceledOnTouchOutside(true);
    }

    public void setOnBottomMenuItemClickListener(OnBottomMenuItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View view) {
        dismiss();
        if (listener != null) {
            listener.onBottomMenuItemClick(this, view);
        }
    }

    public interface OnBottomMenuItemClickListener {
        void onBottomMenuItemClick(BottomDialog dialog, View view);
    }
}
