/*
 * Holds five Integer markers, one each for name, ID card, the card's front and back images and the
 * electrician certificate, all starting at 0. Getters report 0 if a setter has stored null, so
 * readers always get a number; the meaning of any other value is set by the code that calls the
 * setters.
 */
package com.obrotro.pscp.electrician.bean;

public class AuthData {
    // 姓名
    private Integer name = 0;
    // 身份证
    private Integer cardId = 0;
    // 正面
    private Integer postive = 0;
    // 反面
    private Integer negative = 0;
    // 电工证
    private Integer elecId = 0;

    public Integer getName() {
        return name == null ? new Integer(0) : name;
    }

    public void setName(Integer name) {
        this.name = name;
    }

    public Integer getCardId() {
        return cardId == null ? new Integer(0) : cardId;
    }

    public void setCardId(Integer cardId) {
        this.cardId = cardId;
    }

    public Integer getPostive() {
        return postive == null ? new Integer(0) : postive;
    }

    public void setPostive(Integer postive) {
        this.postive = postive;
    }

    public Integer getNegative() {
        return negative == null ? new Integer(0) : negative;
    }

    public void setNegative(Integer negative) {
        this.negative = negative;
    }

    public Integer getElecId() {
        return elecId == null ? new Integer(0) : elecId;
    }

    public void setElecId(Integer elecId) {
        this.elecId = elecId;
    }
}
