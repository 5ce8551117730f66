/*
 * Event posted on EventBus that carries only a type. Subscribers act on getType alone, so any data
 * a handler needs must be fetched or held elsewhere.
 */
package com.obrotro.pscp.electrician.eventbus;

/**
 * EventBus 消息：只带消息类型
 */
public class EventBusMsg {

    public enum EventBusType {
        /** 账号页切到登录 */
        ACCOUNT_TO_LOGIN,
        /** 账号页切到注册 */
        ACCOUNT_TO_REGISTER,
        /** 账号页切到忘记密码 */
        ACCOUNT_TO_FORGET,
        /** 引导页跳过，去登录 */
        GUIDE_SKIP,
        /** 退出登录，关闭首页 */
        LOGOUT_CLOSE_HOME,
        /** 网络不可用 */
        NET_CHECK,
        /** 刷新个人信息 */
        GET_PERSPNAL_INFO,
        /** 刷新银行卡列表 */
        REFRESH_BANK,
        /** 刷新工单列表 */
        REFRESH_ORDER_LIST,
        /** 刷新简历 */
        REFRESH_RESUME_INFO,
        /** 刷新工作日志 */
        REFRESH_WORKLOG_INFO,
        /** 提现获取验证码 */
        WITHDRAW_MSGCODE
    }

    /**
     * Fixed at construction with no setter, so one instance always signals the same event.
     */
    private EventBusType type;

    public EventBusMsg(EventBusType type) {
        this.type = type;
    }

    public EventBusType getType() {
        return type;
    }
}
