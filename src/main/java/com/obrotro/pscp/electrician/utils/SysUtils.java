package com.obrotro.pscp.electrician.utils;

import com.evrevex.frame.lllibrary.utils.IIISysUtils;

/**
 * 应用内的系统工具，与框架库的 IIISysUtils 是同一个东西。
 */
public class SysUtils extends IIISysUtils {
}
