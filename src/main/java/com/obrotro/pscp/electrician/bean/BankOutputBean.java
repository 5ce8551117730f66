/*
 * Wraps a public ArrayList of BankBean entries, null until assigned.
 */
package com.obrotro.pscp.electrician.bean;

import com.obrotro.pscp.electrician.base.BaseBean;

import java.util.ArrayList;

public class BankOutputBean extends BaseBean {
    public ArrayList<BankBean> banks;
}
