package com.norvalia.BeansLib;

/**
 * One of the last recharges of a number: service, customer number, amount and status.
 */
public final class TransactionBean {
    public String serviceName;
    public String customerNo;
    public String amount;
    public String status;
}
