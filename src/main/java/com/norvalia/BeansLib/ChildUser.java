package com.norvalia.BeansLib;

/**
 * A child member as kept in the ChildUserInfo table.
 */
public final class ChildUser {
    public String memberId;
    public String memberCode;
    public String memberName;
    public String firmName;
    public String mobileNumber;
    public String commission;
    public String balance;
    public String dmrBalance;

    public void setMemberId(String memberId) {
        this.memberId = memberId;
    }

    public void setMemberCode(String memberCode) {
        this.memberCode = memberCode;
    }

    public void setMemberName(String memberName) {
        this.memberName = memberName;
    }

    public void setFirmName(String firmName) {
        this.firmName = firmName;
    }

    public void setMobileNumber(String mobileNumber) {
        this.mobileNumber = mobileNumber;
    }

    public void setCommision(String commission) {
        this.commission = commission;
    }

    public void setBalance(String balance) {
        this.balance = balance;
    }

    public void setDmrBal(String dmrBalance) {
        this.dmrBalance = dmrBalance;
    }
}
