/*
 * Extension data carried with a message about joining a company: the action type (application or
 * addition), the id of that request, the agree-or-refuse decision and a position. It is
 * Parcelable; writeToParcel and the Parcel constructor walk the same sequence of fields, and
 * because a Parcel is read by position the two must change together. The string and position
 * getters fall back to "" and 0, but getAgreeOrRefused returns the field as it is, so it can be
 * null.
 */
package com.obrotro.pscp.electrician.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class MessageExt implements Parcelable {
    /*  "actionType":"apply",    //apply:申请加入审核，add:添加员工
                "invitationId":"105026747322454016", //申请或添加数据id
                "messageId":"105056407294357504", //环信消息id
                "agreeOrRefused" : true

                添加来自于邀请员工加入公司  按钮 同意加入   拒绝加入
                申请来自于搜索申请员工公司  按钮 同意申请   拒绝申请
            */
    String actionType;
    String invitationId;
    Boolean agreeOrRefused;//同意或者拒绝 申请或者添加 true 或者false 默认是执行过操作了
    Integer position;

    public Boolean getAgreeOrRefused() {
        return agreeOrRefused;
    }

    public void setAgreeOrRefused(Boolean agreeOrRefused) {
        this.agreeOrRefused = agreeOrRefused;
    }

    public Integer getPosition() {
        return position == null?new Integer(0):position;
    }

    public void setPosition(Integer position) {
        this.position = position;
    }

    public String getActionType() {
        return actionType == null?"":actionType;
    }

    public void setActionType(String actionType) {
        this.actionType = actionType;
    }

    public String getInvitationId() {
        return invitationId == null?"":invitationId;
    }

    public void setInvitationId(String invitationId) {
        this.invitationId = invitationId;
    }

    public MessageExt() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.actionType);
        dest.writeString(this.invitationId);
        // writeValue tags the value with its type, so a null Boolean survives the round trip and
        // comes back as null rather than false.
        dest.writeValue(this.agreeOrRefused);
        dest.writeString(this.invitationId);
        dest.writeValue(this.position);
    }

    /**
     * Reads fields back in exactly the order writeToParcel wrote them; changing one side alone
     * would misalign every later field.
     */
    protected MessageExt(Parcel in) {
        this.actionType = in.readString();
        this.invitationId = in.readString();
        this.agreeOrRefused = (Boolean) in.readValue(Boolean.class.getClassLoader());
        this.invitationId = in.readString();
        this.position = (Integer) in.readValue(Integer.class.getClassLoader());
    }

    public static final Parcelable.Creator<MessageExt> CREATOR = new Parcelable.Creator<MessageExt>() {
        @Override
        public MessageExt createFromParcel(Parcel source) {
            return new MessageExt(source);
        }

        @Override
        public MessageExt[] newArray(int size) {
            return new MessageExt[size];
        }
    };
}
