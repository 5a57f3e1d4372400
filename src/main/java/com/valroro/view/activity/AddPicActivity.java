/*
 * Lets the user pick up to six photos for a part, upload them to the OSS bucket set in Constants,
 * and submit their object paths against the id from the launching intent. The grid shows
 * imagePaths, whose last entry is the "000000" sentinel acting as the add cell; picker and preview
 * results replace the list through loadAdpater. Submitting copies the real paths into stringList1
 * and uploads each under a random name while recording its path in dataImgUrl. Once enough uploads
 * report 100 percent, the paths are joined with commas and passed to the presenter, whose reply
 * with code 1 closes the screen.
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
import com.valroro.presenter.impl.AddPicAPresenterImpl;
import com.valroro.presenter.inter.IAddPicAPresenter;
import com.valroro.util.OssService;
import com.valroro.util.ToastUtils;
import com.valroro.view.diy.dialog.DialogUtil;
import com.valroro.view.diy.gridview.MyGridView;
import com.valroro.view.inter.IAddPicAView;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.PermissionListener;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import org.json.JSONArray;

public class AddPicActivity extends BaseActivity implements View.OnClickListener, IAddPicAView {
    /**
     * Request codes that let onActivityResult tell a preview result from a picker result.
     */
    private static final int REQUEST_PREVIEW_CODE = 20;
    private static final int REQUEST_CAMERA_CODE = 10;
    @BindView(R.id.et_activity_entry_voucher_de)
    EditText et_activity_entry_voucher_de;
    @BindView(R.id.tv_activity_title)
    TextView tv_activity_title;
    @BindView(R.id.rl_app_return)
    RelativeLayout rl_app_return;
    @BindView(R.id.btn_e_v_commit)
    Button btn_e_v_commit;
    @BindView(R.id.ll_activity_entry_voucher)
    LinearLayout ll_activity_entry_voucher;
    @BindView(R.id.gridView)
    MyGridView gridView;
    Dialog dialog;
    OssService ossService;
    private ImageCaptureManager captureManager;
    private GridAdapter gridAdapter;
    private String id="";
    private IAddPicAPresenter mIAddPicAPresenter;
    /**
     * Backing list of the grid adapter; after initPicker and loadAdpater it ends with the "000000"
     * sentinel.
     */
    private ArrayList<String> imagePaths = new ArrayList();
    /**
     * The real photo paths to upload, rebuilt from imagePaths on each submit.
     */
    List<String> stringList1 = new ArrayList<>();
    List<String> dataImgUrl = new ArrayList<>();
    public boolean isYes=false;
    /**
     * Counts progress callbacks that reported exactly 100.0; reset to 0 at the start of each
     * submit.
     */
    int uploadSize;
    String allPhotoAll="";
    /**
     * 6.0权限处理
     */
    private PermissionListener permissionListener = new PermissionListener() {
        @Override
        public void onSucceed(int requestCode, @NonNull List<String> grantedPermissions) {
        }

        @Override
        public void onFailed(int requestCode, @NonNull List<String> deniedPermissions) {
            switch (requestCode) {
                case 100:
                    Toast.makeText(AddPicActivity.this, "获取读取sd卡权限失败", Toast.LENGTH_SHORT).show();
                    break;
                case 101:
                    Toast.makeText(AddPicActivity.this, "获取拍照权限失败", Toast.LENGTH_SHORT).show();
                    break;
            }
        }
    };

    @Override
    protected int getLayout() {
        return R.layout.activity_entry_voucher;// 显示此Activity的视图布局XML文件
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_app_return:
                finish();
                break;
            case R.id.btn_e_v_commit:
                commitStopTransactionInfo();
                break;
        }
    }

    @Override
    protected void initEvent() {
        tv_activity_title.setText("备件上传");
        Intent intent=getIntent();
        // getStringExtra gives null when the launcher passed no "id"; the value goes unchanged to
        // the presenter.
        id=intent.getStringExtra("id");
        Log.e("id","---------------------上传配件的typeid;------:"+id);
        // The shared layout's description block is hidden on this screen.
        ll_activity_entry_voucher.setVisibility(View.GONE);
        rl_app_return.setOnClickListener(this);
        btn_e_v_commit.setOnClickListener(this);
        initPicker();
    }

    /**
     * 加载图片选择器
     */
    private void initPicker() {
        String[] permissionGroup = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
        // Columns follow screen width in inches, e.g. widthPixels 1080 at densityDpi 480 gives 2
        // by integer division, which is then raised to the minimum of 3.
        int count = (int) (getResources().getDisplayMetrics().widthPixels / getResources().getDisplayMetrics().densityDpi);
        if (count < 3) {
            count = 3;
        }
        gridView.setNumColumns(count);
        // Permissions are requested only when camera or storage write is missing; the grid is set
        // up either way.
        if (!AndPermission.hasPermission(mContext, Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            AndPermission.with(this)
                    .requestCode(101)
                    .permission(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    .callback(permissionListener)
                    .start();
        }
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, final View view, int position, long id) {
                 // The sentinel cell opens the picker; any other cell opens a preview at that
                 // position, which matches imagePaths because the sentinel is last.
                 if ("000000".equals((String) parent.getItemAtPosition(position))) {
                    PhotoPickerIntent intent = new PhotoPickerIntent(AddPicActivity.this);
                     Log.e("StopTransaction", "---------------imagePaths:" + imagePaths.size());
                     // imagePaths counts the sentinel, so five photos give size 6 and keep the
                     // camera, while six photos give size 7 and hide it, in line with the limit of
                     // six set below.
                     if(imagePaths.size()<7){
                         intent.setShowCarema(true); // 显示拍照
                     }else
                     {
                         intent.setShowCarema(false); // 不显示拍照
                     }
                    intent.setMaxTotal(6); // 最多选择照片数量
                    intent.setSelectModel(SelectModel.MULTI); // 设置为多选模式
                    ArrayList<String> selectedPaths = new ArrayList<>(imagePaths);
                    selectedPaths.remove("000000");
                    intent.setSelectedPaths(selectedPaths); // 已选中的照片地址， 用于回显选中状态
                    startActivityForResult(intent, REQUEST_CAMERA_CODE);
                } else {
                    PhotoPreviewIntent intent = new PhotoPreviewIntent(AddPicActivity.this);
                    intent.setCurrentItem(position);
                    ArrayList<String> photoPaths = new ArrayList<>(imagePaths);
                    photoPaths.remove("000000");
                    intent.setPhotoPaths(photoPaths);
                    startActivityForResult(intent, REQUEST_PREVIEW_CODE);
                }
            }
        });
        // The sentinel is added before the adapter is built so the grid starts with a single add
        // cell.
        imagePaths.add("000000");
        gridAdapter = new GridAdapter(imagePaths, this);
        gridView.setAdapter(gridAdapter);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled picks leave the grid unchanged; for OK results, data and its list are used
        // without null checks.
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
            }
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mIAddPicAPresenter=new AddPicAPresenterImpl(this);
    }

    /**
     * 刷新图片
     */
    private void loadAdpater(ArrayList<String> paths) {
        // Clearing and refilling keeps the same imagePaths object that the click listener reads
        // later.
        if (imagePaths != null && imagePaths.size() > 0) {
            imagePaths.clear();
        }
        // Removing and re-adding the sentinel moves it to the end whatever the returned list held;
        // the passed list itself is changed.
        if (paths.contains("000000")) {
            paths.remove("000000");
        }
        paths.add("000000");
        imagePaths.addAll(paths);
        // A new adapter is set rather than notifying the old one, so the grid redraws from the
        // refreshed list.
        gridAdapter = new GridAdapter(imagePaths, this);
        gridView.setAdapter(gridAdapter);
        try {
            Log.e("--", new JSONArray(imagePaths).toString());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    private void commitStopTransactionInfo() {
        stringList1.clear();
        for (int i = 0; i < imagePaths.size(); i++) {
            if (!imagePaths.get(i).equals("000000")) {
                stringList1.add(imagePaths.get(i));
            }
        }

        for (int i = 0; i < stringList1.size(); i++) {
            Log.e("imagePath", "最终集合1：" + stringList1.size() + "最终上传的图片地址1：----------------->:" + stringList1.get(i).toString());
        }

        // With no real photo, only a toast is shown and nothing is uploaded.
        if(stringList1.size()<1){
            ToastUtils.showShort(this,"请上传凭证");
        }else {
            commitNetData();
        }

    }

    /**
     * 上传图片的信息
     */
    private void commitNetData() {
        // The counter is reset before any upload starts, so completion is judged per submit.
        uploadSize = 0;
        dataImgUrl.clear();
        allPhotoAll = "";
        // 初始化OSS
        ossService = new OssService(this, Constants.AliOSS_ACCESSKEYID, Constants.AliOSS_ACCESSKEYSECRET,
                Constants.AliOSS_ENDPOINT, Constants.AliOSS_BUCKETNAME);

        // The client is built from the Constants credentials, endpoint and bucket, and
        // initOSSClient is called before any beginupload.
        ossService.initOSSClient();

        // The loading dialog is only created here; the progress callback shows or dismisses it.
        dialog = DialogUtil.createLoadingDialog(this, "备件上传中...");

        Log.e("imagePath", "汇总的集合：" + stringList1.size());
        for (int i = 0; i < stringList1.size(); i++) {
            Log.e("imagePath", "stringListAll：----------------->:" + stringList1.get(i).toString());
            // Uploads are started one after another without waiting; index i ties each upload to
            // stringList1.get(i).
            imageUpload(i);
        }
    }

    private void imageUpload(final int index) {
        // 获取文件名
        String videoName = "maipubao" + UUID.randomUUID().toString().replaceAll("-", "") + ".png";
        // 获取文件路径
        String videoUrl = ("http://" + Constants.AliOSS_BUCKETNAME + "." + Constants.AliOSS_ENDPOINT + "/"
                + Constants.AliOSS_FOLDER + videoName);
        Log.e("imagePaths", "progress-----------stringListAll.get()----->path:"+ stringList1.get(index).toString());
        // The stored path starts with a slash and has no host or bucket; it is added before the
        // upload starts, so dataImgUrl follows start order, not completion order.
        String imgUrl = "/" + Constants.AliOSS_FOLDER + videoName;
        dataImgUrl.add(imgUrl);
        final OssService service = ossService;
        // 调用OSS上传图片方法
        ossService.beginupload(AddPicActivity.this, Constants.AliOSS_FOLDER + videoName, stringList1.get(index).toString());
        // 上传进度回调
        ossService.setProgressCallback(new OssService.ProgressCallback() {
            @Override
            public void onProgressCallback(final double progress) {
                // Counting and dialog changes run on the UI thread, the only place uploadSize is
                // changed after the reset.
                AddPicActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (service != ossService) {
                            return;
                        }
                        if(progress==100.0){
                            uploadSize=uploadSize+1;
                        }
                        // Completion needs the number of 100.0 reports to equal the photo count,
                        // e.g. three photos need three such reports; the paths are then joined as
                        // a,b,c, and the substring cuts the trailing comma.
                        if (uploadSize==stringList1.size() && progress == 100.0) {
                            Log.e("imagePaths", "progress-----条件成立");
                            for (int i = 0; i < dataImgUrl.size(); i++) {
                                allPhotoAll += dataImgUrl.get(i).toString() + ",";
                            }
                            allPhotoAll = allPhotoAll.substring(0, allPhotoAll.length() - 1);
                            Log.e("imagePaths", "图片最终拼接的字符串：-->" + allPhotoAll);
                            dialog.dismiss();
                            releaseBrandNetData(allPhotoAll);
                        }else
                        {
                            Log.e("imagePaths", "progress-----条件失败");
                            // Until completion, each progress event shows the loading dialog
                            // unless isYes is set or an upload failed (-1).
                            if(isYes || progress < 0){
                                dialog.dismiss();
                            }else
                            {
                                dialog.show();
                            }
                        }
                    }
                });
            }
        });
    }

    /**
     * 备件上传
     */
    private void releaseBrandNetData(String allImageUrl) {
        // The presenter gets the part id and the comma-joined paths; its answer comes back through
        // response.
        mIAddPicAPresenter.addPic(id,allImageUrl);
    }


    @Override
    public <T> void response(T data, int requestCode) {
        // Code 1 carries a String message, which is shown as a toast before the screen closes;
        // code 0 (a failure) shows its message and the screen stays; other codes are ignored.
        if (requestCode==1)
        {
            ToastUtils.showShort(this,(String)data);
            finish();
        }
        else if (requestCode==0)
        {
            ToastUtils.showShort(this,(String)data);
        }
    }

    @Override
    public <T> T request(int what) {
        // No values are supplied when the presenter asks through request.
        return null;
    }
}
