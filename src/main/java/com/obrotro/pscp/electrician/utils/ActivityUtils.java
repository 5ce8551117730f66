/*
 * Subclasses the library's ActivityUtils with a protected constructor and adds nothing.
 */
package com.obrotro.pscp.electrician.utils;

/**
 * 应用内使用的跳转工具，与框架库的 ActivityUtils 是同一个东西。
 */
public class ActivityUtils extends com.evrevex.frame.lllibrary.utils.ActivityUtils {

    protected ActivityUtils() {
    }
}
