// 替身服务器（见 StandInServer）的简历接口：简历详情、基本信息、期望薪资、工作经历的增改删；每个会员一份简历。
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class ResumeApi implements Api {
    /**
     * 一份简历；姓名、性别、出生年份、联系电话取自会员本人
     */
    public static class Resume {
        public int id;
        public int uid;
        public String city = "";
        public int diploma;//0 其他，1 初中，2 高中，3 大专，4 本科
        public int workingYears;//0..10
        public String synopsis = "";
        public String expectedFee = "";//元/天
        public List<Experience> experiences = new ArrayList<>();
    }

    public static class Experience {
        public int id;
        public String startTime = "";//yyyy-MM
        public String endTime = "";
        public String companyName = "";
        public String workContent = "";
    }

    /**
     * 会员 uid → 简历
     */
    private final Map<Integer, Resume> resumes = new LinkedHashMap<>();
    private int lastResumeId;
    private int lastExperienceId;

    @Override
    public void register(StandInServer.Routes routes) {
        routes.add("/electrician/resumedetail", this::detail);
        routes.add("/electrician/resumeupdate", this::update);
        routes.add("/electrician/resumesetfee", this::setFee);
        routes.add("/electrician/updateworkexperience", this::updateExperience);
        routes.add("/electrician/delworkexperience", this::delExperience);
        routes.add("/stub/resume", this::show);
    }

    /**
     * seed.json 的 resumes：每项一份简历（uid 为所属会员）
     */
    @Override
    public void reset(State state) {
        resumes.clear();
        lastResumeId = 0;
        lastExperienceId = 0;
        if (state.seed.has("resumes")) {
            for (JsonElement e : state.seed.getAsJsonArray("resumes")) {
                Resume r = StandInServer.gson.fromJson(e, Resume.class);
                resumes.put(r.uid, r);
                lastResumeId = Math.max(lastResumeId, r.id);
                for (Experience x : r.experiences) {
                    lastExperienceId = Math.max(lastExperienceId, x.id);
                }
            }
        }
    }

    /**
     * 会员的简历，没有时新建一份空的
     */
    private Resume resumeOf(Member m) {
        Resume r = resumes.get(m.uid);
        if (r == null) {
            r = new Resume();
            r.id = ++lastResumeId;
            r.uid = m.uid;
            resumes.put(m.uid, r);
        }
        return r;
    }

    /**
     * 已登录且请求的 resumeId 是本人的简历
     */
    private Resume ownResume(Req req) {
        Resume r = resumeOf(req.member());
        if (req.num("resumeId", -1) != r.id) {
            throw new Fail("简历不存在");
        }
        return r;
    }

    /**
     * 已登录 → ElectricianResumeDetailBean
     */
    private Object detail(Req req) {
        Member m = req.member();
        return output(m, resumeOf(m));
    }

    /**
     * resumeId、diploma、workingYears、city，synopsis（没有时清空）
     */
    private Object update(Req req) {
        Resume r = ownResume(req);
        int diploma = req.num("diploma", -1);
        int years = req.num("workingYears", -1);
        String city = req.str("city").trim();
        if (diploma < 0 || diploma > 4) {
            throw new Fail("请选择最高学历");
        }
        if (years < 0 || years > 10) {
            throw new Fail("请选择工作年限");
        }
        if (city.isEmpty()) {
            throw new Fail("请选择城市");
        }
        if (req.str("synopsis").length() > 100) {
            throw new Fail("个人简介不能超过100字");
        }
        r.diploma = diploma;
        r.workingYears = years;
        r.city = city;
        r.synopsis = req.str("synopsis");
        return null;
    }

    /**
     * resumeId、expectedFee（元/天，至多两位小数）
     */
    private Object setFee(Req req) {
        Resume r = ownResume(req);
        String fee = req.str("expectedFee").trim();
        if (!fee.matches("\\d{1,6}(\\.\\d{1,2})?")) {
            throw new Fail("请输入正确的期望薪资");
        }
        r.expectedFee = fee;
        return null;
    }

    /**
     * resumeId、experienceId（没有时新增）、startTime、endTime（yyyy-MM，结束不早于开始）、companyName、workContent
     */
    private Object updateExperience(Req req) {
        Resume r = ownResume(req);
        Experience x;
        if (!req.body.has("experienceId") || req.body.get("experienceId").isJsonNull()) {
            x = new Experience();
        } else {
            x = find(r, req.num("experienceId", -1));
        }
        String start = req.str("startTime").trim();
        String end = req.str("endTime").trim();
        if (req.str("companyName").trim().isEmpty()) {
            throw new Fail("请输入公司");
        }
        if (req.str("workContent").trim().isEmpty()) {
            throw new Fail("请输入工作经历");
        }
        if (!start.matches("\\d{4}-(0[1-9]|1[0-2])") || !end.matches("\\d{4}-(0[1-9]|1[0-2])")) {
            throw new Fail("时间格式不正确");
        }
        if (start.compareTo(end) > 0) {
            throw new Fail("开始时间必须小于结束时间");
        }
        x.startTime = start;
        x.endTime = end;
        x.companyName = req.str("companyName").trim();
        x.workContent = req.str("workContent").trim();
        if (x.id == 0) {
            x.id = ++lastExperienceId;
            r.experiences.add(x);
        }
        return null;
    }

    /**
     * resumeId、experienceId
     */
    private Object delExperience(Req req) {
        Resume r = ownResume(req);
        r.experiences.remove(find(r, req.num("experienceId", -1)));
        return null;
    }

    /**
     * 测试用：GET /stub/resume?phone=手机号 → 该会员的简历详情（同 resumedetail 的答复）
     */
    private Object show(Req req) {
        Member m = State.get().memberByMobile(req.param("phone"));
        if (m == null) {
            throw new Fail(404, "没有会员 " + req.param("phone"));
        }
        return output(m, resumeOf(m));
    }

    private static Experience find(Resume r, int experienceId) {
        for (Experience x : r.experiences) {
            if (x.id == experienceId) {
                return x;
            }
        }
        throw new Fail("工作经历不存在");
    }

    private static JsonObject output(Member m, Resume r) {
        JsonObject info = new JsonObject();
        info.addProperty("id", r.id);
        info.addProperty("userName", m.electrician.userName.isEmpty() ? m.nickName : m.electrician.userName);
        info.addProperty("sex", m.sex);
        info.addProperty("birthYear", birthYear(m));
        info.addProperty("city", r.city);
        info.addProperty("diploma", r.diploma);
        info.addProperty("workingYears", r.workingYears);
        info.addProperty("contactTel", m.mobile);
        info.addProperty("synopsis", r.synopsis);
        JsonObject o = new JsonObject();
        o.add("essentialInfo", info);
        o.addProperty("synopsis", r.synopsis);
        JsonArray list = new JsonArray();
        for (Experience x : r.experiences) {
            list.add(StandInServer.gson.toJsonTree(x));
        }
        o.add("experiences", list);
        o.addProperty("expectedFee", r.expectedFee);
        return o;
    }

    /**
     * 身份证号第 7–10 位；没有身份证号时按年龄推算，都没有时为 ""
     */
    private static String birthYear(Member m) {
        String id = m.electrician.idCardNo;
        if (id.length() == 18) {
            return id.substring(6, 10);
        }
        if (m.age > 0) {
            Calendar c = Calendar.getInstance();
            c.setTimeInMillis(State.get().now());
            return String.valueOf(c.get(Calendar.YEAR) - m.age);
        }
        return "";
    }
}
