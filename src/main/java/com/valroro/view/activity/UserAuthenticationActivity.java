/*
 * Collects a real name, an ID number and one photo of each side of an ID card, uploads the photos
 * through OssService, then sends their storage paths with the text fields to the presenter. Each
 * side has its own grid, path list and adapter. Every path list ends with a "000000" entry:
 * tapping it opens the picker, and tapping any other tile opens a preview. Picker and preview
 * results come back through onActivityResult and rebuild the matching grid. Submitting validates
 * the input and starts one upload per photo; when the progress callback has counted every upload
 * as finished, the presenter is called, and a response of type 1 moves on to
 * BalanceBindBankCardActivity.
 */
package com.valroro.view.activity;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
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
import com.valroro.adapter.gridadapter.GridAdapter;
import com.valroro.api.Constants;
import com.valroro.base.BaseActivity;
import com.valroro.model.entity.UserTokenInfoEntity;
import com.valroro.presenter.impl.UserAuthenticationAPresenterImpl;
import com.valroro.presenter.inter.IUserAuthenticationAPresenter;
import com.valroro.util.OssService;
import com.valroro.util.ToastUtils;
import com.valroro.util.Tool;
import com.valroro.view.diy.dialog.DialogUtil;
import com.valroro.view.diy.gridview.MyGridView;
import com.valroro.view.inter.IUserAuthenticationAView;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.PermissionListener;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import org.json.JSONArray;

public class UserAuthenticationActivity extends BaseActivity implements View.OnClickListener, IUserAuthenticationAView {
    @BindView(R.id.tv_activity_title)
    TextView tv_activity_title;
    @BindView(R.id.rl_app_return)
    RelativeLayout rl_app_return;
    @BindView(R.id.et_activity_user_authentication_name)
    EditText et_activity_user_authentication_name;
    @BindView(R.id.et_activity_user_authentication_card)
    EditText et_activity_user_authentication_card;
    @BindView(R.id.btn_activity_user_authentication_commit)
    Button btn_activity_user_authentication_commit;
    @BindView(R.id.tv_activity_user_authentication_msg)
    TextView tv_activity_user_authentication_msg;
    /**
     * These request codes tell the front-side and back-side picker and preview results apart in
     * onActivityResult. REQUEST_CAMERA_CODE2 is also the code used for the permission request.
     */
    private static final int REQUEST_CAMERA_CODE = 10;
    private static final int REQUEST_PREVIEW_CODE = 20;
    private static final int REQUEST_CAMERA_CODE2 = 101;
    private static final int REQUEST_PREVIEW_CODE2 = 202;
    /**
     * Backing list of gridAdapter and gridView1, holding the front-side paths followed by the
     * "000000" entry, so an empty selection still shows one tile; imagePaths2 plays the same role
     * for gridView2 and the back side.
     */
    private ArrayList<String> imagePaths = new ArrayList<>();
    private ArrayList<String> imagePaths2 = new ArrayList<>();
    private GridAdapter gridAdapter;
    private GridAdapter gridAdapter2;
    private ImageCaptureManager captureManager; // 相机拍照处理类
    @BindView(R.id.gridView1)
    MyGridView gridView1;
    @BindView(R.id.gridView2)
    MyGridView gridView2;
    OssService ossService;//阿里上传
    Dialog dialog;
    /**
     * Counts progress reports equal to 100.00. It is reset to 0 on each submission and compared
     * with stringListAll's size.
     */
    int uploadSize;
    /**
     * Picked paths with the placeholder removed, rebuilt on every press of the commit button;
     * stringList1 is the front side and stringList2 the back side.
     */
    List<String> stringList1 = new ArrayList<>();
    List<String> stringList2 = new ArrayList<>();
    /**
     * stringListAll holds the front paths followed by the back paths in upload order, and
     * dataImgUrl holds the server path recorded for each upload in that same order.
     */
    List<String> stringListAll = new ArrayList<>();
    List<String> dataImgUrl = new ArrayList<>();
    UserTokenInfoEntity userTokenInfoEntity;
    private IUserAuthenticationAPresenter mIUserAuthenticationAPresenter;
    /**
     * When true, a progress report that does not complete the batch dismisses the loading dialog
     * instead of showing it.
     */
    public boolean isYes = false;
    /**
     * Comma-joined server paths, built once all uploads report completion.
     */
    String allPhotoAll = "";

    @Override
    protected int getLayout() {
        return R.layout.activity_user_authentication;
    }

    @Override
    protected void initEvent() {
        tv_activity_title.setText("实名认证");
        rl_app_return.setOnClickListener(this);
        tv_activity_user_authentication_msg.setOnClickListener(this);
        btn_activity_user_authentication_commit.setOnClickListener(this);
        // Both pickers seed their grids with the placeholder here, so the add tile is visible
        // before anything is picked.
        initPicker();
        initPicker2();
        // The token from this entity is read at submission time.
        userTokenInfoEntity = Tool.getUser(this);
    }

    /**
     * 图片选择1
     */
    private void initPicker() {
        String[] permissions = {
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE};
        // Integer division of width in pixels by density dpi gives the screen width in whole
        // inches. For example, 1080 px at 480 dpi gives 2 columns, and anything under one inch
        // gives 0, which is clamped to 1.
        int picd = getResources().getDisplayMetrics().widthPixels / getResources().getDisplayMetrics().densityDpi;
        if (picd < 1) {
            picd = 1;
        }
        gridView1.setNumColumns(picd);

        // If camera or write-storage permission is missing, this asks for camera and write-storage
        // under REQUEST_CAMERA_CODE2; any denial is reported through permissionListener.onFailed.
        if (!AndPermission.hasPermission(mContext, Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            AndPermission.with(this)
                    .requestCode(REQUEST_CAMERA_CODE2)
                    .permission(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    .callback(permissionListener)
                    .start();

        }
        gridView1.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, final View view, int position, long id) {
                // "000000" 是添加图片的占位项
                if ("000000".equals((String) parent.getItemAtPosition(position))) {
                    //打开选择
                    PhotoPickerIntent intent = new PhotoPickerIntent(UserAuthenticationActivity.this);
                    intent.setSelectModel(SelectModel.MULTI);
                    intent.setShowCarema(true); // 是否显示拍照
                    intent.setMaxTotal(1); // 最多选择照片数量
                    intent.setSelectModel(SelectModel.SINGLE);
                    // The current list still contains the placeholder; loadAdpater strips it when
                    // the result returns.
                    intent.setSelectedPaths(imagePaths);
                    // The selection returns as "select_result" under REQUEST_CAMERA_CODE and
                    // replaces the front grid through loadAdpater.
                    startActivityForResult(intent, REQUEST_CAMERA_CODE);
                } else {
                    PhotoPreviewIntent intent = new PhotoPreviewIntent(UserAuthenticationActivity.this);
                    // The preview opens at the tapped tile. Its "preview_result" list returns
                    // under REQUEST_PREVIEW_CODE and also goes through loadAdpater.
                    intent.setCurrentItem(position);
                    ArrayList<String> photoPaths = new ArrayList<>(imagePaths);
                    photoPaths.remove("000000");
                    intent.setPhotoPaths(photoPaths);
                    startActivityForResult(intent, REQUEST_PREVIEW_CODE);
                }
            }
        });

        // During setup the list is empty, so the grid starts with the add tile alone.
        imagePaths.add("000000");
        gridAdapter = new GridAdapter(imagePaths, this);
        gridView1.setAdapter(gridAdapter);
    }

    /**
     * 图片选择2
     */
    private void initPicker2() {
        String[] permissions = {
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE};
        int picd = getResources().getDisplayMetrics().widthPixels / getResources().getDisplayMetrics().densityDpi;
        if (picd < 1) {
            picd = 1;
        }
        gridView2.setNumColumns(picd);

        if (!AndPermission.hasPermission(mContext, Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            AndPermission.with(this)
                    .requestCode(REQUEST_CAMERA_CODE2)
                    .permission(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    .callback(permissionListener)
                    .start();

        }
        gridView2.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, final View view, int position, long id) {
                // "000000" 是添加图片的占位项
                if ("000000".equals((String) parent.getItemAtPosition(position))) {
                    //打开选择
                    PhotoPickerIntent intent = new PhotoPickerIntent(UserAuthenticationActivity.this);
                    intent.setSelectModel(SelectModel.MULTI);
                    intent.setShowCarema(true); // 是否显示拍照
                    intent.setMaxTotal(1); // 最多选择照片数量
                    intent.setSelectModel(SelectModel.SINGLE);
                    intent.setSelectedPaths(imagePaths2);
                    // The back-side picker result returns under REQUEST_CAMERA_CODE2, which
                    // onActivityResult routes to loadAdpater2.
                    startActivityForResult(intent, REQUEST_CAMERA_CODE2);
                } else {
                    PhotoPreviewIntent intent = new PhotoPreviewIntent(UserAuthenticationActivity.this);
                    intent.setCurrentItem(position);
                    ArrayList<String> photoPaths = new ArrayList<>(imagePaths2);
                    photoPaths.remove("000000");
                    intent.setPhotoPaths(photoPaths);
                    // The back-side preview returns under REQUEST_PREVIEW_CODE2 and is handled by
                    // loadAdpater2.
                    startActivityForResult(intent, REQUEST_PREVIEW_CODE2);
                }
            }
        });

        imagePaths2.add("000000");
        gridAdapter2 = new GridAdapter(imagePaths2, this);
        gridView2.setAdapter(gridAdapter2);
    }

    /**
     * 动态权限申请
     */
    private PermissionListener permissionListener = new PermissionListener() {
        // Granting needs no action, because both grids are already set up.
        @Override
        public void onSucceed(int requestCode, @NonNull List<String> grantedPermissions) {
        }

        @Override
        public void onFailed(int requestCode, @NonNull List<String> deniedPermissions) {
            // Any request code other than the two cases below shows nothing.
            switch (requestCode) {

                case REQUEST_CAMERA_CODE2: {
                    Toast.makeText(UserAuthenticationActivity.this, "获取拍照权限失败", Toast.LENGTH_SHORT).show();
                    break;
                }
                case 100: {
                    Toast.makeText(UserAuthenticationActivity.this, "获取读取sd卡权限失败", Toast.LENGTH_SHORT).show();
                    break;
                }
            }
        }
    };

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_app_return:
                finish();
                break;
            case R.id.tv_activity_user_authentication_msg:
                // Opens the ID-upload explanation page in WebViewActivity with sharing turned off.
                Intent intent = new Intent(this, WebViewActivity.class);
                intent.putExtra("baseUrl", Constants.XY_SCSFZ);
                intent.putExtra("title", "上传身份证认证说明");
                intent.putExtra("showShare", "no");
                startActivity(intent);
                break;
            case R.id.btn_activity_user_authentication_commit:
                //检车正反面照是否上传

                stringList1.clear();
                // Both lists are cleared first so that repeated presses do not collect the same
                // path twice.
                stringList2.clear();
                for (int i = 0; i < imagePaths.size(); i++) {
                    if (!imagePaths.get(i).equals("000000")) {
                        stringList1.add(imagePaths.get(i));
                    }
                }
                for (int i = 0; i < imagePaths2.size(); i++) {
                    if (!imagePaths2.get(i).equals("000000")) {
                        stringList2.add(imagePaths2.get(i));
                    }
                }
                for (int i = 0; i < stringList1.size(); i++) {
                    Log.e("imagePath", "最终集合1：" + stringList1.size() + "最终上传的图片地址1：" + "----------------->:" + stringList1.get(i));
                }
                for (int i = 0; i < stringList2.size(); i++) {
                    Log.e("imagePath", "最终集合2：" + stringList2.size() + "最终上传的图片地址2：" + "----------------->:" + stringList2.get(i));
                }
                // Checks run in order: name, ID number, front photo, back photo. Only the first
                // failure is shown, and nothing is uploaded until all of them pass.
                if (TextUtils.isEmpty(et_activity_user_authentication_name.getText().toString())) {
                    ToastUtils.showShort(this, "请输入姓名");
                } else if (TextUtils.isEmpty(et_activity_user_authentication_card.getText().toString())) {
                    ToastUtils.showShort(this, "请输入身份证号");
                } else if (stringList1.size() < 1) {
                    ToastUtils.showShort(this, "请上传身份证正面照");
                } else if (stringList2.size() < 1) {
                    ToastUtils.showShort(this, "请上传身份证反面照");
                } else {
                    commitUserAuthenticationInfo();
                }
                break;
        }

    }

    /**
     * 提交实名认证
     */
    private void commitUserAuthenticationInfo() {
        // The counter is reset so the completion check counts only this submission.
        uploadSize = 0;
        // A new client is built from the Constants values on each submission and must be
        // initialised before beginupload is called.
        ossService = new OssService(this, Constants.AliOSS_ACCESSKEYID, Constants.AliOSS_ACCESSKEYSECRET, Constants.AliOSS_ENDPOINT, Constants.AliOSS_BUCKETNAME);
        ossService.initOSSClient();
        // The dialog is created here; the progress callback shows it or dismisses it.
        dialog = DialogUtil.createLoadingDialog(this, "发布中...");
        // For example, one front path and one back path give stringListAll a size of 2, so uploads
        // start for indexes 0 and 1.
        stringListAll.clear();
        dataImgUrl.clear();
        stringListAll.addAll(stringList1);
        stringListAll.addAll(stringList2);
        Log.e("imagePath", "汇总的集合：" + stringListAll.size());
        for (int i = 0; i < stringListAll.size(); i++) {
            Log.e("imagePath", "stringListAll：" + "----------------->:" + stringListAll.get(i));
            imageUpload(i);
        }
    }

    /**
     * Starts the upload of stringListAll.get(i) under a random file name and records its server
     * path in dataImgUrl. Completion is detected only through the progress callback.
     */
    private void imageUpload(final int i) {
        //图片名
        String fileName = "maipubao" + UUID.randomUUID().toString().replaceAll("-", "") + ".png";
        //图片完整地址
        final String fileUrl = "http://" + Constants.AliOSS_BUCKETNAME + "." + Constants.AliOSS_ENDPOINT + "/" + Constants.AliOSS_FOLDER + fileName;
        Log.e("imagePaths", "progress-----------stringListAll.get()----->path:" + stringListAll.get(i).toString());
        // The server receives this folder-relative path with a leading slash, not the full
        // address.
        final String dataUrl = "/" + Constants.AliOSS_FOLDER + fileName;
        dataImgUrl.add(dataUrl);
        final OssService service = ossService;
        //图片上传
        ossService.beginupload(this, Constants.AliOSS_FOLDER + fileName, stringListAll.get(i).toString());

        // The callback is registered on the shared ossService. Its work runs on the UI thread
        // because it touches the counter, the dialog and the views.
        ossService.setProgressCallback(new OssService.ProgressCallback() {
            @Override
            public void onProgressCallback(final double progress) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Reports from an earlier submission's uploads are ignored.
                        if (service != ossService) {
                            return;
                        }
                        // Each report of exactly 100.00 counts as one finished upload.
                        if (progress == 100.00) {
                            uploadSize++;
                        }
                        // With two uploads, the first finish sets uploadSize to 1 and falls
                        // through to the dialog branch. The second sets it to 2, so the paths are
                        // joined and submitted.
                        if (uploadSize == stringListAll.size() && progress == 100.00) {
                            Log.e("imagePaths", "progress-----条件成立");
                            allPhotoAll = "";
                            for (int m = 0; m < dataImgUrl.size(); m++) {
                                allPhotoAll = allPhotoAll + dataImgUrl.get(m).toString() + ",";
                            }
                            // Drops the trailing comma left by the loop; for example,
                            // "/a.png,/b.png," becomes "/a.png,/b.png".
                            allPhotoAll = allPhotoAll.substring(0, allPhotoAll.length() - 1);
                            Log.e("imagePaths", "图片最终拼接的字符串：-->" + allPhotoAll);
                            upLoadUserAuthentication(allPhotoAll);
                        } else {
                            Log.e("imagePaths", "progress-----条件失败");
                            // Reports that do not complete the batch keep the loading dialog
                            // showing unless isYes is set or an upload failed (-1).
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
     * 上传实名认证资料
     */
    private void upLoadUserAuthentication(String photoUrls) {
        // Sends the token, the fixed value "2", the name and ID number exactly as typed, and the
        // comma-joined paths. The presenter answers through response.
        mIUserAuthenticationAPresenter.upLoadUserAuthentication(userTokenInfoEntity.getToken(), "2", et_activity_user_authentication_name.getText().toString(), et_activity_user_authentication_card.getText().toString(), photoUrls);
    }

    /**
     * 加载图片适配器
     */
    private void loadAdpater(ArrayList<String> paths) {
        // Replaces the front grid's contents with paths and leaves exactly one placeholder at the
        // end. For example, ["a","000000"] becomes ["a"] and then ["a","000000"].
        if (imagePaths != null && imagePaths.size() > 0) {
            imagePaths.clear();
        }
        if (paths.contains("000000")) {
            paths.remove("000000");
        }
        paths.add("000000");
        imagePaths.addAll(paths);
        // A new adapter is attached rather than notifying the old one, so the grid redraws from
        // the refreshed list.
        gridAdapter = new GridAdapter(imagePaths, this);
        gridView1.setAdapter(gridAdapter);
        try {
            Log.e("--", new JSONArray(imagePaths).toString());
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * 加载图片适配器
     */
    private void loadAdpater2(ArrayList<String> paths) {
        // Same as loadAdpater, but for imagePaths2, gridAdapter2 and gridView2 on the back side.
        if (imagePaths2 != null && imagePaths2.size() > 0) {
            imagePaths2.clear();
        }
        if (paths.contains("000000")) {
            paths.remove("000000");
        }
        paths.add("000000");
        imagePaths2.addAll(paths);
        gridAdapter2 = new GridAdapter(imagePaths2, this);
        gridView2.setAdapter(gridAdapter2);
        try {
            Log.e("--", new JSONArray(imagePaths2).toString());
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * 选择图片返回
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // A cancelled picker or preview leaves both grids unchanged.
        if (resultCode == RESULT_OK) {

            switch (requestCode) {
                case REQUEST_CAMERA_CODE:
                    ArrayList<String> list = data.getStringArrayListExtra("select_result");
                    Log.d("pickphoto", "list: list = [" + list.size());
                    loadAdpater(list);
                    break;
                case REQUEST_PREVIEW_CODE:
                    ArrayList<String> ListExtra = data.getStringArrayListExtra("preview_result");
                    Log.d("pickphoto", "ListExtra: ListExtra = [" + ListExtra.size());
                    loadAdpater(ListExtra);
                    break;

                case REQUEST_PREVIEW_CODE2:
                    ArrayList<String> ListExtra2 = data.getStringArrayListExtra("preview_result");
                    Log.d("pickphoto", "ListExtra: ListExtra = [" + ListExtra2.size());
                    loadAdpater2(ListExtra2);
                    break;
                case REQUEST_CAMERA_CODE2:
                    ArrayList<String> list2 = data.getStringArrayListExtra("select_result");
                    Log.d("pickphoto", "list: list = [" + list2.size());
                    loadAdpater2(list2);
                    break;

            }
        }
    }


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The presenter is given this view so that it can report back through response.
        mIUserAuthenticationAPresenter = new UserAuthenticationAPresenterImpl(this);
    }

    /**
     * 请求接口方法
     */
    @Override
    public <T> T request(int requestType) {
        // Returns null for every request type.
        return null;
    }


    @Override
    public <T> void response(T t, int requestType) {
        // Only type 1 is handled. It closes the loading dialog, opens bank-card binding and
        // finishes this screen, so Back does not return here.
        if (requestType == 1) {
            dialog.dismiss();
            startActivity(new Intent(UserAuthenticationActivity.this, BalanceBindBankCardActivity.class).putExtra("type", "bind"));
            finish();
        }
    }
}
