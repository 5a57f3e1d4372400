/*
 * Form screen for adding a contact to a brand. The brand name and id come from the launch intent,
 * the phone field is prefilled from the signed-in user, and the user picks areas and a job title
 * from two bottom popups. initEvent asks the presenter for form data. Its code 1 reply, a
 * BrandInitDataEntity, builds both popups, so they exist only after it arrives. commitAddUser
 * checks the fields and passes everything to the presenter, whose code 2 reply shows a message and
 * closes the screen.
 */
package com.valroro.view.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.valroro.R;
import com.valroro.adapter.BrandTzQyAdapter;
import com.valroro.adapter.BrandZwAdapter;
import com.valroro.base.BaseActivity;
import com.valroro.model.entity.BrandInitDataEntity;
import com.valroro.model.entity.UserTokenInfoEntity;
import com.valroro.presenter.impl.BrandAddUserAPresenterImpl;
import com.valroro.presenter.inter.IBrandAddUserAPresenter;
import com.valroro.util.ToastUtils;
import com.valroro.util.Tool;
import com.valroro.view.diy.popup.CommonPopupWindow;
import com.valroro.view.inter.IBrandAddUserAView;

import java.util.ArrayList;
import java.util.List;

/**
 * 增加品牌联系人
 */
public class BrandAddUserActivity extends BaseActivity implements View.OnClickListener ,IBrandAddUserAView {
    @BindView(R.id.rl_app_return)
    RelativeLayout rl_app_return;
    @BindView(R.id.tv_activity_title)
    TextView tv_activity_title;
    @BindView(R.id.tv_activity_brand_user_add_name)
    TextView tv_activity_brand_user_add_name;
    @BindView(R.id.et_activity_brand_user_add_phone)
    TextView et_activity_brand_user_add_phone;
    @BindView(R.id.et_activity_brand_user_add_user_name)
    TextView et_activity_brand_user_add_user_name;
    @BindView(R.id.btn_activity_brand_user_add_commit)
    Button btn_activity_brand_user_add_commit;
    /**
     * Anchor for showAtLocation; both popups open at the bottom of this view's window.
     */
    @BindView(R.id.activity_popup)
    View activityPopup;
    @BindView(R.id.ll_activity_brand_user_add_qy)
    LinearLayout ll_activity_brand_user_add_qy;
    @BindView(R.id.tv_activity_brand_user_add_qy)
    TextView tv_activity_brand_user_add_qy;
    @BindView(R.id.ll_activity_brand_user_add_zw)
    LinearLayout ll_activity_brand_user_add_zw;
    @BindView(R.id.tv_activity_brand_user_add_zw)
    TextView tv_activity_brand_user_add_zw;

    /**
     * Header bar and divider of the title popup, hidden so that popup shows only its list.
     */
    LinearLayout ll_top_all2;
    View v_line2;

    /**
     * window is the multi-select area popup and window2 the single-select title popup; both stay
     * null until response code 1 builds them.
     */
    CommonPopupWindow window,window2;
    ListView lv_popup_balance_sqtx_bank_card, lv_popup_balance_sqtx_bank_card2;
    TextView tv_popup_yes, tv_popup_no;
    /**
     * The PopupWindow inside each CommonPopupWindow, fetched each time a popup opens so its
     * animation can be set.
     */
    PopupWindow win,win2;
    BrandTzQyAdapter brandTzQyAdapter;//区域适配器
    BrandZwAdapter brandZwAdapter;//职务适配器
    UserTokenInfoEntity userTokenInfoEntity;
    private String brandId,brandName;
    private IBrandAddUserAPresenter mIBrandAddUserAPresenter;


    /**
     * post holds the chosen title's d_value and brandContactsArea the encoded area list. Both
     * start empty and are sent unchanged on commit.
     */
    String brandDatabaseId = "",mobile="",userName = "",post = "",brandContactsArea = "";
    /**
     * Selected area beans in tap order. The area list adds and removes them, and the confirm
     * button reads them.
     */
    List<BrandInitDataEntity.ExpandAreaListBean> expandAreaListBeans = new ArrayList<>();


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onClick(View v) {
        // Return closes the screen; the commit button and the area and title rows each go to their
        // own handler.
        switch (v.getId()) {
            case R.id.rl_app_return:
                finish();
                break;
            case R.id.btn_activity_brand_user_add_commit:
                commitAddUser();
                break;

            case R.id.ll_activity_brand_user_add_qy:
                openPopupWindowBrandTzqy();
                break;


            case R.id.ll_activity_brand_user_add_zw:
                openPopupWindowBrandZw();

                break;

            default:
                break;
        }
    }

    /**
     * 新增联系人提交
     */
    private void commitAddUser() {

        // Checks run in order, and the first failure shows a toast and stops. An empty phone
        // therefore reports missing input before the format check in the last branch can run.
        if (TextUtils.isEmpty(et_activity_brand_user_add_phone.getText())){
            ToastUtils.showShort(this,"请输入联系人电话");
        }else if (TextUtils.isEmpty(et_activity_brand_user_add_user_name.getText())){
            ToastUtils.showShort(this,"请填写联系人姓名");
        }else if (tv_activity_brand_user_add_qy.getText().equals("请选择负责区域")
                || tv_activity_brand_user_add_qy.getText().toString().equals("请选择拓展区域")){
            ToastUtils.showShort(this,"请选择负责区域");
        } else if (tv_activity_brand_user_add_zw.getText().equals("请选择职务")){
            ToastUtils.showShort(this,"请选择职务");
        }else if (!Tool.isPhoneNum(et_activity_brand_user_add_phone.getText().toString())){
            ToastUtils.showShort(this,"请输入正确的联系人电话");

        }else {
             // Province and city come from the user's stored address, not from the form; post and
             // brandContactsArea come from the popups.
             mIBrandAddUserAPresenter.addBrandUser( brandId,Tool.getUserAddress(this).getProvinceId(), Tool.getUserAddress(this).getCityId(),et_activity_brand_user_add_phone.getText().toString() ,et_activity_brand_user_add_user_name.getText().toString() ,post ,brandContactsArea );

        }
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_brand_user_add;
    }

    @Override
    protected void initEvent() {
        tv_activity_title.setText("增加品牌联系人");
        rl_app_return.setOnClickListener(this);
        btn_activity_brand_user_add_commit.setOnClickListener(this);
        ll_activity_brand_user_add_qy.setOnClickListener(this);
        ll_activity_brand_user_add_zw.setOnClickListener(this);
        //---------------------------------------------------------------------
        userTokenInfoEntity = Tool.getUser(this );
        brandId = getIntent().getStringExtra("brandId");
        brandName = getIntent().getStringExtra("brandName");
        mIBrandAddUserAPresenter = new BrandAddUserAPresenterImpl(this);
        tv_activity_brand_user_add_name.setText(brandName);
        et_activity_brand_user_add_phone.setText(userTokenInfoEntity.getPhone().toString());

        //获取表单的数据源
        mIBrandAddUserAPresenter.brandReleasedPage( );
    }

    @Override
    public <T> T request(int requestCode) {
        // Returns null for every code, so the presenter gets nothing from this view through it.
        return null;
    }

    @Override
    public <T> void response(T data, int requestCode) {
        switch (requestCode) {
            // Code 1 carries the form data that builds both popups.
            case 1:
                BrandInitDataEntity brandInitDataEntity = (BrandInitDataEntity) data;
                initDataBindWin(brandInitDataEntity);
                break;
            case 2:
                // Code 2 carries a message string; the screen closes after showing it.
                ToastUtils.showShort(this, ""+(String) data);
                finish();
                break;
        }
    }

    //------------------------------展示赋值数据items-------------------------------------------------------
    private <T> void initDataBindWin(BrandInitDataEntity brandInitDataEntity) {

        // Each call makes fresh popups and replaces any earlier ones.
        initPopupWindowQy(brandInitDataEntity);
        initPopupWindowZw(brandInitDataEntity);
    }

    private void openPopupWindowBrandTzqy() {
        // Needs window from initPopupWindowQy. The animation is set on the inner PopupWindow
        // before the popup is shown.
        if (window == null) {
            return;
        }
        win = window.getPopupWindow();
        win.setAnimationStyle(R.style.animTranslate);
        //设置PopupWindow显示的位置
        window.showAtLocation(activityPopup, Gravity.BOTTOM, 0, 0);
        //设置背景半透明
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        // Lowers the activity window's alpha to 0.3 and adds FLAG_DIM_BEHIND. The popup's dismiss
        // listener sets alpha back to 1 and clears the flag.
        lp.alpha = 0.3f;
        //需要先添加属性,才可以设置透明度
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        //增加属性
        getWindow().setAttributes(lp);
    }
    private void openPopupWindowBrandZw() {
        // Same steps as the area popup, applied to window2.
        if (window2 == null) {
            return;
        }
        win2 = window2.getPopupWindow();
        win2.setAnimationStyle(R.style.animTranslate);
        //设置PopupWindow显示的位置
        window2.showAtLocation(activityPopup, Gravity.BOTTOM, 0, 0);
        //设置背景半透明
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = 0.3f;
        //需要先添加属性,才可以设置透明度
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        //增加属性
        getWindow().setAttributes(lp);
    }

    /**
     * Builds the area popup at half the screen height, e.g. 960 px on a 1920 px tall display. It
     * lists getExpandAreaList and has a confirm button plus a second button relabelled as clear.
     */
    public void initPopupWindowQy(BrandInitDataEntity brandInitDataEntity) {
        //测量屏幕高度
        DisplayMetrics metrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metrics);
        int screenHeight = metrics.heightPixels;
        window = new CommonPopupWindow(this, R.layout.popup_balance_sqtx_bank_card, ViewGroup.LayoutParams.MATCH_PARENT, (int) (screenHeight * 0.5)) {

            @Override
            protected void initView() {
                View view = getContentView();
                lv_popup_balance_sqtx_bank_card = view.findViewById(R.id.lv_popup_balance_sqtx_bank_card);
                tv_popup_yes = view.findViewById(R.id.tv_popup_yes);
                tv_popup_no = view.findViewById(R.id.tv_popup_no);
                tv_popup_no.setText("清空");
                // The adapter shows the same list that the click handler indexes, so a tapped
                // position maps straight to its bean.
                brandTzQyAdapter = new BrandTzQyAdapter((ArrayList) brandInitDataEntity.getExpandAreaList(), BrandAddUserActivity.this);
                lv_popup_balance_sqtx_bank_card.setAdapter(brandTzQyAdapter);

            }

            @Override
            protected void initEvent() {
                //事件
                lv_popup_balance_sqtx_bank_card.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        BrandTzQyAdapter.ViewHolder vh = (  BrandTzQyAdapter.ViewHolder) view.getTag();
                        // Selection state lives in a static map on BrandTzQyAdapter, keyed by
                        // position. A tap flips it, recolours the row, and adds or removes the
                        // bean. The map entry changes only if the position already has a key, but
                        // the bean list changes either way.
                        if (!BrandTzQyAdapter.getIsSelected().get(position)) {
                            vh.tv.setTextColor(getResources().getColor(R.color.tv_yzm));
                            if (BrandTzQyAdapter.getIsSelected().containsKey(position)) {
                                BrandTzQyAdapter.getIsSelected().put(position,true);
                            }
                            brandTzQyAdapter.notifyDataSetChanged();
                            expandAreaListBeans.add(brandInitDataEntity.getExpandAreaList().get(position));

                        } else {
                            vh.tv.setTextColor(getResources().getColor(R.color.font_gray));
                            if (BrandTzQyAdapter.getIsSelected().containsKey(position)) {
                                BrandTzQyAdapter.getIsSelected().put(position,false);
                            }
                            brandTzQyAdapter.notifyDataSetChanged();
                            // remove drops the first element equal to this bean, the one an
                            // earlier tap added.
                            expandAreaListBeans.remove(brandInitDataEntity.getExpandAreaList().get(position));
                        }
                    }
                });

                //完成-----------------------------------------------------------------------------------
                tv_popup_yes.setOnClickListener(view -> {
                    // Both strings are rebuilt from empty on every confirm, so repeated confirms
                    // don't add up.
                    String tCities = "";
                    brandContactsArea = "";
                    for (int i = 0; i < expandAreaListBeans.size(); i++) {
                        Log.e("brandError","选中的信息"+expandAreaListBeans.get(i).getArea_name()+"---");
                        tCities += expandAreaListBeans.get(i).getArea_name() + "、";
                        // Each area is written as regions_id-id followed by a semicolon. Areas
                        // (R1, A1) and (R2, A2) give "R1-A1;R2-A2;", and the trailing separator is
                        // kept.
                        brandContactsArea += expandAreaListBeans.get(i).getRegions_id()+"-"+expandAreaListBeans.get(i).getId()+";";
                    }
                    //截取末尾的分隔符
                    if (tCities.length() == 0) {
                        tv_activity_brand_user_add_qy.setText("请选择拓展区域");
                    } else {
                        String city = tCities.substring(0, tCities.length() - 1);
                        tv_activity_brand_user_add_qy.setText(city);

                    }
                    window.dismisss();
                });
                //清空----------------------------------------------------------------------------------
                tv_popup_no.setOnClickListener(view -> {
                    // Clearing resets the list, the encoded string and the adapter's static
                    // selection map together, so all three stay in step.
                    expandAreaListBeans.clear();
                    brandContactsArea = "";
                    BrandTzQyAdapter.initIsSelected();
                    tv_activity_brand_user_add_qy.setText("请选择拓展区域");
                    window.dismisss();
                });
            }

            @Override
            protected void initWindow() {
                // Keeps the base window setup and adds a listener that undoes the dimming set when
                // the popup opened.
                super.initWindow();
                /**
                 * 弹窗关闭时恢复背景透明度
                 */
                getPopupWindow().setOnDismissListener(new PopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {
                        WindowManager.LayoutParams lp = getWindow().getAttributes();
                        lp.alpha = 1f;
                        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
                        getWindow().setAttributes(lp);
                    }
                });
            }
        };
    }

    /**
     * Builds the title popup sized to its content. With the header and divider hidden it has no
     * buttons, so one tap both picks a title and closes the popup.
     */
    public void initPopupWindowZw(BrandInitDataEntity brandInitDataEntity) {
        //测量屏幕高度
        DisplayMetrics metrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metrics);
        int screenHeight = metrics.heightPixels;
        window2 = new CommonPopupWindow(this, R.layout.popup_balance_sqtx_bank_card, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT) {

            @Override
            protected void initView() {
                View view = getContentView();
                lv_popup_balance_sqtx_bank_card2 = view.findViewById(R.id.lv_popup_balance_sqtx_bank_card);
                ll_top_all2 = view.findViewById(R.id.ll_top_all);
                ll_top_all2.setVisibility(View.GONE);
                v_line2 = view.findViewById(R.id.v_line);
                v_line2.setVisibility(View.GONE);
                brandZwAdapter = new BrandZwAdapter((ArrayList) brandInitDataEntity.getBrandPostList(), BrandAddUserActivity.this);
                lv_popup_balance_sqtx_bank_card2.setAdapter(brandZwAdapter);

            }

            @Override
            protected void initEvent() {
                //事件
                lv_popup_balance_sqtx_bank_card2.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        // Single choice: the adapter marks this row, the label shows d_name, and
                        // post stores d_value, which is the value commit sends.
                        brandZwAdapter.setCheckItem(position);
                        tv_activity_brand_user_add_zw.setText(brandInitDataEntity.getBrandPostList().get(position).getD_name());
                        post = brandInitDataEntity.getBrandPostList().get(position).getD_value();
                        window2.dismisss();

                    }
                });
            }

            @Override
            protected void initWindow() {
                super.initWindow();
                /**
                 * 弹窗关闭时恢复背景透明度
                 */
                getPopupWindow().setOnDismissListener(new PopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {
                        WindowManager.LayoutParams lp = getWindow().getAttributes();
                        lp.alpha = 1f;
                        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
                        getWindow().setAttributes(lp);
                    }
                });
            }
        };
    }

}
