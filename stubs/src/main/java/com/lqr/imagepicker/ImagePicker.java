// Stand-in for the image picker library's entry point (com.lqr.imagepicker): builds the intent of
// the stand-in picker screen, which hands back the chosen images under EXTRA_RESULT_ITEMS.
package com.lqr.imagepicker;

import android.content.Context;
import android.content.Intent;

import com.lqr.imagepicker.ui.ImageGridActivity;

public class ImagePicker {
    public static final String EXTRA_RESULT_ITEMS = "extra_result_items";
    public static final String EXTRA_MULTI_MODE = "extra_multi_mode";
    public static final String EXTRA_SELECT_LIMIT = "extra_select_limit";

    private boolean multiMode = true;
    private int selectLimit = 9;

    public static ImagePicker picker() {
        return new ImagePicker();
    }

    public ImagePicker showCamera(boolean showCamera) {
        return this;
    }

    public ImagePicker multiMode(boolean multiMode) {
        this.multiMode = multiMode;
        return this;
    }

    public ImagePicker enableMultiMode(int selectLimit) {
        this.selectLimit = selectLimit;
        return this;
    }

    public Intent buildPickIntent(Context context) {
        return new Intent(context, ImageGridActivity.class)
                .putExtra(EXTRA_MULTI_MODE, multiMode)
                .putExtra(EXTRA_SELECT_LIMIT, selectLimit);
    }
}
