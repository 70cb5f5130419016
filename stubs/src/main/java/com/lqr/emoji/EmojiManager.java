// Stand-in for the emoji panel library's EmojiManager (com.lqr.emoji): maps each emoji key,
// "[name]", to its image under the app's assets folder "emoji".
package com.lqr.emoji;

import android.content.Context;

import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;

public class EmojiManager {
    public static final String EMOJI_DIR = "emoji";
    public static final Map<String, String> mEmojiPath = new LinkedHashMap<>();

    static void load(Context context) {
        mEmojiPath.clear();
        if (context == null) {
            return;
        }
        try {
            String[] files = context.getAssets().list(EMOJI_DIR);
            if (files == null) {
                return;
            }
            for (String file : files) {
                int dot = file.lastIndexOf('.');
                mEmojiPath.put("[" + (dot > 0 ? file.substring(0, dot) : file) + "]", EMOJI_DIR + "/" + file);
            }
        } catch (IOException ignored) {
        }
    }
}
