/*
 * Collects a signing record for an order, uploads its proof images to Alibaba Cloud OSS, and then
 * passes every field to the presenter. initEvent reads the intent extras, and the "flag" extra
 * picks the form: "1" asks for ID card numbers and keeps extra contacts as AddUserEntity, while
 * "0" asks for brand name and company position and keeps them as AddUserTwoEntity. The image grid
 * keeps a "000000" entry as its last item to act as the add tile, so that entry is stripped before
 * paths are previewed or uploaded. On submit, commitStopTransactionInfo validates the form, and
 * commitNetData starts one upload per image. Once the progress callbacks have counted every image
 * as finished, releaseBrandNetData joins the object keys with commas and calls approveLqy. The
 * presenter replies through response: tag 2 fills the form from a fetched order, tag 1 closes the
 * screen, and tags 102 and 1022 show an error message.
 */
package com.valroro.view.activity;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.util.DisplayMetrics;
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

import com.alibaba.fastjson.JSONObject;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.example.dc.photopicker.ImageCaptureManager;
import com.example.dc.photopicker.SelectModel;
import com.example.dc.photopicker.intent.PhotoPickerIntent;
import com.example.dc.photopicker.intent.PhotoPreviewIntent;
import com.valroro.R;
import com.valroro.adapter.AddUserAdapter;
import com.valroro.adapter.gridadapter.AddUserTwoAdapter;
import com.valroro.adapter.gridadapter.GridAdapter;
import com.valroro.api.Constants;
import com.valroro.base.BaseActivity;
import com.valroro.base.BaseApplication;
import com.valroro.model.entity.AddUserEntity;
import com.valroro.model.entity.AddUserTwoEntity;
import com.valroro.model.entity.LqyInfoEntity;
import com.valroro.presenter.impl.NewLrgAPresenterImpl;
import com.valroro.presenter.inter.INewLrgAPresenter;
import com.valroro.util.OssService;
import com.valroro.util.ToastUtils;
import com.valroro.util.Tool;
import com.valroro.view.diy.dialog.DialogUtil;
import com.valroro.view.diy.gridview.MyGridView;
import com.valroro.view.diy.listview.MYListView;
import com.valroro.view.inter.INewLrgAView;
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

//新增录签约
public class NewLqyActivity extends BaseActivity implements View.OnClickListener, INewLrgAView {

    @BindView(R.id.rl_app_return)
    RelativeLayout rl_app_return;
    @BindView(R.id.tv_activity_title)
    TextView tv_activity_title;

    @BindView(R.id.et_activity_entry_contract_project_no)
    EditText et_activity_entry_contract_project_no;
    @BindView(R.id.et_activity_entry_contract_project_price)
    EditText et_activity_entry_contract_project_price;
    @BindView(R.id.et_activity_entry_contract_project_price_all)
    EditText et_activity_entry_contract_project_price_all;
    @BindView(R.id.et_activity_entry_contract_project_name)
    EditText et_activity_entry_contract_project_name;
    @BindView(R.id.et_activity_entry_contract_project_qylx)
    EditText et_activity_entry_contract_project_qylx;//销售或者招商
    @BindView(R.id.et_activity_entry_contract_project_de)
    EditText et_activity_entry_contract_project_de;

    @BindView(R.id.et_activity_release_brand_lxr1_phone)
    EditText et_activity_release_brand_lxr1_phone;
    @BindView(R.id.et_activity_release_brand_lxr1_sfzh)
    EditText et_activity_release_brand_lxr1_sfzh;
    @BindView(R.id.et_activity_release_brand_lxr1_name)
    EditText et_activity_release_brand_lxr1_name;


    @BindView(R.id.ed_gongsi_zhiwu)
    EditText ed_gongsi_zhiwu;
    @BindView(R.id.ed_xiangmu)
    EditText ed_xiangmu;

    @BindView(R.id.re_xingmu_name)
    RelativeLayout re_xingmu_name;
    @BindView(R.id.lin_gsze)
    LinearLayout lin_gsze;
    @BindView(R.id.lin_sfzh)
    LinearLayout lin_sfzh;


    @BindView(R.id.ll_e_c_qyrq)
    LinearLayout ll_e_c_qyrq;//签约日期
    @BindView(R.id.tv_e_c_qyrq)
    TextView tv_e_c_qyrq;

    /**
     * Row that opens showAddUserDialog to add a contact with an ID card number; initEvent hides it
     * unless flag is "1".
     */
    @BindView(R.id.ll_add_user_all)
    LinearLayout ll_add_user_all;

    /**
     * Row that opens showAddUserDialogTwo to add a contact with brand name and company position.
     */
    @BindView(R.id.ll_add_user_allone)
    LinearLayout ll_add_user_allone;
    @BindView(R.id.btn_e_c_commit)
    Button btn_e_c_commit;
    /**
     * Both refreshListData and refreshListDataTwo install their adapter on this one list view, so
     * it shows whichever contact list was changed last.
     */
    @BindView(R.id.mlv_add_user)
    MYListView mlv_add_user;
    /**
     * Grid of chosen proof images, backed by imagePaths; its column count is set in initPicker.
     */
    @BindView(R.id.gridView)
    MyGridView gridView;
    /**
     * Created in initEvent; replies to findOrderEntity and approveLqy come back through response
     * with a numeric tag.
     */
    private INewLrgAPresenter mINewLrgAPresenter;
    /**
     * Built once by initLunarPicker, which initEvent calls before any click can reach timeShow.
     */
    private TimePickerView pvCustomLunar;

    /**
     * Loading dialog, created again on every submit by commitNetData. The upload callbacks show or
     * dismiss it, and response closes it when the presenter answers.
     */
    Dialog dialog;
    /**
     * Replaced with a new client on every submit. Each upload callback compares its captured
     * instance with this field and ignores reports once a newer submit has replaced it.
     */
    OssService ossService;

    AddUserAdapter addUserAdapter;
    AddUserTwoAdapter addUserTwoAdapter;

    private static final int REQUEST_CAMERA_CODE = 10;//请求相机
    private static final int REQUEST_PREVIEW_CODE = 20;//请求预览

    /**
     * Form mode from the intent: "1" for the ID card form, "0" for the brand and position form. It
     * is read once in initEvent and checked again by validation, the dialogs and
     * releaseBrandNetData.
     */
    private String flag;
    /**
     * Paths shown in the grid. After initPicker and every loadAdpater call, the last entry is the
     * "000000" add tile.
     */
    private ArrayList<String> imagePaths = new ArrayList<>();
    private GridAdapter gridAdapter;//网格图片的适配器
    private ImageCaptureManager captureManager;
    /**
     * Real image paths rebuilt on each submit from imagePaths, without the add tile. Its size is
     * the number of finished uploads that releases the form data.
     */
    List<String> stringList1 = new ArrayList<>();
    /**
     * Object keys in the same order as stringList1; each key is added before its upload starts.
     */
    List<String> dataImgUrl = new ArrayList<>();
    private TimeSelector timeSelector;
    private TimePickerView pvCustomTime;
    /**
     * Number of progress reports equal to 100.00 since the current submit began.
     */
    int uploadSize;
    public boolean isYes = false;
    private TimePickerView pvTime;
    /**
     * Comma-joined object keys handed to approveLqy.
     */
    String allPhotoAll = "";
    /**
     * Stays empty when the intent carries no "orderNo"; it is still passed to approveLqy as it
     * stands.
     */
    String orderNo = "";
    /**
     * Status sent with every approveLqy call from this screen.
     */
    private String orderStatusNum = "5";
    /**
     * Extra contacts of the flag "1" form; the first contact comes from the fields on the page.
     */
    private List<AddUserEntity> addUserEntities = new ArrayList<>();
    /**
     * Extra contacts of the flag "0" form, each holding a name, phone, brand name and position.
     */
    private List<AddUserTwoEntity> addUserTwoEntities = new ArrayList<>();

    @Override
    protected int getLayout() {
        return R.layout.activity_lqy;
    }

    @Override
    protected void initEvent() {
        // The presenter reports back to this activity as its view.
        mINewLrgAPresenter = new NewLrgAPresenterImpl(this);
        tv_activity_title.setText("录签约");

        rl_app_return.setOnClickListener(this);
        ll_e_c_qyrq.setOnClickListener(this);
        btn_e_c_commit.setOnClickListener(this);
        ll_add_user_all.setOnClickListener(this);
        ll_add_user_allone.setOnClickListener(this);


        // When an order number is given, its details are fetched at once. The reply arrives as tag
        // 2 in response and overwrites the fields filled in below.
        if (getIntent().getStringExtra("orderNo") != null) {
            orderNo = getIntent().getStringExtra("orderNo");
            mINewLrgAPresenter.findOrderEntity(orderNo);
        }
        if (getIntent().getStringExtra("projectName") != null) {
            et_activity_entry_contract_project_name.setText(getIntent().getStringExtra("projectName"));
        }

        // The "flag" extra must be present: the equals call below throws NullPointerException if
        // it is missing.
        flag = getIntent().getStringExtra("flag");

        // Flag "1" hides the project-name row and the lin_gsze block. Any other value hides the
        // ID-card contact row and the ID card block.
        if (flag.equals("1")) {
            re_xingmu_name.setVisibility(View.GONE);
            lin_gsze.setVisibility(View.GONE);
        } else {
            ll_add_user_all.setVisibility(View.GONE);
            lin_sfzh.setVisibility(View.GONE);
        }


        // initPicker must run before any result comes back, because it seeds imagePaths with the
        // add tile and attaches the grid adapter.
        initPicker();//初始化图片拾取程序
        initLunarPicker();
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_app_return://返回
                finish();

                break;
            // Hides the soft keyboard before the date picker opens, so the keyboard does not cover
            // it.
            case R.id.ll_e_c_qyrq:
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                if (v != null) {
                    imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                }
                timeShow();
                break;
            // Passing "add" with a null entity makes the dialog append a new contact; the position
            // is only used by "update".
            case R.id.ll_add_user_all:
                AddUserEntity addUserEntity;
                showAddUserDialog("add", addUserEntity = null, 0);
                break;
            case R.id.ll_add_user_allone:
                AddUserTwoEntity addUserTwoEntity;
                showAddUserDialogTwo("add", addUserTwoEntity = null, 0);
                break;
            // Validation runs first, and the upload starts only if every check passes.
            case R.id.btn_e_c_commit:
                commitStopTransactionInfo();//提交签约信息
                break;

        }
    }

    private void timeShow() {
        pvCustomLunar.show();
    }

    /**
     * Formats a date as zero-padded year-month-day; this is the text that is submitted as the
     * signing date.
     */
    private String getTime(Date date) {//可自定义时间格式化样式
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        return format.format(date);
    }


    /**
     * Builds the date-only picker with a custom layout. It starts at the current time, and its
     * finish button, cancel icon and lunar checkbox are wired up in customLayout.
     */
    private void initLunarPicker() {
        Calendar selectedDate = Calendar.getInstance();//系统当前时间
        Calendar startDate = Calendar.getInstance();
        startDate.set(2014, 1, 23);
        Calendar endDate = Calendar.getInstance();
        endDate.set(2069, 2, 28);
        //时间选择器
        pvCustomLunar = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                // The chosen date replaces the initial "请选择" label, and commit validation checks
                // for exactly that label.
                tv_e_c_qyrq.setText(getTime(date));
            }
        })
                .setDate(selectedDate)
                .setRangDate(startDate, endDate)
                .setLayoutRes(R.layout.pickerview_custom_lunar, new CustomListener() {
                    @Override
                    public void customLayout(final View v) {
                        final TextView tvFinish = (TextView) v.findViewById(R.id.tv_finish);
                        final ImageView ivCancel = (ImageView) v.findViewById(R.id.iv_cancel);

                        tvFinish.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // returnData makes the picker call onTimeSelect with the selected
                                // date before the picker is closed.
                                pvCustomLunar.returnData();//返回选中的时间
                                pvCustomLunar.dismiss();
                            }
                        });

                        ivCancel.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                pvCustomLunar.dismiss();
                            }
                        });
                        //农历checkbox切换时，调整各列宽度
                        CheckBox cb_lunar = (CheckBox) v.findViewById(R.id.cb_lunar);
                        // Each change flips the picker's lunar mode and then resizes the columns
                        // to match.
                        cb_lunar.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                            @Override
                            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                                pvCustomLunar.setLunarCalendar(!pvCustomLunar.isLunarCalendar());
                                // Checked gives the year column a weight of 0.8 and the other
                                // columns 1.0; unchecked gives the year column 1.0 and the other
                                // columns 1.1.
                                setTimePickerChildWeight(v, isChecked ? 0.8f : 1.0f, !isChecked ? 1.1f : 1.0f);
                            }
                        });
                    }

                    /**
                     * 动态设置选项卡宽度
                     *
                     * @param rootView 根布局
                     * @param weight0  第一列宽度权重
                     * @param weight1  其余列宽度权重
                     */
                    private void setTimePickerChildWeight(View rootView, float weight0, float weight1) {
                        // The first child of the timepicker group is the year column; every later
                        // child gets weight1.
                        ViewGroup timePickerGroup = (ViewGroup) rootView.findViewById(R.id.timepicker);

                        View yearView = timePickerGroup.getChildAt(0);
                        LinearLayout.LayoutParams yearParams = (LinearLayout.LayoutParams) yearView.getLayoutParams();
                        yearParams.weight = weight0;
                        yearView.setLayoutParams(yearParams);

                        for (int i = 1; i < timePickerGroup.getChildCount(); i++) {
                            View childAt = timePickerGroup.getChildAt(i);
                            LinearLayout.LayoutParams childParams = (LinearLayout.LayoutParams) childAt.getLayoutParams();
                            childParams.weight = weight1;
                            childAt.setLayoutParams(childParams);
                        }
                    }
                })
                .setType(new boolean[]{true, true, true, false, false, false})
                .isCenterLabel(false)
                .setDividerColor(Color.RED)
                .setOutSideCancelable(false)
                .build();
    }


    /**
     * 从相机或相册获取图片
     */
    private static final int REQUEST_STORAGE_READ_ACCESS_PERMISSION = 100;//读写SD卡请求码
    /**
     * Only the camera code is requested in this activity; onFailed also handles the storage code.
     */
    private static final int REQUEST_CAMERA_ACCESS_PERMISSION = 101;//拍照请求码

    /**
     * Sets the grid column count, asks for camera and storage permission when needed, and wires
     * grid taps to either the photo picker or the preview.
     */
    private void initPicker() {
        String permisson[] = new String[]{
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
        };

        DisplayMetrics dm = getResources().getDisplayMetrics();
        // Screen width in whole inches, using integer division. For example, 1080 px at 480 dpi
        // gives 2, which is raised to the minimum of 3 columns.
        int width = dm.widthPixels / dm.densityDpi;
        int spanCount = width < 3 ? 3 : width;
        gridView.setNumColumns(spanCount);//网格列数


        //拍照权限
        if (!AndPermission.hasPermission(mContext, Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            // Only asks when camera or storage write access is missing. The answer goes to
            // permissionListener, which shows a message only on denial.
            AndPermission.with(this)
                    .requestCode(REQUEST_CAMERA_ACCESS_PERMISSION)//请求码
                    .permission(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE)//权限
                    .callback(permissionListener)//请求成功或失败
                    .start();

        }


        //网格条目的点击事件
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Object object = parent.getItemAtPosition(position);
                String content = "000000";
                // A tap on the add tile opens the picker; a tap on any other cell opens the
                // preview.
                if (content.equals(object)) {//选择图片
                    PhotoPickerIntent intent = new PhotoPickerIntent(NewLqyActivity.this);
                    Log.e("StopTransaction", "---------------imagePaths:" + imagePaths.size());
                    //显示摄像头
                    if (imagePaths.size() < 7) {
                        intent.setShowCarema(true); // 是否显示拍照
                    } else {
                        intent.setShowCarema(false); // 是否显示拍照
                    }
                    intent.setMaxTotal(6);
                    intent.setSelectModel(SelectModel.MULTI);
                    // The current selection, add tile included, is handed to the picker so it can
                    // show what is already chosen.
                    intent.setSelectedPaths(imagePaths);
                    startActivityForResult(intent, REQUEST_CAMERA_CODE);
                } else {//图片预览
                    // The copy keeps the add tile in imagePaths. Because the tile is always last,
                    // removing it does not shift the positions of earlier images, so the tapped
                    // position still points at the right photo.
                    PhotoPreviewIntent intent = new PhotoPreviewIntent(NewLqyActivity.this);
                    intent.setCurrentItem(position);
                    ArrayList<String> photoPaths = new ArrayList<>(imagePaths);
                    photoPaths.remove("000000");
                    intent.setPhotoPaths(photoPaths);
                    startActivityForResult(intent, REQUEST_PREVIEW_CODE);
                }
            }
        });

        // The add tile is seeded here, so the grid starts with just that one cell.
        imagePaths.add("000000");
        gridAdapter = new GridAdapter(imagePaths, this);
        gridView.setAdapter(gridAdapter);


    }

    /**
     * 权限回调的监听
     */
    private PermissionListener permissionListener = new PermissionListener() {
        @Override
        public void onSucceed(int requestCode, @NonNull List<String> grantPermissions) {

        }

        // Shows a message for the denied request code; nothing happens when permission is granted.
        @Override
        public void onFailed(int requestCode, @NonNull List<String> deniedPermissions) {
            switch (requestCode) {
                case REQUEST_STORAGE_READ_ACCESS_PERMISSION:
                    Toast.makeText(NewLqyActivity.this, "获取读取sd卡权限失败", Toast.LENGTH_SHORT).show();
                    break;
                case REQUEST_CAMERA_ACCESS_PERMISSION:
                    Toast.makeText(NewLqyActivity.this, "获取拍照权限失败", Toast.LENGTH_SHORT).show();
                    break;
            }
        }
    };


    /**
     * 接收到相册和图片预览的结果
     * @param requestCode 请求码
     * @param resultCode 结果码
     * @param data 数据
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any cancelled or failed result is ignored, so the grid keeps its current images.
        if (resultCode != RESULT_OK) { //是否有返回值-1
            return;
        }


        switch (requestCode) {
            // The picker and the preview both return the full new selection, and loadAdpater
            // replaces the grid contents with it.
            case REQUEST_CAMERA_CODE://选择相册返回的结果
                ArrayList<String> list = data.getStringArrayListExtra("select_result");
                Log.d("pickphoto", "list: list = [" + list.size());
                loadAdpater(list);
                break;
            case REQUEST_PREVIEW_CODE://预览图片返回的结果
                ArrayList<String> ListExtra = data.getStringArrayListExtra("preview_result");
                Log.d("pickphoto", "ListExtra: ListExtra = [" + ListExtra.size());
                loadAdpater(ListExtra);
                break;
        }
    }

    /**
     * 载入图片数据
     *
     * @param paths 路径
     */
    private void loadAdpater(ArrayList<String> paths) {
        // Replaces the whole selection. For example, a returned [a, b] gives imagePaths [a, b,
        // "000000"], so the add tile always ends up last.
        if (imagePaths != null && imagePaths.size() > 0) {
            imagePaths.clear();
        }

        // remove(Object) takes out the first add-tile marker from the returned list, so a list
        // that already contains it does not end up with two.
        if (paths.contains("000000")) {
            paths.remove("000000");
        }
        paths.add("000000");
        imagePaths.addAll(paths);


        // A fresh adapter is attached instead of notifying the old one, because imagePaths was
        // rebuilt in place.
        gridAdapter = new GridAdapter(imagePaths, NewLqyActivity.this);
        gridView.setAdapter(gridAdapter);

        //生成imagePaths的jsonArray数组

        try {
            // The JSON array is only built for logging; nothing else reads it.
            JSONArray jsonArray = new JSONArray(imagePaths);
            Log.e("--", jsonArray.toString());
        } catch (Exception e) {
            e.printStackTrace();
        }


    }


    /**
     * 提交签约信息
     */
    private void commitStopTransactionInfo() {

        // Rebuilds the real path list from imagePaths without the add tile; the uploads read from
        // it, and its size decides when uploading is done.
        stringList1.clear();
        for (int l = 0; l < imagePaths.size(); l++) {
            if (imagePaths.get(l).equals("000000")) {

            } else {
                stringList1.add(imagePaths.get(l));
            }
        }

        // Checks run in order, and the first failure shows its message and stops. The upload
        // starts only when every check has passed.
        if (flag.equals("1")) {

            if (TextUtils.isEmpty(et_activity_release_brand_lxr1_name.getText())) {
                ToastUtils.showShort(this, "请输入客户姓名");
            } else if (TextUtils.isEmpty(et_activity_release_brand_lxr1_phone.getText())) {
                ToastUtils.showShort(this, "请输入联系方式");
            } else if (!Tool.isPhoneNum(et_activity_release_brand_lxr1_phone.getText().toString())) {
                ToastUtils.showShort(this, "请输入正确的联系方式");
            } else if (TextUtils.isEmpty(et_activity_release_brand_lxr1_sfzh.getText())) {
                ToastUtils.showShort(this, "请输入身份证号");
            } else if (!(0 == (Tool.validator(et_activity_release_brand_lxr1_sfzh.getText().toString())))) {
                ToastUtils.showShort(this, "请输入正确的身份证号");
            } else if (TextUtils.isEmpty(et_activity_entry_contract_project_no.getText())) {
                ToastUtils.showShort(this, "请输入签约房号");
            } else if (TextUtils.isEmpty(et_activity_entry_contract_project_price.getText())) {
                ToastUtils.showShort(this, "请输入签约金额");
            } else if (tv_e_c_qyrq.getText().equals("请选择")) {
                ToastUtils.showShort(this, "请选择签约日期");
            } else if (TextUtils.isEmpty(et_activity_entry_contract_project_price_all.getText())) {
                ToastUtils.showShort(this, "请输入签约面积");
            } else if (stringList1.size() < 1) {
                ToastUtils.showShort(this, "请上传凭证");
            } else {
                commitNetData();
            }
        } else {
            // The flag "0" form skips the ID card checks but also requires brand name and company
            // position.
            if (TextUtils.isEmpty(et_activity_release_brand_lxr1_name.getText())) {
                ToastUtils.showShort(this, "请输入客户姓名");
            } else if (TextUtils.isEmpty(et_activity_release_brand_lxr1_phone.getText())) {
                ToastUtils.showShort(this, "请输入联系方式");
            } else if (!Tool.isPhoneNum(et_activity_release_brand_lxr1_phone.getText().toString())) {
                ToastUtils.showShort(this, "请输入正确的联系方式");
            } else if (TextUtils.isEmpty(et_activity_entry_contract_project_no.getText())) {
                ToastUtils.showShort(this, "请输入签约房号");
            } else if (TextUtils.isEmpty(et_activity_entry_contract_project_price.getText())) {
                ToastUtils.showShort(this, "请输入签约金额");
            } else if (tv_e_c_qyrq.getText().equals("请选择")) {
                ToastUtils.showShort(this, "请选择签约日期");
            } else if (TextUtils.isEmpty(et_activity_entry_contract_project_price_all.getText())) {
                ToastUtils.showShort(this, "请输入签约面积");
            } else if (stringList1.size() < 1) {
                ToastUtils.showShort(this, "请上传凭证");
            } else if (TextUtils.isEmpty(ed_xiangmu.getText())) {
                ToastUtils.showShort(this, "请输入品牌名称");
            } else if (TextUtils.isEmpty(ed_gongsi_zhiwu.getText())) {
                ToastUtils.showShort(this, "请输入公司职务");
            } else {
                commitNetData();
            }
        }

    }

    //提交网络数据
    private void commitNetData() {
        // The counter is reset on each submit, so completions from an earlier attempt are not
        // counted. dataImgUrl and allPhotoAll are reset here as well.
        uploadSize = 0;
        dataImgUrl.clear();
        allPhotoAll = "";
        //这里开始上传到oss
        ossService = new OssService(this, Constants.AliOSS_ACCESSKEYID, Constants.AliOSS_ACCESSKEYSECRET, Constants.AliOSS_ENDPOINT, Constants.AliOSS_BUCKETNAME);
        ossService.initOSSClient();
        // The dialog is created here, and the first progress report that does not finish the batch
        // shows it.
        dialog = DialogUtil.createLoadingDialog(this, "信息提交中...");
        Log.e("imagePath", "汇总的集合：" + stringList1.size());
        // All uploads are started one after another without waiting for any to finish; completion
        // is counted in the callbacks.
        for (int j = 0; j < stringList1.size(); j++) {//遍历循环循环上传图片
            Log.e("imagePath", "stringListAll：----------------->:" + stringList1.get(j));
            imageUpload(j);
        }
    }


    //上传图片
    private void imageUpload(final int i) {

        // A random UUID without dashes makes each object key unique, even when the same file is
        // uploaded twice.
        String tag = UUID.randomUUID().toString().replaceAll("-", "");
        String str = "maipubao" + tag + ".png";
        String imgUrl = "http://" + Constants.AliOSS_BUCKETNAME + "." + Constants.AliOSS_ENDPOINT + "/" + Constants.AliOSS_FOLDER + str;

        Log.e("imagePaths", "progress-----------stringListAll.get()----->path:" + stringList1.get(i).toString());
        // The key is recorded before its upload starts, so dataImgUrl stays in stringList1 order
        // whatever order the uploads finish in.
        final String fileName = "/" + Constants.AliOSS_FOLDER + str;
        dataImgUrl.add(fileName);
        // The client is captured so the callback can tell whether a newer submit has replaced it.
        final OssService service = ossService;

        ossService.beginupload(this, Constants.AliOSS_FOLDER + str, stringList1.get(i).toString());
        ossService.setProgressCallback(new OssService.ProgressCallback() {
            @Override
            public void onProgressCallback(final double progress) {
                NewLqyActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Drops reports from a client that an earlier submit created.
                        if (service != ossService) {
                            return;
                        }


                        // Only an exact 100.00 counts as one finished upload; every other value is
                        // treated as in progress or, below zero, as a failure.
                        if (progress == 100.00) {
                            uploadSize = uploadSize + 1;
                        }


                        // For example, with two images the second report of 100.00 makes
                        // uploadSize equal 2, and the keys are joined into "/k1.png,/k2.png"
                        // before the form data is sent.
                        if (uploadSize == stringList1.size() && progress == 100.00) {//上传完成之后
                            Log.e("imagePaths", "progress-----条件成立");
                            for (int k = 0; k < dataImgUrl.size(); k++) {
                                allPhotoAll += dataImgUrl.get(k).toString() + ",";//拼接上传图片集合
                            }
                            // Drops the trailing comma. At least one key is always present,
                            // because validation requires one image.
                            allPhotoAll = allPhotoAll.substring(0, allPhotoAll.length() - 1);//去掉最后一个,
                            Log.e("imagePaths", "图片最终拼接的字符串：-->" + allPhotoAll);

                            //这里开始上传服务器
                            releaseBrandNetData(allPhotoAll);

                        } else {
                            Log.e("imagePaths", "progress-----条件失败");
                            // isYes is never set to true here, so any unfinished progress report
                            // keeps the loading dialog showing, until an upload fails (-1).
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
     * 提交签约信息，多个联系人的资料以逗号拼接
     *
     * @param allPhotoAll 图片连接的字符串
     */
    private void releaseBrandNetData(String allPhotoAll) {//提交图片地址到服务器

        // Multi-contact values are comma-joined, each with a trailing comma. For example, main
        // contact Li plus one extra contact Wang gives name "Li,Wang,". The page fields always
        // come first, followed by the list entries in order.
        if (flag.equals("1")) {
            String name = et_activity_release_brand_lxr1_name.getText().toString() + ",";
            String mobile = et_activity_release_brand_lxr1_phone.getText().toString() + ",";
            String identityCard = et_activity_release_brand_lxr1_sfzh.getText().toString() + ",";
            if (addUserEntities != null && addUserEntities.size() > 0) {
                for (int m = 0; m < addUserEntities.size(); m++) {

                    name += addUserEntities.get(m).getName() + ",";
                    mobile += addUserEntities.get(m).getPhone() + ",";
                    identityCard += addUserEntities.get(m).getCardNum() + ",";
                }
            }
            // The ID card form sends identity numbers and leaves the brand and position arguments
            // empty.
            mINewLrgAPresenter.approveLqy(orderNo, orderStatusNum, name, mobile, identityCard, et_activity_entry_contract_project_no.getText().toString(),
                    et_activity_entry_contract_project_price.getText().toString(), tv_e_c_qyrq.getText().toString(), et_activity_entry_contract_project_price_all.getText().toString(),
                    allPhotoAll, et_activity_entry_contract_project_de.getText().toString(), "", "");

        } else if (flag.equals("0")) {

            // Same joining as above, using the brand and position fields in place of the ID card
            // number.
            String name = et_activity_release_brand_lxr1_name.getText().toString() + ",";
            String mobile = et_activity_release_brand_lxr1_phone.getText().toString() + ",";
            String brandName = ed_xiangmu.getText().toString() + ",";
            String customerPosition = ed_gongsi_zhiwu.getText().toString() + ",";
            if (addUserTwoEntities != null && addUserTwoEntities.size() > 0) {
                for (int m = 0; m < addUserTwoEntities.size(); m++) {

                    name += addUserTwoEntities.get(m).getName() + ",";
                    mobile += addUserTwoEntities.get(m).getPhone() + ",";
                    brandName += addUserTwoEntities.get(m).getCustomerPosition() + ",";
                    customerPosition += addUserTwoEntities.get(m).getBrandName() + ",";
                }
            }

            // The brand form sends an empty identity argument and fills the last two arguments.
            mINewLrgAPresenter.approveLqy(orderNo, orderStatusNum, name, mobile, "", et_activity_entry_contract_project_no.getText().toString(),
                    et_activity_entry_contract_project_price.getText().toString(), tv_e_c_qyrq.getText().toString(), et_activity_entry_contract_project_price_all.getText().toString(),
                    allPhotoAll, et_activity_entry_contract_project_de.getText().toString(), brandName, customerPosition);

        }
    }

    @Override
    public <T> void response(T arg, int tag) {
        // Tag 1 is a successful submit, tag 2 carries the order JSON, and tags 102 and 1022 carry
        // an error message string.
        switch (tag) {
            case 1:
                dialog.dismiss();
                ToastUtils.showShort(this, "签约信息录入成功");

                Intent intentRefresh = new Intent();
                // Broadcast that asks a listener for action "activity.update.tab" to switch to tab
                // index "4".
                intentRefresh.setAction("activity.update.tab");
                intentRefresh.putExtra("tabIndex", "4");
                sendBroadcast(intentRefresh);

                // Registers this activity with BaseApplication, finishes the activities it holds,
                // and then empties that list.
                BaseApplication.addActivity(this);
                BaseApplication.finishActivity();

                BaseApplication.list.clear();//清除集合的界面
                break;
            case 2:
                // The order JSON string is parsed with fastjson into LqyInfoEntity, and its values
                // are copied into the form.
                LqyInfoEntity lqyInfoEntity = JSONObject.parseObject((String) arg, LqyInfoEntity.class);
                viewDataBind(lqyInfoEntity);
                break;
            case 102:
            case 1022:
                // Closes the loading dialog and shows the error text from the presenter.
                DialogUtil.closeDialog(dialog);
                ToastUtils.showShort(this, (String) arg);
                break;
        }
    }

    /**
     * Copies every field of the fetched order into the form, overwriting anything typed or passed
     * in through the intent before the reply arrived.
     */
    private void viewDataBind(LqyInfoEntity lqyInfoEntity) {

        ed_xiangmu.setText(lqyInfoEntity.getProjectOrder().getBrandName());//项目名称 --品牌名称
        ed_gongsi_zhiwu.setText(lqyInfoEntity.getProjectOrder().getCustomerPosition());//公司职务 --客户职位
        et_activity_entry_contract_project_price_all.setText(lqyInfoEntity.getProjectOrder().getAcreage());//签约面积
        et_activity_release_brand_lxr1_name.setText(lqyInfoEntity.getProjectOrder().getCustomerName());//客户姓名
        et_activity_release_brand_lxr1_phone.setText(lqyInfoEntity.getProjectOrder().getMobile());//联系方式
        et_activity_release_brand_lxr1_sfzh.setText(lqyInfoEntity.getProjectOrder().getIdentityCard());//身份证号

        et_activity_entry_contract_project_name.setText(lqyInfoEntity.getProjectOrder().getProjectName());//项目名称
        et_activity_entry_contract_project_no.setText(lqyInfoEntity.getProjectOrder().getRoomNo());//房号
        // Project type "1" shows the sales label; any other value shows the investment label.
        if (lqyInfoEntity.getProjectOrder().getProjectType().equals("1")) {
            et_activity_entry_contract_project_qylx.setText("销售");//签约类型
        } else {
            et_activity_entry_contract_project_qylx.setText("招商");//签约类型
        }
        et_activity_entry_contract_project_price.setText(lqyInfoEntity.getProjectOrder().getHouseMoneyTotal());//签约金额
    }


    @Override
    public <T> T request(int tag) {
        // The presenter receives nothing through this method.
        return null;
    }


    /**
     * 添加联系人-自定义Dialog
     */
    public void showAddUserDialog(String type, final AddUserEntity addUserEntity, final Integer position) {

        // Builds an add or edit dialog for one ID card contact. The local dialog here is separate
        // from the loading dialog field.
        final android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(mContext, R.style.DialogTheme);
        View view = View.inflate(mContext, R.layout.item_add_user_dialog, null);
        builder.setView(view);
        final android.app.AlertDialog dialog = builder.create();
        dialog.setView(view, 0, 0, 0, 0);
        final EditText et_activity_release_brand_lxr1_name = (EditText) view.findViewById(R.id.et_activity_release_brand_lxr1_name);
        final EditText et_activity_release_brand_lxr1_phone = (EditText) view.findViewById(R.id.et_activity_release_brand_lxr1_phone);
        final EditText et_activity_release_brand_lxr1_sfzh = (EditText) view.findViewById(R.id.et_activity_release_brand_lxr1_sfzh);

        final Button btn_activity_release_investment_commit = (Button) view.findViewById(R.id.btn_activity_release_investment_commit);
        RelativeLayout rl_add_user_dialog_close = (RelativeLayout) view.findViewById(R.id.rl_add_user_dialog_close);

        LinearLayout lin_sf = (LinearLayout) view.findViewById(R.id.lin_sf);
        LinearLayout lin_pinpai = (LinearLayout) view.findViewById(R.id.lin_pinpai);
        LinearLayout lin_gszw = (LinearLayout) view.findViewById(R.id.lin_gszw);

        // The shared dialog layout holds the fields for both forms, so the rows that do not apply
        // to the current flag are hidden.
        if (flag.equals("0")) {
            lin_sf.setVisibility(View.GONE);
        } else {
            lin_sf.setVisibility(View.VISIBLE);
            lin_pinpai.setVisibility(View.GONE);
            lin_gszw.setVisibility(View.GONE);
        }

        // "update" fills the fields from the given entity, which must not be null in this mode;
        // any other type starts with empty fields.
        if (type.equals("update")) {//修改联系人资料
            et_activity_release_brand_lxr1_name.setText(addUserEntity.getName());
            et_activity_release_brand_lxr1_phone.setText(addUserEntity.getPhone());
            et_activity_release_brand_lxr1_sfzh.setText(addUserEntity.getCardNum());
            btn_activity_release_investment_commit.setText("确定修改");
        } else {
            btn_activity_release_investment_commit.setText("确认添加");
        }

        //确认按钮
        btn_activity_release_investment_commit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Name must not be empty, the phone must pass Tool.isPhoneNum, and the ID number
                // must make Tool.validator return 0.
                if (et_activity_release_brand_lxr1_name.getText().length() < 1) {
                    Toast.makeText(NewLqyActivity.this, "请输入客户姓名", Toast.LENGTH_SHORT).show();
                } else if (!Tool.isPhoneNum(et_activity_release_brand_lxr1_phone.getText().toString())) {
                    Toast.makeText(NewLqyActivity.this, "请输入正确的联系方式", Toast.LENGTH_SHORT).show();
                } else if (!(0 == (Tool.validator(et_activity_release_brand_lxr1_sfzh.getText().toString())))) {
                    Toast.makeText(NewLqyActivity.this, "请输入正确的身份证号", Toast.LENGTH_SHORT).show();
                } else {
                    // Editing replaces the entry at the given position; adding appends a new one.
                    // Both then rebuild the list adapter and close the dialog.
                    if (type.equals("update")) {//修改
                        if (addUserEntity != null) {
                            AddUserEntity addUserEntity = new AddUserEntity(et_activity_release_brand_lxr1_name.getText().toString(), et_activity_release_brand_lxr1_phone.getText().toString(), et_activity_release_brand_lxr1_sfzh.getText().toString());
                            addUserEntities.set(position, addUserEntity);
                            refreshListData(addUserEntities);
                            dialog.dismiss();//取消弹窗
                        }
                    } else {//添加
                        AddUserEntity addUserEntity = new AddUserEntity(et_activity_release_brand_lxr1_name.getText().toString(), et_activity_release_brand_lxr1_phone.getText().toString(), et_activity_release_brand_lxr1_sfzh.getText().toString());
                        addUserEntities.add(addUserEntity);
                        refreshListData(addUserEntities);
                        dialog.dismiss();//取消弹窗
                    }
                }
            }
        });

        rl_add_user_dialog_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });


        // The dialog stays open on back presses, so only the close button or a valid confirm
        // dismisses it.
        dialog.setCancelable(false);
        dialog.show();
    }


    /**
     * 添加联系人(含品牌名称和公司职务)-自定义Dialog
     */
    public void showAddUserDialogTwo(String type, final AddUserTwoEntity addUserTwoEntity, final Integer position) {

        // Same layout as showAddUserDialog, used here for a contact with brand name and company
        // position, with no ID number.
        final android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(mContext, R.style.DialogTheme);
        View view = View.inflate(mContext, R.layout.item_add_user_dialog, null);
        builder.setView(view);
        final android.app.AlertDialog dialog = builder.create();
        dialog.setView(view, 0, 0, 0, 0);
        final EditText et_activity_release_brand_lxr1_name = (EditText) view.findViewById(R.id.et_activity_release_brand_lxr1_name);
        final EditText et_activity_release_brand_lxr1_phone = (EditText) view.findViewById(R.id.et_activity_release_brand_lxr1_phone);
        final EditText ed_pinpai = (EditText) view.findViewById(R.id.ed_pinpai);
        final EditText ed_gongsizhiwu = (EditText) view.findViewById(R.id.ed_gongsizhiwu);
        final Button btn_activity_release_investment_commit = (Button) view.findViewById(R.id.btn_activity_release_investment_commit);
        RelativeLayout rl_add_user_dialog_close = (RelativeLayout) view.findViewById(R.id.rl_add_user_dialog_close);

        LinearLayout lin_sf = (LinearLayout) view.findViewById(R.id.lin_sf);
        LinearLayout lin_pinpai = (LinearLayout) view.findViewById(R.id.lin_pinpai);
        LinearLayout lin_gszw = (LinearLayout) view.findViewById(R.id.lin_gszw);

        // Hides the rows that do not apply to the current flag, the same way as showAddUserDialog.
        if (flag.equals("0")) {
            lin_sf.setVisibility(View.GONE);
        } else {
            lin_sf.setVisibility(View.VISIBLE);
            lin_pinpai.setVisibility(View.GONE);
            lin_gszw.setVisibility(View.GONE);
        }

        // In "update" mode the fields are filled from the given entity, which must not be null.
        if (type.equals("update")) {//修改联系人资料
            et_activity_release_brand_lxr1_name.setText(addUserTwoEntity.getName());
            et_activity_release_brand_lxr1_phone.setText(addUserTwoEntity.getPhone());
            ed_pinpai.setText(addUserTwoEntity.getCustomerPosition());
            ed_gongsizhiwu.setText(addUserTwoEntity.getBrandName());
            btn_activity_release_investment_commit.setText("确定修改");
        } else {
            btn_activity_release_investment_commit.setText("确认添加");
        }

        //确认按钮
        btn_activity_release_investment_commit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Name and the two text fields must not be empty, and the phone must pass
                // Tool.isPhoneNum; no ID number is checked here.
                if (et_activity_release_brand_lxr1_name.getText().length() < 1) {
                    Toast.makeText(NewLqyActivity.this, "请输入客户姓名", Toast.LENGTH_SHORT).show();
                } else if (!Tool.isPhoneNum(et_activity_release_brand_lxr1_phone.getText().toString())) {
                    Toast.makeText(NewLqyActivity.this, "请输入正确的联系方式", Toast.LENGTH_SHORT).show();
                } else if (ed_pinpai.getText().length() < 1) {
                    Toast.makeText(NewLqyActivity.this, "请输入品牌名称", Toast.LENGTH_SHORT).show();
                } else if (ed_gongsizhiwu.getText().length() < 1) {
                    Toast.makeText(NewLqyActivity.this, "请输入公司职务", Toast.LENGTH_SHORT).show();
                } else {
                    // Editing replaces the entry at the given position; adding appends a new one.
                    // Either way the list is rebuilt and the dialog closes.
                    if (type.equals("update")) {//修改
                        if (addUserTwoEntity != null) {
                            AddUserTwoEntity addUserEntity = new AddUserTwoEntity(et_activity_release_brand_lxr1_name.getText().toString(), et_activity_release_brand_lxr1_phone.getText().toString(), ed_pinpai.getText().toString(), ed_gongsizhiwu.getText().toString());
                            addUserTwoEntities.set(position, addUserEntity);
                            refreshListDataTwo(addUserTwoEntities);
                            dialog.dismiss();//取消弹窗
                        }
                    } else {//添加
                        AddUserTwoEntity addUserEntity = new AddUserTwoEntity(et_activity_release_brand_lxr1_name.getText().toString(), et_activity_release_brand_lxr1_phone.getText().toString(), ed_pinpai.getText().toString(), ed_gongsizhiwu.getText().toString());
                        addUserTwoEntities.add(addUserEntity);
                        refreshListDataTwo(addUserTwoEntities);
                        dialog.dismiss();//取消弹窗
                    }
                }
            }
        });

        rl_add_user_dialog_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });


        // The dialog stays open on back presses, so only the close button or a valid confirm
        // dismisses it.
        dialog.setCancelable(false);
        dialog.show();
    }


    /**
     * 重新塞数据到adapter中更新界面
     */
    private void refreshListData(final List<AddUserEntity> addUserEntities) {
        // Builds a new adapter over the live contact list and wires up its delete and edit
        // callbacks. Both callbacks change or read that same list, so the adapter and the data
        // submitted later stay in step.
        addUserAdapter = new AddUserAdapter(NewLqyActivity.this, addUserEntities);
        mlv_add_user.setAdapter(addUserAdapter);
        addUserAdapter.notifyDataSetChanged();
        addUserAdapter.setOnItemChrldListner(new AddUserAdapter.OnItemChrldListner() {
            @Override
            public void onCall(View v, int position) {
                // A delete removes the entry at the tapped position and refreshes the current
                // adapter in place.
                if (addUserEntities.size() != 0) {
                    addUserEntities.remove(position);
                    addUserAdapter.notifyDataSetChanged();
                    Log.e("addUserSize", "当前还剩下几条数据：" + addUserEntities.size());
                }
            }
        });

        addUserAdapter.setOnItemUpdateListner(new AddUserAdapter.OnItemUpdateListner() {
            @Override
            public void onCall(View v, int position) {
                // An edit reopens the dialog in "update" mode with the tapped entry and its
                // position.
                showAddUserDialog("update", addUserEntities.get(position), position);//修改方法
            }
        });
    }


    /**
     * 重新塞数据到adapter中更新界面(含品牌名称和公司职务)
     */
    private void refreshListDataTwo(final List<AddUserTwoEntity> addUserTwoEntities) {
        // Same as refreshListData, but for the brand and position contacts. It replaces whichever
        // adapter the shared list view held before.
        addUserTwoAdapter = new AddUserTwoAdapter(NewLqyActivity.this, addUserTwoEntities);
        mlv_add_user.setAdapter(addUserTwoAdapter);
        addUserTwoAdapter.notifyDataSetChanged();
        addUserTwoAdapter.setOnItemChrldListnerTwo(new AddUserTwoAdapter.OnItemChrldListnerTwo() {
            @Override
            public void onCall(View v, int position) {
                // A delete removes the entry at the tapped position and refreshes the current
                // adapter in place.
                if (addUserTwoEntities.size() != 0) {
                    addUserTwoEntities.remove(position);
                    addUserTwoAdapter.notifyDataSetChanged();
                    Log.e("addUserSize", "当前还剩下几条数据：" + addUserTwoEntities.size());
                }
            }
        });

        addUserTwoAdapter.setOnItemUpdateListner(new AddUserTwoAdapter.OnItemUpdateListnerTwo() {
            @Override
            public void onCall(View v, int position) {
                // An edit reopens the second dialog in "update" mode with the tapped entry and its
                // position.
                showAddUserDialogTwo("update", addUserTwoEntities.get(position), position);//修改方法
            }
        });
    }

}
