// 替身服务器（见 StandInServer）的工单详情与工单流转：详情、确认、取消、开始工作、结束工作、确认结算、施工人员。
// 工单本身在 OrderApi（StandInServer.api(OrderApi.class)）；这里另记班组成员各自的状态、结算单和业主评价
// （结算单、评价由 seed.json 的 orderFlow 一节播种）。
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Keeps, in memory, per-order state beside the order held by OrderApi: each team member's own
 * status, settlement sheets and evaluations, all cleared and refilled by reset from the seed's
 * orderFlow section. Every app handler except detail fetches the order and requires the caller to
 * be on it; detail instead also lets anyone view an unclaimed order. Handlers read the caller's
 * status with statusFor and write it with setStatus. For a team member who is not the leader, this
 * is their own entry, created on first use from the order's status; for everyone else it is the
 * order's status itself. App calls move a status from 0 to 1, 2 and 3, and a member may start only
 * after the order reaches 2. The /stub/orderflow actions fee and pay move the order to 4 and mark
 * the settlement payable, after which settlement sets it to 5.
 */
public class OrderFlowApi implements Api {

    /**
     * 结算单：应用的 SettlementInfo；settlementPayStatus 0 为服务商处理中，1 为可确认结算
     */
    static class Settlement {
        String amount = "";
        String workTime = "";
        int settlementPayStatus;
    }

    /**
     * 班组成员各自的状态：工单号 → (uid → 状态)，状态取值同 Const.ORDER_STATUE；班组长的状态就是工单的 status
     */
    private final Map<String, Map<Integer, Integer>> memberStatus = new HashMap<>();
    private final Map<String, Settlement> settlements = new HashMap<>();
    private final Map<String, JsonObject> evaluations = new HashMap<>();

    @Override
    public void register(StandInServer.Routes routes) {
        routes.add("/electricianworkorder/detail", this::detail);
        routes.add("/electricianworkorder/confirm", this::confirm);
        routes.add("/electricianworkorder/cancle", this::cancel);
        routes.add("/electricianworkorder/startwork", this::startWork);
        routes.add("/electricianworkorder/endwork", this::endWork);
        routes.add("/electricianworkorder/settlement", this::settlement);
        routes.add("/workorder/electricianlist", this::electricianList);
        routes.add("/stub/orderflow", this::stubProvider);
    }

    @Override
    public void reset(State state) {
        memberStatus.clear();
        settlements.clear();
        evaluations.clear();
        JsonObject seed = state.seed.getAsJsonObject("orderFlow");
        for (JsonElement e : seed.getAsJsonArray("settlements")) {
            JsonObject o = e.getAsJsonObject();
            settlements.put(o.get("orderId").getAsString(), StandInServer.gson.fromJson(o, Settlement.class));
        }
        for (JsonElement e : seed.getAsJsonArray("evaluations")) {
            JsonObject o = e.getAsJsonObject().deepCopy();
            evaluations.put(o.remove("orderId").getAsString(), o);
        }
        // 班组工单上组员自己的状态（没播种的组员初次用到时同工单的状态）
        for (JsonElement e : seed.getAsJsonArray("memberStatus")) {
            JsonObject o = e.getAsJsonObject();
            String orderId = o.get("orderId").getAsString();
            if (!memberStatus.containsKey(orderId)) {
                memberStatus.put(orderId, new LinkedHashMap<Integer, Integer>());
            }
            memberStatus.get(orderId).put(o.get("uid").getAsInt(), o.get("status").getAsInt());
        }
    }

    private static OrderApi orders() {
        return StandInServer.api(OrderApi.class);
    }

    /**
     * 组员自己的状态：没记过时同工单（班组长）的状态
     */
    private Map<Integer, Integer> members(OrderApi.Order o) {
        Map<Integer, Integer> map = memberStatus.get(o.orderId);
        if (map == null) {
            map = new LinkedHashMap<>();
            for (int uid : o.memberIds) {
                map.put(uid, o.status);
            }
            memberStatus.put(o.orderId, map);
        }
        return map;
    }

    /**
     * uid 在这张工单上看到的状态：组员是自己的状态，接单的社会电工和班组长是工单的状态
     */
    public int statusFor(OrderApi.Order o, int uid) {
        if (o.memberIds.contains(uid) && o.leaderId != uid) {
            Integer s = members(o).get(uid);
            return s == null ? o.status : s;
        }
        return o.status;
    }

    private boolean isMember(OrderApi.Order o, int uid) {
        return o.memberIds.contains(uid) && o.leaderId != uid;
    }

    /**
     * 请求的工单，且登录的电工在这张工单上
     */
    private OrderApi.Order mine(Req req, Member m) {
        OrderApi.Order o = orders().order(req.str("orderId"));
        if (!o.involves(m.uid)) {
            throw new Fail("你不在该工单上");
        }
        return o;
    }

    private void setStatus(OrderApi.Order o, Member m, int status) {
        if (isMember(o, m.uid)) {
            members(o).put(m.uid, status);
        } else {
            o.status = status;
        }
    }

    /**
     * 已登录：orderId → WorkOrderDetailBean。接单大厅里还没人接的工单谁都能看，别的只有工单上的人能看；
     * status 和 extendInfo（isLeader 是否班组长、isLeaderStart 可否开始工作、eOrderId 班组工单号）按看的人算
     */
    private Object detail(Req req) {
        Member m = req.member();
        OrderApi.Order o = orders().order(req.str("orderId"));
        boolean inHall = o.electricianId == 0 && o.leaderId == 0 && o.status == 0;
        if (!inHall && !o.involves(m.uid)) {
            throw new Fail("你不在该工单上");
        }
        JsonObject detail = o.detail();
        detail.addProperty("status", statusFor(o, m.uid));
        JsonObject ext = new JsonObject();
        ext.addProperty("isLeader", o.leaderId == m.uid ? 1 : 0);
        // 组员要等班组长开始工作后才能开始；接单的社会电工、班组长自己就能开始
        ext.addProperty("isLeaderStart", isMember(o, m.uid) && o.status < 2 ? 0 : 1);
        ext.addProperty("eOrderId", o.orderId);
        detail.addProperty("extendInfo", ext.toString());

        JsonObject r = new JsonObject();
        r.add("orderDetail", detail);
        Company c = o.company();
        if (c != null) {
            r.add("compayInfo", c.info());
            JsonObject dispatcher = new JsonObject();
            dispatcher.addProperty("userName", c.leader);
            dispatcher.addProperty("contactTel", c.contactTel);
            r.add("dispatchUserInfo", dispatcher);
        }
        r.add("custmerInfo", StandInServer.gson.toJsonTree(o.customer));
        Settlement s = settlements.get(o.orderId);
        if (s != null) {
            r.add("settlementInfo", StandInServer.gson.toJsonTree(s));
        }
        if (evaluations.containsKey(o.orderId)) {
            r.add("evaluateInfo", evaluations.get(o.orderId).deepCopy());
        }
        r.add("defectRepairList", StandInServer.api(RecordApi.class).defectsOf(o.orderId));
        return r;
    }

    /**
     * 已登录：确认工单（待确认 → 已确认）。社会电工接的单由服务商确认；班组长确认班组工单，组员确认自己
     */
    private Object confirm(Req req) {
        Member m = req.member();
        OrderApi.Order o = mine(req, m);
        if (o.electricianId == m.uid) {
            throw new Fail("该工单等待服务商确认");
        }
        if (statusFor(o, m.uid) != 0) {
            throw new Fail("工单当前状态为" + statusName(statusFor(o, m.uid)) + "，不能确认");
        }
        setStatus(o, m, 1);
        return null;
    }

    /**
     * 已登录：取消工单（待确认、已确认 → 已取消）。组员取消的是自己的参与，班组长和社会电工取消整张工单
     */
    private Object cancel(Req req) {
        Member m = req.member();
        OrderApi.Order o = mine(req, m);
        int status = statusFor(o, m.uid);
        if (status != 0 && status != 1) {
            throw new Fail("工单当前状态为" + statusName(status) + "，不能取消");
        }
        setStatus(o, m, -1);
        return null;
    }

    /**
     * 已登录：开始工作（已确认 → 进行中），记下 startTime；组员要等班组长先开始
     */
    private Object startWork(Req req) {
        Member m = req.member();
        OrderApi.Order o = mine(req, m);
        int status = statusFor(o, m.uid);
        if (status != 1) {
            throw new Fail("工单当前状态为" + statusName(status) + "，不能开始工作");
        }
        if (isMember(o, m.uid) && o.status < 2) {
            throw new Fail("请等班组长开始工作");
        }
        setStatus(o, m, 2);
        if (!isMember(o, m.uid)) {
            o.actualStartTime = req.str("startTime");
        }
        return null;
    }

    /**
     * 已登录：结束工作（进行中 → 已完成），记下 endTime
     */
    private Object endWork(Req req) {
        Member m = req.member();
        OrderApi.Order o = mine(req, m);
        int status = statusFor(o, m.uid);
        if (status != 2) {
            throw new Fail("工单当前状态为" + statusName(status) + "，不能结束工作");
        }
        setStatus(o, m, 3);
        if (!isMember(o, m.uid)) {
            o.actualEndTime = req.str("endTime");
        }
        return null;
    }

    /**
     * 已登录：接单的社会电工确认结算（费用确认 → 已结算）；amount 须与结算单的金额一致，服务商处理中时不能确认
     */
    private Object settlement(Req req) {
        Member m = req.member();
        OrderApi.Order o = mine(req, m);
        if (o.electricianId != m.uid) {
            throw new Fail("只有接单的电工可以确认结算");
        }
        Settlement s = settlements.get(o.orderId);
        if (o.status != 4 || s == null) {
            throw new Fail("工单当前状态为" + statusName(o.status) + "，不能确认结算");
        }
        if (s.settlementPayStatus == 0) {
            throw new Fail("结算处理中，请稍后再确认");
        }
        if (!same(s.amount, req.str("amount"))) {
            throw new Fail("结算金额与结算单不符");
        }
        o.status = 5;
        return null;
    }

    /**
     * 已登录：orderId → ElectricianOrderInfos，工单上的电工（班组长、组员或接单的社会电工）。
     * type 1 企业电工、2 社会电工；status 1 为已确认（接单）；orderInfo 是各人在这张工单上的确认情况
     */
    private Object electricianList(Req req) {
        Member m = req.member();
        OrderApi.Order o = mine(req, m);
        JsonArray list = new JsonArray();
        if (o.electricianId != 0) {
            list.add(person(o, o.electricianId));
        }
        if (o.leaderId != 0) {
            list.add(person(o, o.leaderId));
        }
        for (int uid : o.memberIds) {
            if (uid != o.leaderId) {
                list.add(person(o, uid));
            }
        }
        JsonObject r = new JsonObject();
        r.add("electricianOrderInfos", list);
        return r;
    }

    private JsonObject person(OrderApi.Order o, int uid) {
        Member p = State.get().members.get(uid);
        int status = statusFor(o, uid);
        JsonObject item = new JsonObject();
        item.addProperty("title", o.title);
        item.addProperty("status", status >= 1 ? 1 : 0);
        JsonArray info = new JsonArray();
        info.add(item);
        JsonObject r = new JsonObject();
        r.addProperty("name", p.electrician.userName.isEmpty() ? p.nickName : p.electrician.userName);
        r.addProperty("mobile", p.mobile);
        r.addProperty("type", p.electrician.type == 2 ? 1 : 2);
        r.addProperty("status", status >= 1 ? 1 : 0);
        r.add("orderInfo", info);
        return r;
    }

    /**
     * POST /stub/orderflow?orderId=工单号&action=…：服务商那边（不经应用）的流转。
     * confirm：确认社会电工接的单（待确认 → 已确认）；fee：按工单费用出结算单（已完成 → 费用确认，处理中）；
     * pay：结算单处理完，电工可以确认结算
     */
    private Object stubProvider(Req req) {
        OrderApi.Order o = orders().order(req.param("orderId"));
        String action = req.param("action");
        if ("confirm".equals(action) && o.status == 0 && o.electricianId != 0) {
            o.status = 1;
        } else if ("fee".equals(action) && o.status == 3) {
            Settlement s = new Settlement();
            s.amount = o.fee;
            s.workTime = o.workTime;
            settlements.put(o.orderId, s);
            o.status = 4;
        } else if ("pay".equals(action) && o.status == 4 && settlements.containsKey(o.orderId)) {
            settlements.get(o.orderId).settlementPayStatus = 1;
        } else {
            throw new Fail("工单当前状态为" + statusName(o.status) + "，不能" + action);
        }
        return null;
    }

    private static boolean same(String a, String b) {
        try {
            return Double.parseDouble(a) == Double.parseDouble(b);
        } catch (NumberFormatException e) {
            return a.equals(b);
        }
    }

    /**
     * 状态名，同 Const.getOrderStatue
     */
    static String statusName(int status) {
        switch (status) {
            case -2:
                return "不符合";
            case -1:
                return "已取消";
            case 0:
                return "待确认";
            case 1:
                return "已确认";
            case 2:
                return "进行中";
            case 3:
                return "已完成";
            case 4:
                return "费用确认";
            case 5:
                return "已结算";
            default:
                return "未知";
        }
    }
}
