/*
 * Shows scan-and-pay transaction records in a RecyclerView list and prints a receipt for a chosen
 * record. Each row's download button builds an HTML receipt from that record's fields plus values
 * from com.norvalia.SessionGlobals, loads it into an off-screen WebView and, once the page has
 * finished loading, hands the WebView to the system print service. The progress dialog opened
 * before the load is closed in the same page-finished callback, and the mWebView field holds the
 * WebView between those two points. Text fields are HTML-encoded before they go into markup, and
 * are further turned into quoted JavaScript literals where they go into the page script.
 */
package com.dradazo.adapter;

import android.content.Context;
import android.print.PrintAttributes;
import android.print.PrintDocumentAdapter;
import android.print.PrintManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.norvalia.BasePage;
import com.example.commonutils.ColorRes;
import com.dradazo.LayoutResources;
import com.dradazo.ScanPayRecord;
import com.dradazo.ViewIds;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.TimeZone;

import com.norvalia.AppHelpers;

public class ScanpayReportAdapter extends RecyclerView.Adapter<ScanpayReportAdapter.Myviewholder> {
    /**
     * Backing list, held by reference. Rows read it by position and getItemCount returns its size,
     * so it must not be null, and changes to it reach the screen only after the adapter is
     * notified.
     */
    ArrayList<ScanPayRecord> scanlist;
    /**
     * Used for the status colours in onBindViewHolder and, when a receipt is printed, for the
     * print service and the WebView, so it must be able to reach system services.
     */
    Context context;
    /**
     * Set to the WebView being loaded and cleared when its page has finished, so the WebView stays
     * referenced after doWebViewPrint returns and its local variable is gone. A second print
     * started before the first finishes replaces it.
     */
    private WebView mWebView;

    /**
     * Caches the thirteen text views and the download button of one row, so binding does not
     * repeat the findViewById lookups.
     */
    public class Myviewholder extends RecyclerView.ViewHolder {

        TextView txtTrnNo, txtTrnDate, txtCustname, txtRecname, txtAmount, txtBank, txtStatus, txtTrnFee, txtRemark, txtCustno, txtAccno, txtMode, txtRefno;
        Button lb_download;

        public Myviewholder(View itemView) {
            super(itemView);

            txtTrnNo = (TextView) itemView.findViewById(ViewIds.mt_trnid);
            txtTrnDate = (TextView) itemView.findViewById(ViewIds.mt_trndate);
            txtCustname = (TextView) itemView.findViewById(ViewIds.mt_cust_name);
            txtRecname = (TextView) itemView.findViewById(ViewIds.mt_rec_name);
            txtAmount = (TextView) itemView.findViewById(ViewIds.mt_amount);
            txtBank = (TextView) itemView.findViewById(ViewIds.mt_bank_name);
            txtStatus = (TextView) itemView.findViewById(ViewIds.mt_status);
            txtTrnFee = (TextView) itemView.findViewById(ViewIds.mt_trnfee);
            txtRemark = (TextView) itemView.findViewById(ViewIds.mt_remark);
            // The field names differ from the view ids here: the sender mobile view is stored as
            // txtCustno and the bank account view as txtAccno.
            txtCustno = (TextView) itemView.findViewById(ViewIds.mt_sender_mobno);
            txtAccno = (TextView) itemView.findViewById(ViewIds.mt_bank_ac_mode);
            txtMode = (TextView) itemView.findViewById(ViewIds.mt_transfertype);
            txtRefno = (TextView) itemView.findViewById(ViewIds.mt_refno);

            lb_download = (Button) itemView.findViewById(ViewIds.download_btn);
        }
    }

    @Override
    public Myviewholder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates with attachToRoot false, because the RecyclerView attaches the row itself.
        View v = LayoutInflater.from(parent.getContext()).inflate(LayoutResources.scan_pay_report_item, parent, false);
        return new Myviewholder(v);
    }

    @Override
    public void onBindViewHolder(Myviewholder holder, final int position) {
        // The record is captured as final so that the click listener below prints the record this
        // row showed when it was bound.
        final ScanPayRecord item = scanlist.get(position);

        // Every field is set on each bind, because a recycled holder still shows the previous
        // record's values until they are overwritten.
        holder.txtTrnNo.setText(item.trnNo);
        holder.txtTrnDate.setText(item.trnDate);
        holder.txtCustname.setText(item.custName);
        holder.txtCustno.setText(item.custMobile);
        holder.txtAccno.setText(item.accountNo);
        holder.txtMode.setText(item.trnMode);
        holder.txtAmount.setText(item.amount);
        holder.txtRecname.setText(item.recName);
        holder.txtBank.setText(item.bankName);
        holder.txtStatus.setText(item.status);
        holder.txtRefno.setText(item.refNo);
        holder.txtTrnFee.setText(item.trnFee);
        holder.txtRemark.setText(item.remark);

        // The status text picks the colour. The comparison ignores case, so "SUCCESS" and
        // "success" both give google_green, while any status not listed, such as "Failed", falls
        // through to google_red.
        if (item.status.equalsIgnoreCase("Refunded")) {
            holder.txtStatus.setTextColor(context.getColor(ColorRes.colorPrimaryApp));
            holder.txtStatus.setText(item.status);
        } else if (item.status.equalsIgnoreCase("Success")) {
            holder.txtStatus.setTextColor(context.getColor(ColorRes.google_green));
            holder.txtStatus.setText(item.status);
        } else if (item.status.equalsIgnoreCase("Hold")) {
            holder.txtStatus.setTextColor(context.getColor(ColorRes.yellow));
            holder.txtStatus.setText(item.status);
        } else if (item.status.equalsIgnoreCase("Under Queue")) {
            holder.txtStatus.setTextColor(context.getColor(ColorRes.colorVerifyTextBottom));
            holder.txtStatus.setText(item.status);
        } else if (item.status.equalsIgnoreCase("Initiated")) {
            holder.txtStatus.setTextColor(context.getColor(ColorRes.colorBgLightRed));
            holder.txtStatus.setText(item.status);
        } else {
            holder.txtStatus.setTextColor(context.getColor(ColorRes.google_red));
            holder.txtStatus.setText(item.status);
        }
        // A new listener replaces the previous one on each bind, so a recycled row never prints an
        // earlier record.
        holder.lb_download.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // When AppHelpers.allowClick() returns false the click does nothing.
                if(!AppHelpers.allowClick()) {
                    return;
                }
                // The record's fields are passed by position, so their order must match the
                // doWebViewPrint parameter list, with recMobile in the receivernameno slot.
                doWebViewPrint(context, item.refNo, item.trnNo, item.custName, item.custMobile, item.recName, item.recMobile, item.bankName, item.accountNo, item.amount, item.trnDate, item.status, item.trnMode);
            }
        });
    }

    @Override
    public int getItemCount() {
        return scanlist.size();
    }

    /**
     * Keeps the given list itself rather than a copy, so later changes the caller makes to it are
     * what the adapter reads.
     */
    public ScanpayReportAdapter(ArrayList<ScanPayRecord> list, Context ctx) {
        this.scanlist = list;
        this.context = ctx;
    }

    /**
     * Asks the platform print service to print the WebView's current content. PrintManager.print
     * opens the system print dialog with default attributes, and both the adapter and the job are
     * named "Document".
     */
    private void createWebPrintJob(Context context, WebView webView) {
        PrintManager printManager = (PrintManager) context.getSystemService(Context.PRINT_SERVICE);
        PrintDocumentAdapter printAdapter = webView.createPrintDocumentAdapter("Document");
        String jobName = "Document";
        printManager.print(jobName, printAdapter, new PrintAttributes.Builder().build());
    }

    /**
     * Encodes the HTML special characters <, >, &, ' and " through TextUtils.htmlEncode. Null
     * stays null, and concatenating it into the page later prints the word null.
     */
    private static String escapeHtml(String s) {
        return s == null ? null : TextUtils.htmlEncode(s);
    }

    private static String toJsString(String s) {
        if (s == null) {
            return "null";
        }
        StringBuilder sb = new StringBuilder("'");
        for (int i = 0; i < s.length(); i++) {
            char ch = s.charAt(i);
            if ((ch >= 'a' && ch <= 'z') || (ch >= 'A' && ch <= 'Z') || (ch >= '0' && ch <= '9') || ch == ' ') {
                sb.append(ch);
            } else {
                // Works one UTF-16 char at a time, so a character outside the basic plane goes out
                // as two surrogate escapes, which JavaScript joins back into one character.
                sb.append(String.format("\\u%04x", (int) ch));
            }
        }
        return sb.append("'").toString();
    }

    /**
     * Builds the receipt HTML and starts loading it. Printing happens later, in onPageFinished,
     * not before this method returns. The method must run on the main thread because it creates a
     * WebView and shows a dialog.
     */
    public void doWebViewPrint(final Context context, String refid, String trnno, String custname, String custno, String receivername, String receivernameno, String bankname, String bankacno, String trnamt, String trndate, String status, String tranmode) {
        // Create a WebView object specifically for printing
        BasePage.showProgressDialog(context);
        // The WebView is never added to a layout; it exists only to render the receipt for
        // printing.
        WebView webView = new WebView(context);

        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Returning false lets the WebView load any URL it navigates to itself, instead of
                // handing the URL to another app.
                return false;
            }

            // Runs once the HTML has loaded, so the print job sees the finished page. It then
            // closes the progress dialog opened above and drops the field reference.
            @Override
            public void onPageFinished(WebView view, String url) {
                createWebPrintJob(context, view);
                BasePage.dismissProgress();
                mWebView = null;
            }
        });

        // Reads the current time in the Asia/Calcutta zone for the footer stamp, whatever zone the
        // device is set to.
        final Calendar c = Calendar.getInstance();
        c.setTimeZone(TimeZone.getTimeZone("Asia/Calcutta"));
        int year = c.get(Calendar.YEAR);
        // Calendar.MONTH counts from 0, so 1 is added to make January print as 1.
        int month = c.get(Calendar.MONTH) + 1;
        int day = c.get(Calendar.DAY_OF_MONTH);
        int Hour = c.get(Calendar.HOUR_OF_DAY);
        int Min = c.get(Calendar.MINUTE);
        int Sec = c.get(Calendar.SECOND);
        // No part is zero-padded: 9 hours, 7 minutes and 4 seconds give "9:7:4". A slash also
        // separates the year from the time.
        String dtime = day + "/" + month + "/" + year + "/" + Hour + ":" + Min + ":" + Sec;

        // Every field placed in the page is encoded first, so a name containing < or & shows as
        // text instead of becoming markup. The same encoded values are then passed through
        // toJsString inside the script.
        refid = escapeHtml(refid);
        trnno = escapeHtml(trnno);
        custname = escapeHtml(custname);
        custno = escapeHtml(custno);
        receivername = escapeHtml(receivername);
        bankname = escapeHtml(bankname);
        bankacno = escapeHtml(bankacno);
        trnamt = escapeHtml(trnamt);
        trndate = escapeHtml(trndate);
        status = escapeHtml(status);
        tranmode = escapeHtml(tranmode);

        StringBuilder html = new StringBuilder();
        // The inline gotoHtml script runs from the body's onload. It reads TrnID from the page's
        // query string and splits it on commas. For each entry that is neither empty nor 0, it
        // appends to table tbltrn a row built from this record's values, and it then calls
        // window.print().
        html.append("<!DOCTYPE html>\n" +
                "<html xmlns=\"http://www.w3.org/1999/xhtml\">\n" +
                "<head>\n" +
                "    <title></title>\n" +
                "    <style type=\"text/css\">\n" +
                "        .auto-style2 {\n" +
                "            text-align: justify;\n" +
                "        }\n" +
                "\n" +
                "        .auto-style4 {\n" +
                "            text-align: right;\n" +
                "            height: 2px;\n" +
                "            /*margin-top: -71px;*/\n" +
                "            font-size: 20px;\n" +
                "        }\n" +
                "\n" +
                "        .auto-style5 {\n" +
                "            text-align: right;\n" +
                "            height: 4px;\n" +
                "            /*margin-top: 50px;*/\n" +
                "            font-size: 15px;\n" +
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
                "\n" +
                "        @media only screen and (min-width: 400px) {\n" +
                "            imageLogo {\n" +
                "                margin-left: 165px;\n" +
                "            }\n" +
                "        }\n" +
                "    </style>\n" +
                "    <script src=\"https://cdnjs.cloudflare.com/ajax/libs/jquery/3.5.1/jquery.js\"></script>\n" +
                "    <script type=\"text/javascript\">\n" +
                "        function gotoHtml() {\n" +
                "            var queryString = new Array();\n" +
                "            if (queryString.length == 0) {\n" +
                "                if (window.location.search.split('?').length > 1) {\n" +
                "                    var params = window.location.search.split('?')[1].split('&');\n" +
                "                    for (var i = 0; i < params.length; i++) {\n" +
                "                        var key = params[i].split('=')[0];\n" +
                "                        var value = decodeURIComponent(params[i].split('=')[1]);\n" +
                "                        queryString[key] = value;\n" +
                "                    }\n" +
                "                }\n" +
                "            }\n" +
                "            var IsTwo = queryString[\"TrnID\"].split(\",\");\n" +
                "            $.each(IsTwo, function (index, TrnID) {\n" +
                "                if (TrnID != \"\" && TrnID != 0) {\n" +
                "                    var newtd = '<tr><td style=\"text-align:center;width:13%;font-weight:bold;\">' + " + toJsString(trnno) + " + '</td>';\n" +
                "                    newtd += '<td style=\"text-align:center;width:27%;font-weight:bold;\">' + " + toJsString(trndate) + " + '</td>';\n" +
                "                    newtd += '<td id=\"Amount\" style=\"text-align:center;width:20%;font-weight:bold;\">' + ");
        // Because toJsString runs after escapeHtml, an ampersand reaches the script as the literal
        // text &amp;. jQuery's after() parses that back to & when it inserts the row.
        html.append(toJsString(trnamt) + " + '</td>';\n" +
                "                    newtd += '<td id=\"UTRNo\" style=\"text-align:center;width:20%;font-weight:bold;\">' + ");
        // refid fills the UTR No column, both in the script-built row and in the static table
        // below.
        html.append(toJsString(refid) + " + '</td>';\n" +
                "                    newtd += '<td id=\"txtStatus\" style=\"text-align:center;width:20%;font-weight:bold;\">' + ");
        // status closes the script-built row. Each row is inserted after the current last row of
        // tbltrn, so several ids stack their rows in order.
        html.append(toJsString(status) + " + '</td></tr>';\n" +
                "                    $('#tbltrn tr:last').after(newtd);\n" +
                "                }\n" +
                "            });\n" +
                "\n" +
                "            window.print();\n" +
                "        };\n" +
                "    </script>\n" +
                "</head>\n" +
                "<body onload=\"gotoHtml()\">\n" +
                "    <table style=\"width: 100%; padding: 3px 3px 3px 3px; border-top: none; border: 1px solid black; margin-bottom: auto; border-radius: 10px 10px; align:center;\">\n" +
                "        <tr>\n" +
                "            <td style=\"width:29%\">\n" +
                "                <h5><span id=\"txtURL\"></span></h5>\n" +
                "                <h5>Customer Care : <span id=\"txtCCare\">");
        // The values from com.norvalia.SessionGlobals are appended as they are; they do not pass through
        // escapeHtml.
        html.append(com.norvalia.SessionGlobals.customerCare + "</span></h5>\n" +
                "            </td>\n" +
                "            <td>\n" +
                "                <div style=\"width:40%;\"><img id=\"imageLogo\" alt=\"logo\" longdesc=\"logo comp\" src=\"file:///android_asset/images/icon.png\" style=\"width:150px; height:100px; style=\"padding:30px\" /></div>\n" +
                "            </td>\n" +
                "            <td>\n" +
                "                <h5><span id=\"txtFirmName\">");
        // firmName and mobileNo fill the header's right cell; firmName appears again in the
        // footer.
        html.append(com.norvalia.SessionGlobals.firmName + "</span></h5>\n" +
                "                <h5><i>Mobile No : </i><span id=\"txtMobileNo\">");
        html.append(com.norvalia.SessionGlobals.mobileNo + "</span></h5>\n" +
                "            </td>\n" +
                "        </tr>\n" +
                "    </table>\n" +
                "    <table style=\"width: 100%;\">\n" +
                "        <tr>\n" +
                "            <td>\n" +
                "                <div style=\"height:30px\"></div>\n" +
                "            </td>\n" +
                "        </tr>\n" +
                "        <tr>\n" +
                "            <td style=\"text-align:center;font-size:20px;font-weight:bold;\">\n" +
                "                Sender Details\n" +
                "            </td>\n" +
                "        </tr>\n" +
                "    </table>\n" +
                "    <table style=\"width: 100%; padding: 3px 3px 3px 3px; border-top: none; border: 1px solid black; margin-bottom: auto; align:center;\">\n" +
                "        <tr>\n" +
                "            <td>\n" +
                "                <div style=\"height:12px\"></div>\n" +
                "            </td>\n" +
                "        </tr>\n" +
                "        <tr>\n" +
                "            <td style=\"width:25%;font-size:20px;font-weight:500;\">&nbsp;&nbsp;Sender Name</td>\n" +
                "            <td id=\"SenderName\" style=\"width:25%;font-weight:bold;\">" + custname + "</td>\n" +
                "\n" +
                "            <td style=\"width:25%;font-size:20px;font-weight:500;\">Sender Mobile</td>\n" +
                "            <td id=\"SenderMobie\" style=\"width:25%;font-weight:bold;\">");
        // custno fills the sender mobile cell. receivername, further on, goes into a cell that
        // spans the remaining three columns of its row.
        html.append(custno + "</td>\n" +
                "        </tr>\n" +
                "        <tr>\n" +
                "            <td>\n" +
                "                <div style=\"height:12px\"></div>\n" +
                "            </td>\n" +
                "        </tr>\n" +
                "    </table>\n" +
                "    <table style=\"width: 100%;\">\n" +
                "        <tr>\n" +
                "            <td>\n" +
                "                <div style=\"height:12px\"></div>\n" +
                "            </td>\n" +
                "        </tr>\n" +
                "        <tr>\n" +
                "            <td style=\"text-align:center;font-weight:bold;font-size:20px;\">\n" +
                "                Beneficiary Details\n" +
                "            </td>\n" +
                "        </tr>\n" +
                "    </table>\n" +
                "    <table style=\"width: 100%; padding: 3px 3px 3px 3px; border-top: none; border: 1px solid black; margin-bottom: auto; align:center;\">\n" +
                "        <tr>\n" +
                "            <td>\n" +
                "                <div style=\"height:12px\"></div>\n" +
                "            </td>\n" +
                "        </tr>\n" +
                "        <tr>\n" +
                "            <td style=\"width:25%;font-size:20px;font-weight:500;\">&nbsp;&nbsp;Beneficiary Name </td>\n" +
                "            <td colspan=\"3\" id=\"RecipientName\" style=\"width:25%;font-weight:bold;\">" + receivername + "</td>\n" +
                "        </tr>\n" +
                "        <tr>\n" +
                "            <td>\n" +
                "                <div style=\"height:12px\"></div>\n" +
                "            </td>\n" +
                "        </tr>\n" +
                "        <tr>\n" +
                "            <td style=\"width:25%;font-size:20px;font-weight:500;\">&nbsp;&nbsp;Bank Name </td>\n" +
                "            <td id=\"BankName\" style=\"width:25%;font-weight:bold;\">");
        // bankname and bankacno share one row, and tranmode and trnamt share the next.
        html.append(bankname + "</td>\n" +
                "\n" +
                "            <td style=\"width:25%;font-size:20px;font-weight:500;\">Account No </td>\n" +
                "            <td id=\"Account\" style=\"width:25%;font-weight:bold;\">" + bankacno + "</td>\n" +
                "        </tr>\n" +
                "        <tr>\n" +
                "            <td>\n" +
                "                <div style=\"height:12px\"></div>\n" +
                "            </td>\n" +
                "        </tr>\n" +
                "        <tr>\n" +
                "            <td style=\"width:25%;font-size:20px;font-weight:500;\">&nbsp;&nbsp;Trn Mode</td>\n" +
                "            <td id=\"txtChannel\" style=\"width:25%;font-weight:bold;\">");
        html.append(tranmode + "</td>\n" +
                "\n" +
                "            <td style=\"width:25%;font-size:20px;font-weight:500;\">Trn Amount </td>\n" +
                "            <td id=\"txtBatchAmt\" style=\"width:25%;font-weight:bold;\">" + trnamt + "</td>\n" +
                "        </tr>\n" +
                "        <tr>\n" +
                "            <td>\n" +
                "                <div style=\"height:12px\"></div>\n" +
                "            </td>\n" +
                "        </tr>\n" +
                "    </table>\n" +
                "\n" +
                "    <table style=\"width: 100%;\">\n" +
                "        <tr>\n" +
                "            <td>\n" +
                "                <div style=\"height:12px\"></div>\n" +
                "            </td>\n" +
                "        </tr>\n" +
                "        <tr>\n" +
                "            <td style=\"text-align:center;font-weight:bold;font-size:20px;\">\n" +
                "                Transaction Details\n" +
                "            </td>\n" +
                "        </tr>\n" +
                "    </table>\n" +
                "    <table id=\"tbltrn\" rules=\"all\" style=\"width: 100%; padding: 3px 3px 3px 3px; border-top: none; border: 1px solid black; margin-bottom: auto; align:center;\">\n" +
                "        <tr>\n" +
                "            <td style=\"width:13%;font-size:20px;font-weight:500;text-align:center;\">&nbsp;&nbsp;Trn ID</td>\n" +
                "            <td style=\"width:27%;font-size:20px;font-weight:500;text-align:center;\">&nbsp;&nbsp;Date and Time</td>\n" +
                "            <td style=\"width:20%;font-size:20px;font-weight:500;text-align:center;\">&nbsp;&nbsp;Amount</td>\n" +
                "            <td style=\"width:20%;font-size:20px;font-weight:500;text-align:center;\">&nbsp;&nbsp;UTR No</td>\n" +
                "            <td style=\"width:20%;font-size:20px;font-weight:500;text-align:center;\">&nbsp;&nbsp;Status</td>\n" +
                "        </tr>\n" +
                "        <tr>\n" +
                "            <td style=\"width:13%;font-size:20px;font-weight:500;text-align:center;\">&nbsp;&nbsp;");
        // The static transaction row repeats trnno, trndate, trnamt, refid and status in the same
        // column order as the header row above it.
        html.append(trnno + "</td>\n" +
                "            <td style=\"width:27%;font-size:20px;font-weight:500;text-align:center;\">&nbsp;&nbsp;");
        // The footer stamps firmName and the dtime string built above.
        html.append(trndate + "</td>\n" +
                "            <td style=\"width:20%;font-size:20px;font-weight:500;text-align:center;\">&nbsp;&nbsp;" + trnamt + "</td>\n" +
                "            <td style=\"width:20%;font-size:20px;font-weight:500;text-align:center;\">&nbsp;&nbsp;" + refid + "</td>\n" +
                "            <td style=\"width:20%;font-size:20px;font-weight:500;text-align:center;\">&nbsp;&nbsp;" + status + "</td>\n" +
                "        </tr>\n" +
                "    </table>\n" +
                "    <table style=\"width: 100%;height:50px;\">\n" +
                "        <tr>\n" +
                "            <td>\n" +
                "                <div style=\"text-align: right;font-weight:bold;\" id=\"txtFooter\">Printed By " + com.norvalia.SessionGlobals.firmName + "at " + dtime + "<font name=\"Times new Roman\"> <span class=\"newStyle1\"></span> </font></div>\n" +
                "            </td>\n" +
                "        </tr>\n" +
                "    </table>\n" +
                "</body>\n" +
                "</html>");


        String MyDTHTransactionstatus = html.toString();
        // Loads the string directly rather than from a file or network URL. The encoding is given
        // as UTF-8 so non-ASCII names load intact, and onPageFinished fires when this load
        // completes.
        webView.loadDataWithBaseURL(null, MyDTHTransactionstatus, "text/HTML", "UTF-8", null);

        // Assigned after the load starts. onPageFinished clears it, so the field is null again
        // once printing has been handed off.
        mWebView = webView;

    }
}
