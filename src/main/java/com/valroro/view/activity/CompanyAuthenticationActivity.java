/*
 * Collects a name, an ID number and one photo, uploads the photo to OSS and then submits all of it
 * through the presenter. A grid always ends with a "000000" placeholder entry; tapping it opens
 * the picker, and tapping a real photo opens the preview. Both results rebuild the grid. On
 * commit, the fields are checked in order, each real path is uploaded under a random key, and a
 * progress callback counts finished uploads. When the count reaches the number of paths, it joins
 * the keys with commas and calls the presenter. Any response closes the dialog; flag 1 also
 * finishes.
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
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.example.dc.photopicker.ImageCaptureManager;
import com.example.dc.photopicker.SelectModel;
import com.example.dc.photopicker.intent.PhotoPickerIntent;
import com.example.dc.photopicker.intent.PhotoPreviewIntent;
import com.valroro.R;
import com.valroro.adapter.gridadapter.GridHeightAdapter;
import com.valroro.api.Constants;
import com.valroro.base.BaseActivity;
import com.valroro.presenter.impl.CompanyAuthenticationAPresenterImpl;
import com.valroro.presenter.inter.ICompanyAuthenticationAPresenter;
import com.valroro.util.OssService;
import com.valroro.util.ToastUtils;
import com.valroro.util.Tool;
import com.valroro.view.diy.dialog.DialogUtil;
import com.valroro.view.diy.gridview.MyGridView;
import com.valroro.view.inter.ICompanyAuthenticationAView;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.PermissionListener;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import org.json.JSONArray;

/**
 * @描述: 实名认证界面
 */
public class CompanyAuthenticationActivity extends BaseActivity implements View.OnClickListener, ICompanyAuthenticationAView {


    @BindView(R.id.tv_activity_title)
    TextView tv_activity_title;
    @BindView(R.id.rl_app_return)
    RelativeLayout rl_app_return;

    @BindView(R.id.et_activity_user_authentication_name)
    EditText et_activity_user_authentication_name;
    @BindView(R.id.et_activity_user_authentication_card)
    EditText et_activity_user_authentication_card;

    @BindView(R.id.tv_activity_company_authentication_msg)
    TextView tv_activity_company_authentication_msg;

    @BindView(R.id.btn_activity_company_authentication_commit)
    Button btn_activity_company_authentication_commit;
    /**
     * Created in onCreate; it is used only after every upload has reported completion.
     */
    private ICompanyAuthenticationAPresenter mICompanyAuthenticationAPresenter;
    /**
     * Success needs no action; failure shows a toast chosen by request code, 100 for storage and
     * 101 for camera.
     */
    private PermissionListener permissionListener =
            new PermissionListener() {
                @Override
                public void onSucceed(int requestCode, @NonNull List<String> grantedPermissions) {
                    //用户授权成功
                }

                @Override
                public void onFailed(int requestCode, @NonNull List<String> deniedPermissions) {
                    switch (requestCode) {
                        case 100://读取sd卡
                            Toast.makeText(CompanyAuthenticationActivity.this, "获取读取sd卡权限失败", Toast.LENGTH_SHORT).show();
                            break;
                        case 101://使用相机功能
                            Toast.makeText(CompanyAuthenticationActivity.this, "获取拍照权限失败", Toast.LENGTH_SHORT).show();
                            break;
                        default:
                            break;
                    }
                }
            };

    @Override
    protected int getLayout() {
        return R.layout.activity_company_authentication;
    }

    @Override
    protected void initEvent() {
        tv_activity_title.setText("实名认证");
        rl_app_return.setOnClickListener(this);
        tv_activity_company_authentication_msg.setOnClickListener(this);
        // Commit runs validation and upload; see the switch below.
        btn_activity_company_authentication_commit.setOnClickListener(this);
        //图片选择器
        initPicker();
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_app_return://返回
                this.finish();
                break;
            case R.id.tv_activity_company_authentication_msg://企业认证说明
                // Opens the explanation page from a URL constant with a fixed title, and passes
                // "no" for showShare.
                Intent intent_xyscyyzzrzsm = new Intent(CompanyAuthenticationActivity.this, WebViewActivity.class);
                intent_xyscyyzzrzsm.putExtra("baseUrl", Constants.XY_SCYYZZ);
                intent_xyscyyzzrzsm.putExtra("title", "上传营业执照认证说明");
                intent_xyscyyzzrzsm.putExtra("showShare", "no");
                startActivity(intent_xyscyyzzrzsm);
                break;
            case R.id.btn_activity_company_authentication_commit://提交
                // Cleared on every tap so repeated commits do not accumulate the same paths.
                stringList1.clear();
                //1、收集真实的图片路径（去掉占位项）
                for (int i = 0; i < imagePaths.size(); i++) {
                    // Skips the placeholder, e.g. ["/a.png", "000000"] yields ["/a.png"].
                    if (!imagePaths.get(i).equals("000000")) {
                        stringList1.add(imagePaths.get(i));
                    }

                }
                for (int i = 0; i < stringList1.size(); i++) {
                    Log.e("imagePath", "最终集合1：" + stringList1.size() + "最终上传的图片地址1：----------------->:" + stringList1.get(i));
                }

                // Only the first failing check shows a toast: name first, then ID number, then at
                // least one photo.
                if (TextUtils.isEmpty(et_activity_user_authentication_name.getText().toString())) {
                    ToastUtils.showShort(this, "请输入姓名");
                } else if (TextUtils.isEmpty(et_activity_user_authentication_card.getText().toString())) {
                    ToastUtils.showShort(this, "请输入身份证号");
                } else if (stringList1.size() < 1) {
                    ToastUtils.showShort(this, "请上传身份证正面照");
                } else {
                    commitUserAuthenticationInfo();
                }
                break;
            default: {
            }
            break;
        }
    }

    //图片上传组件
    private static final int REQUEST_CAMERA_CODE = 10;
    /**
     * Request codes tell picker results apart from preview results in onActivityResult.
     */
    private static final int REQUEST_PREVIEW_CODE = 20;
    /**
     * Shared with the grid adapter; after initPicker or loadAdpater, its last entry is always the
     * placeholder.
     */
    private ArrayList<String> imagePaths = new ArrayList<>();
    private GridHeightAdapter gridAdapter;//网格适配器
    private ImageCaptureManager captureManager;//相机拍照处理类
    /**
     * Real photo paths only, rebuilt on each commit tap.
     */
    List<String> stringList1 = new ArrayList<>();
    /**
     * Copy of stringList1; upload indices refer to this list.
     */
    List<String> stringListAll = new ArrayList<>();
    /**
     * Stored keys in the order uploads were started; they are joined once all uploads finish.
     */
    List<String> dataImgUrl = new ArrayList<>();
    /**
     * Read in the progress callback to decide whether to dismiss or show the loading dialog.
     */
    public boolean isYes = false;//上传是否成功
    String allPhotoAll = "";//成功照片的url集合
    OssService ossService;
    @BindView(R.id.gridView1)
    MyGridView gridView1;

    //选择图片的标识
    private void initPicker() {
        String[] PERMISSIONS_STORAGE = {"android.permission.READ_EXTERNAL_STORAGE",
                "android.permission.WRITE_EXTERNAL_STORAGE"};
        //显示获取本地图片路径布局
        DisplayMetrics dm = getResources().getDisplayMetrics();
        // Screen width in inches, e.g. 1080 px at 480 dpi gives 2 columns; narrower results are
        // clamped to 1.
        int columns = dm.widthPixels / dm.densityDpi;
        if (columns < 1)
            columns = 1;
        gridView1.setNumColumns(columns);
        //权限判断
        if (!AndPermission.hasPermission(mContext, Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            // 申请多个权限。
            AndPermission.with(this)
                    .requestCode(101)
                    .permission(
                            Manifest.permission.CAMERA,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    .callback(permissionListener)
                    .start();
        }
        gridView1.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The placeholder tile opens a single-photo picker preloaded with the current
                // paths; any other tile opens a preview at its position.
                if ("000000".equals((String) parent.getItemAtPosition(position))) {
                    PhotoPickerIntent intent1 = new PhotoPickerIntent(CompanyAuthenticationActivity.this);
                    intent1.setSelectModel(SelectModel.MULTI);
                    intent1.setShowCarema(true);
                    intent1.setMaxTotal(1);//单张图片
                    intent1.setSelectModel(SelectModel.SINGLE);
                    intent1.setSelectedPaths(imagePaths);
                    startActivityForResult(intent1, REQUEST_CAMERA_CODE);
                } else {
                    PhotoPreviewIntent intent2 = new PhotoPreviewIntent(CompanyAuthenticationActivity.this);
                    intent2.setCurrentItem(position);
                    ArrayList<String> photoPaths = new ArrayList<>(imagePaths);
                    photoPaths.remove("000000");
                    intent2.setPhotoPaths(photoPaths);
                    startActivityForResult(intent2, REQUEST_PREVIEW_CODE);
                }
            }
        });
        // The placeholder is added once here so the grid first shows only the add tile.
        imagePaths.add("000000");
        gridAdapter = new GridHeightAdapter(imagePaths, this);
        gridView1.setAdapter(gridAdapter);
    }

    //提交用户认证信息
    int uploadSize = 0;

    /**
     * Resets the per-commit state, creates a new OssService and loading dialog, and starts one
     * upload per collected path.
     */
    private void commitUserAuthenticationInfo() {
        uploadSize = 0;
        // 清掉上一次提交留下的数据，避免重复上传
        stringListAll.clear();
        dataImgUrl.clear();
        allPhotoAll = "";
        //1、图片选择并上传
        ossService = new OssService(this, Constants.AliOSS_ACCESSKEYID, Constants.AliOSS_ACCESSKEYSECRET, Constants.AliOSS_ENDPOINT, Constants.AliOSS_BUCKETNAME);
        ossService.initOSSClient();
        // Only created here; the progress callback shows or dismisses it.
        dialog = DialogUtil.createLoadingDialog(this, "发布中...");
        stringListAll.addAll(stringList1);
        Log.e("imagePath", "汇总的集合：" + stringListAll.size());
        //2、循环将图片上传到oss
        for (int i = 0; i < stringListAll.size(); i++) {
            Log.e("imagePath", "stringListAll：----------------->:" + stringListAll.get(i));
            imageUpload(i);//循环发布
        }
    }


    private void imageUpload(int size) {
        final OssService service = ossService;
        // A random UUID with its hyphens removed makes each object name unique per upload.
        String fileName_4 = "maipubao" + UUID.randomUUID().toString().replaceAll("-", "") + ".png";
        final String fileKey = "http://" + Constants.AliOSS_BUCKETNAME + "." + Constants.AliOSS_ENDPOINT + "/" + Constants.AliOSS_FOLDER + fileName_4;
        Log.e("imagePaths", "progress-----------stringListAll.get()----->path:" + stringListAll.get(size).toString());
        // The key sent to the presenter is the folder path with a leading slash, not a full URL.
        String fileKey_4 = "/" + Constants.AliOSS_FOLDER + fileName_4;
        dataImgUrl.add(fileKey_4);
        // The object key passed to the upload has no leading slash: folder followed by file name.
        ossService.beginupload(this, Constants.AliOSS_FOLDER + fileName_4, stringListAll.get(size).toString());
        ossService.setProgressCallback(new OssService.ProgressCallback() {
            @Override
            public void onProgressCallback(final double progress) {
                // Posted to the UI thread because the counter, lists and dialog are read and
                // changed there.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (service != ossService) {
                            return;
                        }
                        //每一条上传成功就+1
                        if (progress == 100) {
                            uploadSize = uploadSize + 1;
                        }

                        // With two photos, the first 100 makes uploadSize 1, which is not 2, so
                        // the dialog is shown; the second makes it 2 and the submit path runs.
                        if (uploadSize == stringListAll.size() && progress == 100) {
                            Log.e("imagePaths", "progress-----条件成立");
                            //将所有图片的url拼接起来
                            for (int p = 0; p < dataImgUrl.size(); p++) {
                                allPhotoAll = allPhotoAll + dataImgUrl.get(p).toString() + ",";
                            }
                            //去掉最后一个逗号
                            allPhotoAll = allPhotoAll.substring(0, allPhotoAll.length() - 1);
                            Log.e("imagePaths", "图片最终拼接的字符串：-->" + allPhotoAll);

                            //3、实名认证接口调用
                            upLoadUserAuthentication(allPhotoAll);
                        } else {
                            Log.e("imagePaths", "progress-----条件失败");
                            // Reached on partial progress, so the dialog stays visible until the
                            // submit path runs, isYes is set or an upload fails (-1).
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


    //上传实名认证信息接口
    private void upLoadUserAuthentication(String allPhotoAll) {
        // Sends the stored user's token, the literal "2", the typed name and ID number, and the
        // joined keys.
        mICompanyAuthenticationAPresenter.upLoadUserAuthentication(Tool.getUser(this).getToken(), "2",
                et_activity_user_authentication_name.getText().toString(), et_activity_user_authentication_card.getText().toString(),
                allPhotoAll);

    }

    /**
     * Rebuilds imagePaths from the returned list and moves the placeholder to the end, e.g.
     * ["/a.png"] becomes ["/a.png", "000000"]. It also changes the caller's list.
     */
    private void loadAdpater(ArrayList<String> paths) {
        if (imagePaths != null && imagePaths.size() > 0) {
            imagePaths.clear();
        }
        if (paths.contains("000000")) {
            // remove drops only the first placeholder; the add below restores exactly one at the
            // end.
            paths.remove("000000");
        }
        paths.add("000000");
        imagePaths.addAll(paths);
        // A new adapter is set each time so the grid reflects the rebuilt list.
        gridAdapter = new GridHeightAdapter(imagePaths, this);
        gridView1.setAdapter(gridAdapter);
        try {
            // Logs the list as JSON; a failure is only printed and does not affect the grid.
            Log.e("--", new JSONArray(imagePaths).toString());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results are ignored, so the grid keeps its previous paths.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case REQUEST_CAMERA_CODE:
                    // The picker returns paths under "select_result" and the preview under
                    // "preview_result"; both go through loadAdpater.
                    ArrayList<String> list = data.getStringArrayListExtra("select_result");
                    Log.d("pickphoto", "list: list = [" + list.size());
                    loadAdpater(list);
                    break;
                case REQUEST_PREVIEW_CODE:
                    ArrayList<String> ListExtra = data.getStringArrayListExtra("preview_result");
                    Log.d("pickphoto", "ListExtra: ListExtra = [" + ListExtra.size());
                    loadAdpater(ListExtra);
                    break;
            }
        }
    }


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The presenter gets this activity as its view so results come back through response.
        mICompanyAuthenticationAPresenter = new CompanyAuthenticationAPresenterImpl(this);
    }

    /**
     * Null until the first commit creates it; response dismisses it.
     */
    Dialog dialog;

    @Override
    public <T> void response(T t, int flag) {
        //如果没有自动关闭关闭弹窗
        dialog.dismiss();
        //1 成功
        if (flag == 1) {
            this.finish();
        }
    }

    @Override
    public <T> T request(int flag) {
        // Returns null for every flag.
        return null;
    }
}
