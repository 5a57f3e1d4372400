/*
 * Lays out every adapter item side by side in one row and scrolls them horizontally through
 * scrollX. A GestureDetector turns drags into direct scrolls, flings into an OverScroller
 * animation played by computeScroll, and taps into performItemClick. Children are rebuilt only
 * when dataChanged is set, by setAdapter or the adapter's observer; fillChildren runs at the start
 * of both measure and layout. contentWidth, summed from the children's widths, bounds every scroll
 * through clamp and maxScroll. onInterceptTouchEvent takes horizontal drags away from the children
 * so the detector can see them.
 */
package com.valroro.view.diy.horizontallistview;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.AdapterView;
import android.widget.ListAdapter;
import android.widget.OverScroller;

/**
 * 横向滚动的列表：adapter 的每一项从左到右排开（项目不多，一次建好全部子项），左右拖动或快滑，
 * 点一项时回调 OnItemClickListener。高度为 wrap_content 时取最高的一项。
 */
public class HorizontalListView extends AdapterView<ListAdapter> {

    private ListAdapter adapter;
    /**
     * While true, the next measure or layout discards all children and builds new ones from the
     * adapter.
     */
    private boolean dataChanged;
    /**
     * Summed width of all children, without padding; recomputed in onMeasure and onLayout and read
     * by maxScroll.
     */
    private int contentWidth;
    private final OverScroller scroller;
    private final GestureDetector gestureDetector;
    private final int touchSlop;
    private float downX;
    private float downY;

    private final DataSetObserver observer = new DataSetObserver() {
        @Override
        public void onChanged() {
            // Only marks the data stale; the rebuild itself waits for the layout pass that
            // requestLayout schedules.
            dataChanged = true;
            requestLayout();
            invalidate();
        }

        @Override
        public void onInvalidated() {
            onChanged();
        }
    };

    public HorizontalListView(Context context) {
        this(context, null);
    }

    public HorizontalListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        scroller = new OverScroller(context);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                // A touch stops a running fling so the row stays under the finger.
                scroller.forceFinished(true);
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                // distanceX is positive when the finger moves left, so adding it moves the content
                // with the finger: scrollX 100 and a 30 px move left give 130, then clamped to
                // maxScroll.
                scrollTo(clamp(getScrollX() + (int) distanceX), 0);
                return true;
            }

            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                // Velocity is negated because a rightward fling must lower scrollX; the
                // 0..maxScroll range keeps the fling inside the content.
                scroller.fling(getScrollX(), 0, (int) -velocityX, 0, 0, maxScroll(), 0, 0);
                postInvalidateOnAnimation();
                return true;
            }

            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                // Child bounds are in content coordinates, so the scroll offset is added to x; y
                // needs none because only horizontal scrolling happens. The child index equals the
                // adapter position because fillChildren adds one child per item in order.
                int x = (int) e.getX() + getScrollX();
                int y = (int) e.getY();
                for (int i = 0; i < getChildCount(); i++) {
                    View child = getChildAt(i);
                    if (x >= child.getLeft() && x < child.getRight() && y >= child.getTop() && y < child.getBottom()) {
                        performItemClick(child, i, adapter.getItemId(i));
                        return true;
                    }
                }
                return false;
            }
        });
    }

    @Override
    public ListAdapter getAdapter() {
        return adapter;
    }

    @Override
    public void setAdapter(ListAdapter adapter) {
        // Unregistering the old adapter keeps its later changes from triggering rebuilds here.
        if (this.adapter != null) {
            this.adapter.unregisterDataSetObserver(observer);
        }
        this.adapter = adapter;
        if (adapter != null) {
            adapter.registerDataSetObserver(observer);
        }
        // A new adapter starts at the left edge.
        scrollTo(0, 0);
        dataChanged = true;
        requestLayout();
    }

    @Override
    public View getSelectedView() {
        return null;
    }

    /** 滚到 position 那一项 */
    @Override
    public void setSelection(int position) {
        // Positions outside the built children are ignored; clamping stops the last items at the
        // right edge instead of scrolling into empty space.
        if (position >= 0 && position < getChildCount()) {
            scrollTo(clamp(getChildAt(position).getLeft()), 0);
        }
    }

    private void fillChildren() {
        if (!dataChanged) {
            return;
        }
        dataChanged = false;
        // Every child is discarded and recreated with a null convertView, so no views are reused
        // between rebuilds.
        removeAllViewsInLayout();
        if (adapter == null) {
            return;
        }
        for (int i = 0; i < adapter.getCount(); i++) {
            View child = adapter.getView(i, null, this);
            LayoutParams params = child.getLayoutParams();
            if (params == null) {
                params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            }
            addViewInLayout(child, i, params, true);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        fillChildren();
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);
        // Children get the available height minus padding as an upper bound, or no bound when the
        // parent imposes none.
        int childHeightSpec = heightMode == MeasureSpec.UNSPECIFIED
                ? MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED)
                : MeasureSpec.makeMeasureSpec(heightSize - getPaddingTop() - getPaddingBottom(), MeasureSpec.AT_MOST);
        int maxHeight = 0;
        contentWidth = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            LayoutParams lp = child.getLayoutParams();
            // A positive fixed width is used exactly; match_parent, wrap_content and zero all let
            // the child take its natural width, since the row has no fixed width to share.
            int widthSpec = lp.width > 0 ? MeasureSpec.makeMeasureSpec(lp.width, MeasureSpec.EXACTLY)
                    : MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
            int heightSpec = lp.height > 0 ? MeasureSpec.makeMeasureSpec(lp.height, MeasureSpec.EXACTLY) : childHeightSpec;
            child.measure(widthSpec, heightSpec);
            maxHeight = Math.max(maxHeight, child.getMeasuredHeight());
            contentWidth += child.getMeasuredWidth();
        }
        // An exact height is used as given; otherwise the tallest child plus padding, capped by
        // the limit in AT_MOST mode. Children 40 and 60 high with 8 px padding on each side give
        // 76.
        int height = heightMode == MeasureSpec.EXACTLY ? heightSize
                : maxHeight + getPaddingTop() + getPaddingBottom();
        if (heightMode == MeasureSpec.AT_MOST) {
            height = Math.min(height, heightSize);
        }
        // Width follows the content only when unconstrained; otherwise the offered width is taken
        // and the rest is reached by scrolling.
        int width = MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED
                ? contentWidth + getPaddingLeft() + getPaddingRight() : MeasureSpec.getSize(widthMeasureSpec);
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        fillChildren();
        int x = getPaddingLeft();
        int y = getPaddingTop();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.isLayoutRequested() || child.getMeasuredWidth() == 0) {
                child.measure(MeasureSpec.makeMeasureSpec(child.getMeasuredWidth(), MeasureSpec.EXACTLY),
                        MeasureSpec.makeMeasureSpec(child.getMeasuredHeight(), MeasureSpec.EXACTLY));
            }
            child.layout(x, y, x + child.getMeasuredWidth(), y + child.getMeasuredHeight());
            x += child.getMeasuredWidth();
        }
        // contentWidth is recomputed from the actual placement, and the current scroll is
        // re-clamped so a shrunken list does not stay scrolled past its end.
        contentWidth = x - getPaddingLeft();
        scrollTo(clamp(getScrollX()), 0);
    }

    private int maxScroll() {
        // Content 900, padding 10 and 10, view 400 wide gives 520; content narrower than the view
        // gives 0, so nothing scrolls.
        return Math.max(0, contentWidth + getPaddingLeft() + getPaddingRight() - getWidth());
    }

    private int clamp(int x) {
        return Math.max(0, Math.min(x, maxScroll()));
    }

    @Override
    public void computeScroll() {
        // On each frame of a fling, the scroller's position is applied within bounds and another
        // frame is requested.
        if (scroller.computeScrollOffset()) {
            scrollTo(clamp(scroller.getCurrX()), 0);
            postInvalidateOnAnimation();
        }
    }

    /** 横向拖动超过 touchSlop 时接管触摸，不让子项和外层滚动容器拿走 */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                downY = ev.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                float dx = Math.abs(ev.getX() - downX);
                // Only a drag that is longer than the touch slop and more horizontal than vertical
                // is taken; vertical drags stay with the parent.
                if (dx > touchSlop && dx > Math.abs(ev.getY() - downY)) {
                    if (getParent() != null) {
                        getParent().requestDisallowInterceptTouchEvent(true);
                    }
                    // the drag starts here for the detector: a child had taken the down
                    MotionEvent down = MotionEvent.obtain(ev);
                    down.setAction(MotionEvent.ACTION_DOWN);
                    // Passing this event as a down also reaches onDown, which stops any running
                    // fling.
                    gestureDetector.onTouchEvent(down);
                    down.recycle();
                    return true;
                }
                break;
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Events the detector does not consume fall through to AdapterView's default handling.
        return gestureDetector.onTouchEvent(event) || super.onTouchEvent(event);
    }
}
