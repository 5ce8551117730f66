/*
 * One page of defect records from a paged list, with the offset for the next request, a more-pages
 * flag and the total count. writeToParcel writes the three scalars with writeValue, which keeps
 * nulls, and then the typed list; the Parcel constructor reads them back in that same order.
 * getNextOffset and getTotalCount default null to 0, while getHasNext and getDefectRecordList
 * return null unchanged.
 */
package com.obrotro.pscp.electrician.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.obrotro.pscp.electrician.base.BaseBean;

import java.util.List;

public class QuexianListBean extends BaseBean implements Parcelable {
    Integer nextOffset;
    Boolean hasNext;
    Integer totalCount;
    List<DefectRecordList> defectRecordList;

    public Integer getNextOffset() {
        return nextOffset == null ? new Integer(0):nextOffset;
    }

    public void setNextOffset(Integer nextOffset) {
        this.nextOffset = nextOffset;
    }

    /**
     * Returns the Boolean unchanged, so if the flag is absent this yields null, and unboxing it in
     * a condition such as if (getHasNext()) throws NullPointerException.
     */
    public Boolean getHasNext() {
        return hasNext;
    }

    public void setHasNext(Boolean hasNext) {
        this.hasNext = hasNext;
    }

    public Integer getTotalCount() {
        return totalCount == null ? new Integer(0):totalCount;
    }

    public void setTotalCount(Integer totalCount) {
        this.totalCount = totalCount;
    }

    public List<DefectRecordList> getDefectRecordList() {
        return defectRecordList;
    }

    public void setDefectRecordList(List<DefectRecordList> defectRecordList) {
        this.defectRecordList = defectRecordList;
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(this.nextOffset);
        dest.writeValue(this.hasNext);
        dest.writeValue(this.totalCount);
        // A null list is written as a count of -1 and becomes null again in createTypedArrayList,
        // so the list getter may return null even after a round trip.
        dest.writeTypedList(this.defectRecordList);
    }

    public QuexianListBean() {
    }

    protected QuexianListBean(Parcel in) {
        this.nextOffset = (Integer) in.readValue(Integer.class.getClassLoader());
        this.hasNext = (Boolean) in.readValue(Boolean.class.getClassLoader());
        this.totalCount = (Integer) in.readValue(Integer.class.getClassLoader());
        this.defectRecordList = in.createTypedArrayList(DefectRecordList.CREATOR);
    }

    public static final Parcelable.Creator<QuexianListBean> CREATOR = new Parcelable.Creator<QuexianListBean>() {
        @Override
        public QuexianListBean createFromParcel(Parcel source) {
            return new QuexianListBean(source);
        }

        @Override
        public QuexianListBean[] newArray(int size) {
            return new QuexianListBean[size];
        }
    };
}
