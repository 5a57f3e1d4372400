/*
 * Shows and edits the signed-in user's profile (name, sex, company, position and avatar) and sends
 * the changes through the presenter. initEvent wires the click handlers and two bottom menus, then
 * initData asks the presenter for the profile by token. The presenter replies through response:
 * type 1 fills the views, and type 2 confirms a save and reloads the profile. Name, company and
 * position are edited in child activities started for result with request codes 1, 2 and 3, and
 * onActivityResult reads them back only when the result code equals the request code. An avatar
 * picked by camera or album is kept in userImg; on commit it is uploaded first, and the update is
 * sent only when the upload progress reaches exactly 100.0.
 */
package com.valroro.view.activity;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.valroro.R;
import com.valroro.api.Constants;
import com.valroro.base.BaseActivity;
import com.valroro.model.entity.UserEntity;
import com.valroro.model.entity.UserTokenInfoEntity;
import com.valroro.presenter.impl.UserInfoAPresenterImpl;
import com.valroro.presenter.inter.IUserInfoAPresenter;
import com.valroro.util.CropImageUtils;
import com.valroro.util.GlobalVariables;
import com.valroro.util.LogUtils;
import com.valroro.util.OssService;
import com.valroro.util.SpUtil;
import com.valroro.util.ToastUtils;
import com.valroro.util.Tool;
import com.valroro.view.diy.dialog.DialogUtil;
import com.valroro.view.diy.user.BottomDialog;
import com.valroro.view.diy.user.RoundImageView;
import com.valroro.view.inter.IUserInfoAView;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.PermissionListener;

import java.util.List;
import java.util.UUID;

/**
 * 编辑信息
 */

public class UserInfoActivity extends BaseActivity implements View.OnClickListener, BottomDialog.OnBottomMenuItemClickListener, IUserInfoAView {

    /**
     * Storage.
     */
    public static final int REQUEST_CODE_PERMISSION_STORAGE = 100;

    /**
     * Camera.
     */
    public static final int REQUEST_CODE_PERMISSION_CAMERA = 101;

    /**
     * 标题
     */
    @BindView(R.id.tv_activity_title)
    TextView tv_activity_title;

    /**
     * 返回按钮
     */
    @BindView(R.id.rl_app_return)
    RelativeLayout rl_app_return;

    /**
     * 修改头像
     */
    @BindView(R.id.rl_activity_user_info_photo)
    RelativeLayout rl_activity_user_info_photo;

    /**
     * 用户头像
     */
    @BindView(R.id.riv_activity_user_info_photo)
    RoundImageView riv_activity_user_info_photo;

    /**
     * 点击性别
     */
    @BindView(R.id.rl_activity_user_info_sex)
    RelativeLayout rl_activity_user_info_sex;

    /**
     * 显示性别
     */
    @BindView(R.id.tv_activity_user_info_sex)
    TextView tv_activity_user_info_sex;

    /**
     * 点击修改姓名
     */
    @BindView(R.id.rl_activity_user_info_name)
    RelativeLayout rl_activity_user_info_name;

    /**
     * 获取姓名
     */
    @BindView(R.id.tv_activity_user_info_name)
    TextView tv_activity_user_info_name;

    /**
     * 获取手机号码
     */
    @BindView(R.id.tv_activity_user_info_phone)
    TextView tv_activity_user_info_phone;

    /**
     * 提交修改
     */
    @BindView(R.id.btn_activity_user_info_commit)
    Button btn_activity_user_info_commit;

    /**
     * Row that opens the company editor with request code 2; tvCompanyName below shows the value
     * sent on commit.
     */
    @BindView(R.id.re_company)
    RelativeLayout reCompany;
    @BindView(R.id.tv_company_name)
    TextView tvCompanyName;
    /**
     * Row that opens the position editor with request code 3; tvPositionName below shows the value
     * sent on commit.
     */
    @BindView(R.id.re_position)
    RelativeLayout rePosition;
    @BindView(R.id.tv_position_name)
    TextView tvPositionName;

    /**
     * Photo source menu (album, camera, cancel). Both menus report to onBottomMenuItemClick, which
     * tells them apart only by the clicked view id.
     */
    private BottomDialog bottomDialog;
    /**
     * Sex menu (man, woman, cancel); picking an entry changes only the label and the sex field,
     * and nothing is sent until commit.
     */
    private BottomDialog sexmDialog;
    /**
     * Last profile received from the presenter in response type 1.
     */
    UserEntity userEntity;
    /**
     * Login record from Tool.getUser. Its token is passed to every presenter call, so commit and
     * the reload after a save dereference it and need it to be non-null.
     */
    UserTokenInfoEntity userTokenInfoEntity;
    /**
     * Set in initEvent; the permission listener and crop callbacks use it as the activity to open
     * pickers from.
     */
    private UserInfoActivity mContext;
    private IUserInfoAPresenter mIUserInfoAPresenter;
    /**
     * Rebuilt on every commit; the progress callback in imageUpload compares its captured client
     * against this field.
     */
    OssService ossService;
    String name;
    /**
     * Local path of the picked or cropped avatar; when non-empty, commit uploads it before sending
     * the update.
     */
    String userImg;
    String companyName;
    /**
     * Remote object path with a leading slash, set in imageUpload and sent as the new icon.
     */
    String iconPath;
    /**
     * Sex code sent on update: "1" for man and "0" for woman. It starts at "1" and is overwritten
     * whenever a profile is loaded.
     */
    String sex = "1";
    /**
     * Loading dialog created in commitUser and dismissed in response type 2.
     */
    Dialog dialog;

    /**
     * Receives AndPermission results for the two request codes used in checkPermission. On grant
     * it opens the album or the camera that was asked for, and on denial it shows a toast naming
     * the refused permission; any other code is ignored.
     */
    private PermissionListener permissionListener = new PermissionListener() {
        @Override
        public void onSucceed(int requestCode, @NonNull List<String> grantedPermissions) {
            switch (requestCode) {
                case REQUEST_CODE_PERMISSION_STORAGE:
                    CropImageUtils.getInstance().openAlbum(mContext);
                    break;
                case REQUEST_CODE_PERMISSION_CAMERA:
                    CropImageUtils.getInstance().takePhoto(mContext);
                    break;
            }
        }

        @Override
        public void onFailed(int requestCode, @NonNull List<String> deniedPermissions) {
            switch (requestCode) {
                case REQUEST_CODE_PERMISSION_STORAGE:
                    Toast.makeText(UserInfoActivity.this, "获取读取sd卡权限失败", Toast.LENGTH_SHORT).show();
                    break;
                case REQUEST_CODE_PERMISSION_CAMERA:
                    Toast.makeText(UserInfoActivity.this, "获取拍照权限失败", Toast.LENGTH_SHORT).show();
                    break;
            }
        }
    };


    @Override
    protected int getLayout() {
        return R.layout.activity_user_info;
    }

    @Override
    protected void initEvent() {
        // The presenter must exist before initData runs at the end of this method, because
        // initData calls it.
        mIUserInfoAPresenter = new UserInfoAPresenterImpl(this);
        mContext = this;
        tv_activity_title.setText("个人信息");
        // 返回按钮
        rl_app_return.setOnClickListener(this);
        // 编辑用户头像
        rl_activity_user_info_photo.setOnClickListener(this);
        // 编辑用户性别
        rl_activity_user_info_sex.setOnClickListener(this);
        // 编辑用户姓名
        rl_activity_user_info_name.setOnClickListener(this);
        // 提交修改信息
        btn_activity_user_info_commit.setOnClickListener(this);
        reCompany.setOnClickListener(this);
        rePosition.setOnClickListener(this);
        // 初始化底部dialog
        bottomDialog = new BottomDialog(this, R.layout.dialog_bottom_layout, new int[]{R.id.pick_photo_album, R.id.pick_photo_camera, R.id.pick_photo_cancel});
        // 初始化底部性别dialog
        sexmDialog = new BottomDialog(this, R.layout.dialog_bottom_layout_sex, new int[]{R.id.pick_sex_man, R.id.pick_sex_woman, R.id.pick_photo_cancel});
        // 点击dialog中的控件事件
        bottomDialog.setOnBottomMenuItemClickListener(this);
        // 点击dialog中的控件事件----性别
        sexmDialog.setOnBottomMenuItemClickListener(this);
        // Runs last, after the listeners and menus exist; it fetches the profile only when a login
        // record is present.
        initData();
    }

    @Override
    public void onClick(View v) {
        // Each row that opens a child editor passes its current text and a request code (1 name, 2
        // company, 3 position), and onActivityResult matches on these same codes.
        switch (v.getId()) {
            // 返回上页
            case R.id.rl_app_return:
                finish();
                break;
            // 提交修改信息
            case R.id.btn_activity_user_info_commit:
                commitUser();
                break;
            // 修改头像
            case R.id.rl_activity_user_info_photo:
                bottomDialog.show();
                break;
            case R.id.rl_activity_user_info_name:
                // 修改信息,带传值进修改信息姓名界面
                Intent intent = new Intent(this, UserInfoNameEditActivity.class);
                // The on-screen text is passed, so the editor starts from the latest value,
                // including unsaved edits.
                intent.putExtra("userName", tv_activity_user_info_name.getText().toString());
                startActivityForResult(intent, 1);
                break;
            // 修改性别
            case R.id.rl_activity_user_info_sex:
                sexmDialog.show();
                break;
            case R.id.re_company:
                //CompanyActivity
                Intent cintent = new Intent(this, CompanyActivity.class);
                cintent.putExtra("companyName", tvCompanyName.getText().toString());
                startActivityForResult(cintent, 2);
                break;
            case R.id.re_position:
                Intent pintent = new Intent(this, PositionActivity.class);
                pintent.putExtra("positionName", tvPositionName.getText().toString());
                startActivityForResult(pintent, 3);
                break;
        }
    }



    /**
     * 提交修改信息修改
     */
    private void commitUser() {

        // A new OSS client is built on every commit, and imageUpload relies on this field pointing
        // at the newest one.
        ossService = new OssService(UserInfoActivity.this, Constants.AliOSS_ACCESSKEYID,
                Constants.AliOSS_ACCESSKEYSECRET, Constants.AliOSS_ENDPOINT,
                Constants.AliOSS_BUCKETNAME);
        ossService.initOSSClient();
        // 显示提交进度对话框
        dialog = DialogUtil.createLoadingDialog(this, "修改中...");
        // With a picked image, the update waits for the upload to finish. Otherwise it is sent now
        // with an empty icon path; for example, userImg null gives updateUserInfo(token, "1",
        // name, sex, "", company, position).
        if (userImg != null && !"".equals(userImg)) {
            imageUpload(userImg);
        } else {
            Log.e("userInfoActivity", "-------------sex:" + sex);
            // Name, company and position are read from the views rather than from fields, so the
            // values sent are whatever the rows show.
            mIUserInfoAPresenter.updateUserInfo(userTokenInfoEntity.getToken(), "1", tv_activity_user_info_name.getText().toString(),
                    sex, "", tvCompanyName.getText().toString(), tvPositionName.getText().toString());
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    @RequiresApi(api = 19)
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Each text block below needs both codes to match. For example, the name editor returns
        // setResult(1) for request 1, so leaving it another way changes nothing.
        super.onActivityResult(requestCode, resultCode, data);
        // 获取传回来的姓名
        if (requestCode == 1 && resultCode == 1) {
            tv_activity_user_info_name.setText(data.getStringExtra("userName"));
            name = data.getStringExtra("userName");
        }
        if (requestCode == 2 && resultCode == 2) {
            tvCompanyName.setText(data.getStringExtra("companyName"));

        }
        if (requestCode == 3 && resultCode == 3) {
            tvPositionName.setText(data.getStringExtra("positionName"));
        }

        // Every result is also passed to CropImageUtils, whose listener reacts to camera, album
        // and crop results.
        CropImageUtils.getInstance().onActivityResult(mContext, requestCode, resultCode, data, new CropImageUtils.OnResultListener() {
            @Override
            public void takePhotoFinish(String imgPath) {
                // Cropping starts on the raw photo while the raw image is shown and kept as
                // userImg. If cropping never reports back, the uncropped photo is what gets
                // uploaded.
                CropImageUtils.getInstance().cropPicture(mContext, imgPath);
                LogUtils.e("imgPath", "拍照回调地址：----------》：" + imgPath);
                // A null path or a missing file leaves both the avatar and userImg unchanged.
                if (imgPath != null && Tool.isFileExist(imgPath)) {
                    Bitmap bt = BitmapFactory.decodeFile(imgPath);
                    riv_activity_user_info_photo.setImageBitmap(bt);
                    userImg = imgPath;
                }
            }

            @Override
            public void selectPictureFinish(String imgPath) {
                // Same flow as the camera case, for an album pick.
                CropImageUtils.getInstance().cropPicture(mContext, imgPath);
                LogUtils.e("imgPath", "相册回调地址：----------》：" + imgPath);
                if (imgPath != null && Tool.isFileExist(imgPath)) {
                    Bitmap bt = BitmapFactory.decodeFile(imgPath);
                    riv_activity_user_info_photo.setImageBitmap(bt);
                    userImg = imgPath;
                }
            }

            @Override
            public void cropPictureFinish(String imgPath) {
                LogUtils.d("path", imgPath + " .....");
                // The path is saved to preferences before the existence check, so it is stored
                // even when the file is missing.
                SpUtil.putString(mContext, GlobalVariables.USER_ICON_FILE_PATH, imgPath);
                LogUtils.e("imgPath", "裁剪回调地址：----------》：" + imgPath);
                if (imgPath != null && Tool.isFileExist(imgPath)) {
                    Bitmap bt = BitmapFactory.decodeFile(imgPath);
                    riv_activity_user_info_photo.setImageBitmap(bt);
                    // The cropped file replaces the raw one as the image to upload.
                    userImg = imgPath;
                }
            }
        });

    }

    @Override
    public void onBottomMenuItemClick(BottomDialog dialog, View clickView) {

        // The cancel entry shared by both menus has no case here, so it does nothing in this
        // method.
        switch (clickView.getId()) {
            case R.id.pick_photo_camera:
                // From API 24 the pick goes through checkPermission; below that, the camera opens
                // directly.
                if (Build.VERSION.SDK_INT >= 24) {
                    checkPermission(REQUEST_CODE_PERMISSION_CAMERA);
                } else {
                    // 从相机中选择
                    CropImageUtils.getInstance().takePhoto(this);
                }
                break;
            case R.id.pick_photo_album:
                // Same API split as the camera case, for the album.
                if (Build.VERSION.SDK_INT >= 24) {
                    checkPermission(REQUEST_CODE_PERMISSION_STORAGE);
                } else {
                    // 从相册中选择
                    CropImageUtils.getInstance().openAlbum(this);
                }
                break;
            // 选择性别男
            case R.id.pick_sex_man:
                tv_activity_user_info_sex.setText(R.string.sex_man);
                sex = "1";
                break;
            // 选择性别女
            case R.id.pick_sex_woman:
                tv_activity_user_info_sex.setText(R.string.sex_woman);
                sex = "0";
                break;
        }
    }

    /**
     * 检测权限。
     */
    public void checkPermission(int requestCode) {
        // Below API 23 nothing happens; the callers in this class reach it only at API 24 or
        // higher.
        if (Build.VERSION.SDK_INT >= 23) {
            switch (requestCode) {
                case REQUEST_CODE_PERMISSION_STORAGE://读写SD卡权限
                    // The album needs only read storage access; the camera branch below checks
                    // camera and write storage together and opens only if both are held.
                    boolean isStorageGranted = AndPermission.hasPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE);
                    if (!isStorageGranted) {
                        // When access is missing, the outcome arrives later at permissionListener
                        // under the same request code.
                        AndPermission.with(this)
                                .requestCode(REQUEST_CODE_PERMISSION_STORAGE)
                                .permission(Manifest.permission.READ_EXTERNAL_STORAGE)
                                .callback(permissionListener)
                                .start();
                    } else {
                        CropImageUtils.getInstance().openAlbum(mContext);
                    }
                    break;
                case REQUEST_CODE_PERMISSION_CAMERA:
                    boolean isCameraGranted = AndPermission.hasPermission(mContext, Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
                    if (!isCameraGranted) {
                        AndPermission.with(this)
                                .requestCode(REQUEST_CODE_PERMISSION_CAMERA)
                                .permission(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                                .callback(permissionListener)
                                .start();
                    } else {
                        CropImageUtils.getInstance().takePhoto(mContext);
                    }
                    break;
            }
        }
    }

    /**
     * Without a saved login, no request is made and the views keep their layout defaults.
     */
    private void initData() {
        // 判断是否登录，如果已经登录则加载用户信息
        userTokenInfoEntity = Tool.getUser(this);
        if (userTokenInfoEntity!=null){
            Log.e("UserInfoAPresenterImpl", "userTokenInfoEntity-----40-->个人信息页面信息加载token:" + userTokenInfoEntity.getToken());
            mIUserInfoAPresenter.getUserInfo(userTokenInfoEntity.getToken());
        }

    }

    /**
     * 绑定用户的数据到控件
     */

    private void initBindUserView(UserEntity userInfo) {
        // Every row is filled from getMemberInfo(), so a profile without member info cannot be
        // shown here.
        tvCompanyName.setText(userInfo.getMemberInfo().getCompany());
        tvPositionName.setText(userInfo.getMemberInfo().getPosition());
        // 获取用户姓名
        tv_activity_user_info_name.setText(userInfo.getMemberInfo().getUserName());
        // 获取用户性别
        if (userInfo.getMemberInfo().getSex().equals("1")) {
            // Any value other than "1" is shown as 女, and sent back as shown.
            tv_activity_user_info_sex.setText("男");
        } else {
            tv_activity_user_info_sex.setText("女");
        }
        sex = userInfo.getMemberInfo().getSex().equals("1") ? "1" : "0";
        // 获取用户手机号
        tv_activity_user_info_phone.setText(Tool.FormatPhone(userInfo.getMemberInfo().getMobile(), "****", 3, 7));

        // 获取用户头像
        RequestOptions options = new RequestOptions().placeholder(R.mipmap.fragment_me_user_default_photo)
                .error(R.mipmap.fragment_me_user_default_photo)
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE);
        // Placeholder, result and error drawables are all set on the round view by this target.
        // Placeholder and error both use the default avatar, and the decoded resource is cached on
        // disk.
        Glide.with(UserInfoActivity.this).
                load(userInfo.getMemberInfo().getIconPath())
                .apply(options)
                .into(new SimpleTarget<Drawable>() {
                    @Override
                    public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                        riv_activity_user_info_photo.setImageDrawable(resource);
                    }

                    @Override
                    public void onLoadStarted(@Nullable Drawable placeholder) {
                        riv_activity_user_info_photo.setImageDrawable(placeholder);
                    }

                    @Override
                    public void onLoadFailed(@Nullable Drawable errorDrawable) {
                        riv_activity_user_info_photo.setImageDrawable(errorDrawable);
                    }
                });
    }

    @Override
    public <T> T request(int requestType) {
        // The view provides nothing to the presenter through this call.
        return null;
    }


    @Override
    public <T> void response(T t, int requestType) {
        // Type 1 carries a UserEntity to display. Type 2 means the update succeeded: the loading
        // dialog closes and the profile is fetched again, so the screen shows the stored values.
        switch (requestType) {
            case 1:
                userEntity = (UserEntity) t;
                // 用户信息数据填充控件
                initBindUserView(userEntity);
                break;
            case 2:
                // Depends on commitUser having created the dialog before the update was sent.
                dialog.dismiss();
                ToastUtils.showShort(this, "用户信息修改成功");
                mIUserInfoAPresenter.getUserInfo(userTokenInfoEntity.getToken());
                break;
        }
    }

    /**
     * 上传图片
     */
    private void imageUpload(String userImg) {

        Log.e("imagePaths", "progress---------------->sssss:" + userImg);
        // Object name is the folder constant, a fixed prefix, the 32 hex digits of a random UUID
        // with its 4 hyphens removed, and ".png", so each upload gets a new key.
        String fileNames = Constants.AliOSS_FOLDER + "maipubao" + UUID.randomUUID().toString().replaceAll("-", "") + ".png";
        String url = "http://" + Constants.AliOSS_BUCKETNAME + "."
                + Constants.AliOSS_ENDPOINT + "/" + fileNames;
        Log.e("imagePaths", "progress---------------->path:" + url);
        Log.e("imagePaths", "progress---------------->userImg:" + userImg);

        // This value is sent as the icon path; the leading slash is added here and is not part of
        // fileNames.
        iconPath = "/" + fileNames;
        // Captures the client this upload uses, for the check inside the callback below.
        final OssService service = ossService;
        ossService.beginupload(UserInfoActivity.this, fileNames, userImg);
        // Each progress report is posted to the UI thread, and the update request is sent only for
        // the report equal to 100.0.
        ossService.setProgressCallback(progress -> {

            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // Reports from an earlier commit's upload are ignored.
                    if (service != ossService) {
                        return;
                    }
                    if (progress == 100.0) {
                        // 使用Toast弹出框提示上传成功
                        ToastUtils.showShort(UserInfoActivity.this, "图片上传成功");
                        Log.e("UserInfoAPresenterImpl", "执行修改接口------>name:" + name + "/n sex:" + sex + "/n iconPath:" + iconPath);
                        // Sex, company and position are read when the upload completes, so edits
                        // made during the upload are included.
                        mIUserInfoAPresenter.updateUserInfo(userTokenInfoEntity.getToken(), "1", tv_activity_user_info_name.getText().toString(),
                                sex, iconPath, tvCompanyName.getText().toString(), tvPositionName.getText().toString());
                    }
                }
            });
        });


    }
}
