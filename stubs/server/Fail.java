// 替身服务器（见 StandInServer）的业务失败：答复 {"resultCode": code, "resultMessage": 消息}。
package server;

/**
 * 400（默认）：应用提示服务器的消息并走 onFailRequest(msg)；495：未登录，应用回登录页；
 * 600：无操作权限；10001：只走 MVPRetrofitCallback 的 onFailRequest(msg, code)，只在调用方覆写了它时用
 */
public class Fail extends RuntimeException {
    public static final int FAILED = 400;
    public static final int NOT_LOGGED_IN = 495;
    public static final int NO_PERMISSION = 600;

    public final int code;

    public Fail(String message) {
        this(FAILED, message);
    }

    public Fail(int code, String message) {
        super(message);
        this.code = code;
    }
}
