// 替身服务器（见 StandInServer）的单位绑定：单位邀请电工、电工同意或拒绝、双方申请解绑、历史服务商，
// 以及个推透传消息的队列（按应用请求里带的 clientId 排队，由运行或测试取走交给个推替身 PushManager.deliver）。
// 单位一方的应用不在本项目里：单位的操作走 /stub/company/... 路径。
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CompanyApi implements Api {
    /**
     * 历史服务商一页的条数
     */
    public static final int PAGE_SIZE = 10;

    /**
     * 一次邀请，也是电工与单位的绑定关系。
     * status 同应用的 Const.INVITATION：0 等待电工同意，1 电工已同意（已绑定），-1 已拒绝；
     * unbindStatus 同应用的 GetuiInvitationBean.invitationStatus（只对已绑定的有意义）：
     * 1 没有解绑申请，2 单位申请解绑，3 电工申请解绑、等待单位同意，-1 单位不同意电工解绑，-2 已解绑
     */
    public static class Invitation {
        public String invitationId;
        public int companyId;
        public int uid;
        public int status;
        public int unbindStatus;
    }

    private final List<Invitation> invitations = new ArrayList<>();
    /**
     * 会员服务过的单位：uid → 单位 id，先解绑的在前
     */
    private final Map<Integer, List<Integer>> histories = new HashMap<>();
    /**
     * 会员最近一次请求带的个推 clientId
     */
    private final Map<Integer, String> clientIds = new HashMap<>();
    /**
     * 待推送的透传内容（应用的 GetuiBean JSON）：clientId → 按时间排队
     */
    private final Map<String, List<String>> pushQueue = new HashMap<>();
    private int lastId;

    @Override
    public void register(StandInServer.Routes routes) {
        routes.add("/member/electrician/getinvitation", this::getInvitation);
        routes.add("/member/electrician/applyunbind", this::applyUnbind);
        routes.add("/member/electrician/confirmunbind", this::confirmUnbind);
        routes.add("/member/electrician/agreeinvitation", this::agreeInvitation);
        routes.add("/member/electrician/rejectinvitation", this::rejectInvitation);
        routes.add("/facilitator/history/list", this::historyList);
        routes.add("/stub/company/invite", this::stubInvite);
        routes.add("/stub/company/applyunbind", this::stubApplyUnbind);
        routes.add("/stub/company/answerunbind", this::stubAnswerUnbind);
        routes.add("/stub/company/state", this::stubState);
        routes.add("/stub/push", this::stubPush);
    }

    /**
     * 种子里已属单位的会员各有一条已绑定的关系；seed.json 的 companyHistories 是会员服务过的单位
     */
    @Override
    public void reset(State state) {
        invitations.clear();
        histories.clear();
        clientIds.clear();
        pushQueue.clear();
        lastId = 0;
        for (Member m : state.members.values()) {
            if (m.companyId != 0) {
                Invitation inv = newInvitation(m.uid, m.companyId);
                inv.status = 1;
                inv.unbindStatus = 1;
            }
        }
        for (JsonElement e : state.seed.getAsJsonArray("companyHistories")) {
            JsonObject o = e.getAsJsonObject();
            history(o.get("uid").getAsInt()).add(o.get("companyId").getAsInt());
        }
    }

    /**
     * 记下请求带的个推 clientId（StandInServer 在分发每个请求前调用）：带了有效 token 的才记
     */
    public void noteClient(Req req) {
        String clientId = req.str("clientId");
        Member m = State.get().memberByToken(req.str("token"));
        if (m != null && !clientId.isEmpty()) {
            clientIds.put(m.uid, clientId);
        }
    }

    /**
     * 已登录 → GetuiInvitationBean：会员最近的一条邀请或绑定关系。已绑定（含刚解绑）的答复其解绑状态，
     * 待同意的邀请或没有任何关系答 0；电工都不是单位的管理员（管理员用单位一方的应用）
     */
    private Object getInvitation(Req req) {
        Member member = req.member();
        Invitation latest = null;
        for (Invitation inv : invitations) {
            if (inv.uid == member.uid && inv.status != -1) {
                latest = inv;
            }
        }
        JsonObject o = new JsonObject();
        o.addProperty("invitationId", latest == null ? "" : latest.invitationId);
        o.addProperty("invitationStatus", latest != null && latest.status == 1 ? latest.unbindStatus : 0);
        o.addProperty("admin", false);
        return o;
    }

    /**
     * 已登录：invitationId（会员现在的绑定关系）→ 电工申请解绑，等单位同意
     */
    private Object applyUnbind(Req req) {
        Invitation inv = binding(req.member(), req.str("invitationId"));
        if (inv.unbindStatus == 3) {
            throw new Fail("已申请解绑，请等待服务商同意");
        }
        if (inv.unbindStatus == 2) {
            throw new Fail("服务商已申请与您解绑，请先处理");
        }
        inv.unbindStatus = 3;
        return null;
    }

    /**
     * 已登录：invitationId、actionType（agree / reject）→ 答复单位的解绑申请；同意即解绑
     */
    private Object confirmUnbind(Req req) {
        Invitation inv = binding(req.member(), req.str("invitationId"));
        String action = req.str("actionType");
        if (inv.unbindStatus != 2) {
            throw new Fail("没有待处理的解绑申请");
        }
        if (action.equals("agree")) {
            unbind(inv);
        } else if (action.equals("reject")) {
            inv.unbindStatus = 1;
        } else {
            throw new Fail("操作类型错误");
        }
        messages().setAction(inv.invitationId, action);
        return null;
    }

    /**
     * 已登录：invitationId 与电工资料（userName、idCardNo、idCardFrontImg、idCardBackImg、certificateImgs）
     * → 同意邀请：资料记到电工名下，电工成为该单位的企业电工
     */
    private Object agreeInvitation(Req req) {
        Member member = req.member();
        Invitation inv = pending(member, req.str("invitationId"));
        if (member.companyId != 0) {
            throw new Fail("您已绑定服务商，请先解绑");
        }
        List<Member.CertificateImg> certs = new ArrayList<>();
        if (req.body.has("certificateImgs") && req.body.get("certificateImgs").isJsonArray()) {
            for (JsonElement e : req.body.getAsJsonArray("certificateImgs")) {
                Member.CertificateImg c = StandInServer.gson.fromJson(e, Member.CertificateImg.class);
                if (c.fileId != null && !c.fileId.isEmpty()) {
                    certs.add(c);
                }
            }
        }
        if (req.str("userName").isEmpty() || req.str("idCardNo").isEmpty()) {
            throw new Fail("请填写姓名和身份证号");
        }
        if (req.str("idCardFrontImg").isEmpty() || req.str("idCardBackImg").isEmpty()) {
            throw new Fail("请上传身份证正反面图片");
        }
        if (certs.isEmpty()) {
            throw new Fail("请至少上传一张证件图片");
        }
        Member.Electrician e = member.electrician;
        e.userName = req.str("userName");
        e.idCardNo = req.str("idCardNo");
        e.idCardFrontImg = req.str("idCardFrontImg");
        e.idCardBackImg = req.str("idCardBackImg");
        e.certificateImgs = certs;
        e.type = 2;
        e.companyName = "";
        member.companyId = inv.companyId;
        inv.status = 1;
        inv.unbindStatus = 1;
        messages().setAction(inv.invitationId, "agree");
        return null;
    }

    /**
     * 已登录：invitationId → 拒绝邀请
     */
    private Object rejectInvitation(Req req) {
        Invitation inv = pending(req.member(), req.str("invitationId"));
        inv.status = -1;
        messages().setAction(inv.invitationId, "reject");
        return null;
    }

    /**
     * 已登录：offset → HistroyListBean，会员服务过的单位，最近解绑的在前
     */
    private Object historyList(Req req) {
        List<Integer> ids = history(req.member().uid);
        int offset = Math.max(0, req.num("offset", 0));
        int end = Math.min(ids.size(), offset + PAGE_SIZE);
        JsonArray page = new JsonArray();
        for (int i = offset; i < end; i++) {
            Company c = State.get().companies.get(ids.get(ids.size() - 1 - i));
            JsonObject o = new JsonObject();
            o.addProperty("id", c.id);
            o.addProperty("name", c.name);
            page.add(o);
        }
        JsonObject o = new JsonObject();
        o.addProperty("totalCount", ids.size());
        o.addProperty("hasNext", end < ids.size());
        o.addProperty("nextOffset", Math.max(offset, end));
        o.add("companyList", page);
        return o;
    }

    /**
     * 测试与运行用：POST /stub/company/invite?companyId=单位&mobile=电工手机号 → 单位邀请电工：
     * 记下邀请，给电工发一条邀请消息并推送；答复 invitationId
     */
    private Object stubInvite(Req req) {
        Member member = memberOf(req);
        Company company = State.get().companies.get(Integer.parseInt(req.param("companyId")));
        if (company == null) {
            throw new Fail(404, "没有这个单位: " + req.param("companyId"));
        }
        if (member.companyId == company.id) {
            throw new Fail("该电工已是本单位的电工");
        }
        Invitation inv = newInvitation(member.uid, company.id);
        notifyMember(member, "服务商邀请", company.name + "邀请您加入", MessageApi.INVITATION, inv);
        JsonObject o = new JsonObject();
        o.addProperty("invitationId", inv.invitationId);
        return o;
    }

    /**
     * 测试与运行用：POST /stub/company/applyunbind?mobile=电工手机号 → 所属单位申请与电工解绑，给电工发消息并推送
     */
    private Object stubApplyUnbind(Req req) {
        Member member = memberOf(req);
        Invitation inv = current(member);
        if (inv == null) {
            throw new Fail("该电工没有绑定单位");
        }
        if (inv.unbindStatus == 2 || inv.unbindStatus == 3) {
            throw new Fail("已有待处理的解绑申请");
        }
        inv.unbindStatus = 2;
        Company company = State.get().companies.get(inv.companyId);
        notifyMember(member, "解绑申请", company.name + "申请和你解除绑定，您同意吗？", MessageApi.UNBIND, inv);
        JsonObject o = new JsonObject();
        o.addProperty("invitationId", inv.invitationId);
        return o;
    }

    /**
     * 测试与运行用：POST /stub/company/answerunbind?mobile=电工手机号&agree=true|false → 单位答复电工的解绑申请
     */
    private Object stubAnswerUnbind(Req req) {
        Invitation inv = current(memberOf(req));
        if (inv == null || inv.unbindStatus != 3) {
            throw new Fail("没有电工的解绑申请");
        }
        if (Boolean.parseBoolean(req.param("agree"))) {
            unbind(inv);
        } else {
            inv.unbindStatus = -1;
        }
        return null;
    }

    /**
     * 测试用：GET /stub/company/state?mobile=电工手机号 → 所属单位、电工类型、全部邀请
     */
    private Object stubState(Req req) {
        Member member = memberOf(req);
        JsonArray list = new JsonArray();
        for (Invitation inv : invitations) {
            if (inv.uid == member.uid) {
                list.add(StandInServer.gson.toJsonTree(inv));
            }
        }
        JsonObject o = new JsonObject();
        o.addProperty("companyId", member.companyId);
        o.addProperty("type", member.electrician.type);
        o.addProperty("clientId", clientIds.containsKey(member.uid) ? clientIds.get(member.uid) : "");
        o.add("invitations", list);
        return o;
    }

    /**
     * 推送通道：GET /stub/push?clientId=… → 取走排给这个 clientId 的透传内容（payloads，每条是 GetuiBean 的 JSON 文本）
     */
    private Object stubPush(Req req) {
        List<String> queued = pushQueue.remove(req.param("clientId"));
        JsonArray list = new JsonArray();
        if (queued != null) {
            for (String p : queued) {
                list.add(p);
            }
        }
        JsonObject o = new JsonObject();
        o.add("payloads", list);
        return o;
    }

    /**
     * 发消息，并按会员最近的 clientId 排一条透传（id 即消息 id）；会员还没带过 clientId 时只有消息
     */
    private void notifyMember(Member member, String title, String content, String category, Invitation inv) {
        JsonObject ext = new JsonObject();
        ext.addProperty("actionType", "none");
        ext.addProperty("invitationId", inv.invitationId);
        MessageApi.Message msg = messages().add(member, title, content, category, ext);
        String clientId = clientIds.get(member.uid);
        if (clientId == null) {
            return;
        }
        JsonObject payload = new JsonObject();
        payload.addProperty("id", msg.id);
        payload.addProperty("title", title);
        payload.addProperty("content", content);
        payload.addProperty("category", category);
        payload.addProperty("ext", ext.toString());
        payload.addProperty("ring", true);
        payload.addProperty("vibrate", true);
        List<String> queue = pushQueue.get(clientId);
        if (queue == null) {
            queue = new ArrayList<>();
            pushQueue.put(clientId, queue);
        }
        queue.add(payload.toString());
    }

    /**
     * 解绑：电工回到社会电工，单位记入历史服务商
     */
    private void unbind(Invitation inv) {
        Member member = State.get().members.get(inv.uid);
        member.companyId = 0;
        member.electrician.type = 1;
        inv.unbindStatus = -2;
        history(inv.uid).add(inv.companyId);
    }

    private Invitation newInvitation(int uid, int companyId) {
        Invitation inv = new Invitation();
        inv.invitationId = String.valueOf(10000 + (++lastId));
        inv.uid = uid;
        inv.companyId = companyId;
        invitations.add(inv);
        return inv;
    }

    /**
     * 会员现在的绑定关系，没有时为 null
     */
    private Invitation current(Member member) {
        for (Invitation inv : invitations) {
            if (inv.uid == member.uid && inv.status == 1 && inv.companyId == member.companyId) {
                return inv;
            }
        }
        return null;
    }

    private Invitation binding(Member member, String invitationId) {
        Invitation inv = current(member);
        if (inv == null || !inv.invitationId.equals(invitationId)) {
            throw new Fail("您未绑定该服务商");
        }
        return inv;
    }

    private Invitation pending(Member member, String invitationId) {
        for (Invitation inv : invitations) {
            if (inv.uid == member.uid && inv.invitationId.equals(invitationId)) {
                if (inv.status == 1) {
                    throw new Fail("该邀请已同意");
                }
                if (inv.status == -1) {
                    throw new Fail("该邀请已拒绝");
                }
                return inv;
            }
        }
        throw new Fail("邀请不存在");
    }

    private List<Integer> history(int uid) {
        List<Integer> list = histories.get(uid);
        if (list == null) {
            list = new ArrayList<>();
            histories.put(uid, list);
        }
        return list;
    }

    private static Member memberOf(Req req) {
        Member member = State.get().memberByMobile(req.param("mobile"));
        if (member == null) {
            throw new Fail(404, "没有这个会员: " + req.param("mobile"));
        }
        return member;
    }

    private static MessageApi messages() {
        return StandInServer.api(MessageApi.class);
    }
}
