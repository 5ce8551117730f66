/*
 * Carries the parameters for one file upload: a file path, a tag and an optional watermark value,
 * with getters that return an empty string or 0 in place of null fields.
 */
package com.obrotro.pscp.electrician.net.upload;

public class FileUploadParamBean {
    private String filepath;
    private Integer watermark;
    private String tag;

    /**
     * The second argument is stored as the tag, and watermark stays null, so getWatermark returns
     * 0.
     */
    public FileUploadParamBean(String filePath, String type) {
        super();
        this.filepath = filePath;
        this.tag = type;
    }

    public FileUploadParamBean(String filePath, String type, Integer watermark) {
        this(filePath, type);
        this.watermark = watermark;
    }

    public String getFilepath() {
        return filepath == null ? "" : filepath;
    }

    public void setFilepath(String filePath) {
        this.filepath = filePath;
    }

    public Integer getWatermark() {
        return watermark == null ? new Integer(0) : watermark;
    }

    public void setWatermark(Integer watermark) {
        this.watermark = watermark;
    }

    /**
     * Uses the same field as getFilepath, so both spellings read and write filepath.
     */
    public String getFilePath() {
        return filepath == null ? "" : filepath;
    }

    public void setFilePath(String filePath) {
        this.filepath = filePath;
    }

    public String getTag() {
        return tag == null ? "" : tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

}
