/*
 * Shows a list of transaction records in a RecyclerView and can render one as an HTML receipt.
 * onCreateViewHolder inflates a row layout and keeps each child view on a ReceiptViewHolder.
 * onBindViewHolder then copies the fields of the OperatorBean at that position into those views. A
 * row's show button is visible only when the record's status text is exactly "Success", and both
 * row click handlers are rebuilt on every bind. showReceiptPage takes a record plus separately
 * supplied receipt values, escapes each one, and loads the assembled page into a newly created
 * WebView. The activity passed to the constructor serves as the Context both for inflating rows
 * and for that WebView.
 */
package com.nornenix;

import android.app.Dialog;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.norvalia.ConfigurableWebViewClient;
import com.cashfree.pg.ui.hidden.checkout.subview.payment.r;
import com.nornenix.BeansLib.OperatorBean;

import java.util.ArrayList;

/**
 * Every row uses one view type, so onCreateViewHolder ignores viewType and onBindViewHolder can
 * cast each holder without checking it.
 */
public final class ReceiptAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public ArrayList filterList;
    /**
     * The backing list of OperatorBean records is held by reference and raw-typed, so each element
     * is cast when it is bound; an element of another type fails there with ClassCastException.
     */
    public final ArrayList items;

    /**
     * Stores the list and activity without copying or checking them; a null list is accepted here
     * and fails only when getItemCount or onBindViewHolder first reads it.
     */
    public ReceiptAdapter(ArrayList items, NPSerreport activity) {
        context = activity;
        mainActivity = new MainActivity();
        this.items = items;
    }
    @Override
    public int getItemCount() {
        // The row count reads the shared list directly, so a caller that changes that list must
        // notify the adapter afterwards for RecyclerView to stay consistent with it.
        return items.size();
    }
    public final MainActivity mainActivity;
    public Spinner spinner_Cat;
    public Dialog dialog;
    /**
     * This is the activity given to the constructor and the Context for inflating rows and for
     * building the receipt WebView, so the adapter keeps a reference to that activity for as long
     * as the adapter lives.
     */
    public final NPSerreport context;
    public EditText amount, remarks;
    public EditText fromdate;

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast always holds because onCreateViewHolder is the only source of holders and
        // always returns a ReceiptViewHolder.
        final ReceiptViewHolder receiptviewholder = ((ReceiptViewHolder) holder);
        // RecyclerView passes positions in the range 0 to getItemCount() minus 1, so this get
        // stays within the list as long as the list has not shrunk without a notification.
        final OperatorBean ob = (OperatorBean) items.get(position);
        // Each field is copied unchanged to its view. A null field passed to TextView.setText
        // leaves that view empty, unlike the receipt, where htmlText prints it as the text null.
        String amount = ob.amount;
        receiptviewholder.trnAmountView.setText(amount);
        String transactionid = ob.transactionNo;
        receiptviewholder.trnIdView.setText(transactionid);
        String transactiondate = ob.transactionDate;
        receiptviewholder.trnDateView.setText(transactiondate);
        String customer = ob.customerNo;
        receiptviewholder.custNoView.setText(customer);
        String transactionstatus = ob.statusText;
        receiptviewholder.statusView.setText(transactionstatus);
        String transactionstausmessage = ob.statusMessage;
        receiptviewholder.statusMsgView.setText(transactionstausmessage);
        String serviceid = ob.serviceId;
        receiptviewholder.serviceIdView.setText(serviceid);
        String providerid = ob.productId;
        receiptviewholder.providerIdView.setText(providerid);
        String servicename = ob.serviceName;
        receiptviewholder.serviceNameView.setText(servicename);
        String servicetype = ob.serviceType;
        receiptviewholder.serviceTypeView.setText(servicetype);
        String operatorid = ob.operatorId;
        receiptviewholder.operatorIdView.setText(operatorid);


        // The comparison is case-sensitive because ignoreCase is false, and it is null-safe:
        // "Success" shows the button, while "SUCCESS", "success" or a null status hide it.
        if (kotlin.text.StringsKt.equals(ob.statusText, "Success", false)) {
            receiptviewholder.showButton.setVisibility(View.VISIBLE);
        } else {
            // GONE also removes the button's space from the row. Visibility is set in both
            // branches because a recycled holder keeps whatever state its previous record left
            // behind.
            receiptviewholder.showButton.setVisibility(View.GONE);
        }

        // The listener is replaced on every bind, so a recycled holder's button is built with the
        // record now at this position rather than the one bound before it.
        receiptviewholder.showButton.setOnClickListener(new r(14, this, ob));

        // Unlike the show button, this listener is built from the holder and the adapter rather
        // than from the record.
        r confirmListener = new r(15, receiptviewholder, this);
        receiptviewholder.confirmImageView.setOnClickListener(confirmListener);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The inflater comes from the stored activity rather than from parent.getContext(), so
        // rows are inflated with that activity's theme.
        final LayoutInflater inflater = LayoutInflater.from(context);
        // attachToRoot is false because RecyclerView adds the row view itself; passing parent
        // still lets the layout's root layout parameters be resolved.
        final View view = inflater.inflate(LayoutIds.serlistrpt_npcustom_row, parent, false);
        final ReceiptViewHolder holder = new ReceiptViewHolder(view);
        // Each lookup runs once per holder rather than once per bind. An id missing from the
        // layout yields null and fails later in onBindViewHolder, while a view of another type
        // fails here with ClassCastException.
        holder.trnIdView = (TextView) view.findViewById(IdRes.nps_tranid);
        holder.trnDateView = (TextView) view.findViewById(IdRes.nps_trndate);
        holder.trnAmountView = (TextView) view.findViewById(IdRes.nps_trn_amount);
        holder.custNoView = (TextView) view.findViewById(IdRes.nps_tcusno);
        holder.statusView = (TextView) view.findViewById(IdRes.nps_trnstatus);
        holder.statusMsgView = (TextView) view.findViewById(IdRes.nps_trnstmsg);
        holder.serviceNameView = (TextView) view.findViewById(IdRes.nps_trnsername);
        holder.serviceTypeView = (TextView) view.findViewById(IdRes.nps_tsertype);
        holder.providerIdView = (TextView) view.findViewById(IdRes.nps_tproid);
        holder.serviceIdView = (TextView) view.findViewById(IdRes.nps_tserid);
        holder.operatorIdView = (TextView) view.findViewById(IdRes.nps_toprid);
        holder.showButton = (Button) view.findViewById(IdRes.nps_btn_show);
        holder.confirmImageView = (ImageView) view.findViewById(IdRes.npsimg_confirm);

        // onBindViewHolder later receives this holder and reads every view field set above.
        return holder;
    }

    // Builds the BBPS receipt HTML and loads it into an off-screen WebView.
    public void showReceiptPage(OperatorBean record, String totalamount, String firmName, String transactionDate,
                                String billerID, String transactionID, String paymentmode, String customername,
                                String billPeriod, String billNumber, String billDate, String duedate, String ConvenienceFees,
                                String billerName, String initChannel, String approvalRefNumber, String transactionStatus,
                                String mobileNumber) {
        // A new WebView is created on every call and nothing in this method adds it to a layout,
        // so repeated calls produce separate instances.
        WebView dynamicwebview = new WebView(this.context);

        // The client is installed before loading so that it is already in place when the page's
        // load callbacks fire.
        dynamicwebview.setWebViewClient(new ConfigurableWebViewClient(this, 8));
        StringBuilder str = new StringBuilder();
        // The chain alternates fixed markup with htmlText values, giving one label row per field
        // with rule rows between them, in this order: firm name, biller name, biller ID, customer
        // number, transaction ID, customer name, mobile number, bill date, bill period, bill
        // number, due date, bill amount, convenience fees, total, transaction date, initiating
        // channel, payment mode, status and approval number. Only customerNo and amount come from
        // record, and the total is printed as passed rather than computed here from amount and
        // fees.
        str.append("<!DOCTYPE html>" +
                "<html xmlns=\"http://www.w3.org/1999/xhtml\">" +
                "<head>" +
                "<title></title>" +
                "<style type=\"text/css\">\n" +
                " body {font-family: 'Gill Sans', 'Gill Sans MT', Calibri, 'Trebuchet MS', sans-serif \n" +
                " }\n" +
                ".auto-style2 { text-align: justify; }\n" +
                ".auto-style4 {text-align: right;height: 2px;margin-top: 0px; }\n" +
                "tr { border-bottom: 1px solid black;border-collapse: collapse; }\n" +
                ".newStyle1 {font-family: Georgia, \"Times New Roman\", Times, serif \n" +
                "}\n" +
                ".newStyle2 {\n" +
                "border-collapse: collapse;\n" +
                " }\n" +
                "</style>" +
                "<script type=\"text/javascript\"></script>\n" +
                "</head>\n" +
                "<body onload=\"gotoHtml()\">\n" +
                "<table style=\"width: 400px; margin: 0px auto auto auto; border: none; height: 100px;\">\n" +
                "<tr>\n" +
                "<td style=\"border-bottom: none\">\n" +
                "<table style=\"border-bottom: none;width:100%;\">\n" +
                "<tr>\n" +
                "<td class=\"auto-style2\">&nbsp;</td>\n" +
                "<td class=\"auto-style2\" id=\"baLogo\" style=\"text-align:right;\">\n" +
                "<img alt=\"logo\" longdesc=\"logo comp\" src=\"file:///android_asset/images/bbps.png\" style=\"width:100px; height:34px;\" />\n" +
                "</td>\n" +
                "</tr>\n" +
                "</table>\n" +
                "</td>\n" +
                "</tr>\n" +
                "<tr>\n" +
                "<td>\n" +
                "<table style=\"width: 100%; padding: 2px 2px 2px 2px; border-top: none;margin-bottom: auto; border-radius: 10px 10px; height: 100px; align:center;\">\n" +
                "<tr>\n" +
                "<td colspan=\"4\">\n" +
                "<hr style=\" height : - 6 px \" />\n" +
                "</td>\n" +
                "</tr>\n" +
                "<tr>\n" +
                "<td class=\" newStyle2 \" colspan=\"1\" style=\"font-family:7px;\">Firm Name</td>\n" +
                "<td class=\" auto -style2\">:</td>\n" +
                "<td id=\" txtfirmname \"  style=\"font-family:7px;\">").append(htmlText(firmName)).append("</td>\n" +
                "</tr>\n" +
                "<tr>\n" +
                "<td colspan=\"4\">\n" +
                "<hr style=\" height : - 6 px\" />\n" +
                "</td>\n" +
                "</tr>\n").append("<tr>\n" +
                "<td class=\" newStyle2 \" colspan=\"1\" style=\"font-family:7px;\">Biller Name</td>\n" +
                "<td class=\" auto -style2\">:</td>\n" +
                "<td id=\" txtBillerName\" style=\"font-family:7px;\">").append(htmlText(billerName)).append("</td>\n" +
                "</tr>\n" +
                "<tr>\n" +
                "<td colspan=\"4\">\n" +
                "<hr style=\" height : - 6 px\" />\n" +
                "</td>\n" +
                "</tr>\n" +
                "<tr>\n" +
                "<td class=\" newStyle2\" colspan=\"1\" style=\"font-family:7px;\">Biller ID</td>\n" +
                "<td class=\" auto -style2\">:</td>\n" +
                "<td id=\" txtBillerId \" style=\"font-family:7px;\">").append(htmlText(billerID)).append("</td>\n" +
                "</tr>\n" +
                "<tr>\n" +
                "<td colspan=\"4\">\n" +
                "<hr style=\" height : - 6 px \" />\n" +
                "</td>\n" +
                "</tr>\n").append("<tr>\n" +
                "<tr>\n" +
                "<td class=\" newStyle2\" colspan=\"1\" style=\"font-family:7px;\">Customer No</td>\n" +
                "<td class=\" auto -style2\">:</td>\n" +
                "<td id=\" txtcusmob\" style=\"font-family:7px;\">").append(htmlText(record.customerNo)).append("</td>\n" +
                "</tr>\n" +
                "<tr>\n" +
                "<td colspan=\"4\">\n" +
                "<hr style=\" height : - 6 px \" />\n" +
                "</td>\n" +
                "</tr>\n").append("<tr>\n" +
                "<tr>\n" +
                "<td class=\" newStyle2\" colspan=\"1\" style=\"font-family:7px;\">Transaction ID</td>\n" +
                "<td class=\" auto -style2\">:</td>\n" +
                "<td id=\" txttrnId \" style=\"font-family:7px;\">").append(htmlText(transactionID)).append("</td>\n" +
                "</tr>\n").append("<tr>\n" +
                "<td colspan=\"4\">\n" +
                "<hr style=\" height : - 6 px \" />\n" +
                "</td>\n" +
                "</tr>\n").append("<tr>\n" +
                "<td class=\" newStyle2\" colspan=\"1\" style=\"font-family:7px;\">Customer Name</td>\n" +
                "<td class=\" auto -style2\">:</td>\n" +
                "<td id=\" trCustName \" style=\"font-family:7px;\">").append(htmlText(customername)).append("</td>\n" +
                "</tr>\n" +
                "<tr>\n" +
                "<td colspan=\"4\">\n" +
                "<hr style=\" height : - 6 px \" />\n" +
                "</td>\n").append("</tr>\n" +
                "<tr>\n" +
                "<td class=\" newStyle2\" colspan=\"1\" style=\"font-family:7px;\">Mobile Number</td>\n" +
                "<td class=\" auto -style2\">:</td>\n" +
                "<td id=\" txtMobileNo \" style=\"font-family:7px;\">").append(htmlText(mobileNumber)).append("</td>\n" +
                "</tr>\n" +
                "<tr>\n" +
                "<td colspan=\"4\">\n" +
                "<hr style=\" height : - 6 px \" />\n" +
                "</td>\n" +
                "</tr>\n" +
                "<tr>\n" +
                "<tr id=\" trBillDate \">\n" +
                "<td class=\" newStyle2 \" colspan=\"1\" style=\"font-family:7px;\">Bill Date</td>\n" +
                "<td class=\" auto -style2\">:</td>\n" +
                "<td id=\" txtBillDate \" style=\"font-family:7px;\">").append(htmlText(billDate)).append("</td>\n" +
                "</tr>\n" +
                "<tr id=\" lineBillperiod \">\n" +
                "<td colspan=\"4\">\n" +
                "<hr style=\" height : - 6 px \" />\n" +
                "</td>\n" +
                "</tr>\n" +
                "<tr id=\" trBillPeriod \">\n" +
                "<td class=\" newStyle2 \" colspan=\"1\" style=\"font-family:7px;\">Bill Period</td>\n" +
                "<td class=\" auto -style2\">:</td>\n" +
                "<td id=\" txtBillPeriod \" style=\"font-family:7px;\">").append(htmlText(billPeriod)).append("</td>\n" +
                "</tr>\n" +
                "<tr>\n" +
                "<td colspan=\"4\">\n" +
                "</td>\n" +
                "</tr>\n" +
                "<tr>\n" +
                "<td class=\" newStyle2 \" colspan=\"1\" style=\"font-family:7px;\">Bill Number</td>\n" +
                "<td class=\" auto -style2\">:</td>\n" +
                "<td id=\" txtBillNo \" style=\"font-family:7px;\">").append(htmlText(billNumber)).append("</td>\n" +
                "</tr>\n" +
                "<tr id=\" tdDD \">\n" +
                "<td colspan=\"4\">\n" +
                "<hr style=\" height : - 6 px \" />\n" +
                "</td>\n" +
                "</tr>\n" +
                "<tr id=\" trDueDate \">\n" +
                "<td class=\" newStyle2 \" colspan=\"1\" style=\"font-family:7px;\">Due Date</td>\n" +
                "<td class=\" auto -style2\">:</td>\n" +
                "<td id=\" txtDueDate \"style=\"font-family:7px;\">").append(htmlText(duedate)).append("</td>\n" +
                "</tr>\n" +
                "<tr>\n" +
                "<td colspan=\"4\">\n" +
                "<hr style=\" height : - 6 px \" />\n" +
                "</td>\n" +
                "</tr>\n" +
                "<tr>\n" +
                "<td class=\" newStyle2 \" colspan=\"1\" style=\"font-family:7px;\">Bill Amount</td>\n" +
                "<td class=\" auto -style2\">:</td>\n" +
                "<td id=\" txtBillAmount \"style=\"font-family:7px;\">").append(htmlText(record.amount)).append("</td>\n" +
                "</tr>\n" +
                "<tr>\n" +
                "<td colspan=\"4\">\n" +
                "<hr style=\" height : - 6 px \" />\n" +
                "</td>\n" +
                "</tr>\n" +
                "<tr>\n" +
                "<td class=\" newStyle2 \" colspan=\"1\" style=\"font-family:7px;\">Customer Convenience Fees</td>\n" +
                "<td class=\" auto -style2\">:</td>\n" +
                "<td id=\" txtSCharge \"style=\"font-family:7px;\">").append(htmlText(ConvenienceFees)).append("</td>\n" +
                "</tr>\n" +
                "<tr>\n" +
                "<td colspan=\"4\">\n" +
                "<hr style=\" height : - 6 px \" />\n" +
                "</td>\n" +
                "</tr>\n" +
                "<tr>\n" +
                "<td class=\" newStyle2 \" colspan=\"1\" style=\"font-family:7px;\">Total amount</td>\n" +
                "<td class=\" auto -style2\">:</td>\n" +
                "<td id=\" txtTotalAmount \" style=\"font-family:7px;\">").append(htmlText(totalamount)).append("</td>\n" +
                "</tr>\n" +
                "<tr>\n" +
                "<td colspan=\"4\">\n" +
                "<hr style=\" height : - 6 px \" />\n" +
                "</td>\n" +
                "</tr>\n" +
                "<tr>\n" +
                "<td class=\" newStyle2 \" colspan=\"1\" style=\"font-family:7px;\">Transaction Date And Time</td>\n" +
                "<td class=\" auto -style2\">:</td>\n" +
                "<td id=\" txtTrnDate \" style=\"font-family:7px;\">").append(htmlText(transactionDate)).append("</td>\n" +
                "</tr>\n" +
                "<tr>\n" +
                "<td colspan=\"4\">\n" +
                "<hr style=\" height : - 6 px \" />\n" +
                "</td>\n" +
                "</tr>\n" +
                "<tr>\n" +
                "<td class=\" newStyle2 \" colspan=\"1\" style=\"font-family:7px;\">Initiating Channel</td>\n" +
                "<td class=\" auto -style2\">:</td>\n" +
                "<td id=\" txtInitChannel \" style=\"font-family:7px;\">").append(htmlText(initChannel)).append("</td>\n" +
                "</tr>\n" +
                "<tr>\n" +
                "<td colspan=\"4\">\n" +
                "<hr style=\" height : - 6 px \" />\n" +
                "</td>\n" +
                "</tr>\n" +
                "<tr>\n" +
                "<td class=\" newStyle2 \" colspan=\"1\" style=\"font-family:7px;\">Payment Mode</td>\n" +
                "<td class=\" auto -style2\">:</td>\n" +
                "<td id=\"txtTrnMode\" style=\"font-family:7px;\">").append(htmlText(paymentmode)).append("</td>\n" +
                "</tr>\n" +
                "<tr>\n" +
                "</td>\n" +
                "<td colspan=\"4\">\n" +
                "<hr style=\"height : - 6 px \" />\n" +
                "</td>\n" +
                "</tr>\n" +
                "<tr>\n" +
                "<td class=\" newStyle2\" colspan=\"1\" style=\"font-family:7px;\">Transaction Status</td>\n" +
                "<td class=\"auto -style2\">:</td>\n" +
                "<td id=\" txtStatus\" style=\"font-family:7px;\">").append(htmlText(transactionStatus)).append("</td>\n" +
                "</tr>\n" +
                "<tr>\n" +
                "<td colspan=\"4\">\n" +
                "<hr style=\" height : - 6 px\"/>\n" +
                "</td>\n" +
                "</tr>\n" +
                "<tr>\n" +
                "<td class=\" newStyle2\" colspan=\"1\" style=\"font-family:7px;\">Approval Number</td>\n" +
                "<td class=\" auto -style2\">:</td>\n" +
                "<td id=\" txtApprovalNo \" style=\"font-family:7px;\">").append(htmlText(approvalRefNumber)).append("</td>\n" +
                "</tr>\n" +
                "</table>\n" +
                "</td>\n" +
                "</tr>\n" +
                "        </tr>\n" +
                "<td style=\" text -align: center\" id=\"txtFooter\"><font name=\"Times new Roman\"> <span class=\"newStyle1\">Thanks for your Business !</span> </font></td>\n" +
                "        </tr>\n" +
                "    </table>\n" +
                "</body>\n" +
                "</html>");
        dynamicwebview.loadDataWithBaseURL(null, str.toString(), "text/HTML", "UTF-8", null);


    }

    /**
     * String.valueOf turns a null field into the text "null", so missing data shows up on the
     * receipt instead of an empty cell. Quotes and markup are entity-encoded, so "A&B <x>" becomes
     * "A&amp;B &lt;x&gt;".
     */
    private static String htmlText(String value) {
        return TextUtils.htmlEncode(String.valueOf(value));
    }

}
