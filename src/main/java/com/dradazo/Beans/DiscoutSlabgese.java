/*
 * Mutable holder for one discount slab row: a service name, a slab pattern name, a minimum and a
 * maximum amount, and a discount given both as a percentage and as a rupee value, all stored as
 * strings.
 */
package com.dradazo.Beans;

public class DiscoutSlabgese
{
    /**
     * These fields are package-private and have no initializer, so every getter returns null until
     * its setter runs. The amounts stay as text and are never parsed here.
     */
    String DiscPer;
    String DiscRs;
    String MaxAmt;
    String MinAmt;
    String ServiceName;
    String SlabPatternName;

    public String getDiscPer()
    {
        return DiscPer;
    }

    public String getDiscRs()
    {
        return DiscRs;
    }

    public String getMaxAmt()
    {
        return MaxAmt;
    }

    public String getMinAmt()
    {
        return MinAmt;
    }

    public String getServiceName()
    {
        return ServiceName;
    }

    public String getSlabPatternName()
    {
        return SlabPatternName;
    }

    public void setDiscPer(String discPer)
    {
        DiscPer = discPer;
    }

    public void setDiscRs(String discRs)
    {
        DiscRs = discRs;
    }

    public void setMaxAmt(String maxAmt)
    {
        MaxAmt = maxAmt;
    }

    public void setMinAmt(String minAmt)
    {
        MinAmt = minAmt;
    }

    public void setServiceName(String serviceName)
    {
        ServiceName = serviceName;
    }

    public void setSlabPatternName(String slabPatternName)
    {
        SlabPatternName = slabPatternName;
    }
}
