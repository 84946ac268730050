/*
 * Mutable holder for four status strings: status plus CFStatus, PUStatus and RZPStatus. The fields
 * are package-private, start as null, and are set and read through plain accessors with no checks.
 */
package com.dradazo.Beans;

public class OnlinetopupGese
{
    String CFStatus;
    String PUStatus;
    String RZPStatus;
    String status;

    public String getCFStatus()
    {
        return CFStatus;
    }

    public String getPUStatus()
    {
        return PUStatus;
    }

    public String getRZPStatus()
    {
        return RZPStatus;
    }

    public String getStatus()
    {
        return status;
    }

    public void setCFStatus(String cfStatus)
    {
        CFStatus = cfStatus;
    }

    public void setPUStatus(String puStatus)
    {
        PUStatus = puStatus;
    }

    public void setRZPStatus(String rzpStatus)
    {
        RZPStatus = rzpStatus;
    }

    public void setStatus(String status)
    {
        this.status = status;
    }
}
