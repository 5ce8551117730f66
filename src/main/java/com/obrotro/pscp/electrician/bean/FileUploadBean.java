/*
 * Upload response; getFileId returns "" when the response holds no id.
 */
package com.obrotro.pscp.electrician.bean;

import com.obrotro.pscp.electrician.base.BaseBean;

/**
 * 文件上传结果
 */
public class FileUploadBean extends BaseBean {
    public String fileId;//文件id
    public String fileUrl;//文件地址

    public String getFileId() {
        return fileId == null ? "" : fileId;
    }
}
