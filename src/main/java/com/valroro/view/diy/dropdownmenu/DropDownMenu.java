/*
 * Lays itself out as three fixed children: a row of tabs, a one-pixel line, and a container that
 * takes the remaining height. Children declared in XML are moved into that container, and a mask
 * plus a frame holding the popup lists are stacked above them, so an open list covers the content.
 * currentTab is the only open-or-closed state; switchMenu, closeMenu and setTabText all read it,
 * and tabs and popup lists share the same indices.
 */
package com.valroro.view.diy.dropdownmenu;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.valroro.R;

import java.util.List;

/**
 * 筛选菜单：上面一排标签，点一个标签在下面展开它的筛选列表（盖在内容上，内容为布局里写在本控件中的子控件），
 * 再点同一标签或点遮罩收起。setTabText 改的是当前展开的那个标签。
 */
public class DropDownMenu extends LinearLayout {

    private final LinearLayout tabMenuView;
    private final FrameLayout containerView;
    private final View maskView;
    private final FrameLayout popupMenuViews;
    /** 展开的标签，-1 为都没展开 */
    private int currentTab = -1;
    private final int textSelectedColor;
    private final int textUnselectedColor;

    public DropDownMenu(Context context) {
        this(context, null);
    }

    public DropDownMenu(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        textSelectedColor = ContextCompat.getColor(context, R.color.tv_yzm);
        textUnselectedColor = ContextCompat.getColor(context, R.color.font_black);

        tabMenuView = new LinearLayout(context);
        tabMenuView.setOrientation(HORIZONTAL);
        tabMenuView.setBackgroundColor(ContextCompat.getColor(context, R.color.white));
        // Tabs are 44 dp high and the container below gets weight 1, so it fills whatever height
        // is left.
        addView(tabMenuView, new LayoutParams(LayoutParams.MATCH_PARENT, dp(44)));

        View line = new View(context);
        line.setBackgroundColor(ContextCompat.getColor(context, R.color.font_gray));
        addView(line, new LayoutParams(LayoutParams.MATCH_PARENT, 1));

        containerView = new FrameLayout(context);
        addView(containerView, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1));

        maskView = new View(context);
        // The mask and popup frame start hidden and are attached to the container later by
        // addOverlay; tapping the mask closes the open list.
        maskView.setBackgroundColor(0x88888888);
        maskView.setVisibility(GONE);
        maskView.setOnClickListener(v -> closeMenu());
        popupMenuViews = new FrameLayout(context);
        popupMenuViews.setVisibility(GONE);
    }

    /** 布局里写在本控件中的子控件移进内容区，筛选列表盖在它们上面 */
    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // The constructor adds three children first, so anything at index 3 or above came from the
        // layout file; each is removed and re-added inside the container in the same order.
        while (getChildCount() > 3) {
            View content = getChildAt(3);
            removeViewAt(3);
            containerView.addView(content);
        }
        // Added after the content so the mask and lists are drawn on top of it.
        addOverlay();
    }

    private void addOverlay() {
        // The parent check lets this run more than once without adding the views twice: once from
        // onFinishInflate and again from setDropDownMenu, which also covers menus built in code
        // without inflation.
        if (maskView.getParent() == null) {
            containerView.addView(maskView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
            containerView.addView(popupMenuViews, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT));
        }
    }

    /** 标签与筛选列表按下标一一对应 */
    public void setDropDownMenu(List<String> tabTexts, List<View> popupViews) {
        // For example, four headers with five popup views throws before anything is changed.
        if (tabTexts.size() != popupViews.size()) {
            throw new IllegalArgumentException("tabTexts.size() should be equal popupViews.size()");
        }
        addOverlay();
        // Closing first resets currentTab, so no later call indexes a tab that the next lines
        // remove.
        closeMenu();
        tabMenuView.removeAllViews();
        popupMenuViews.removeAllViews();
        for (int i = 0; i < tabTexts.size(); i++) {
            final int index = i;
            TextView tab = new TextView(getContext());
            tab.setText(tabTexts.get(i));
            tab.setGravity(Gravity.CENTER);
            tab.setSingleLine(true);
            tab.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            tab.setTextColor(textUnselectedColor);
            tab.setOnClickListener(v -> switchMenu(index));
            tabMenuView.addView(tab, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));

            View popup = popupViews.get(i);
            // A view can have only one parent, so a popup still attached elsewhere is detached
            // before being added here.
            if (popup.getParent() instanceof android.view.ViewGroup) {
                ((android.view.ViewGroup) popup.getParent()).removeView(popup);
            }
            // All lists start hidden; switchMenu shows one at a time.
            popup.setVisibility(GONE);
            popupMenuViews.addView(popup, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT));
        }
    }

    /** 改当前展开的标签的文字 */
    public void setTabText(String text) {
        // With no tab open nothing changes, so callers must set the text before calling closeMenu.
        if (currentTab != -1) {
            ((TextView) tabMenuView.getChildAt(currentTab)).setText(text);
        }
    }

    public void closeMenu() {
        if (currentTab != -1) {
            ((TextView) tabMenuView.getChildAt(currentTab)).setTextColor(textUnselectedColor);
            popupMenuViews.getChildAt(currentTab).setVisibility(GONE);
            currentTab = -1;
        }
        // The frame and mask are hidden even when no tab was open.
        popupMenuViews.setVisibility(GONE);
        maskView.setVisibility(GONE);
    }

    private void switchMenu(int index) {
        // Tapping the open tab closes it; tapping another tab hides the old list and shows the new
        // one without passing through a closed state.
        if (index == currentTab) {
            closeMenu();
            return;
        }
        if (currentTab != -1) {
            ((TextView) tabMenuView.getChildAt(currentTab)).setTextColor(textUnselectedColor);
            popupMenuViews.getChildAt(currentTab).setVisibility(GONE);
        }
        currentTab = index;
        ((TextView) tabMenuView.getChildAt(index)).setTextColor(textSelectedColor);
        popupMenuViews.getChildAt(index).setVisibility(VISIBLE);
        popupMenuViews.setVisibility(VISIBLE);
        maskView.setVisibility(VISIBLE);
    }

    private int dp(int dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, getResources().getDisplayMetrics());
    }
}
