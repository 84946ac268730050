package com.solritra.dmrcmnmoneytransfer;

/**
 * Layout ids copied from R. The fields are not final, so they are read at run time.
 */
public abstract class Layouts {
    public static int dmrcmnbp_card_mtreport = R.layout.dmrcmnbp_card_mtreport;
}
