/*
 * Common result part of every response bean; subclasses add their payload. getResultMessage turns
 * a missing message into an empty string, so callers can show it without a null check.
 */
package com.obrotro.pscp.electrician.base;

import java.io.Serializable;

/**
 * 接口返回的公共部分：结果码与结果描述，各返回实体都继承它
 * resultCode    结果码：200 成功；495/497/498/499 需重新登录；600 无操作权限；10001 服务器错误
 * resultMessage 结果描述
 */
public class BaseBean implements Serializable {
    public int resultCode;
    public String resultMessage;

    public int getResultCode() {
        return resultCode;
    }

    public String getResultMessage() {
        return resultMessage == null ? "" : resultMessage;
    }
}
