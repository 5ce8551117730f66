/*
 * Adds a network image URL to the two local paths; the grid shows it only when both local paths
 * are empty.
 */
package com.evrevex.takephoto;

/**
 * 图片列表中的一项：本地图片（原图、压缩图路径）或服务器上的图片地址
 */
public class PhotoInfo extends TPhotoInfo {

    /**
     * 网络图片地址
     */
    private String imgUrl;

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }
}
