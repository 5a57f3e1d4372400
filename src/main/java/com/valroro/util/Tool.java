/*
 * Static helpers. The logged-in user and the chosen city are each kept as separate string entries
 * in their own private preferences file, "user" and "address". Both are written with commit and
 * rebuilt on read only when their key entry, token or cityId, exists. The other methods are
 * independent: phone and ID-card checks, a Luhn check, keyboard, dialer, screen size, thumbnails,
 * package version and process exit.
 */
package com.valroro.util;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Process;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.valroro.base.BaseApplication;
import com.valroro.model.entity.UserAddress;
import com.valroro.model.entity.UserTokenInfoEntity;

import java.io.File;
import java.util.Calendar;
import java.util.regex.Pattern;

/**
 * 工具类：登录用户与所选城市（存于 SharedPreferences），号码校验，键盘、拨号、屏幕与版本
 */
public class Tool {

    private static final String SP_USER = "user";
    private static final String SP_ADDRESS = "address";

    /** 登录用户；未登录时为 null */
    public static UserTokenInfoEntity getUser(Context context) {
        // The token alone decides whether a user is logged in; phone, referrerId and
        // isProjectManager may still come back null.
        SharedPreferences sp = context.getSharedPreferences(SP_USER, Context.MODE_PRIVATE);
        String token = sp.getString("token", null);
        if (token == null) {
            return null;
        }
        return new UserTokenInfoEntity(token, sp.getString("phone", null),
                sp.getString("referrerId", null), sp.getString("isProjectManager", null));
    }

    /**
     * commit writes to disk before returning. A null field removes its key, so saving a user whose
     * token is null makes getUser return null.
     */
    public static void saveUser(Context context, UserTokenInfoEntity user) {
        context.getSharedPreferences(SP_USER, Context.MODE_PRIVATE).edit()
                .putString("token", user.getToken())
                .putString("phone", user.getPhone())
                .putString("referrerId", user.getReferrerId())
                .putString("isProjectManager", user.getIsProjectManager())
                .commit();
    }

    /** 退出登录 */
    public static void deleteUser(Context context) {
        // Clears every entry getUser reads, so getUser returns null afterwards.
        context.getSharedPreferences(SP_USER, Context.MODE_PRIVATE).edit().clear().commit();
    }

    /** 所选城市；未选过时为 null */
    public static UserAddress getUserAddress(Context context) {
        SharedPreferences sp = context.getSharedPreferences(SP_ADDRESS, Context.MODE_PRIVATE);
        // cityId alone decides whether a city was chosen; provinceId and cityName may still be
        // null.
        String cityId = sp.getString("cityId", null);
        if (cityId == null) {
            return null;
        }
        return new UserAddress(sp.getString("provinceId", null), cityId, sp.getString("cityName", null));
    }

    public static void saveAddress(Context context, UserAddress address) {
        context.getSharedPreferences(SP_ADDRESS, Context.MODE_PRIVATE).edit()
                .putString("provinceId", address.getProvinceId())
                .putString("cityId", address.getCityId())
                .putString("cityName", address.getCityName())
                .commit();
    }

    /**
     * After the leading 1, the second digit must be 3 to 9. "13812345678" matches, but
     * "12812345678" does not, and neither does a string of 10 or 12 digits.
     */
    private static final Pattern PHONE = Pattern.compile("^1[3-9]\\d{9}$");

    /** 大陆手机号：1 开头 11 位 */
    public static boolean isPhoneNum(String phone) {
        return phone != null && PHONE.matcher(phone).matches();
    }

    private static final int[] ID_WEIGHT = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
    private static final String ID_CHECK = "10X98765432";

    /**
     * 身份证号校验（18 位，或旧的 15 位）
     *
     * @return 0 正确；1 位数或字符不对；2 地区码不对；3 出生日期不对；4 校验位不对
     */
    public static int validator(String idCard) {
        // Past this check, the first 15 or 17 characters are digits, so the parseInt calls below
        // cannot fail.
        if (idCard == null || !idCard.matches("\\d{17}[0-9Xx]|\\d{15}")) {
            return 1;
        }
        int province = Integer.parseInt(idCard.substring(0, 2));
        // The first two digits must fall in 11 to 82; anything outside that range gives 2.
        if (province < 11 || province > 82) {
            return 2;
        }
        boolean old = idCard.length() == 15;
        // A 15-digit number holds a two-digit year read as 19xx; an 18-digit number carries the
        // full year in characters 6 to 9.
        int year = old ? 1900 + Integer.parseInt(idCard.substring(6, 8)) : Integer.parseInt(idCard.substring(6, 10));
        int month = Integer.parseInt(old ? idCard.substring(8, 10) : idCard.substring(10, 12));
        int day = Integer.parseInt(old ? idCard.substring(10, 12) : idCard.substring(12, 14));
        Calendar birth = Calendar.getInstance();
        // Clearing first drops the current time of day, so a birth date equal to today is not
        // after now and passes.
        birth.clear();
        // Years before 1900 and dates after now also give 3; a 15-digit number can only fail here
        // through an impossible date.
        birth.set(year, month - 1, day);
        // a day that does not exist (30 February) rolls over to another month
        if (year < 1900 || birth.get(Calendar.MONTH) != month - 1 || birth.get(Calendar.DAY_OF_MONTH) != day
                || birth.after(Calendar.getInstance())) {
            return 3;
        }
        // 15-digit numbers have no check character, so they pass once the date is valid.
        if (old) {
            return 0;
        }
        // Each of the first 17 digits is multiplied by its weight and summed, and sum % 11 picks
        // the expected last character. For example, a sum of 189 leaves 2 and requires 'X', with
        // lowercase 'x' accepted too.
        int sum = 0;
        for (int i = 0; i < 17; i++) {
            sum += (idCard.charAt(i) - '0') * ID_WEIGHT[i];
        }
        return ID_CHECK.charAt(sum % 11) == Character.toUpperCase(idCard.charAt(17)) ? 0 : 4;
    }

    /** 银行卡号的 Luhn 校验 */
    public static boolean matchLuhn(String cardNo) {
        // Needs at least two characters, all digits; anything else, including null, is false.
        if (cardNo == null || !cardNo.matches("\\d{2,}")) {
            return false;
        }
        int sum = 0;
        boolean twice = false;
        // Walks from the rightmost digit, doubling every second one and subtracting 9 from results
        // over 9. "18" gives 8 + 2 = 10 and passes; "59" gives 9 + (10 - 9) = 10 and passes too.
        for (int i = cardNo.length() - 1; i >= 0; i--) {
            int d = cardNo.charAt(i) - '0';
            if (twice) {
                d *= 2;
                if (d > 9) {
                    d -= 9;
                }
            }
            sum += d;
            twice = !twice;
        }
        return sum % 10 == 0;
    }

    /** 把 phone 的 [start, end) 换成 replace，如 ("13812345678", "****", 3, 7) 得 "138****5678"；太短时原样返回 */
    public static String FormatPhone(String phone, String replace, int start, int end) {
        // Only the length is checked against end; a null phone is returned as null.
        if (phone == null || phone.length() < end) {
            return phone;
        }
        return phone.substring(0, start) + replace + phone.substring(end);
    }

    public static void hideKeyboard(Activity activity) {
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        View view = activity.getCurrentFocus();
        // With nothing focused, the decor view's window token is used instead, so the call still
        // targets this window.
        if (view == null) {
            view = activity.getWindow().getDecorView();
        }
        if (imm != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /** 确认后打开拨号盘（不需要拨号权限） */
    public static void showPhoneDialog(final Context context, final String phone) {
        // The dialer opens with the number filled in and waits for the user; "取消" only closes the
        // dialog.
        new AlertDialog.Builder(context)
                .setTitle("拨打电话")
                .setMessage(phone)
                .setNegativeButton("取消", null)
                .setPositiveButton("呼叫", (dialog, which) ->
                        context.startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone))))
                .show();
    }

    /**
     * Both sizes are in pixels, taken from the resources' display metrics.
     */
    public static int getWindowsWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getWindowsHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    private static final int THUMB_SIZE = 150;

    /** 分享用缩略图：长边缩到 150 像素以内 */
    public static Bitmap createBitmapThumbnail(Bitmap bitmap, boolean needRecycle) {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        // The scale never exceeds 1, so small images are not enlarged: 600x300 becomes 150x75, and
        // 100x50 stays 100x50. The max(1) keeps a 3000x5 image from rounding to a height of 0.
        float scale = Math.min(1f, (float) THUMB_SIZE / Math.max(width, height));
        Bitmap thumb = Bitmap.createScaledBitmap(bitmap, Math.max(1, Math.round(width * scale)),
                Math.max(1, Math.round(height * scale)), true);
        // createScaledBitmap returns the source itself when the size is unchanged, so the source
        // is recycled only when a new bitmap was made.
        if (needRecycle && thumb != bitmap) {
            bitmap.recycle();
        }
        return thumb;
    }

    public static boolean isFileExist(String path) {
        return path != null && new File(path).exists();
    }

    public static int getLocalVersion(Context context) {
        PackageInfo info = packageInfo(context);
        // A failed package lookup yields 0 here and "" in getLocalVersionName.
        return info == null ? 0 : info.versionCode;
    }

    public static String getLocalVersionName(Context context) {
        PackageInfo info = packageInfo(context);
        return info == null ? "" : info.versionName;
    }

    private static PackageInfo packageInfo(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    /** 关闭保留的页面并结束进程 */
    public static void exitApp() {
        BaseApplication.finishActivity();
        // Comes after BaseApplication.finishActivity because killing the process ends the app at
        // once; nothing after this line runs.
        Process.killProcess(Process.myPid());
    }
}
