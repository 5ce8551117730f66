// 替身服务器（见 StandInServer）给测试和运行用的管理路径（/stub/...）：重新播种、拨快时钟、查看发出的短信验证码。
package server;

import com.google.gson.JsonObject;

public class AdminApi implements Api {

    @Override
    public void register(StandInServer.Routes routes) {
        routes.add("/stub/reset", this::reseed);
        routes.add("/stub/clock", this::clock);
        routes.add("/stub/smscode", this::smsCode);
    }

    /**
     * POST /stub/reset：按 seed.json 重新播种全部状态（登录 token、验证码、上传的文件一并清空）
     */
    private Object reseed(Req req) {
        StandInServer.reset();
        return null;
    }

    /**
     * POST /stub/clock?advance=秒数：把服务器时钟拨快（验证码过期等）
     */
    private Object clock(Req req) {
        State.get().advanceClock(Long.parseLong(req.param("advance")));
        JsonObject o = new JsonObject();
        o.addProperty("now", State.get().now());
        return o;
    }

    /**
     * GET /stub/smscode?phone=手机号[&type=用途]：最近发给这个号（这种用途）的验证码
     */
    private Object smsCode(Req req) {
        String type = req.param("type");
        State.MsgCode last = null;
        for (State.MsgCode c : State.get().msgCodes) {
            if (c.mobile.equals(req.param("phone")) && (type.isEmpty() || Integer.parseInt(type) == c.type)) {
                last = c;
            }
        }
        if (last == null) {
            throw new Fail(404, "没有发给 " + req.param("phone") + " 的验证码");
        }
        JsonObject o = StandInServer.gson.toJsonTree(last).getAsJsonObject();
        o.addProperty("expired", State.get().now() > last.expiresAt);
        return o;
    }
}
