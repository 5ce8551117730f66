// 替身：代替 com.igexin.sdk.message.GTTransmitMessage（个推透传消息）。
package com.igexin.sdk.message;

public class GTTransmitMessage {

    private final String clientId;
    private final byte[] payload;

    public GTTransmitMessage(String clientId, byte[] payload) {
        this.clientId = clientId;
        this.payload = payload;
    }

    public String getClientId() {
        return clientId;
    }

    /** 透传内容；发送方没给内容时为 null */
    public byte[] getPayload() {
        return payload;
    }
}
