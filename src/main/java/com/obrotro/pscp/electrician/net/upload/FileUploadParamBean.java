package com.obrotro.pscp.electrician.net.upload;

public class FileUploadParamBean {
    private String filepath;
    private Integer watermark;
    private String tag;

    public FileUploadParamBean(String filePathBase64, String type) {
        super();
        this.filepath = filePathBase64;
        this.tag = type;
    }

    public FileUploadParamBean(String filePathBase64, String type, Integer watermark) {
        this(filePathBase64, type);
        this.watermark = watermark;
    }

    public String getFilepath() {
        return filepath == null ? "" : filepath;
    }

    public void setFilepath(String fileStrBase64) {
        this.filepath = fileStrBase64;
    }

    public Integer getWatermark() {
        return watermark == null ? new Integer(0) : watermark;
    }

    public void setWatermark(Integer watermark) {
        this.watermark = watermark;
    }

    public String getFilePath() {
        return filepath == null ? "" : filepath;
    }

    public void setFilePath(String fileStrBase64) {
        this.filepath = fileStrBase64;
    }

    public String getTag() {
        return tag == null ? "" : tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

}
