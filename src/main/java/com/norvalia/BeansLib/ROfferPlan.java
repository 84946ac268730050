package com.norvalia.BeansLib;

/**
 * One recharge plan or offer: amount (RS) and description (DESC).
 */
public final class ROfferPlan {
    public String amount;
    public String description;
}
