/*
 * Loads a bitmap from a file path, and turns a bitmap into single-line Base64 of its JPEG encoding
 * at quality 90.
 */
package cn.brimetec.chat.kit.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Base64;

import java.io.ByteArrayOutputStream;

public class BitmapUtils {

    public static Bitmap getFileToBitmap(String path) {
        return BitmapFactory.decodeFile(path);
    }

    public static String Bitmap2StrByBase64(Bitmap bitmap) {
        if (bitmap == null) {
            // A null bitmap gives an empty string rather than null.
            return "";
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        return Base64.encodeToString(out.toByteArray(), Base64.NO_WRAP);
    }
}
