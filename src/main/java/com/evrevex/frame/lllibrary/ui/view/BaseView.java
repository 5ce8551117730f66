package com.evrevex.frame.lllibrary.ui.view;

/**
 * View的基类
 */
public interface BaseView {
}
