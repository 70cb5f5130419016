// Stand-in for the image picker library's picker screen (com.lqr.imagepicker): lists the image
// files in the shared Pictures and DCIM folders; tapping one (or calling pick) picks it. In multi
// mode picks collect up to the limit and "完成" hands them back; in single mode the first pick does.
package com.lqr.imagepicker.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.lqr.imagepicker.ImagePicker;
import com.lqr.imagepicker.bean.ImageItem;

import java.io.File;
import java.util.ArrayList;
import java.util.Locale;

public class ImageGridActivity extends Activity {
    private final ArrayList<ImageItem> picked = new ArrayList<>();
    private boolean multiMode;
    private int selectLimit;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        multiMode = getIntent().getBooleanExtra(ImagePicker.EXTRA_MULTI_MODE, true);
        selectLimit = getIntent().getIntExtra(ImagePicker.EXTRA_SELECT_LIMIT, 9);
        LinearLayout list = new LinearLayout(this);
        list.setOrientation(LinearLayout.VERTICAL);
        if (multiMode) {
            Button done = new Button(this);
            done.setText("完成");
            done.setOnClickListener(v -> finishWithPicks());
            list.addView(done);
        }
        for (String dir : new String[]{Environment.DIRECTORY_PICTURES, Environment.DIRECTORY_DCIM}) {
            // listFiles reads only the top level of each folder, so images in subfolders such as
            // DCIM/Camera never show up, while the library's picker queries the media store for
            // the device's images wherever they are kept.
            File[] files = Environment.getExternalStoragePublicDirectory(dir).listFiles(ImageGridActivity::isImage);
            if (files == null) {
                continue;
            }
            for (File file : files) {
                TextView row = new TextView(this);
                row.setText(file.getName());
                row.setPadding(24, 24, 24, 24);
                row.setOnClickListener(v -> pick(file.getAbsolutePath()));
                list.addView(row);
            }
        }
        ScrollView scroll = new ScrollView(this);
        scroll.addView(list);
        setContentView(scroll);
    }

    private static boolean isImage(File file) {
        String name = file.getName().toLowerCase(Locale.ROOT);
        return file.isFile() && (name.endsWith(".jpg") || name.endsWith(".jpeg") || name.endsWith(".png")
                || name.endsWith(".gif") || name.endsWith(".webp") || name.endsWith(".bmp"));
    }

    public void pick(String path) {
        File file = new File(path);
        if (picked.size() < selectLimit) {
            picked.add(new ImageItem(file.getName(), path, file.length()));
        }
        if (!multiMode || picked.size() >= selectLimit) {
            finishWithPicks();
        }
    }

    private void finishWithPicks() {
        setResult(RESULT_OK, new Intent().putExtra(ImagePicker.EXTRA_RESULT_ITEMS, picked));
        finish();
    }
}
