// Stand-in for the dc photopicker's picker screen: picks photos through Android's own ACTION_GET_CONTENT / ACTION_PICK or takes one with the camera, and returns the paths under "select_result".
package com.example.dc.photopicker;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.widget.Toast;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class PhotoPickerActivity extends Activity {

    public static final String EXTRA_RESULT = "select_result";
    public static final String EXTRA_SHOW_CAMERA = "show_camera";
    public static final String EXTRA_SELECT_COUNT = "max_select_count";
    public static final String EXTRA_SELECT_MODE = "select_count_mode";
    public static final String EXTRA_DEFAULT_SELECTED_LIST = "default_result";

    private static final int REQUEST_GALLERY = 1;
    private static final int REQUEST_CAMERA = 2;

    private final ArrayList<String> selected = new ArrayList<>();
    private ImageCaptureManager captureManager;
    private boolean single;
    private int maxTotal;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        captureManager = new ImageCaptureManager(this);
        Intent intent = getIntent();
        single = SelectModel.SINGLE.name().equals(intent.getStringExtra(EXTRA_SELECT_MODE));
        maxTotal = single ? 1 : intent.getIntExtra(EXTRA_SELECT_COUNT, 9);
        // Photos picked before stay selected; entries that are no file (placeholders) are dropped.
        List<String> given = intent.getStringArrayListExtra(EXTRA_DEFAULT_SELECTED_LIST);
        if (given != null && !single) {
            for (String path : given) {
                if (path != null && new File(path).isFile() && !selected.contains(path)) {
                    selected.add(path);
                }
            }
        }
        if (intent.getBooleanExtra(EXTRA_SHOW_CAMERA, true)) {
            new AlertDialog.Builder(this)
                    .setItems(new String[]{"拍照", "从相册选择"}, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            if (which == 0) {
                                openCamera();
                            } else {
                                openGallery();
                            }
                        }
                    })
                    .setOnCancelListener(new DialogInterface.OnCancelListener() {
                        @Override
                        public void onCancel(DialogInterface dialog) {
                            setResult(RESULT_CANCELED);
                            finish();
                        }
                    })
                    .show();
        } else {
            openGallery();
        }
    }

    private void openCamera() {
        try {
            startActivityForResult(captureManager.dispatchTakePictureIntent(), REQUEST_CAMERA);
        } catch (ActivityNotFoundException e) {
            captureManager.cancel();
            fail("没有可用的相机");
        }
    }

    private void openGallery() {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("image/*");
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        if (maxTotal - selected.size() > 1) {
            intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true);
        }
        try {
            startActivityForResult(intent, REQUEST_GALLERY);
        } catch (ActivityNotFoundException e) {
            try {
                startActivityForResult(new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI), REQUEST_GALLERY);
            } catch (ActivityNotFoundException e2) {
                fail("没有可用的相册");
            }
        }
    }

    private void fail(String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
        setResult(RESULT_CANCELED);
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != RESULT_OK) {
            if (requestCode == REQUEST_CAMERA) {
                captureManager.cancel();
            }
            setResult(RESULT_CANCELED);
            finish();
            return;
        }
        List<String> picked = new ArrayList<>();
        try {
            if (requestCode == REQUEST_CAMERA) {
                String path = captureManager.galleryAddPic(data);
                if (path != null) {
                    picked.add(path);
                }
            } else if (data != null) {
                List<Uri> uris = new ArrayList<>();
                ClipData clip = data.getClipData();
                if (clip != null) {
                    for (int i = 0; i < clip.getItemCount(); i++) {
                        uris.add(clip.getItemAt(i).getUri());
                    }
                } else if (data.getData() != null) {
                    uris.add(data.getData());
                }
                for (Uri uri : uris) {
                    if (selected.size() + picked.size() >= maxTotal) {
                        break;
                    }
                    String path = ImageCaptureManager.copyToFile(this, uri);
                    if (path != null) {
                        picked.add(path);
                    }
                }
            }
        } catch (IOException e) {
            fail("图片读取失败");
            return;
        }
        for (String path : picked) {
            if (selected.size() < maxTotal) {
                selected.add(path);
            }
        }
        setResult(RESULT_OK, new Intent().putStringArrayListExtra(EXTRA_RESULT, selected));
        finish();
    }
}
