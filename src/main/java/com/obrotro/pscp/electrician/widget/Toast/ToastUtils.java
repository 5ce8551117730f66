package com.obrotro.pscp.electrician.widget.Toast;

/**
 * 应用内的 Toast 提示，与框架库的 ToastUtils 是同一个东西。
 */
public class ToastUtils extends com.evrevex.frame.lllibrary.widget.toast.ToastUtils {
}
