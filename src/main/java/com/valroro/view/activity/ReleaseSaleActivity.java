/*
 * Form screen for publishing a sale listing. The user picks up to six photos in a grid, chooses
 * one of three house types, ticks an agreement and fills text fields. On submit the form is
 * validated, and each photo is uploaded to Alibaba OSS under a random name while completed uploads
 * are counted through the OSS progress callback. When every upload reports 100%, the server-side
 * paths are joined with commas and sent with the form values through the presenter. The presenter
 * answers through response(), which opens MyReleaseActivity and closes this screen. imagePaths,
 * stringList1, dataImgUrl, uploadSize and allPhotoAll are the state shared along this path.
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
import com.valroro.presenter.impl.ReleaseSaleAPresenterImpl;
import com.valroro.presenter.inter.IReleaseSaleAPresenter;
import com.valroro.util.OssService;
import com.valroro.util.ToastUtils;
import com.valroro.util.Tool;
import com.valroro.view.diy.dialog.DialogUtil;
import com.valroro.view.diy.gridview.MyGridView;
import com.valroro.view.inter.IReleaseSaleAView;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.PermissionListener;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import org.json.JSONArray;

/**
 * 发布销售
 */
public class ReleaseSaleActivity extends BaseActivity implements View.OnClickListener, IReleaseSaleAView {

    /**
     * The view fields are package-private because ButterKnife's binder assigns them directly, and
     * every id must exist in the layout returned by getLayout.
     */
    @BindView(R.id.tv_activity_title)
    TextView tv_activity_title;
    @BindView(R.id.rl_app_return)
    RelativeLayout rl_app_return;
    @BindView(R.id.gridView1)
    MyGridView gridView;
    @BindView(R.id.et_activity_release_sale_xmmc)
    EditText et_activity_release_sale_xmmc;
    @BindView(R.id.et_activity_release_sale_xsjj)
    EditText et_activity_release_sale_xsjj;
    @BindView(R.id.et_activity_release_sale_jzmj)
    EditText et_activity_release_sale_jzmj;
    @BindView(R.id.et_activity_release_sale_xxdz)
    EditText et_activity_release_sale_xxdz;
    @BindView(R.id.et_activity_release_sale_dd)
    EditText et_activity_release_sale_dd;
    /**
     * ll_khlr_sex_sy, ll_khlr_sex_bg and ll_khlr_sex_zz work as a three-way single choice; onClick
     * maps them to houseType "1", "2" and "3".
     */
    @BindView(R.id.ll_khlr_sex_sy)
    LinearLayout ll_khlr_sex_sy;
    @BindView(R.id.ll_khlr_sex_bg)
    LinearLayout ll_khlr_sex_bg;
    @BindView(R.id.ll_khlr_sex_zz)
    LinearLayout ll_khlr_sex_zz;
    @BindView(R.id.tv_activity_release_sale_ydxy)
    TextView tv_activity_release_sale_ydxy;
    @BindView(R.id.iv_activity_release_sale_xy) //是否同意
    ImageView iv_activity_release_sale_xy;
    @BindView(R.id.iv_khlr_sex_zz)
    ImageView iv_khlr_sex_zz;
    @BindView(R.id.iv_khlr_sex_sy)
    ImageView iv_khlr_sex_sy;
    @BindView(R.id.iv_khlr_sex_bg)
    ImageView iv_khlr_sex_bg;
    @BindView(R.id.btn_activity_release_investment_commit)
    Button btn_activity_release_investment_commit;
    @BindView(R.id.tv_activity_release_sale_xy)
    TextView tv_activity_release_sale_xy;

    private IReleaseSaleAPresenter mIReleaseSaleAPresenter;//发布销售presenter
    /**
     * After initPicker or loadAdpater this list always ends with the "000000" entry, which the
     * grid shows as the add-photo tile. The same list object is handed to the adapter and to the
     * picker intent; the preview gets a copy without the placeholder.
     */
    private ArrayList<String> imagePaths = new ArrayList<String>();         //选择之后的图片地址集合
    /**
     * These request codes route the result of the picker and of the preview in onActivityResult.
     */
    private static final int REQUEST_CAMERA_CODE = 10;  //拍照code
    private static final int REQUEST_PREVIEW_CODE = 20; //预览code
    private GridAdapter gridAdapter;
    private ImageCaptureManager captureManager; // 相机拍照处理类
    /**
     * Holds only the real photo paths taken from imagePaths on each submit; its size is the number
     * of uploads that must complete.
     */
    List<String> stringList1 = new ArrayList<String>();
    /**
     * One server path per upload started, in start order, later joined into the comma-separated
     * photo list.
     */
    List<String> dataImgUrl = new ArrayList<String>();
    public boolean isYes = false;//是否上传成功 默认是false
    String allPhotoAll = "";
    Dialog dialog;
    /**
     * Starts true, so the agreement counts as accepted until the user taps the tick image to clear
     * it.
     */
    boolean isRead = true;//协议是否同意
    /**
     * Not reassigned anywhere in this class, so every listing is sent with project type "1".
     */
    private String projectType ="1";  //项目类型
    private String houseType = "1"; // 房屋类型，默认是1

    AlertDialog dialogCancel;
    //阿里相关
    OssService ossService;
    /**
     * Counts progress reports of exactly 100.0, and is reset at the start of each submission.
     */
    int uploadSize;

    /**
     * 回调监听。
     */
    private PermissionListener permissionListener = new PermissionListener() {
        @Override
        public void onSucceed(int requestCode, @NonNull List<String> grantedPermissions) {
        }

        @Override
        public void onFailed(int requestCode, @NonNull List<String> deniedPermissions) {
            switch (requestCode) {
                case 100:
                    Toast.makeText(ReleaseSaleActivity.this, "获取读取sd卡权限失败", Toast.LENGTH_SHORT).show();
                    break;
                case 101:
                    Toast.makeText(ReleaseSaleActivity.this, "获取拍照权限失败", Toast.LENGTH_SHORT).show();
                    break;
            }
        }
    };

    @Override
    protected int getLayout() {
        return R.layout.activity_release_sale;
    }

    @Override
    protected void initEvent() {
        // Every clickable view routes to onClick here, while the grid gets its own item listener
        // and adapter in initPicker.
        tv_activity_title.setText("发布销售");
        rl_app_return.setOnClickListener(this);
          iv_activity_release_sale_xy.setOnClickListener(this);
        ll_khlr_sex_sy.setOnClickListener(this);
        ll_khlr_sex_bg.setOnClickListener(this);
        ll_khlr_sex_zz.setOnClickListener(this);
        tv_activity_release_sale_xy.setOnClickListener(this);
        btn_activity_release_investment_commit.setOnClickListener(this);
        initPicker();//初始化选择图片
    }
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_app_return:
                showBbDialog(this);
                break;
            // Each house-type option marks its own icon selected and the other two unselected, so
            // exactly one appears chosen and houseType holds the matching code.
            case R.id.ll_khlr_sex_sy:
                    iv_khlr_sex_sy.setImageResource(R.mipmap.activity_user_balance_sqtx_tgfp_sel);
                    iv_khlr_sex_bg.setImageResource(R.mipmap.activity_user_balance_sqtx_tgfp_unsel);
                    iv_khlr_sex_zz.setImageResource(R.mipmap.activity_user_balance_sqtx_tgfp_unsel);
                    houseType = "1";
                break;
            case R.id.ll_khlr_sex_bg:
                    iv_khlr_sex_sy.setImageResource(R.mipmap.activity_user_balance_sqtx_tgfp_unsel);
                    iv_khlr_sex_bg.setImageResource(R.mipmap.activity_user_balance_sqtx_tgfp_sel);
                    iv_khlr_sex_zz.setImageResource(R.mipmap.activity_user_balance_sqtx_tgfp_unsel);
                    houseType = "2";
                break;

            case R.id.ll_khlr_sex_zz:
                    iv_khlr_sex_sy.setImageResource(R.mipmap.activity_user_balance_sqtx_tgfp_unsel);
                    iv_khlr_sex_bg.setImageResource(R.mipmap.activity_user_balance_sqtx_tgfp_unsel);
                    iv_khlr_sex_zz.setImageResource(R.mipmap.activity_user_balance_sqtx_tgfp_sel);
                    houseType = "3";
                break;

            case R.id.btn_activity_release_investment_commit:
                commitReleaseBrandInfo();//发布销售信息
                break;
            // Flips isRead and its icon together; commitReleaseBrandInfo refuses to publish while
            // isRead is false.
            case R.id.iv_activity_release_sale_xy:
                if (isRead) {
                    isRead = false;
                    iv_activity_release_sale_xy.setImageResource(R.mipmap.activity_user_balance_sqtx_tgfp_unsel);
                } else {
                    iv_activity_release_sale_xy.setImageResource(R.mipmap.activity_user_balance_sqtx_tgfp_sel);
                    isRead = true;
                }
                break;
            case R.id.tv_activity_release_sale_xy:
                // Opens the agreement page in WebViewActivity, passing the page URL, the title and
                // a flag that turns sharing off.
                Intent intent = new Intent(this, WebViewActivity.class);
                intent.putExtra("baseUrl", Constants.XY_FBXSXY);
                intent.putExtra("title", "需求发布协议");
                intent.putExtra("showShare","no");
                startActivity(intent);
                break;
        }
    }

    /**
     * 整合图片数据 看看是否能够发布
     */
    private void commitReleaseBrandInfo() {
        // The list is rebuilt on every tap, so repeated submits never carry stale paths.
        stringList1.clear();
        for (int i = 0; i < imagePaths.size(); i++) {
            // Skips the add-tile entry; for example ["a.jpg","000000"] becomes ["a.jpg"].
            if (!imagePaths.get(i).equals("000000")) {
                stringList1.add(imagePaths.get(i));
            }
        }
        for (int i = 0; i < stringList1.size(); i++) {
            Log.e("imagePath", "最终集合1：" + stringList1.size() + "最终上传的图片地址1：----------------->:" + stringList1.get(i));
        }

        // Checks run in a fixed order (photos, name, price, area, address, agreement), and only
        // the first failure is shown. The et_activity_release_sale_dd field is never required.
        if (stringList1.size() < 1) {
            ToastUtils.showShort(this, "请上传图片");
        } else if (TextUtils.isEmpty(et_activity_release_sale_xmmc.getText().toString())) {
            ToastUtils.showShort(this, "请输入项目名称");
        } else if (TextUtils.isEmpty(et_activity_release_sale_xsjj.getText().toString())) {
            ToastUtils.showShort(this, "请输入销售均价");
        } else if (TextUtils.isEmpty(et_activity_release_sale_jzmj.getText().toString())) {
            ToastUtils.showShort(this, "请输入建筑面积");
        } else if (TextUtils.isEmpty(et_activity_release_sale_xxdz.getText().toString())) {
            ToastUtils.showShort(this, "请输入详细地址");
        } else if (isRead) {
            //所有条件满足  可以发布
            commitNetData();//调用网络请求
        } else {
            ToastUtils.showShort(this, "请阅读并同意发布销售协议");
        }
    }



    /**
     * Resets the upload counter, builds and initialises a new OSS client for this submission,
     * creates the loading dialog and starts one upload per entry in stringList1.
     */
    private void commitNetData() {
        //初始化每次提交刷新上传几张图片
        uploadSize=0;
        dataImgUrl.clear();
        //初始化阿里oss服务器数据
        ossService = new OssService(this, Constants.AliOSS_ACCESSKEYID, Constants.AliOSS_ACCESSKEYSECRET, Constants.AliOSS_ENDPOINT, Constants.AliOSS_BUCKETNAME);
        ossService.initOSSClient();
        dialog= DialogUtil.createLoadingDialog(this, "发布中...");
        Log.e("imagePath", "汇总的集合：" + stringList1.size());
        for (int i = 0; i < stringList1.size(); i++) {
            Log.e("imagePath", "stringListAll：----------------->:" + stringList1.get(i));
            imageUpload(i);
        }
    }

    private void imageUpload(int i) {

        // Removing the hyphens from a random UUID gives a 32-character hex name, so each upload
        // goes to a distinct object key.
        String uuid = UUID.randomUUID().toString();
        String photoName = "maipubao" + uuid.replaceAll("-", "") + ".png";
        String path = "http://" + Constants.AliOSS_BUCKETNAME + "." + Constants.AliOSS_ENDPOINT + "/" + Constants.AliOSS_FOLDER + photoName;//真正的阿里路径
        Log.e("imagePaths", "progress-----------stringListAll.get()----->" + "path:" + stringList1.get(i).toString());
        // This relative path, not the full URL, is what gets stored with the listing.
        String path2 = "/" + Constants.AliOSS_FOLDER + photoName;//数据库存放到服务器的路径
        //准备存放的图片连接
        dataImgUrl.add(path2);
        final OssService service = ossService;
        // The object key is the folder plus the generated name, and the local file is the path the
        // picker returned.
        ossService.beginupload(this, Constants.AliOSS_FOLDER + photoName, stringList1.get(i).toString());
        //判断是否全部上传完成
        ossService.setProgressCallback(new OssService.ProgressCallback() {
            public void onProgressCallback(final double progress) {
                // Counters and the dialog are touched only on the UI thread, whatever thread
                // reports the progress.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Reports from an earlier submit's uploads are ignored.
                        if (service != ossService) {
                            return;
                        }
                        /**
                         * 这里需要流程控制。判断是否已经全部上传成功，只有全部上传成功那么就开始请求后台保存数据
                         */
                        if (progress == 100.0) {
                            uploadSize += 1;
                        }
                        // Saving starts only when the count of finished uploads equals the number
                        // of photos and the current report is itself a completion.
                        if (uploadSize == stringList1.size() && (progress == 100.0)) {//上传集合等于上传成功的集合
                            Log.e("imagePaths", "progress-----条件成立");
                            //遍历dataImgUrl，拼凑成逗号分隔的字符串
                            allPhotoAll = "";
                            for (int i = 0; i < dataImgUrl.size(); i++) {
                                allPhotoAll = allPhotoAll + dataImgUrl.get(i).toString() + ",";
                            }
                            //去掉末尾的逗号
                            allPhotoAll = allPhotoAll.substring(0, allPhotoAll.length() - 1);
                            Log.e("imagePaths", "图片最终拼接的字符串：-->" + allPhotoAll);
                            //最终保存的方法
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
     * 发布销售
     */
    private void releaseBrandNetData(String photoUrls) {
        //城市，省份，项目类型，房屋类型，图片，项目名称，销售均价，建筑面积，详细地址，dd输入框内容
        Log.e("imagePaths", "---------------上传完图片执行保存方法");
        // City and province come from the stored user address. They are followed by project type,
        // house type, photo paths and the five text fields in the order the presenter expects; the
        // dd field may be empty.
        mIReleaseSaleAPresenter.saveSaleInfo(Tool.getUserAddress(this).getCityId(), Tool.getUserAddress(this).getProvinceId(),projectType, houseType, photoUrls,
                et_activity_release_sale_xmmc.getText().toString(),et_activity_release_sale_xsjj.getText().toString(),
                et_activity_release_sale_jzmj.getText().toString(),et_activity_release_sale_xxdz.getText().toString(),et_activity_release_sale_dd.getText().toString());

    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only RESULT_OK results are used. The picker returns its list under "select_result" and
        // the preview under "preview_result", and both replace the grid contents through
        // loadAdpater.
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            if (requestCode == REQUEST_CAMERA_CODE) {
                ArrayList<String> list = data.getStringArrayListExtra("select_result");
                Log.d("pickphoto", "list: list = [" + list.size());
                loadAdpater(list);
            } else if (requestCode == REQUEST_PREVIEW_CODE) {
                ArrayList<String> ListExtra = data.getStringArrayListExtra("preview_result");
                Log.d("pickphoto", "ListExtra: ListExtra = [" + ListExtra.size());
                loadAdpater(ListExtra);
            }
        }
    }


    /**
     * 初始化选择图片控件。
     */
    private void initPicker() {
        String[] permission = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
        DisplayMetrics dm = getResources().getDisplayMetrics();
        float desity = getResources().getDisplayMetrics().densityDpi;
        //按屏幕宽度计算列数，小于3时仍显示3列
        int size = (int) (dm.widthPixels / desity);
        int nums = 0;
        if (size < 3) {
            nums = 3;
        } else {
            nums = size;
        }
        gridView.setNumColumns(nums);

        // When camera or storage permission is missing, both are requested under code 101, and a
        // refusal shows its toast through permissionListener.
        if (!AndPermission.hasPermission(mContext, Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            // 申请多个权限。
            AndPermission.with(this)
                    .requestCode(101)
                    .permission(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    .callback(permissionListener)
                    .start();
        }

        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                String picPath = (String) parent.getItemAtPosition(position);
                // The add tile opens the photo picker; any other tile opens the preview starting
                // at the tapped position.
                if ("000000".equals(picPath)) {
                    //启动选择图片
                    PhotoPickerIntent intent = new PhotoPickerIntent(ReleaseSaleActivity.this);
                    Log.e("StopTransaction", "---------------imagePaths:" + imagePaths.size());
                    // imagePaths includes the add tile, so fewer than 7 entries means at most six
                    // photos and the camera option is shown; the picker also caps the total at 6.
                    if (imagePaths.size() < 7) {
                        intent.setShowCarema(true); // 是否显示拍照
                    } else {
                        intent.setShowCarema(false); // 是否显示拍照
                    }
                    intent.setMaxTotal(6); // 最多选择照片数量
                    intent.setSelectModel(SelectModel.MULTI); // 设置为【多选】模式
                    intent.setSelectedPaths(imagePaths);     //已选中的照片地址， 用于回显选中状态
                    startActivityForResult(intent, REQUEST_CAMERA_CODE);
                } else {
                    PhotoPreviewIntent intent = new PhotoPreviewIntent(ReleaseSaleActivity.this);
                    intent.setCurrentItem(position);
                    ArrayList<String> photoPaths = new ArrayList<>(imagePaths);
                    photoPaths.remove("000000");
                    intent.setPhotoPaths(photoPaths); // 浏览全部图片
                    startActivityForResult(intent, REQUEST_PREVIEW_CODE);

                }
            }
        });

        // Adding the placeholder before the adapter is built makes the grid start with a single
        // add tile.
        imagePaths.add("000000");
        gridAdapter = new GridAdapter(imagePaths, this);
        gridView.setAdapter(gridAdapter);

    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The presenter must exist before releaseBrandNetData runs, and it receives this activity
        // as its view for callbacks.
        mIReleaseSaleAPresenter = new ReleaseSaleAPresenterImpl(this);
    }

    /**
     * Replaces the grid contents with the returned paths and puts the placeholder last; for
     * example, a result of ["a","000000","b"] gives imagePaths ["a","b","000000"]. The list is
     * cleared in place, so the same object is kept, and a new adapter is set each time.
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
            JSONArray obj = new JSONArray(imagePaths);
            Log.e("--", obj.toString());
        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    @Override
    public <T> T request(int requestCode) {
        return null;
    }

    @Override
    public <T> void response(T data, int requestCode) {
        // Request code 1 from the presenter leads to MyReleaseActivity, closes the loading dialog
        // and finishes this screen; any other code closes the dialog and shows the message.
        if (requestCode == 1) {
            Intent i = new Intent(ReleaseSaleActivity.this, MyReleaseActivity.class);
            startActivity(i);
            dialog.dismiss();//销毁对话框
            this.finish();
        } else {
            dialog.dismiss();
            ToastUtils.showShort(this, (String) data);
        }
    }



    /**
     * 返回时弹出确认框，确认后关闭页面
     *
     * @param context
     */
    public void showBbDialog(Context context) {
        // The dialog cannot be cancelled, so only its two buttons close it: one only dismisses it,
        // the other dismisses it and finishes the activity.
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setCancelable(false);
        dialogCancel = builder.create();
        View view = View.inflate(context, R.layout.dialog_cancel, null);
        dialogCancel.setView(view, 0, 0, 0, 0);
        TextView tv_dialog_phone_cancel = (TextView) view.findViewById(R.id.tv_dialog_phone_cancel);
        TextView tv_dialog_phone_go_phone = (TextView) view.findViewById(R.id.tv_dialog_phone_go_phone);
        tv_dialog_phone_cancel.setOnClickListener((View.OnClickListener) v -> dialogCancel.dismiss());
        tv_dialog_phone_go_phone.setOnClickListener((View.OnClickListener) v -> {
            dialogCancel.dismiss();
            finish();
        });
        dialogCancel.show();
    }

}
