/*
 * Holds one configuration parameter string. getConfigureParam reports "" when it is null, while
 * toString prints the raw field, so an unset value shows as null there.
 */
package com.obrotro.pscp.electrician.bean;

import com.obrotro.pscp.electrician.base.BaseBean;

/**
 * funcName: 配置参数
 */

public class SystemBean extends BaseBean {
    public String configureParam;

    @Override
    public String toString() {
        return "SystemBean{" +
                "configureParam='" + configureParam + '\'' +
                '}';
    }

    public String getConfigureParam() {
        return configureParam == null?"":configureParam;
    }

    public void setConfigureParam(String configureParam) {
        this.configureParam = configureParam;
    }
}
