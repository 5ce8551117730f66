// 替身：代替 com.igexin.sdk.message.GTCmdMessage（个推命令执行结果，如绑定别名、设标签的回执）。
// 本项目不向个推发命令，替身也就不会产生这种消息；这里只有类型和它的文字形式。
package com.igexin.sdk.message;

public class GTCmdMessage {

    private final int action;
    private final String clientId;

    public GTCmdMessage(int action, String clientId) {
        this.action = action;
        this.clientId = clientId;
    }

    public int getAction() {
        return action;
    }

    public String getClientId() {
        return clientId;
    }

    @Override
    public String toString() {
        return "GTCmdMessage{action=" + action + ", clientId=" + clientId + "}";
    }
}
