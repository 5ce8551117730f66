/*
 * Plain holder for one picked image's two local paths, the original file and its compressed copy;
 * MakePicAdapter prefers the compressed one for display.
 */
package com.evrevex.takephoto;

/**
 * 拍照或相册选取得到的一张本地图片：原图路径与压缩后路径
 */
public class TPhotoInfo {

    /**
     * 原图路径
     */
    private String originalPath;
    /**
     * 压缩后路径
     */
    private String compressPath;

    public String getOriginalPath() {
        return originalPath;
    }

    public void setOriginalPath(String originalPath) {
        this.originalPath = originalPath;
    }

    public String getCompressPath() {
        return compressPath;
    }

    public void setCompressPath(String compressPath) {
        this.compressPath = compressPath;
    }
}
