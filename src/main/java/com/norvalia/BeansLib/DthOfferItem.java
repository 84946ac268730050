package com.norvalia.BeansLib;

/**
 * One DTH offer from the offer list reply: OID, ONM, AMT and RTD. The first list entry is a
 * "Select" placeholder with empty id, amount and rtd.
 */
public final class DthOfferItem {
    public String offerId;
    public String offerName;
    public String amount;
    public String rtd;
}
