package com.dradazo;

/**
 * Layout ids copied from R. The fields are not final, so they are read at run time.
 */
public abstract class LayoutIds {
    public static int dialog_popup = R.layout.dialog_popup;
    public static int fragment_home = R.layout.fragment_home;
    public static int fragments_plans = R.layout.fragments_plans;
    public static int homepage = R.layout.homepage;
    public static int lastrecharge_report = R.layout.lastrecharge_report;
    public static int login = R.layout.login;
}
