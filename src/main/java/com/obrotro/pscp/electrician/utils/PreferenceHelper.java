package com.obrotro.pscp.electrician.utils;

import com.evrevex.frame.lllibrary.utils.IIIPreferenceHelper;

/**
 * 应用内的 SharedPreferences 读写，与框架库的 IIIPreferenceHelper 是同一个东西。
 */
public class PreferenceHelper extends IIIPreferenceHelper {
}
