/*
 * Lets the user attach up to six voucher images and a note to an order, uploads each image through
 * OssService, then submits the joined object paths through the presenter. initEvent reads the
 * order status, number and optional contact from the launching intent. initPicker builds a grid
 * whose list always ends with a "000000" entry that opens the photo picker; picker and preview
 * results come back through onActivityResult and rebuild the grid. On commit the upload progress
 * callback counts finished images, and once all are done it submits, after which response
 * broadcasts a tab change and closes the activity stack.
 */
package com.valroro.view.activity;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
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
import com.valroro.presenter.impl.EntryVoucherAPresenterImpl;
import com.valroro.presenter.inter.IEntryVoucherAPresenter;
import com.valroro.util.OssService;
import com.valroro.util.ToastUtils;
import com.valroro.view.diy.dialog.DialogUtil;
import com.valroro.view.diy.gridview.MyGridView;
import com.valroro.view.inter.IEntryVoucherAView;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.PermissionListener;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import org.json.JSONArray;

/**
 * description:录入凭证页面
 */

public class EntryVoucherActivity extends BaseActivity implements View.OnClickListener, IEntryVoucherAView {

    @BindView(R.id.tv_activity_title)
    TextView tv_activity_title;
    @BindView(R.id.rl_app_return)
    RelativeLayout rl_app_return;
    @BindView(R.id.btn_e_v_commit)
    Button btn_e_v_commit;
    //GridView选择图片
    @BindView(R.id.gridView)
    MyGridView gridView;

    @BindView(R.id.et_activity_entry_voucher_de)
    EditText et_activity_entry_voucher_de;
    @BindView(R.id.et_activity_release_brand_lxr1_name)
    EditText et_activity_release_brand_lxr1_name;
    @BindView(R.id.et_activity_release_brand_lxr1_phone)
    EditText et_activity_release_brand_lxr1_phone;
    @BindView(R.id.ll_ldf_user_all)
    LinearLayout ll_ldf_user_all;

    /**
     * Request codes that onActivityResult uses to tell picker results apart from preview results.
     */
    private static final int REQUEST_CAMERA_CODE = 10;
    private static final int REQUEST_PREVIEW_CODE = 20;
    private ImageCaptureManager captureManager;
    private GridAdapter gridAdapter;
    private IEntryVoucherAPresenter mIEntryVoucherAPresenter;

    /**
     * The launching intent must supply orderStatusNum, because initEvent, releaseBrandNetData and
     * response call equals on it; "3" shows the contact block and uses the contact-carrying commit
     * call.
     */
    private String orderStatusNum = "";
    private String orderNo = "";
    /**
     * Holds the selected image paths followed by one trailing "000000" entry; the grid adapter and
     * picker read this same list, the preview a copy without that entry.
     */
    private ArrayList<String> imagePaths = new ArrayList<>();

    @Override
    protected int getLayout() {
        return R.layout.activity_entry_voucher;
    }

    @Override
    protected void initEvent() {

        tv_activity_title.setText((String) getIntent().getStringExtra("orderStatus"));
        orderStatusNum = getIntent().getStringExtra("orderStatusNum");
        Log.e("orderStatusNum", "-------------orderStatusNum:" + orderStatusNum);
        orderNo = (String) getIntent().getStringExtra("orderNo");


        rl_app_return.setOnClickListener(this);
        btn_e_v_commit.setOnClickListener(this);

        initPicker();

        // Status "3" reveals the contact fields and fills them only with the name and phone extras
        // that are present, so absent extras leave the fields empty.
        if (orderStatusNum.equals("3")) {
            ll_ldf_user_all.setVisibility(View.VISIBLE);
            if (getIntent().getStringExtra("name") != null) {
                et_activity_release_brand_lxr1_name.setText(getIntent().getStringExtra("name"));
            }
            if (getIntent().getStringExtra("phone") != null) {
                et_activity_release_brand_lxr1_phone.setText(getIntent().getStringExtra("phone"));
            }
        } else {
            ll_ldf_user_all.setVisibility(View.GONE);
        }
    }

    private void initPicker() {

        String permissions[] = {
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
        };

        // Integer width in pixels divided by density gives roughly the screen width in inches,
        // used as the column count with a floor of 3: 1080/480 = 2 becomes 3, while 1440/320 = 4
        // stays 4.
        int width = getResources().getDisplayMetrics().widthPixels;
        int densityDpi = getResources().getDisplayMetrics().densityDpi;
        int screenDpi = width / densityDpi;
        int numColumns = screenDpi < 3 ? 3 : screenDpi;
        gridView.setNumColumns(numColumns);
        // Asks for camera and storage access only when they are missing; request code 101 selects
        // the camera toast in permissionListener.onFailed.
        if (!AndPermission.hasPermission(mContext, Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            AndPermission.with(this)
                    .requestCode(101)
                    .permission(
                            Manifest.permission.CAMERA,
                            Manifest.permission.READ_EXTERNAL_STORAGE,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE
                    )
                    .callback(permissionListener)
                    .start();
        }

        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, final View view, int position, long id) {
                String currentData = (String) parent.getItemAtPosition(position);
                // The "000000" cell opens the multi-select picker, and any other cell opens a
                // preview starting at the tapped position.
                if ("000000".equals(currentData)) {
                    {
                        PhotoPickerIntent intent = new PhotoPickerIntent(EntryVoucherActivity.this);
                        Log.e("StopTransaction", "---------------imagePaths:" + imagePaths.size());
                        // The size includes the "000000" entry, so the camera option stays while
                        // there are at most six real photos.
                        if (imagePaths.size() < 7) {
                            intent.setShowCarema(true); // 是否显示拍照
                        } else {
                            intent.setShowCarema(false);
                        }
                        intent.setMaxTotal(6); // 最多选择照片数量
                        intent.setSelectModel(SelectModel.MULTI); // 设置为多选模式
                        intent.setSelectedPaths(imagePaths);
                        startActivityForResult(intent, REQUEST_CAMERA_CODE);
                    }
                } else {
                    PhotoPreviewIntent intent = new PhotoPreviewIntent(EntryVoucherActivity.this);
                    intent.setCurrentItem(position);
                    ArrayList<String> photoPaths = new ArrayList<>(imagePaths);
                    photoPaths.remove("000000");
                    intent.setPhotoPaths(photoPaths);
                    startActivityForResult(intent, REQUEST_PREVIEW_CODE);
                }
            }
        });
        // The marker is appended before the adapter is created, so an empty selection still shows
        // one cell that opens the picker.
        imagePaths.add("000000");
        gridAdapter = new GridAdapter(imagePaths, this);
        gridView.setAdapter(gridAdapter);

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled results are ignored; for OK results the data intent is expected to carry the
        // "select_result" or "preview_result" list.
        if (resultCode == Activity.RESULT_OK) {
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
            }

        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mIEntryVoucherAPresenter = new EntryVoucherAPresenterImpl(this);
    }

    /**
     * Rebuilds imagePaths in place from the returned list, moving the marker to the end. For
     * example, [a, b] becomes [a, b, "000000"], and a preview returning [a, "000000"] after b was
     * removed becomes [a, "000000"]. Only the first marker in paths is removed, and the caller's
     * list is changed too.
     */
    private void loadAdpater(ArrayList<String> paths) {
        if (imagePaths != null && imagePaths.size() > 0) {
            imagePaths.clear();
        }
        if (paths.contains("000000")) {
            paths.remove("000000");
        }
        paths.add("000000");
        imagePaths.addAll(paths);

        // A new adapter is set on each rebuild so the grid shows the new contents.
        gridAdapter = new GridAdapter(imagePaths, this);
        gridView.setAdapter(gridAdapter);
        try {
            // The JSONArray is built only to log the list; a failure here affects nothing else.
            JSONArray obj = new JSONArray(imagePaths);
            Log.e("--", obj.toString());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_app_return:
                finish();
                break;
            case R.id.btn_e_v_commit: //提交
                commitStopTransactionInfo();
                break;
            default:

                break;
        }
    }

    /**
     * Only failures get a response: request code 100 shows the storage toast, 101 shows the camera
     * toast, and other codes do nothing.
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
                case 100: {  // 申请存储空间的权限失败。
                    Toast.makeText(EntryVoucherActivity.this, "获取读取sd卡权限失败", Toast.LENGTH_SHORT).show();
                    break;
                }
                case 101: {  // 申请拍照的权限失败。
                    Toast.makeText(EntryVoucherActivity.this, "获取拍照权限失败", Toast.LENGTH_SHORT).show();
                    break;
                }
            }
        }
    };
    OssService ossService;
    /**
     * The images to upload, rebuilt from imagePaths on each commit without the marker; imageUpload
     * reads it by index.
     */
    List<String> stringList1 = new ArrayList<>();

    private void commitStopTransactionInfo() {
        stringList1.clear();
        for (int i = 0; i < imagePaths.size(); i++) {
            if (imagePaths.get(i).equals("000000")) {
            } else {
                stringList1.add(imagePaths.get(i));
            }
        }
        for (int i = 0; i < stringList1.size(); i++) {
            Log.e("imagePath", "最终集合1：" + stringList1.size() + "最终上传的图片地址1：----------------->:" + stringList1.get(i));
        }
        // With no real image selected, the user is asked to add a voucher and nothing is uploaded.
        if (stringList1.size() < 1) {
            ToastUtils.showShort(this, "请上传凭证");
        } else {
            commitNetData();
        }
    }

    /**
     * uploadSize counts upload progress reports that reached 100. It is compared with
     * stringList1.size() to detect when every image is done.
     */
    int uploadSize;
    Dialog dialog;
    List<String> dataImgUrl = new ArrayList<>();
    public boolean isYes = false;

    /**
     * Resets the counter, collected paths and joined string so that a repeat commit starts from
     * zero, then creates a fresh OssService and starts one upload per image.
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
            imageUpload(i);
        }
    }

    String allPhotoAll = "";

    private void imageUpload(int index) {

        String uuidOrderNo;
        // A random UUID without hyphens makes each object name unique, so several uploads in one
        // commit never share a key.
        uuidOrderNo = "maipubao" + UUID.randomUUID().toString().replaceAll("-", "") + ".png";
        String right_url = "http://" + Constants.AliOSS_BUCKETNAME + "." + Constants.AliOSS_ENDPOINT + "/" + Constants.AliOSS_FOLDER + uuidOrderNo;
        Log.e("imagePaths", "progress-----------stringListAll.get()----->path:" + stringList1.get(index).toString());

        String objectKey = Constants.AliOSS_FOLDER + uuidOrderNo;
        String tailorPartUrl = "/" + Constants.AliOSS_FOLDER + uuidOrderNo;
        // Paths are recorded in call order, so the joined string follows stringList1 order
        // whatever order the uploads finish in.
        dataImgUrl.add(tailorPartUrl);
        final OssService service = ossService;
        ossService.beginupload(this, objectKey, stringList1.get(index).toString());

        ossService.setProgressCallback(new OssService.ProgressCallback() {
            @Override
            public void onProgressCallback(final double progress) {

                // Counter, dialog and submission updates are posted to the UI thread.
                EntryVoucherActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Reports from an earlier commit's uploads are ignored.
                        if (service != ossService) {
                            return;
                        }
                        // Each report of exactly 100 counts as one finished upload.
                        if (progress == 100) {
                            uploadSize = uploadSize + 1;
                        }
                        // 全部图片上传完成后拼接地址并提交
                        if (uploadSize == stringList1.size() && progress == 100) {
                            Log.e("imagePaths", "progress-----条件成立");
                            for (int b = 0; b < dataImgUrl.size(); b++) {
                                allPhotoAll += dataImgUrl.get(b).toString() + ",";
                            }
                            allPhotoAll = allPhotoAll.substring(0, allPhotoAll.length() - 1);
                            Log.e("imagePaths", "图片最终拼接的字符串：-->" + allPhotoAll);
                            releaseBrandNetData(allPhotoAll);
                        } else {
                            Log.e("imagePaths", "progress-----条件失败");
                            // While uploads are still pending, the loading dialog is shown unless
                            // isYes is set or an upload failed (-1).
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
     * Status "3" sends the contact name and phone along with the order, photos and note; every
     * other status sends only the order, status, photos and note.
     */
    private void releaseBrandNetData(String photos) {
        if (orderStatusNum.equals("3")) {
            mIEntryVoucherAPresenter.entryVoucherCommitLdf(et_activity_release_brand_lxr1_name.getText().toString(), et_activity_release_brand_lxr1_phone.getText().toString(), orderNo, orderStatusNum, photos, et_activity_entry_voucher_de.getText().toString());
        } else {
            mIEntryVoucherAPresenter.entryVoucherCommit(orderNo, orderStatusNum, photos, et_activity_entry_voucher_de.getText().toString());
        }
    }

    @Override
    public <T> T request(int requestCode) {
        return null;
    }

    @Override
    public <T> void response(T data, int requestCode) {
        if (requestCode == 1) {
            dialog.dismiss();
            ToastUtils.showShort(this, "信息录入成功");
            // 通知列表页面切换标签并刷新
            Intent intent = new Intent();
            intent.setAction("activity.update.tab");
            if (orderStatusNum.equals("3")) {
                intent.putExtra("tabIndex", "2");
                Log.e("orderStatusNum", "----2---------当前orderStatusNum:" + orderStatusNum + "-----------tabIndex:3");
            } else if (orderStatusNum.equals("4")) {
                intent.putExtra("tabIndex", "3");
                Log.e("orderStatusNum", "----3---------当前orderStatusNum:" + orderStatusNum + "-----------tabIndex:4");
            }
            sendBroadcast(intent);

            // Registers this activity with BaseApplication before finishActivity, so it closes
            // along with the other tracked pages; the list is then emptied.
            BaseApplication.addActivity(this);
            BaseApplication.finishActivity();//关闭所有页面
            BaseApplication.list.clear();
        }
    }


}
