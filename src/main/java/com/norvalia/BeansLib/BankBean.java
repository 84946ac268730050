package com.norvalia.BeansLib;

/**
 * A bank of a selection list: the credit-card bank list (bankId, bankName, bankLogo as Base64) or
 * the top-up bank list (bankId, bankName, acNo, autoNo). A "Select" placeholder may head the list.
 */
public final class BankBean {
    public String bankId;
    public String bankName;
    public String bankLogo;
    public String acNo;
    public String autoNo;
}
