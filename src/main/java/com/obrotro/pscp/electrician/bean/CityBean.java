/*
 * Wraps a list of CityInfoBean entries, reachable both as a public field and through accessors
 * that pass null straight through.
 */
package com.obrotro.pscp.electrician.bean;

import com.obrotro.pscp.electrician.base.BaseBean;

import java.util.List;

public class CityBean extends BaseBean{

    public List<CityInfoBean> citys;

    public List<CityInfoBean> getCitys() {
        return citys;
    }

    public void setCitys(List<CityInfoBean> citys) {
        this.citys = citys;
    }
}
