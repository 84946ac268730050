package com.google.mlkit.common.sdkinternal;

import android.content.Context;
import android.util.Log;

import com.norvalia.RequestTextHelpers;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.example.commonutils.CommonIds;
import com.example.commonutils.DateSelectionListener;
import com.example.commonutils.DrawerListener;
import com.norvalia.BasePage;
import com.norvalia.MenuConfig;
import com.norvalia.docReader.DocumentType;

/**
 * Small callbacks of the app chosen by kind: report date pickers (the from or to date of a report
 * screen, kept in the screen's static fields and shown as d/m/yyyy) and the DoLogin error
 * listener (kind 8).
 */
public final class b implements DrawerListener, DateSelectionListener, Response.ErrorListener {

    public final int kind;

    public b(int kind) {
        this.kind = kind;
    }

    /** A document image could not be read: the KYC pages show message for the document type. */
    public static void postDocumentError(String message, DocumentType documentType) {
        Log.e("KYCDocument", message + " (" + documentType + ")");
        com.norvalia.docReader.DocumentResult result = new com.norvalia.docReader.DocumentResult();
        result.documentType = documentType;
        result.errorMsg = message;
        com.dradazo.New_KYCUpload.memberLiveData.postValue(result);
    }

    /** The DoLogin request failed: the login screen shows the error. */
    @Override
    public void onErrorResponse(VolleyError error) {
        com.norvalia.DialogHelpers.logAndReport("Send_Login", new Object[]{RequestTextHelpers.concat("Error: ", error)}, error);
        BasePage.dismissProgress();
        Context context = MenuConfig.appContext;
        BasePage.showMessageDialog(CommonIds.error, context, BasePage.getErrorMessage(context, "Send_Login", error));
    }

    /** month arrives zero-based and is kept plus one. */
    @Override
    public void onDrawerChanged(int year, int month, int day) {
        switch (this.kind) {
            case 21: {
                com.dradazo.AEPSSettlementReport.toDay = day;
                com.dradazo.AEPSSettlementReport.toMonth = month + 1;
                com.dradazo.AEPSSettlementReport.toYear = year;
                StringBuilder builder = new StringBuilder();
                builder.append(com.dradazo.AEPSSettlementReport.toDay);
                builder.append("/");
                builder.append(com.dradazo.AEPSSettlementReport.toMonth);
                builder.append("/");
                RequestTextHelpers.endDateAndShow(builder, com.dradazo.AEPSSettlementReport.toYear, " ", com.dradazo.AEPSSettlementReport.toDateView, builder);
                break;
            }
            case 22: {
                com.dradazo.CreditCardReort.toDay = day;
                com.dradazo.CreditCardReort.toMonth = month + 1;
                com.dradazo.CreditCardReort.toYear = year;
                StringBuilder builder = new StringBuilder();
                builder.append(com.dradazo.CreditCardReort.toDay);
                builder.append("/");
                builder.append(com.dradazo.CreditCardReort.toMonth);
                builder.append("/");
                RequestTextHelpers.endDateAndShow(builder, com.dradazo.CreditCardReort.toYear, " ", com.dradazo.CreditCardReort.toDateView, builder);
                break;
            }
            case 24: {
                com.dradazo.MemberLedger.selectedDay = day;
                com.dradazo.MemberLedger.selectedMonth = month + 1;
                com.dradazo.MemberLedger.selectedYear = year;
                StringBuilder builder = new StringBuilder();
                builder.append(com.dradazo.MemberLedger.selectedDay);
                builder.append("/");
                builder.append(com.dradazo.MemberLedger.selectedMonth);
                builder.append("/");
                RequestTextHelpers.endDateAndShow(builder, com.dradazo.MemberLedger.selectedYear, " ", com.dradazo.MemberLedger.toDateView, builder);
                break;
            }
            case 27: {
                com.dradazo.TopupList.currentDay = day;
                com.dradazo.TopupList.currentMonth = month + 1;
                com.dradazo.TopupList.currentYear = year;
                StringBuilder builder = new StringBuilder();
                builder.append(com.dradazo.TopupList.currentDay);
                builder.append("/");
                builder.append(com.dradazo.TopupList.currentMonth);
                builder.append("/");
                RequestTextHelpers.endDateAndShow(builder, com.dradazo.TopupList.currentYear, " ", com.dradazo.TopupList.fromDateView, builder);
                break;
            }
            case 28: {
                com.dradazo.TransactionReportInput.toDay = day;
                com.dradazo.TransactionReportInput.toMonth = month + 1;
                com.dradazo.TransactionReportInput.toYear = year;
                StringBuilder builder = new StringBuilder();
                builder.append(com.dradazo.TransactionReportInput.toDay);
                builder.append("/");
                builder.append(com.dradazo.TransactionReportInput.toMonth);
                builder.append("/");
                RequestTextHelpers.endDateAndShow(builder, com.dradazo.TransactionReportInput.toYear, " ", com.dradazo.TransactionReportInput.toDateView, builder);
                break;
            }
            case 29: {
                com.dradazo.VoucherReportsInput.currentDay = day;
                com.dradazo.VoucherReportsInput.currentMonth = month + 1;
                com.dradazo.VoucherReportsInput.currentYear = year;
                StringBuilder builder = new StringBuilder();
                builder.append(com.dradazo.VoucherReportsInput.currentDay);
                builder.append("/");
                builder.append(com.dradazo.VoucherReportsInput.currentMonth);
                builder.append("/");
                RequestTextHelpers.endDateAndShow(builder, com.dradazo.VoucherReportsInput.currentYear, " ", com.dradazo.VoucherReportsInput.setFromDate, builder);
                break;
            }
            default:
                break;
        }
    }
}
