package com.norvalia.BeansLib;

/**
 * One row of the voucher report: VOUCHERNO, FIRMNAME, VOUCHERDATE, REFNO, AMOUNT and REMARKS.
 */
public final class VoucherEntry {
    public String voucherNo;
    public String firmName;
    public String voucherDate;
    public String refNo;
    public String amount;
    public String remarks;
}
