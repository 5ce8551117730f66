// 替身服务器（见 StandInServer）各业务域共用的状态：会员、单位、登录 token、短信验证码、时钟；由 seed.json 播种。
package server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.time.Instant;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.UUID;

public class State {
    private static State current;

    /**
     * 种子数据原文：各业务域在 reset 里读自己那一节
     */
    public final JsonObject seed;
    /**
     * seed.json 的 config 一节：主机、端口、验证码有效期等
     */
    public final JsonObject config;
    public final Map<Integer, Member> members = new LinkedHashMap<>();
    public final Map<Integer, Company> companies = new LinkedHashMap<>();
    public final List<MsgCode> msgCodes = new ArrayList<>();
    private final Map<String, Integer> tokens = new HashMap<>();
    private final Random random = new Random();
    private long clockOffset;
    private int codeCount;

    /**
     * 一条短信验证码：type 为 MessageCodeType（0 注册，1 忘记密码，2 提现，3 绑定银行卡，4 解绑银行卡）
     */
    public static class MsgCode {
        public String msgcodeid;
        public String mobile;
        public int type;
        public String code;
        public long expiresAt;
        public boolean used;
    }

    private State(JsonObject seed) {
        this.seed = seed;
        this.config = seed.getAsJsonObject("config");
        for (JsonElement e : seed.getAsJsonArray("companies")) {
            Company c = StandInServer.gson.fromJson(e, Company.class);
            companies.put(c.id, c);
        }
        for (JsonElement e : seed.getAsJsonArray("members")) {
            Member m = StandInServer.gson.fromJson(e, Member.class);
            members.put(m.uid, m);
        }
    }

    public static State get() {
        return current;
    }

    /**
     * 读 seed.json（类路径上的 server/seed.json，找不到时读 stubs/server/seed.json）重建状态
     */
    static State load() {
        byte[] bytes;
        try {
            bytes = StandInServer.resource("seed.json");
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        if (bytes == null) {
            throw new IllegalStateException("读不到 seed.json");
        }
        current = new State(JsonParser.parseString(new String(bytes, StandardCharsets.UTF_8)).getAsJsonObject());
        return current;
    }

    /**
     * 服务器时钟（毫秒），可由 /stub/clock 拨快。取 Instant 而非 System.currentTimeMillis：
     * Robolectric 改写沙箱里类的 System.currentTimeMillis，让它走模拟时钟
     */
    public long now() {
        return Instant.now().toEpochMilli() + clockOffset;
    }

    void advanceClock(long seconds) {
        clockOffset += seconds * 1000;
    }

    public String configString(String key) {
        return config.get(key).getAsString();
    }

    public Member memberByMobile(String mobile) {
        for (Member m : members.values()) {
            if (m.mobile.equals(mobile)) {
                return m;
            }
        }
        return null;
    }

    public Member memberByToken(String token) {
        Integer uid = tokens.get(token);
        return uid == null ? null : members.get(uid);
    }

    public int nextUid() {
        int max = 0;
        for (int uid : members.keySet()) {
            max = Math.max(max, uid);
        }
        return max + 1;
    }

    /**
     * 登录：发一个新 token
     */
    public String login(Member m) {
        String token = UUID.randomUUID().toString().replace("-", "");
        tokens.put(token, m.uid);
        return token;
    }

    /**
     * 退出：token 从此失效
     */
    public void logout(String token) {
        tokens.remove(token);
    }

    /**
     * 给手机号发一条某种用途的验证码（同号同用途的旧码作废），打印在控制台上
     */
    public MsgCode issueCode(String mobile, int type) {
        Iterator<MsgCode> it = msgCodes.iterator();
        while (it.hasNext()) {
            MsgCode old = it.next();
            if (old.mobile.equals(mobile) && old.type == type) {
                it.remove();
            }
        }
        MsgCode c = new MsgCode();
        c.msgcodeid = "mc" + (++codeCount) + "-" + Integer.toHexString(random.nextInt(0x10000));
        c.mobile = mobile;
        c.type = type;
        c.code = String.format("%06d", random.nextInt(1000000));
        c.expiresAt = now() + config.get("msgCodeSeconds").getAsLong() * 1000;
        msgCodes.add(c);
        System.out.println("SMS to " + mobile + ": " + c.code);
        return c;
    }

    /**
     * 核对并用掉一条验证码：msgcodeid 是 /member/getmsgcode 答复的那个；mobile 为 null 时不核对手机号
     */
    public void useCode(String msgcodeid, String code, int type, String mobile) {
        if (msgcodeid.isEmpty()) {
            throw new Fail("请先获取验证码");
        }
        MsgCode found = null;
        for (MsgCode c : msgCodes) {
            if (c.msgcodeid.equals(msgcodeid)) {
                found = c;
            }
        }
        if (found == null || found.type != type || (mobile != null && !found.mobile.equals(mobile))
                || !found.code.equals(code)) {
            throw new Fail("验证码错误");
        }
        if (found.used) {
            throw new Fail("验证码已使用，请重新获取");
        }
        if (now() > found.expiresAt) {
            throw new Fail("验证码已过期，请重新获取");
        }
        found.used = true;
    }
}
