/*
 * Places the first child at full width and the remaining children in a row to its right, and
 * reveals them by scrolling the layout left, up to the menus' total width. The nested RecyclerView
 * listener picks the row under the finger and moves it with dragBy while the finger moves. On
 * release it opens or closes the row with a 250 ms Scroller animation that computeScroll plays.
 * The listener remembers the open row, so the next touch on another row only closes it. A detached
 * row is reset to closed, so a recycled row never shows up open.
 */
package com.valroro.view.diy.leftdeleterecyclerview;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.Scroller;

/**
 * 左滑出菜单的列表项：第一个子控件为内容，其余子控件（如删除按钮）排在它右边，左滑时露出。
 * 在 RecyclerView 上加 OnSwipeItemTouchListener 后，项目随手指滑开、收起，同一时间只开一项。
 */
public class SwipeItemLayout extends ViewGroup {

    private final Scroller scroller;

    public SwipeItemLayout(Context context) {
        this(context, null);
    }

    public SwipeItemLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        scroller = new Scroller(context);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (getChildCount() == 0) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            return;
        }
        int width = MeasureSpec.getSize(widthMeasureSpec);
        View main = getChildAt(0);
        // The first measure uses the parent's height spec to find the content's natural height;
        // the second pins the content to the final height.
        measureChild(main, MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY), heightMeasureSpec);
        int height = MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.EXACTLY
                ? MeasureSpec.getSize(heightMeasureSpec) : main.getMeasuredHeight();
        main.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
        for (int i = 1; i < getChildCount(); i++) {
            View menu = getChildAt(i);
            LayoutParams lp = menu.getLayoutParams();
            // A menu takes its fixed width when one is given, otherwise its natural width up to
            // the row's width; every menu gets the row's height.
            int menuWidthSpec = lp.width > 0 ? MeasureSpec.makeMeasureSpec(lp.width, MeasureSpec.EXACTLY)
                    : MeasureSpec.makeMeasureSpec(width, MeasureSpec.AT_MOST);
            menu.measure(menuWidthSpec, MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
        }
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // Children are placed left to right from 0, so the menus lie past the right edge until
        // scrollX grows.
        int x = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            child.layout(x, 0, x + child.getMeasuredWidth(), child.getMeasuredHeight());
            x += child.getMeasuredWidth();
        }
    }

    /** 菜单的总宽，即最多能滑开多少 */
    private int menuWidth() {
        int w = 0;
        for (int i = 1; i < getChildCount(); i++) {
            w += getChildAt(i).getMeasuredWidth();
        }
        return w;
    }

    private void dragBy(int dx) {
        scroller.forceFinished(true);
        // The result stays in 0..menuWidth: scrollX 50 with dx 30 and menus 120 wide gives 80,
        // while dx -80 gives 0.
        scrollTo(Math.max(0, Math.min(menuWidth(), getScrollX() + dx)), 0);
    }

    private void smoothTo(int x) {
        scroller.forceFinished(true);
        // Animates from the current offset to x in 250 ms; computeScroll applies each step.
        scroller.startScroll(getScrollX(), 0, x - getScrollX(), 0, 250);
        postInvalidateOnAnimation();
    }

    private void open() {
        smoothTo(menuWidth());
    }

    private void close() {
        smoothTo(0);
    }

    private boolean isClosed() {
        // A row still animating back to 0 does not count as closed.
        return getScrollX() == 0 && scroller.isFinished();
    }

    @Override
    public void computeScroll() {
        if (scroller.computeScrollOffset()) {
            scrollTo(scroller.getCurrX(), 0);
            postInvalidateOnAnimation();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // a recycled row comes back closed
        scroller.forceFinished(true);
        scrollTo(0, 0);
        super.onDetachedFromWindow();
    }

    /** 加到 RecyclerView 上，让 SwipeItemLayout 的项目能左滑 */
    public static class OnSwipeItemTouchListener implements RecyclerView.OnItemTouchListener {

        private final int touchSlop;
        private final int minFlingVelocity;
        private SwipeItemLayout touched;
        private SwipeItemLayout opened;
        private VelocityTracker velocityTracker;
        private float downX;
        private float downY;
        private float lastX;
        private boolean dragging;

        public OnSwipeItemTouchListener(Context context) {
            ViewConfiguration configuration = ViewConfiguration.get(context);
            touchSlop = configuration.getScaledTouchSlop();
            // Only releases faster than four times the system minimum fling speed are decided by
            // direction; slower ones are decided by position.
            minFlingVelocity = configuration.getScaledMinimumFlingVelocity() * 4;
        }

        @Override
        public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
            switch (e.getActionMasked()) {
                case MotionEvent.ACTION_DOWN:
                    // Each down resets the drag state left over from the previous gesture.
                    downX = lastX = e.getX();
                    downY = e.getY();
                    dragging = false;
                    if (velocityTracker != null) {
                        velocityTracker.clear();
                    }
                    View child = rv.findChildViewUnder(e.getX(), e.getY());
                    touched = child instanceof SwipeItemLayout ? (SwipeItemLayout) child : null;
                    // A stored open row that has been detached or has already closed is forgotten.
                    if (opened != null && (!opened.isAttachedToWindow() || opened.isClosed())) {
                        opened = null;
                    }
                    if (opened != null && opened != touched) {
                        // a touch elsewhere only closes the open row
                        opened.close();
                        opened = null;
                        touched = null;
                        // Returning true takes the whole gesture, so the children get no down;
                        // later events reach onTouchEvent with touched null and are ignored.
                        return true;
                    }
                    break;
                case MotionEvent.ACTION_MOVE:
                    if (touched != null && !dragging) {
                        float dx = Math.abs(e.getX() - downX);
                        // A drag starts once horizontal movement passes the touch slop and
                        // outweighs vertical movement; rv's parents are then kept from
                        // intercepting.
                        if (dx > touchSlop && dx > Math.abs(e.getY() - downY)) {
                            dragging = true;
                            // lastX restarts here so the row follows the finger from this point
                            // instead of jumping by the slop.
                            lastX = e.getX();
                            rv.requestDisallowInterceptTouchEvent(true);
                        }
                    }
                    break;
                case MotionEvent.ACTION_UP:
                    // a tap on the content of the open row closes it
                    if (touched != null && touched == opened && !touched.isClosed()
                            && e.getX() < touched.getWidth() - touched.getScrollX() + touched.getLeft()) {
                        // The limit is where the menus begin on screen: width 1000, left 0 and
                        // scrollX 200 put it at 800, so taps on the menus still reach them.
                        touched.close();
                        opened = null;
                        return true;
                    }
                    break;
            }
            track(e);
            // Once a drag has begun, returning true sends the rest of the gesture to onTouchEvent.
            return dragging;
        }

        @Override
        public void onTouchEvent(RecyclerView rv, MotionEvent e) {
            track(e);
            if (touched == null) {
                return;
            }
            switch (e.getActionMasked()) {
                case MotionEvent.ACTION_MOVE:
                    // The finger moving left gives a positive step, which opens the row further.
                    touched.dragBy((int) (lastX - e.getX()));
                    lastX = e.getX();
                    break;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    if (dragging) {
                        velocityTracker.computeCurrentVelocity(1000);
                        float vx = velocityTracker.getXVelocity();
                        // A fast leftward release opens and a fast rightward one closes; otherwise
                        // the row opens if more than half of its menu width shows. With menus 200
                        // wide, a slow release at scrollX 120 opens and one at 80 closes.
                        boolean open = vx < -minFlingVelocity
                                || (vx <= minFlingVelocity && touched.getScrollX() > touched.menuWidth() / 2);
                        if (open) {
                            touched.open();
                            opened = touched;
                        } else {
                            touched.close();
                            opened = null;
                        }
                    }
                    // Clearing touched ends the gesture, so moves arriving without a new down do
                    // nothing.
                    dragging = false;
                    touched = null;
                    break;
            }
        }

        private void track(MotionEvent e) {
            // The tracker is created on first use and then reused; each down clears it.
            if (velocityTracker == null) {
                velocityTracker = VelocityTracker.obtain();
            }
            velocityTracker.addMovement(e);
        }

        @Override
        public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
        }
    }
}
