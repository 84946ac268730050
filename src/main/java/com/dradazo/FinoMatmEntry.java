package com.dradazo;

/**
 * Plain holder; fields stay null or 0 until a caller sets them.
 */
public class FinoMatmEntry {
    public String trnNo;
    public String trnDate;
    public String mode;
    public String cmn;
    public String rrn;
    public String tid;
    public String chd;
    public String fcn;
    public String amount;
    public String cardNo;
    public String availableBalance;
    public String discP;
    public String discR;
    public String status;
    public String transactionId;
    public String mobileNo;
    public String terminalId;

    public String getTerminalId() {
        return terminalId;
    }
}
