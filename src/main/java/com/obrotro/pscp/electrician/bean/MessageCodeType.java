/*
 * Constants naming the purpose of a message-code request, 0 through 4, plus the key string used to
 * pass the chosen purpose.
 */
package com.obrotro.pscp.electrician.bean;

public class MessageCodeType {
    public static final String MESSAGE_CODE_TYPE = "message_type";
    public static final int REGEISTER_CODE = 0;
    public static final int FORGET_PASSWORD_CODE = 1;
    public static final int WITHDRAW_CODE = 2;
    public static final int BING_BANK_CODE = 3;
    public static final int UNBIND_BANK_CODE = 4;//解绑银行卡
}
