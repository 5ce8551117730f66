/*
 * Event posted on EventBus that pairs a type with a Bundle. Subscribers switch on getType and then
 * read from getBundle the keys that the sender of that type put in. Sender and receiver must
 * therefore agree on those keys.
 */
package com.obrotro.pscp.electrician.eventbus;

import android.os.Bundle;

/**
 * EventBus 消息：消息类型加 Bundle 数据
 */
public class EventBusBundleMsg {

    public enum EventBusType {
        /** 登录 */
        BUNDLE_LOGIN,
        /** 注册 */
        BUNDLE_REGISTER,
        /** 忘记密码 */
        BUNDLE_FORGET_PWD,
        /** 获取短信验证码 */
        BUNDLE_OBTAIN_MSG,
        /** 首页选中的城市 */
        BUNDLE_CITY_INFO,
        /** 选择城市后返回的数据 */
        CITY_SELECT_DATA,
        /** 切换城市后刷新工单列表 */
        CITY_SELECT_REFRESH_LIST,
        /** 工单首页切到地图 */
        SWITCH_MAP,
        /** 工单首页切到列表 */
        SWITCH_LIST,
        /** 社会电工工单首页 */
        SOCITY_WORKER_ORDER_INDEX,
        /** 添加银行卡：下一步 */
        BANKCARD_ADD_NEXT,
        /** 添加银行卡：验证码 */
        BANKCARD_ADD_CODE,
        /** 添加银行卡：提交 */
        BANKCARD_ADD_COMMIT,
        /** 添加银行卡时选中的银行 */
        BUNDLE_CHOOSE_BANKCARD,
        /** 提现时选中的银行卡 */
        BUNDLE_CHOICE_CARD,
        /** 删除银行卡（带验证码） */
        DELETE_BANK,
        /** 提现到支付宝或银行卡 */
        WITHDRAW_ALIPY_BANK
    }

    private EventBusType type;
    /**
     * Stored as passed, with no null check, so getBundle returns null if the sender passed null.
     */
    private Bundle bundle;

    public EventBusBundleMsg(EventBusType type, Bundle bundle) {
        this.type = type;
        this.bundle = bundle;
    }

    public EventBusType getType() {
        return type;
    }

    public Bundle getBundle() {
        return bundle;
    }
}
