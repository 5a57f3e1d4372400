/*
 * A search screen that adapts to whichever screen opened it, identified by the "laiyuan" string
 * extra. On start it sets the input hint for three of those callers. When the search key is
 * pressed, it puts the typed text into a result intent under "search", sets a result code chosen
 * by the caller, and closes. The cancel row closes the screen without setting any result.
 */
package com.valroro.view.activity;

import android.content.Intent;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.valroro.R;
import com.valroro.base.BaseActivity;

public class SearchAll extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.et_activity_search_search)
    EditText et_activity_search_search;

    @BindView(R.id.ll_activity_search_cancel)
    LinearLayout ll_activity_search_cancel;

    /**
     * Caller tag read from the launching intent; it picks both the hint and the result code.
     */
    private String laiyuan="";
    @Override
    protected int getLayout() {
        return R.layout.activity_search;
    }

    @Override
    protected void initEvent() {
       ll_activity_search_cancel.setOnClickListener(this);
       //获取传过来的字段
       laiyuan = getIntent().getStringExtra("laiyuan");
       // Only these three callers get a custom hint; any other caller keeps the hint from the
       // layout.
       if(laiyuan.equals("brandManageActivity")){
           et_activity_search_search.setHint("请输入品牌名称");
       }else if(laiyuan.equals("customerPreparationOneActivity")){
           et_activity_search_search.setHint("请输入客户姓名");
       }else if(laiyuan.equals("guestSourceFragment")){
           et_activity_search_search.setHint("请输入客户姓名或手机号");
       }
        //监听搜索键
        et_activity_search_search.setOnEditorActionListener((v, actionId, event) -> {
            // Fires for the soft keyboard's search action or a hardware search key. The event can
            // be null for keyboard actions, hence the null check.
            if (actionId == EditorInfo.IME_ACTION_SEARCH
                    || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_SEARCH)) {
                Log.e("laiyuan", "------laiyuan:" + laiyuan);
                Intent intent = new Intent();
                // Each caller maps to its own result code: sale 1, investment 2, brand 3, business
                // 4, guest source 5, customer preparation 6. An unknown tag sets no result but
                // still closes the screen.
                if (laiyuan.equals("saleActivity")) {

                    intent.putExtra("search", et_activity_search_search.getText().toString());
                    setResult(1, intent);
                }else if(laiyuan.equals("investmentActivity")){
                    intent.putExtra("search", et_activity_search_search.getText().toString());
                    setResult(2, intent);
                }else if(laiyuan.equals("brandManageActivity")){
                    intent.putExtra("search", et_activity_search_search.getText().toString());
                    setResult(3, intent);
                }else if(laiyuan.equals("businessFragment")){
                    intent.putExtra("search", et_activity_search_search.getText().toString());
                    setResult(4, intent);
                }else if(laiyuan.equals("guestSourceFragment")){
                    intent.putExtra("search", et_activity_search_search.getText().toString());
                    setResult(5,intent);
                }else if(laiyuan.equals("customerPreparationOneActivity")){
                    intent.putExtra("search", et_activity_search_search.getText().toString());
                    setResult(6,intent);
                }
                //通知activity结果
                finish();
                // Returning true consumes the action so the keyboard does no default handling.
                return true;
            }
            // Other editor actions fall through to default handling.
            return false;
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.ll_activity_search_cancel:
                // Closes without setResult, so the caller gets no "search" extra.
                finish();
                break;
        }
    }
}
