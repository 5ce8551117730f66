// 替身服务器（见 StandInServer）的工单：接单大厅（社会工单）、城市、上下线、按状态查自己的工单。
// 工单由 seed.json 的 orders 播种，城市由 cities 播种；别的业务域经 StandInServer.api(OrderApi.class).orders() 读写同一份工单。
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class OrderApi implements Api {
    /**
     * 列表每页条数
     */
    public static final int PAGE_SIZE = 5;

    /**
     * 一张工单。status 同 Const.ORDER_STATUE：0 待确认，1 已确认，2 进行中，3 已完成，4 费用确认，5 已结算，-1 已取消，-2 不符合；
     * type 同 Const.ORDER_TYPE：1 检修，2 巡检，3 现场勘查。
     * 社会工单：electricianId 为 0 时在接单大厅里，接单后为接单电工的 uid；
     * 企业工单：leaderId 是班组长，memberIds 是组员（都是 companyId 单位的电工）
     */
    public static class Order {
        public int id;
        public String orderId = "";//工单号
        public int companyId;//发单的服务商
        public Customer customer = new Customer();//业主单位
        public int type;
        public String typeName = "";
        public String title = "";
        public String name = "";//站点/项目名称
        public String address = "";
        public String city = "";
        public String latitude = "";
        public String longitude = "";
        public String fee = "";//费用（元）
        public String content = "";
        public String workTime = "";
        public String pubTime = "";//发布时间 yyyy-MM-dd HH:mm
        public String demandContent = "";
        public String hazardFactor = "";
        public String hazardFactorOther = "";
        public String safetyMeasures = "";
        public String safetyMeasuresOther = "";
        public String carryingTools = "";
        public String checkOption = "";//检查项目：JSON 数组文本 [{"name":..,"personnel":[手机号..]}]
        public String projectLeader = "";
        public String contactTel = "";
        public String actualStartTime = "";
        public String actualEndTime = "";
        public String extendInfo = "";
        public int status;
        public int electricianId;
        public int leaderId;
        public List<Integer> memberIds = new ArrayList<>();

        public Company company() {
            return State.get().companies.get(companyId);
        }

        /**
         * 是否在接单大厅里：没有班组的社会工单，待确认且还没人接
         */
        public boolean inHall() {
            return leaderId == 0 && electricianId == 0 && status == 0;
        }

        /**
         * uid 是否在这张工单上：接单的社会电工、班组长或组员
         */
        public boolean involves(int uid) {
            return electricianId == uid || leaderId == uid || memberIds.contains(uid);
        }

        /**
         * 应用的 WorkOrderDetail
         */
        public JsonObject detail() {
            JsonObject o = new JsonObject();
            o.addProperty("id", id);
            o.addProperty("orderId", orderId);
            o.addProperty("name", name);
            o.addProperty("title", title);
            o.addProperty("address", address);
            o.addProperty("checkOption", checkOption);
            o.addProperty("fee", fee);
            o.addProperty("content", content);
            o.addProperty("workTime", workTime);
            o.addProperty("pubTime", pubTime);
            o.addProperty("demandContent", demandContent);
            o.addProperty("safetyMeasuresOther", safetyMeasuresOther);
            o.addProperty("hazardFactorOther", hazardFactorOther);
            o.addProperty("status", status);
            o.addProperty("hazardFactor", hazardFactor);
            o.addProperty("safetyMeasures", safetyMeasures);
            o.addProperty("carryingTools", carryingTools);
            o.addProperty("extendInfo", extendInfo);
            o.addProperty("projectLeader", projectLeader);
            o.addProperty("contactTel", contactTel);
            o.addProperty("longitude", longitude);
            o.addProperty("latitude", latitude);
            o.addProperty("typeName", typeName);
            o.addProperty("actualEndTime", actualEndTime);
            o.addProperty("actualStartTime", actualStartTime);
            o.addProperty("type", type);
            return o;
        }

        /**
         * 应用的 WorkOrderBean（列表的一行）；给了有效的经纬度时带上到那里的距离
         */
        public JsonObject item(String fromLat, String fromLng) {
            JsonObject o = new JsonObject();
            o.addProperty("orderId", orderId);
            o.addProperty("title", title);
            o.addProperty("name", name);
            o.addProperty("address", address);
            double km = distanceKm(fromLat, fromLng);
            o.addProperty("distance", Double.isNaN(km) ? "" : String.format("%.1fkm", km));
            o.addProperty("fee", fee);
            o.addProperty("pubTime", pubTime);
            o.addProperty("status", status);
            o.addProperty("latitude", latitude);
            o.addProperty("longitude", longitude);
            o.addProperty("extendInfo", extendInfo);
            return o;
        }

        /**
         * 到某处的直线距离（公里）；经纬度不是数字时为 NaN
         */
        public double distanceKm(String fromLat, String fromLng) {
            try {
                return OrderApi.distanceKm(Double.parseDouble(fromLat), Double.parseDouble(fromLng),
                        Double.parseDouble(latitude), Double.parseDouble(longitude));
            } catch (NumberFormatException | NullPointerException e) {
                return Double.NaN;
            }
        }

        double feeValue() {
            try {
                return Double.parseDouble(fee);
            } catch (NumberFormatException e) {
                return 0;
            }
        }
    }

    /**
     * 业主单位：应用的 CustmerBean
     */
    public static class Customer {
        public String name = "";
        public String leader = "";
        public String contactTel = "";
    }

    /**
     * 城市：应用的 CityInfoBean
     */
    public static class City {
        public String name = "";
        public String latitude = "";
        public String longitude = "";
    }

    /**
     * 一位电工的上下线：在线时从 since 起计时，下线时并入 seconds
     */
    private static class Duty {
        boolean online;
        long since;
        long seconds;
    }

    /**
     * 各状态组（列表请求的 status）包含的工单状态
     */
    private static final Map<String, List<Integer>> STATUS_GROUPS = new HashMap<>();

    static {
        STATUS_GROUPS.put("unconfirmed", Arrays.asList(0));
        STATUS_GROUPS.put("unfinished", Arrays.asList(1, 2));
        STATUS_GROUPS.put("unliquidat", Arrays.asList(3, 4));
        STATUS_GROUPS.put("finished", Arrays.asList(5, -1, -2));
    }

    /**
     * 企业电工的工单只分未完成、已完成两组：未完成是还没结算、没取消的全部
     */
    private static final List<Integer> COMPANY_UNFINISHED = Arrays.asList(0, 1, 2, 3, 4);

    private final List<Order> orders = new ArrayList<>();
    private final List<City> cities = new ArrayList<>();
    private final Map<Integer, Duty> duties = new HashMap<>();

    @Override
    public void register(StandInServer.Routes routes) {
        routes.add("/socialworkorder/home", this::home);
        routes.add("/socialworkorder/list", this::hall);
        routes.add("/socialworkorder/detail", this::hallDetail);
        routes.add("/socialworkorder/take", this::take);
        routes.add("/electrician/onoff", this::onOff);
        routes.add("/mis/getcitys", this::cityList);
        routes.add("/electricianworkorder/list", this::myOrders);
        routes.add("/stub/order", this::stubOrder);
        routes.add("/stub/duty", this::stubDuty);
        routes.add("/stub/take", this::stubTake);
    }

    @Override
    public void reset(State state) {
        orders.clear();
        for (JsonElement e : state.seed.getAsJsonArray("orders")) {
            orders.add(StandInServer.gson.fromJson(e, Order.class));
        }
        cities.clear();
        for (JsonElement e : state.seed.getAsJsonArray("cities")) {
            cities.add(StandInServer.gson.fromJson(e, City.class));
        }
        duties.clear();
    }

    /**
     * 全部工单（活的列表，别的业务域可直接改其中工单的状态）
     */
    public List<Order> orders() {
        return orders;
    }

    /**
     * 按工单号找工单；没有时答复“工单不存在”
     */
    public Order order(String orderId) {
        for (Order o : orders) {
            if (o.orderId.equals(orderId)) {
                return o;
            }
        }
        throw new Fail("工单不存在");
    }

    /**
     * 已登录：WorkOrderHomeBean——接过的工单数（不含已取消、不符合）、已结算工单的收入、今天的在线时长（秒）、是否在线
     */
    private Object home(Req req) {
        Member m = req.member();
        int count = 0;
        double income = 0;
        for (Order o : orders) {
            if (o.electricianId == m.uid && o.status >= 0) {
                count++;
                if (o.status == 5) {
                    income += o.feeValue();
                }
            }
        }
        Duty duty = duty(m.uid);
        JsonObject r = new JsonObject();
        r.addProperty("totalOrderCount", count);
        r.addProperty("totalIncome", String.format("%.2f", income));
        r.addProperty("onlineTime", onlineSeconds(duty));
        r.addProperty("isOnline", duty.online ? 1 : 0);
        return r;
    }

    /**
     * 已登录：status 为 on 上线、off 下线
     */
    private Object onOff(Req req) {
        Member m = req.member();
        Duty duty = duty(m.uid);
        String status = req.str("status");
        if ("on".equals(status)) {
            if (duty.online) {
                throw new Fail("你已在线");
            }
            duty.online = true;
            duty.since = State.get().now();
        } else if ("off".equals(status)) {
            if (!duty.online) {
                throw new Fail("你已下线");
            }
            duty.seconds = onlineSeconds(duty);
            duty.online = false;
        } else {
            throw new Fail("上下线状态不正确");
        }
        return null;
    }

    /**
     * 已登录：接单大厅。latitude、longitude 是电工的位置（或选中城市的中心），所在城市取离它最近的城市；
     * 答复该城市里还没人接的工单，sorts 为 price_desc 时按费用从高到低，否则由近到远；
     * view 为 map 时一次答复全部，否则从 offset 起答复一页
     */
    private Object hall(Req req) {
        req.member();
        final String lat = req.str("latitude");
        final String lng = req.str("longitude");
        City city = nearestCity(lat, lng);
        List<Order> found = new ArrayList<>();
        for (Order o : orders) {
            if (o.inHall() && city != null && o.city.equals(city.name)) {
                found.add(o);
            }
        }
        if ("price_desc".equals(req.str("sorts"))) {
            Collections.sort(found, new Comparator<Order>() {
                @Override
                public int compare(Order a, Order b) {
                    return Double.compare(b.feeValue(), a.feeValue());
                }
            });
        } else {
            Collections.sort(found, new Comparator<Order>() {
                @Override
                public int compare(Order a, Order b) {
                    return Double.compare(a.distanceKm(lat, lng), b.distanceKm(lat, lng));
                }
            });
        }
        if ("map".equals(req.str("view"))) {
            return page(found, 0, found.size(), lat, lng);
        }
        return page(found, req.num("offset", 0), PAGE_SIZE, lat, lng);
    }

    /**
     * 已登录：orderId → WorkOrderDetailOutputBean（工单、服务商、业主单位）
     */
    private Object hallDetail(Req req) {
        req.member();
        Order o = order(req.str("orderId"));
        JsonObject r = new JsonObject();
        r.add("orderDetail", o.detail());
        r.add("companyInfo", o.company() == null ? new JsonObject() : o.company().info());
        r.add("custmerInfo", StandInServer.gson.toJsonTree(o.customer));
        r.add("evaluateInfo", new JsonObject());
        return r;
    }

    /**
     * 已登录：orderId，通过认证的社会电工接单；接走后离开大厅，成为该电工待确认的工单
     */
    private Object take(Req req) {
        take(req.member(), req.str("orderId"));
        return null;
    }

    private void take(Member m, String orderId) {
        if (m.electrician.type != 1) {
            throw new Fail("只有社会电工可以接单");
        }
        if (m.electrician.authStatus != 2) {
            throw new Fail("请先通过电工认证再接单");
        }
        Order o = order(orderId);
        if (o.electricianId == m.uid) {
            throw new Fail("你已接过该工单");
        }
        if (!o.inHall()) {
            throw new Fail("该工单已被其他电工接走");
        }
        o.electricianId = m.uid;
    }

    /**
     * CityBean：可选的城市（应用里的 Retrofit 和 Volley 两处都取这里，不要求登录）
     */
    private Object cityList(Req req) {
        JsonObject r = new JsonObject();
        r.add("citys", StandInServer.gson.toJsonTree(cities));
        return r;
    }

    /**
     * 已登录：自己的工单。status 是状态组（unconfirmed、unfinished、unliquidat、finished；企业电工的 unfinished 是 0 到 4）；
     * 组员按自己的状态（OrderFlowApi.statusFor）筛选、显示；
     * type 为 chief 时是自己当班组长的工单，否则是自己接的或参与的工单；带 companyId 时只要该服务商的；
     * 新发布的在前，从 offset 起答复一页
     */
    private Object myOrders(Req req) {
        Member m = req.member();
        List<Integer> statuses = STATUS_GROUPS.get(req.str("status"));
        if (statuses == null) {
            throw new Fail("工单状态不正确");
        }
        if (m.electrician.type == 2 && "unfinished".equals(req.str("status"))) {
            statuses = COMPANY_UNFINISHED;
        }
        boolean chief = "chief".equals(req.str("type"));
        int companyId = req.num("companyId", 0);
        OrderFlowApi flow = StandInServer.api(OrderFlowApi.class);
        List<Order> found = new ArrayList<>();
        for (Order o : orders) {
            boolean mine = chief ? o.leaderId == m.uid : o.electricianId == m.uid || o.memberIds.contains(m.uid);
            if (mine && statuses.contains(flow.statusFor(o, m.uid)) && (companyId == 0 || o.companyId == companyId)) {
                found.add(o);
            }
        }
        Collections.sort(found, new Comparator<Order>() {
            @Override
            public int compare(Order a, Order b) {
                return b.pubTime.compareTo(a.pubTime);
            }
        });
        JsonObject r = page(found, req.num("offset", 0), PAGE_SIZE, req.str("latitude"), req.str("longitude"));
        // 组员看到的是自己的状态
        for (JsonElement e : r.getAsJsonArray("workOrders")) {
            JsonObject item = e.getAsJsonObject();
            item.addProperty("status", flow.statusFor(order(item.get("orderId").getAsString()), m.uid));
        }
        return r;
    }

    /**
     * GET /stub/order?orderId=工单号：工单的全部状态
     */
    private Object stubOrder(Req req) {
        return StandInServer.gson.toJsonTree(order(req.param("orderId")));
    }

    /**
     * GET /stub/duty?mobile=手机号：是否在线、在线时长（秒）
     */
    private Object stubDuty(Req req) {
        Member m = memberByMobile(req.param("mobile"));
        Duty duty = duty(m.uid);
        JsonObject r = new JsonObject();
        r.addProperty("online", duty.online);
        r.addProperty("onlineTime", onlineSeconds(duty));
        return r;
    }

    /**
     * POST /stub/take?orderId=工单号&mobile=手机号：别的电工（不经应用）按同样的规则接单
     */
    private Object stubTake(Req req) {
        take(memberByMobile(req.param("mobile")), req.param("orderId"));
        return null;
    }

    private static Member memberByMobile(String mobile) {
        Member m = State.get().memberByMobile(mobile);
        if (m == null) {
            throw new Fail(404, "没有手机号为 " + mobile + " 的会员");
        }
        return m;
    }

    private Duty duty(int uid) {
        Duty duty = duties.get(uid);
        if (duty == null) {
            duty = new Duty();
            duties.put(uid, duty);
        }
        return duty;
    }

    private static long onlineSeconds(Duty duty) {
        return duty.seconds + (duty.online ? (State.get().now() - duty.since) / 1000 : 0);
    }

    /**
     * 离某处最近的城市；经纬度不是数字时为 null
     */
    private City nearestCity(String lat, String lng) {
        City best = null;
        double bestKm = Double.MAX_VALUE;
        for (City c : cities) {
            try {
                double km = distanceKm(Double.parseDouble(lat), Double.parseDouble(lng),
                        Double.parseDouble(c.latitude), Double.parseDouble(c.longitude));
                if (km < bestKm) {
                    bestKm = km;
                    best = c;
                }
            } catch (NumberFormatException e) {
                return null;
            }
        }
        return best;
    }

    /**
     * WorkOrderOutputBean：从 offset 起至多 size 条
     */
    private static JsonObject page(List<Order> found, int offset, int size, String lat, String lng) {
        int from = Math.max(0, Math.min(offset, found.size()));
        int to = Math.min(found.size(), from + size);
        JsonArray list = new JsonArray();
        for (Order o : found.subList(from, to)) {
            list.add(o.item(lat, lng));
        }
        JsonObject r = new JsonObject();
        r.addProperty("nextOffset", to);
        r.addProperty("hasNext", to < found.size());
        r.addProperty("totalCount", found.size());
        r.add("workOrders", list);
        return r;
    }

    /**
     * 两点间的大圆距离（公里）
     */
    static double distanceKm(double lat1, double lng1, double lat2, double lng2) {
        double dLat = Math.toRadians(lat2 - lat1);
        double dLng = Math.toRadians(lng2 - lng1);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return 6371 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }
}
