/*
 * Describes one work order. It holds identifiers, a title, a name and address, a fee, content,
 * work and publish times, hazard and safety notes, tools, a project leader and contact phone, map
 * coordinates as strings, a type code with a type name, actual start and end times, and a status
 * code. Fourteen fields are public and twelve private, and every one has a getter that returns ""
 * or 0 in place of null. The class is Parcelable so it can be nested in WorkOrderDetailBean.
 * writeToParcel and the Parcel constructor walk all 26 fields in one shared order, which differs
 * from the declaration order.
 */
package com.obrotro.pscp.electrician.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.obrotro.pscp.electrician.base.BaseBean;

/**
 * @desc:   工单详情信息
 */
public class WorkOrderDetail extends BaseBean implements Parcelable {

    /**
     * The public fields can be read directly, which bypasses the null defaults the getters apply,
     * so code that reads them directly must expect null.
     */
    public Integer id;
    public String orderId;
    public String name;
    public String title;
    public String address;
    public String checkOption;
    public String fee;
    public String content;
    public String workTime;
    public String pubTime;
    public String demandContent;
    public String safetyMeasuresOther;
    public String hazardFactorOther;
    /**
     * The status values are not defined in this class. getStatus reports 0 when status is unset,
     * so through the getter an unset status cannot be told apart from an explicit 0.
     */
    public Integer status;
    private String hazardFactor;
    private String safetyMeasures;
    private String carryingTools;
    private String extendInfo;
    private String projectLeader;
    private String contactTel;
    /**
     * Longitude and latitude are kept as strings, so callers must parse them before any numeric
     * use. The getters give "" when unset, and Double.parseDouble("") throws
     * NumberFormatException.
     */
    private String longitude;
    private String latitude;
    private String typeName;
    private String actualEndTime;
    private String actualStartTime;
    private Integer type;

    public String getActualEndTime() {
        return actualEndTime == null ? "" : actualEndTime;
    }

    public void setActualEndTime(String actualEndTime) {
        this.actualEndTime = actualEndTime;
    }

    public String getActualStartTime() {
        return actualStartTime == null ? "" : actualStartTime;
    }

    public void setActualStartTime(String actualStartTime) {
        this.actualStartTime = actualStartTime;
    }

    public Integer getType() {
        // A null type yields a fresh Integer(0) on each call, so compare the result with equals or
        // intValue rather than ==.
        return type == null ? new Integer(0) : type;
    }

    public void setType(Integer type) {
        this.type = type;
    }

    public String getTypeName() {
        return typeName == null ? "" : typeName;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }

    public String getDemandContent() {
        return demandContent == null ? "" : demandContent;
    }

    public void setDemandContent(String demandContent) {
        this.demandContent = demandContent;
    }

    public String getSafetyMeasuresOther() {
        return safetyMeasuresOther == null ? "" : safetyMeasuresOther;
    }

    public void setSafetyMeasuresOther(String safetyMeasuresOther) {
        this.safetyMeasuresOther = safetyMeasuresOther;
    }

    public String getHazardFactorOther() {
        return hazardFactorOther == null ? "" : hazardFactorOther;
    }

    public void setHazardFactorOther(String hazardFactorOther) {
        this.hazardFactorOther = hazardFactorOther;
    }

    public String getTitle() {
        return title == null ? "" : title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getLongitude() {
        return longitude == null ? "" : longitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public String getLatitude() {
        return latitude == null ? "" : latitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public Integer getId() {
        return id == null ? new Integer(0) : id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getOrderId() {
        return orderId == null ? "" : orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getName() {
        return name == null ? "" : name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAddress() {
        return address == null ? "" : address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getCheckOption() {
        return checkOption == null ? "" : checkOption;
    }

    public void setCheckOption(String checkOption) {
        this.checkOption = checkOption;
    }

    public String getFee() {
        // The fee is a string, not a number, and getFee returns "" when it is unset, so arithmetic
        // or formatting must parse it and handle the empty case.
        return fee == null ? "" : fee;
    }

    public void setFee(String fee) {
        this.fee = fee;
    }

    public String getContent() {
        return content == null ? "" : content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getWorkTime() {
        return workTime == null ? "" : workTime;
    }

    public void setWorkTime(String workTime) {
        this.workTime = workTime;
    }

    public String getPubTime() {
        return pubTime == null ? "" : pubTime;
    }

    public void setPubTime(String pubTime) {
        this.pubTime = pubTime;
    }

    public Integer getStatus() {
        return status == null ? new Integer(0) : status;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public String getHazardFactor() {
        return hazardFactor == null ? "" : hazardFactor;
    }

    public void setHazardFactor(String hazardFactor) {
        this.hazardFactor = hazardFactor;
    }

    public String getSafetyMeasures() {
        return safetyMeasures == null ? "" : safetyMeasures;
    }

    public void setSafetyMeasures(String safetyMeasures) {
        this.safetyMeasures = safetyMeasures;
    }

    public String getCarryingTools() {
        return carryingTools == null ? "" : carryingTools;
    }

    public void setCarryingTools(String carryingTools) {
        this.carryingTools = carryingTools;
    }

    public String getExtendInfo() {
        return extendInfo == null ? "" : extendInfo;
    }

    public void setExtendInfo(String extendInfo) {
        this.extendInfo = extendInfo;
    }

    public String getProjectLeader() {
        return projectLeader == null ? "" : projectLeader;
    }

    public void setProjectLeader(String projectLeader) {
        this.projectLeader = projectLeader;
    }

    public String getContactTel() {
        return contactTel == null ? "" : contactTel;
    }

    public void setContactTel(String contactTel) {
        this.contactTel = contactTel;
    }

    /**
     * Leaves every field null, so each getter reports its default "" or 0 until a setter or a
     * direct field assignment fills it.
     */
    public WorkOrderDetail() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeValue is used for id, status and type so that a null Integer is kept. writeInt
        // would need unboxing and throw on null.
        dest.writeValue(this.id);
        dest.writeString(this.orderId);
        dest.writeString(this.name);
        dest.writeString(this.title);
        dest.writeString(this.address);
        dest.writeString(this.checkOption);
        dest.writeString(this.fee);
        dest.writeString(this.content);
        // demandContent and the two "Other" fields are written right after content, ahead of
        // workTime and pubTime, so this order differs from the declarations. The Parcel
        // constructor mirrors it, and both must change together.
        dest.writeString(this.demandContent);
        dest.writeString(this.safetyMeasuresOther);
        dest.writeString(this.hazardFactorOther);
        dest.writeString(this.workTime);
        dest.writeString(this.pubTime);
        dest.writeValue(this.status);
        dest.writeString(this.hazardFactor);
        dest.writeString(this.safetyMeasures);
        dest.writeString(this.carryingTools);
        dest.writeString(this.extendInfo);
        dest.writeString(this.projectLeader);
        dest.writeString(this.contactTel);
        dest.writeString(this.longitude);
        dest.writeString(this.latitude);
        dest.writeString(this.typeName);
        dest.writeString(this.actualEndTime);
        dest.writeString(this.actualStartTime);
        dest.writeValue(this.type);
    }

    /**
     * Reads the 26 values back in exactly the order writeToParcel wrote them. Any mismatch shifts
     * later strings into the wrong fields and can make an Integer cast fail.
     */
    protected WorkOrderDetail(Parcel in) {
        this.id = (Integer) in.readValue(Integer.class.getClassLoader());
        this.orderId = in.readString();
        this.name = in.readString();
        this.title = in.readString();
        this.address = in.readString();
        this.checkOption = in.readString();
        this.fee = in.readString();
        this.content = in.readString();
        this.demandContent = in.readString();
        this.safetyMeasuresOther = in.readString();
        this.hazardFactorOther = in.readString();
        this.workTime = in.readString();
        this.pubTime = in.readString();
        // status sits between pubTime and hazardFactor in the stream, matching its writeValue call
        // in writeToParcel.
        this.status = (Integer) in.readValue(Integer.class.getClassLoader());
        this.hazardFactor = in.readString();
        this.safetyMeasures = in.readString();
        this.carryingTools = in.readString();
        this.extendInfo = in.readString();
        this.projectLeader = in.readString();
        this.contactTel = in.readString();
        this.longitude = in.readString();
        this.latitude = in.readString();
        this.typeName = in.readString();
        this.actualEndTime = in.readString();
        this.actualStartTime = in.readString();
        // type is the last value in the stream, so a field appended in writeToParcel must be read
        // here after it.
        this.type = (Integer) in.readValue(Integer.class.getClassLoader());
    }

    /**
     * CREATOR is the static field Android looks up by name when unparcelling, as
     * WorkOrderDetailBean does through readParcelable with this class's loader.
     */
    public static final Creator<WorkOrderDetail> CREATOR = new Creator<WorkOrderDetail>() {
        @Override
        public WorkOrderDetail createFromParcel(Parcel source) {
            return new WorkOrderDetail(source);
        }

        @Override
        public WorkOrderDetail[] newArray(int size) {
            return new WorkOrderDetail[size];
        }
    };
}
