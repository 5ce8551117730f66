/*
 * Static helpers that read device, screen and network details, mask personal numbers, format
 * durations and set window transparency. The class extends IIISysUtils, so that class's version
 * helpers are reachable here too. obtainBasicParams gathers the device values into one map, using
 * the inherited version methods and the obtain methods below. formatCon decides how many leading
 * and trailing characters to keep and leaves the masking itself to mask.
 */
package com.obrotro.pscp.electrician.utils;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.res.Resources;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Environment;
import android.os.StatFs;
import android.provider.Settings;
import android.text.TextUtils;
import android.text.format.Formatter;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.WindowManager;

import com.evrevex.frame.lllibrary.utils.IIISysUtils;
import com.obrotro.pscp.electrician.base.BaseApplication;

import java.util.HashMap;
import java.util.Map;

/**
 * 通用工具：资源文字、设备信息、号码脱敏、时长格式化等。
 * 版本号、显示版本、设置背景取自 IIISysUtils。
 */
public class CommonUtils extends IIISysUtils {

    /**
     * 脱敏显示的号码种类
     */
    public enum ShowType {
        /** 手机号 */
        SHOW_PHONE,
        /** 身份证号 */
        SHOW_PROCARD,
        /** 银行卡号 */
        SHOW_CARD,
        /** 邮箱 */
        SHOW_EMAIL
    }

    public static String obtainString(Resources resources, int resId) {
        return resources.getString(resId);
    }

    /**
     * 是否有可用网络
     */
    public static boolean checkNet(Context context) {
        return BaseApplication.checkNet(context);
    }

    /**
     * 号码脱敏：手机号留前3后4，身份证号留前4后4，银行卡号只留后4，邮箱留@前首字符和@后的域名
     */
    public static String formatCon(String con, ShowType type) {
        // Null and empty input both return an empty string, so callers can pass a raw field.
        if (TextUtils.isEmpty(con)) {
            return "";
        }
        switch (type) {
            case SHOW_PHONE:
                // Example: 12345678901 keeps 3 leading and 4 trailing characters and becomes
                // 123****8901.
                return mask(con, 3, 4);
            case SHOW_PROCARD:
                return mask(con, 4, 4);
            case SHOW_CARD:
                // Example: a 16-digit card keeps only the last 4, giving 12 stars followed by
                // those four digits.
                return mask(con, 0, 4);
            case SHOW_EMAIL:
                int at = con.indexOf('@');
                // With no @, or @ in first position, the whole string is masked apart from its
                // first character.
                if (at <= 0) {
                    return mask(con, 1, 0);
                }
                return mask(con.substring(0, at), 1, 0) + con.substring(at);
            default:
                return con;
        }
    }

    private static String mask(String con, int head, int tail) {
        // Strings no longer than the kept parts come back unmasked, which also keeps substring in
        // range. For example, a 7-character phone with head 3 and tail 4 is returned as is.
        if (con.length() <= head + tail) {
            return con;
        }
        StringBuilder sb = new StringBuilder(con.substring(0, head));
        // One star is added per hidden character, so the result has the same length as the input.
        for (int i = head; i < con.length() - tail; i++) {
            sb.append('*');
        }
        // With tail 0 this appends nothing, because the substring starts at the string's length.
        sb.append(con.substring(con.length() - tail));
        return sb.toString();
    }

    /**
     * 秒数转成“X小时X分钟”
     */
    public static String getFormatTime(long seconds) {
        // Integer division drops leftover seconds. For example, 3725 seconds gives 1 hour, and 125
        // % 3600 / 60 gives 2 minutes; the remaining 5 seconds are lost.
        long hours = seconds / 3600;
        long minutes = seconds % 3600 / 60;
        return hours + "小时" + minutes + "分钟";
    }

    /**
     * 界面的内容根视图
     */
    public static View getRootView(Activity activity) {
        // android.R.id.content is the frame that holds the activity's content view.
        return activity.findViewById(android.R.id.content);
    }

    /**
     * 结束应用进程
     */
    public static void killAppDestory(Context context) {
        // Kills the current process at once, so no further lifecycle callbacks run.
        android.os.Process.killProcess(android.os.Process.myPid());
    }

    /**
     * 设置界面背景透明度，弹窗显示时变暗，关闭时恢复为1
     */
    public static void backgroundAlpha(Activity aty, float bgAlpha) {
        WindowManager.LayoutParams lp = aty.getWindow().getAttributes();
        // Window alpha runs from 0 to 1, and 1 restores full opacity.
        lp.alpha = bgAlpha;
        aty.getWindow().setAttributes(lp);
    }

    /**
     * Volley 请求的公共参数（设备与版本信息）
     */
    public static Map<String, Object> obtainBasicParams(Context context) {
        // The values have mixed types. version and showVersion come from the inherited IIISysUtils
        // methods, and the screen sizes are strings.
        Map<String, Object> maps = new HashMap<String, Object>();
        maps.put("version", obtainVersion(context));
        maps.put("showVersion", obtainShowVersion(context));
        maps.put("did", obtainDid(context));
        maps.put("osType", obtainOstype(context));
        maps.put("osVersion", obtainOsVersion());
        maps.put("pbrand", obtainPhoneBrand());
        maps.put("ptype", obtainPhoneType());
        maps.put("screenWidth", obtainScreenWidth(context));
        maps.put("screenHeight", obtainScreenHeight(context));
        maps.put("networkType", obtainNetworkType(context));
        maps.put("appPkg", obtainPkgName(context));
        return maps;
    }

    /**
     * 设备id
     */
    public static String obtainDid(Context context) {
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    public static String obtainOstype(Context context) {
        return "android";
    }

    public static String obtainOsVersion() {
        return Build.VERSION.RELEASE;
    }

    public static String obtainPhoneBrand() {
        return Build.BRAND;
    }

    public static String obtainPhoneType() {
        return Build.MODEL;
    }

    public static String obtainPkgName(Context context) {
        return context.getPackageName();
    }

    public static String obtainScreenWidth(Context context) {
        // Pixels from the current display metrics, returned as a string for the params map.
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        return String.valueOf(dm.widthPixels);
    }

    public static String obtainScreenHeight(Context context) {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        return String.valueOf(dm.heightPixels);
    }

    /**
     * 当前网络类型（如 WIFI、MOBILE），无网络时返回“none”
     */
    public static String obtainNetworkType(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm.getActiveNetworkInfo();
        // getActiveNetworkInfo returns null when no connection is active, hence the "none"
        // fallback. Otherwise the value is the type name, such as WIFI.
        return info == null ? "none" : info.getTypeName();
    }

    /**
     * 内存总大小
     */
    public static String obtainRam(Context context) {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        ActivityManager.MemoryInfo mi = new ActivityManager.MemoryInfo();
        am.getMemoryInfo(mi);
        // totalMem is in bytes, and Formatter turns it into a readable size.
        return Formatter.formatFileSize(context, mi.totalMem);
    }

    /**
     * 机身存储总大小
     */
    public static String obtainRom(Context context) {
        StatFs stat = new StatFs(Environment.getDataDirectory().getPath());
        // Block count times block size gives the data partition's total bytes. The long getters
        // keep the product from overflowing an int on large storage.
        return Formatter.formatFileSize(context, stat.getBlockCountLong() * stat.getBlockSizeLong());
    }
}
