/*
 * Holds one wallet transfer report row in fourteen string fields: transaction id and date, the
 * from and to member ids and names, wallet type, status, amount, charge, charge GST, net amount,
 * commission and remarks. The constructor sets every field, and each field has a getter and
 * setter. Nothing here computes or checks amounts, so NTAMT is whatever was passed in and is not
 * derived from AMT and the charges.
 */
package com.dradazo.Beans;

public class RTWalletTransReport
{
    String AMT;
    String CHRGE;
    String CHRGEGST;
    String COMMISSION;
    String FMID;
    String FNAME;
    String NTAMT;
    String REMARKS;
    String ST;
    String TMID;
    String TNAME;
    String TRNDTE;
    String TRNID;
    String WTYPE;

    /**
     * Parameters map to the short field names: fromMemberId to FMID, toMemberId to TMID, trnDate
     * to TRNDTE, walletType to WTYPE, status to ST, netAmount to NTAMT, fromName to FNAME and
     * toName to TNAME. With fourteen strings in a row, a swapped argument compiles and goes
     * unnoticed.
     */
    public RTWalletTransReport(String trnId, String fromMemberId, String toMemberId, String trnDate, String walletType, String status, String amount, String charge, String chargeGst, String netAmount, String commission, String remarks, String fromName, String toName)
    {
        TRNID = trnId;
        FMID = fromMemberId;
        TMID = toMemberId;
        TRNDTE = trnDate;
        WTYPE = walletType;
        ST = status;
        AMT = amount;
        CHRGE = charge;
        CHRGEGST = chargeGst;
        NTAMT = netAmount;
        COMMISSION = commission;
        REMARKS = remarks;
        FNAME = fromName;
        TNAME = toName;
    }

    public String getAMT()
    {
        return AMT;
    }

    public String getCHRGE()
    {
        return CHRGE;
    }

    public String getCHRGEGST()
    {
        return CHRGEGST;
    }

    public String getCOMMISSION()
    {
        return COMMISSION;
    }

    public String getFMID()
    {
        return FMID;
    }

    public String getFNAME()
    {
        return FNAME;
    }

    public String getNTAMT()
    {
        return NTAMT;
    }

    public String getREMARKS()
    {
        return REMARKS;
    }

    public String getST()
    {
        return ST;
    }

    public String getTMID()
    {
        return TMID;
    }

    public String getTNAME()
    {
        return TNAME;
    }

    public String getTRNDTE()
    {
        return TRNDTE;
    }

    public String getTRNID()
    {
        return TRNID;
    }

    public String getWTYPE()
    {
        return WTYPE;
    }

    public void setAMT(String amount)
    {
        AMT = amount;
    }

    public void setCHRGE(String charge)
    {
        CHRGE = charge;
    }

    public void setCHRGEGST(String chargeGst)
    {
        CHRGEGST = chargeGst;
    }

    public void setCOMMISSION(String commission)
    {
        COMMISSION = commission;
    }

    public void setFMID(String fromMemberId)
    {
        FMID = fromMemberId;
    }

    public void setFNAME(String fromName)
    {
        FNAME = fromName;
    }

    public void setNTAMT(String netAmount)
    {
        NTAMT = netAmount;
    }

    public void setREMARKS(String remarks)
    {
        REMARKS = remarks;
    }

    public void setST(String status)
    {
        ST = status;
    }

    public void setTMID(String toMemberId)
    {
        TMID = toMemberId;
    }

    public void setTNAME(String toName)
    {
        TNAME = toName;
    }

    public void setTRNDTE(String trnDate)
    {
        TRNDTE = trnDate;
    }

    public void setTRNID(String trnId)
    {
        TRNID = trnId;
    }

    public void setWTYPE(String walletType)
    {
        WTYPE = walletType;
    }
}
