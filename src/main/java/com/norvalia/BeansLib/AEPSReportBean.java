package com.norvalia.BeansLib;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One AEPS transaction of the report. The list is handed to the report screen in an Intent, so
 * the bean is Parcelable; the fields are written and read in declaration order.
 */
public final class AEPSReportBean implements Parcelable {
    public String trnNo;
    public String trnDate;
    public String custNo;
    public String amount;
    public String statusText;
    public String remarks;
    public String status;
    public String bankRefNo;
    public String bankCode;
    public String aadhaarNo;
    public String serviceType;

    public static final Parcelable.Creator<AEPSReportBean> CREATOR = new Parcelable.Creator<AEPSReportBean>() {
        @Override
        public AEPSReportBean createFromParcel(Parcel in) {
            AEPSReportBean bean = new AEPSReportBean();
            bean.trnNo = in.readString();
            bean.trnDate = in.readString();
            bean.custNo = in.readString();
            bean.amount = in.readString();
            bean.statusText = in.readString();
            bean.remarks = in.readString();
            bean.status = in.readString();
            bean.bankRefNo = in.readString();
            bean.bankCode = in.readString();
            bean.aadhaarNo = in.readString();
            bean.serviceType = in.readString();
            return bean;
        }

        @Override
        public AEPSReportBean[] newArray(int size) {
            return new AEPSReportBean[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeString(trnNo);
        out.writeString(trnDate);
        out.writeString(custNo);
        out.writeString(amount);
        out.writeString(statusText);
        out.writeString(remarks);
        out.writeString(status);
        out.writeString(bankRefNo);
        out.writeString(bankCode);
        out.writeString(aadhaarNo);
        out.writeString(serviceType);
    }
}
