package com.norvalia.BeansLib;

/**
 * A settlement account of the account spinner. The fields are reused: oprName holds the bank
 * name, oprCode the account name, block the account number and amount the IFSC code. Position 0
 * is a "Select" placeholder with id 0.
 */
public final class SpinnerItem {
    public int id;
    public String oprName;
    public String oprCode;
    public String block;
    public String amount;
}
