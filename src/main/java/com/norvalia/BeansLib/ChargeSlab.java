package com.norvalia.BeansLib;

/**
 * One row of a gateway charge table. A header row holds the column titles, with maxAmount "Slab".
 */
public final class ChargeSlab {
    public String type;
    public String subType;
    public String minAmount;
    public String maxAmount;
    public String chargeAmount;
}
