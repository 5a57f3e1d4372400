/*
 * Checks runtime permissions, requests the missing ones, and reports the outcome to one
 * IPermissionsResult held by a process-wide singleton. chekPermissions stores the listener and
 * either passes at once or starts a system request. The Activity must forward its
 * onRequestPermissionsResult here, which then passes, shows the settings dialog, or forbids. Each
 * chekPermissions call replaces the stored listener, so only the most recent check gets the
 * answer.
 */
package com.valroro.util;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

/**
 * 运行时权限：检查并申请，结果由 IPermissionsResult 告知
 */
public class PermissionsUtils {

    /** 有权限被拒时，是否弹窗引导去系统设置授权 */
    public static boolean showSystemSetting = true;

    /**
     * Results with any other request code are ignored, so permission requests made elsewhere in
     * the Activity never reach the listener.
     */
    private static final int REQUEST_CODE = 0x6c;

    private static PermissionsUtils instance;

    private IPermissionsResult permissionsResult;

    private PermissionsUtils() {
    }

    /**
     * Created lazily under the class lock; every caller shares the one stored listener.
     */
    public static synchronized PermissionsUtils getInstance() {
        if (instance == null) {
            instance = new PermissionsUtils();
        }
        return instance;
    }

    /** 全部已授予时直接 passPermissons，否则申请缺少的，结果经 onRequestPermissionsResult 返回 */
    public void chekPermissions(Activity context, String[] permissions, IPermissionsResult permissionsResult) {
        this.permissionsResult = permissionsResult;
        // Below API 23, permissions are granted at install time, so there is nothing to request.
        if (Build.VERSION.SDK_INT < 23) {
            permissionsResult.passPermissons();
            return;
        }
        List<String> missing = new ArrayList<>();
        // Only the permissions not yet granted are requested; an empty permissions array passes at
        // once.
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                missing.add(permission);
            }
        }
        if (missing.isEmpty()) {
            permissionsResult.passPermissons();
        } else {
            ActivityCompat.requestPermissions(context, missing.toArray(new String[0]), REQUEST_CODE);
        }
    }

    public void onRequestPermissionsResult(Activity context, int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode != REQUEST_CODE || permissionsResult == null) {
            return;
        }
        // An empty result, as when the request is interrupted, counts as denied; otherwise a
        // single denied permission is enough.
        boolean denied = grantResults.length == 0;
        for (int result : grantResults) {
            if (result != PackageManager.PERMISSION_GRANTED) {
                denied = true;
                break;
            }
        }
        if (!denied) {
            permissionsResult.passPermissons();
        } else if (showSystemSetting) {
            showSystemPermissionsSettingDialog(context);
        } else {
            permissionsResult.forbitPermissons();
        }
    }

    private void showSystemPermissionsSettingDialog(final Activity context) {
        // Captured now so the buttons answer this request's listener, even if another
        // chekPermissions replaces the field while the dialog is open.
        final IPermissionsResult result = permissionsResult;
        // Not cancelable, so the two buttons are the only way out, and each calls forbitPermissons
        // once.
        new AlertDialog.Builder(context)
                .setMessage("已禁用权限，请手动授予")
                .setPositiveButton("设置", (dialog, which) -> {
                    dialog.dismiss();
                    context.startActivity(new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                            Uri.parse("package:" + context.getPackageName())));
                    // 去设置授权后回来不会再通知，本次按未授权处理
                    result.forbitPermissons();
                })
                .setNegativeButton("取消", (dialog, which) -> {
                    dialog.dismiss();
                    result.forbitPermissons();
                })
                .setCancelable(false)
                .show();
    }

    public interface IPermissionsResult {
        void passPermissons();

        void forbitPermissons();
    }
}
