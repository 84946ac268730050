package com.norvalia.BeansLib;

/**
 * One row of the offline transaction report: TRNID, TRNDATE, CSTMOB, AMT, STTEXT and SERNAME.
 */
public final class OfflineReportItem {
    public String trnNo;
    public String trnDate;
    public String custNo;
    public String amount;
    public String status;
    public String serviceName;
}
