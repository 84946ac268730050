package com.dradazo;

/**
 * Layout ids copied from R. The fields are not final, so they are read at run time.
 */
public abstract class AppLayoutIds {
    public static int add_moneyrobotic_activity = R.layout.add_moneyrobotic_activity;
    public static int aeps_report_row = R.layout.aeps_report_row;
    public static int aeps_settlement = R.layout.aeps_settlement;
    public static int aepssettlment_listview_row = R.layout.aepssettlment_listview_row;
    public static int gridview_operator_row = R.layout.gridview_operator_row;
    public static int listview_item_row = R.layout.listview_item_row;
    public static int transactionreport = R.layout.transactionreport;
    public static int transactionreportinput = R.layout.transactionreportinput;
}
