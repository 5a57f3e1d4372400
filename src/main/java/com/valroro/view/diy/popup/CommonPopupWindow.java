/*
 * Wraps a focusable PopupWindow around a content view, inflated from a layout when a resource id
 * is given. The constructor runs the subclass hooks initView, initWindow and initEvent in that
 * order. Because the hooks run during construction, subclass fields set in their own declarations
 * or constructors are not yet assigned when the hooks run. LayoutGravity turns a set of bit flags
 * into the offsets that showAsDropDown needs to place the popup beside an anchor.
 */
package com.valroro.view.diy.popup;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.PopupWindow;

/**
 * 通用弹窗：子类在 initView 里找控件、在 initEvent 里设监听，可覆写 initWindow 调整 PopupWindow。
 * 构造时依次调用 initView、initWindow、initEvent。
 */
public abstract class CommonPopupWindow {

    // private, so that the subclasses' code still sees the activity's own fields of these names
    private final View contentView;
    private final PopupWindow mInstance;

    public CommonPopupWindow(Context context, int layoutRes, int width, int height) {
        // The layout is inflated with no parent, so the size of its root comes from width and
        // height rather than from its own layout params.
        this(context, LayoutInflater.from(context).inflate(layoutRes, null, false), width, height);
    }

    public CommonPopupWindow(Context context, View contentView, int width, int height) {
        this.contentView = contentView;
        // The final true makes the popup focusable.
        mInstance = new PopupWindow(contentView, width, height, true);
        initView();
        initWindow();
        initEvent();
    }

    public View getContentView() {
        return contentView;
    }

    public PopupWindow getPopupWindow() {
        return mInstance;
    }

    protected abstract void initView();

    protected abstract void initEvent();

    /** 点外面或按返回键时关闭 */
    protected void initWindow() {
        mInstance.setBackgroundDrawable(new ColorDrawable(0x00000000));
        mInstance.setOutsideTouchable(true);
        mInstance.setTouchable(true);
    }

    public void showAtLocation(View parent, int gravity, int x, int y) {
        mInstance.showAtLocation(parent, gravity, x, y);
    }

    /** 按 layoutGravity 摆在 anchor 旁边，再偏移 (xOff, yOff) */
    public void showBashOfAnchor(View anchor, LayoutGravity layoutGravity, int xOff, int yOff) {
        // The gravity offset and the caller's extra offset are added before showing.
        int[] offset = layoutGravity.getOffset(anchor, mInstance);
        mInstance.showAsDropDown(anchor, offset[0] + xOff, offset[1] + yOff);
    }

    public void dismisss() {
        // Dismisses only while showing, so calling it twice does no harm.
        if (mInstance != null && mInstance.isShowing()) {
            mInstance.dismiss();
        }
    }

    /**
     * 相对 anchor 的位置，几个标志按位或：
     * 水平 0x01 左对齐、0x04 右对齐、0x10 在左边、0x40 在右边、0x100 水平居中；
     * 竖直 0x02 上对齐、0x08 下对齐、0x20 在上面、0x80 在下面、0x200 竖直居中。
     */
    public static class LayoutGravity {
        private static final int ALIGN_ABOVE = 0x2;
        private static final int ALIGN_RIGHT = 0x4;
        private static final int ALIGN_BOTTOM = 0x8;
        private static final int TO_LEFT = 0x10;
        private static final int TO_ABOVE = 0x20;
        private static final int TO_RIGHT = 0x40;
        private static final int CENTER_HORI = 0x100;
        private static final int CENTER_VERT = 0x200;

        private final int layoutGravity;

        public LayoutGravity(int gravity) {
            layoutGravity = gravity;
        }

        /** showAsDropDown 的偏移（它以 anchor 的左下角为原点） */
        int[] getOffset(View anchor, PopupWindow window) {
            int anchorW = anchor.getWidth();
            int anchorH = anchor.getHeight();
            int winW = window.getWidth();
            int winH = window.getHeight();
            View view = window.getContentView();
            // When the window size is not a positive pixel value, such as wrap_content, the
            // content is measured without limits and its natural size is used instead.
            if (winW <= 0 || winH <= 0) {
                view.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                        View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
                if (winW <= 0) {
                    winW = view.getMeasuredWidth();
                }
                if (winH <= 0) {
                    winH = view.getMeasuredHeight();
                }
            }
            int x = 0;
            // Horizontal flags are checked in this order and only the first match applies, so
            // ALIGN_RIGHT wins when combined with TO_LEFT.
            if ((layoutGravity & ALIGN_RIGHT) != 0) {
                // Right edges line up: an anchor 200 wide and a popup 80 wide give x = 120.
                x = anchorW - winW;
            } else if ((layoutGravity & TO_LEFT) != 0) {
                x = -winW;
            } else if ((layoutGravity & TO_RIGHT) != 0) {
                x = anchorW;
            } else if ((layoutGravity & CENTER_HORI) != 0) {
                // With the same sizes, (200 - 80) / 2 gives 60.
                x = (anchorW - winW) / 2;
            } // ALIGN_LEFT or none: 0
            int y = 0;
            // y counts from the anchor's bottom edge, so putting the popup's top at the anchor's
            // top takes -anchorH.
            if ((layoutGravity & ALIGN_ABOVE) != 0) {
                y = -anchorH;
            } else if ((layoutGravity & ALIGN_BOTTOM) != 0) {
                // Bottom edges line up by moving the popup up by its own height.
                y = -winH;
            } else if ((layoutGravity & TO_ABOVE) != 0) {
                y = -anchorH - winH;
            } else if ((layoutGravity & CENTER_VERT) != 0) {
                // An anchor 40 high and a popup 100 high give -70, which puts the popup's centre
                // on the anchor's centre.
                y = -(anchorH + winH) / 2;
            } // TO_BOTTOM or none: 0
            return new int[]{x, y};
        }
    }
}
