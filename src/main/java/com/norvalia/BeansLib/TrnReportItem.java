package com.norvalia.BeansLib;

/**
 * One row of the transaction report. operatorCode is the operator image code (OPRI); the row icon
 * is named from it and serviceType.
 */
public final class TrnReportItem {
    public String trnNo;
    public String trnDate;
    public String mobileNo;
    public String amount;
    public String status;
    public String statusMessage;
    public String operatorId;
    public String operatorCode;
    public String discountPercent;
    public String discountAmount;
    public String serviceType;
    public String serviceName;
    public String serviceImageName;
}
