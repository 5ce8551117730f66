/*
 * Empty subclass of BaseBean that adds no fields or methods of its own.
 */
package com.obrotro.pscp.electrician.bean;

import com.obrotro.pscp.electrician.base.BaseBean;

public class WorkLogListBean extends BaseBean {
}
