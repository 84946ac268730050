/*
 * Holds one insurance transaction row of fifteen string fields, including refid, pwrefid,
 * policyno, insure, custname, custmono, remarks, trdate, amount, rtdr, rtdn, rttds, status and
 * trid. The class is Parcelable, so an instance can pass between Android components. The parcel
 * constructor and writeToParcel must handle the fields in the same order, because a Parcel stores
 * values by position and not by name.
 */
package com.dradazo.Beans;

import android.os.Parcel;
import android.os.Parcelable;

public class InsuranceListGeSe implements Parcelable
{
    /**
     * Android rebuilds instances from a Parcel through this field, which must be public, static
     * and named CREATOR for unmarshalling to find it.
     */
    public static final Creator<InsuranceListGeSe> CREATOR = new Creator<InsuranceListGeSe>() {
        @Override
        public InsuranceListGeSe createFromParcel(Parcel parcel) {
            return new InsuranceListGeSe(parcel);
        }

        @Override
        public InsuranceListGeSe[] newArray(int size) {
            // Returns an array of the requested size whose slots all start as null.
            return new InsuranceListGeSe[size];
        }
    };

    private String amount;
    private String custmono;
    private String custname;
    private String insure;
    private String nop;
    private String policyno;
    private String pwrefid;
    private String refid;
    private String remarks;
    private String rtdn;
    private String rtdr;
    private String rttds;
    private String status;
    private String trdate;
    private String trid;

    /**
     * Leaves every field null, so the setters must fill them in.
     */
    public InsuranceListGeSe()
    {
    }

    /**
     * Reads the strings back in exactly the order writeToParcel wrote them, with refid first and
     * trid fifteenth. Swapping two reads, say policyno and insure, would not fail, but each value
     * would land in the other field.
     */
    public InsuranceListGeSe(Parcel parcel)
    {
        refid = parcel.readString();
        pwrefid = parcel.readString();
        policyno = parcel.readString();
        insure = parcel.readString();
        custname = parcel.readString();
        custmono = parcel.readString();
        remarks = parcel.readString();
        trdate = parcel.readString();
        nop = parcel.readString();
        amount = parcel.readString();
        rtdr = parcel.readString();
        rtdn = parcel.readString();
        rttds = parcel.readString();
        status = parcel.readString();
        trid = parcel.readString();
    }

    /**
     * Returns 0 because the parcel holds only strings and no file descriptors.
     */
    public int describeContents() {
        return 0;
    }

    public String getAmount() {
        return amount;
    }

    public String getCustmono() {
        return custmono;
    }

    public String getCustname() {
        return custname;
    }

    public String getInsure() {
        return insure;
    }

    public String getNop() {
        return nop;
    }

    public String getPolicyno() {
        return policyno;
    }

    public String getPwrefid() {
        return pwrefid;
    }

    public String getRefid() {
        return refid;
    }

    public String getRemarks() {
        return remarks;
    }

    public String getRtdn() {
        return rtdn;
    }

    public String getRtdr() {
        return rtdr;
    }

    public String getRttds() {
        return rttds;
    }

    public String getStatus() {
        return status;
    }

    public String getTrdate() {
        return trdate;
    }

    public String getTrid() {
        return trid;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public void setCustmono(String custmono) {
        this.custmono = custmono;
    }

    public void setCustname(String custname) {
        this.custname = custname;
    }

    public void setInsure(String insure) {
        this.insure = insure;
    }

    public void setNop(String nop) {
        this.nop = nop;
    }

    public void setPolicyno(String policyno) {
        this.policyno = policyno;
    }

    public void setPwrefid(String pwrefid) {
        this.pwrefid = pwrefid;
    }

    public void setRefid(String refid) {
        this.refid = refid;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public void setRtdn(String rtdn) {
        this.rtdn = rtdn;
    }

    public void setRtdr(String rtdr) {
        this.rtdr = rtdr;
    }

    public void setRttds(String rttds) {
        this.rttds = rttds;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setTrdate(String trdate) {
        this.trdate = trdate;
    }

    public void setTrid(String trid) {
        this.trid = trid;
    }

    /**
     * Writes all fifteen fields in a fixed order that the parcel constructor reads back. A new
     * field must go at the same position in both methods, or every later field would be read from
     * the wrong slot. A null string is written as null and reads back as null.
     */
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(refid);
        parcel.writeString(pwrefid);
        parcel.writeString(policyno);
        parcel.writeString(insure);
        parcel.writeString(custname);
        parcel.writeString(custmono);
        parcel.writeString(remarks);
        parcel.writeString(trdate);
        parcel.writeString(nop);
        parcel.writeString(amount);
        parcel.writeString(rtdr);
        parcel.writeString(rtdn);
        parcel.writeString(rttds);
        parcel.writeString(status);
        parcel.writeString(trid);
    }
}
