// 替身服务器（见 StandInServer）的工单记录接口：勘查报告、缺陷记录（及其整改）、修试记录、巡视记录，都按工单保存；
// 以及工单可选的配电房（按单位播种，seed.json 的 rooms）。
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Stores four kinds of records in Kind objects: surveys, defects, repair tests and patrols. Each
 * Kind numbers its records from its own counter and remembers the order each one belongs to. It
 * also keeps room lists per company. All of this is cleared by reset, and rooms plus defect,
 * repair-test and patrol records are reseeded; seeded records get empty attachment lists. Every
 * save goes through working, which requires the caller's status from OrderFlowApi.statusFor to be
 * 2. Saves then check required fields and the room against the order's company, and accept only
 * attachment ids that SystemApi knows. Lists come newest first; all but surveys are paged ten at a
 * time. A defect can be corrected only once, from status 0 to 1, and never with a solve date that
 * sorts before its discovery date.
 */
public class RecordApi implements Api {
    /**
     * 分页列表每页条数
     */
    static final int PAGE = 10;

    /**
     * 一种记录：按 id 存放的记录（JSON，字段即应用读的字段），另记所属工单
     */
    static class Kind {
        final String name;
        final Map<Integer, JsonObject> records = new LinkedHashMap<>();
        final Map<Integer, String> orderOf = new LinkedHashMap<>();
        int count;

        Kind(String name) {
            this.name = name;
        }

        JsonObject add(String orderId, JsonObject record) {
            record.addProperty("id", ++count);
            records.put(count, record);
            orderOf.put(count, orderId);
            return record;
        }

        JsonObject get(int id) {
            JsonObject r = records.get(id);
            if (r == null) {
                throw new Fail("该" + name + "不存在");
            }
            return r;
        }

        void remove(int id) {
            get(id);
            records.remove(id);
            orderOf.remove(id);
        }

        /**
         * 某工单的记录，新的在前
         */
        List<JsonObject> of(String orderId) {
            List<JsonObject> list = new ArrayList<>();
            for (Map.Entry<Integer, JsonObject> e : records.entrySet()) {
                if (orderOf.get(e.getKey()).equals(orderId)) {
                    list.add(0, e.getValue());
                }
            }
            return list;
        }
    }

    private final Kind surveys = new Kind("勘查记录");
    private final Kind defects = new Kind("缺陷记录");
    private final Kind repairTests = new Kind("修试记录");
    private final Kind patrols = new Kind("巡视记录");
    /**
     * 配电房：单位 id → 该单位的配电房（DistributionRooms）
     */
    private final Map<Integer, List<JsonObject>> rooms = new LinkedHashMap<>();

    @Override
    public void register(StandInServer.Routes routes) {
        routes.add("/workorder/roomlist", this::roomList);
        routes.add("/report/survey/list", this::surveyList);
        routes.add("/report/survey/save", this::surveySave);
        routes.add("/report/survey/details", req -> detail(req, surveys, "surveyDetails"));
        routes.add("/report/survey/remove", req -> remove(req, surveys));
        routes.add("/defectrecord/list", req -> pagedList(req, defects, "defectRecordList"));
        routes.add("/defectrecord/save", this::defectSave);
        routes.add("/defectrecord/details", req -> detail(req, defects, "defectRecordDetails"));
        routes.add("/defectrecord/remove", this::defectRemove);
        routes.add("/defectrecord/correction", this::defectCorrection);
        routes.add("/report/repairtest/list", req -> pagedList(req, repairTests, "repairTestRecordList"));
        routes.add("/report/repairtest/save", req -> reportSave(req, repairTests, true));
        routes.add("/report/repairtest/details", req -> detail(req, repairTests, "repairTestDetails"));
        routes.add("/report/repairtest/remove", req -> remove(req, repairTests));
        routes.add("/report/patrol/list", req -> pagedList(req, patrols, "patrolRecordList"));
        routes.add("/report/patrol/save", req -> reportSave(req, patrols, false));
        routes.add("/report/patrol/details", req -> detail(req, patrols, "patrolRecordDetails"));
        routes.add("/report/patrol/remove", req -> remove(req, patrols));
        routes.add("/stub/records", this::count);
    }

    @Override
    public void reset(State state) {
        for (Kind kind : new Kind[]{surveys, defects, repairTests, patrols}) {
            kind.records.clear();
            kind.orderOf.clear();
            kind.count = 0;
        }
        rooms.clear();
        for (JsonElement e : state.seed.getAsJsonArray("rooms")) {
            JsonObject room = e.getAsJsonObject().deepCopy();
            int companyId = room.remove("companyId").getAsInt();
            if (!rooms.containsKey(companyId)) {
                rooms.put(companyId, new ArrayList<JsonObject>());
            }
            rooms.get(companyId).add(room);
        }
        // 播种的记录（没有附件），按 orderId 归到工单下
        seed(state, "defectRecords", defects);
        seed(state, "repairTestRecords", repairTests);
        seed(state, "patrolRecords", patrols);
    }

    private void seed(State state, String key, Kind kind) {
        for (JsonElement e : state.seed.getAsJsonArray(key)) {
            JsonObject r = e.getAsJsonObject().deepCopy();
            OrderApi.Order order = StandInServer.api(OrderApi.class).order(r.remove("orderId").getAsString());
            putOrder(r, order);
            r.add("attachmentList", new JsonArray());
            if (kind == defects) {
                if (r.has("discoveryDays")) {
                    // 发现日期按播种当天往后数 discoveryDays 天，不写死年份（整改日期选择器只给今年起的日子）
                    r.addProperty("discoveryDate", new SimpleDateFormat("yyyy-MM-dd")
                            .format(new Date(state.now() + r.remove("discoveryDays").getAsLong() * 24 * 3600 * 1000)));
                }
                r.addProperty("solver", "");
                r.addProperty("solveDate", "");
                r.addProperty("solveRemark", "");
                r.add("solveAttachmentList", new JsonArray());
            }
            kind.add(order.orderId, r);
        }
    }

    /**
     * 某工单的缺陷记录（应用的 DefectRecordList），新的在前；供工单详情的 defectRepairList 用
     */
    public JsonArray defectsOf(String orderId) {
        JsonArray array = new JsonArray();
        for (JsonObject r : defects.of(orderId)) {
            array.add(r.deepCopy());
        }
        return array;
    }

    /**
     * 已登录：orderId → PeidianfangListBean，工单所属单位的配电房
     */
    private Object roomList(Req req) {
        Member m = req.member();
        JsonArray array = new JsonArray();
        for (JsonObject room : roomsOf(order(req, m))) {
            array.add(room.deepCopy());
        }
        JsonObject o = new JsonObject();
        o.add("roomList", array);
        return o;
    }

    /**
     * 已登录：orderId → KanchaList，整个列表不分页
     */
    private Object surveyList(Req req) {
        Member m = req.member();
        JsonArray array = new JsonArray();
        for (JsonObject r : surveys.of(order(req, m).orderId)) {
            array.add(r);
        }
        JsonObject o = new JsonObject();
        o.add("surveyRecordList", array);
        return o;
    }

    /**
     * 已登录：orderId、workContent、attachmentList（[{type, fid, orderNum}]）；日期取当天
     */
    private Object surveySave(Req req) {
        OrderApi.Order order = working(req);
        JsonObject r = new JsonObject();
        r.addProperty("workContent", required(req, "workContent", "请输入勘查内容"));
        r.addProperty("workDate", time("yyyy-MM-dd"));
        r.add("attachmentList", attachments(fileIds(req.body.get("attachmentList"), "fid")));
        surveys.add(order.orderId, r);
        return null;
    }

    /**
     * 已登录：orderId、offset（默认 0）→ 一页记录，带 nextOffset、hasNext、totalCount；缺陷记录还可按 status、roomId 筛选
     */
    private Object pagedList(Req req, Kind kind, String key) {
        Member m = req.member();
        List<JsonObject> all = new ArrayList<>();
        for (JsonObject r : kind.of(order(req, m).orderId)) {
            if (!req.str("status").isEmpty() && r.has("status") && !r.get("status").getAsString().equals(req.str("status"))) {
                continue;
            }
            if (!req.str("roomId").isEmpty() && !r.get("roomId").getAsString().equals(req.str("roomId"))) {
                continue;
            }
            all.add(r);
        }
        int offset = Math.max(0, req.num("offset", 0));
        int end = Math.min(all.size(), offset + PAGE);
        JsonArray page = new JsonArray();
        for (int i = offset; i < end; i++) {
            page.add(all.get(i));
        }
        JsonObject o = new JsonObject();
        o.addProperty("nextOffset", end);
        o.addProperty("hasNext", end < all.size());
        o.addProperty("totalCount", all.size());
        o.add(key, page);
        return o;
    }

    /**
     * 已登录：缺陷记录的各项、roomId（本单位的配电房）、attachmentList → 未整改（status 0）的新缺陷
     */
    private Object defectSave(Req req) {
        OrderApi.Order order = working(req);
        JsonObject r = new JsonObject();
        r.addProperty("status", 0);
        putRoom(r, req, order);
        r.addProperty("deviceName", required(req, "deviceName", "请填写设备信息"));
        r.addProperty("defectContent", required(req, "defectContent", "请填写缺陷内容"));
        r.addProperty("discoveryDate", required(req, "discoveryDate", "请填写发现日期"));
        r.addProperty("discoverer", required(req, "discoverer", "请填写发现人"));
        r.addProperty("discoveryCompany", required(req, "discoveryCompany", "请填写发现单位"));
        r.addProperty("contactNumber", required(req, "contactNumber", "请填写联系方式"));
        r.addProperty("remark", req.str("remark"));
        r.addProperty("solver", "");
        r.addProperty("solveDate", "");
        r.addProperty("solveRemark", "");
        putOrder(r, order);
        r.add("attachmentList", attachments(fileIds(req.body.get("attachmentList"), "fid")));
        r.add("solveAttachmentList", new JsonArray());
        defects.add(order.orderId, r);
        return null;
    }

    /**
     * 已登录：id、orderId（须是该缺陷所属的工单）
     */
    private Object defectRemove(Req req) {
        req.member();
        int id = req.num("id", -1);
        defects.get(id);
        if (!defects.orderOf.get(id).equals(req.str("orderId"))) {
            throw new Fail("该缺陷记录不属于此工单");
        }
        defects.remove(id);
        return null;
    }

    /**
     * 已登录：id、orderId、solver、solveDate（不早于发现日期）、solveRemark、solveAttachmentList → 已整改（status 1）；
     * 已整改的不能再整改
     */
    private Object defectCorrection(Req req) {
        working(req);
        int id = req.num("id", -1);
        JsonObject r = defects.get(id);
        if (!defects.orderOf.get(id).equals(req.str("orderId"))) {
            throw new Fail("该缺陷记录不属于此工单");
        }
        if (r.get("status").getAsInt() == 1) {
            throw new Fail("该缺陷已整改");
        }
        String solver = required(req, "solver", "请输入整改人");
        String solveDate = required(req, "solveDate", "请选择整改日期");
        if (solveDate.compareTo(r.get("discoveryDate").getAsString()) < 0) {
            throw new Fail("整改日期不能早于发现日期");
        }
        r.addProperty("status", 1);
        r.addProperty("solver", solver);
        r.addProperty("solveDate", solveDate);
        r.addProperty("solveRemark", req.str("solveRemark"));
        r.add("solveAttachmentList", attachments(fileIds(req.body.get("solveAttachmentList"), "fid")));
        return null;
    }

    /**
     * 已登录：修试、巡视记录的各项（修试多一项验收人 receiver）、roomId、attachmentList
     */
    private Object reportSave(Req req, Kind kind, boolean repairTest) {
        OrderApi.Order order = working(req);
        JsonObject r = new JsonObject();
        putRoom(r, req, order);
        r.addProperty("deviceName", required(req, "deviceName", "请填写设备信息"));
        r.addProperty("workContent", required(req, "workContent", repairTest ? "请填写检修内容" : "请填写巡视内容"));
        r.addProperty("workDate", required(req, "workDate", repairTest ? "请填写检修日期" : "请填写巡视日期"));
        r.addProperty("leadingOfficial", required(req, "leadingOfficial", repairTest ? "请填写工作负责人" : "请填写巡视人"));
        if (repairTest) {
            r.addProperty("receiver", required(req, "receiver", "请填写验收人"));
        }
        r.addProperty("companyName", required(req, "companyName", repairTest ? "请填写检修单位" : "请填写所属单位"));
        r.addProperty("contactNumber", required(req, "contactNumber", "请填写联系方式"));
        r.addProperty("remark", req.str("remark"));
        putOrder(r, order);
        r.add("attachmentList", attachments(fileIds(req.body.get("attachmentList"), "fid")));
        kind.add(order.orderId, r);
        return null;
    }

    /**
     * 已登录：id → 该记录，放在 key 下
     */
    private Object detail(Req req, Kind kind, String key) {
        req.member();
        JsonObject o = new JsonObject();
        o.add(key, kind.get(req.num("id", -1)));
        return o;
    }

    /**
     * 已登录：id
     */
    private Object remove(Req req, Kind kind) {
        Member m = req.member();
        int id = req.num("id", -1);
        kind.get(id);
        if (!StandInServer.api(OrderApi.class).order(kind.orderOf.get(id)).involves(m.uid)) {
            throw new Fail("你不在该工单中");
        }
        kind.remove(id);
        return null;
    }

    /**
     * GET /stub/records?orderId=工单：该工单各种记录的条数
     */
    private Object count(Req req) {
        String orderId = req.param("orderId");
        JsonObject o = new JsonObject();
        o.addProperty("surveys", surveys.of(orderId).size());
        o.addProperty("defects", defects.of(orderId).size());
        o.addProperty("repairTests", repairTests.of(orderId).size());
        o.addProperty("patrols", patrols.of(orderId).size());
        return o;
    }

    private List<JsonObject> roomsOf(OrderApi.Order order) {
        List<JsonObject> list = rooms.get(order.companyId);
        return list == null ? new ArrayList<JsonObject>() : list;
    }

    /**
     * 请求里的 roomId 须是工单所属单位的配电房：记下 roomId 和 roomName
     */
    private void putRoom(JsonObject r, Req req, OrderApi.Order order) {
        String roomId = req.str("roomId");
        if (roomId.isEmpty()) {
            throw new Fail("请选择配电房");
        }
        for (JsonObject room : roomsOf(order)) {
            if (room.get("id").getAsString().equals(roomId)) {
                r.addProperty("roomId", roomId);
                r.addProperty("roomName", room.get("name").getAsString());
                return;
            }
        }
        throw new Fail("配电房不存在");
    }

    /**
     * 记录所属工单的名称和项目名称
     */
    private static void putOrder(JsonObject r, OrderApi.Order order) {
        r.addProperty("workOrderName", order.title);
        r.addProperty("projectName", order.name);
    }

    /**
     * 请求里的工单（orderId 是工单号），须是该会员所在的工单
     */
    static OrderApi.Order order(Req req, Member m) {
        OrderApi.Order order = StandInServer.api(OrderApi.class).order(req.str("orderId"));
        if (!order.involves(m.uid)) {
            throw new Fail("你不在该工单中");
        }
        return order;
    }

    /**
     * 已登录、在工单中，且工单对他来说在进行中（OrderFlowApi.statusFor 为 2）：只有这时能新增记录
     */
    static OrderApi.Order working(Req req) {
        Member m = req.member();
        OrderApi.Order order = order(req, m);
        if (StandInServer.api(OrderFlowApi.class).statusFor(order, m.uid) != 2) {
            throw new Fail("工单不在进行中，不能添加记录");
        }
        return order;
    }

    private static String required(Req req, String key, String message) {
        String v = req.str(key).trim();
        if (v.isEmpty()) {
            throw new Fail(message);
        }
        return v;
    }

    /**
     * 附件数组（[{type, <idKey>, orderNum}]）按 orderNum 排好的文件 id；每个都须是上传过的文件
     */
    static List<String> fileIds(JsonElement array, String idKey) {
        List<JsonObject> items = new ArrayList<>();
        if (array != null && array.isJsonArray()) {
            for (JsonElement e : array.getAsJsonArray()) {
                items.add(e.getAsJsonObject());
            }
        }
        items.sort((a, b) -> Integer.compare(a.has("orderNum") ? a.get("orderNum").getAsInt() : 0,
                b.has("orderNum") ? b.get("orderNum").getAsInt() : 0));
        List<String> ids = new ArrayList<>();
        SystemApi files = StandInServer.api(SystemApi.class);
        for (JsonObject item : items) {
            String fileId = item.has(idKey) ? item.get(idKey).getAsString() : "";
            if (files.file(fileId) == null) {
                throw new Fail("图片未上传: " + fileId);
            }
            ids.add(fileId);
        }
        return ids;
    }

    /**
     * 应用的 AttachementList 数组
     */
    static JsonArray attachments(List<String> fileIds) {
        JsonArray array = new JsonArray();
        for (int i = 0; i < fileIds.size(); i++) {
            JsonObject a = new JsonObject();
            a.addProperty("type", 0);
            a.addProperty("fid", fileIds.get(i));
            a.addProperty("orderNum", i);
            array.add(a);
        }
        return array;
    }

    /**
     * 服务器时钟的当前时间，按给定格式
     */
    static String time(String pattern) {
        return new SimpleDateFormat(pattern).format(new Date(State.get().now()));
    }
}
