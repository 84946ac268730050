/*
 * Holds one member's account summary in eleven string fields: id, code, firm and member names,
 * balance, DMR balance, commission, pattern, mobile number, KYCS and KYCM. The constructor fills
 * all eleven at once, and each field also has a getter and setter, so an instance can be updated
 * in place. The class implements Serializable and every field is a String, so instances can be
 * written with Java serialization.
 */
package com.dradazo.Beans;

import java.io.Serializable;

public class RTMemberModel implements Serializable
{
    String BALANCE;
    String COMMISSION;
    String DMRBAL;
    String FIRMNAME;
    String KYCM;
    String KYCS;
    String MEMBERCODE;
    String MEMBERID;
    String MEMBERNAME;
    String MOBILENO;
    String PATTERN;

    /**
     * All eleven parameters are strings, so the compiler does not check their order: memberId,
     * memberCode, firmName, memberName, balance, dmrBalance, commission, pattern, mobileNo, kycs,
     * kycm. A swapped pair silently lands in the wrong fields.
     */
    public RTMemberModel(String memberId, String memberCode, String firmName, String memberName, String balance, String dmrBalance, String commission, String pattern, String mobileNo, String kycs, String kycm)
    {
        MEMBERID = memberId;
        MEMBERCODE = memberCode;
        FIRMNAME = firmName;
        MEMBERNAME = memberName;
        BALANCE = balance;
        DMRBAL = dmrBalance;
        COMMISSION = commission;
        PATTERN = pattern;
        MOBILENO = mobileNo;
        KYCS = kycs;
        KYCM = kycm;
    }

    public String getBALANCE() {
        return BALANCE;
    }

    public String getCOMMISSION() {
        return COMMISSION;
    }

    public String getDMRBAL() {
        return DMRBAL;
    }

    public String getFIRMNAME() {
        return FIRMNAME;
    }

    public String getKYCM() {
        return KYCM;
    }

    public String getKYCS() {
        return KYCS;
    }

    public String getMEMBERCODE() {
        return MEMBERCODE;
    }

    public String getMEMBERID() {
        return MEMBERID;
    }

    public String getMEMBERNAME() {
        return MEMBERNAME;
    }

    public String getMOBILENO() {
        return MOBILENO;
    }

    public String getPATTERN() {
        return PATTERN;
    }

    public void setBALANCE(String balance)
    {
        BALANCE = balance;
    }

    public void setCOMMISSION(String commission) {
        COMMISSION = commission;
    }

    public void setDMRBAL(String dmrBalance) {
        DMRBAL = dmrBalance;
    }

    public void setFIRMNAME(String firmName) {
        FIRMNAME = firmName;
    }

    public void setKYCM(String kycm) {
        KYCM = kycm;
    }

    public void setKYCS(String kycs) {
        KYCS = kycs;
    }

    public void setMEMBERCODE(String memberCode) {
        MEMBERCODE = memberCode;
    }

    public void setMEMBERID(String memberId) {
        MEMBERID = memberId;
    }

    public void setMEMBERNAME(String memberName) {
        MEMBERNAME = memberName;
    }

    public void setMOBILENO(String mobileNo) {
        MOBILENO = mobileNo;
    }

    public void setPATTERN(String pattern) {
        PATTERN = pattern;
    }
}
