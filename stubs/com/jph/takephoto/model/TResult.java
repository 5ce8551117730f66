// 替身：代替 com.jph.takephoto.model.TResult（TakePhoto 库的拍照/选图结果）。
// 本项目只在 ITakePhotoListener 的方法签名里用到这个类型，没有读它的成员。
package com.jph.takephoto.model;

/**
 * This stub holds no data, unlike the TakePhoto TResult, which carries the taken or chosen images.
 */
public class TResult {
}
