/*
 * Mutable holder for a bank id, a bank name and an IFSC value, with toString returning just the
 * name.
 */
package com.dradazo.Beans;

public class TSDBankGeSe
{
    private String bankid;
    private String bankname;
    private String ifsc_status;

    public String getBankId()
    {
        return bankid;
    }

    public String getBankName()
    {
        return bankname;
    }

    /**
     * Both IFSC accessors use the field named ifsc_status.
     */
    public String getIFSCCode()
    {
        return ifsc_status;
    }

    public void setBankId(String bankid)
    {
        this.bankid = bankid;
    }

    public void setBankName(String bankname)
    {
        this.bankname = bankname;
    }

    public void setIFSCCode(String ifscCode)
    {
        ifsc_status = ifscCode;
    }

    /**
     * Returns only the bank name, or null if it was never set.
     */
    public String toString()
    {
        return bankname;
    }
}
