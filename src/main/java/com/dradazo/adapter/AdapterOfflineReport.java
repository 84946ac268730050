/*
 * Shows offline transaction rows and builds an HTML receipt when the download button of a
 * successful row is tapped. onBindViewHolder fills the row's text views from the
 * OfflineReportItem, shows the button only for status Success, and colours the status text by its
 * value. The click handler reads the texts back from the holder's views, HTML-escapes them, and
 * shows a progress dialog through the shared BasePage. It then loads the assembled markup into a
 * new WebView, whose client is a ConfigurableWebViewClient built from that BasePage and the
 * adapter's context.
 */
package com.dradazo.adapter;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.norvalia.BasePage;
import com.norvalia.BeansLib.OfflineReportItem;
import com.norvalia.ConfigurableWebViewClient;
import com.dradazo.BaseActivity;
import com.dradazo.ViewIds;

import java.util.Calendar;
import java.util.List;
import java.util.TimeZone;

import com.norvalia.AppHelpers;

public class AdapterOfflineReport extends RecyclerView.Adapter<AdapterOfflineReport.MyViewHolder> {

    private final List<OfflineReportItem> serviceArray;
    private final Context context;
    private final int resourceLay;
    /**
     * Holds the item most recently bound; every bind overwrites it, so it refers to the last row
     * bound, not to any one row.
     */
    OfflineReportItem list;
    BaseActivity baseActivity= new BaseActivity();
    /**
     * One BasePage shared by every row's click handler; it shows the progress dialog and is passed
     * to each WebView client.
     */
    private final BasePage baseP = new BasePage();

    public static class MyViewHolder extends RecyclerView.ViewHolder {
        TextView txtMobNo, txtCustName, txtBillNo, txtTrnNo,txtTrnDate,txtAmount,txtStatus,txtServiceName,txtCustNo;
        Button download_receipt;
        /**
         * Status colours as inflated, kept so that a reused holder tinted for an earlier row can
         * get its default colour back.
         */
        final ColorStateList defaultStatusColors;
        public MyViewHolder(View itemView) {
            super(itemView);
            txtTrnNo = (TextView) itemView.findViewById(ViewIds.trn_id);
            txtTrnDate = (TextView) itemView.findViewById(ViewIds.trn_date);
            txtAmount = (TextView) itemView.findViewById(ViewIds.amount);
            txtStatus = (TextView) itemView.findViewById(ViewIds.status);
            // Captured in the constructor, before any bind changes the colour, so it holds the
            // layout's own colour list.
            defaultStatusColors = txtStatus.getTextColors();
            txtServiceName = (TextView) itemView.findViewById(ViewIds.service_name);
            txtCustNo = (TextView) itemView.findViewById(ViewIds.cust_no);
            download_receipt = (Button) itemView.findViewById(ViewIds.download_receipt);
        }
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // infalte the item Layout
       View v = LayoutInflater.from(parent.getContext())
                .inflate(resourceLay, parent, false);
        MyViewHolder vh = new MyViewHolder(v); // pass the view to View Holder
        return vh;
    }
    @Override
    public void onBindViewHolder(final MyViewHolder holder, int position) {

        // The holder's current adapter position selects the item; during a normal bind it equals
        // position.
        final int po = holder.getAdapterPosition();
        list =serviceArray.get(po);

        holder.txtTrnNo.setText(list.trnNo);
        holder.txtTrnDate.setText(list.trnDate);
        holder.txtAmount.setText(list.amount);
        holder.txtServiceName.setText(list.serviceName);
        holder.txtCustNo.setText(list.custNo);
        // Matching ignores case, so 'SUCCESS' or 'success' also shows the button; status must not
        // be null, or equalsIgnoreCase throws. Visibility is set in both branches because holders
        // are reused.
        if (list.status.equalsIgnoreCase("Success")){
            holder.download_receipt.setVisibility(View.VISIBLE);
        }
        else {
            holder.download_receipt.setVisibility(View.GONE);
        }

        // Each known status gets a fixed colour, tested in this order, e.g. 'pending' turns blue
        // and 'under queue' cyan; the text itself is set the same way in every branch.
        if (list.status.equalsIgnoreCase("PENDING")){
            holder.txtStatus.setTextColor(Color.BLUE);
            holder.txtStatus.setText(list.status);
        }
        else if (list.status.equalsIgnoreCase("Success")){
            holder.txtStatus.setTextColor(Color.rgb(0, 100, 0));
            holder.txtStatus.setText(list.status);
        }
        else if (list.status.equalsIgnoreCase("Failed")){
            holder.txtStatus.setTextColor(Color.RED);
            holder.txtStatus.setText(list.status);
        }
        else if (list.status.equalsIgnoreCase("Hold")){
            holder.txtStatus.setTextColor(Color.YELLOW);
            holder.txtStatus.setText(list.status);
        }
        else if (list.status.equalsIgnoreCase("Refunded")){
            holder.txtStatus.setTextColor(Color.MAGENTA);
            holder.txtStatus.setText(list.status);
        }
        else if (list.status.equalsIgnoreCase("Under Queue")){
            holder.txtStatus.setTextColor(Color.CYAN);
            holder.txtStatus.setText(list.status);
        }
        else {
            // Any other status, such as an empty string, restores the colours saved when the
            // holder was built, so no tint from a reused row remains.
            holder.txtStatus.setTextColor(holder.defaultStatusColors);
            holder.txtStatus.setText(list.status);
        }
        // A new listener is set on each bind and replaces the one from the holder's previous row;
        // it captures the holder, not the item.
        holder.download_receipt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // When AppHelpers.allowClick returns false the tap does nothing: no dialog and no
                // WebView.
                if (!AppHelpers.allowClick()) return;
                // values are HTML-escaped before being placed into the receipt markup
                String custno=TextUtils.htmlEncode(holder.txtCustNo.getText().toString());
                String date=TextUtils.htmlEncode(holder.txtTrnDate.getText().toString());
                String amount=TextUtils.htmlEncode(holder.txtAmount.getText().toString());
                String servicename=TextUtils.htmlEncode(holder.txtServiceName.getText().toString());
                String status=TextUtils.htmlEncode(holder.txtStatus.getText().toString());
                String trnNo=TextUtils.htmlEncode(holder.txtTrnNo.getText().toString());
                BasePage basePage = baseP;
                Context mContext = context;
                // The progress dialog is shown before the markup is built and loaded.
                basePage.showProgressDialog(mContext);

                // A new WebView is made on each tap, using the adapter's context rather than the
                // view's.
                WebView mWebview = new WebView(mContext);

                // The client gets the same BasePage that showed the dialog, together with the
                // context and 0.
                mWebview.setWebViewClient(new ConfigurableWebViewClient(basePage, mContext, 0));
                Calendar rightNow = Calendar.getInstance();
                // Calendar fields are read in the Asia/Calcutta zone; MONTH is zero-based, so
                // March gives 2.
                rightNow.setTimeZone(TimeZone.getTimeZone("Asia/Calcutta"));

                int month = rightNow.get(Calendar.MONTH);
                int year = rightNow.get(Calendar.YEAR);
                int day = rightNow.get(Calendar.DAY_OF_MONTH);
                int hour = rightNow.get(Calendar.HOUR_OF_DAY);
                int min = rightNow.get(Calendar.MINUTE);
                // getActualMinimum(SECOND) is 0, so sec is always 0 and not the current second.
                int sec = rightNow.getActualMinimum(Calendar.SECOND);
                // Markup is appended in document order, so the order of these calls is the order
                // of the page.
                StringBuilder strBuf = new StringBuilder();
                strBuf.append("<!DOCTYPE html>\n");
                strBuf.append("<html xmlns=\"http://www.w3.org/1999/xhtml\">");
                strBuf.append("<head><title></title><style type=\"text/css\">");
                strBuf.append("body {font-family: 'Gill Sans', 'Gill Sans MT', Calibri, 'Trebuchet MS', sans-serif;        }");
                strBuf.append("   .auto-style2 {   text-align: justify;       }");
                strBuf.append("   .auto-style4 {   text-align: right;    height: 2px;    margin-top: 0px;    }");
                strBuf.append("    tr {    border-bottom: 1px solid black;    border-collapse: collapse;    }");
                strBuf.append("    .newStyle1 {    font-family: Georgia, \"Times New Roman\", Times, serif;    }");
                strBuf.append("    .newStyle2 {    border-collapse: collapse;     }");
                strBuf.append("    </style>");
                // The script splits window.location.search at '?', then at '&' and '=',
                // URL-decodes each value and stores it under its key in a local array, e.g.
                // ?a=1&b=x%20y gives a to 1 and b to 'x y'; body onload calls it.
                strBuf.append("    <script type=\"text/javascript\">");
                strBuf.append("    function gotoHtml() {");
                strBuf.append("        var queryString = new Array();");
                strBuf.append("       if (queryString.length == 0) {");
                strBuf.append("            if (window.location.search.split('?').length > 1) {");
                strBuf.append("       var params = window.location.search.split('?')[1].split('&');");
                strBuf.append("        for (var i = 0; i < params.length; i++) {");
                strBuf.append("            var key = params[i].split('=')[0];");
                strBuf.append("            var value = decodeURIComponent(params[i].split('=')[1]);");
                strBuf.append("            queryString[key] = value;");
                strBuf.append("        }");
                strBuf.append("    }");
                strBuf.append("    }");
                strBuf.append("    }");
                strBuf.append(";");
                strBuf.append("    </script>");
                strBuf.append("    </head>");
                strBuf.append("    <table style=\"width: 500px; margin: 0px auto auto auto; border: none; height: 100px;\">");
                strBuf.append("    <tr>");
                strBuf.append("    <td style=\"border-bottom: none\">");
                strBuf.append("    <body onload=\"gotoHtml()\">");
                strBuf.append("        <table style=\"border-bottom: none;width:100%;\">");
                strBuf.append("            <tr>");
                strBuf.append("               <td class=\"auto-style2\">");
                strBuf.append("                   <img alt=\"logo\" longdesc=\"logo comp\" src=\"file:///android_asset/images/icon.png\" style=\"height:70px;width:auto;\" />");
                strBuf.append("                </td>");
                strBuf.append("                <td class=\"auto-style2\" id=\"baLogo\" style=\"text-align:right;\">");
                strBuf.append("                    <img alt=\"logo\" longdesc=\"logo comp\" src=\"file:///android_asset/images/BeAssured.png\" style=\"height:70px;width:auto;\" />");
                strBuf.append("                </td>");
                strBuf.append("            </tr>");
                strBuf.append("        </table>");
                strBuf.append("    </td>");
                strBuf.append("    </tr>");
                strBuf.append("    <tr>");
                strBuf.append("    <td>");
                strBuf.append("        <table style=\"width: 100%; padding: 3px 3px 3px 3px; border-top: none;margin-bottom: auto; border-radius: 10px 10px; height: 100px; align:center;\">");
                strBuf.append("            <tr>");
                strBuf.append("                <td colspan=\"4\">");
                strBuf.append("                    <hr style=\"height: -12px\" />");
                strBuf.append("                </td>");
                strBuf.append("            </tr>");
                strBuf.append("            <tr>");
                // Receipt rows follow one pattern: a label cell, a colon cell and the escaped
                // value cell, with rows holding a horizontal rule between them.
                strBuf.append("               <td class=\"newStyle2\" colspan=\"1\" style=\"font-family:7px;\">Trn No</td>");
                strBuf.append("                <td class=\"auto-style2\">:</td>");
                // Only escaped values go into the markup, e.g. a transaction number 12<3 is
                // written as 12&lt;3. Element ids here do not name the fields they carry.
                strBuf.append("                <td id=\"txtBillerName\" colspan=\"1\">"+trnNo+"</td>");
                strBuf.append("           </tr>");
                strBuf.append("                <td colspan=\"4\">");
                strBuf.append("                    <hr style=\"height: -12px\" />");
                strBuf.append("                </td>");
                strBuf.append("            </tr>");
                strBuf.append("            <tr>");
                strBuf.append("               <td class=\"newStyle2\" colspan=\"1\" style=\"font-family:7px;\">Amount</td>");
                strBuf.append("                <td class=\"auto-style2\">:</td>");
                // The same escaped amount fills this row and the later 'amount' total row.
                strBuf.append("                <td id=\"txtTID\" colspan=\"1\">"+amount+"</td>");
                strBuf.append("            </tr>");
                strBuf.append("            <tr>");
                strBuf.append("                <td colspan=\"4\">");
                strBuf.append("                    <hr style=\"height: -12px\" />");
                strBuf.append("                </td>");
                strBuf.append("            </tr>");
                strBuf.append("            <tr>");
                strBuf.append("                <td class=\"newStyle2\" colspan=\"1\" style=\"font-family:7px;\">Service Name</td>");
                strBuf.append("                <td class=\"auto-style2\">:</td>");
                strBuf.append("                <td id=\"txtRefId\" colspan=\"1\">"+servicename+"</td>");
                strBuf.append("            </tr>");
                strBuf.append("            <tr id=\"lineCustName\">");
                strBuf.append("                <td colspan=\"4\">");
                strBuf.append("                    <hr style=\"height: -12px\" />");
                strBuf.append("                </td>");
                strBuf.append("            </tr>");
                strBuf.append("            <tr id=\"trCustName\">");
                strBuf.append("                <td class=\"newStyle2\" colspan=\"1\" style=\"font-family:7px;\">Customer No</td>");
                strBuf.append("                <td class=\"auto-style2\">:</td>");
                // The customer number goes in a cell whose id says customer name.
                strBuf.append("                <td id=\"txtCustName\" colspan=\"1\">"+custno+"</td>");
                strBuf.append("            </tr>");
                strBuf.append("            <tr>");
                strBuf.append("                <td colspan=\"4\">");
                strBuf.append("                    <hr style=\"height: -12px\" />");
                strBuf.append("                </td>");
                strBuf.append("            </tr>");
                strBuf.append("            <tr>");
                strBuf.append("                <td class=\"newStyle2\" colspan=\"1\" style=\"font-family:7px;\">amount</td>");
                strBuf.append("                <td class=\"auto-style2\">:</td>");
                strBuf.append("                <td id=\"txtTotalAmount\">"+amount+"</td>");
                strBuf.append("            </tr>");
                strBuf.append("            <tr>");
                strBuf.append("                <td colspan=\"4\">");
                strBuf.append("                    <hr style=\"height: -12px\" />");
                strBuf.append("                </td>");
                strBuf.append("            </tr>");
                strBuf.append("            <tr>");
                strBuf.append("                <td class=\"newStyle2\" colspan=\"1\" style=\"font-family:7px;\">Transaction Date</td>");
                strBuf.append("                <td class=\"auto-style2\">:</td>");
                strBuf.append("                <td id=\"txtTrnDate\">"+date+"</td>");
                strBuf.append("           </tr>");
                strBuf.append("            <tr>");
                strBuf.append("                <td colspan=\"4\">");
                strBuf.append("                    <hr style=\"height: -12px\" />");
                strBuf.append("                </td>");
                strBuf.append("           </tr>");
                strBuf.append("            <tr>");
                strBuf.append("                <td class=\"newStyle2\" colspan=\"1\" style=\"font-family:7px;\">Payment Mode</td>");
                strBuf.append("                <td class=\"auto-style2\">:</td>");
                // Payment mode is the fixed text Cash on every receipt.
                strBuf.append("                <td id=\"txtTrnMode\">Cash</td>");
                strBuf.append("            </tr>");
                strBuf.append("           <tr>");
                strBuf.append("                <td colspan=\"4\">");
                strBuf.append("                    <hr style=\"height: -12px\" />");
                strBuf.append("                </td>");
                strBuf.append("            </tr>");
                strBuf.append("            <tr>");
                strBuf.append("                <td class=\"newStyle2\" colspan=\"1\" style=\"font-family:7px;\">Transaction Status</td>");
                strBuf.append("                <td class=\"auto-style2\">:</td>");
                // The status text is the one shown in the row, so it matches the colour branch
                // chosen at bind time.
                strBuf.append("                <td id=\"txtStatus\">"+status+"</td>");
                strBuf.append("            </tr>");
                strBuf.append("       </table>");
                strBuf.append("    </td></tr><tr>");
                strBuf.append("    <td style=\"text-align: center\" id=\"txtFooter\"><font name=\"Times new Roman\"> <span class=\"newStyle1\">Thanks for your Business !</span> </font></td></tr></table></body></html>");
                // With a null base URL the page's location is about:blank, so the script finds no
                // query string; the data is declared UTF-8 HTML.
                mWebview.loadDataWithBaseURL(null, strBuf.toString(), "text/HTML", "UTF-8", null);



            }
        });
    }

    /**
     * The context must be able to host a WebView and the progress dialog, because every tap uses
     * it for both.
     */
    public AdapterOfflineReport(Context context, List<OfflineReportItem> serviceArray, int resourceLayout) {
        this.serviceArray = serviceArray;
        this.context = context;
        this.resourceLay = resourceLayout;
    }

    @Override
    public int getItemCount() {

        // The row count follows the live list; an empty list shows no rows, so no button can be
        // tapped.
        return serviceArray.size();
    }

}
