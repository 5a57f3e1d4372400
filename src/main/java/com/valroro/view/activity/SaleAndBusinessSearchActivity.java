/*
 * Search screen where the user picks one of two result lists and then opens it with the typed
 * query. A popup, built once in initEvent, sets the string field type to "1" or "2" and updates
 * the label in the search bar. The keyboard search action reads type to choose SaleActivity or
 * InvestmentActivity, and passes the search text and a matching searchType extra. onClick either
 * shows the popup or closes the screen.
 */
package com.valroro.view.activity;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.dc.dcscreenadaptation.ScreenAdapterTools;
import com.valroro.R;
import com.valroro.base.BaseActivity;
import com.valroro.view.diy.popup.CommonPopupWindow;

public class SaleAndBusinessSearchActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.ll_activity_sale_and_business_search_type)
    LinearLayout ll_activity_sale_and_business_search_type;
    @BindView(R.id.tv_home_search_all_bg_city_new)
    TextView tv_home_search_all_bg_city_new;
    @BindView(R.id.et_home_search_all_bg_search_new)
    EditText et_home_search_all_bg_search_new;
    @BindView(R.id.tv_cancle)
    TextView tv_cancle;


    /**
     * These are set in the popup's initView, not by Butter Knife, so they stay null until
     * initPopupWindow has built the window.
     */
    TextView tv_popup_xs, tv_popup_zs;

    private CommonPopupWindow window;
    private CommonPopupWindow.LayoutGravity layoutGravity;

    /**
     * Selected search kind: "1" opens SaleActivity and any other value opens InvestmentActivity.
     * It starts as "1", so searching without touching the popup goes to the sale list.
     */
    private String type = "1";

    @Override
    protected int getLayout() {
        return R.layout.activity_sale_and_business_search;
    }

    @Override
    protected void initEvent() {
        ll_activity_sale_and_business_search_type.setOnClickListener(this);
        tv_cancle.setOnClickListener(this);
        // The popup must exist before the type row can be clicked, because onClick uses window
        // without a null check.
        initPopupWindow();
        et_home_search_all_bg_search_new.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            // event is null when the action comes from the keyboard's action button, which is why
            // it is checked before reading its key code. Returning true consumes the action, and
            // false leaves it to the default handling.
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // 按下搜索键后按所选类型跳转到对应的列表页
                if (actionId == EditorInfo.IME_ACTION_SEARCH
                        || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_SEARCH)) {
                    Intent intent;
                    if (type.equals("1")) {
                        intent = new Intent(SaleAndBusinessSearchActivity.this, SaleActivity.class);
                        intent.putExtra("searchType", "sale");
                    } else {
                        intent = new Intent(SaleAndBusinessSearchActivity.this, InvestmentActivity.class);
                        intent.putExtra("searchType", "investment");
                    }
                    // The text is passed as is, so an empty field still opens the list screen with
                    // an empty search extra, and this screen stays open underneath.
                    intent.putExtra("search", et_home_search_all_bg_search_new.getText().toString());
                    startActivity(intent);
                    return true;
                }
                return false;
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_cancle:
                finish();
                break;
            case R.id.ll_activity_sale_and_business_search_type:
                // The popup is anchored to the label view, not the row that was clicked, with zero
                // offsets.
                window.showBashOfAnchor(tv_home_search_all_bg_city_new, layoutGravity, 0, 0);
                break;
        }
    }

    void initPopupWindow() {
        View popup = View.inflate(this, R.layout.popup_sale_and_business, null);
        ScreenAdapterTools.getInstance().loadView(popup);
        window = new CommonPopupWindow(this, popup, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT) {
            @Override
            protected void initView() {
                View view = getContentView();
                tv_popup_xs = (TextView) view.findViewById(R.id.tv_popup_xs);
                tv_popup_zs = (TextView) view.findViewById(R.id.tv_popup_zs);
            }

            @Override
            protected void initEvent() {
                // Both popup entries follow the same steps: highlight the chosen entry, grey out
                // the other, copy its label into the search bar, set type, then close the popup.
                tv_popup_xs.setOnClickListener(v -> {
                        tv_popup_xs.setTextColor(getResources().getColor(R.color.tv_yzm));
                        tv_home_search_all_bg_city_new.setText("销售");
                        tv_popup_zs.setTextColor(getResources().getColor(R.color.font_gray));
                        type = "1";
                        dismisss();
                });
                tv_popup_zs.setOnClickListener(v -> {
                        tv_popup_zs.setTextColor(getResources().getColor(R.color.tv_yzm));
                        tv_home_search_all_bg_city_new.setText("招商");
                        tv_popup_xs.setTextColor(getResources().getColor(R.color.font_gray));
                        type = "2";
                        dismisss();
                });
            }
        };
        layoutGravity = new CommonPopupWindow.LayoutGravity(128);
    }
}
