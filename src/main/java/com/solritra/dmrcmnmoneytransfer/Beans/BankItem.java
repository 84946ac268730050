package com.solritra.dmrcmnmoneytransfer.Beans;

/**
 * Plain holder; fields stay null or 0 until a caller sets them.
 */
public class BankItem {
    public String name;
    public String gatewayCode;
    public int pageNumber;
}
