/*
 * Shows a brand's details from the launching intent, lets the user correct its contact person
 * (name, phone, remark, one or more expansion areas and one post) and submits the correction
 * through the presenter. The presenter answers through response(): code 1 delivers the area and
 * post lists used to build both popups, code 3 may prefill the form, and code 2 reports the save
 * and closes the screen. The popups and commitBrand share the fields brandContactsArea, post and
 * expandAreaListBeans. The popups exist only after code 1 arrives, so the area and post rows work
 * only once that data is loaded.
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
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.valroro.R;
import com.valroro.adapter.BrandTzQyAdapter;
import com.valroro.adapter.BrandZwAdapter;
import com.valroro.api.Constants;
import com.valroro.base.BaseActivity;
import com.valroro.model.entity.BrandDetailsEntity;
import com.valroro.model.entity.BrandInitDataEntity;
import com.valroro.model.entity.ShowContactErrorEntity;
import com.valroro.presenter.impl.BrandErrorAPresenterImpl;
import com.valroro.presenter.inter.IBrandErrorAPresenter;
import com.valroro.util.StatusBarUtil3;
import com.valroro.util.ToastUtils;
import com.valroro.util.Tool;
import com.valroro.view.diy.popup.CommonPopupWindow;
import com.valroro.view.inter.IBrandErrorAView;

import java.util.ArrayList;
import java.util.List;

/**
 * 品牌纠错
 */
public class BrandErrorActivity extends BaseActivity implements View.OnClickListener, IBrandErrorAView {

    @BindView(R.id.tv_activity_title)
    TextView tv_activity_title;
    @BindView(R.id.rl_app_return)
    RelativeLayout rl_app_return;
    @BindView(R.id.iv_item_brand_manager_zd)
    ImageView iv_item_brand_manager_zd;
    @BindView(R.id.iv_item_brand_manager_img)
    ImageView iv_item_brand_manager_img;
    @BindView(R.id.tv_item_brand_manager_name_v)
    TextView tv_item_brand_manager_name_v;
    @BindView(R.id.tv_item_brand_manager_yt_v)
    TextView tv_item_brand_manager_yt_v;
    @BindView(R.id.tv_item_brand_manager_qy_v)
    TextView tv_item_brand_manager_qy_v;
    @BindView(R.id.tv_item_brand_manager_dj_v)
    TextView tv_item_brand_manager_dj_v;
    @BindView(R.id.ll_activity_brand_error_3)
    RelativeLayout ll_activity_brand_error_3;
    @BindView(R.id.tv_activity_brand_error_qy)
    TextView tv_activity_brand_error_qy;
    @BindView(R.id.activity_popup)
    View activityPopup;
    @BindView(R.id.ll_activity_brand_error_4)
    LinearLayout ll_activity_brand_error_4;
    @BindView(R.id.tv_activity_brand_error_zw)
    TextView tv_activity_brand_error_zw;
    @BindView(R.id.btn_activity_brand_error_commit)
    Button btn_activity_brand_error_commit;
    @BindView(R.id.et_activity_brand_error_name)
    EditText et_activity_brand_error_name;
    @BindView(R.id.et_activity_brand_error_phone)
    EditText et_activity_brand_error_phone;
    @BindView(R.id.et_activity_brand_error_remake)
    EditText et_activity_brand_error_remake;

    /**
     * Views of the post popup, looked up in its initView; the area popup keeps its own views in
     * the fields without the trailing 2.
     */
    ListView lv_popup_balance_sqtx_bank_card2;
    LinearLayout ll_top_all2;
    View v_line2;
    private IBrandErrorAPresenter mIBrandErrorAPresenter;
    CommonPopupWindow window;
    CommonPopupWindow window2;
    PopupWindow win;
    PopupWindow win2;
    BrandInitDataEntity brandInitDataEntity;
    /**
     * Areas currently ticked in the area popup, in tick order; it outlives each opening of the
     * popup and is emptied only by the clear button.
     */
    List<BrandInitDataEntity.ExpandAreaListBean> expandAreaListBeans = new ArrayList<>();
    TextView tv_popup_no;
    TextView tv_popup_yes;
    ListView lv_popup_balance_sqtx_bank_card;
    BrandTzQyAdapter brandTzQyAdapter;
    BrandZwAdapter brandZwAdapter;
    BrandDetailsEntity brandDetailsEntity;
    /**
     * Taken from the intent and sent both with showContactError and with the final updateBrandUser
     * call.
     */
    String brandContactsId = "";
    /**
     * Both ids are replaced in initEvent from Tool.getUserAddress before anything is submitted.
     */
    String provinceId = "110000";    //保存码需参数
    String cityId = "110000";        //保存码需参数
    String mobile = "";
    String userName = "";
    /**
     * The d_value of the chosen post, or the prefilled post; it stays empty until one of these
     * sets it.
     */
    String post = "";
    /**
     * Example: ticked areas with regions_id 3, id 12 and regions_id 4, id 15 give "3-12;4-15;",
     * and the trailing semicolon is kept.
     */
    String brandContactsArea = "";   //格式，regionsId-id;regionsId-id;..

    @Override
    protected int getLayout() {
        return R.layout.activity_brand_error;
    }

    @Override
    protected void initEvent() {
        tv_activity_title.setText("品牌纠错");
        rl_app_return.setOnClickListener(this);
        cityId = Tool.getUserAddress(this).getCityId();
        provinceId = Tool.getUserAddress(this).getProvinceId();
        ll_activity_brand_error_3.setOnClickListener(this);
        ll_activity_brand_error_4.setOnClickListener(this);
        btn_activity_brand_error_commit.setOnClickListener(this);
        // Must exist before initDataBind below, which already calls showContactError on it.
        mIBrandErrorAPresenter = new BrandErrorAPresenterImpl(this);
        // initDataBind reads this entity without a null check, so callers must put it in the
        // intent.
        brandDetailsEntity = (BrandDetailsEntity) getIntent().getSerializableExtra("brandDetailsEntity");
        initDataBind(brandDetailsEntity);
        StatusBarUtil3.setStatusBarColor(this, "#FFFFFF");
        //获取拓展区域、职务
        mIBrandErrorAPresenter.brandReleasedPage();
    }

    //数据绑定
    private void initDataBind(BrandDetailsEntity entity) {
        RequestOptions requestOptions = new RequestOptions()
                .placeholder(R.mipmap.iv_default_photo)
                .error(R.mipmap.iv_default_photo)
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE);
        // Uses the first picture, or the default photo when the list is empty; the element is cast
        // to String.
        String img = entity.getBrandPic().size() == 0 ? Constants.DEFAULT_PHOTO : (String) entity.getBrandPic().get(0);
        Glide.with(this).load(img).apply(requestOptions).into(iv_item_brand_manager_img);

        iv_item_brand_manager_zd.setVisibility(View.GONE);

        tv_item_brand_manager_dj_v.setText(entity.getDetail().getBrand_positioning());//品牌定位
        tv_item_brand_manager_name_v.setText(entity.getDetail().getBrand_name());    //品牌名
        tv_item_brand_manager_yt_v.setText(entity.getDetail().getBrand_business());   //经营业务
        tv_item_brand_manager_qy_v.setText(entity.getDetail().getExpand_area());  //拓展区域

        // Read only now, after the presenter exists; the answer comes back as response code 3.
        brandContactsId = getIntent().getStringExtra("brandContactsId");
        //判断当前用户是否需要展示联系信息
        mIBrandErrorAPresenter.showContactError(brandContactsId);
    }

    //打开拓展区域弹窗
    private void openPopupWindowBrandTzqy() {
        Tool.hideKeyboard(BrandErrorActivity.this);
        // Needs window from initPopupWindowQy, which runs only after response code 1.
        if (window == null) {
            return;
        }
        win = window.getPopupWindow();
        win.setAnimationStyle(R.style.animTranslate);
        window.showAtLocation(activityPopup, Gravity.BOTTOM, 0, 0);

        WindowManager.LayoutParams lp = getWindow().getAttributes();
        // Dims the activity to 30% opacity behind the popup; the popup's dismiss listener restores
        // alpha 1 and clears the flag.
        lp.alpha = 0.3f;
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        getWindow().setAttributes(lp);
    }

    //打开职务弹窗
    private void openPopupWindowBrandZw() {
        Tool.hideKeyboard(BrandErrorActivity.this);
        if (window2 == null) {
            return;
        }
        win2 = window2.getPopupWindow();
        win2.setAnimationStyle(R.style.animTranslate);
        window2.showAtLocation(activityPopup, Gravity.BOTTOM, 0, 0);

        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = 0.3f;
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        getWindow().setAttributes(lp);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_app_return:
                finish();
                break;
            case R.id.ll_activity_brand_error_3:
                openPopupWindowBrandTzqy();
                break;
            case R.id.ll_activity_brand_error_4:
                openPopupWindowBrandZw();
                break;
            case R.id.btn_activity_brand_error_commit:
                commitBrand();
                break;
        }

    }

    //基础信息的判空工作，请求保存
    private void commitBrand() {
        // Checks run in order and only the first failure is shown; nothing is sent unless all
        // pass, and the remark may stay empty.
        if (TextUtils.isEmpty(et_activity_brand_error_name.getText())) {
            ToastUtils.showShort(this, "请输入负责人姓名");
        } else if (TextUtils.isEmpty(et_activity_brand_error_phone.getText())) {
            ToastUtils.showShort(this, "请输入联系人电话");
        } else if (tv_activity_brand_error_qy.getText().equals("请选择负责区域")
                || tv_activity_brand_error_qy.getText().toString().equals("请选择拓展区域")) {
            ToastUtils.showShort(this, "请选择负责区域");
        } else if (tv_activity_brand_error_zw.getText().equals("请选择职务")) {
            ToastUtils.showShort(this, "请选择职务");
        } else {
            // Sends the ids, phone, name, post value, area string and remark; the result arrives
            // as response code 2.
            mIBrandErrorAPresenter.updateBrandUser(brandContactsId, provinceId, cityId, et_activity_brand_error_phone.getText().toString(), et_activity_brand_error_name.getText().toString(), post, brandContactsArea, et_activity_brand_error_remake.getText().toString());
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    //初始化拓展区域弹窗
    public void initPopupWindowQy(final BrandInitDataEntity brandInitDataEntity) {
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        int screenHeight = dm.heightPixels;
        // The area popup takes half the screen height, for example 960 px on a 1920 px screen.
        window = new CommonPopupWindow(this, R.layout.popup_balance_sqtx_bank_card, ViewGroup.LayoutParams.MATCH_PARENT, (int) (screenHeight * 0.5)) {
            @Override
            protected void initView() {
                View view = getContentView();
                lv_popup_balance_sqtx_bank_card = (ListView) view.findViewById(R.id.lv_popup_balance_sqtx_bank_card);
                tv_popup_yes = (TextView) view.findViewById(R.id.tv_popup_yes);
                tv_popup_no = (TextView) view.findViewById(R.id.tv_popup_no);
                tv_popup_no.setText("清空");
                // Selection flags are read and written through static BrandTzQyAdapter methods
                // keyed by row position, not through this instance.
                brandTzQyAdapter = new BrandTzQyAdapter((ArrayList<BrandInitDataEntity.ExpandAreaListBean>) brandInitDataEntity.getExpandAreaList(), BrandErrorActivity.this);
                lv_popup_balance_sqtx_bank_card.setAdapter(brandTzQyAdapter);
            }

            @Override
            protected void initEvent() {
                final List<BrandInitDataEntity.ExpandAreaListBean> innerList = new ArrayList<>();
                lv_popup_balance_sqtx_bank_card.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        BrandTzQyAdapter.ViewHolder holder = (BrandTzQyAdapter.ViewHolder) view.getTag();
                        // Each tap toggles the row: an unticked row is marked true, coloured and
                        // appended to expandAreaListBeans, and a ticked row is marked false and
                        // removed. Keys absent from the map are left untouched.
                        if (!BrandTzQyAdapter.getIsSelected().get(position)) {
                            holder.tv.setTextColor(getResources().getColor(R.color.tv_yzm));
                            // 将所选Item的位置在集合中设定为true
                            if (BrandTzQyAdapter.getIsSelected().containsKey(position)) {
                                BrandTzQyAdapter.getIsSelected().put(position, true);
                            }
                            brandTzQyAdapter.notifyDataSetChanged();
                            expandAreaListBeans.add(brandInitDataEntity.getExpandAreaList().get(position));
                        } else {
                            holder.tv.setTextColor(getResources().getColor(R.color.font_gray));
                            // 将所选Item的位置在集合中设定为false
                            if (BrandTzQyAdapter.getIsSelected().containsKey(position)) {
                                BrandTzQyAdapter.getIsSelected().put(position, false);
                            }
                            brandTzQyAdapter.notifyDataSetChanged();
                            // Removal relies on the bean's equals, so it takes out the first
                            // matching entry.
                            expandAreaListBeans.remove(brandInitDataEntity.getExpandAreaList().get(position));
                        }
                    }
                });
                // Confirm rebuilds both the label and brandContactsArea from scratch. Example:
                // ticked areas A then B give "A、B、", which is trimmed to "A、B".
                tv_popup_yes.setOnClickListener(v -> {
                    brandContactsArea = "";
                    String brandList = "";
                    for (int i = 0; i < expandAreaListBeans.size(); i++) {
                        Log.e("brandError", "选中的信息" + expandAreaListBeans.get(i).getArea_name() + "---");
                        brandList = brandList + expandAreaListBeans.get(i).getArea_name() + "、";
                        brandContactsArea = brandContactsArea + expandAreaListBeans.get(i).getRegions_id() + "-" + expandAreaListBeans.get(i).getId() + ";";
                    }
                    // With nothing ticked the label returns to the placeholder and
                    // brandContactsArea stays "".
                    if (brandList.length() == 0) {
                        tv_activity_brand_error_qy.setText("请选择拓展区域");
                    } else {
                        brandList = brandList.substring(0, brandList.length() - 1);
                        tv_activity_brand_error_qy.setText(brandList);
                    }
                    window.dismisss();
                });
                // Clear drops the list, the area string and all adapter flags, so the next opening
                // starts unticked.
                tv_popup_no.setOnClickListener(v -> {
                    expandAreaListBeans.clear();
                    brandContactsArea = "";
                    BrandTzQyAdapter.initIsSelected();
                    tv_activity_brand_error_qy.setText("请选择拓展区域");
                    window.dismisss();
                });
            }

            @Override
            protected void initWindow() {
                super.initWindow();
                // Whichever way the popup closes, the listener undoes the dimming set when it was
                // opened.
                getPopupWindow().setOnDismissListener(new PopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {
                        WindowManager.LayoutParams lp = BrandErrorActivity.this.getWindow().getAttributes();
                        lp.alpha = 1f;
                        BrandErrorActivity.this.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
                        BrandErrorActivity.this.getWindow().setAttributes(lp);
                    }
                });
            }
        };

    }

    //初始化职务弹窗
    public void initPopupWindowZw(final BrandInitDataEntity brandInitDataEntity) {
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        int screenHeight = dm.heightPixels;

        // The post popup uses its content height instead of half the screen.
        window2 = new CommonPopupWindow(this, R.layout.popup_balance_sqtx_bank_card, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT) {
            @Override

            protected void initView() {
                View view = getContentView();
                lv_popup_balance_sqtx_bank_card2 = (ListView) view.findViewById(R.id.lv_popup_balance_sqtx_bank_card);
                ll_top_all2 = (LinearLayout) view.findViewById(R.id.ll_top_all);
                // Picking a post is a single tap, so the header row and divider of the shared
                // layout are hidden here.
                ll_top_all2.setVisibility(View.GONE);
                v_line2 = (View) view.findViewById(R.id.v_line);
                v_line2.setVisibility(View.GONE);
                brandZwAdapter = new BrandZwAdapter((ArrayList<BrandInitDataEntity.BrandPostListBean>) brandInitDataEntity.getBrandPostList(), BrandErrorActivity.this);
                lv_popup_balance_sqtx_bank_card2.setAdapter(brandZwAdapter);
            }

            @Override
            protected void initEvent() {
                lv_popup_balance_sqtx_bank_card2.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        // Marks the row, shows its d_name, stores its d_value in post and closes
                        // at once; no confirm step is needed.
                        brandZwAdapter.setCheckItem(position);
                        post = "";
                        tv_activity_brand_error_zw.setText(brandInitDataEntity.getBrandPostList().get(position).getD_name());
                        post = brandInitDataEntity.getBrandPostList().get(position).getD_value();
                        window2.dismisss();
                    }
                });
            }

            @Override
            protected void initWindow() {
                super.initWindow();
                getPopupWindow().setOnDismissListener(new PopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {
                        WindowManager.LayoutParams lp = BrandErrorActivity.this.getWindow().getAttributes();
                        lp.alpha = 1f;
                        BrandErrorActivity.this.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
                        BrandErrorActivity.this.getWindow().setAttributes(lp);
                    }
                });
            }
        };

    }


    @Override
    public <T> void response(T t, int requestCode) {
        // Codes are fixed by the presenter: 1 is the init data, 2 the save message, 3 the contact
        // check; other codes are ignored.
        switch (requestCode) {
            case 1:
                BrandInitDataEntity entity = (BrandInitDataEntity) t;
                initDataBindWin(entity);
                break;
            case 2:
                // Shows the returned message and closes the screen after a save.
                ToastUtils.showShort(this, (String) t + "");
                finish();
                break;
            case 3:
                ShowContactErrorEntity entity1 = (ShowContactErrorEntity) t;
                isShowContact(entity1);
                break;
        }
    }

    //自动回填信息
    private void isShowContact(ShowContactErrorEntity entity) {
        // Prefills only when the flag is the string "true". The area string and post are set
        // directly, so a submit works without opening either popup. expandAreaListBeans and the
        // adapter flags are not changed, so confirming the area popup later replaces
        // brandContactsArea with only the rows ticked there.
        if (entity.getFlag().equals("true")) {
            brandContactsArea = entity.getBrandContactsArea();
            post = entity.getPost();
            tv_activity_brand_error_qy.setText(entity.getBrandContactsArea_text());
            et_activity_brand_error_name.setText(entity.getUser_name());
            et_activity_brand_error_phone.setText(entity.getMobile());
            tv_activity_brand_error_zw.setText(entity.getPost_text());
        }
    }

    /**
     * Both popups are built from the same entity, which must carry the area list and the post
     * list.
     */
    private <T> void initDataBindWin(BrandInitDataEntity entity) {
        initPopupWindowQy(entity);
        initPopupWindowZw(entity);
    }

    @Override
    public <T> T request(int requestCode) {
        // Always returns null.
        return null;
    }
}
