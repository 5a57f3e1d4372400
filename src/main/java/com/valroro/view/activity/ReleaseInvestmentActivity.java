/*
 * Screen for publishing an investment listing. The user picks pictures in a grid, fills in project
 * name, average price, floor area and address, ticks the agreement and submits. initEvent wires
 * the click handlers and calls initPicker, which seeds imagePaths with the "000000" placeholder
 * that the grid shows as an add tile. Picker and preview results return through onActivityResult
 * into loadAdpater. Submitting validates the form and uploads each picture through OssService.
 * When the progress callback has counted every upload, it joins the object paths into one
 * comma-separated string and passes it with the fields to the presenter; a response with act 1
 * opens MyReleaseActivity and closes this screen.
 */
package com.valroro.view.activity;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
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
import com.valroro.presenter.impl.ReleaseInvestmentAPresenterImpl;
import com.valroro.presenter.inter.IReleaseInvestmentAPresenter;
import com.valroro.util.OssService;
import com.valroro.util.ToastUtils;
import com.valroro.util.Tool;
import com.valroro.view.diy.dialog.DialogUtil;
import com.valroro.view.diy.gridview.MyGridView;
import com.valroro.view.inter.IReleaseInvestmentAView;
import com.valroro.view.inter.IReleaseSaleAView;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.PermissionListener;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import org.json.JSONArray;

public class ReleaseInvestmentActivity extends BaseActivity implements View.OnClickListener, IReleaseSaleAView, IReleaseInvestmentAView {
    @BindView(R.id.tv_activity_title)
    TextView tv_activity_title;
    @BindView(R.id.rl_app_return)
    RelativeLayout rl_app_return;
    @BindView(R.id.tv_activity_release_sale_ydxy)
    TextView tv_activity_release_sale_ydxy;//协议文本

    @BindView(R.id.iv_activity_release_sale_xy)
    ImageView iv_activity_release_sale_xy;//协议勾选
    @BindView(R.id.iv_khlr_sex_m)
    ImageView iv_khlr_sex_m;
    @BindView(R.id.iv_khlr_sex_w)
    ImageView iv_khlr_sex_w;
    @BindView(R.id.ll_khlr_sex_m)
    LinearLayout ll_khlr_sex_m;
    @BindView(R.id.ll_khlr_sex_w)
    LinearLayout ll_khlr_sex_w;
    @BindView(R.id.tv_activity_investment_fbzsxy)
    TextView tv_activity_investment_fbzsxy;//发布招商协议
    @BindView(R.id.btn_activity_release_investment_commit)
    Button btn_activity_release_investment_commit;//提交按钮

    @BindView(R.id.et_activity_release_sale_xsjj)
    EditText et_activity_release_sale_xsjj;//销售均价
    @BindView(R.id.et_activity_release_sale_jzmj)
    EditText et_activity_release_sale_jzmj;//建筑面积
    @BindView(R.id.et_activity_release_sale_dd)
    EditText et_activity_release_sale_dd;
    @BindView(R.id.et_activity_release_sale_xmmc)
    EditText et_activity_release_sale_xmmc;//项目名称

    @BindView(R.id.et_activity_release_sale_xxdz)
    EditText et_activity_release_sale_xxdz;//详细地址
    @BindView(R.id.gridView1)
    MyGridView gridView;//展示图片

    private static final int REQUEST_CAMERA_CODE = 10;//上传图片
    private static final int REQUEST_PREVIEW_CODE = 20;//预览图片
    /**
     * Picked local paths as shown by the grid. The placeholder is added last in initPicker and
     * kept last by loadAdpater; commitReleaseBrandInfo filters it out.
     */
    private ArrayList<String> imagePaths = new ArrayList<>();

    private GridAdapter gridAdapter;
    private ImageCaptureManager captureManager;// 相机拍照处理类
    //声明presenter层对象
    private IReleaseInvestmentAPresenter mIReleaseInvestmentAPresenter;
    AlertDialog dialogCancel;
    /**
     * Real picture paths to upload, rebuilt from imagePaths on every submit. imageUpload indexes
     * it by position.
     */
    List<String> stringList1 = new ArrayList<>();
    Dialog dialog;//进度条dialog
    OssService ossService;//oss上传
    /**
     * Reset to 0 at the start of commitNetData and raised once per 100 progress report. It is
     * compared with stringList1.size() to detect that every upload has finished.
     */
    int uploadSize;//已上传完成的条数
    /**
     * One object path is appended per imageUpload call before its upload starts, so the order
     * follows stringList1.
     */
    List<String> dataImgUrl = new ArrayList<>();
    /**
     * Read by the progress callback: while false, each non-final report keeps the loading dialog
     * shown; when true, the dialog is dismissed instead.
     */
    public boolean isYes = false;
    String allPhotoAll = "";//所有图片集合拼装成一个字符串 【进行网络请求的时候用】
    /**
     * Starts true, so the agreement counts as accepted until the checkbox is tapped.
     */
    boolean isRead = true;//是否阅读协议

    /**
     * Sent unchanged to saveSaleInfo; nothing in this screen changes it.
     */
    private String projectType = "2";

    /**
     * Starts at "1" and is set to "1" or "2" by the two option rows in onClick, then sent to
     * saveSaleInfo.
     */
    private String houseType = "1";


    @Override
    protected void initEvent() {
        tv_activity_title.setText("发布招商");

        rl_app_return.setOnClickListener(this);
        iv_activity_release_sale_xy.setOnClickListener(this);
        ll_khlr_sex_m.setOnClickListener(this);
        ll_khlr_sex_w.setOnClickListener(this);
        tv_activity_investment_fbzsxy.setOnClickListener(this);
        btn_activity_release_investment_commit.setOnClickListener(this);
        // initPicker configures gridView and sets its adapter, so it needs the bound views.
        initPicker();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_app_return:
                // Back does not finish directly; it first asks for confirmation.
                showBbDialog(this);
                break;
            case R.id.ll_khlr_sex_m:
                // The two option rows act as a radio pair: selecting one swaps both icons and sets
                // houseType.
                iv_khlr_sex_m.setImageResource(R.mipmap.activity_user_balance_sqtx_tgfp_sel);
                iv_khlr_sex_w.setImageResource(R.mipmap.activity_user_balance_sqtx_tgfp_unsel);
                houseType = "1";
                break;
            case R.id.ll_khlr_sex_w:
                iv_khlr_sex_m.setImageResource(R.mipmap.activity_user_balance_sqtx_tgfp_unsel);
                iv_khlr_sex_w.setImageResource(R.mipmap.activity_user_balance_sqtx_tgfp_sel);
                houseType = "2";
                break;
            case R.id.btn_activity_release_investment_commit://提交
                commitReleaseBrandInfo();
                break;
            case R.id.iv_activity_release_sale_xy://点击协议勾选框
                // The icon and isRead change together, so the icon reflects the flag that is
                // checked on submit.
                if (isRead) {
                    iv_activity_release_sale_xy.setImageResource(R.mipmap.activity_user_balance_sqtx_tgfp_unsel);
                    isRead = false;
                }else {
                    iv_activity_release_sale_xy.setImageResource(R.mipmap.activity_user_balance_sqtx_tgfp_sel);
                    isRead = true;
                }
                break;
            case R.id.tv_activity_investment_fbzsxy://点击查看发布招商协议
                // Opens the agreement page in WebViewActivity with a fixed title and showShare set
                // to "no".
                Intent intent1=new Intent(ReleaseInvestmentActivity.this,WebViewActivity.class);
                intent1.putExtra("baseUrl", Constants.XY_FBXSXY);
                intent1.putExtra("title","需求发布协议");
                intent1.putExtra("showShare","no");
                startActivity(intent1);
                break;
        }
    }

    /******************************************************************************************
     * 校验填写的信息后提交
     **********/
    private void commitReleaseBrandInfo() {
        // Cleared first so repeated submits do not accumulate paths. Example: imagePaths [a, b,
        // 000000] yields stringList1 [a, b].
        stringList1.clear();
        for (int j = 0; j < imagePaths.size(); j++) {//刷选从图库传递过来的图片集合，剔除最后一个为000000的元素
            if (!imagePaths.get(j).equals("000000")) {
                stringList1.add(imagePaths.get(j));
            }
        }
        for (int i = 0; i < stringList1.size(); i++) {
            Log.e("imagePath", "最终集合1：" + stringList1.size() + "最终上传的图片地址1：----------------->:" + stringList1.get(i));
        }
        // The checks run in order and stop at the first failure, so only one toast appears.
        // et_activity_release_sale_dd is sent but not checked here.
        if (stringList1.size() < 1) {//招商图片
            ToastUtils.showShort(this, "请上传图片");
        }else if (TextUtils.isEmpty(et_activity_release_sale_xmmc.getText().toString())) {
            ToastUtils.showShort(this, "请输入项目名称");
        }else if (TextUtils.isEmpty(et_activity_release_sale_xsjj.getText().toString())) {
            ToastUtils.showShort(this, "请输入销售均价");
        }else if (TextUtils.isEmpty(et_activity_release_sale_jzmj.getText().toString())) {
            ToastUtils.showShort(this, "请输入建筑面积");
        } else if (TextUtils.isEmpty(et_activity_release_sale_xxdz.getText().toString())) {
            ToastUtils.showShort(this, "请输入详细地址");
        } else if (isRead) {//加入是否阅读协议的判断
            commitNetData();
        } else {
            ToastUtils.showShort(this, "请阅读并同意发布销售协议");
        }
    }

    /******************************************************************************************
     * 上传所有图片到oss
     **********/
    private void commitNetData() {
        // Reset so the completion test counts only this submission's uploads.
        uploadSize = 0;
        dataImgUrl.clear();
        allPhotoAll = "";
        // A new client is built and initialised on every submit from the constant credentials,
        // endpoint and bucket.
        ossService = new OssService(this,
                Constants.AliOSS_ACCESSKEYID,
                Constants.AliOSS_ACCESSKEYSECRET,
                Constants.AliOSS_ENDPOINT, Constants.AliOSS_BUCKETNAME);
        ossService.initOSSClient();
        // Created here; the progress callback shows it and response dismisses it.
        dialog = DialogUtil.createLoadingDialog(this, "发布中...");
        Log.e("imagePath", "汇总的集合：" + stringList1.size());
        for (int i = 0; i < stringList1.size(); i++) {
            Log.e("imagePath", "stringListAll：----------------->:" + stringList1.get(i));
            // One upload is started per picture without waiting for the previous one to finish.
            imageUpload(i);
        }
    }

    private void imageUpload(int position) {
        // Each picture gets a random key name: the fixed prefix, the UUID with its dashes removed
        // (32 hex characters), then .png.
        String fileName = "maipubao" + UUID.randomUUID().toString().replaceAll("-", "") + ".png";
        String filepath = "http://" + Constants.AliOSS_BUCKETNAME + "." + Constants.AliOSS_ENDPOINT + "/" + Constants.AliOSS_FOLDER + fileName;
        Log.e("imagePaths", "progress-----------stringListAll.get()----->path:" + stringList1.get(position).toString());
        // The path sent to the server is the folder plus file name with a leading slash, not a
        // full URL.
        String imgUrl = "/"+Constants.AliOSS_FOLDER + fileName;
        dataImgUrl.add(imgUrl);
        final OssService service = ossService;
        // The object key is the folder plus file name; the source is the local path at this
        // position.
        ossService.beginupload(this, Constants.AliOSS_FOLDER + fileName, stringList1.get(position).toString());

        // Every listener set here reads and updates the same shared fields: uploadSize,
        // dataImgUrl, allPhotoAll and dialog.
        ossService.setProgressCallback(new OssService.ProgressCallback() {
            @Override
            public void onProgressCallback(final double progress) {
                // Counting and dialog calls run on the UI thread, so uploadSize is only changed
                // from one thread.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Reports from an earlier submit's uploads are ignored.
                        if (service != ossService) {
                            return;
                        }
                        // Only a report of exactly 100 counts as one finished upload.
                        if (progress == 100) {//当上传加1
                            uploadSize = uploadSize + 1;
                        }
                        // Example: with two pictures, the first 100 report makes uploadSize 1 and
                        // falls to the else branch; the second makes it 2 and triggers the submit.
                        if (uploadSize == stringList1.size() && progress == 100) {//上传条件1
                            //全部上传完成
                            Log.e("imagePaths", "progress-----条件成立");
                            //将图片路径拼装成以逗号分隔的完整字符串，传递给后台
                            for (int i = 0; i < dataImgUrl.size(); i++) {
                                // Example: paths /F/a.png and /F/b.png build "/F/a.png,/F/b.png,".
                                // dataImgUrl has at least one entry here because a picture was
                                // required before uploading.
                                allPhotoAll = allPhotoAll + dataImgUrl.get(i).toString() + ",";
                            }
                            // Drops the trailing comma added by the loop.
                            allPhotoAll = allPhotoAll.substring(0,allPhotoAll.length() - 1);
                            Log.e("imagePaths", "图片最终拼接的字符串：-->" + allPhotoAll);
                            releaseBrandNetData(allPhotoAll);
                        } else {
                            Log.e("imagePaths", "progress-----条件失败");
                            // Any report that does not complete the batch re-shows the loading
                            // dialog unless isYes is true or an upload failed (-1).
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



    /**************************************************************************
     * 走网络请求，提交招商信息
     ************/
    private void releaseBrandNetData(String photoUrls) {
        // City and province ids come from Tool.getUserAddress. The other arguments are
        // projectType, houseType, the joined photo paths and the five text fields, read at call
        // time.
        mIReleaseInvestmentAPresenter.saveSaleInfo(
                Tool.getUserAddress(this).getCityId(),//所在城市
                Tool.getUserAddress(this).getProvinceId(),//所在城省份
                projectType,
                houseType,
                photoUrls,
                et_activity_release_sale_xmmc.getText().toString(),
                et_activity_release_sale_xsjj.getText().toString(),
                et_activity_release_sale_jzmj.getText().toString(),
                et_activity_release_sale_xxdz.getText().toString(),
                et_activity_release_sale_dd.getText().toString()
        );
    }

    /******************************************************************************************
     * 后台返回结果进行处理
     **********/
    @Override
    public <T> void response(T data, int act) {
        // Action 1 is success, anything else a failure. Both rely on dialog having been created
        // by commitNetData before the request was made.
        if (act == 1) {
            startActivity(new Intent(ReleaseInvestmentActivity.this,MyReleaseActivity.class));
            // The loading dialog is closed before finish so it does not outlive this activity.
            dialog.dismiss();
            finish();
        } else {
            dialog.dismiss();
            ToastUtils.showShort(this, (String) data);
        }
    }

    /******************************************************************************************
     * 点击返回时弹出的确认弹窗
     **********/
    public void showBbDialog(Context mContext) {
        // A new dialog is built on every back press and kept in dialogCancel for the button
        // handlers.
        AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
        builder.setCancelable(false);//禁止点击外部关闭弹窗
        dialogCancel = builder.create();//创建dialog
        View view = View.inflate(mContext, R.layout.dialog_cancel, null);
        // Zero spacing lets the custom layout fill the dialog.
        dialogCancel.setView(view, 0, 0, 0, 0);

        TextView tv_dialog_phone_cancel = (TextView) view.findViewById(R.id.tv_dialog_phone_cancel);
        TextView tv_dialog_phone_go_phone = (TextView) view.findViewById(R.id.tv_dialog_phone_go_phone);
        // Cancel only closes the dialog and stays on the form.
        tv_dialog_phone_cancel.setOnClickListener(v -> {
            dialogCancel.dismiss();
        });

        // Confirm closes the dialog and finishes, discarding the form and any picked pictures.
        tv_dialog_phone_go_phone.setOnClickListener(v -> {
            dialogCancel.dismiss();
            finish();
        });
        dialogCancel.show();
    }

    /******************************************************************************************
     * 以下为相册以及图片的展示
     **********/
    private PermissionListener permissionListener = new PermissionListener() {
        // A granted permission needs no further action.
        @Override
        public void onSucceed(int requestCode, @NonNull List<String> grantedPermissions) {
        }

        @Override
        public void onFailed(int requestCode, @NonNull List<String> deniedPermissions) {
            // 权限申请失败回调。
            switch (requestCode) {
                // Each request code maps to its own failure toast; initPicker requests with code
                // 101.
                case 100: {
                    Toast.makeText(ReleaseInvestmentActivity.this, "获取读取sd卡权限失败", Toast.LENGTH_SHORT).show();
                    break;
                }

                case 101: {
                    Toast.makeText(ReleaseInvestmentActivity.this, "获取拍照权限失败", Toast.LENGTH_SHORT).show();
                    break;
                }
            }
        }
    };

    //启动界面的事件监听
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled or failed result leaves imagePaths unchanged.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                // Picker result: loadAdpater replaces imagePaths with this list instead of adding
                // to it.
                case REQUEST_CAMERA_CODE:
                    ArrayList<String> list = data.getStringArrayListExtra("select_result");
                    Log.d("pickphoto", "list: list = [" + list.size());
                    loadAdpater(list);
                    break;
                case REQUEST_PREVIEW_CODE:
                    // Preview result: the paths left after previewing, which also replace
                    // imagePaths.
                    ArrayList<String> ListExtra = data.getStringArrayListExtra("preview_result");
                    Log.d("pickphoto", "ListExtra: ListExtra = [" + ListExtra.size());
                    loadAdpater(ListExtra);
                    break;

            }
        }
    }

    /**
     * 初始化获取图片监听
     */
    private void initPicker() {

        String[] permissons = {Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE};
        // Width in pixels divided by density dpi gives the width in whole inches, truncated.
        // Example: 1080 px at 480 dpi gives 2, so the minimum of 3 columns applies; 1440 px at 320
        // dpi gives 4 columns.
        int screenW = (int) getResources().getDisplayMetrics().widthPixels / (int) getResources().getDisplayMetrics().densityDpi;
        int columns;

        if (screenW < 3) {
            columns = 3;
        } else {
            columns = screenW;
        }

        gridView.setNumColumns(columns);

        // Access is requested only when missing, and a failure is reported to permissionListener
        // under code 101.
        if (!AndPermission.hasPermission(mContext, Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            // 申请权限。
            AndPermission.with(this)
                    .requestCode(101)    // 打开相机
                    .permission(
                            Manifest.permission.CAMERA,
                            Manifest.permission.READ_EXTERNAL_STORAGE,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    .callback(permissionListener)
                    .start();
        }

        /**
         *  添加的图片的点击事件
         */
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                // The placeholder tile opens the picker; a real picture opens the preview at its
                // position.
                if ("000000".equals((String) parent.getItemAtPosition(position))) {
                    PhotoPickerIntent intent = new PhotoPickerIntent(ReleaseInvestmentActivity.this);
                    Log.e("StopTransaction", "---------------imagePaths:" + imagePaths.size());
                    // imagePaths includes the placeholder, so a size below 7 means at most five
                    // pictures. With six pictures plus the tile, the camera option is hidden.
                    if (imagePaths.size() < 7) {
                        intent.setShowCarema(true); // 是否显示拍照
                    } else {
                        intent.setShowCarema(false); // 是否显示拍照
                    }
                    intent.setMaxTotal(6); // 最多选择照片数量
                    intent.setSelectModel(SelectModel.MULTI); // 设置模式
                    // The current paths, placeholder included, are passed in; loadAdpater strips a
                    // returned placeholder.
                    intent.setSelectedPaths(imagePaths); // 已选中的照片地址， 用于回显选中状态
                    startActivityForResult(intent, REQUEST_CAMERA_CODE);
                } else {
                    PhotoPreviewIntent intent = new PhotoPreviewIntent(ReleaseInvestmentActivity.this);
                    // position indexes imagePaths, the list the grid adapter was built from.
                    intent.setCurrentItem(position);
                    ArrayList<String> photoPaths = new ArrayList<>(imagePaths);
                    photoPaths.remove("000000");
                    intent.setPhotoPaths(photoPaths);
                    startActivityForResult(intent, REQUEST_PREVIEW_CODE);
                }
            }
        });

        // Seeding the placeholder before creating the adapter makes an empty grid still show the
        // add tile.
        imagePaths.add("000000");
        gridAdapter = new GridAdapter(imagePaths, this);
        gridView.setAdapter(gridAdapter);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Built with this activity; releaseBrandNetData calls it to submit the form.
        mIReleaseInvestmentAPresenter = new ReleaseInvestmentAPresenterImpl(this);
    }

    /**
     * 加载gridView
     *
     * @param list
     */
    private void loadAdpater(ArrayList<String> list) {
        if (imagePaths != null && imagePaths.size() > 0) {
            // Cleared so the returned list replaces the previous selection entirely.
            imagePaths.clear();

        }
        // Example: a returned [a, 000000, b] becomes [a, b], then [a, b, 000000], so the add tile
        // moves to the end.
        if (list.contains("000000")) { //如果刚添加进来的图片已经存在有000000直接移除
            list.remove("000000");
        }
        list.add("000000");


        //重新将获取到的图像存到全局图像集合中，末尾多了个000000图标
        imagePaths.addAll(list);
        // A new adapter is built and set on each load instead of refreshing the old one.
        gridAdapter = new GridAdapter(imagePaths, this);


        gridView.setAdapter(gridAdapter);
        try {
            // The JSON form of the list is only logged; any failure is printed and ignored.
            JSONArray obj = new JSONArray(imagePaths);
            Log.e("--", obj.toString());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected int getLayout() {
        // Layout resource for this screen.
        return R.layout.activity_release_investment;
    }

    @Override
    public <T> T request(int action) {
        // Always returns null; this screen supplies no data through request.
        return null;
    }
}
