package com.norvalia.BeansLib;

/**
 * A child member offered for selection: firm name, member code and mobile number.
 */
public final class FirmBean {
    public String firmName;
    public String memberCode;
    public String mobileNo;

    public void setFirmName(String firmName) {
        this.firmName = firmName;
    }

    public void setMemberCode(String memberCode) {
        this.memberCode = memberCode;
    }

    public void setMobileNumber(String mobileNo) {
        this.mobileNo = mobileNo;
    }
}
