// Stand-in for the dc photopicker's PhotoPreviewIntent: starts PhotoPreviewActivity on the given photos; the kept paths come back under "preview_result".
package com.example.dc.photopicker.intent;

import android.content.Context;
import android.content.Intent;

import com.example.dc.photopicker.PhotoPreviewActivity;

import java.util.ArrayList;

public class PhotoPreviewIntent extends Intent {

    public PhotoPreviewIntent(Context context) {
        super(context, PhotoPreviewActivity.class);
    }

    public void setCurrentItem(int currentItem) {
        putExtra(PhotoPreviewActivity.EXTRA_CURRENT_ITEM, currentItem);
    }

    public void setPhotoPaths(ArrayList<String> paths) {
        putStringArrayListExtra(PhotoPreviewActivity.EXTRA_PHOTOS, paths);
    }
}
