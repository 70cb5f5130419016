/*
 * Saves and reads booleans, strings and ints in the private "config" preference file. The file is
 * reached through the application context held by AppConfigure, so callers pass no Context but
 * AppConfigure must already hold one. Each call fetches the file again, and every method uses the
 * same file name, so all keys share one namespace.
 */
package cn.brimetec.chat.kit.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.lqr.emoji.AppConfigure;

public class SharedPreferencesUtils {
    public static void putBoolean(String key, boolean value) {
        Context context = AppConfigure.getApplicationContext();
        SharedPreferences sp = context.getSharedPreferences("config", Context. MODE_PRIVATE);
        // apply updates the in-memory values at once and writes to disk in the background, so a
        // get right after sees the new value.
        sp.edit().putBoolean(key, value).apply();
    }

    public static boolean getBoolean(String key) {
        Context context = AppConfigure.getApplicationContext();
        SharedPreferences sp = context.getSharedPreferences("config", Context. MODE_PRIVATE);
        // A missing key reads as false, so it cannot be told apart from a stored false. Reading a
        // key stored as another type throws ClassCastException.
        return sp.getBoolean(key, false);
    }
    public static void putString(String key, String value) {
        Context context = AppConfigure.getApplicationContext();
        SharedPreferences sp = context.getSharedPreferences("config", Context. MODE_PRIVATE);
        sp.edit().putString(key, value).apply();
    }

    public static String getString(String key) {
        Context context = AppConfigure.getApplicationContext();
        SharedPreferences sp = context.getSharedPreferences("config", Context. MODE_PRIVATE);
        // A missing key reads as "", the same as a stored empty string.
        return sp.getString(key,"");
    }

    public static void putInt(String key,int value){
        Context context = AppConfigure.getApplicationContext();
        SharedPreferences sp = context.getSharedPreferences("config", Context. MODE_PRIVATE);
        sp.edit().putInt(key,value).apply();
    }

    public static int getInt(String key){
        Context context = AppConfigure.getApplicationContext();
        SharedPreferences sp = context.getSharedPreferences("config", Context. MODE_PRIVATE);
        // A missing key reads as 0.
        return sp.getInt(key,0);
    }
}
