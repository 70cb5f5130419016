// Stand-in for the emoji panel library's StickerManager (com.lqr.emoji): each downloaded sticker
// pack is a folder under the app's files/sticker, and its image files are the stickers; the packs
// follow the order the app saved under "emojiSortFiles", then their names.
package com.lqr.emoji;

import android.content.Context;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;

public class StickerManager {
    private static StickerManager instance;
    private final List<StickerCategory> categories = new ArrayList<>();

    public static synchronized StickerManager getInstance() {
        if (instance == null) {
            instance = new StickerManager();
            instance.loadStickerCategory();
        }
        return instance;
    }

    public void loadStickerCategory() {
        categories.clear();
        Context context = AppConfigure.getContext();
        if (context == null) {
            return;
        }
        File[] dirs = new File(context.getFilesDir(), "sticker").listFiles(File::isDirectory);
        if (dirs == null) {
            return;
        }
        List<String> order = Arrays.asList(context.getSharedPreferences("config", Context.MODE_PRIVATE).getString("emojiSortFiles", "").split(","));
        Arrays.sort(dirs, Comparator.comparingInt((File dir) -> order.contains(dir.getName()) ? order.indexOf(dir.getName()) : order.size())
                .thenComparing(File::getName));
        for (File dir : dirs) {
            File[] files = dir.listFiles(File::isFile);
            if (files == null || files.length == 0) {
                continue;
            }
            Arrays.sort(files);
            categories.add(new StickerCategory(dir.getName(), Arrays.asList(files)));
        }
    }

    public List<StickerCategory> getStickerCategories() {
        return categories;
    }

    public static class StickerCategory {
        public final String name;
        public final List<File> stickers;

        StickerCategory(String name, List<File> stickers) {
            this.name = name;
            this.stickers = stickers;
        }
    }
}
