// 替身服务器（见 StandInServer）收到的一个请求：JSON 请求体（应用的 BaseRequestBody 及其子类）、查询参数、登录身份。
package server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

public class Req {
    public final String method;
    public final String host;
    public final String path;
    public final Map<String, String> query = new HashMap<>();
    public final byte[] bytes;
    public final JsonObject body;

    Req(String method, String host, String path, String rawQuery, String contentType, byte[] bytes) {
        this.method = method;
        this.host = host;
        this.path = path;
        this.bytes = bytes;
        parseForm(rawQuery, query);
        String text = new String(bytes, StandardCharsets.UTF_8).trim();
        JsonObject parsed = new JsonObject();
        if (text.startsWith("{")) {
            parsed = JsonParser.parseString(text).getAsJsonObject();
        } else if (contentType != null && contentType.contains("x-www-form-urlencoded")) {
            Map<String, String> form = new HashMap<>();
            parseForm(text, form);
            for (Map.Entry<String, String> e : form.entrySet()) {
                parsed.addProperty(e.getKey(), e.getValue());
            }
        }
        this.body = parsed;
    }

    /**
     * 请求体里的字符串，没有时为 ""
     */
    public String str(String key) {
        JsonElement e = body.get(key);
        return e == null || e.isJsonNull() ? "" : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    /**
     * 请求体里的整数（数字或数字文本），没有或不是整数时为 def
     */
    public int num(String key, int def) {
        try {
            return Integer.parseInt(str(key).trim());
        } catch (NumberFormatException e) {
            return def;
        }
    }

    /**
     * 查询参数，没有时为 ""
     */
    public String param(String key) {
        String v = query.get(key);
        return v == null ? "" : v;
    }

    /**
     * 请求带的 token 所属的会员；token 缺失或已失效时按“未登录”（495）答复
     */
    public Member member() {
        Member m = State.get().memberByToken(str("token"));
        if (m == null) {
            throw new Fail(Fail.NOT_LOGGED_IN, "你的账号未登录，请登录");
        }
        return m;
    }

    private static void parseForm(String text, Map<String, String> into) {
        if (text == null || text.isEmpty()) {
            return;
        }
        for (String pair : text.split("&")) {
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq);
            String v = eq < 0 ? "" : pair.substring(eq + 1);
            try {
                into.put(URLDecoder.decode(k, "UTF-8"), URLDecoder.decode(v, "UTF-8"));
            } catch (UnsupportedEncodingException e) {
                throw new IllegalStateException(e);
            }
        }
    }
}
