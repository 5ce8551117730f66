/*
 * One repair-and-test record for a device, with its contacts, room, project and attachments. The
 * id and string getters replace null with 0 or "", but getAttachmentList returns the list as
 * stored. The class is Parcelable: writeToParcel and the Parcel constructor walk the same twelve
 * fields in the same order, and CREATOR rebuilds instances from that stream.
 */
package com.obrotro.pscp.electrician.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * 修试记录
 */
public class RepairTestRecordList implements Parcelable {
    private Integer id;
    private String deviceName;//设备名称
    private String workContent;//修试内容
    private String workDate;//修试日期
    private String leadingOfficial;//负责人
    private String companyName;//单位名称
    private String contactNumber;//联系电话
    private String receiver;//验收人
    private String roomName;//配电房名称
    private String projectName;//项目名称
    private String remark;//备注
    private List<AttachementList> attachmentList;//附件列表

    public Integer getId() {
        return id == null ? new Integer(0) : id;
    }

    public String getDeviceName() {
        return deviceName == null ? "" : deviceName;
    }

    public String getWorkContent() {
        return workContent == null ? "" : workContent;
    }

    public String getWorkDate() {
        return workDate == null ? "" : workDate;
    }

    public String getLeadingOfficial() {
        return leadingOfficial == null ? "" : leadingOfficial;
    }

    public String getCompanyName() {
        return companyName == null ? "" : companyName;
    }

    public String getContactNumber() {
        return contactNumber == null ? "" : contactNumber;
    }

    public String getReceiver() {
        return receiver == null ? "" : receiver;
    }

    public String getRoomName() {
        return roomName == null ? "" : roomName;
    }

    public String getProjectName() {
        return projectName == null ? "" : projectName;
    }

    public String getRemark() {
        return remark == null ? "" : remark;
    }

    /**
     * Not defaulted like the other getters, so it can be null and callers must check before
     * iterating.
     */
    public List<AttachementList> getAttachmentList() {
        return attachmentList;
    }

    public RepairTestRecordList() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The id goes through writeValue, so a null id is kept as null; the eleven strings use
        // writeString, which also carries null.
        dest.writeValue(this.id);
        dest.writeString(this.deviceName);
        dest.writeString(this.workContent);
        dest.writeString(this.workDate);
        dest.writeString(this.leadingOfficial);
        dest.writeString(this.companyName);
        dest.writeString(this.contactNumber);
        dest.writeString(this.receiver);
        dest.writeString(this.roomName);
        dest.writeString(this.projectName);
        dest.writeString(this.remark);
        // writeTypedList writes the element count, then each AttachementList through its own
        // writeToParcel. A null list is written as -1, which createTypedArrayList turns back into
        // null.
        dest.writeTypedList(this.attachmentList);
    }

    /**
     * Reads in write order. If a field is added to one method but not the other, for example a new
     * string after deviceName, workContent would receive the new value and every later field would
     * shift by one.
     */
    protected RepairTestRecordList(Parcel in) {
        this.id = (Integer) in.readValue(Integer.class.getClassLoader());
        this.deviceName = in.readString();
        this.workContent = in.readString();
        this.workDate = in.readString();
        this.leadingOfficial = in.readString();
        this.companyName = in.readString();
        this.contactNumber = in.readString();
        this.receiver = in.readString();
        this.roomName = in.readString();
        this.projectName = in.readString();
        this.remark = in.readString();
        this.attachmentList = in.createTypedArrayList(AttachementList.CREATOR);
    }

    public static final Creator<RepairTestRecordList> CREATOR = new Creator<RepairTestRecordList>() {
        @Override
        public RepairTestRecordList createFromParcel(Parcel source) {
            return new RepairTestRecordList(source);
        }

        @Override
        public RepairTestRecordList[] newArray(int size) {
            return new RepairTestRecordList[size];
        }
    };
}
