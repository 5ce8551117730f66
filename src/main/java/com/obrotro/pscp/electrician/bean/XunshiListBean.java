package com.obrotro.pscp.electrician.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.obrotro.pscp.electrician.base.BaseBean;

import java.util.List;

/**
 * Holds one page of patrol records (next offset, more-pages flag, total and the records) and can
 * be sent between Android components as a Parcelable. The write and read paths below must list the
 * fields in the same order, and CREATOR rebuilds an instance from a parcel. The count getters
 * return 0 for unset values, while hasNext and the list come back raw.
 */
public class XunshiListBean extends BaseBean implements Parcelable {


    /**
     * nextOffset : 0
     * hasNext : false
     * totalCount : 1
     * patrolRecordList : [{"patrolRecordId":"askldjsdljf","sexpectedFee":2033-04-29,"expectedFee":4,"abilityScore":4,"responceScore":4,"workingScore":4,"patrolContent":"修灯","patrolDate":1492217220,"createTime":1492386935,"relatedOrderState":0}]
     */

    Integer nextOffset;
    Boolean hasNext;
    Integer totalCount;
    /**
     * Elements pass through PatrolRecordDetails.CREATOR when parcelled, so that type must stay
     * Parcelable.
     */
    List<PatrolRecordDetails> patrolRecordList;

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

    public List<PatrolRecordDetails> getPatrolRecordList() {
        return patrolRecordList;
    }

    public void setPatrolRecordList(List<PatrolRecordDetails> patrolRecordList) {
        this.patrolRecordList = patrolRecordList;
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so there are no special content flags.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Each boxed value is written with a type tag, so nulls survive the round trip.
        dest.writeValue(nextOffset);
        dest.writeValue(hasNext);
        dest.writeValue(totalCount);
        // A null list is marked as such and read back as null, not as an empty list.
        dest.writeTypedList(patrolRecordList);
    }

    public XunshiListBean() {
    }

    protected XunshiListBean(Parcel in) {
        // Reading order mirrors writeToParcel exactly. Reordering either side would misread the
        // parcel and fail on the casts.
        nextOffset = (Integer) in.readValue(Integer.class.getClassLoader());
        hasNext = (Boolean) in.readValue(Boolean.class.getClassLoader());
        totalCount = (Integer) in.readValue(Integer.class.getClassLoader());
        patrolRecordList = in.createTypedArrayList(PatrolRecordDetails.CREATOR);
    }

    public static final Creator<XunshiListBean> CREATOR = new Creator<XunshiListBean>() {
        @Override
        public XunshiListBean createFromParcel(Parcel source) {
            // Rebuilds the bean through the protected Parcel constructor.
            return new XunshiListBean(source);
        }

        @Override
        public XunshiListBean[] newArray(int size) {
            return new XunshiListBean[size];
        }
    };
}
