/*
 * Collects an intention record or a subscription record for an order, depending on the "flag"
 * intent extra, and submits it together with uploaded voucher photos. initEvent fills fields from
 * the intent, shows only the rows that one mode needs, and builds the photo grid and the date
 * picker. On submit, commitStopTransactionInfo checks the visible fields in order. commitNetData
 * then uploads every chosen photo to the object store through one OssService. When the last upload
 * reports 100, the joined object paths go to the INewLrgAPresenter. Presenter answers come back
 * through response, keyed by tag, which either finishes the flow, opens the business-category
 * picker, or shows an error toast.
 */
package com.valroro.view.activity;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectChangeListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bigkoo.pickerview.view.TimePickerView;
import com.example.dc.photopicker.ImageCaptureManager;
import com.example.dc.photopicker.SelectModel;
import com.example.dc.photopicker.intent.PhotoPickerIntent;
import com.example.dc.photopicker.intent.PhotoPreviewIntent;
import com.valroro.R;
import com.valroro.adapter.gridadapter.GridAdapter;
import com.valroro.api.Constants;
import com.valroro.base.BaseActivity;
import com.valroro.base.BaseApplication;
import com.valroro.model.entity.MyEntity;
import com.valroro.presenter.impl.NewLrgAPresenterImpl;
import com.valroro.presenter.impl.YeTaiFPresenterImpl;
import com.valroro.presenter.inter.INewLrgAPresenter;
import com.valroro.util.OssService;
import com.valroro.util.ToastUtils;
import com.valroro.util.Tool;
import com.valroro.view.diy.dialog.DialogUtil;
import com.valroro.view.diy.gridview.MyGridView;
import com.valroro.view.inter.INewLrgAView;
import com.valroro.view.inter.IYeTaiFView;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.PermissionListener;

import dc.timeselector.TimeSelector;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.UUID;

import org.json.JSONArray;

/**
 * Acts as the view for two presenters: INewLrgAPresenter submits the record and
 * YeTaiFPresenterImpl supplies the category list. Both report back through the single response
 * method.
 */
public class NewLrgActivity extends BaseActivity implements View.OnClickListener, INewLrgAView, IYeTaiFView {
    //图片选择器的请求码
    private final static int REQUEST_CAMERA_CODE = 10;
    //浏览大图页面的请求码
    private final static int REQUEST_PREVIEW_CODE = 20;
    /**
     * Fields from here on are bound from R.layout.activity_lrg. Which of their rows are visible
     * depends on flag.
     */
    @BindView(R.id.ed_pin_name)
    EditText ed_pin_name;
    @BindView(R.id.ed_gong_zhi_wu)
    EditText ed_gong_zhi_wu;
    @BindView(R.id.ed_sph_edName)
    EditText ed_sph_edName;
    @BindView(R.id.ed_mianji_name)
    EditText ed_mianji_name;
    @BindView(R.id.ed_rgjg)
    EditText ed_rgjg;
    @BindView(R.id.ed_fkzj_name)
    EditText ed_fkzj_name;
    /**
     * Declared but never assigned in this class; photos are taken through PhotoPickerIntent
     * instead.
     */
    private ImageCaptureManager captureManager;
    @BindView(R.id.lin_sfzh)
    LinearLayout lin_sfzh;
    @BindView(R.id.re_kh_name)
    RelativeLayout re_kh_name;
    @BindView(R.id.lin_zw)
    LinearLayout lin_zw;
    @BindView(R.id.lin_xm_name)
    LinearLayout lin_xm_name;
    @BindView(R.id.lin_sph_name)
    LinearLayout lin_sph_name;
    @BindView(R.id.lin_rgje)
    LinearLayout lin_rgje;
    @BindView(R.id.lin_fkze_name)
    LinearLayout lin_fkze_name;
    @BindView(R.id.et_activity_entry_contract_project_name)
    EditText et_activity_entry_contract_project_name;
    @BindView(R.id.et_activity_entry_contract_project_no)
    EditText et_activity_entry_contract_project_no;
    @BindView(R.id.et_activity_entry_contract_project_de)
    EditText et_activity_entry_contract_project_de;
    @BindView(R.id.et_activity_entry_contract_project_price)
    EditText et_activity_entry_contract_project_price;
    @BindView(R.id.et_activity_entry_contract_project_price_all)
    EditText et_activity_entry_contract_project_price_all;
    @BindView(R.id.et_activity_release_brand_lxr1_name)
    EditText et_activity_entry_contract_user_name;
    @BindView(R.id.et_activity_release_brand_lxr1_sfzh)
    EditText et_activity_entry_contract_user_card;
    @BindView(R.id.et_activity_release_brand_lxr1_phone)
    EditText et_activity_entry_contract_user_mobile;
    @BindView(R.id.gridView)
    MyGridView gridView;
    @BindView(R.id.btn_e_c_commit)
    Button btn_e_c_commit;
    private GridAdapter gridAdapter;
    /**
     * Grid data source. After initPicker it always ends with the "000000" marker entry, which the
     * adapter shows as the add tile. Real file paths come before it.
     */
    private ArrayList<String> imagePaths = new ArrayList<>();
    View view;
    @BindView(R.id.re_pinpai)
    RelativeLayout re_pinpai;
    @BindView(R.id.lin_number)
    LinearLayout lin_number;
    @BindView(R.id.lin_gfh_name)
    LinearLayout lin_gfh_name;
    @BindView(R.id.rl_app_return)
    RelativeLayout rl_app_return;
    //业态服务
    YeTaiFPresenterImpl yeTaiFPresenter;
    /**
     * Mode chosen by the caller: "1" records an intention and "2" records a subscription. Any
     * other value shows both layouts' defaults and makes submit do nothing.
     */
    String flag;
    private String categoryName;
    @BindView(R.id.tv_yeTai)
    TextView tv_yeTai;
    @BindView(R.id.lin_yt_name)
    LinearLayout lin_yt_name;
    @BindView(R.id.lin_mj_name)
    LinearLayout lin_mj_name;
    @BindView(R.id.lin_rgjg)
    LinearLayout lin_rgjg;
    @BindView(R.id.lin_fkzj_name)
    LinearLayout lin_fkzj_name;
    @BindView(R.id.tv_activity_title)
    TextView tv_activity_title;
    @BindView(R.id.lin_one)
    LinearLayout lin_one;
    @BindView(R.id.lin_two)
    LinearLayout lin_two;
    @BindView(R.id.lin_three)
    LinearLayout lin_three;
    private INewLrgAPresenter mINewLrgAPresenter;
    private TimePickerView pvTime;
    // 农历属性
    private TimePickerView pvCustomLunar;
    private TimePickerView pvCustomTime;
    private TimeSelector timeSelector;
    @BindView(R.id.ll_e_c_qyrq)
    LinearLayout ll_e_c_qyrq;
    @BindView(R.id.tv_e_c_qyrq)
    TextView tv_e_c_qyrq;
    /**
     * Category entries from the last tag-2 response, read by initNoLinkOptionsPicker and by its
     * selection lookup.
     */
    List<MyEntity.DataBean> data;
    Dialog dialog;
    MyEntity voucherEntity;
    private OptionsPickerView pvNoLinkOptions;
    /**
     * Real photo paths (imagePaths without the marker), rebuilt on every submit attempt. Its size
     * is the number of uploads to wait for.
     */
    List<String> stringList1 = new ArrayList<>();
    /**
     * Object paths ("/" + folder + generated name) in the order uploads were started, joined with
     * commas once all of them finish.
     */
    List<String> dataImgUrl = new ArrayList<>();
    public boolean isYes = false;
    String allPhotoAll = "";
    String orderNo = "";
    private String orderStatusNum = "";
    /**
     * Value of the chosen category, looked up by display name in the options picker. It stays ""
     * until a category is picked.
     */
    String dValue = "";

    /**
     * Runs once the views are bound. It wires clicks, pre-fills name, brand, project and mobile
     * from extras, and switches row visibility by flag. The intent must carry "flag", because
     * flag.equals would throw on a missing extra.
     */
    @Override
    protected void initEvent() {
        mINewLrgAPresenter = new NewLrgAPresenterImpl(this);
        yeTaiFPresenter = new YeTaiFPresenterImpl(this);
        rl_app_return.setOnClickListener(this);
        ll_e_c_qyrq.setOnClickListener(this);
        btn_e_c_commit.setOnClickListener(this);
        lin_yt_name.setOnClickListener(this);
        et_activity_entry_contract_project_name.setText(getIntent().getStringExtra("projectName"));
        ed_pin_name.setText(getIntent().getStringExtra("brand_name"));
        et_activity_entry_contract_user_name.setText(getIntent().getStringExtra("name"));
        et_activity_entry_contract_user_mobile.setText(getIntent().getStringExtra("customer_mobile"));
        orderNo = getIntent().getStringExtra("orderNo");
        orderStatusNum = getIntent().getStringExtra("orderStatusNum");
        flag = getIntent().getStringExtra("flag");
        // Intention mode shows brand, position, shop number, category, area, price and total rows,
        // and hides ID card, room number and amount rows.
        if (flag.equals("1")) {
            tv_activity_title.setText("录意向");
            re_pinpai.setVisibility(View.VISIBLE);
            re_kh_name.setVisibility(View.VISIBLE);
            lin_number.setVisibility(View.VISIBLE);
            lin_zw.setVisibility(View.VISIBLE);
            lin_sfzh.setVisibility(View.GONE);
            lin_xm_name.setVisibility(View.VISIBLE);
            lin_sph_name.setVisibility(View.VISIBLE);
            lin_gfh_name.setVisibility(View.GONE);
            lin_rgje.setVisibility(View.GONE);
            lin_rgjg.setVisibility(View.VISIBLE);
            ll_e_c_qyrq.setVisibility(View.VISIBLE);
            lin_fkze_name.setVisibility(View.GONE);
            lin_fkzj_name.setVisibility(View.VISIBLE);
            lin_yt_name.setVisibility(View.VISIBLE);
            lin_mj_name.setVisibility(View.VISIBLE);
            lin_one.setVisibility(View.GONE);
            lin_two.setVisibility(View.GONE);
            lin_three.setVisibility(View.GONE);
        } else if (flag.equals("2")) {
            tv_activity_title.setText("录认购");
            re_pinpai.setVisibility(View.GONE);
            re_kh_name.setVisibility(View.VISIBLE);
            lin_number.setVisibility(View.VISIBLE);
            lin_zw.setVisibility(View.GONE);
            lin_xm_name.setVisibility(View.VISIBLE);
            lin_gfh_name.setVisibility(View.VISIBLE);
            lin_rgje.setVisibility(View.VISIBLE);
            ll_e_c_qyrq.setVisibility(View.VISIBLE);
            lin_fkze_name.setVisibility(View.VISIBLE);
            lin_sph_name.setVisibility(View.GONE);
            lin_yt_name.setVisibility(View.GONE);
            lin_mj_name.setVisibility(View.GONE);
            lin_rgjg.setVisibility(View.GONE);
            lin_fkzj_name.setVisibility(View.GONE);
        }
        // Both pickers are built up front, so timeShow and the grid clicks can use them without
        // null checks.
        initPicker();
        this.initLunarPicker();
    }

    @Override
    public void onClick(View view) {
        InputMethodManager imm;
        switch (view.getId()) {
            case R.id.rl_app_return:
                finish();
                break;
            case R.id.ll_e_c_qyrq:
                // The soft keyboard is closed before the date picker opens, so it cannot stay over
                // the wheels.
                imm = (InputMethodManager) this.getSystemService(Activity.INPUT_METHOD_SERVICE);
                if (view != null) {
                    imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
                }
                timeShow();
                break;
            case R.id.btn_e_c_commit:
                commitStopTransactionInfo();
                break;
            case R.id.lin_yt_name:
                imm = (InputMethodManager) this.getSystemService(Activity.INPUT_METHOD_SERVICE);
                if (view != null) {
                    imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
                }
                // Asks the category presenter for data. A tag-2 answer in response then builds and
                // shows the option picker.
                yeTaiFPresenter.entryVoucherCommitone("");
                break;
        }
    }

    private void timeShow() {
        pvCustomLunar.show();
    }

    /**
     * Example: a date picked as the third of March in some year is formatted as "yyyy-03-03". The
     * same text is later compared with "请选择" to tell whether a date was chosen.
     */
    private String getTime(Date date) {//可根据需要自行截取数据显示
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        return format.format(date);
    }

    /**
     * Builds the date picker once with a custom layout. Its confirm button pushes the wheel value
     * through onTimeSelect into tv_e_c_qyrq, and its cancel button just closes it.
     */
    private void initLunarPicker() {
        Calendar nowCalendar = Calendar.getInstance();

        Calendar startDate = Calendar.getInstance();
        startDate.set(2014, 1, 23);
        Calendar endDate = Calendar.getInstance();
        endDate.set(2069, 2, 28);
        //时间选择器
        pvCustomLunar = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                tv_e_c_qyrq.setText(getTime(date));
            }
        })
                .setDate(nowCalendar)
                .setRangDate(startDate, endDate)
                .setLayoutRes(R.layout.pickerview_custom_lunar, new CustomListener() {

                    @Override
                    public void customLayout(final View v) {
                        final TextView tvSubmit = (TextView) v.findViewById(R.id.tv_finish);
                        ImageView ivCancel = (ImageView) v.findViewById(R.id.iv_cancel);
                        tvSubmit.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // returnData comes before dismiss so the selection is delivered
                                // while the picker is still alive; dismiss alone would discard it.
                                pvCustomLunar.returnData();
                                pvCustomLunar.dismiss();
                            }
                        });
                        ivCancel.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                pvCustomLunar.dismiss();
                            }
                        });
                        //选中公历还是农历监听
                        CheckBox cb_lunar = (CheckBox) v.findViewById(R.id.cb_lunar);
                        cb_lunar.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                            @Override
                            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                                // Flips lunar mode from the picker's own state rather than from b,
                                // so the two stay paired as long as each check change toggles
                                // once.
                                pvCustomLunar.setLunarCalendar(!pvCustomLunar.isLunarCalendar());
                                // Lunar labels are longer, so the year column shrinks (0.8) or the
                                // other columns widen (1.1). Example: checked gives year 0.8 and
                                // others 1.0; unchecked gives year 1.0 and others 1.1.
                                float tvSize = b ? 0.8f : 1.0f;
                                float cbSize = !b ? 1.1f : 1.0f;
                                setTimePickerChildWeight(v, tvSize, cbSize);
                            }

                            private void setTimePickerChildWeight(View v, float tvSize, float cbSize) {
                                //重置所有文本的权重
                                ViewGroup timepicker = (ViewGroup) v.findViewById(R.id.timepicker);
                                // The first child is taken as the year wheel; every later child
                                // gets the other weight.
                                View yearView = timepicker.getChildAt(0);
                                LinearLayout.LayoutParams yearParams = (LinearLayout.LayoutParams) yearView.getLayoutParams();
                                yearParams.weight = tvSize;
                                yearView.setLayoutParams(yearParams);
                                for (int i = 1; i < timepicker.getChildCount(); i++) {
                                    View childAt = timepicker.getChildAt(i);
                                    LinearLayout.LayoutParams childParams = (LinearLayout.LayoutParams) childAt.getLayoutParams();
                                    childParams.weight = cbSize;
                                    childAt.setLayoutParams(childParams);
                                }
                            }

                        });
                    }
                })
                .setType(new boolean[]{true, true, true, false, false, false})
                .isCenterLabel(false)
                .setDividerColor(Color.RED)
                .setOutSideCancelable(false)
                .build();
    }

    /**
     * 配置图片选择器
     */
    private void initPicker() {
        String permission[] = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
        // The column count is the screen width in whole inches, but never below 3. Example: 1080
        // px at 480 dpi gives 1080 / 480 = 2, so 3 columns are kept; 2400 px at 320 dpi gives 7
        // columns.
        int count = 3;
        // 至少显示3列，宽度更大时以实际宽度为准
        int width = getResources().getDisplayMetrics().widthPixels / getResources().getDisplayMetrics().densityDpi;
        if (width > count) {
            count = width;
        }
        gridView.setNumColumns(count);
        //判断相机权限
        if (!AndPermission.hasPermission(mContext, Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            AndPermission.with(this)
                    .requestCode(101)
                    .permission(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    .callback(permissionListener).start();

        }
        // 点击事件
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // The marker entry opens the multi-select picker. Any other entry opens the
                // preview at the tapped position.
                if ("000000".equals((String) adapterView.getItemAtPosition(i))) {
                    PhotoPickerIntent intent = new PhotoPickerIntent(NewLrgActivity.this);
                    Log.e("StopTransaction", "---------------imagePaths:" + imagePaths.size());
                    // imagePaths includes the marker, so the camera option stays on while up to
                    // six real photos are held.
                    if (imagePaths.size() < 7) {
                        intent.setShowCarema(true); // 是否显示拍照
                    } else {
                        intent.setShowCarema(false);
                    }
                    intent.setMaxTotal(6); // 最多选择照片数量
                    intent.setSelectModel(SelectModel.MULTI); // 设置模式为多选
                    intent.setSelectedPaths(imagePaths); // 已选中的照片地址， 用于回显选中状态
                    startActivityForResult(intent, REQUEST_CAMERA_CODE);
                } else {
                    PhotoPreviewIntent intent = new PhotoPreviewIntent(NewLrgActivity.this);
                    intent.setCurrentItem(i);
                    // The marker is removed from a copy so the preview sees only real files. The
                    // marker is always last, so the index i of a real photo still matches.
                    ArrayList<String> photoPaths = new ArrayList<>(imagePaths);
                    photoPaths.remove("000000");
                    intent.setPhotoPaths(photoPaths); // 已选中的照片地址， 用于回显选中状态
                    startActivityForResult(intent, REQUEST_PREVIEW_CODE);

                }
            }
        });
        //第一次加载时图库为空，需手动添加
        imagePaths.add("000000");

        // 适配器
        gridAdapter = new GridAdapter(imagePaths, NewLrgActivity.this);
        gridView.setAdapter(gridAdapter);
    }

    /**
     * A success needs no action. A failure shows a toast chosen by the request code that was
     * passed to AndPermission.
     */
    private PermissionListener permissionListener = new PermissionListener() {
        @Override
        public void onSucceed(int requestCode, @NonNull List<String> grantPermissions) {
            // 权限申请成功回调。
        }

        @Override
        public void onFailed(int requestCode, @NonNull List<String> deniedPermissions) {
            // 权限申请失败回调。
            switch (requestCode) {
                case 100:
                    Toast.makeText(NewLrgActivity.this, "获取读取sd卡权限失败", Toast.LENGTH_SHORT).show();
                    break;
                case 101:
                    Toast.makeText(NewLrgActivity.this, "获取拍照权限失败", Toast.LENGTH_SHORT).show();
                    break;
            }
        }
    };

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled pickers leave imagePaths unchanged. Both result codes return the full new
        // selection, which replaces the grid contents.
        if (resultCode == RESULT_OK) {
            ArrayList<String> list = new ArrayList<>();
            switch (requestCode) {
                case REQUEST_CAMERA_CODE:
                    list = data.getStringArrayListExtra("select_result");
                    Log.d("pickphoto", "list: list = [" + list.size());
                    loadAdpater(list);
                    break;
                case REQUEST_PREVIEW_CODE:
                    list = data.getStringArrayListExtra("preview_result");
                    Log.d("pickphoto", "ListExtra: ListExtra = [" + list.size());
                    loadAdpater(list);
                    break;

            }

        }


    }

    /**
     * Rebuilds imagePaths from a returned selection and puts the marker last. Example: a result of
     * [a, b] gives [a, b, "000000"], and a result of [a, "000000", b] also gives [a, b, "000000"].
     * The list from the result intent is changed in place.
     */
    private void loadAdpater(ArrayList<String> paths) {

        if (imagePaths != null && imagePaths.size() > 0) {

            imagePaths.clear();
        }
        // remove(Object) drops only the first match, so one marker from the echoed selection is
        // taken out before a single one is appended.
        if (paths.contains("000000")) {//移除默认添加的那张
            paths.remove("000000");
        }
        paths.add("000000");
        imagePaths.addAll(paths);
        // A new adapter is set instead of notifying the old one, so the grid redraws from the
        // refreshed list.
        gridAdapter = new GridAdapter(imagePaths, this);
        gridView.setAdapter(gridAdapter);
        try {
            JSONArray array = new JSONArray(imagePaths);
            Log.e("--", array.toString());
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Validates the fields of the current mode in order and shows a toast only for the first
     * problem found. The upload starts only when every check passes and at least one real photo is
     * chosen.
     */
    private void commitStopTransactionInfo() {
        stringList1.clear();
        // Copies every non-marker path, so the photo count check and the uploads ignore the add
        // tile.
        for (int i = 0; i < imagePaths.size(); i++) {
            if (!imagePaths.get(i).equals("000000")) {
                stringList1.add(imagePaths.get(i));
            }
        }
        if (flag.equals("2")) {
            if (TextUtils.isEmpty(et_activity_entry_contract_user_name.getText())) {
                ToastUtils.showShort(this, "请输入客户姓名");
            } else if (TextUtils.isEmpty(et_activity_entry_contract_user_mobile.getText())) {
                ToastUtils.showShort(this, "请输入联系方式");
            } else if (!Tool.isPhoneNum(et_activity_entry_contract_user_mobile.getText().toString())) {
                ToastUtils.showShort(this, "请输入正确的联系方式");
            } else if (TextUtils.isEmpty(et_activity_entry_contract_user_card.getText())) {
                ToastUtils.showShort(this, "请输入身份证号");
            } else if (Tool.validator(et_activity_entry_contract_user_card.getText().toString()) != 0) {
                ToastUtils.showShort(this, "请输入正确的身份证号");
            } else if (TextUtils.isEmpty(et_activity_entry_contract_project_no.getText())) {
                ToastUtils.showShort(this, "请输入认购房号");
            } else if (TextUtils.isEmpty(et_activity_entry_contract_project_price.getText())) {
                ToastUtils.showShort(this, "请输入认购金额");
            } else if (tv_e_c_qyrq.getText().equals("请选择")) {
                ToastUtils.showShort(this, "请选择认购日期");
            } else if (TextUtils.isEmpty(et_activity_entry_contract_project_price_all.getText())) {
                ToastUtils.showShort(this, "请输入房款总额");
            } else if (stringList1.size() < 1) {
                ToastUtils.showShort(this, "请上传凭证");
            } else {
                commitNetData();
            }
        } else if (flag.equals("1")) {
            if (TextUtils.isEmpty(et_activity_entry_contract_user_name.getText())) {
                ToastUtils.showShort(this, "请输入客户姓名");
            } else if (TextUtils.isEmpty(et_activity_entry_contract_user_mobile.getText())) {
                ToastUtils.showShort(this, "请输入联系方式");
            } else if (!Tool.isPhoneNum(et_activity_entry_contract_user_mobile.getText().toString())) {
                ToastUtils.showShort(this, "请输入正确的联系方式");
            } else if (TextUtils.isEmpty(ed_pin_name.getText())) {
                ToastUtils.showShort(this, "请输入品牌名称");
            } else if (TextUtils.isEmpty(ed_gong_zhi_wu.getText())) {
                ToastUtils.showShort(this, "请输入公司职务");
            } else if (TextUtils.isEmpty(ed_sph_edName.getText())) {
                ToastUtils.showShort(this, "请输入商铺号");
            } else if (tv_e_c_qyrq.getText().equals("请选择")) {
                ToastUtils.showShort(this, "请选择认购日期");
            } else if (tv_yeTai.getText().equals("请选择")) {
                ToastUtils.showShort(this, "请选择业态信息");
            } else if (TextUtils.isEmpty(ed_mianji_name.getText())) {
                ToastUtils.showShort(this, "请输入面积");
            } else if (TextUtils.isEmpty(ed_rgjg.getText())) {
                ToastUtils.showShort(this, "请输入价格");
            } else if (TextUtils.isEmpty(ed_fkzj_name.getText())) {
                ToastUtils.showShort(this, "请输入总价");
            } else if (stringList1.size() < 1) {
                ToastUtils.showShort(this, "请上传凭证");
            } else {
                commitNetData();
            }
        }
    }


    /**
     * Counts uploads that reached 100 in the current submission. It is reset by commitNetData.
     */
    int uploadSize;
    OssService ossService;

    /**
     * Starts a new submission. It resets the counter and the path list, creates a fresh OSS client
     * from Constants, and starts one upload per real photo. Replacing ossService makes callbacks
     * from an earlier submission ignore themselves.
     */
    private void commitNetData() {
        uploadSize = 0;
        dataImgUrl.clear();
        ossService = new OssService(NewLrgActivity.this, Constants.AliOSS_ACCESSKEYID, Constants.AliOSS_ACCESSKEYSECRET, Constants.AliOSS_ENDPOINT, Constants.AliOSS_BUCKETNAME);
        ossService.initOSSClient();

        // The loading dialog is created here but shown from the progress callback. response and
        // the failure branch close it.
        dialog = DialogUtil.createLoadingDialog(this, "信息提交中...");
        Log.e("imagePath", "汇总的集合：" + stringList1.size());
        for (int i = 0; i < stringList1.size(); i++) {
            Log.e("imagePath", "stringListAll：----------------->:" + stringList1.get(i));
            imageUpload(i);
        }


    }

    private void imageUpload(int i) {
        // Each photo gets a random name with the dashes removed from the UUID, so names do not
        // clash between photos or submissions.
        String avat = "maipubao" + UUID.randomUUID().toString().replaceAll("-", "") + ".png";//图片名称
        String url = "http://" + Constants.AliOSS_BUCKETNAME + "." + Constants.AliOSS_ENDPOINT + "/" + Constants.AliOSS_FOLDER + avat;
        Log.e("imagePaths", "progress-----------stringListAll.get()----->path:" + stringList1.get(i).toString());
        String urlBottom = "/" + Constants.AliOSS_FOLDER + avat;
        // The path is recorded when the upload starts, not when it finishes. The joined order
        // therefore follows stringList1, not completion order.
        dataImgUrl.add(urlBottom);
        // Captures the client this upload belongs to, so the check inside the callback can tell it
        // apart from a later submission's client.
        final OssService service = ossService;
        ossService.beginupload(NewLrgActivity.this, Constants.AliOSS_FOLDER + avat, stringList1.get(i).toString());
        ossService.setProgressCallback(new OssService.ProgressCallback() {
            @Override
            public void onProgressCallback(double progress) {
                NewLrgActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // A callback from a client that a newer commitNetData call has replaced is
                        // dropped. It can no longer change the counter or submit.
                        if (service != ossService) {
                            return;
                        }
                        // Only an exact 100.0 counts as finished. Each upload is expected to
                        // report it once, or the total never matches stringList1.size().
                        if (progress == 100.0) {
                            uploadSize = uploadSize + 1;
                        }
                        // Submits once every upload has reported 100. Example: with two photos,
                        // the second 100 makes uploadSize 2 and produces
                        // "/folder/x.png,/folder/y.png".
                        if (uploadSize == stringList1.size() && progress == 100.0) {
                            Log.e("imagePaths", "progress-----条件成立");
                            allPhotoAll = "";
                            for (int i = 0; i < dataImgUrl.size(); i++) {
                                allPhotoAll = allPhotoAll + dataImgUrl.get(i).toString() + ",";
                            }
                            // The trailing comma left by the loop is removed. dataImgUrl is never
                            // empty here, because validation requires at least one photo.
                            allPhotoAll = allPhotoAll.substring(0, allPhotoAll.length() - 1);
                            Log.e("imagePaths", "图片最终拼接的字符串：-->" + allPhotoAll);
                            releaseBrandNetData(allPhotoAll);
                        } else {
                            Log.e("imagePaths", "progress-----条件失败");
                            // A negative progress, or isYes, closes the loading dialog. Any other
                            // unfinished progress keeps it showing.
                            if (isYes || progress < 0) {
                                dialog.dismiss();
                            } else {
                                dialog.show();
                            }
                        }
                    }
                });
            }
        });
    }

    /**
     * Calls the same approve method in both modes, filling the argument positions from different
     * fields. Intention mode passes "" for the ID card and adds position, dValue, brand and area.
     * Subscription mode passes the ID card, room, amount and total, with "" for the last four.
     */
    private void releaseBrandNetData(String allPhotoAll) {
        if (flag.equals("1")) {
            mINewLrgAPresenter.approve(orderNo, orderStatusNum, et_activity_entry_contract_user_name.getText().toString()
                    , et_activity_entry_contract_user_mobile.getText().toString(), "", ed_sph_edName.getText().toString(), ed_rgjg.getText().toString()
                    , tv_e_c_qyrq.getText().toString(), ed_fkzj_name.getText().toString(), allPhotoAll, et_activity_entry_contract_project_de.getText().toString(), ed_gong_zhi_wu.getText().toString(), dValue, ed_pin_name.getText().toString(), ed_mianji_name.getText().toString());
        } else if (flag.equals("2")) {
            mINewLrgAPresenter.approve(orderNo, orderStatusNum, et_activity_entry_contract_user_name.getText().toString()
                    , et_activity_entry_contract_user_mobile.getText().toString(), et_activity_entry_contract_user_card.getText().toString()
                    , et_activity_entry_contract_project_no.getText().toString(), et_activity_entry_contract_project_price.getText().toString()
                    , tv_e_c_qyrq.getText().toString(), et_activity_entry_contract_project_price_all.getText().toString(), allPhotoAll, et_activity_entry_contract_project_de.getText().toString(), "", "", "", "");
        }

    }

    /**
     * Handles presenter answers by tag. Tag 1 ends the flow, tag 2 delivers category data, and 102
     * or 1022 carry an error message as a String.
     */
    @Override
    public <T> void response(T t, int tag) {
        switch (tag) {
            case 1:
                dialog.dismiss();
                ToastUtils.showShort(NewLrgActivity.this, "认购信息录入成功");
                // Sends the "activity.update.tab" broadcast with tabIndex "3", so any receiver for
                // that action can refresh. This activity is then registered with BaseApplication
                // before finishActivity and list.clear run.
                Intent intent = new Intent();
                intent.setAction("activity.update.tab");
                intent.putExtra("tabIndex", "3");
                sendBroadcast(intent);
                BaseApplication.addActivity(this);
                BaseApplication.finishActivity();
                BaseApplication.list.clear();
                break;
            case 2:
                // Tag 2 is cast to MyEntity without a check, so that tag must carry one.
                MyEntity my = (MyEntity) t;
                initData(my);
                break;
            case 102:
            case 1022:
                // closeDialog is used here instead of dismiss, because the dialog may not exist
                // yet for a category error.
                DialogUtil.closeDialog(dialog);
                ToastUtils.showShort(this, (String) t);
                break;

        }
    }

    /**
     * Rebuilds the picker on every category response, so it always shows the latest list.
     */
    private void initData(MyEntity my) {
        data = my.getData();
        initNoLinkOptionsPicker();
        pvNoLinkOptions.show();
    }


    /**
     * Builds a single-column picker of category display names. Choosing one sets tv_yeTai and
     * looks up dValue by name.
     */
    private void initNoLinkOptionsPicker() {//不联动的多级选项
        final ArrayList<String> dataNames = new ArrayList<>();
        for (int i = 0; i < data.size(); i++) {
            dataNames.add(data.get(i).getDName());
        }
        pvNoLinkOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                tv_yeTai.setText(dataNames.get(options1));
                String str1 = dataNames.get(options1);
                // The lookup is by name, not by index, and stops at the first match. Duplicate
                // names therefore resolve to the earliest entry.
                for (int i = 0; i < data.size(); i++) {
                    if (str1.equals(data.get(i).getDName())) {
                        dValue = data.get(i).getDValue();
                        break;
                    }
                }
            }
        })
                .setOptionsSelectChangeListener(new OnOptionsSelectChangeListener() {
                    @Override
                    public void onOptionsSelectChanged(int options1, int options2, int options3) {

                    }
                })
                .setItemVisibleCount(5)//设置显示的项目数
                .setOutSideCancelable(false)//滚轮外是否可以点击
                .build();

        // Only the first column is given data, so only options1 in the select listener is
        // meaningful.
        pvNoLinkOptions.setPicker(dataNames);//不联动
        // The first column starts on index 0. The other two indices have no column to apply to.
        pvNoLinkOptions.setSelectOptions(0, 1, 1);
    }

    @Override


    protected int getLayout() {

        return R.layout.activity_lrg;
    }

    /**
     * Nothing is supplied to presenters through request; every tag gets null.
     */
    @Override
    public <T> T request(int tag) {
        return null;
    }
}
