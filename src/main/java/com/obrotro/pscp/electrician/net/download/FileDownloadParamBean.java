/*
 * Immutable holder for the four version-check values, set once in the constructor and read through
 * getters.
 */
package com.obrotro.pscp.electrician.net.download;

/**
 * 版本检查参数：应用包名、版本号、系统类型、系统版本
 */
public class FileDownloadParamBean {
    private String appPkg;
    /**
     * The app version is an int here, while the two OS values are strings.
     */
    private int appVer;
    private String osType;
    private String osVersion;

    public FileDownloadParamBean(String appPkg, int appVer, String osType, String osVersion) {
        this.appPkg = appPkg;
        this.appVer = appVer;
        this.osType = osType;
        this.osVersion = osVersion;
    }

    public String getAppPkg() {
        return appPkg;
    }

    public int getAppVer() {
        return appVer;
    }

    public String getOsType() {
        return osType;
    }

    public String getOsVersion() {
        return osVersion;
    }
}
