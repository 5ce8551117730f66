package com.evrevex.frame.lllibrary.ui.model;

/**
 * Model的基类
 */
public interface IModel {
}
