/*
 * copyAssetsToLocal walks an assets path recursively, creating folders and copying each file byte
 * for byte. Any IOException is logged and stops the copy without being rethrown.
 */
package cn.brimetec.chat.kit.utils;

import android.content.Context;
import android.content.res.AssetManager;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class FileUtils {
    private static final String TAG = "FileUtils";

    /**
     * Copies an assets folder, with its subfolders, to a local folder
     */
    public static void copyAssetsToLocal(Context context, String assetPath, String localPath) {
        AssetManager assets = context.getAssets();
        try {
            String[] names = assets.list(assetPath);
            // AssetManager.list returns no children for a file, so an empty listing means
            // assetPath is copied as a single file.
            if (names == null || names.length == 0) {
                File target = new File(localPath);
                File parent = target.getParentFile();
                if (parent != null) {
                    parent.mkdirs();
                }
                try (InputStream in = assets.open(assetPath); OutputStream out = new FileOutputStream(target)) {
                    byte[] buffer = new byte[8192];
                    int read;
                    // Copies in 8 KB chunks until read returns -1 at the end of the stream.
                    while ((read = in.read(buffer)) != -1) {
                        out.write(buffer, 0, read);
                    }
                }
                return;
            }
            new File(localPath).mkdirs();
            for (String name : names) {
                // Both paths are extended by the same name, so the local tree mirrors the asset
                // tree; for example, broadcast/a.wav is copied to localPath/a.wav.
                copyAssetsToLocal(context, assetPath + "/" + name, localPath + "/" + name);
            }
        } catch (IOException e) {
            Log.e(TAG, "copy assets failed: " + assetPath, e);
        }
    }
}
