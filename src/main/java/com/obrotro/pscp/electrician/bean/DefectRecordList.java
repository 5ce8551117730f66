/*
 * Describes one defect record: the device and power room involved, the defect text, who found it
 * and when, how it was resolved, the project and responsible person, plus attachment lists for
 * discovery and for resolution. Scalar getters never return null and substitute 0 or an empty
 * string, whereas the two attachment-list getters return whatever is stored. writeToParcel and the
 * Parcel constructor must keep the same field order, ending with the two typed lists.
 */
package com.obrotro.pscp.electrician.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.obrotro.pscp.electrician.base.BaseBean;

import java.util.List;

public class DefectRecordList extends BaseBean implements Parcelable {
    /**
     * Fields have package access, so classes in the same package can read them directly and bypass
     * the null defaults in the getters.
     */
    Integer id;                    //缺陷ID
    Integer status;                //缺陷状态
    String deviceName;           //设备名称
    String roomName;             //电房名称
    String defectContent;        //缺陷内容
    String discoveryDate;        //发现日期
    String discoverer;           //发现人姓名
    String discoveryCompany;     //发现人单位
    String contactNumber;        //发现人电话
    String remark;               //备注
    String solver;               //处理人
    String solveDate;            //处理日期
    String solveRemark;          //处理备注
    String projectName;          //项目名称
    String workOrderName;        //电房负责人 姓名
    /**
     * Both attachment lists hold AttachementList items, which must be Parcelable because the
     * Parcel code writes them with writeTypedList and rebuilds them through
     * AttachementList.CREATOR.
     */
    List<AttachementList> attachmentList;//发现时附件列表
    List<AttachementList> solveAttachmentList;//处理时附件列表


    /**
     * Returns the stored list itself, possibly null; changes made through it change this record.
     */
    public List<AttachementList> getSolveAttachmentList() {
        return solveAttachmentList;
    }

    public void setSolveAttachmentList(List<AttachementList> solveAttachmentList) {
        this.solveAttachmentList = solveAttachmentList;
    }

    public List<AttachementList> getAttachmentList() {
        return attachmentList;
    }

    public void setAttachmentList(List<AttachementList> attachmentList) {
        this.attachmentList = attachmentList;
    }


    public String getWorkOrderName() {
        return workOrderName == null ? "" : workOrderName;
    }

    public void setWorkOrderName(String workOrderName) {
        this.workOrderName = workOrderName;
    }

    /**
     * Returns 0 for a missing id, so a record without an id cannot be told apart from one whose id
     * is 0.
     */
    public Integer getId() {
        return id == null ? new Integer(0) : id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public Integer getStatus() {
        return status == null ? new Integer(0) : status;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public String getDeviceName() {
        return deviceName == null ? "" : deviceName;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    public String getRoomName() {
        return roomName == null ? "" : roomName;
    }

    public void setRoomName(String roomName) {
        this.roomName = roomName;
    }

    public String getDefectContent() {
        return defectContent == null ? "" : defectContent;
    }

    public void setDefectContent(String defectContent) {
        this.defectContent = defectContent;
    }

    public String getDiscoveryDate() {
        return discoveryDate == null ? "" : discoveryDate;
    }

    public void setDiscoveryDate(String discoveryDate) {
        this.discoveryDate = discoveryDate;
    }

    public String getDiscoverer() {
        return discoverer == null ? "" : discoverer;
    }

    public void setDiscoverer(String discoverer) {
        this.discoverer = discoverer;
    }

    public String getDiscoveryCompany() {
        return discoveryCompany == null ? "" : discoveryCompany;
    }

    public void setDiscoveryCompany(String discoveryCompany) {
        this.discoveryCompany = discoveryCompany;
    }

    public String getContactNumber() {
        return contactNumber == null ? "" : contactNumber;
    }

    public void setContactNumber(String contactNumber) {
        this.contactNumber = contactNumber;
    }

    public String getRemark() {
        return remark == null ? "" : remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getSolver() {
        return solver == null ? "" : solver;
    }

    public void setSolver(String solver) {
        this.solver = solver;
    }

    public String getSolveDate() {
        return solveDate == null ? "" : solveDate;
    }

    public void setSolveDate(String solveDate) {
        this.solveDate = solveDate;
    }

    public String getSolveRemark() {
        return solveRemark == null ? "" : solveRemark;
    }

    public void setSolveRemark(String solveRemark) {
        this.solveRemark = solveRemark;
    }

    public String getProjectName() {
        return projectName == null ? "" : projectName;
    }

    public void setProjectName(String projectName) {
        this.projectName = projectName;
    }

    /**
     * Leaves every field null; the getters then report 0 or empty strings, and the list getters
     * report null.
     */
    public DefectRecordList() {
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes the two Integers first through writeValue, so null survives, then the thirteen
        // strings in declaration order, then the discovery and resolution attachment lists.
        dest.writeValue(this.id);
        dest.writeValue(this.status);
        dest.writeString(this.deviceName);
        dest.writeString(this.roomName);
        dest.writeString(this.defectContent);
        dest.writeString(this.discoveryDate);
        dest.writeString(this.discoverer);
        dest.writeString(this.discoveryCompany);
        dest.writeString(this.contactNumber);
        dest.writeString(this.remark);
        dest.writeString(this.solver);
        dest.writeString(this.solveDate);
        dest.writeString(this.solveRemark);
        dest.writeString(this.projectName);
        dest.writeString(this.workOrderName);
        // writeTypedList records a null list with a marker, and createTypedArrayList turns that
        // back into null, so an absent list stays absent rather than becoming empty.
        dest.writeTypedList(this.attachmentList);
        dest.writeTypedList(this.solveAttachmentList);
    }

    /**
     * Reads fields in the exact write order; a new field must be added at the same position on
     * both sides, or every later value lands in the wrong field or reading fails.
     */
    protected DefectRecordList(Parcel in) {
        this.id = (Integer) in.readValue(Integer.class.getClassLoader());
        this.status = (Integer) in.readValue(Integer.class.getClassLoader());
        this.deviceName = in.readString();
        this.roomName = in.readString();
        this.defectContent = in.readString();
        this.discoveryDate = in.readString();
        this.discoverer = in.readString();
        this.discoveryCompany = in.readString();
        this.contactNumber = in.readString();
        this.remark = in.readString();
        this.solver = in.readString();
        this.solveDate = in.readString();
        this.solveRemark = in.readString();
        this.projectName = in.readString();
        this.workOrderName = in.readString();
        // Each list is rebuilt as a new ArrayList of new AttachementList objects made by its
        // CREATOR.
        this.attachmentList = in.createTypedArrayList(AttachementList.CREATOR);
        this.solveAttachmentList = in.createTypedArrayList(AttachementList.CREATOR);
    }

    /**
     * createFromParcel delegates to the protected constructor, and newArray returns an array of
     * nulls of the given size.
     */
    public static final Creator<DefectRecordList> CREATOR = new Creator<DefectRecordList>() {
        @Override
        public DefectRecordList createFromParcel(Parcel source) {
            return new DefectRecordList(source);
        }

        @Override
        public DefectRecordList[] newArray(int size) {
            return new DefectRecordList[size];
        }
    };
}
