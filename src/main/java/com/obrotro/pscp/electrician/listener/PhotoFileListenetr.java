/*
 * Callback interface that receives the file name of a captured photo.
 */
package com.obrotro.pscp.electrician.listener;

/**
 * @description: 拍照截屏文件监听
 */
public interface PhotoFileListenetr {

    void setPhotoFileName(String fileName);
}
