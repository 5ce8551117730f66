// 替身服务器（见 StandInServer）的账号接口：登录、注册、短信验证码、找回密码、修改密码、退出。
package server;

import com.google.gson.JsonObject;

public class AccountApi implements Api {

    @Override
    public void register(StandInServer.Routes routes) {
        routes.add("/member/login", this::login);
        routes.add("/member/register", this::registerMember);
        routes.add("/member/getmsgcode", this::msgCode);
        routes.add("/member/resetpwd", this::resetPwd);
        routes.add("/member/changepwd", this::changePwd);
        routes.add("/member/logout", this::logout);
    }

    /**
     * loginName（手机号）+ passwd → MemberOutputBean，带新 token
     */
    private Object login(Req req) {
        String mobile = req.str("loginName");
        String passwd = req.str("passwd");
        if (mobile.isEmpty() || passwd.isEmpty()) {
            throw new Fail("请输入手机号和密码");
        }
        State state = State.get();
        Member m = state.memberByMobile(mobile);
        if (m == null) {
            throw new Fail("该手机号未注册");
        }
        if (!m.passwd.equals(passwd)) {
            throw new Fail("密码错误");
        }
        return m.output(state.login(m));
    }

    /**
     * mobile、passwd、msgcodeid、msgcode（注册验证码）→ 新的社会电工（未认证）并登录
     */
    private Object registerMember(Req req) {
        String mobile = req.str("mobile");
        String passwd = req.str("passwd");
        checkMobile(mobile);
        if (passwd.isEmpty()) {
            throw new Fail("请输入密码");
        }
        State state = State.get();
        if (state.memberByMobile(mobile) != null) {
            throw new Fail("该手机号已注册");
        }
        state.useCode(req.str("msgcodeid"), req.str("msgcode"), 0, mobile);
        Member m = new Member();
        m.uid = state.nextUid();
        m.mobile = mobile;
        m.passwd = passwd;
        m.nickName = mobile;
        m.isElectrician = 1;
        m.electrician.type = 1;
        state.members.put(m.uid, m);
        return m.output(state.login(m));
    }

    /**
     * mobile + type（MessageCodeType）→ msgcodeid；注册码只发给未注册的号，找回密码码只发给已注册的号，
     * 提现和银行卡的码要求已登录
     */
    private Object msgCode(Req req) {
        String mobile = req.str("mobile");
        int type = req.num("type", -1);
        checkMobile(mobile);
        State state = State.get();
        switch (type) {
            case 0:
                if (state.memberByMobile(mobile) != null) {
                    throw new Fail("该手机号已注册");
                }
                break;
            case 1:
                if (state.memberByMobile(mobile) == null) {
                    throw new Fail("该手机号未注册");
                }
                break;
            case 2:
            case 3:
            case 4:
                req.member();
                break;
            default:
                throw new Fail("验证码类型不正确");
        }
        JsonObject o = new JsonObject();
        o.addProperty("msgcodeid", state.issueCode(mobile, type).msgcodeid);
        return o;
    }

    /**
     * mobile、passwd（新密码）、msgcodeid、msgcode（找回密码验证码）
     */
    private Object resetPwd(Req req) {
        String mobile = req.str("mobile");
        String passwd = req.str("passwd");
        State state = State.get();
        Member m = state.memberByMobile(mobile);
        if (m == null) {
            throw new Fail("该手机号未注册");
        }
        if (passwd.isEmpty()) {
            throw new Fail("请输入新密码");
        }
        state.useCode(req.str("msgcodeid"), req.str("msgcode"), 1, mobile);
        m.passwd = passwd;
        return null;
    }

    /**
     * 已登录：oldPasswd、newPasswd
     */
    private Object changePwd(Req req) {
        Member m = req.member();
        if (!m.passwd.equals(req.str("oldPasswd"))) {
            throw new Fail("原密码错误");
        }
        if (req.str("newPasswd").isEmpty()) {
            throw new Fail("请输入新密码");
        }
        m.passwd = req.str("newPasswd");
        return null;
    }

    /**
     * 已登录：请求带的 token 从此失效
     */
    private Object logout(Req req) {
        req.member();
        State.get().logout(req.str("token"));
        return null;
    }

    private static void checkMobile(String mobile) {
        if (!mobile.matches("1\\d{10}")) {
            throw new Fail("请输入正确的手机号");
        }
    }
}
