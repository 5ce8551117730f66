// 替身服务器（见 StandInServer）的消息中心：每个会员的消息（系统通知、单位邀请、解绑申请），由 seed.json 的 messages 播种。
// 别的业务域（单位邀请、解绑）用 add 给会员发消息，用 setAction 记下消息里的邀请已处理。
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

public class MessageApi implements Api {
    /**
     * 消息列表一页的条数
     */
    public static final int PAGE_SIZE = 10;
    /**
     * 单位邀请电工加入、单位申请与电工解绑：应用只给这两类消息显示同意、拒绝按钮
     */
    public static final String INVITATION = "ELECTRICIAN_INVITATION";
    public static final String UNBIND = "APPLY_ELECTRICIAN_UNBUND";

    /**
     * 一条消息；ext 是应用的 MessageExt（actionType 为 none 时待处理，invitationId 为邀请或解绑申请的 id），
     * 答复时转成 JSON 文本
     */
    public static class Message {
        public int id;
        public int uid;
        public String title = "";
        public String content = "";
        public String pushTime = "";
        public int isRead;
        public String category = "";
        public JsonObject ext;

        JsonObject output() {
            JsonObject o = new JsonObject();
            o.addProperty("id", id);
            o.addProperty("title", title);
            o.addProperty("content", content);
            o.addProperty("pushTime", pushTime);
            o.addProperty("isRead", isRead);
            o.addProperty("category", category);
            o.addProperty("ext", ext == null ? "" : ext.toString());
            return o;
        }
    }

    /**
     * 全部消息，新的在前
     */
    private final List<Message> messages = new ArrayList<>();
    private int lastId;

    @Override
    public void register(StandInServer.Routes routes) {
        routes.add("/message/list", this::list);
        routes.add("/message/setread", this::setRead);
        routes.add("/message/clearall", this::clearAll);
        routes.add("/stub/messages", this::stubMessages);
    }

    @Override
    public void reset(State state) {
        messages.clear();
        lastId = 0;
        // 种子按时间从旧到新排列
        for (JsonElement e : state.seed.getAsJsonArray("messages")) {
            JsonObject o = e.getAsJsonObject();
            Message m = new Message();
            m.uid = o.get("uid").getAsInt();
            m.title = o.get("title").getAsString();
            m.content = o.get("content").getAsString();
            m.pushTime = o.get("pushTime").getAsString();
            m.isRead = o.has("isRead") ? o.get("isRead").getAsInt() : 0;
            m.category = o.get("category").getAsString();
            m.ext = o.has("ext") ? o.getAsJsonObject("ext").deepCopy() : null;
            m.id = ++lastId;
            messages.add(0, m);
        }
    }

    /**
     * 给会员发一条消息（未读，推送时间取服务器时钟）；ext 可为 null
     */
    public Message add(Member member, String title, String content, String category, JsonObject ext) {
        Message m = new Message();
        m.id = ++lastId;
        m.uid = member.uid;
        m.title = title;
        m.content = content;
        m.category = category;
        m.ext = ext;
        m.pushTime = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(State.get().now()));
        messages.add(0, m);
        return m;
    }

    /**
     * 邀请或解绑申请处理过后，带这个 invitationId 的消息不再显示同意、拒绝按钮：actionType 记为处理结果（如 agree、reject）
     */
    public void setAction(String invitationId, String actionType) {
        for (Message m : messages) {
            if (m.ext != null && m.ext.has("invitationId") && m.ext.get("invitationId").getAsString().equals(invitationId)) {
                m.ext.addProperty("actionType", actionType);
            }
        }
    }

    /**
     * 会员的消息，新的在前
     */
    public List<Message> of(Member member) {
        List<Message> list = new ArrayList<>();
        for (Message m : messages) {
            if (m.uid == member.uid) {
                list.add(m);
            }
        }
        return list;
    }

    /**
     * 会员的未读消息条数（会员中心的 messageNum）
     */
    public int unread(Member member) {
        int n = 0;
        for (Message m : of(member)) {
            if (m.isRead != 1) {
                n++;
            }
        }
        return n;
    }

    /**
     * 已登录：type（应用只发 message）、offset（从第几条起）→ MessageOutputBean，一页 PAGE_SIZE 条；
     * nextOffset 是下一页的 offset
     */
    private Object list(Req req) {
        List<Message> all = of(req.member());
        int offset = Math.max(0, req.num("offset", 0));
        int end = Math.min(all.size(), offset + PAGE_SIZE);
        JsonObject o = new JsonObject();
        JsonArray page = new JsonArray();
        for (int i = offset; i < end; i++) {
            page.add(all.get(i).output());
        }
        o.addProperty("totalCount", all.size());
        o.addProperty("hasNext", end < all.size());
        o.addProperty("nextOffset", Math.max(offset, end));
        o.add("messages", page);
        return o;
    }

    /**
     * 已登录：id → 这条消息记为已读；只能标记自己的消息
     */
    private Object setRead(Req req) {
        Member member = req.member();
        Message found = null;
        for (Message m : messages) {
            if (m.id == req.num("id", -1) && m.uid == member.uid) {
                found = m;
            }
        }
        if (found == null) {
            throw new Fail("消息不存在");
        }
        found.isRead = 1;
        return null;
    }

    /**
     * 已登录：删掉自己的全部消息
     */
    private Object clearAll(Req req) {
        Member member = req.member();
        Iterator<Message> it = messages.iterator();
        while (it.hasNext()) {
            if (it.next().uid == member.uid) {
                it.remove();
            }
        }
        return null;
    }

    /**
     * 测试用：GET /stub/messages?mobile=手机号 → 这个会员的消息（新的在前），isRead 与 ext 为服务器上的当前值
     */
    private Object stubMessages(Req req) {
        Member member = State.get().memberByMobile(req.param("mobile"));
        if (member == null) {
            throw new Fail(404, "没有这个会员: " + req.param("mobile"));
        }
        JsonArray list = new JsonArray();
        for (Message m : of(member)) {
            list.add(m.output());
        }
        JsonObject o = new JsonObject();
        o.add("messages", list);
        return o;
    }
}
