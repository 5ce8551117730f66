/*
 * Serializable bundle of an order id, a source tag, a message and a status, all set through one
 * constructor. When a field is null its getter fills in a non-empty default: -1 for the status,
 * "from_index" for the source and "订单已取消" for the message. An unset message therefore reads as an
 * order-cancelled notice.
 */
package com.obrotro.pscp.electrician.bean;

import java.io.Serializable;

public class TakeAndDetailOrderBean implements Serializable {
    private String orderId;
    private String from;
    private   String message;
    private Integer statue;

    public TakeAndDetailOrderBean(String orderId, String from, String message, Integer statue) {
        this.orderId = orderId;
        this.from = from;
        this.message = message;
        this.statue = statue;
    }

    public Integer getStatue() {
        return statue == null?new Integer(-1):statue;
    }

    public void setStatue(Integer statue) {
        this.statue = statue;
    }

    public String getOrderId() {
        return orderId == null?"":orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getFrom() {
        return from == null?"from_index":from;
    }

    public void setFrom(String from) {
        this.from = from;
    }

    public String getMessage() {
        return message == null?"订单已取消":message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
