/*
 * Holds two button labels and the leader flag for a work-order screen, defines the integer status
 * codes of an order, and maps a star rating to a display label.
 */
package com.obrotro.pscp.electrician.bean;

import com.obrotro.pscp.electrician.base.BaseBean;

public class WorkOrderOperationBean extends BaseBean {
    /**
     * 按钮一文字描述
     */
    public String btn01Tag;
    /**
     * 按钮二文字描述
     */
    public String btn02Tag;

    // 未确认
    public static final int WaitConfirm = 0;
    // 已确认
    public static final int Confirmed = 1;
    // 工作中
    public static final int Doing = 2;
    // 待支付
    public static final int Finished = 3;
    // 等待雇主支付确认
    public static final int WaitPay= 4;
    // 订单已完成
    public static final int Payed = 5;
    // 订单已取消
    public static final int Canceled = -1;
    // 不适合承接订单
    public static final int NotSuitable = -2;

    // 当前用户是否是组长
    public Boolean isLeader;

    /**
     * 获取评价后的文字显示
     */
    public static String getComment(int ratingCount) {
        String result = "";
        // Ratings 1 through 5 each get their own label. Any other value, such as 0, a negative or
        // 6, falls to default and gets the same label as 5.
        switch (ratingCount) {
            case 1:
                result = "很差";
                break;
            case 2:
                result = "一般";
                break;
            case 3:
                result = "满意";
                break;
            case 4:
                result = "非常满意";
                break;
            case 5:
                result = "无可挑剔";
                break;
            default:
                result = "无可挑剔";
                break;
        }

        return result;
    }
}
