// 替身服务器（见 StandInServer）的工作记录接口：按工单保存的工作记录（文字 + 上传的图片），列表、新增、删除、详情。
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

public class WorkLogApi implements Api {

    /**
     * 一条工作记录
     */
    static class WorkLog {
        int id;
        String orderId = "";
        int electricianId;
        String content = "";
        String createTime = "";
        List<String> fileIds = new ArrayList<>();
    }

    private final List<WorkLog> logs = new ArrayList<>();
    private int logCount;

    @Override
    public void register(StandInServer.Routes routes) {
        routes.add("/electricianworkorder/listworklog", this::list);
        routes.add("/electricianworkorder/addworklog", this::add);
        routes.add("/electricianworkorder/delworklog", this::delete);
        routes.add("/sps/workorder/worklog/detail", this::detail);
        routes.add("/stub/worklogs", this::stubList);
    }

    @Override
    public void reset(State state) {
        logs.clear();
        logCount = 0;
        JsonArray seeded = state.seed.has("workLogs") ? state.seed.getAsJsonArray("workLogs") : new JsonArray();
        for (JsonElement e : seeded) {
            JsonObject o = e.getAsJsonObject();
            WorkLog log = new WorkLog();
            log.id = ++logCount;
            log.orderId = o.get("orderId").getAsString();
            log.electricianId = o.get("electricianId").getAsInt();
            log.content = o.get("content").getAsString();
            log.createTime = o.get("createTime").getAsString();
            if (o.has("fileIds")) {
                for (JsonElement f : o.getAsJsonArray("fileIds")) {
                    log.fileIds.add(f.getAsString());
                }
            }
            logs.add(log);
        }
    }

    /**
     * 已登录：orderId → WorkLogs，新的在前
     */
    private Object list(Req req) {
        return logsOf(RecordApi.order(req, req.member()).orderId);
    }

    /**
     * 已登录：orderId、text、files（[{type, fileId, orderNum}]，按 orderNum 排）；内容不能为空，图片须是上传过的
     */
    private Object add(Req req) {
        Member m = req.member();
        String orderId = RecordApi.working(req).orderId;
        String text = req.str("text").trim();
        if (text.isEmpty()) {
            throw new Fail("请输入工作记录内容");
        }
        WorkLog log = new WorkLog();
        log.orderId = orderId;
        log.electricianId = m.uid;
        log.content = text;
        log.createTime = RecordApi.time("yyyy-MM-dd HH:mm:ss");
        log.fileIds.addAll(RecordApi.fileIds(req.body.get("files"), "fileId"));
        log.id = ++logCount;
        logs.add(log);
        return null;
    }

    /**
     * 已登录：orderId、workLogId；只能删除自己写的记录
     */
    private Object delete(Req req) {
        Member m = req.member();
        WorkLog log = find(req.num("workLogId", -1));
        if (log == null || !log.orderId.equals(req.str("orderId"))) {
            throw new Fail("工作记录不存在");
        }
        if (log.electricianId != m.uid) {
            throw new Fail("只能删除自己的工作记录");
        }
        logs.remove(log);
        return null;
    }

    /**
     * 已登录：id → WorkLogDetail
     */
    private Object detail(Req req) {
        req.member();
        WorkLog log = find(req.num("id", -1));
        if (log == null) {
            throw new Fail("工作记录不存在");
        }
        Member author = State.get().members.get(log.electricianId);
        JsonObject info = new JsonObject();
        info.addProperty("id", log.id);
        info.addProperty("electricianId", log.electricianId);
        info.addProperty("electricianName", name(author));
        info.addProperty("txImg", author == null ? "" : author.txImg);
        info.addProperty("content", log.content);
        info.addProperty("createTime", log.createTime);
        info.add("attachmentList", RecordApi.attachments(log.fileIds));
        JsonObject o = new JsonObject();
        o.add("workLogInfo", info);
        return o;
    }

    /**
     * GET /stub/worklogs?orderId=工单号：该工单的工作记录（同列表的答复），新的在前
     */
    private Object stubList(Req req) {
        return logsOf(req.param("orderId"));
    }

    private JsonObject logsOf(String orderId) {
        JsonArray array = new JsonArray();
        for (int i = logs.size() - 1; i >= 0; i--) {
            if (logs.get(i).orderId.equals(orderId)) {
                array.add(listItem(logs.get(i)));
            }
        }
        JsonObject o = new JsonObject();
        o.add("worklogs", array);
        return o;
    }

    private WorkLog find(int id) {
        for (WorkLog log : logs) {
            if (log.id == id) {
                return log;
            }
        }
        return null;
    }

    private static JsonObject listItem(WorkLog log) {
        Member author = State.get().members.get(log.electricianId);
        JsonObject o = new JsonObject();
        o.addProperty("id", log.id);
        o.addProperty("createTime", log.createTime);
        o.addProperty("content", log.content);
        o.addProperty("txImg", author == null ? "" : author.txImg);
        o.addProperty("electricianName", name(author));
        o.addProperty("electricianId", "" + log.electricianId);
        JsonArray files = new JsonArray();
        for (int i = 0; i < log.fileIds.size(); i++) {
            JsonObject f = new JsonObject();
            f.addProperty("id", log.id * 100 + i);
            f.addProperty("type", 0);
            f.addProperty("fileId", log.fileIds.get(i));
            f.addProperty("orderNum", i);
            files.add(f);
        }
        o.add("files", files);
        return o;
    }

    private static String name(Member m) {
        if (m == null) {
            return "";
        }
        return m.electrician.userName.isEmpty() ? m.nickName : m.electrician.userName;
    }
}
