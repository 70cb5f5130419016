/*
 * Decodes Base64 text with Android's default flags and reads the bytes as UTF-8.
 */
package cn.brimetec.chat.kit.utils;

import android.util.Base64;

import java.nio.charset.StandardCharsets;

public class Base64Util {

    public static String decodeString(String str) {
        return new String(Base64.decode(str, Base64.DEFAULT), StandardCharsets.UTF_8);
    }
}
