package com.norvalia.BeansLib;

/**
 * One ledger row: TRNDATE, PARTICULARS, CRAMT, DRAMT and BALANCE.
 */
public final class LedgerItem {
    public String trndate;
    public String particulars;
    public String credit;
    public String debit;
    public String balance;
}
