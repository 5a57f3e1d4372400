/*
 * Collects a free-text note and one to six photos for a visit record, uploads the photos, then
 * submits the note with their stored paths through a presenter. The photo grid is backed by
 * imagePaths, whose last entry is always a "000000" placeholder that acts as the add tile. Picker
 * and preview results rebuild that list. On submit the placeholder is filtered out and each
 * remaining photo is uploaded through OssService, while progress callbacks on the UI thread count
 * finished uploads. When that count reaches the number of photos, the collected paths are joined
 * and sent via releaseBrandNetData, and the presenter answers in response().
 */
package com.valroro.view.activity;

import android.Manifest;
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
import com.valroro.presenter.impl.DescrAPresentrlmpl;
import com.valroro.util.OssService;
import com.valroro.util.ToastUtils;
import com.valroro.view.diy.dialog.DialogUtil;
import com.valroro.view.diy.gridview.MyGridView;
import com.valroro.view.inter.IDescrAView;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.PermissionListener;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import org.json.JSONArray;

public class VisitNotesActivity extends BaseActivity implements View.OnClickListener, IDescrAView {
    @BindView(R.id.tv_activity_title)
    TextView tv_activity_title;
    @BindView(R.id.rl_app_return)
    RelativeLayout rl_app_return;

    @BindView(R.id.btn_e_v_commit)
    Button btn_e_v_commit;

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

    private String orderStatusNum = "";
    private String orderNo = "";

    private static final int REQUEST_CAMERA_CODE = 10;
    private static final int REQUEST_PREVIEW_CODE = 20;
    /**
     * Paths shown in the grid, shared by reference with GridAdapter and with the picker intent
     * (the preview gets a copy without the placeholder); after initPicker or loadAdpater its last
     * entry is the "000000" placeholder.
     */
    private ArrayList<String> imagePaths = new ArrayList<>();
    private GridAdapter gridAdapter; //网格适配器
    private ImageCaptureManager captureManager; // 相机拍照处理类

    DescrAPresentrlmpl descrAPresentrlmpl;
    /**
     * Photo paths to upload, rebuilt from imagePaths on every submit with the placeholder removed;
     * its size is the number of uploads that must reach 100 before the note is sent.
     */
    List<String> stringList1 = new ArrayList<>();

    Dialog dialog;
    OssService ossService;
    /**
     * Stored object paths, one appended per started upload in start order, each as "/" + folder +
     * generated file name; they are joined with commas once every upload is counted.
     */
    List<String> dataImgUrl = new ArrayList<>();
    /**
     * Read only by the progress callback: while false, every progress tick that does not complete
     * the batch shows the loading dialog.
     */
    public boolean isYes = false;
    String allPhotoAll = "";
    /**
     * Number of progress callbacks that reported exactly 100; reset to 0 at the start of each
     * submit.
     */
    int uploadSize;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The presenter gets this activity as its IDescrAView, so its results come back through
        // response().
        descrAPresentrlmpl = new DescrAPresentrlmpl(this);

    }

    @Override
    protected int getLayout() {
        return R.layout.activity_visit_notes;
    }

    @Override
    public <T> T request(int type) {
        return null;
    }

    /**
     * Result codes from the presenter: 1 means the note was saved, so the loading dialog from
     * commitNetData is dismissed and the activity stack is finished through BaseApplication; 2
     * dismisses the dialog and shows a failure toast.
     */
    @Override
    public <T> void response(T data, int what) {
        switch (what) {
            case 1:
                dialog.dismiss();
                ToastUtils.showShort(this, "信息录入成功");
                BaseApplication.addActivity(this);
                BaseApplication.finishActivity();
                BaseApplication.list.clear();
                break;
            case 2:
                dialog.dismiss();
                ToastUtils.showShort(this, "信息录入失败");
                break;
            default:
                break;
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_app_return:
                finish();
                break;
            case R.id.btn_e_v_commit:  // 提交
                commitStopTransactionInfo();
                break;
        }
    }

    /**
     * Validates before any upload: it copies every non-placeholder path into stringList1, so [a,
     * b, "000000"] becomes [a, b]. When no real photo is left, it refuses to submit and shows a
     * toast.
     */
    private void commitStopTransactionInfo() {
        stringList1.clear();
        for (int j = 0; j < imagePaths.size(); j++) {
            if (!imagePaths.get(j).equals("000000")) {
                stringList1.add(imagePaths.get(j));
            }
        }
        for (int q = 0; q < stringList1.size(); q++) {
            Log.e("imagePath", "最终集合1：" + stringList1.size() + "最终上传的图片地址1：----------------->:" + stringList1.get(q));
        }
        if (stringList1.size() < 1) {
            ToastUtils.showShort(this, "请上传凭证");
        } else {
            commitNetData();
        }
    }

    /**
     * Starts one upload per photo, in stringList1 order. The counter must be reset first because
     * completion is detected by comparing it with the list size. The loading dialog is only
     * created here; the first progress tick that does not finish the batch shows it.
     */
    private void commitNetData() {
        uploadSize = 0;
        dataImgUrl.clear();
        ossService = new OssService(VisitNotesActivity.this, Constants.AliOSS_ACCESSKEYID,
                Constants.AliOSS_ACCESSKEYSECRET, Constants.AliOSS_ENDPOINT, Constants.AliOSS_BUCKETNAME);
        ossService.initOSSClient();
        dialog = DialogUtil.createLoadingDialog(VisitNotesActivity.this, "信息提交中...");

        Log.e("imagePath", "汇总的集合：" + stringList1.size());
        for (int i = 0; i < stringList1.size(); i++) {
            //图片上传
            Log.e("imagePath", "stringListAll：----------------->:" + stringList1.get(i));
            imageUpload(i);
        }
    }

    private void imageUpload(int i) {
        // The object name is the fixed prefix, a random UUID with its dashes removed (32 hex
        // characters) and ".png", so repeated uploads of the same file get distinct names.
        String url = "maipubao" + UUID.randomUUID().toString().replaceAll("-", "") + ".png";
        String endpointUrl = "http://" + Constants.AliOSS_BUCKETNAME + "." + Constants.AliOSS_ENDPOINT + "/" + Constants.AliOSS_FOLDER + url;
        Log.e("imagePaths", "progress-----------stringListAll.get()----->path:" + stringList1.get(i).toString());
        String dataPathBig = "/" + Constants.AliOSS_FOLDER + url;
        // The path is recorded before the upload starts, so dataImgUrl holds an entry even for an
        // upload that never reports 100.
        dataImgUrl.add(dataPathBig);
        final OssService service = ossService;

        ossService.beginupload(VisitNotesActivity.this, Constants.AliOSS_FOLDER + url, stringList1.get(i).toString());
        // Progress arrives through OssService's callback and is handed to runOnUiThread, because
        // the handler changes uploadSize, builds the joined string and touches the dialog.
        ossService.setProgressCallback(new OssService.ProgressCallback() {
            @Override
            public void onProgressCallback(double progress) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Reports from an earlier submit's uploads are ignored.
                        if (service != ossService) {
                            return;
                        }
                        if (progress == 100) {
                            uploadSize = uploadSize + 1;
                        }

                        // Submits only on the tick that brings the counter up to the photo count.
                        // With two photos, the first 100 makes uploadSize 1 and shows the dialog;
                        // the second makes it 2 and triggers the join.
                        if (((uploadSize == stringList1.size()) && (progress == 100.0))) {
                            Log.e("imagePaths", "progress-----条件成立");
                            allPhotoAll = "";
                            for (int g = 0; g < dataImgUrl.size(); g++) {
                                allPhotoAll += dataImgUrl.get(g).toString() + ",";
                            }
                            // Drops the trailing comma, so "/f/a.png,/f/b.png," becomes
                            // "/f/a.png,/f/b.png"; the string is not empty here because at least
                            // one path was appended.
                            allPhotoAll = allPhotoAll.substring(0, allPhotoAll.length() - 1);
                            Log.e("imagePaths", "图片最终拼接的字符串：-->" + allPhotoAll);
                            releaseBrandNetData(allPhotoAll);
                        } else {
                            Log.e("imagePaths", "progress-----条件失败");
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
     * Sends orderNo, the typed note, the orderTrackId extra from the launching intent and the
     * comma-joined paths to the presenter; the outcome comes back through response().
     */
    private void releaseBrandNetData(String allPhotoAll) {
        String orderTrackId = getIntent().getStringExtra("orderTrackId");
        descrAPresentrlmpl.descr(orderNo, et_activity_entry_voucher_de.getText().toString(), orderTrackId, allPhotoAll);
    }

    /**
     * Sets the title, wires the back and submit clicks to onClick, then sets up the photo grid.
     */
    @Override
    protected void initEvent() {
        tv_activity_title.setText("到访备注信息");
        rl_app_return.setOnClickListener(this);
        btn_e_v_commit.setOnClickListener(this);
        initPicker();
    }

    // 初始化图片选择器
    // android M系统上动态权限的申请
    private void initPicker() {
        String[] permissions = new String[]{
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
        };
        // 获取屏幕宽度
        int widthPixels = getResources().getDisplayMetrics().widthPixels;
        float densityDpi = getResources().getDisplayMetrics().densityDpi;
        // 设置GridView列数
        int columnCount = widthPixels / (int) densityDpi;
        if (columnCount < 3) { // 列数最小3
            columnCount = 3;
        }
        gridView.setNumColumns(columnCount);
        // Requests camera, read-storage and write-storage access under code 101 when camera or
        // write-storage access is missing, and a denial shows the camera toast in
        // permissionListener. The grid is set up either way.
        if (!AndPermission.hasPermission(mContext, Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            // 申请拍照权限、读写存储权限。
            AndPermission.with(this).requestCode(101).permission(Manifest.permission.CAMERA,
                    Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE).callback(permissionListener).start();
        }
        // 点击回调
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                String image = (String) parent.getItemAtPosition(position);
                // The placeholder tile opens the multi-select picker, and any photo tile opens the
                // preview at that position; both return through onActivityResult to loadAdpater.
                if ("000000".equals(image)) {
                    PhotoPickerIntent intent = new PhotoPickerIntent(VisitNotesActivity.this);
                    Log.e("StopTransaction", "---------------imagePaths:" + imagePaths.size());
                    // imagePaths counts the placeholder, so the camera option is offered only
                    // while fewer than 6 photos are chosen; 6 photos plus the placeholder make 7,
                    // which hides it.
                    if (imagePaths.size() < 7) {
                        intent.setShowCarema(true); // 是否显示拍照
                    } else {
                        intent.setShowCarema(false); // 是否显示拍照
                    }
                    intent.setMaxTotal(6); // 最多选择照片数量
                    intent.setSelectModel(SelectModel.MULTI); // 设置选择模式
                    // The list passed in still contains the placeholder; loadAdpater strips it
                    // from the returned selection.
                    intent.setSelectedPaths(imagePaths); // 已选中的照片地址， 用于回显选中状态
                    startActivityForResult(intent, REQUEST_CAMERA_CODE);
                } else {
                    PhotoPreviewIntent intent = new PhotoPreviewIntent(VisitNotesActivity.this);
                    intent.setCurrentItem(position);
                    ArrayList<String> photoPaths = new ArrayList<>(imagePaths);
                    photoPaths.remove("000000");
                    intent.setPhotoPaths(photoPaths); // 已选中的照片地址， 用于回显选中状态
                    startActivityForResult(intent, REQUEST_PREVIEW_CODE);
                }
            }
        });
        // Seeds the grid with only the add tile before any photo is chosen.
        imagePaths.add("000000");
        gridAdapter = new GridAdapter(imagePaths, this);
        gridView.setAdapter(gridAdapter);
    }

    private PermissionListener permissionListener = new PermissionListener() {
        @Override
        public void onSucceed(int requestCode, @NonNull List<String> grantedPermissions) {
            // 权限申请成功回调。
        }

        @Override
        public void onFailed(int requestCode, @NonNull List<String> deniedPermissions) {
            // 权限申请失败回调。
            switch (requestCode) {
                case 100:
                    Toast.makeText(VisitNotesActivity.this, "获取读取sd卡权限失败", Toast.LENGTH_SHORT).show();
                    break;
                case 101:
                    Toast.makeText(VisitNotesActivity.this, "获取拍照权限失败", Toast.LENGTH_SHORT).show();
                    break;
            }
        }
    };

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled picker or preview leaves imagePaths and the grid untouched.
        if (resultCode != RESULT_OK) {
            return;
        }
        switch (requestCode) {
            case REQUEST_CAMERA_CODE:
                // Each result is a full replacement list, read under the key its screen returns.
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

    /**
     * Replaces imagePaths with the returned paths and moves the placeholder to the end.
     * remove(Object) drops only its first occurrence, so [a, "000000", b] becomes [a, b,
     * "000000"]. The caller's list is changed too, and a new GridAdapter is set rather than
     * refreshing the old one.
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

        gridAdapter = new GridAdapter(imagePaths, this);
        gridView.setAdapter(gridAdapter);
        try {
            // The JSON array is built only to log the current list.
            JSONArray obj = new JSONArray(imagePaths);
            Log.e("--", obj.toString());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
