/*
 * Exposes layout resource identifiers as public static int fields, each copied from the R.layout
 * entry of the same name when the class is first initialized, so other code can refer to layouts
 * through LayoutIds instead of R. The class is abstract and declares no methods, so it only holds
 * these values.
 */
package com.norvalia;

/**
 * The fields are not final, so they are not compile-time constants and cannot label switch cases;
 * assigning one elsewhere changes only this copy, never R.layout.
 */
public abstract class LayoutIds {

    /**
     * Each new field must name a layout that exists in the project, since R.layout gains an entry
     * only for a layout file that is present; a missing one stops compilation.
     */
    public static int aepssettlement_account = R.layout.aepssettlement_account;

    public static int basexml = R.layout.basexml;
    public static int billavenue_row = R.layout.billavenue_row;
    public static int billavnue_layout = R.layout.billavnue_layout;
    public static int bottom_sheet = R.layout.bottom_sheet;

    /**
     * Fields are grouped by first letter only; each reads just its own R.layout entry, so their
     * order has no effect on the values.
     */
    public static int chgdetails_custom_row = R.layout.chgdetails_custom_row;
    public static int custom_complaint_dialog = R.layout.custom_complaint_dialog;

    public static int dialog_error = R.layout.dialog_error;
    public static int dialog_info = R.layout.dialog_info;
    public static int dialog_notice = R.layout.dialog_notice;
    public static int dialog_payment_web = R.layout.dialog_payment_web;
    public static int dialog_progress = R.layout.dialog_progress;
    public static int dialog_success = R.layout.dialog_success;
    public static int dialog_toast = R.layout.dialog_toast;
    public static int dialog_warning = R.layout.dialog_warning;
    public static int drawer_listview = R.layout.drawer_listview;
    public static int drawer_listview_item = R.layout.drawer_listview_item;

    public static int edittext_layout = R.layout.edittext_layout;

    public static int fragment_payment_selection_dialog = R.layout.fragment_payment_selection_dialog;
    public static int image_view_layout = R.layout.image_view_layout;

    public static int lastrecharge_report = R.layout.lastrecharge_report;
    public static int lastthreerecharge_custom = R.layout.lastthreerecharge_custom;
    public static int listview_raw = R.layout.listview_raw;

    public static int nav_header = R.layout.nav_header;

    public static int oser_detail_layout = R.layout.oser_detail_layout;

    public static int progress_dialog = R.layout.progress_dialog;
    public static int progress_layout = R.layout.progress_layout;

    public static int report_status_row = R.layout.report_status_row;
    public static int reportlist = R.layout.reportlist;
    public static int row_layout = R.layout.row_layout;
    public static int rpa_spinner_item_row = R.layout.rpa_spinner_item_row;

    public static int toolbar = R.layout.toolbar;
    public static int trnreport_custom_row = R.layout.trnreport_custom_row;

    public static int utilityservices = R.layout.utilityservices;
    public static int utilityservices_fragment = R.layout.utilityservices_fragment;

    public static int view_color_area = R.layout.view_color_area;
    public static int view_labeled_edittext = R.layout.view_labeled_edittext;
    public static int view_title_and_message = R.layout.view_title_and_message;
}
