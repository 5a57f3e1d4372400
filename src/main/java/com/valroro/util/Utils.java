/*
 * Encodes a bitmap as PNG bytes in memory, where the quality 100 is ignored because PNG is
 * lossless. Recycling happens only after compress has written every byte.
 */
package com.valroro.util;

import android.graphics.Bitmap;

import java.io.ByteArrayOutputStream;

public class Utils {

    /**
     * Bitmap 转 PNG 字节（微信分享缩略图）
     *
     * @param needRecycle 转换后回收 bmp
     */
    public static byte[] bmpToByteArray(Bitmap bmp, boolean needRecycle) {
        ByteArrayOutputStream output = new ByteArrayOutputStream();
        bmp.compress(Bitmap.CompressFormat.PNG, 100, output);
        if (needRecycle) {
            bmp.recycle();
        }
        return output.toByteArray();
    }
}
