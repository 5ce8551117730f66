/*
 * Detail record with an id, work content, work date and attachments, extending BaseBean and made
 * Parcelable. Its getters turn a null id into 0 and null strings into "", but the attachment list
 * is returned as stored. writeToParcel writes id, workContent, workDate and then the list, and the
 * Parcel constructor reads them in that order. Because a Parcel is read by position, adding a
 * field to one side only would misalign every value after it.
 */
package com.obrotro.pscp.electrician.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.obrotro.pscp.electrician.base.BaseBean;

import java.util.List;

public class SurveyDetails extends BaseBean implements Parcelable {
    //巡检详情  （Id，巡检内容，巡检日期、图片列表）
    Integer id;
    String workContent;
    String workDate;
    List<AttachementList> attachmentList;

    public Integer getId() {
        return id == null ? new Integer(0):id;
    }

    public void setId(Integer id) {
        this.id = id;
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

    public List<AttachementList> getAttachmentList() {
        return attachmentList;
    }

    public void setAttachmentList(List<AttachementList> attachmentList) {
        this.attachmentList = attachmentList;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeValue keeps a null id as null across the Parcel; the constructor casts it back from
        // readValue.
        dest.writeValue(this.id);
        dest.writeString(this.workContent);
        dest.writeString(this.workDate);
        dest.writeTypedList(this.attachmentList);
    }

    public SurveyDetails() {
    }

    protected SurveyDetails(Parcel in) {
        this.id = (Integer) in.readValue(Integer.class.getClassLoader());
        this.workContent = in.readString();
        this.workDate = in.readString();
        // Each element is rebuilt through AttachementList.CREATOR; a list written as null comes
        // back as null.
        this.attachmentList = in.createTypedArrayList(AttachementList.CREATOR);
    }

    public static final Parcelable.Creator<SurveyDetails> CREATOR = new Parcelable.Creator<SurveyDetails>() {
        @Override
        public SurveyDetails createFromParcel(Parcel source) {
            return new SurveyDetails(source);
        }

        @Override
        public SurveyDetails[] newArray(int size) {
            return new SurveyDetails[size];
        }
    };
}
