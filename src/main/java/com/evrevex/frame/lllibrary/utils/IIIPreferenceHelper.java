/*
 * Reads and writes single typed values in a private SharedPreferences file that the caller names
 * on every call. Writes use commit, which writes synchronously, and its success result is ignored.
 */
package com.evrevex.frame.lllibrary.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * SharedPreferences 读写：fileName 是偏好文件名，k 是键。
 */
public class IIIPreferenceHelper {

    private static SharedPreferences obtain(Context context, String fileName) {
        return context.getSharedPreferences(fileName, Context.MODE_PRIVATE);
    }

    public static void writeString(Context context, String fileName, String k, String v) {
        obtain(context, fileName).edit().putString(k, v).commit();
    }

    /**
     * 没有保存过时返回 null
     */
    public static String readString(Context context, String fileName, String k) {
        return obtain(context, fileName).getString(k, null);
    }

    public static void writeInt(Context context, String fileName, String k, int v) {
        obtain(context, fileName).edit().putInt(k, v).commit();
    }

    /**
     * An absent key reads as 0, so a stored 0 and a missing key look the same; readBoolean
     * likewise gives false and readString null.
     */
    public static int readInt(Context context, String fileName, String k) {
        return obtain(context, fileName).getInt(k, 0);
    }

    public static void writeLong(Context context, String fileName, String k, long v) {
        obtain(context, fileName).edit().putLong(k, v).commit();
    }

    /**
     * Unlike the other readers, this one returns a value the caller supplies when the key is
     * missing.
     */
    public static long readLong(Context context, String fileName, String k, long defv) {
        return obtain(context, fileName).getLong(k, defv);
    }

    public static void writeBoolean(Context context, String fileName, String k, boolean v) {
        obtain(context, fileName).edit().putBoolean(k, v).commit();
    }

    public static boolean readBoolean(Context context, String fileName, String k) {
        return obtain(context, fileName).getBoolean(k, false);
    }

    /**
     * 清空整个偏好文件
     */
    public static void clean(Context context, String fileName) {
        // Removes every key in the named file only; other preference files are untouched.
        obtain(context, fileName).edit().clear().commit();
    }
}
