/*
 * Shows AEPS report rows in a RecyclerView and, for rows whose status is Success, lets the user
 * print a receipt for that row. onBindViewHolder copies the bean's fields into the holder's views
 * and sets the row's button to call doaepsWebViewPrint with that row's values. doaepsWebViewPrint
 * builds an HTML receipt, loads it into a WebView that is never put on screen, and waits for
 * onPageFinished. onPageFinished then hands the rendered WebView to createWebPrintJob, which opens
 * the system print flow. The progress dialog shown at the start of printing is dismissed only in
 * that callback, and mWebView holds the loading WebView until then.
 */
package com.dradazo.adapter;

import android.content.Context;
import android.print.PrintAttributes;
import android.print.PrintDocumentAdapter;
import android.print.PrintManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.norvalia.BasePage;
import com.norvalia.BeansLib.AEPSReportBean;
import com.dradazo.ViewIds;

import java.util.Calendar;
import java.util.List;
import java.util.TimeZone;

import com.norvalia.AppHelpers;

/**
 * The constructor keeps the caller's list by reference, so later changes to that list show up only
 * after the caller notifies this adapter.
 */
public class AdapterAEPSRpt extends RecyclerView.Adapter<AdapterAEPSRpt.MyViewHolder> {

    private final BasePage baseP = new BasePage();

    private final List<AEPSReportBean> serviceArray;
    /**
     * Used only on the print path, as the context for the print WebView, the progress dialog and
     * the PrintManager lookup.
     */
    Context context;
    /**
     * Layout inflated for every row, so it must contain every id that MyViewHolder looks up.
     */
    int layoutResourceId;
    /**
     * Holds the most recent receipt WebView from the start of its load until onPageFinished sets
     * it back to null. A second print started before the first finishes replaces it.
     */
    private WebView mWebView;

    public AdapterAEPSRpt(Context context, List<AEPSReportBean> serviceArray, int lay)
    {
        this.serviceArray = serviceArray;
        this.context = context;
        this.layoutResourceId=lay;

    }
    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing the parent applies the layout's XML layout params, and attachToRoot stays false
        // because RecyclerView attaches the row itself.
        View itemView = LayoutInflater.from(parent.getContext()).inflate(layoutResourceId, parent, false);
        return new MyViewHolder(itemView);
    }


    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {
            // Reads the holder's current adapter position rather than the position parameter, so
            // the row and the list index must agree when the bind runs.
            final AEPSReportBean item = serviceArray.get(holder.getAdapterPosition());
            holder.txtTrnNo.setText(item.trnNo);
            holder.txtTrnDate.setText(item.trnDate);
            holder.txtCustNo.setText(item.custNo);
            holder.txtAmount.setText(item.amount);
            holder.txtServiceType.setText(item.serviceType);
            holder.txtCustNo.setText(item.custNo);
            holder.txtStatus.setText(item.status);
            holder.txtRemark.setText(item.remarks);
            holder.txtBankRef.setText(item.bankRefNo);
            holder.txtBankCode.setText(item.bankCode);
            holder.txtadharno.setText(item.aadhaarNo);
        // status must be non-null. The match ignores case, so "SUCCESS" also shows the button.
        // Both branches set visibility, so a recycled row never keeps the button from a row it
        // showed before.
        if (item.status.equalsIgnoreCase("Success")){
            holder.imgdownload.setVisibility(View.VISIBLE);
        }else {
            holder.imgdownload.setVisibility(View.GONE);
        }

           // The listener is set again on every bind, so each click uses the item captured for the
           // row currently shown, not the item from an earlier bind.
           holder.imgdownload.setOnClickListener(new View.OnClickListener() {
               @Override
               public void onClick(View view) {
                   // Nothing is printed while AppHelpers.allowClick() returns false.
                   if (!AppHelpers.allowClick())
                       return;
                   // Arguments are positional strings in the order doaepsWebViewPrint declares
                   // them. custNo goes into the Mobno parameter and is printed under "Customer
                   // ID", so reordering them would put values in the wrong receipt cells.
                   doaepsWebViewPrint(context,item.trnNo,item.trnDate,item.serviceType,item.custNo,item.status,item.amount,item.aadhaarNo,item.bankCode,item.bankRefNo);
               }
           });


    }

    /**
     * Must run only after the WebView has finished loading, because the print adapter is taken
     * from the content rendered at that time. That is why only onPageFinished calls it.
     */
    private void createWebPrintJob(Context context1, WebView webView) {

        PrintManager printManager = (PrintManager) context1.getSystemService(Context.PRINT_SERVICE);
        // The same name labels both the PrintDocumentAdapter and the print job that PrintManager
        // creates.
        String jobName = "Document";
        PrintDocumentAdapter printAdapter = webView.createPrintDocumentAdapter(jobName);
        // An empty builder leaves every attribute unset, so media size, orientation and similar
        // settings are left to the print dialog.
        PrintAttributes attributes = new PrintAttributes.Builder().build();

        printManager.print(jobName, printAdapter, attributes);
    }

    /**
     * Each string is concatenated into the HTML as given and appears as-is in its table cell. A
     * null argument prints as the text "null", because Java string concatenation turns null into
     * that text.
     */
    public void doaepsWebViewPrint(final Context context1, String trnno, String trndt, String sertype,String Mobno,
                                   String status, String amt, String adharno, String bankcode, String bankrefno){
        // Dismissal happens only in onPageFinished, so the dialog stays up until the receipt page
        // has loaded.
        BasePage.showProgressDialog(context1);
        // This WebView is never added to a layout. It exists only to render the receipt for
        // printing.
        WebView wv = new WebView(context1);
        wv.setWebViewClient(new WebViewClient() {
            // Print the receipt once the page has been rendered
            @Override
            public void onPageFinished(WebView view, String url) {
                // The finished view is printed, not mWebView, so the job always uses the WebView
                // that raised this callback.
                createWebPrintJob(context1, view);
                BasePage.dismissProgress();
                mWebView = null;
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Returning false keeps any navigation inside this WebView instead of handing the
                // URL to another app.
                return false;
            }
        });

        // Builds the "printed at" stamp from the current time in the Asia/Calcutta zone, whatever
        // the zone of the device.
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeZone(TimeZone.getTimeZone("Asia/Calcutta"));
        int y = calendar.get(Calendar.YEAR);
        int mo = calendar.get(Calendar.MONTH);
        // Calendar.MONTH counts from 0, so a month index of 2 becomes 3 here.
        mo = mo + 1;
        // Fields are not zero-padded and a slash separates year from hour, so a minute of 7 prints
        // as "7", not "07".
        String dt = calendar.get(Calendar.DAY_OF_MONTH) + "/" + mo + "/" + y + "/" + calendar.get(Calendar.HOUR_OF_DAY) + ":" + calendar.get(Calendar.MINUTE) + ":" + calendar.get(Calendar.SECOND);

        // The header shows the logo image from the app assets, plus the customer care number and
        // website read from SessionGlobals at the time of printing. Below that, a table pairs each
        // label with its argument, and the footer adds the firm name and the stamp dt.
        String pdfhtml = "" +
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
                "            margin-top: 50px;\n" +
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
                "    </style>\n" +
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
                "        };\n" +
                "    </script>\n" +
                "</head>\n" +
                "<body onload=\"gotoHtml()\">\n" +
                "    <table style=\"width: 100%; background-color:#330404; padding: 3px 3px 3px 3px; border-top: none; border: 1px solid black; margin-bottom: auto; border-radius: 10px 10px; align:center;\">\n" +
                "        <tr>\n" +
                "            <td>\n" +
                "                <div style=\"width:40%;\"><img alt=\"logo\" longdesc=\"logo comp\" src=\"file:///android_asset/images/icon.png\" style=\"width:150px; height:100px;\"  /></div>\n" +
                "                <div style=\"width:60%\"><h5 id=\"txtFooter\"></h5></div>\n" +
                "            </td>\n" +
                "            <td>\n" +
                "                <h5 class=\"auto-style4\" style=\"color:white;\"><i>PAYMENT RECEIPT</i></h5>\n" +
                "                <h5 class=\"auto-style5\" style=\"color:white;\">Customer Care : <span id=\"txtCCare\">" + com.norvalia.SessionGlobals.customerCare + "</span></h5>\n" +
                "                <h5 class=\"auto-style5\" style=\"color:white;\"><span id=\"txtURL\">" + com.norvalia.SessionGlobals.website + "</span></h5>\n" +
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
                "            <td style=\"width:25%;font-size:20px;font-weight:500;\">&nbsp;&nbsp;Transaction ID </td>\n" +
                "            <td id=\"TrnID\" style=\"width:25%;font-weight:bold;\">" + trnno + "</td>\n" +
                "\n" +
                "            <td style=\"width:25%;font-size:20px;font-weight:500;\">Service Type </td>\n" +
                "            <td id=\"ServiceType\" style=\"width:25%;font-weight:bold;\">" + sertype + "</td>\n" +
                "        </tr>\n" +
                "        <tr>\n" +
                "            <td>\n" +
                "                <div style=\"height:12px\"></div>\n" +
                "            </td>\n" +
                "        </tr>\n" +
                "        <tr>\n" +
                "            <td style=\"width:25%;font-size:20px;font-weight:500;\">&nbsp;&nbsp;Customer ID </td>\n" +
                "            <td id=\"CustomerID\" style=\"width:25%;font-weight:bold;\">" + Mobno + "</td>\n" +
                "\n" +
                "            <td style=\"width:25%;font-size:20px;font-weight:500;\">Bank Code </td>\n" +
                "            <td id=\"BankCode\" style=\"width:25%;font-weight:bold;\">" + bankcode + "</td>\n" +
                "        </tr>\n" +
                "        <tr>\n" +
                "            <td>\n" +
                "                <div style=\"height:12px\"></div>\n" +
                "            </td>\n" +
                "        </tr>\n" +
                "        <tr>\n" +
                "            <td style=\"width:25%;font-size:20px;font-weight:500;\">&nbsp;&nbsp;Bank Ref No </td>\n" +
                "            <td id=\"BankReferenceNo\" style=\"width:25%;font-weight:bold;\">" + bankrefno + "</td>\n" +
                "\n" +
                "            <td style=\"width:25%;font-size:20px;font-weight:500;\">Aadhaar No </td>\n" +
                "            <td id=\"AadhaarNo\" style=\"width:25%;font-weight:bold;\">" + adharno + "</td>\n" +
                "        </tr>\n" +
                "        <tr>\n" +
                "            <td>\n" +
                "                <div style=\"height:12px\"></div>\n" +
                "            </td>\n" +
                "        </tr>\n" +
                "        <tr>\n" +
                "            <td style=\"width:25%;font-size:20px;font-weight:500;\">&nbsp;&nbsp;Amount </td>\n" +
                "            <td id=\"Amount\" style=\"width:25%;font-weight:bold;\">" + amt + "</td>\n" +
                "\n" +
                "            <td style=\"width:25%;font-size:20px;font-weight:500;\">Status </td>\n" +
                "            <td id=\"txtStatus\" style=\"width:25%;font-weight:bold;\">" + status + "</td>\n" +
                "        </tr>\n" +
                "        <tr>\n" +
                "            <td>\n" +
                "                <div style=\"height:12px\"></div>\n" +
                "            </td>\n" +
                "        </tr>\n" +
                "        <tr>\n" +
                "            <td style=\"width:25%;font-size:20px;font-weight:500;\">&nbsp;&nbsp;Trn Date </td>\n" +
                "            <td id=\"txtTxDate\" style=\"width:25%;font-weight:bold;\">" + trndt + "</td>\n" +
                "            <td></td>\n" +
                "            <td></td>\n" +
                "        </tr>\n" +
                "        <tr>\n" +
                "                <div style=\"text-align: right;font-weight:bold;\" id=\"txtFooter\">Printed By " + com.norvalia.SessionGlobals.firmName + "at " + dt + "<font name=\"Times new Roman\"> <span class=\"newStyle1\"></span> </font></div>\n" +
                "        </tr>\n" +
                "    </table>\n" +
                "</body>\n" +
                "</html>" +
                "";


        // Loading is asynchronous, so this method returns before anything prints. With a null base
        // URL, the logo still loads because its src is an absolute asset path.
        wv.loadDataWithBaseURL(null, pdfhtml, "text/HTML", "UTF-8", null);
        // Set after the load starts. onPageFinished clears it again once printing has been handed
        // off.
        mWebView = wv;
    }

    @Override
    public int getItemCount() {
        // The list must be non-null. An empty list shows no rows.
        return serviceArray.size();
    }

    /**
     * Looks up each view once per inflated row. A layout missing one of these ids leaves that
     * field null, and the next bind then throws when it sets text on it.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {

        TextView txtTrnNo,txtCustNo,txtTrnDate,txtAmount,txtStatus,txtServiceType,txtBankCode,txtBankRef,txtRemark,txtadharno;
        /**
         * The button that starts a receipt print. onBindViewHolder shows it only for Success rows.
         */
        Button imgdownload;

        public MyViewHolder(View view) {
            super(view);
            txtTrnNo = (TextView) view.findViewById(ViewIds.trn_id);
            txtCustNo = (TextView) view.findViewById(ViewIds.cust_no);
            imgdownload = (Button) view.findViewById(ViewIds.downloadrecip);
            txtTrnDate = (TextView) view.findViewById(ViewIds.trn_date);
            txtAmount = (TextView) view.findViewById(ViewIds.amount);
            txtStatus = (TextView) view.findViewById(ViewIds.status);
            txtServiceType = (TextView) view.findViewById(ViewIds.service_type);
            txtBankCode = (TextView) view.findViewById(ViewIds.bank_code);
            txtBankRef = (TextView) view.findViewById(ViewIds.bank_refno);
            txtRemark = (TextView) view.findViewById(ViewIds.remarks);
            txtadharno = (TextView) view.findViewById(ViewIds.adharno);
        }
    }
}
