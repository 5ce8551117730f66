/*
 * Bundles the parts of a work order: the order itself, company, customer, settlement and
 * evaluation information, a list of defect repair records and the dispatching user's information.
 * All fields are public, and their getters return values as stored, with no null defaults. The
 * class is Parcelable but mixes encodings. orderDetail, compayInfo and dispatchUserInfo go through
 * writeParcelable, the customer, settlement and evaluation beans through Java serialization, and
 * the defect list through writeTypedList. The read constructor must decode each in the same
 * position with the matching method.
 */
package com.obrotro.pscp.electrician.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.obrotro.pscp.electrician.base.BaseBean;

import java.util.List;

/**
 * @desc:                        工单详情实体类
 */
public class WorkOrderDetailBean extends BaseBean implements Parcelable {

    /**
     * Unlike WorkOrderDetail's getters, these getters return null when a part is missing, so
     * callers check each part before dereferencing it.
     */
    public WorkOrderDetail orderDetail;
    public CompanyBean compayInfo;
    public CustmerBean custmerInfo;
    public SettlementInfo settlementInfo;
    public EvaluateInfoBean evaluateInfo;
    public List<DefectRecordList> defectRepairList;
    public DispatchUserInfo  dispatchUserInfo;

    public DispatchUserInfo getDispatchUserInfo() {
        return dispatchUserInfo;
    }

    public void setDispatchUserInfo(DispatchUserInfo dispatchUserInfo) {
        this.dispatchUserInfo = dispatchUserInfo;
    }

    public WorkOrderDetail getOrderDetail() {
        return orderDetail;
    }

    public void setOrderDetail(WorkOrderDetail orderDetail) {
        this.orderDetail = orderDetail;
    }

    public CompanyBean getCompayInfo() {
        return compayInfo;
    }

    public void setCompayInfo(CompanyBean compayInfo) {
        this.compayInfo = compayInfo;
    }

    public CustmerBean getCustmerInfo() {
        return custmerInfo;
    }

    public void setCustmerInfo(CustmerBean custmerInfo) {
        this.custmerInfo = custmerInfo;
    }

    public SettlementInfo getSettlementInfo() {
        return settlementInfo;
    }

    public void setSettlementInfo(SettlementInfo settlementInfo) {
        this.settlementInfo = settlementInfo;
    }

    public EvaluateInfoBean getEvaluateInfo() {
        return evaluateInfo;
    }


    public void setEvaluateInfo(EvaluateInfoBean evaluateInfo) {
        this.evaluateInfo = evaluateInfo;
    }

    public List<DefectRecordList> getDefectRepairList() {
        return defectRepairList;
    }

    public void setDefectRepairList(List<DefectRecordList> defectRepairList) {
        this.defectRepairList = defectRepairList;
    }

    public WorkOrderDetailBean() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(this.orderDetail, flags);
        dest.writeParcelable(this.compayInfo, flags);
        // These three beans are written with Java serialization, so they must be Serializable, and
        // the reader casts them back from Serializable.
        dest.writeSerializable(this.custmerInfo);
        dest.writeSerializable(this.settlementInfo);
        dest.writeSerializable(this.evaluateInfo);
        // A null defectRepairList is written as a null marker and is read back as null by
        // createTypedArrayList.
        dest.writeTypedList(this.defectRepairList);
        dest.writeParcelable(this.dispatchUserInfo, flags);
    }

    protected WorkOrderDetailBean(Parcel in) {
        this.orderDetail = in.readParcelable(WorkOrderDetail.class.getClassLoader());
        this.compayInfo = in.readParcelable(CompanyBean.class.getClassLoader());
        // readSerializable returns a Serializable. The cast throws ClassCastException if the read
        // order here does not match writeToParcel.
        this.custmerInfo = (CustmerBean) in.readSerializable();
        this.settlementInfo = (SettlementInfo) in.readSerializable();
        this.evaluateInfo = (EvaluateInfoBean) in.readSerializable();
        this.defectRepairList = in.createTypedArrayList(DefectRecordList.CREATOR);
        this.dispatchUserInfo = in.readParcelable(DispatchUserInfo.class.getClassLoader());
    }

    public static final Parcelable.Creator<WorkOrderDetailBean> CREATOR = new Parcelable.Creator<WorkOrderDetailBean>() {
        @Override
        public WorkOrderDetailBean createFromParcel(Parcel source) {
            return new WorkOrderDetailBean(source);
        }

        @Override
        public WorkOrderDetailBean[] newArray(int size) {
            return new WorkOrderDetailBean[size];
        }
    };
}
