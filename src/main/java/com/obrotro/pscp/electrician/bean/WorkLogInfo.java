/*
 * Full work log record: the electrician's id and name, the log id, text content, creation time, an
 * image reference and a list of attachments. It extends BaseBean and implements Parcelable so it
 * can travel inside WorkLogDetail. Scalar getters replace null with 0 or "", while attachmentList
 * is returned as stored and may be null. The Parcel constructor reads the seven values in the same
 * order writeToParcel writes them, and both must change together when a field is added.
 */
package com.obrotro.pscp.electrician.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.obrotro.pscp.electrician.base.BaseBean;

import java.util.List;

public class WorkLogInfo extends BaseBean implements Parcelable {

    /**
     * The electrician id is an Integer here, whereas WorkLog keeps it as a String, so moving data
     * between the two beans needs an explicit conversion.
     */
    Integer electricianId;
    Integer id;
    String electricianName;
    String content;
    String createTime;
    private String txImg;

    List<AttachementList> attachmentList;

    public String getTxImg() {
        return txImg == null ? "" : txImg;
    }

    public void setTxImg(String txImg) {
        this.txImg = txImg;
    }

    public Integer getElectricianId() {
        return electricianId == null ? new Integer(0) : electricianId;
    }

    public void setElectricianId(Integer electricianId) {
        this.electricianId = electricianId;
    }

    public Integer getId() {
        return id == null ? new Integer(0) : id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getElectricianName() {
        return electricianName == null ? "" : electricianName;
    }

    public void setElectricianName(String electricianName) {
        this.electricianName = electricianName;
    }

    public String getContent() {
        return content == null ? "" : content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getCreateTime() {
        return createTime == null ? "" : createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public List<AttachementList> getAttachmentList() {
        return attachmentList;
    }

    public void setAttachmentList(List<AttachementList> attachmentList) {
        this.attachmentList = attachmentList;
    }

    public WorkLogInfo() {
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeValue stores the two Integer ids with a type tag so a null survives the round trip.
        // The strings go through writeString, which also accepts null.
        dest.writeValue(this.electricianId);
        dest.writeValue(this.id);
        dest.writeString(this.electricianName);
        dest.writeString(this.content);
        dest.writeString(this.createTime);
        dest.writeString(this.txImg);
        // writeTypedList writes the element count and then each AttachementList through its own
        // writeToParcel. A null list is written as a null marker.
        dest.writeTypedList(this.attachmentList);
    }

    protected WorkLogInfo(Parcel in) {
        this.electricianId = (Integer) in.readValue(Integer.class.getClassLoader());
        this.id = (Integer) in.readValue(Integer.class.getClassLoader());
        this.electricianName = in.readString();
        this.content = in.readString();
        this.createTime = in.readString();
        this.txImg = in.readString();
        // createTypedArrayList rebuilds the list with AttachementList.CREATOR and returns null
        // when a null list was written.
        this.attachmentList = in.createTypedArrayList(AttachementList.CREATOR);
    }

    public static final Parcelable.Creator<WorkLogInfo> CREATOR = new Parcelable.Creator<WorkLogInfo>() {
        @Override
        public WorkLogInfo createFromParcel(Parcel source) {
            return new WorkLogInfo(source);
        }

        @Override
        public WorkLogInfo[] newArray(int size) {
            return new WorkLogInfo[size];
        }
    };
}
