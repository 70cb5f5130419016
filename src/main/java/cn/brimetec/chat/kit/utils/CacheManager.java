/*
 * Empties the app's cache directory, found through the context AppConfigure provides, by deleting
 * each child after its contents.
 */
package cn.brimetec.chat.kit.utils;

import android.content.Context;

import com.lqr.emoji.AppConfigure;

import java.io.File;

public class CacheManager {

    public static void clearAppletsCache() {
        Context context = AppConfigure.getApplicationContext();
        if (context != null) {
            deleteChildren(context.getCacheDir());
        }
    }

    private static void deleteChildren(File dir) {
        File[] files = dir.listFiles();
        if (files == null) {
            return;
        }
        for (File file : files) {
            if (file.isDirectory()) {
                // Each directory is emptied first, because File.delete removes only empty
                // directories.
                deleteChildren(file);
            }
            file.delete();
        }
    }
}
