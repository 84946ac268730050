package com.dradazo.RZPG;

/**
 * Plain holder; fields stay null or 0 until a caller sets them.
 */
public class ReportBean {
    public String trnId;
    public String status;
    public String trnDate;
    public String amount;
    public String serType;
    public String mode;
    public String trnChargePercent;
    public String trnChargeAmount;
    public String aChargePercent;
    public String aChargeAmount;
}
