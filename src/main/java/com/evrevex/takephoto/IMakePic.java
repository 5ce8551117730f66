package com.evrevex.takephoto;

/**
 * Photo actions: take a photo, delete one, and set the upload listener.
 */
public interface IMakePic {
    /**
     * 拍照
     *
     * @param mType
     */
    void takePic(int mType);

    /**
     * 删除图片
     *
     * @param photoPath
     */
    void delPic(String photoPath);

    /**
     * 设置UploadListener
     *
     * @param mPicUploadListener
     */
    void setPicUploadListener(
        OnImageUploadListener mPicUploadListener);

}
