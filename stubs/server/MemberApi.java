// 替身服务器（见 StandInServer）的会员接口：个人中心、电工实名认证、个人资料（头像、性别）、意见反馈。
package server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

public class MemberApi implements Api {
    /**
     * 收到的意见反馈
     */
    public static class Feedback {
        public int uid;
        public String content;
        public long time;
    }

    private final List<Feedback> feedbacks = new ArrayList<>();

    @Override
    public void register(StandInServer.Routes routes) {
        routes.add("/member/center", this::center);
        routes.add("/member/getelectrician", this::getElectrician);
        routes.add("/member/electricianauth", this::electricianAuth);
        routes.add("/member/get", this::get);
        routes.add("/member/update", this::update);
        routes.add("/member/feedback", this::feedback);
        routes.add("/stub/feedbacks", this::stubFeedbacks);
        routes.add("/stub/member", this::stubMember);
        routes.add("/stub/review", this::review);
    }

    @Override
    public void reset(State state) {
        feedbacks.clear();
    }

    /**
     * 已登录 → MemberCenterOutputBean：头像、昵称、手机号、实名、认证状态、单位，以及未读消息数 messageNum
     */
    private Object center(Req req) {
        Member m = req.member();
        JsonObject info = new JsonObject();
        info.addProperty("uid", m.uid);
        info.addProperty("txImg", m.txImg);
        info.addProperty("nickName", m.nickName);
        info.addProperty("mobile", m.mobile);
        info.addProperty("userName", m.electrician.userName);
        info.addProperty("electricianAuthStatus", m.electrician.authStatus);
        // 单位：有所属单位时为审核通过（2），没有时为 0
        int companyStatus = m.company() != null ? 2 : 0;
        info.addProperty("companyAuthStatus", companyStatus);
        info.addProperty("status", companyStatus);
        info.addProperty("compayId", m.companyId);
        info.addProperty("companyName", m.electricianInfo().get("companyName").getAsString());
        JsonObject o = new JsonObject();
        o.add("simpleMemberInfo", info);
        o.addProperty("messageNum", StandInServer.api(MessageApi.class).unread(m));
        return o;
    }

    /**
     * 已登录 → ElectricanAuthtBean：自己的电工认证信息
     */
    private Object getElectrician(Req req) {
        JsonObject o = new JsonObject();
        o.add("electricianInfo", req.member().electricianInfo());
        return o;
    }

    /**
     * 已登录：userName、idCardNo、idCardFrontImg、idCardBackImg（上传得到的 fileId）、
     * certificateImgs（[{fileId, orderNum}]，至少一张）→ 认证状态变为审核中（1）。
     * 审核中或已通过时不能再提交
     */
    private Object electricianAuth(Req req) {
        Member m = req.member();
        if (m.electrician.authStatus == 1) {
            throw new Fail("认证信息正在审核中，请勿重复提交");
        }
        if (m.electrician.authStatus == 2) {
            throw new Fail("已通过实名认证");
        }
        String userName = req.str("userName").trim();
        String idCardNo = req.str("idCardNo").trim();
        if (userName.isEmpty()) {
            throw new Fail("请输入真实姓名");
        }
        if (!idCardNo.matches("\\d{17}[\\dXx]")) {
            throw new Fail("身份证号码格式不正确");
        }
        checkFile(req.str("idCardFrontImg"), "请上传身份证正面图片");
        checkFile(req.str("idCardBackImg"), "请上传身份证反面图片");
        List<Member.CertificateImg> certificates = new ArrayList<>();
        JsonElement array = req.body.get("certificateImgs");
        if (array != null && array.isJsonArray()) {
            for (JsonElement e : array.getAsJsonArray()) {
                Member.CertificateImg c = new Member.CertificateImg();
                c.fileId = e.getAsJsonObject().get("fileId").getAsString();
                c.orderNum = e.getAsJsonObject().get("orderNum").getAsInt();
                checkFile(c.fileId, "请至少上传一张证件图片");
                certificates.add(c);
            }
        }
        if (certificates.isEmpty()) {
            throw new Fail("请至少上传一张证件图片");
        }
        m.electrician.userName = userName;
        m.electrician.idCardNo = idCardNo.toUpperCase();
        m.electrician.idCardFrontImg = req.str("idCardFrontImg");
        m.electrician.idCardBackImg = req.str("idCardBackImg");
        m.electrician.certificateImgs = certificates;
        m.electrician.authStatus = 1;
        return null;
    }

    /**
     * 已登录 → MemberOutputBean（不带 token）
     */
    private Object get(Req req) {
        return req.member().output(null);
    }

    /**
     * 已登录：txImg（头像 fileId，不带时不改）、nickName（空时不改）、sex（1 男，2 女，0 不改）、age（0 不改）
     */
    private Object update(Req req) {
        Member m = req.member();
        String txImg = req.str("txImg");
        if (!txImg.isEmpty()) {
            checkFile(txImg, "头像图片不存在，请重新上传");
        }
        int sex = req.num("sex", 0);
        if (sex != 0 && sex != 1 && sex != 2) {
            throw new Fail("性别不正确");
        }
        int age = req.num("age", 0);
        if (age < 0) {
            throw new Fail("年龄不正确");
        }
        if (!txImg.isEmpty()) {
            m.txImg = txImg;
        }
        if (!req.str("nickName").isEmpty()) {
            m.nickName = req.str("nickName");
        }
        if (sex != 0) {
            m.sex = sex;
        }
        if (age != 0) {
            m.age = age;
        }
        return null;
    }

    /**
     * 已登录：content（空白不收）→ 记下这条反馈
     */
    private Object feedback(Req req) {
        Member m = req.member();
        String content = req.str("content");
        if (content.trim().isEmpty()) {
            throw new Fail("请输入反馈内容");
        }
        Feedback f = new Feedback();
        f.uid = m.uid;
        f.content = content;
        f.time = State.get().now();
        feedbacks.add(f);
        return null;
    }

    /**
     * 测试用：GET /stub/feedbacks → 收到的全部反馈
     */
    private Object stubFeedbacks(Req req) {
        JsonObject o = new JsonObject();
        o.add("feedbacks", StandInServer.gson.toJsonTree(feedbacks));
        return o;
    }

    /**
     * 测试用：GET /stub/member?mobile=手机号 → 该会员的资料（MemberOutputBean 的形状，不含密码）
     */
    private Object stubMember(Req req) {
        return memberOf(req).output(null);
    }

    /**
     * 测试用（代替后台的审核员）：POST /stub/review?mobile=手机号&authStatus=状态 → 把该会员的电工认证改成这个状态
     * （0 未认证，1 审核中，2 审核通过，-1 审核不通过）
     */
    private Object review(Req req) {
        Member m = memberOf(req);
        int status = Integer.parseInt(req.param("authStatus"));
        if (status < -1 || status > 2) {
            throw new Fail("认证状态不正确");
        }
        m.electrician.authStatus = status;
        return m.electricianInfo();
    }

    private static Member memberOf(Req req) {
        Member m = State.get().memberByMobile(req.param("mobile"));
        if (m == null) {
            throw new Fail(404, "没有这个会员: " + req.param("mobile"));
        }
        return m;
    }

    /**
     * fileId 必须是 /file/upload 收下的文件
     */
    private static void checkFile(String fileId, String emptyMessage) {
        if (fileId.isEmpty()) {
            throw new Fail(emptyMessage);
        }
        if (StandInServer.api(SystemApi.class).file(fileId) == null) {
            throw new Fail("图片不存在，请重新上传");
        }
    }
}
