/*
 * Base activity for the NPP screens, adding five static message dialogs, keyboard handling and a
 * receipt printer on top of LocationPermissionActivity. Each dialog helper first dismisses the
 * shared progress dialog, inflates the same dialog_toast layout and builds a non-cancelable
 * AlertDialog with a transparent window. The helpers differ in icon, button label and visibility,
 * and the click handlers they attach. Any exception inside a helper is printed, and no dialog
 * appears. A tap outside a focused text field clears its focus and hides the keyboard.
 * printReceipt fills an HTML receipt and loads it into a WebView that is never added to a layout.
 */
package com.solritra.nppmoneytransfer;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.norvalia.BasePage;
import com.norvalia.ClickDispatcher;
import com.norvalia.DialogDismissListener;
import com.norvalia.LayoutIds;
import com.norvalia.LocationPermissionActivity;
import com.norvalia.PrintWebViewClient;
import com.norvalia.ViewIds;
import com.example.commonutils.CommonIds;
import com.example.commonutils.StyleResIds;
import com.solritra.dmrcmnmoneytransfer.ResponseDispatcher;

import java.util.Calendar;
import java.util.TimeZone;

public class NPPBasePage extends LocationPermissionActivity {

    public static final int defaultCode = 0;

    /**
     * Shows message with the error icon and a single OK button, whose click is handled by a
     * DialogDismissListener with code 7. context must be able to host a dialog window, normally an
     * Activity; otherwise show() throws and the catch only logs the failure.
     */
    public static void showErrorDialog(Context context, String message) {
        try {
            // Dismissing first keeps a progress spinner from staying on screen together with the
            // message.
            BasePage.dismissProgress();


            // Inflated with a null parent, so layout parameters on the root of dialog_toast are
            // ignored and the AlertDialog sizes the view.
            View dialogView = LayoutInflater.from(context).inflate(LayoutIds.dialog_toast, null);
            ImageView icon = dialogView.findViewById(ViewIds.dialogIcon);
            TextView messageText = dialogView.findViewById(ViewIds.dialogMessage);
            Button okButton = dialogView.findViewById(ViewIds.dialogOkButton);

            messageText.setText(message);
            icon.setImageDrawable(context.getDrawable(CommonIds.error));

            AlertDialog.Builder builder = new AlertDialog.Builder(context, StyleResIds.CustomDialogTheme);
            builder.setView(dialogView);
            builder.setCancelable(false);
            AlertDialog dialog = builder.create();
            // The transparent window lets the background of dialog_toast show instead of the
            // theme's frame. getWindow() is called after create(), once the window exists.
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            // Cancelable is set to false on both the builder and the dialog, so back presses and
            // outside taps are ignored and the button is the only way out.
            dialog.setCancelable(false);

            okButton.setOnClickListener(new DialogDismissListener(dialog, 7));

            dialog.show();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The same error dialog, except the OK click goes to a ClickDispatcher holding both the dialog
     * and callback, with code 13. callback has the
     * com.journeyapps.barcodescanner.ResponseDispatcher type, not the ResponseDispatcher imported
     * for showConfirmDialog, so callers must pass that type.
     */
    public static void showErrorDialogWithCallback(Context context, String message, com.journeyapps.barcodescanner.ResponseDispatcher callback) {
        try {
            BasePage.dismissProgress();


            View dialogView = LayoutInflater.from(context).inflate(LayoutIds.dialog_toast, null);
            ImageView icon = dialogView.findViewById(ViewIds.dialogIcon);
            TextView messageText = dialogView.findViewById(ViewIds.dialogMessage);
            Button okButton = dialogView.findViewById(ViewIds.dialogOkButton);

            messageText.setText(message);
            icon.setImageDrawable(context.getDrawable(CommonIds.error));

            AlertDialog.Builder builder = new AlertDialog.Builder(context, StyleResIds.CustomDialogTheme);
            builder.setView(dialogView);
            builder.setCancelable(false);
            AlertDialog dialog = builder.create();
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.setCancelable(false);

            okButton.setOnClickListener(new ClickDispatcher(dialog, callback, 13, false));

            dialog.show();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Confirmation variant that accepts only an NPPMTSend screen. It makes the cancel button
     * visible, relabels OK as Confirm and uses the complaints icon. Confirm goes to a
     * ClickDispatcher with callback and code 15. Cancel gets a DialogDismissListener with code 6,
     * and callback is not passed to it.
     */
    public static void showConfirmDialog(NPPMTSend context, String message, ResponseDispatcher callback) {
        try {
            BasePage.dismissProgress();


            View dialogView = LayoutInflater.from(context).inflate(LayoutIds.dialog_toast, null);
            ImageView icon = dialogView.findViewById(ViewIds.dialogIcon);
            TextView messageText = dialogView.findViewById(ViewIds.dialogMessage);
            Button okButton = dialogView.findViewById(ViewIds.dialogOkButton);
            Button cancelButton = dialogView.findViewById(ViewIds.btn_cancel);
            cancelButton.setVisibility(View.VISIBLE);
            okButton.setText("Confirm");
            messageText.setText(message);
            icon.setImageDrawable(context.getDrawable(CommonIds.ic_complainsts));
            AlertDialog.Builder builder = new AlertDialog.Builder(context, StyleResIds.CustomDialogTheme);
            builder.setView(dialogView);
            builder.setCancelable(false);
            AlertDialog dialog = builder.create();
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.setCancelable(false);

            okButton.setOnClickListener(new ClickDispatcher(dialog, callback, 15, false));
            cancelButton.setOnClickListener(new DialogDismissListener(dialog, 6));

            dialog.show();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Success counterpart of showErrorDialog. It uses the success icon, and the OK button goes to
     * a DialogDismissListener with code 5 instead of 7.
     */
    public static void showSuccessDialog(Context context, String message) {
        try {
            BasePage.dismissProgress();


            View dialogView = LayoutInflater.from(context).inflate(LayoutIds.dialog_toast, null);
            ImageView icon = dialogView.findViewById(ViewIds.dialogIcon);
            TextView messageText = dialogView.findViewById(ViewIds.dialogMessage);
            Button okButton = dialogView.findViewById(ViewIds.dialogOkButton);

            messageText.setText(message);
            icon.setImageDrawable(context.getDrawable(CommonIds.success));
            AlertDialog.Builder builder = new AlertDialog.Builder(context, StyleResIds.CustomDialogTheme);
            builder.setView(dialogView);
            builder.setCancelable(false);
            AlertDialog dialog = builder.create();
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.setCancelable(false);

            okButton.setOnClickListener(new DialogDismissListener(dialog, 5));

            dialog.show();


        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Success dialog whose OK click goes to a ClickDispatcher holding the dialog and an
     * ActionCallback, with code 16. It serves callers that must run code once the user
     * acknowledges the message.
     */
    public static void showSuccessDialogWithCallback(Context context, String message, ActionCallback callback) {
        try {
            BasePage.dismissProgress();


            View dialogView = LayoutInflater.from(context).inflate(LayoutIds.dialog_toast, null);
            ImageView icon = dialogView.findViewById(ViewIds.dialogIcon);
            TextView messageText = dialogView.findViewById(ViewIds.dialogMessage);
            Button okButton = dialogView.findViewById(ViewIds.dialogOkButton);

            messageText.setText(message);
            icon.setImageDrawable(context.getDrawable(CommonIds.success));
            AlertDialog.Builder builder = new AlertDialog.Builder(context, StyleResIds.CustomDialogTheme);
            builder.setView(dialogView);
            builder.setCancelable(false);
            AlertDialog dialog = builder.create();
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.setCancelable(false);


            okButton.setOnClickListener(new ClickDispatcher(dialog, callback, 16, false));


            dialog.show();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Runs for every touch before the view tree sees it, and is final, so subclasses keep this
     * behaviour. Whatever happens here, the event is still passed to super, so the touched view
     * receives it.
     */
    @Override
    public final boolean dispatchTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            // Only EditText focus is handled; other focused views and touch moves or lifts are
            // left alone.
            if (v instanceof EditText) {
                Rect outRect = new Rect();
                v.getGlobalVisibleRect(outRect);
                // The field's global visible rectangle is tested against the raw touch point. For
                // example, a field spanning x 40..1040 and y 300..420 keeps focus for a tap at
                // (500, 350), but loses focus and the keyboard for a tap at (500, 900).
                if (!outRect.contains((int) ev.getRawX(), (int) ev.getRawY())) {
                    v.clearFocus();
                    hideKeyboard(this);
                }
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    /**
     * Hides the soft keyboard as each NPP screen is created. Subclasses such as NPPAddRecipient
     * reach this through super.onCreate before setting their own layout.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        com.norvalia.NPSession.hideKeyboard(this);
    }


    // Renders the payment receipt as HTML in a WebView for printing
    public final void printReceipt(NPPBasePage nppBasePage, String bankRefNo, String trnID, String senderName, String senderMob, String benName, String accountNo, String amount, String trnDate, String STATUS, String amountPackage) {

        // Shows the progress dialog on nppBasePage and returns before the page has loaded.
        BasePage.showProgressDialog(nppBasePage);

        WebView webview;
        webview = new WebView(nppBasePage);
        // The WebView is never attached to a layout. What happens once the page finishes loading
        // is left to this client, which is built with this activity, nppBasePage and code 2.
        webview.setWebViewClient(new PrintWebViewClient(this, nppBasePage, 2));

        // The timestamp is read in the Asia/Calcutta zone, whatever zone the device uses.
        Calendar calendar = Calendar.getInstance();
        TimeZone tz = TimeZone.getTimeZone("Asia/Calcutta");
        calendar.setTimeZone(tz);

        int mYear = calendar.get(Calendar.YEAR);
        // Calendar.MONTH counts from 0, hence the +1.
        int mMonth = calendar.get(Calendar.MONTH) + 1;
        int mDay = calendar.get(Calendar.DAY_OF_MONTH);
        int mHour = calendar.get(Calendar.HOUR_OF_DAY);
        int mMinute = calendar.get(Calendar.MINUTE);
        int mSecond = calendar.get(Calendar.SECOND);


        String companyName = com.norvalia.SessionGlobals.firmName;

        // The parts are joined with colons and not zero-padded. For example, day 5, month index 2
        // and time 9:07:03 give "5:3:Y:9:7:3", with Y the year. The footer then becomes the firm
        // name, a line break, "at " and that string.
        String date = mDay + ":" + mMonth + ":" + mYear + ":" + mHour + ":" + mMinute + ":" + mSecond;
        date = companyName + "<br/> at " + date;

        // Arguments land in the table in this order: trnID, senderName, senderMob, benName,
        // accountNo, amount, trnDate, bankRefNo, STATUS, and then amountPackage under the
        // Transaction Mode label. The first parameter, bankRefNo, therefore appears eighth. The
        // print stylesheet sets zero page margins, and the logo is loaded from the app asset
        // images/icon.png.
        String htmlDocument = "<!DOCTYPE html><html xmlns=\"http://www.w3.org/1999/xhtml\"><head><title></title><style type=\"text/css\" media=\"print\">\n" +
                "        @page {\n" +
                "            size: auto; /* auto is the initial value */\n" +
                "            margin: 0mm; /* this affects the margin in the printer settings */\n" +
                "        }\n" +
                "\n" +
                "        html {\n" +
                "            background-color: #FFFFFF;\n" +
                "            margin: 0px; /* this affects the margin on the html before sending to printer */\n" +
                "        }\n" +
                "    </style>\n" +
                "    <style type=\"text/css\">\n" +
                "        .auto-style2 {\n" +
                "            text-align: justify;\n" +
                "        }\n" +
                "\n" +
                "        .auto-style4 {\n" +
                "            text-align: right;\n" +
                "            height: 2px;\n" +
                "            margin-top: 0px;\n" +
                "        }\n" +
                "\n" +
                "        tr {\n" +
                "            border-bottom: 1px solid black;\n" +
                "            border-collapse: collapse;\n" +
                "        }\n" +
                "\n" +
                "        .newStyle1 {\n" +
                "            font-family: Georgia, \"Times New Roman\", Times, serif;\n" +
                "        }\n" +
                "\n" +
                "        .newStyle2 {\n" +
                "            border-collapse: collapse;\n" +
                "        }\n" +
                "    </style>\n" +
                "</head>\n" +
                "<body onload=\"gotoHtml()\">\n" +
                "    <table style=\"width: auto; margin: 0px auto auto auto; border: none; height: 100%;\">\n" +
                "        <tr style=\"border: none;\">\n" +
                "            <td class=\"auto-style2\" style=\"text-align:center;\">\n" +
                "                <img alt=\"logo\" longdesc=\"logo comp\" src=\"file:///android_asset/images/icon.png\" style=\"width:100px; height:34px;\" />\n" +
                "            </td>\n" +
                "        </tr>\n" +
                "        <tr style=\"border: none;\">\n" +
                "            <td class=\"auto-style2\" style=\"text-align:center;\">\n" +
                "                <h5 class=\"auto-style4\" style=\"text-align:center;\"></h5>\n" +
                "                <div style=\"height: 15px; width:100%;\">\n" +
                "                    <h4 class=\"auto-style4\" style=\"text-align:center;\">\n" +
                "                        <b><font color=\"blue\"><i>PAYMENT RECEIPT</i> </font></b>\n" +
                "                    </h4>\n" +
                "                </div>\n" +
                "            </td>\n" +
                "        </tr>\n" +
                "        <tr>\n" +
                "            <td>\n" +
                "                <table style=\"width: 250px; padding: 3px 3px 3px 3px; border-top: none; border: 1px solid black; margin-bottom: auto; border-radius: 10px 10px; align:center;\">\n" +
                "                   <tr style=\"border: 0px;\">\n" +
                "                        <td class=\"newStyle2\" style=\"font-size: 14px;\">Trn ID</td>\n" +
                "                        <td class=\"auto-style2\">:</td>\n" +
                "                        <td id=\"txtTxDate\" style=\"font-size: 14px;\">" + trnID + "</td>\n" +
                "                    </tr>\n" +
                "                    <tr style=\"border: none;padding:0px;\">\n" +
                "                        <td class=\"newStyle2\" style=\"font-size: 14px;\">Sender Name</td>\n" +
                "                        <td class=\"auto-style2\">:</td>\n" +
                "                        <td id=\"txtSN\" style=\"font-size: 14px;\">" + senderName + "</td>\n" +
                "                    </tr>\n" +
                "                    <tr style=\"border: 0px;\">\n" +
                "                        <td class=\"newStyle2\" style=\"font-size: 14px;\">Sender Mobile</td>\n" +
                "                        <td class=\"auto-style2\">:</td>\n" +
                "                        <td id=\"txtCustMob\" style=\"font-size: 14px;\">" + senderMob + "</td>\n" +
                "                    </tr>\n" +
                "                    <tr style=\"border: 0px;\">\n" +
                "                        <td class=\"newStyle2\" style=\"font-size: 14px;\">Beneficiary Name</td>\n" +
                "                        <td class=\"auto-style2\">:</td>\n" +
                "                        <td id=\"txtStatus\" style=\"font-size: 14px;\">" + benName + "</td>\n" +
                "                    </tr>\n" +
                "                    </tr>\n" +
                "                       <tr style=\"border: 0px;\">\n" +
                "                        <td class=\"newStyle2\" style=\"font-size: 14px;\">Account</td>\n" +
                "                        <td class=\"auto-style2\">:</td>\n" +
                "                        <td id=\"txtAmt\" style=\"font-size: 14px;\">" + accountNo + "</td>\n" +
                "                    </tr>\n" +
                "                    </tr>\n" +
                "                       <tr style=\"border: 0px;\">\n" +
                "                        <td class=\"newStyle2\" style=\"font-size: 14px;\">Amount</td>\n" +
                "                        <td class=\"auto-style2\">:</td>\n" +
                "                        <td id=\"txtAmt\" style=\"font-size: 14px;\">" + amount + "</td>\n" +
                "                    </tr>\n" +
                "                    </tr>\n" +
                "                       <tr style=\"border: 0px;\">\n" +
                "                        <td class=\"newStyle2\" style=\"font-size: 14px;\">Transaction Date</td>\n" +
                "                        <td class=\"auto-style2\">:</td>\n" +
                "                        <td id=\"txtAmt\" style=\"font-size: 14px;\">" + trnDate + "</td>\n" +
                "                    </tr>\n" +
                "                    <tr style=\"border: none;padding:0px;\">\n" +
                "                        <td class=\"newStyle2\" style=\"font-size: 14px;\">Bank Ref No</td>\n" +
                "                        <td class=\"auto-style2\">:</td>\n" +
                "                        <td id=\"txtTID\" colspan=\"2\" style=\"font-size: 14px;\">" + bankRefNo + "</td>\n" +
                "                    </tr>\n" +
                "                    <tr style=\"border: none;padding:0px;\">\n" +
                "                        <td class=\"newStyle2\" style=\"font-size: 14px;\">Status</td>\n" +
                "                        <td class=\"auto-style2\">:</td>\n" +
                "                        <td id=\"txtTID\" colspan=\"2\" style=\"font-size: 14px;\">" + STATUS + "</td>\n" +
                "                    </tr>\n" +
                "                   <tr style=\"border: none;padding:0px;\">\n" +
                "                        <td class=\"newStyle2\" style=\"font-size: 14px;\">Transaction Mode</td>\n" +
                "                        <td class=\"auto-style2\">:</td>\n" +
                "                        <td id=\"txtTID\" colspan=\"2\" style=\"font-size: 14px;\">" + amountPackage + "</td>\n" +
                "                    </tr>\n" +
                "                </table>\n" +
                "            </td>\n" +
                "        </tr>\n" +
                "        <tr>\n" +
                "            <td style=\"text-align: center\" id=\"txtFooter\">\n" +
                "                <font name=\"Times new Roman\"> <span class=\"newStyle1\">"
                + date
                + "</span> </font>\n" +
                "            </td>\n" +
                "        </tr>\n" +
                "    </table>\n" +
                "</body>\n" +
                "</html>";
        // Null base and history URLs are passed. Loading runs asynchronously, so this method
        // returns before the page is drawn.
        webview.loadDataWithBaseURL(null, htmlDocument, "text/HTML", "UTF-8", null);
    }
}
