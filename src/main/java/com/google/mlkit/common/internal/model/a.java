package com.google.mlkit.common.internal.model;

import android.location.Location;

import com.norvalia.RequestTextHelpers;

import com.example.commonutils.DateSelectionListener;
import com.example.commonutils.DrawerListener;
import com.norvalia.InterfaceLib.MemberListCallback;

/**
 * Small callbacks of the app chosen by kind: report date pickers (the from or to date of a report
 * screen: the picked date is kept in the screen's static fields and shown as d/m/yyyy), the
 * member-list callback of the home page, the location listener, and (kind 9) the HTTP stack of
 * the app's request queue, and (kind 27) a dialog's no button.
 */
public final class a implements DrawerListener, DateSelectionListener, MemberListCallback,
        com.norvalia.awesomedialoglibrary.interfaces.DialogActionListener {

    public final int kind;

    public a(int kind) {
        this.kind = kind;
    }

    /** Kind 9: runs the request over HTTP with Volley's HurlStack. */
    public com.android.volley.toolbox.HttpResponse executeRequest(com.android.volley.Request request, java.util.Map headers)
            throws java.io.IOException, com.android.volley.AuthFailureError {
        return new com.android.volley.toolbox.HurlStack().executeRequest(request, headers);
    }

    /** Kind 27: the no button of the payout dialog (ScanQRBarcodeClickListener); the dialog closes. */
    @Override
    public void onClick() {
    }

    /** Keeps a new position fix as the session location (latitude, longitude, accuracy). */
    public static void saveLocation(Location location) {
        com.norvalia.SessionGlobals.latitude = String.valueOf(location.getLatitude());
        com.norvalia.SessionGlobals.longitude = String.valueOf(location.getLongitude());
        com.norvalia.SessionGlobals.accuracy = String.valueOf(location.getAccuracy());
    }

    /** month arrives zero-based and is kept plus one. */
    @Override
    public void onDrawerChanged(int year, int month, int day) {
        switch (this.kind) {
            case 21: {
                com.dradazo.AEPSSettlementReport.fromDay = day;
                com.dradazo.AEPSSettlementReport.fromMonth = month + 1;
                com.dradazo.AEPSSettlementReport.fromYear = year;
                StringBuilder builder = new StringBuilder();
                builder.append(com.dradazo.AEPSSettlementReport.fromDay);
                builder.append("/");
                builder.append(com.dradazo.AEPSSettlementReport.fromMonth);
                builder.append("/");
                RequestTextHelpers.endDateAndShow(builder, com.dradazo.AEPSSettlementReport.fromYear, " ", com.dradazo.AEPSSettlementReport.fromDateView, builder);
                break;
            }
            case 22: {
                com.dradazo.CreditCardReort.fromDay = day;
                com.dradazo.CreditCardReort.fromMonth = month + 1;
                com.dradazo.CreditCardReort.fromYear = year;
                StringBuilder builder = new StringBuilder();
                builder.append(com.dradazo.CreditCardReort.fromDay);
                builder.append("/");
                builder.append(com.dradazo.CreditCardReort.fromMonth);
                builder.append("/");
                RequestTextHelpers.endDateAndShow(builder, com.dradazo.CreditCardReort.fromYear, " ", com.dradazo.CreditCardReort.fromDateView, builder);
                break;
            }
            case 24: {
                com.dradazo.MemberLedger.currentDay = day;
                com.dradazo.MemberLedger.currentMonth = month + 1;
                com.dradazo.MemberLedger.currentYear = year;
                StringBuilder builder = new StringBuilder();
                builder.append(com.dradazo.MemberLedger.currentDay);
                builder.append("/");
                builder.append(com.dradazo.MemberLedger.currentMonth);
                builder.append("/");
                RequestTextHelpers.endDateAndShow(builder, com.dradazo.MemberLedger.currentYear, " ", com.dradazo.MemberLedger.fromDateView, builder);
                break;
            }
            case 25: {
                com.dradazo.MyLedger.fromDay = day;
                com.dradazo.MyLedger.fromMonth = month + 1;
                com.dradazo.MyLedger.fromYear = year;
                StringBuilder builder = new StringBuilder();
                builder.append(com.dradazo.MyLedger.fromDay);
                builder.append("/");
                builder.append(com.dradazo.MyLedger.fromMonth);
                builder.append("/");
                RequestTextHelpers.endDateAndShow(builder, com.dradazo.MyLedger.fromYear, " ", com.dradazo.MyLedger.toDateView, builder);
                break;
            }
            case 26: {
                com.dradazo.OSerRptInput.savedDay = day;
                com.dradazo.OSerRptInput.savedMonth = month + 1;
                com.dradazo.OSerRptInput.savedYear = year;
                StringBuilder builder = new StringBuilder();
                builder.append(com.dradazo.OSerRptInput.savedDay);
                builder.append("/");
                builder.append(com.dradazo.OSerRptInput.savedMonth);
                builder.append("/");
                RequestTextHelpers.endDateAndShow(builder, com.dradazo.OSerRptInput.savedYear, " ", com.dradazo.OSerRptInput.toDateView, builder);
                break;
            }
            case 28: {
                com.dradazo.TransactionReportInput.fromDay = day;
                com.dradazo.TransactionReportInput.fromMonth = month + 1;
                com.dradazo.TransactionReportInput.fromYear = year;
                StringBuilder builder = new StringBuilder();
                builder.append(com.dradazo.TransactionReportInput.fromDay);
                builder.append("/");
                builder.append(com.dradazo.TransactionReportInput.fromMonth);
                builder.append("/");
                RequestTextHelpers.endDateAndShow(builder, com.dradazo.TransactionReportInput.fromYear, " ", com.dradazo.TransactionReportInput.fromDateView, builder);
                break;
            }
            case 29: {
                com.dradazo.VoucherEntry.sDay = day;
                com.dradazo.VoucherEntry.sMonth = month + 1;
                com.dradazo.VoucherEntry.sYear = year;
                StringBuilder builder = new StringBuilder();
                builder.append(com.dradazo.VoucherEntry.sDay);
                builder.append("/");
                builder.append(com.dradazo.VoucherEntry.sMonth);
                builder.append("/");
                RequestTextHelpers.endDateAndShow(builder, com.dradazo.VoucherEntry.sYear, " ", com.dradazo.VoucherEntry.setVoucherDate, builder);
                break;
            }
            default:
                break;
        }
    }
}
