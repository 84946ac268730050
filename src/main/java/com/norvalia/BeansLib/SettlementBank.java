package com.norvalia.BeansLib;

/**
 * A bank account offered for PG settlement, with its limit and the amount entered for it.
 */
public final class SettlementBank {
    public int bankId;
    public String bankName;
    public String limit;
    public String accountNo;
    public String enteredAmt;
}
