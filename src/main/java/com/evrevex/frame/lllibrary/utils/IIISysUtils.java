/*
 * Small system helpers: this app's versionCode and versionName with a fixed fallback text, setting
 * a view background, reading a whole file into a single-line Base64 string, and collapsing the
 * notification panel by reflection. Each helper catches its expected failure and returns a
 * fallback instead of throwing.
 */
package com.evrevex.frame.lllibrary.utils;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.util.Base64;
import android.view.View;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.lang.reflect.Method;

/**
 * 系统相关工具：版本信息、背景设置、文件转 Base64、收起通知栏。
 */
public class IIISysUtils {

    /**
     * 版本号（versionCode），取不到时返回“未知”
     */
    public static String obtainVersion(Context context) {
        PackageInfo info = obtainPackageInfo(context);
        // versionCode is an int and is returned as its decimal text, e.g. 12 becomes "12".
        return info == null ? "未知" : String.valueOf(info.versionCode);
    }

    /**
     * 显示版本（versionName），取不到时返回“未知”
     */
    public static String obtainShowVersion(Context context) {
        PackageInfo info = obtainPackageInfo(context);
        return info == null || info.versionName == null ? "未知" : info.versionName;
    }

    private static PackageInfo obtainPackageInfo(Context context) {
        try {
            // A NameNotFoundException becomes null, which both version readers turn into the
            // fallback text.
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    /**
     * 设置控件背景
     */
    public static void loadBackground(View view, Drawable drawable) {
        view.setBackground(drawable);
    }

    /**
     * 把文件内容转成 Base64 字符串，读不到时返回空串
     */
    public static String encodeFileToBase64(File file) {
        FileInputStream in = null;
        try {
            in = new FileInputStream(file);
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            // The whole file is held in memory before encoding, read in 8192-byte chunks, so
            // memory use grows with file size.
            byte[] buffer = new byte[8192];
            int len;
            while ((len = in.read(buffer)) != -1) {
                out.write(buffer, 0, len);
            }
            // NO_WRAP keeps the result on one line with no line breaks.
            return Base64.encodeToString(out.toByteArray(), Base64.NO_WRAP);
        } catch (IOException e) {
            e.printStackTrace();
            return "";
        } finally {
            if (in != null) {
                try {
                    in.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * 收起通知栏
     */
    public static void collapseStatusBar(Context context) {
        try {
            Object statusBar = context.getSystemService("statusbar");
            // Any failure, such as a missing service or method, is caught below and only printed,
            // so the call then does nothing.
            Method collapse = statusBar.getClass().getMethod("collapsePanels");
            collapse.invoke(statusBar);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
