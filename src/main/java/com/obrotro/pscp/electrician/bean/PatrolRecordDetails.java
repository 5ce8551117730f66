/*
 * Detail record for one work order: names, content, date, responsible person, contact number,
 * room, remark and attachments, made Parcelable so it can travel between Android components. Every
 * String getter and getId replace null with "" or 0, but getAttachmentList returns the list as
 * stored, which can be null. writeToParcel and the Parcel constructor handle the twelve fields in
 * one shared order that differs from the declaration order. A Parcel carries no field names and is
 * read back strictly by position, so that shared order must be kept.
 */
package com.obrotro.pscp.electrician.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.obrotro.pscp.electrician.base.BaseBean;

import java.util.List;

public class PatrolRecordDetails extends BaseBean implements Parcelable {
    //[{
    // "id": --工单id
    // "workOrderName": --工单名称
    // "projectName": --工程名称
    // "deviceName": --设备名称
    // "workContent": --工单内容
    // "companyName": --作业公司名称   产测的质量负责人ID 不要
    //"leadingOfficial":  ---工单负责人
    // "workDate": ---作业时间
    // "contactNumber":  数据 -联系电话
    // "roomName":  数据 -房间名字
    // "remark":  数据 -备注


    // " updateTime": -  不要
    //"workOrderType": 1} ]    数据 -工单类型 1：巡检工单，2：缺陷工单


    // "attachmentList": 附件列表

    Integer id;
    String workOrderName;//巡检名称
    String projectName;//巡检工程名称
    String deviceName;//巡检设备名称
    String workContent;//工单内容
    String companyName;//整个公司名称，没有分组
    String leadingOfficial;//巡检人员
    String workDate;//作业时间
    String contactNumber;//联系电话
    String roomName;
    String remark;//备注
    /**
     * Elements are AttachementList objects, parcelled through that type's own CREATOR; a null list
     * stays null across the Parcel round trip.
     */
    List<AttachementList> attachmentList;

    public List<AttachementList> getAttachmentList() {
        return attachmentList;
    }

    public void setAttachmentList(List<AttachementList> attachmentList) {
        this.attachmentList = attachmentList;
    }

    public String getRoomName() {
        return roomName == null?"":roomName;
    }

    public void setRoomName(String roomName) {
        this.roomName = roomName;
    }

    public String getWorkOrderName() {
        return workOrderName == null?"":workOrderName;
    }

    public void setWorkOrderName(String workOrderName) {
        this.workOrderName = workOrderName;
    }

    public String getProjectName() {
        return projectName == null?"":projectName;
    }

    public void setProjectName(String projectName) {
        this.projectName = projectName;
    }

    public Integer getId() {
        return id == null ? new Integer(0):id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getDeviceName() {
        return deviceName == null?"":deviceName;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    public String getWorkContent() {
        return workContent == null?"":workContent;
    }

    public void setWorkContent(String workContent) {
        this.workContent = workContent;
    }

    public String getWorkDate() {
        return workDate == null?"":workDate;
    }

    public void setWorkDate(String workDate) {
        this.workDate = workDate;
    }

    public String getLeadingOfficial() {
        return leadingOfficial == null?"":leadingOfficial;
    }

    public void setLeadingOfficial(String leadingOfficial) {
        this.leadingOfficial = leadingOfficial;
    }

    public String getCompanyName() {
        return companyName == null?"":companyName;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public String getContactNumber() {
        return contactNumber == null?"":contactNumber;
    }

    public void setContactNumber(String contactNumber) {
        this.contactNumber = contactNumber;
    }

    public String getRemark() {
        return remark == null?"":remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public PatrolRecordDetails() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // id goes through writeValue so that a null Integer is kept as null, which writeInt could
        // not do.
        dest.writeValue(this.id);
        dest.writeString(this.deviceName);
        dest.writeString(this.workContent);
        dest.writeString(this.workOrderName);
        dest.writeString(this.projectName);
        dest.writeString(this.workDate);
        dest.writeString(this.leadingOfficial);
        dest.writeString(this.companyName);
        dest.writeString(this.contactNumber);
        dest.writeString(this.remark);
        dest.writeString(this.roomName);
        // writeTypedList stores a count and then each element without its class name, so reading
        // needs AttachementList.CREATOR; a null list is written as a count of -1.
        dest.writeTypedList(this.attachmentList);
    }

    /**
     * Reads in exactly the write order: id, deviceName, workContent, workOrderName, projectName,
     * workDate, leadingOfficial, companyName, contactNumber, remark, roomName, then the
     * attachments. Adding a field to one method but not the other shifts every later value; for
     * example, deviceName would receive the workContent text.
     */
    protected PatrolRecordDetails(Parcel in) {
        this.id = (Integer) in.readValue(Integer.class.getClassLoader());
        this.deviceName = in.readString();
        this.workContent = in.readString();
        this.workOrderName = in.readString();
        this.projectName = in.readString();
        this.workDate = in.readString();
        this.leadingOfficial = in.readString();
        this.companyName = in.readString();
        this.contactNumber = in.readString();
        this.remark = in.readString();
        this.roomName = in.readString();
        // createTypedArrayList returns null when the stored count is -1, so an absent list comes
        // back as null and the getter passes that on.
        this.attachmentList = in.createTypedArrayList(AttachementList.CREATOR);
    }

    public static final Creator<PatrolRecordDetails> CREATOR = new Creator<PatrolRecordDetails>() {
        @Override
        public PatrolRecordDetails createFromParcel(Parcel source) {
            return new PatrolRecordDetails(source);
        }

        @Override
        public PatrolRecordDetails[] newArray(int size) {
            return new PatrolRecordDetails[size];
        }
    };
}
