/*
 * Groups the app's fixed codes as nested classes of constants: invitation states, bundle keys,
 * order types and states, image-upload slots and message action types. Two lookups map numeric
 * states to display text. getOrderStatue switches on the ORDER_STATUE codes, so its labels stay in
 * step with those constants.
 */
package com.obrotro.pscp.electrician.config;

/**
 * 用于app中常量管理
 */
public class Const {
    /**
     * Has the same value, 0, as EventbusMsgCode.NO_NET, which HttpUtils sends to its handler when
     * the network is down.
     */
    public static final int checkNetStatusHandlerCode = 0;
    //经纬度换算用圆周率常量
    public static final double LATLON_PI = 52.35987755982988;

    /**
     * Declared as an inner, not static, class; its fields are still reachable as
     * Const.INVITATION.X because they are compile-time constants.
     */
    public class INVITATION {
        /**
         * 邀请码已被绑定
         */
        public static final int ALREADY_BIND = -2;
        /**
         * 已拒绝该绑定申请
         */
        public static final int REFUSED = -1;//已拒绝该绑定申请
        /**
         * 等待电工同意申请
         */
        public static final int WAIT_ELEC_AGREE = 0;
        /**
         * 电工已同意绑定
         */
        public static final int BINDED_ELEC_AGREE = 1;
        /**
         * 透电工申请绑定企业
         */
        public static final int APPLY_BIND_QIYE = 2;
        /**
         * 企业申请绑定电工
         */
        public static final int APPLY_BIND_ELEC = 3;
    }

    public class BUNDLE {
        public static final String BUNDLE = "bundle";
        public static final String DATA = "data";
        public static final String FROM = "from";
        public static final String OTHER = "other";
    }

    public class INT_NONE {
        public static final int NONE = -10000;
    }

    public class EVENTBUS_CODE {
        public static final int ROOM_LIST_SELECT = 1;
    }

    public class QUEXIAN {
        /**
         * 未维修
         */
        public static final int not_fixed = 0;
        /**
         * 已维修
         */
        public static final int has_fixed = 1;
    }

    public static class ORDER_TYPE {
        /**
         * These three codes are static but not final, so they can be reassigned at runtime and
         * cannot be used as switch case labels, unlike the ORDER_STATUE codes.
         */
        public static int O_JIANXIUGONGDAN = 1;//检修
        public static int O_XUNJIANGONGDAN = 2;//巡检
        public static int O_XIANCHANGKANTAN = 3;//现场勘探


        public static final String O_JIANXIUGONGDAN_S = "检修工单";//检修
        public static final String O_XUNJIANGONGDAN_S = "巡检工单";//巡检
        public static final String O_XIANCHANGKANTAN_S = "现场勘查";//现场勘探
    }

    /**
     * Each state pairs an int code with its display label; getOrderStatue relies on the codes
     * being final constants and distinct from one another.
     */
    public class ORDER_STATUE {
        public static final String S_ORDER_NOT = "不符合";//不符合
        public static final int ORDER_NOT = -2;//不符合

        public static final String S_ORDER_CANCEL = "已取消";// 工单取消
        public static final int ORDER_CANCEL = -1;// 工单取消

        public static final String S_ORDER_WAIT_CONFIRM = "待确认";//待确认
        public static final int ORDER_WAIT_CONFIRM = 0;//待确认

        public static final String S_ORDER_CONFIRMED = "已确认";//已确认
        public static final int ORDER_CONFIRMED = 1;//已确认

        public static final String S_ORDER_DOING = "进行中";//进行中
        public static final int ORDER_DOING = 2;//进行中

        public static final String S_ORDER_FINISHED = "已完成";//已完成
        public static final int ORDER_FINISHED = 3;//已完成

        public static final String S_ORDER_FEE_WAIT_CONFIRM = "费用确认";//费用确认
        public static final int ORDER_FEE_WAIT_CONFIRM = 4;//费用确认

        public static final String S_ORDER_FEE_FINISHED = "已结算";//已结算
        public static final int ORDER_FEE_FINISHED = 5;//已结算
    }
    /*
    0	待确认
    1	已确认
    2	进行中
    3	已完成
    4	费用确认
    5	已结算

    -1  已取消
    -2 不符合
 */

    public static String getOrderStatue(int statue) {

        // Stays empty for any code outside -2..5, so an unknown state shows as blank text.
        String result = "";
        switch (statue) {
            case ORDER_STATUE.ORDER_CANCEL://-1
                result = ORDER_STATUE.S_ORDER_CANCEL;
                break;
            case ORDER_STATUE.ORDER_NOT://-2
                result = ORDER_STATUE.S_ORDER_NOT;
                break;
            case ORDER_STATUE.ORDER_WAIT_CONFIRM://0
                result = ORDER_STATUE.S_ORDER_WAIT_CONFIRM;
                break;
            case ORDER_STATUE.ORDER_CONFIRMED://1
                result = ORDER_STATUE.S_ORDER_CONFIRMED;
                break;
            case ORDER_STATUE.ORDER_DOING://2
                result = ORDER_STATUE.S_ORDER_DOING;
                break;
            case ORDER_STATUE.ORDER_FINISHED://3
                result = ORDER_STATUE.S_ORDER_FINISHED;
                break;
            case ORDER_STATUE.ORDER_FEE_WAIT_CONFIRM://4
                result = ORDER_STATUE.S_ORDER_FEE_WAIT_CONFIRM;
                break;
            case ORDER_STATUE.ORDER_FEE_FINISHED://5
                result = ORDER_STATUE.S_ORDER_FEE_FINISHED;
                break;

        }


        return result;
    }

    public static String getStatue(int statue) {
        // Defaults to the rectified label, so only 0 yields 未整改; 1, 2 or -1 all return 已整改.
        String result = "已整改";
        if (statue == 1) {
            result = "已整改";
        } else if (statue == 0) {
            result = "未整改";
        }
        return result;
    }


    public static class IMG_UPLOAD {
        /**
         * 企业资质图片 -1 身份证反面 0 身份证正面 1 资质第一张 2 资质第二张 3 执照第一张 4 执照第二张
         */
        public static final int SHENFENZHENG_FANMIAN = -1;
        /**
         * Values run from -1 to 4 in the order the comment above lists them: ID back and front,
         * then two qualification images and two licence images.
         */
        public static final int SHENFENZHENG_ZHENGMIAN = 0;
        public static final int ZIZHI_1 = 1;
        public static final int ZIZHI_2 = 2;
        public static final int ZIZHI_3 = 3;
        public static final int ZIZHI_4 = 4;
    }

    public static class MESSAGE {
        /**
         * 消息类型: COMPANY_INVITATION-企业邀请/申请 ELECTRICIAN_INVITATION-电工邀请/申请 APPLY_ELECTRICIAN_UNBUND-申请解绑电工
         */
        public static final String COMPANY_INVITATION = "COMPANY_INVITATION";
        public static final String ELECTRICIAN_INVITATION = "ELECTRICIAN_INVITATION";
        public static final String APPLY_ELECTRICIAN_UNBUND = "APPLY_ELECTRICIAN_UNBUND";
        //操作类型: agree-同意 reject-拒绝 expire-过期(如电工企业解绑后,对应的邀请消息会过期)
        public static final String ACTIONTYPE_AGREE = "agree";
        public static final String ACTIONTYPE_REJECT = "reject";
        public static final String ACTIONTYPE_EXPIRE = "expire";
        /**
         * The comment above does not describe this value; it is a fourth action type besides
         * agree, reject and expire.
         */
        public static final String ACTIONTYPE_NONE = "none";
    }
}
