/*
 * Callback contract through which captured or chosen photos are handed back, either one TPhotoInfo
 * at a time or as a whole list.
 */
package com.evrevex.takephoto;

import java.util.List;

public interface OnImageUploadListener {
    /**
     * 照片返回接口
     */
    public void onImageUpload(TPhotoInfo tPhotoInfo);

    /**
     * 照片列表返回接口
     *
     * @param photoInfoList
     */
    public void onImageUploadList( List<? extends TPhotoInfo> photoInfoList);
}
