package com.norvalia.BeansLib;

/**
 * A member's own bank: an account row of the self-bank list (autoNo to isd), or an entry of the
 * bank-name list (bankId and bankName only).
 */
public final class BankDetail {
    public String autoNo;
    public String bankName;
    public String branchName;
    public String accountNumber;
    public String accountName;
    public String ifscCode;
    public String accountType;
    public int isd;
    public Long bankId;
}
