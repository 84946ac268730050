/*
 * A base activity for the money-transfer screens, plus static dialog helpers and a receipt
 * builder. Each dialog helper follows the same path: it calls BasePage.dismissProgress, inflates
 * the shared dialog_toast layout, fills in the message and icon, builds a non-cancelable
 * AlertDialog with a transparent window, and then wires its buttons to dismiss listeners.
 * loadReceiptHtml turns one transaction's fields into an HTML page. It loads that page into an
 * off-screen WebView whose client is a PrintWebViewClient.
 */
package com.solritra.dmrcmnmoneytransfer;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.norvalia.BasePage;
import com.norvalia.DialogDismissAndClickListener;
import com.norvalia.DialogDismissListener;
import com.norvalia.LayoutIds;
import com.norvalia.LocationPermissionActivity;
import com.norvalia.PrintWebViewClient;
import com.norvalia.ViewIds;
import com.example.commonutils.CommonIds;
import com.example.commonutils.StyleResIds;

import java.util.Calendar;
import java.util.TimeZone;

/**
 * Extends LocationPermissionActivity, so subclasses such as DMRCMNMTReport get both that parent's
 * behaviour and the onCreate below.
 */
public class DMRCMNBasePage extends LocationPermissionActivity {
    public static final int DEFAULT_CODE = 0;

    /**
     * Runs the parent setup first, then passes this activity to NPSession.hideKeyboard. Subclasses
     * reach this through super.onCreate before they set their own layout.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        com.norvalia.NPSession.hideKeyboard(this);
    }

    /**
     * Shows a one-button error dialog with the common error icon. The message is used unchanged,
     * and the OK button gets a DialogDismissListener built with code 2.
     */
    public static void showErrorDialog(Context ctx, String message) {
        try {
            // Called before any view work, so it still runs if inflation or the id lookups later
            // throw.
            BasePage.dismissProgress();
            LayoutInflater inflater = LayoutInflater.from(ctx);
            View dialogView = inflater.inflate(LayoutIds.dialog_toast, null);
            ImageView icon = dialogView.findViewById(ViewIds.dialogIcon);
            TextView msg = dialogView.findViewById(ViewIds.dialogMessage);
            Button okBtn = dialogView.findViewById(ViewIds.dialogOkButton);

            msg.setText(message);
            icon.setImageDrawable(ContextCompat.getDrawable(ctx, CommonIds.error));

            // Both the builder and the created dialog are set non-cancelable, so the back key and
            // touches outside do not close it. Only the button listeners remain.
            AlertDialog.Builder builder = new AlertDialog.Builder(ctx, StyleResIds.CustomDialogTheme);
            builder.setView(dialogView);
            builder.setCancelable(false);

            AlertDialog dialog = builder.create();
            // getWindow is reached only after create(). The transparent background lets the
            // layout's own shape show instead of the theme's frame.
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.setCancelable(false);
            okBtn.setOnClickListener(new DialogDismissListener(dialog, 2));
            dialog.show();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Two-button variant. OK is wrapped together with the caller's listener in a
     * DialogDismissAndClickListener (code 2), and Cancel gets a plain DialogDismissListener (code
     * 3). The caller's listener is therefore reached only through OK.
     */
    public static void showConfirmDialog(Context ctx, String message, int iconResId, View.OnClickListener listener) {
        try {
            BasePage.dismissProgress();
            LayoutInflater inflater = LayoutInflater.from(ctx);
            View dialogView = inflater.inflate(LayoutIds.dialog_toast, null);
            ImageView icon = dialogView.findViewById(ViewIds.dialogIcon);
            TextView msg = dialogView.findViewById(ViewIds.dialogMessage);
            Button okBtn = dialogView.findViewById(ViewIds.dialogOkButton);
            Button cancelBtn = dialogView.findViewById(ViewIds.btn_cancel);

            // The Cancel button is made visible only here; the other helpers leave it as the
            // layout defines it.
            cancelBtn.setVisibility(View.VISIBLE);

            msg.setText(message);
            // Zero means the layout's default icon is kept; Context.getDrawable(0) would throw
            // Resources.NotFoundException.
            if (iconResId != 0) icon.setImageDrawable(ctx.getDrawable(iconResId));


            AlertDialog.Builder builder = new AlertDialog.Builder(ctx, StyleResIds.CustomDialogTheme);
            builder.setView(dialogView);
            builder.setCancelable(false);

            AlertDialog dialog = builder.create();
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.setCancelable(false);

            okBtn.setOnClickListener(new DialogDismissAndClickListener(dialog, listener, 2));
            cancelBtn.setOnClickListener(new DialogDismissListener(dialog, 3));

            dialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Success variant with the common success icon and a single OK button wired with
     * DialogDismissListener code 4.
     */
    public static void showSuccessDialog(Context ctx, String message) {
        try {
            BasePage.dismissProgress();
            LayoutInflater inflater = LayoutInflater.from(ctx);
            View dialogView = inflater.inflate(LayoutIds.dialog_toast, null);
            ImageView icon = dialogView.findViewById(ViewIds.dialogIcon);
            TextView msg = dialogView.findViewById(ViewIds.dialogMessage);
            Button okBtn = dialogView.findViewById(ViewIds.dialogOkButton);

            // Both null and empty messages show the fixed text Empty Message, so this dialog is
            // never blank. The error and message variants have no such fallback.
            if (message != null && !message.isEmpty()) {
                msg.setText(message);
            } else {
                msg.setText("Empty Message");
            }

            icon.setImageDrawable(ContextCompat.getDrawable(ctx, CommonIds.success));

            AlertDialog.Builder builder = new AlertDialog.Builder(ctx, StyleResIds.CustomDialogTheme);
            builder.setView(dialogView);
            builder.setCancelable(false);

            AlertDialog dialog = builder.create();
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.setCancelable(false);

            okBtn.setOnClickListener(new DialogDismissListener(dialog, 4));

            dialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Single-button dialog with an icon chosen by the caller. OK goes to a
     * DialogDismissAndClickListener that holds the caller's listener with code 1, unlike the error
     * dialog, whose OK carries no callback.
     */
    public static void showMessageDialog(Context context, String message, int iconId, View.OnClickListener clickListener) {
        try {
            BasePage.dismissProgress();
            LayoutInflater inflater = LayoutInflater.from(context);
            View dialogView = inflater.inflate(LayoutIds.dialog_toast, null);

            ImageView header = dialogView.findViewById(ViewIds.dialogIcon);
            TextView msgText = dialogView.findViewById(ViewIds.dialogMessage);
            Button okButton = dialogView.findViewById(ViewIds.dialogOkButton);

            msgText.setText(message);

            // Same zero check as the confirm dialog: with 0, the icon from dialog_toast stays.
            if (iconId != 0)
                header.setImageDrawable(context.getDrawable(iconId));

            AlertDialog.Builder builder = new AlertDialog.Builder(context, StyleResIds.CustomDialogTheme);
            builder.setView(dialogView);
            builder.setCancelable(false);

            AlertDialog alertDialog = builder.create();
            alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            alertDialog.setCancelable(false);

            okButton.setOnClickListener(new DialogDismissAndClickListener(alertDialog, clickListener, 1));
            alertDialog.show();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * Builds a receipt page from the given strings and loads it into a new WebView that is never
     * added to a layout. Any further handling after loading is up to the PrintWebViewClient
     * created with this page, the report activity and code 1. A null argument other than utr
     * appears as the word null; utr must not be null, because isEmpty is called on it.
     */
    public final void loadReceiptHtml(DMRCMNReportList activity, String utr, String trnid, String senderNo, String senderMob,
                                 String benName, String bankName, String acno, String amt, String date, String status, String mode) {

        // The WebView takes the report activity as its context, while this page is passed
        // separately to its client.
        WebView receiptWebView = new WebView(activity);
        receiptWebView.setWebViewClient(new PrintWebViewClient(this, activity, 1));

        Calendar calendar = Calendar.getInstance();
        calendar.setTimeZone(TimeZone.getTimeZone("Asia/Calcutta"));
        String year = String.valueOf(calendar.get(Calendar.YEAR));
        String month = String.valueOf(calendar.get(Calendar.MONTH) + 1);
        String day = String.valueOf(calendar.get(Calendar.DAY_OF_MONTH));
        String time = String.valueOf(calendar.get(Calendar.HOUR_OF_DAY));
        String min = String.valueOf(calendar.get(Calendar.MINUTE));
        String sec = String.valueOf(calendar.getActualMinimum(Calendar.SECOND));

        // An empty UTR is shown as a dash in the UTR No column.
        if (utr.isEmpty()) {
            utr = "-";
        }
        // The page has a centred logo from the app assets and a label table with company name
        // (from SessionGlobals.firmName), sender number, beneficiary, bank, sender mobile and
        // mode. Below that is a bordered one-row table with transaction ID, date, account, amount,
        // UTR and a bold status.
        StringBuilder htmlData = new StringBuilder();
        htmlData.append("<!DOCTYPE html>")
                .append("<html><head><meta charset='UTF-8'>")
                .append("<style>")
                .append("body { font-family: Arial, sans-serif; padding: 20px; }")
                .append("table { width: 100%; border-collapse: collapse; margin-top: 20px; }")
                .append("td, th { padding: 8px; font-size: 16px; }")
                .append(".title { text-align: center; font-size: 28px; font-weight: bold; }")
                .append(".subtitle { text-align: center; font-size: 18px; font-weight: bold; text-decoration: underline; margin-top: 10px; }")
                .append(".border-table th, .border-table td { border: 1px solid black; text-align: center; }")
                .append("</style>")
                .append("</head><body>")
                .append("<div class='title'><img src='file:///android_asset/images/icon.png' style='height:60px;' alt='logo'/></div>")
                .append("<div class='subtitle'>Money Transfer Receipt</div>")

                .append("<table>")
                .append("<tr>").append("<td><b>Company Name:</b></td><td><b>").append(com.norvalia.SessionGlobals.firmName).append("</b></td>")
                .append("<td><b>Sender No:</b></td><td><b>").append(senderNo).append("</b></td>")
                .append("</tr><tr>")
                .append("<td><b>Beneficiary:</b></td><td><b>").append(benName).append("</b></td>")
                .append("<td><b>Bank Name:</b></td><td><b>").append(bankName).append("</b></td>")
                .append("</tr><tr>")
                .append("<td><b>Sender Mob.:</b></td><td><b>").append(senderMob).append("</b></td>")
                .append("<td><b>Mode:</b></td><td><b>").append(mode).append("</b></td>")
                .append("</tr>")
                .append("</table>")
                .append("<br/>")
                .append("<table class='border-table'>")
                .append("<tr><th>Trn ID</th><th>Trn Date</th><th>Account No</th><th>Amount</th><th>UTR No</th><th>Status</th></tr>")
                .append("<tr>")
                .append("<td>").append(trnid).append("</td>")
                .append("<td>").append(date).append("</td>")
                .append("<td>").append(acno).append("</td>")
                .append("<td>").append(amt).append("</td>")
                .append("<td>").append(utr).append("</td>")
                .append("<td><b>").append(status).append("</b></td>")
                .append("</tr>")
                .append("</table>")

                .append("</body></html>");

        // Loaded with null base and history URLs, passing the markup as a UTF-8 string.
        receiptWebView.loadDataWithBaseURL(null, htmlData.toString(), "text/HTML", "UTF-8", null);

    }
}
