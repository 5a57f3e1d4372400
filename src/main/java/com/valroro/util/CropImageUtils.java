/*
 * A single shared instance keeps two pieces of state between calls: photoUri from the last
 * takePhoto and the listener from the last onActivityResult. The host starts with takePhoto or
 * openAlbum and must forward its own onActivityResult here, which copies the image into a cache
 * file and reports the path. It may then pass that path to cropPicture. Because cropPicture uses
 * the listener already stored, calling it before any onActivityResult produces no callback.
 */
package com.valroro.util;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * 头像：拍照或从相册选图，再裁成正方形。每步的图片都存成本应用的文件，结果经 OnResultListener 给出路径。
 * 裁剪在本应用内完成（取中间的正方形，缩到 CROP_SIZE），在主线程稍后回调 cropPictureFinish。
 */
public class CropImageUtils {

    private static final String TAG = "CropImageUtils";
    /**
     * The host must not use either code for its own requests, because onActivityResult claims any
     * result that carries one.
     */
    private static final int REQUEST_TAKE_PHOTO = 0x7101;
    private static final int REQUEST_OPEN_ALBUM = 0x7102;
    /**
     * Side of the cropped output in pixels; smaller squares are never enlarged to it.
     */
    private static final int CROP_SIZE = 400;

    private static CropImageUtils instance;

    /** 相机写入的图片 */
    private Uri photoUri;
    /** 最近一次 onActivityResult 的监听，裁剪结果交给它 */
    private OnResultListener listener;
    /**
     * Bound to the main looper, so decoding and cropping run on the main thread whichever thread
     * calls cropPicture.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());

    private CropImageUtils() {
    }

    public static synchronized CropImageUtils getInstance() {
        if (instance == null) {
            instance = new CropImageUtils();
        }
        return instance;
    }

    public void takePhoto(Activity activity) {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // Cleared first so a uri from an earlier capture is never reused for this one.
        photoUri = null;
        try {
            ContentValues values = new ContentValues();
            values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
            photoUri = activity.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        } catch (RuntimeException e) {
            Log.e(TAG, "no place for the photo, the camera's thumbnail is used", e);
        }
        if (photoUri != null) {
            intent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri);
            intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        }
        activity.startActivityForResult(intent, REQUEST_TAKE_PHOTO);
    }

    public void openAlbum(Activity activity) {
        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        intent.setType("image/*");
        activity.startActivityForResult(intent, REQUEST_OPEN_ALBUM);
    }

    /** 裁剪 path 的图片；结果经最近一次 onActivityResult 的监听的 cropPictureFinish 给出 */
    public void cropPicture(final Activity activity, final String path) {
        // Read now, so a later onActivityResult that swaps the listener does not redirect this
        // crop; a null listener means the result is dropped.
        final OnResultListener target = listener;
        handler.post(() -> {
            String cropped = crop(activity, path);
            // A failed crop gives no callback at all, not an error.
            if (target != null && cropped != null) {
                target.cropPictureFinish(cropped);
            }
        });
    }

    /** 只处理本类发出的请求，其余请求码不理 */
    public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data, OnResultListener listener) {
        if (requestCode != REQUEST_TAKE_PHOTO && requestCode != REQUEST_OPEN_ALBUM) {
            return;
        }
        // Stored even for cancelled results; other request codes have already returned above and
        // keep the previous listener.
        this.listener = listener;
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        if (requestCode == REQUEST_TAKE_PHOTO) {
            String path = null;
            // Prefers the full-size image written to photoUri over the small bitmap in the data
            // extra.
            if (photoUri != null) {
                path = copy(activity, photoUri, "photo");
            } else if (data != null && data.getExtras() != null && data.getExtras().get("data") instanceof Bitmap) {
                path = save(activity, (Bitmap) data.getExtras().get("data"), "photo");
            }
            if (path != null) {
                listener.takePhotoFinish(path);
            }
        } else if (data != null && data.getData() != null) {
            String path = copy(activity, data.getData(), "album");
            if (path != null) {
                listener.selectPictureFinish(path);
            }
        }
    }

    private static File newFile(Activity activity, String prefix) {
        File dir = activity.getExternalCacheDir();
        if (dir == null) {
            dir = activity.getCacheDir();
        }
        // Same prefix within one millisecond gives the same name, so the later file overwrites the
        // earlier.
        return new File(dir, prefix + "_" + System.currentTimeMillis() + ".jpg");
    }

    private static String copy(Activity activity, Uri uri, String prefix) {
        File file = newFile(activity, prefix);
        try (InputStream in = activity.getContentResolver().openInputStream(uri);
             OutputStream out = new FileOutputStream(file)) {
            if (in == null) {
                return null;
            }
            byte[] buf = new byte[8192];
            int n;
            // Copies in 8 KB chunks until read returns -1 at end of stream.
            while ((n = in.read(buf)) > 0) {
                out.write(buf, 0, n);
            }
            return file.getAbsolutePath();
        } catch (IOException | RuntimeException e) {
            Log.e(TAG, "copy " + uri, e);
            return null;
        }
    }

    private static String save(Activity activity, Bitmap bitmap, String prefix) {
        File file = newFile(activity, prefix);
        try (OutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
            return file.getAbsolutePath();
        } catch (IOException e) {
            Log.e(TAG, "save " + file, e);
            return null;
        }
    }

    private static String crop(Activity activity, String path) {
        if (path == null) {
            return null;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        // Bounds-only pass that reads the size without pixels; an unreadable file leaves both
        // sizes at -1, the loop below does not run, and the decode returns null.
        BitmapFactory.decodeFile(path, options);
        int side = Math.min(options.outWidth, options.outHeight);
        options.inJustDecodeBounds = false;
        options.inSampleSize = 1;
        // Doubles the sample while the short side would stay at least CROP_SIZE: for 3000 by 4000,
        // 1500 and 750 pass and 375 fails, so inSampleSize is 4 and the decode is about 750 by
        // 1000.
        while (side / (options.inSampleSize * 2) >= CROP_SIZE) {
            options.inSampleSize *= 2;
        }
        Bitmap source = BitmapFactory.decodeFile(path, options);
        if (source == null) {
            return null;
        }
        int size = Math.min(source.getWidth(), source.getHeight());
        // Centres the square: for 750 by 1000, size is 750, the x offset 0 and the y offset 125.
        Bitmap square = Bitmap.createBitmap(source, (source.getWidth() - size) / 2, (source.getHeight() - size) / 2, size, size);
        Bitmap scaled = size > CROP_SIZE ? Bitmap.createScaledBitmap(square, CROP_SIZE, CROP_SIZE, true) : square;
        return save(activity, scaled, "crop");
    }

    public interface OnResultListener {
        void takePhotoFinish(String imgPath);

        void selectPictureFinish(String imgPath);

        void cropPictureFinish(String imgPath);
    }
}
