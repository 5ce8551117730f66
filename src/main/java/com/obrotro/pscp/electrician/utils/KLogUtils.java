/*
 * Static wrappers that forward JSON, debug, error and exception logging to KLog, giving callers
 * one app-level entry point.
 */
package com.obrotro.pscp.electrician.utils;

import com.socks.library.KLog;

/**
 * description: 日志 工具类
 */

public class KLogUtils {

    public static void json(String jason) {
        KLog.json(jason);
    }

    public static void d(String message) {
        KLog.d(message);
    }

    public static void e(String message) {
        KLog.e(message);
    }

    public static void e(Exception e) {
        KLog.e(e);
    }
}
