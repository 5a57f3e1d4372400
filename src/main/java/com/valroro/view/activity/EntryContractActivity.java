/*
 * Screen for recording a signed contract: it fills the project name and order key from the
 * launching intent, lets the user pick a signing date and voucher photos, and validates the typed
 * customer and project fields. On submit, each photo is uploaded through OssService. The progress
 * callbacks count finished uploads, and once all are done the uploaded paths are joined with
 * commas and passed, with the form values, to the presenter. The presenter replies through
 * response, which closes the loading dialog and broadcasts a tab update. imagePaths always ends
 * with one placeholder entry that opens the picker.
 */
package com.valroro.view.activity;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.example.dc.photopicker.ImageCaptureManager;
import com.example.dc.photopicker.SelectModel;
import com.example.dc.photopicker.intent.PhotoPickerIntent;
import com.example.dc.photopicker.intent.PhotoPreviewIntent;
import com.valroro.R;
import com.valroro.adapter.gridadapter.GridAdapter;
import com.valroro.api.Constants;
import com.valroro.base.BaseActivity;
import com.valroro.base.BaseApplication;
import com.valroro.presenter.impl.EntryContractAPresenterImpl;
import com.valroro.presenter.inter.IEntryContractAPresenter;
import com.valroro.util.OssService;
import com.valroro.util.ToastUtils;
import com.valroro.util.Tool;
import com.valroro.view.diy.dialog.DialogUtil;
import com.valroro.view.diy.gridview.MyGridView;
import com.valroro.view.inter.IEntryContractAView;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.PermissionListener;

import dc.timeselector.TimeSelector;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.UUID;

import org.json.JSONArray;

/**
 * 录签约信息
 */
public class EntryContractActivity extends BaseActivity implements View.OnClickListener, IEntryContractAView{

    @BindView(R.id.tv_activity_title)    TextView tv_activity_title;             //名称
    @BindView(R.id.rl_app_return)    RelativeLayout rl_app_return;               //返回
    @BindView(R.id.ll_e_c_qyrq)    LinearLayout ll_e_c_qyrq;                     //签约日期
    @BindView(R.id.tv_e_c_qyrq)    TextView tv_e_c_qyrq;                         //签约日期
    @BindView(R.id.et_activity_entry_contract_user_name)    EditText et_activity_entry_contract_user_name;             //客户姓名
    @BindView(R.id.et_activity_entry_contract_user_mobile)    EditText et_activity_entry_contract_user_mobile;         //联系方式
    @BindView(R.id.et_activity_entry_contract_user_card)    EditText et_activity_entry_contract_user_card;             //身份证号码
    @BindView(R.id.et_activity_entry_contract_project_name)    EditText et_activity_entry_contract_project_name;       //项目名称
    @BindView(R.id.et_activity_entry_contract_project_no)    EditText et_activity_entry_contract_project_no;             //项目编号
    @BindView(R.id.et_activity_entry_contract_project_price)    EditText et_activity_entry_contract_project_price;   //签约价格
    @BindView(R.id.et_activity_entry_contract_project_mj)    EditText et_activity_entry_contract_project_mj;             //签约面积
    @BindView(R.id.et_activity_entry_contract_project_de)    EditText et_activity_entry_contract_project_de;             //签约电表度数
    @BindView(R.id.iv_khlr_sex_sy)    ImageView iv_khlr_sex_sy;
    @BindView(R.id.iv_khlr_sex_bg)    ImageView iv_khlr_sex_bg;
    @BindView(R.id.gridView)  MyGridView gridView;
    @BindView(R.id.btn_e_c_commit)    Button btn_e_c_commit;                        //提交信息
    /**
     * Request codes that let onActivityResult tell a picker result from a preview result; both
     * results are read and rebuilt into the grid the same way.
     */
    private static final int REQUEST_CAMERA_CODE = 10;
    private static final int REQUEST_PREVIEW_CODE = 20;
    /**
     * Grid contents: chosen photo paths followed by one "000000" placeholder, which the grid click
     * handler treats as the add tile; initPicker seeds it and loadAdpater keeps it last.
     */
    private ArrayList<String> imagePaths = new ArrayList<>();
    private ImageCaptureManager captureManager;
    private GridAdapter gridAdapter;
    private TimeSelector timeSelector;
    private IEntryContractAPresenter mIEntryContractAPresenter;

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.rl_app_return:             //返回
                this.finish();
                break;
            case R.id.ll_e_c_qyrq:              //签约日期
                timeShow();
                break;
            case R.id.btn_e_c_commit:             //提交信息
                commitStopTransactionInfo();
                break;
        }
    }

    /**
     * Opens a year-month-day picker bounded below by the current time and above by 31 December of
     * next year. The handler keeps only the text before the first space, so a result shaped
     * "yyyy-MM-dd HH:mm" is shown as "yyyy-MM-dd", and that label text is later sent unchanged as
     * the signing date.
     */
    private void timeShow() {
        String now;
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        now = sdf.format(new Date(System.currentTimeMillis()));
        timeSelector = new TimeSelector(this, new TimeSelector.ResultHandler() {
            @Override
            public void handle(String time) {
                String gotoTime = time.substring(0, time.indexOf(" "));                  //从0开始到空格位置
                tv_e_c_qyrq.setText(gotoTime);
            }
        }, now, (Integer.parseInt(new SimpleDateFormat("yyyy").format(new Date())) + 1) + "-12-31 00:00");

        timeSelector.setMode(TimeSelector.MODE.YMD);
        timeSelector.show();
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_entry_contract;
    }

    @Override
    protected void initEvent() {
        tv_activity_title.setText("录签约");
        rl_app_return.setOnClickListener(this);
        ll_e_c_qyrq.setOnClickListener(this);
        btn_e_c_commit.setOnClickListener(this);
        et_activity_entry_contract_project_name.setText(getIntent().getStringExtra("projectName"));               //项目名称
        // orderNo is read once here and later sent as the first argument of the commit call.
        orderNo = getIntent().getStringExtra("orderNo");
        // Highlights one of two option icons from projectType: "1" selects iv_khlr_sex_bg, any
        // other value selects iv_khlr_sex_sy. The launching intent must carry this extra, since
        // equals is called on it directly.
        if (getIntent().getStringExtra("projectType").equals("1")) {
            iv_khlr_sex_bg.setImageResource(R.mipmap.activity_user_balance_sqtx_tgfp_sel);
            iv_khlr_sex_sy.setImageResource(R.mipmap.activity_user_balance_sqtx_tgfp_unsel);
        } else {
            iv_khlr_sex_sy.setImageResource(R.mipmap.activity_user_balance_sqtx_tgfp_sel);
            iv_khlr_sex_bg.setImageResource(R.mipmap.activity_user_balance_sqtx_tgfp_unsel);
        }

        initPicker();
    }

    /**
     * Only denials are reported, with the request code choosing the toast text; a grant needs no
     * action.
     */
    private PermissionListener permissionListener = new PermissionListener() {
        @Override
        public void onSucceed(int requestCode, @NonNull List<String> grantPermissions) {

        }

        @Override
        public void onFailed(int requestCode, @NonNull List<String> deniedPermissions) {
            switch (requestCode) {
                case 100:
                    Toast.makeText(EntryContractActivity.this, "获取读取sd卡权限失败", Toast.LENGTH_SHORT).show();
                    break;
                case 101:
                    Toast.makeText(EntryContractActivity.this, "获取拍照权限失败", Toast.LENGTH_SHORT).show();
                    break;
            }
        }
    };

    /**
     * 图片选择
     */
    private void initPicker() {
        String[] permissionList4={
                Manifest.permission.READ_EXTERNAL_STORAGE,                  //读写内存权限
                Manifest.permission.WRITE_EXTERNAL_STORAGE
        };
        DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
        int sideLength = 3;
        // Columns equal the screen width in inches, truncated, with a floor of three: 1080 px at
        // 480 dpi gives 2, so three columns are used, while 1600 px at 320 dpi gives 5 columns.
        int widthPixels=((int)( (displayMetrics.widthPixels)/displayMetrics.densityDpi));
        if(widthPixels < 3){
            sideLength = 3;
        }else{
            sideLength = widthPixels;
        }
        gridView.setNumColumns(sideLength);
        // The request uses code 101, so a refusal shows the camera message through
        // permissionListener.
        if (!AndPermission.hasPermission(mContext, Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            AndPermission.with(this).requestCode(101).permission(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE).callback(permissionListener).start();
        }
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The placeholder opens the multi-select picker with the current paths
                // preselected; any real photo opens the preview at its position instead. Both
                // return through onActivityResult.
                if ("000000".equals(parent.getItemAtPosition(position))){
                    PhotoPickerIntent intent = new PhotoPickerIntent(EntryContractActivity.this);
                    Log.e("StopTransaction","---------------imagePaths:"+imagePaths.size());
                    // The size includes the placeholder: with five photos (size 6) the camera
                    // entry is offered, with six photos (size 7) it is hidden.
                    if (imagePaths.size()<7)
                        intent.setShowCarema(true); // 是否显示拍照
                    else
                        intent.setShowCarema(false); // 是否显示拍照
                    intent.setMaxTotal(6); // 最多选择照片数量
                    intent.setSelectModel(SelectModel.MULTI); // 单选或多选
                    intent.setSelectedPaths(imagePaths); // 已选中的照片地址， 用于回显选中状态
                    startActivityForResult(intent, REQUEST_CAMERA_CODE);
                }else{
                    PhotoPreviewIntent intent = new PhotoPreviewIntent(EntryContractActivity.this);
                    intent.setCurrentItem(position);
                    ArrayList<String> photoPaths = new ArrayList<>(imagePaths);
                    photoPaths.remove("000000");
                    intent.setPhotoPaths(photoPaths);
                    startActivityForResult(intent, REQUEST_PREVIEW_CODE);
                }
            }
        });
        // The placeholder is added before the adapter is built, so the first grid shows only the
        // add tile.
        imagePaths.add("000000");
        gridAdapter = new GridAdapter(imagePaths, this);
        gridView.setAdapter(gridAdapter);

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled results leave the grid unchanged. Either request code hands its returned list
        // to loadAdpater, which replaces imagePaths wholesale.
        if (resultCode == RESULT_OK) {
            if (requestCode == REQUEST_CAMERA_CODE) {
                ArrayList<String> list = data.getStringArrayListExtra("select_result");
                Log.d("pickphoto", "list: list = [" + list.size());
                loadAdpater(list);
            }else if (requestCode == REQUEST_PREVIEW_CODE){
                ArrayList<String> ListExtra = data.getStringArrayListExtra("preview_result");
                Log.d("pickphoto", "ListExtra: ListExtra = [" + ListExtra.size());
                loadAdpater(ListExtra);
            }

        }
    }

    /**
     * Replaces the grid contents with the returned paths: any placeholder in them is removed and
     * exactly one is appended, so a returned [a, b] becomes imagePaths [a, b, "000000"]. The
     * passed list itself is modified, and a new adapter is set each time.
     */
    private void loadAdpater(ArrayList<String> paths) {
        if (imagePaths != null && imagePaths.size()>0){
            imagePaths.clear();
        }
        if (paths.contains("000000")){
            paths.remove("000000");
        }
        paths.add("000000");
        imagePaths.addAll(paths);
        gridAdapter = new GridAdapter(imagePaths, this);
        gridView.setAdapter(gridAdapter);
        try {
            Log.e("--", new JSONArray(imagePaths).toString());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Real photo paths gathered at submit time; the upload code reads it by index, so it must stay
     * unchanged while uploads run.
     */
    List<String> stringList1 = new ArrayList<>();

    /**
     * 判断上传的图片的张数是否符合要求
     */
    private void commitStopTransactionInfo() {
        // Rebuilt on every submit so repeated taps do not accumulate paths.
        stringList1.clear();
        for (int i = 0; i < imagePaths.size(); i++) {
            if (!imagePaths.get(i).equals("000000")){     //跳过添加按钮占位
                stringList1.add(imagePaths.get(i));
            }
        }
        for (int i = 0; i < stringList1.size(); i++) {
            Log.e("imagePath", "最终集合1：" + stringList1.size() + "最终上传的图片地址1：----------------->:" + stringList1.get(i));
        }
        // Checks run in a fixed order and only the first failure is shown; the network step starts
        // only when every check passes. The meter-reading field is not checked and may be sent
        // empty.
        if (stringList1.size() < 1) {
            ToastUtils.showShort(this, "请上传凭证");
        } else if (TextUtils.isEmpty(et_activity_entry_contract_user_name.getText())) {
            ToastUtils.showShort(this, "请输入客户姓名");
        } else if (TextUtils.isEmpty(et_activity_entry_contract_user_mobile.getText())) {
            ToastUtils.showShort(this, "请输入联系方式");
        } else if (!Tool.isPhoneNum(et_activity_entry_contract_user_mobile.getText().toString())) {
            ToastUtils.showShort(this, "请输入正确的联系方式");
        } else if (TextUtils.isEmpty(et_activity_entry_contract_user_card.getText())) {
            ToastUtils.showShort(this, "请输入身份证号");
        } else if (Tool.validator(et_activity_entry_contract_user_card.getText().toString()) != 0){             //正确的身份证格式
            ToastUtils.showShort(this, "请输入正确的身份证号");
        } else if (TextUtils.isEmpty(et_activity_entry_contract_project_no.getText())) {
            ToastUtils.showShort(this, "请输入项目编号");
        } else if (TextUtils.isEmpty(et_activity_entry_contract_project_price.getText())) {
            ToastUtils.showShort(this, "请输入签约价格");
        } else if (tv_e_c_qyrq.getText().equals("请选择")) {
            ToastUtils.showShort(this, "请选择签约日期");
        } else if (TextUtils.isEmpty(et_activity_entry_contract_project_mj.getText())) {
            ToastUtils.showShort(this, "请输入签约面积");
        }  else {
            commitNetData();
        }
    }

    /**
     * 上传签约凭证图片
     */
    OssService ossService;
    /**
     * Number of uploads reported complete; reset per submit and compared with stringList1.size()
     * to detect the last one.
     */
    int uploadSize;
    /**
     * Loading dialog created per submit, shown from the progress callback and dismissed in
     * response.
     */
    Dialog dialog;
    /**
     * The OSS client is created and initialised before any upload because imageUpload uses it at
     * once; then one upload is started per photo in a single pass.
     */
    private void commitNetData() {
        uploadSize = 0;
        dataImgUrl.clear();
        allPhotoAll = "";
        ossService = new OssService(this, Constants.AliOSS_ACCESSKEYID, Constants.AliOSS_ACCESSKEYSECRET, Constants.AliOSS_ENDPOINT, Constants.AliOSS_BUCKETNAME);
        ossService.initOSSClient();
        dialog = DialogUtil.createLoadingDialog(this, "信息提交中...");
        Log.e("imagePath", "汇总的集合：" + stringList1.size());
        for (int i = 0; i < stringList1.size(); i++) {
            Log.e("imagePath", "stringListAll：----------------->:" + stringList1.get(i));
            imageUpload(i);          //开启上传到服务器的方法
        }
    }

    /**
     * 上传至阿里云服务器
     */
    List<String> dataImgUrl = new ArrayList<>();
    /**
     * When true, an unfinished progress update dismisses the dialog instead of showing it.
     */
    public boolean isYes = false;
    /**
     * Comma-joined object paths, built once every upload has finished and sent to the presenter.
     */
    String allPhotoAll = "";
    private void imageUpload(int position) {
        // A random UUID without dashes makes each object name unique. imgUrl, the path sent to the
        // server, is recorded in dataImgUrl in upload order before the upload starts.
        String fileName = "maipubao" + UUID.randomUUID().toString().replaceAll("-", "") + ".png";
        final String http = "http://" + Constants.AliOSS_BUCKETNAME + "." + Constants.AliOSS_ENDPOINT + "/" + Constants.AliOSS_FOLDER + fileName;
        Log.e("imagePaths", "progress-----------stringListAll.get()----->path:" + stringList1.get(position).toString());
        final String imgUrl = "/" + Constants.AliOSS_FOLDER + fileName;
        final OssService service = ossService;
        dataImgUrl.add(imgUrl);
        ossService.beginupload(this, Constants.AliOSS_FOLDER + fileName, stringList1.get(position).toString());
        ossService.setProgressCallback(new OssService.ProgressCallback() {
            @Override
            public void onProgressCallback(final double progress) {
                EntryContractActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Runs on the UI thread so the counter and the dialog are touched from one
                        // thread. A progress of exactly 100 counts one finished upload; when the
                        // count reaches the photo count the paths are joined and the trailing
                        // comma dropped, so recorded paths p1 and p2 give "p1,p2".
                        if (service != ossService) {
                            return;
                        }
                        if (progress == 100) {
                            uploadSize = uploadSize + 1;
                        }
                        if (uploadSize == stringList1.size() && progress == 100) {
                            Log.e("imagePaths", "progress-----条件成立");
                            for (int i = 0; i < dataImgUrl.size(); i++) {
                                allPhotoAll = allPhotoAll + dataImgUrl.get(i).toString() + ",";
                            }
                            allPhotoAll = allPhotoAll.substring(0, allPhotoAll.length() - 1);
                            Log.e("imagePaths", "图片最终拼接的字符串：-->" + allPhotoAll);
                            releaseBrandNetData(allPhotoAll);
                        } else {
                            Log.e("imagePaths", "progress-----条件失败");
                            // Any other update keeps the loading dialog visible unless isYes is
                            // set or the upload failed (-1).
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
    String orderNo = "";                        //主键
    /**
     * Status sent with every commit from this screen.
     */
    String orderStatus = "5";
    //提交签约信息
    private void releaseBrandNetData(String allPhotoAll) {
        // Argument order: order key, status, photo paths, meter reading, name, phone, ID number,
        // project number, price, date text, area.
        mIEntryContractAPresenter.entryContractCommit(orderNo,orderStatus,allPhotoAll,et_activity_entry_contract_project_de.getText().toString(),
                                            et_activity_entry_contract_user_name.getText().toString(),et_activity_entry_contract_user_mobile.getText().toString(),
                                            et_activity_entry_contract_user_card.getText().toString(),et_activity_entry_contract_project_no.getText().toString(),
                                            et_activity_entry_contract_project_price.getText().toString(),tv_e_c_qyrq.getText().toString(),et_activity_entry_contract_project_mj.getText().toString() );

    }

    /**
     * Returns null for every request code.
     */
    @Override
    public <T> T request(int whichOne) {
        return null;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The presenter created here reports back through response; releaseBrandNetData depends on
        // it.
        mIEntryContractAPresenter = new EntryContractAPresenterImpl(this);
    }

    @Override
    public <T> void response(T result, int whichOne) {
        // Code 1 is the only handled reply: it closes the loading dialog, shows the returned
        // message as text, broadcasts action activity.update.tab with tabIndex "4", then adds this
        // activity to BaseApplication, calls finishActivity and clears its list.
        switch (whichOne){
            case 1:
                dialog.dismiss();
                ToastUtils.showShort(this,(String)result);
                Intent intent =new Intent();
                intent.setAction("activity.update.tab");
                intent.putExtra("tabIndex","4");
                sendBroadcast(intent);
                BaseApplication.addActivity(this);
                BaseApplication.finishActivity();
                BaseApplication.list.clear();
                break;
        }
    }
}
