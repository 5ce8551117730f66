/*
 * Holds update information for the latest app build: display version, package size, feature notes,
 * update type, download location and numeric version. Every getter replaces a null field with a
 * default, an empty string for text and 0 for the two Integer fields, so callers never receive
 * null from these accessors. Setters store values as given, null included.
 */
package com.obrotro.pscp.electrician.bean;

import com.obrotro.pscp.electrician.base.BaseBean;

/**
 * 版本更新信息
 * 描述：默认值，有则覆盖
 */
public class ApkInfo extends BaseBean {

    private String lastAPPShowVer;//最新程序的显示版本号
    private String lastAppSize;//最新程序包大小
    private String updateDesc;//版本特性
    /**
     * Read through getUpdateType, which reports 0 when the value was never set or was set to null.
     */
    private Integer updateType;//版本标识类型
    private String updateUrl;//更新地址
    private Integer lastAppVer; //最新程序的版本号

    public String getLastAPPShowVer() {
        return lastAPPShowVer == null ? "" : lastAPPShowVer;
    }

    public void setLastAPPShowVer(String lastAPPShowVer) {
        this.lastAPPShowVer = lastAPPShowVer;
    }

    public String getLastAppSize() {
        return lastAppSize == null ? "" : lastAppSize;
    }

    public void setLastAppSize(String lastAppSize) {
        this.lastAppSize = lastAppSize;
    }

    public String getUpdateDesc() {
        return updateDesc == null ? "" : updateDesc;
    }

    public void setUpdateDesc(String updateDesc) {
        this.updateDesc = updateDesc;
    }

    public Integer getUpdateType() {
        return updateType == null ? new Integer(0) : updateType;
    }

    public void setUpdateType(Integer updateType) {
        this.updateType = updateType;
    }

    public String getUpdateUrl() {
        return updateUrl == null ? "" : updateUrl;
    }

    public void setUpdateUrl(String updateUrl) {
        this.updateUrl = updateUrl;
    }

    public Integer getLastAppVer() {
        return lastAppVer == null ? new Integer(0) : lastAppVer;
    }

    public void setLastAppVer(Integer lastAppVer) {
        this.lastAppVer = lastAppVer;
    }
}
