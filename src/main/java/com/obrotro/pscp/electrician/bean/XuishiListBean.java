/*
 * Holds one page of repair test records (next offset, more-pages flag, total and the records) and
 * can travel between Android components as a Parcelable. writeToParcel and the Parcel constructor
 * must stay in step, writing and reading the same fields in the same order, and CREATOR is what
 * Android calls to rebuild an instance. The count getters default to 0 when a value is unset.
 */
package com.obrotro.pscp.electrician.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.obrotro.pscp.electrician.base.BaseBean;

import java.util.List;

public class XuishiListBean extends BaseBean implements Parcelable {


    /**
     * nextOffset : 0
     * hasNext : true
     * totalCount : 1
     * repairTestRecordList : [{"repairTestId":"askldjsdljf","score":5,"doorPostScore":5,"cleanScore":5,"responceScore":5,"professionScore":5,"repairContent":"修灯","liveDate":1492384920,"createTime":1492384920,"relatedOrderState":3}]
     */

    Integer nextOffset;
    Boolean hasNext;
    Integer totalCount;
    /**
     * Elements are written and rebuilt through RepairTestRecordList.CREATOR, so the element type
     * has to remain Parcelable.
     */
    List<RepairTestRecordList> repairTestRecordList;

    public Integer getNextOffset() {
        return nextOffset == null ? new Integer(0) : nextOffset;
    }

    public void setNextOffset(Integer nextOffset) {
        this.nextOffset = nextOffset;
    }

    public Boolean getHasNext() {
        return hasNext;
    }

    public void setHasNext(Boolean hasNext) {
        this.hasNext = hasNext;
    }

    public Integer getTotalCount() {
        return totalCount == null ? new Integer(0) : totalCount;
    }

    public void setTotalCount(Integer totalCount) {
        this.totalCount = totalCount;
    }

    public List<RepairTestRecordList> getRepairTestRecordList() {
        return repairTestRecordList;
    }

    public void setRepairTestRecordList(List<RepairTestRecordList> repairTestRecordList) {
        this.repairTestRecordList = repairTestRecordList;
    }

    public XuishiListBean() {
    }

    @Override
    public int describeContents() {
        // Returns 0 because no file descriptors are written into the parcel.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeValue stores a type tag before each value, so a null boxed field comes back as null
        // rather than 0 or false.
        dest.writeValue(this.nextOffset);
        dest.writeValue(this.hasNext);
        dest.writeValue(this.totalCount);
        // writeTypedList records a null list specially, so createTypedArrayList restores it as
        // null rather than as an empty list.
        dest.writeTypedList(this.repairTestRecordList);
    }

    protected XuishiListBean(Parcel in) {
        // Reads must follow the write order: nextOffset, hasNext, totalCount, then the list.
        // Swapping two reads would cast a value to the wrong type.
        this.nextOffset = (Integer) in.readValue(Integer.class.getClassLoader());
        this.hasNext = (Boolean) in.readValue(Boolean.class.getClassLoader());
        this.totalCount = (Integer) in.readValue(Integer.class.getClassLoader());
        this.repairTestRecordList = in.createTypedArrayList(RepairTestRecordList.CREATOR);
    }

    public static final Creator<XuishiListBean> CREATOR = new Creator<XuishiListBean>() {
        @Override
        public XuishiListBean createFromParcel(Parcel source) {
            // Delegates to the Parcel constructor, which reads the fields back in write order.
            return new XuishiListBean(source);
        }

        @Override
        public XuishiListBean[] newArray(int size) {
            return new XuishiListBean[size];
        }
    };
}
