/*
 * Runs the screen that ends a transaction for one order. It shows order details taken from the
 * launching Intent and loads end reasons through the presenter into a bottom popup list. It also
 * collects proof photos in a grid, with an optional description. On submit it checks that a reason
 * and at least one photo are present, then uploads every photo through OssService. Once the
 * progress callbacks have counted each upload as finished, it sends the comma-joined object paths,
 * order number, status, description and reason code to the presenter. The presenter answers
 * through response(): code 1 carries the reasons, code 2 confirms the commit. imagePaths is shared
 * by the grid adapter, the picker, the preview (as a copy without the marker) and the submit, and
 * it always ends with the "000000" marker entry.
 */
package com.valroro.view.activity;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.example.dc.photopicker.ImageCaptureManager;
import com.example.dc.photopicker.SelectModel;
import com.example.dc.photopicker.intent.PhotoPickerIntent;
import com.example.dc.photopicker.intent.PhotoPreviewIntent;
import com.valroro.R;
import com.valroro.adapter.StopTransactionAdapter;
import com.valroro.adapter.gridadapter.GridAdapter;
import com.valroro.api.Constants;
import com.valroro.base.BaseActivity;
import com.valroro.base.BaseApplication;
import com.valroro.model.entity.StopTransactionEntity;
import com.valroro.presenter.impl.StopTransactionAPresenterImpl;
import com.valroro.presenter.inter.IStopTransactionAPresenter;
import com.valroro.util.OssService;
import com.valroro.util.ToastUtils;
import com.valroro.util.Tool;
import com.valroro.view.diy.dialog.DialogUtil;
import com.valroro.view.diy.gridview.MyGridView;
import com.valroro.view.diy.popup.CommonPopupWindow;
import com.valroro.view.inter.IStopTransactionAView;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.PermissionListener;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import org.json.JSONArray;

public class StopTransactionActivity extends BaseActivity implements View.OnClickListener, IStopTransactionAView {

    @BindView(R.id.tv_activity_title)
    TextView tv_activity_title;

    @BindView(R.id.rl_app_return)
    RelativeLayout rl_app_return;
    @BindView(R.id.tv_activity_stop_transaction_brand_name)
    TextView tv_activity_stop_transaction_brand_name;
    @BindView(R.id.tv_activity_stop_transaction_user_name)
    TextView tv_activity_stop_transaction_user_name;
    @BindView(R.id.tv_activity_stop_transaction_user_mobile)
    TextView tv_activity_stop_transaction_user_mobile;
    @BindView(R.id.tv_activity_stop_transaction_brand_jz)
    TextView tv_activity_stop_transaction_brand_jz;
    @BindView(R.id.tv_activity_stop_transaction_stopyy)
    TextView tv_activity_stop_transaction_stopyy;

    @BindView(R.id.ll_activity_stop_transaction_yy)
    LinearLayout ll_activity_stop_transaction_yy;

    @BindView(R.id.et_activity_stop_transaction_description)
    EditText et_activity_stop_transaction_description;

    @BindView(R.id.activity_popup)
    View activityPopup;

    @BindView(R.id.gridView)
    MyGridView gridView;
    @BindView(R.id.btn_stop_transaction)
    Button btn_stop_transaction;


    String orderNo = "";
    String brandName = "";
    String customerNam = "";
    String mobile = "";
    String jz = "";
    /**
     * Sent to the presenter unchanged on every commit; nothing on this screen modifies it.
     */
    String orderStatus = "0";
    /**
     * Holds the d_value of the reason picked in the popup and stays empty until a reason is
     * chosen.
     */
    String endCause = "";
    String description = "";
    /**
     * Read from the Intent as a string and parsed as an integer when the commit succeeds, so a
     * non-numeric or missing extra would throw there.
     */
    String tabIndex = "";

    // 选择图片的回调index
    private static final int REQUEST_CAMERA_CODE = 10;
    private static final int REQUEST_PREVIEW_CODE = 20;
    /**
     * Grid contents: picked photo paths followed by the "000000" marker, which the grid shows as
     * the cell that opens the picker.
     */
    private ArrayList<String> imagePaths = new ArrayList<>();
    private GridAdapter gridAdapter;
    // 拍照管理器
    private ImageCaptureManager captureManager;

    /**
     * Rebuilt on every submit as imagePaths without the marker, so it holds only real photo paths
     * to upload.
     */
    List<String> stringList1 = new ArrayList<>();
    /**
     * Collects the leading-slash object path of each upload, in the order the uploads were
     * started.
     */
    List<String> dataImgUrl = new ArrayList<>();
    OssService ossService;
    Dialog dialog;

    /**
     * Chooses whether a progress update that does not finish the batch dismisses or shows the
     * loading dialog.
     */
    public boolean isYes = false;

    // 结束交易原因
    StopTransactionEntity stopTransactionEntity;
    PopupWindow win;
    /**
     * Created only when the reasons reply arrives; until then opening the reason popup does
     * nothing.
     */
    CommonPopupWindow window;
    ListView lv_popup_balance_sqtx_bank_card_lxr_zw;
    LinearLayout ll_top_all2;
    View v_line2;
    // 结束交易原因
    StopTransactionAdapter stopTransactionAdapter;

    private IStopTransactionAPresenter mIStopTransactionAPresenter;

    @Override
    protected int getLayout() {
        return R.layout.activity_stop_transaction;
    }


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initEvent() {
        tv_activity_title.setText("结束交易");

        rl_app_return.setOnClickListener(this);
        ll_activity_stop_transaction_yy.setOnClickListener(this);
        btn_stop_transaction.setOnClickListener(this);

        // The presenter is built with this view before getStopData is called below, because its
        // replies come back through response().
        mIStopTransactionAPresenter = new StopTransactionAPresenterImpl(this);

        orderNo = this.getIntent().getStringExtra("orderNo");
        tabIndex = this.getIntent().getStringExtra("tabIndex");
        tv_activity_stop_transaction_brand_name.setText(this.getIntent().getStringExtra("brandName"));
        tv_activity_stop_transaction_user_name.setText(this.getIntent().getStringExtra("customerName"));
        tv_activity_stop_transaction_user_mobile.setText(this.getIntent().getStringExtra("mobile"));
        tv_activity_stop_transaction_brand_jz.setText(this.getIntent().getStringExtra("jz"));

        // The reply arrives later in response() with code 1, which is what creates the reason
        // popup.
        mIStopTransactionAPresenter.getStopData();
        initPicker();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_app_return:
                finish();
                break;
            case R.id.btn_stop_transaction:
                commitStopTransactionInfo();
                break;
            // 结束原因
            case R.id.ll_activity_stop_transaction_yy:
                openPopupWindowLxrZw1();
                break;
        }
    }

    /**
     * Filters out the marker first, so validation and upload see only real photos.
     */
    private void commitStopTransactionInfo() {
        stringList1.clear();
        for (int j = 0; j < imagePaths.size(); j++) {
            if(!imagePaths.get(j).equals("000000")){
                stringList1.add(imagePaths.get(j));
            }
        }

        for (int i = 0; i < stringList1.size(); i++) {
            Log.e("imagePath", "最终集合1：" + stringList1.size() + "最终上传的图片地址1：----------------->:" + stringList1.get(i));
        }

        // The label still holds its prompt text until an item click in the reason popup replaces
        // it with a reason name, so this detects that no reason was chosen.
        if (tv_activity_stop_transaction_stopyy.getText().equals("请选择")) {
            ToastUtils.showShort(this, "请选择结束进展原因");
        } else if (stringList1.size() < 1) {
            ToastUtils.showShort(this, "请上传凭证");
        } else {
            commitNetData();
        }
    }

    private void commitNetData() {
        // Resets the finished-upload counter so that a new submit counts from zero.
        uploadSize = 0;
        dataImgUrl.clear();
        allPhotoAll = "";
        ossService = new OssService(this, Constants.AliOSS_ACCESSKEYID, Constants.AliOSS_ACCESSKEYSECRET, Constants.AliOSS_ENDPOINT, Constants.AliOSS_BUCKETNAME);
        ossService.initOSSClient();
        // The dialog is only created here; the progress callback decides when it is shown or
        // dismissed.
        dialog = DialogUtil.createLoadingDialog(this, "发布中...");

        Log.e("imagePath", "汇总的集合：" + stringList1.size());
        for (int i = 0; i < stringList1.size(); i++) {
            Log.e("imagePath", "stringListAll：----------------->:" + stringList1.get(i));

            imageUpload(i);
        }
    }

    /**
     * Counts progress reports equal to 100; the join and commit fire when it reaches the number of
     * photos.
     */
    int uploadSize;
    String allPhotoAll = "";

    //OSS图片上传
    private void imageUpload(int i) {
        // A random UUID without hyphens gives each object a unique name, so photos in one batch
        // cannot overwrite each other.
        String filename = "maipubao" + UUID.randomUUID().toString().replaceAll("-", "") + ".png";//文件名称

        String urlFS = "http://" + Constants.AliOSS_BUCKETNAME + "." + Constants.AliOSS_ENDPOINT + "/" + Constants.AliOSS_FOLDER + filename;//图片路径

        Log.e("imagePaths", "progress-----------stringListAll.get()----->path:" + stringList1.get(i).toString());
        // The server gets this path with a leading slash, while the upload key passed below omits
        // it.
        final String path = "/" + Constants.AliOSS_FOLDER + filename;
        dataImgUrl.add(path);
        final OssService service = ossService;
        ossService.beginupload(this, Constants.AliOSS_FOLDER + filename, stringList1.get(i).toString());

        ossService.setProgressCallback(new OssService.ProgressCallback() {
            @Override
            public void onProgressCallback(final double progress) {

                // The work is posted to the UI thread because it touches the dialog and the views.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Reports from an earlier submit's uploads are ignored.
                        if (service != ossService) {
                            return;
                        }
                        if (progress == 100) {
                            uploadSize++;
                        }

                        // For example, with 3 photos the third report of 100 raises uploadSize to
                        // 3, which equals the list size and triggers the commit.
                        if (uploadSize == stringList1.size() && progress == 100) {
                            Log.e("imagePaths", "progress-----条件成立");
                            for (int j = 0; j < dataImgUrl.size(); j++) {
                                allPhotoAll = allPhotoAll + dataImgUrl.get(j).toString() + ",";
                            }
                            // Drops the trailing comma, turning "/a.png,/b.png," into
                            // "/a.png,/b.png"; the string is never empty here because submit
                            // requires at least one photo.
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
     * Reads the description at commit time, so edits made during the upload are included.
     */
    private void releaseBrandNetData(String allPhoto) {
        description = et_activity_stop_transaction_description.getText().toString();
        mIStopTransactionAPresenter.stopTransactionCommit(orderNo, orderStatus, allPhoto, description, endCause);
    }

    @Override
    public <T> T request(int what) {
        return null;
    }

    /**
     * requestCode 1 carries the reason list from getStopData; 2 confirms stopTransactionCommit.
     */
    @Override
    public <T> void response(T data, int requestCode) {
        switch (requestCode) {
            case 1:
                stopTransactionEntity = (StopTransactionEntity) data;
                initPopupWindowStopData(stopTransactionEntity.getData());
                break;
            case 2:
                // Assumes the dialog from commitNetData exists, which holds when code 2 follows a
                // commit from this screen.
                dialog.dismiss();
                ToastUtils.showShort(this, "结束交易成功");
                Intent intent = new Intent();
                intent.setAction("activity.update.tab");
                // For example, tabIndex "3" is broadcast as "2" with action activity.update.tab.
                int tabIndexchange = Integer.valueOf(tabIndex) - 1;
                intent.putExtra("tabIndex", String.valueOf(tabIndexchange));
                this.sendBroadcast(intent);
                // This activity is registered in BaseApplication's list so that finishActivity
                // closes it together with the others, and the list is then emptied.
                BaseApplication.addActivity(this);
                BaseApplication.finishActivity();
                BaseApplication.list.clear();
                break;
        }
    }

    /**
     * Builds the full-width reason popup once the reasons arrive; it is shown later by
     * openPopupWindowLxrZw1.
     */
    private void initPopupWindowStopData(final List<StopTransactionEntity.DataBean> data) {
        //设置弹出框的宽度和高度
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        int height = dm.heightPixels;
        window = new CommonPopupWindow(this, R.layout.popup_balance_sqtx_bank_card, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT) {
            @Override
            protected void initView() {
                View view = getContentView();
                lv_popup_balance_sqtx_bank_card_lxr_zw = (ListView) view.findViewById(R.id.lv_popup_balance_sqtx_bank_card);
                ll_top_all2 = (LinearLayout) view.findViewById(R.id.ll_top_all);
                // The shared popup layout's header and divider are hidden, leaving only the list.
                ll_top_all2.setVisibility(View.GONE);
                v_line2 = view.findViewById(R.id.v_line);
                v_line2.setVisibility(View.GONE);

                // The cast requires the entity to return an ArrayList; another List type would
                // throw ClassCastException.
                stopTransactionAdapter = new StopTransactionAdapter((ArrayList<StopTransactionEntity.DataBean>) data, StopTransactionActivity.this);
                lv_popup_balance_sqtx_bank_card_lxr_zw.setAdapter(stopTransactionAdapter);
            }

            @Override
            protected void initEvent() {
                lv_popup_balance_sqtx_bank_card_lxr_zw.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        // Stores the reason's value for the commit, marks the row as checked and
                        // shows the reason's name in the label.
                        endCause = data.get(position).getD_value();

                        stopTransactionAdapter.setCheckItem(position);
                        tv_activity_stop_transaction_stopyy.setText(data.get(position).getD_name());


                        window.dismisss();
                    }
                });
            }

            @Override
            protected void initWindow() {
                super.initWindow();
                PopupWindow instance = getPopupWindow();
                // Restores full window alpha and clears the dim flag on every dismissal, undoing
                // what openPopupWindowLxrZw1 sets.
                instance.setOnDismissListener(new PopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {
                        WindowManager.LayoutParams lp = StopTransactionActivity.this.getWindow()
                                .getAttributes();
                        lp.alpha = 1f;
                        StopTransactionActivity.this.getWindow().clearFlags(
                                WindowManager.LayoutParams.FLAG_DIM_BEHIND);
                        StopTransactionActivity.this.getWindow().setAttributes(lp);
                    }
                });

            }
        };
    }

    /**
     * Hides the keyboard, shows the popup at the bottom and dims the activity to 0.3 alpha until
     * the popup is dismissed.
     */
    private void openPopupWindowLxrZw1() {
        if (window == null) {
            return;
        }
        Tool.hideKeyboard(this);
        win = window.getPopupWindow();
        win.setAnimationStyle(R.style.animTranslate);
        window.showAtLocation(activityPopup, Gravity.BOTTOM, 0, 0);
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = 0.3f;
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        getWindow().setAttributes(lp);

    }

    private void initPicker() {

        String[] str = new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
        int width = getResources().getDisplayMetrics().widthPixels;
        int densityDpi = getResources().getDisplayMetrics().densityDpi;
        // Columns are the screen width in inches, at least 3: 1080 px at 480 dpi gives 2, so 3
        // columns; 1440 px at 320 dpi gives 4.
        int i = width / densityDpi;
        int numColumns = i < 3 ? 3 : i;
        //设置列数
        gridView.setNumColumns(numColumns);
        if (!AndPermission.hasPermission(mContext, Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            AndPermission.with(this).requestCode(101).permission(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE).callback(permissionListener).start();
        }

        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The marker cell opens the picker; any other cell opens the preview at that
                // position.
                if ("000000".equals((String) parent.getItemAtPosition(position))) {
                    PhotoPickerIntent intent = new PhotoPickerIntent(StopTransactionActivity.this);
                    Log.e("StopTransaction", "---------------imagePaths:" + imagePaths.size());
                    // Below 7 entries means at most 6 photos plus the marker, which is when the
                    // camera option is offered.
                    if (imagePaths.size() < 7) {
                        intent.setShowCarema(true); // 是否显示拍照
                    } else {
                        intent.setShowCarema(false); // 是否显示拍照

                    }
                    intent.setMaxTotal(6); // 最多选择照片数量
                    intent.setSelectModel(SelectModel.MULTI); // 设置为多选模式
                    // Passing the current list lets the picker show existing selections as already
                    // checked.
                    intent.setSelectedPaths(imagePaths); // 已选中的照片地址， 用于回显选中状态

                    startActivityForResult(intent, REQUEST_CAMERA_CODE);
                } else {
                    PhotoPreviewIntent intent = new PhotoPreviewIntent(StopTransactionActivity.this);
                    intent.setCurrentItem(position);
                    ArrayList<String> photoPaths = new ArrayList<>(imagePaths);
                    photoPaths.remove("000000");
                    intent.setPhotoPaths(photoPaths); // 已选中的照片地址， 用于回显选中状态
                    startActivityForResult(intent, REQUEST_PREVIEW_CODE);
                }
            }
        });
        // The marker is added before the adapter is created, so the grid starts with a single add
        // cell.
        imagePaths.add("000000");
        gridAdapter = new GridAdapter(imagePaths, this);
        gridView.setAdapter(gridAdapter);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            ArrayList<String> list;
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
                default:
                    break;
            }
        }
    }

    /**
     * Rebuilds imagePaths from the returned list with exactly one marker at the end: ["a",
     * "000000", "b"] becomes ["a", "b", "000000"], and remove drops only the first marker found.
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
        // A new adapter is set rather than the old one being notified.
        gridAdapter = new GridAdapter(imagePaths, this);
        gridView.setAdapter(gridAdapter);
        try {
            // Only logs the list as JSON; a failure is printed and does not stop the grid update.
            JSONArray obj = new JSONArray(imagePaths);
            Log.e("--", obj.toString());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Only denials are handled, with a toast per request code; this screen requests code 101, the
     * camera request.
     */
    private PermissionListener permissionListener = new PermissionListener() {
        @Override
        public void onSucceed(int requestCode, @NonNull List<String> grantPermissions) {

        }

        @Override
        public void onFailed(int requestCode, @NonNull List<String> deniedPermissions) {

            switch (requestCode) {
                case 100:
                    Toast.makeText(StopTransactionActivity.this, "获取读取sd卡权限失败", Toast.LENGTH_SHORT).show();
                    break;
                case 101:
                    Toast.makeText(StopTransactionActivity.this, "获取拍照权限失败", Toast.LENGTH_SHORT).show();
                    break;
            }

        }
    };
}
