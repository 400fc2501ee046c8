package com.cyvivex.myapplication.utlis;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's settings, kept in one SharedPreferences file.
 */
public class SpUtils {
    private final SharedPreferences sp;

    private SpUtils(Context context) {
        sp = context.getApplicationContext().getSharedPreferences("config", Context.MODE_PRIVATE);
    }

    public static SpUtils getInstance(Context context) {
        return new SpUtils(context);
    }

    // 0 when unset.
    public int getInt(String key) {
        return sp.getInt(key, 0);
    }

    public void saveInt(String key, int value) {
        sp.edit().putInt(key, value).apply();
    }

    // true when unset, so "isFirst" holds on the very first start.
    public boolean getBool(String key) {
        return sp.getBoolean(key, true);
    }

    public void saveBoolean(String key, boolean value) {
        sp.edit().putBoolean(key, value).apply();
    }
}
