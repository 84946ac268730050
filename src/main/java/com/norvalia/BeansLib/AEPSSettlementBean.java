package com.norvalia.BeansLib;

/**
 * One row of the AEPS or PG settlement report.
 */
public final class AEPSSettlementBean {
    public String trnId;
    public String trnDate;
    public String trnType;
    public String bankName;
    public String accountNo;
    public String remarks;
    public String actionDate;
    public String actionRemarks;
    public String discPer;
    public String discRs;
    public String amount;
    public String status;
    public String mode;
    public String charge;
    public String utr;
}
