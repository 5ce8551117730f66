/*
 * Immutable message passed over EventBus between screens; code selects how a receiver handles it
 * and bundle carries its data, which may be null.
 */
package com.obrotro.pscp.electrician.MVP_base;

import android.os.Bundle;

/**
 * MVP 界面之间的 EventBus 消息：消息码加 Bundle 数据
 */
public class MVPEventBusMsg {
    private int code;
    private Bundle bundle;

    public MVPEventBusMsg(int code, Bundle bundle) {
        this.code = code;
        this.bundle = bundle;
    }

    public int getCode() {
        return code;
    }

    public Bundle getBundle() {
        return bundle;
    }
}
