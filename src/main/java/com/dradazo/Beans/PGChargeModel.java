/*
 * Mutable holder for one charge slab: type, subtype, minimum and maximum amount, charge type and
 * charge amount, all stored as strings with plain getters and setters.
 */
package com.dradazo.Beans;

public class PGChargeModel
{
    String CHGAMT;
    String CHGTYPE;
    String MAXAMT;
    String MINAMT;
    String SUBT;
    String TYPE;

    /**
     * Every field starts as an empty string, so a getter returns "" rather than null for any value
     * that was never set.
     */
    public PGChargeModel()
    {
        TYPE = "";
        SUBT = "";
        MINAMT = "";
        MAXAMT = "";
        CHGTYPE = "";
        CHGAMT = "";
    }

    public String getCHGAMT()
    {
        return CHGAMT;
    }

    public String getCHGTYPE()
    {
        return CHGTYPE;
    }

    public String getMAXAMT()
    {
        return MAXAMT;
    }

    public String getMINAMT()
    {
        return MINAMT;
    }

    public String getSUBT()
    {
        return SUBT;
    }

    public String getTYPE()
    {
        return TYPE;
    }

    public void setCHGAMT(String chargeAmount)
    {
        CHGAMT = chargeAmount;
    }

    public void setCHGTYPE(String chargeType)
    {
        CHGTYPE = chargeType;
    }

    public void setMAXAMT(String maxAmount)
    {
        MAXAMT = maxAmount;
    }

    public void setMINAMT(String minAmount)
    {
        MINAMT = minAmount;
    }

    public void setSUBT(String subType)
    {
        SUBT = subType;
    }

    public void setTYPE(String type)
    {
        TYPE = type;
    }
}
