/*
 * Carries a token plus member, company and electrician records, and can be passed between Android
 * components as a Parcelable. writeToParcel and the Parcel constructor handle the four fields in
 * the same order, token first and then the three nested records. That order must stay matched,
 * because a Parcel is read back by position. Only getToken substitutes a default (""); the three
 * nested getters may return null.
 */
package com.obrotro.pscp.electrician.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.obrotro.pscp.electrician.base.BaseBean;

public class MemberOutputBean extends BaseBean implements Parcelable {
    public String token;
    public MemberBean memberInfo;
    public CompanyBean companyInfo;
    public ElectricianBean electricianInfo;

    public String getToken() {
        return token == null?"":token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public MemberBean getMemberInfo() {
        return memberInfo;
    }

    public void setMemberInfo(MemberBean memberInfo) {
        this.memberInfo = memberInfo;
    }

    public CompanyBean getCompanyInfo() {
        return companyInfo;
    }

    public void setCompanyInfo(CompanyBean companyInfo) {
        this.companyInfo = companyInfo;
    }

    public ElectricianBean getElectricianInfo() {
        return electricianInfo;
    }

    public void setElectricianInfo(ElectricianBean electricianInfo) {
        this.electricianInfo = electricianInfo;
    }

    @Override
    public String toString() {
        // Uses the fields directly, so a null token appears as null here rather than as the empty
        // string that getToken returns.
        return "MemberOutputBean{" +
                "token='" + token + '\'' +
                ", memberInfo=" + memberInfo +
                ", companyInfo=" + companyInfo +
                ", electricianInfo=" + electricianInfo +
                '}';
    }

    public MemberOutputBean() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.token);
        // writeParcelable records each nested object's class name along with its data and accepts
        // null, which the matching readParcelable call turns back into null.
        dest.writeParcelable(this.memberInfo, flags);
        dest.writeParcelable(this.companyInfo, flags);
        dest.writeParcelable(this.electricianInfo, flags);
    }

    protected MemberOutputBean(Parcel in) {
        this.token = in.readString();
        // Each nested type's own class loader is passed so that readParcelable can resolve the
        // class name it stored and find that type's CREATOR.
        this.memberInfo = in.readParcelable(MemberBean.class.getClassLoader());
        this.companyInfo = in.readParcelable(CompanyBean.class.getClassLoader());
        this.electricianInfo = in.readParcelable(ElectricianBean.class.getClassLoader());
    }

    public static final Parcelable.Creator<MemberOutputBean> CREATOR = new Parcelable.Creator<MemberOutputBean>() {
        @Override
        public MemberOutputBean createFromParcel(Parcel source) {
            return new MemberOutputBean(source);
        }

        @Override
        public MemberOutputBean[] newArray(int size) {
            return new MemberOutputBean[size];
        }
    };
}
