// 替身服务器（见 StandInServer）的会员（电工），由 seed.json 的 members 播种，注册时新增。
package server;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

public class Member {
    public int uid;
    public String mobile = "";
    public String passwd = "";
    public String nickName = "";
    public String txImg = "";//头像文件id
    public int sex;//1 男，2 女
    public int age;
    public int isElectrician;//1 是电工
    public int companyId;//所属单位（企业电工），0 为没有
    public Electrician electrician = new Electrician();

    /**
     * 电工认证信息：type 1 社会电工（个人），2 企业电工（单位）；authStatus 0 未认证，1 审核中，2 审核通过，-1 审核不通过
     */
    public static class Electrician {
        public int type;
        public int authStatus;
        public String userName = "";
        public String idCardNo = "";
        public String idCardFrontImg = "";
        public String idCardBackImg = "";
        public List<CertificateImg> certificateImgs = new ArrayList<>();
        public String companyName = "";//在职单位
    }

    public static class CertificateImg {
        public int orderNum;
        public String fileId = "";
    }

    public Company company() {
        return State.get().companies.get(companyId);
    }

    /**
     * 应用的 MemberBean（不含密码）
     */
    public JsonObject memberInfo() {
        JsonObject o = new JsonObject();
        o.addProperty("uid", uid);
        o.addProperty("mobile", mobile);
        o.addProperty("nickName", nickName);
        o.addProperty("txImg", txImg);
        o.addProperty("sex", sex);
        o.addProperty("age", age);
        o.addProperty("isElectrician", isElectrician);
        return o;
    }

    /**
     * 应用的 ElectricianBean；企业电工没填在职单位时取所属单位的名称
     */
    public JsonObject electricianInfo() {
        JsonObject o = StandInServer.gson.toJsonTree(electrician).getAsJsonObject();
        if (electrician.companyName.isEmpty() && company() != null) {
            o.addProperty("companyName", company().name);
        }
        return o;
    }

    /**
     * 应用的 MemberOutputBean：登录、注册、/member/get 的答复
     */
    public JsonObject output(String token) {
        JsonObject o = new JsonObject();
        if (token != null) {
            o.addProperty("token", token);
        }
        o.add("memberInfo", memberInfo());
        if (company() != null) {
            o.add("companyInfo", company().info());
        }
        o.add("electricianInfo", electricianInfo());
        return o;
    }
}
