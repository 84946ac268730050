/*
 * Click listener shared by three screens: mode picks the behaviour, and the five Object slots are
 * cast to different types in each mode. Mode 0 expands or collapses a top-up group row in a
 * ReportListAdapter by inserting or removing its child rows and rotating the row's arrow. Mode 1
 * and every other mode first check the status spinner on an AEPS or Aadhar Pay report activity.
 * They then copy the chosen filters and dates onto that activity and send a tagged request string
 * built from them.
 */
package com.ralbevex.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.norvalia.AdapterLib.ReportListAdapter;
import com.norvalia.BeansLib.TopupChildBean;
import com.norvalia.BeansLib.TopupGroupBean;
import com.journeyapps.barcodescanner.ResponseDispatcher;
import com.dradazo.Beans.TopupItem;
import com.nornenix.NPAEPSReport;
import com.nornenix.NPAdharPayReport;
import com.nornenix.StringRes;

public final class ItemClickHandler implements View.OnClickListener {
    /**
     * Branch selector: 0 is the expand/collapse toggle, 1 is the AEPS report request, and any
     * other value is the Aadhar Pay report request.
     */
    public final int mode;
    public final Object owner;

    /**
     * In mode 0, holder is the row's RecyclerView.ViewHolder and fromView is the TopupItem; in the
     * report modes, holder and fromView are the from-date and to-date TextViews.
     */
    public final Object holder;
    public final Object fromView;

    /**
     * In mode 0, extra is the TopupGroupBean and extraSecond is the TopupItemViewHolder with the
     * arrow; in the report modes, they are the mobile-number and UID EditTexts.
     */
    public final Object extra;

    public final Object extraSecond;

    public ItemClickHandler(Object owner, Object holder, Object fromView, Object extra, Object extraSecond, int mode) {
        this.mode = mode;
        this.owner = owner;
        this.holder = holder;
        this.fromView = fromView;
        this.extra = extra;
        this.extraSecond = extraSecond;
    }

    @Override
    public final void onClick(View v) {
        switch (mode) {
            case 0:
                // The position is read at click time rather than bind time, so it reflects rows
                // inserted or removed above this one since binding.
                int position = ((RecyclerView.ViewHolder) holder).getAdapterPosition();
                TopupItem data = (TopupItem) fromView;
                TopupGroupBean card = (TopupGroupBean) extra;
                TopupItemViewHolder viewHolder = (TopupItemViewHolder) extraSecond;
                ReportListAdapter adapter = (ReportListAdapter) owner;

                if (!data.isExpanded()) {

                    // Children go directly below the group row, in order; for example, a group at
                    // position 2 with three children fills positions 3, 4 and 5 and notifies the
                    // range starting at 3 with count 3.
                    int childStartPosition = position + 1;

                    // Add all children of the card as child rows (type 1)

                    for (Object child : card.children) {
                        adapter.items.add(childStartPosition++, new TopupItem(1, (TopupChildBean) child));
                    }
                    data.setExpanded(true);

                    adapter.notifyItemRangeInserted(position + 1, card.children.size());
                    // ⭐ Rotate arrow +180°
                    viewHolder.arrowView.animate().rotation(180f).setDuration(200).start();

                } else {

                    // Collapse → remove children
                    int count = card.children.size();
                    // Each removal shifts the next child into position + 1, so removing that index
                    // count times deletes the whole block; count comes from card.children, so the
                    // shown rows must still match that list.
                    for (int i = 0; i < count; i++) {
                        adapter.items.remove(position + 1);
                    }
                    data.setExpanded(false);
                    adapter.notifyItemRangeRemoved(position + 1, count);

                    // ⭐ Rotate arrow back to 0°
                    viewHolder.arrowView.animate().rotation(0f).setDuration(200).start();
                }
        
                break;
            case 1:
                final NPAEPSReport activity = (NPAEPSReport) owner;

                // A negative position means no status is selected; the error goes on the spinner's
                // first child view when one exists, focus moves to the spinner, and no request is
                // sent.
                if (activity.walletStatusSpinner.getSelectedItemPosition() < 0) {
                    TextView errorText = (TextView) activity.walletStatusSpinner.getChildAt(0);
                    if (errorText != null) errorText.setError(activity.getResources().getString(StringRes.plsselectstatusoption));
                    activity.walletStatusSpinner.requestFocus();
                } else {

                    String selectedStatus = activity.walletStatusSpinner.getSelectedItem().toString();
                    // statusMap maps the shown label to the value sent in the ST tag; a label
                    // missing from the map yields null, which string concatenation writes as the
                    // text null.
                    String statusValue = (String) activity.statusMap.get(selectedStatus);
                    activity.selectedOperatorId = statusValue;


                    // The dates are stored on the activity and go into the request as typed,
                    // without escaping.
                    activity.fromDate = ((TextView) holder).getText().toString();
                    activity.toDate = ((TextView) fromView).getText().toString();
                    String memberId = ((EditText) extra).getText().toString();
                    String UID = ((EditText) extraSecond).getText().toString();

                    String transactionType = activity.transactionTypeSpinner.getSelectedItem().toString();
                    // The transaction type label is looked up in the same statusMap, and the
                    // result is sent in the TT tag.
                    String transactionTypeValue = (String) activity.statusMap.get(transactionType);
                    activity.selectedStatusIdValue = transactionTypeValue;



                    // The typed UID and mobile number are escaped before they go into the tags.
                    String requestString =
                            "<REQTYPE>NPWAAEPSTR</REQTYPE>" +
                                    "<FDT>" + activity.fromDate + "</FDT>" +
                                    "<TDT>" + activity.toDate + "</TDT>" +
                                    "<UIDVID>" + TextUtils.htmlEncode(UID) + "</UIDVID>" +
                                    "<CMOBNO>" + TextUtils.htmlEncode(memberId) + "</CMOBNO>" +
                                    "<TT>" + activity.selectedStatusIdValue + "</TT>" +
                                    "<ST>" + activity.selectedOperatorId + "</ST>";
                    activity.sendRequest(requestString, "NPWA_AEPSTransactionRep", activity, new ResponseDispatcher(activity, 3));
                }
                break;

            default:
                final NPAdharPayReport activity1 = (NPAdharPayReport) owner;

                if (activity1.walletStatusSpinner.getSelectedItemPosition() < 0) {
                    TextView errorText = (TextView) activity1.walletStatusSpinner.getChildAt(0);
                    if (errorText != null) errorText.setError(activity1.getResources().getString(StringRes.plsselectstatusoption));
                    activity1.walletStatusSpinner.requestFocus();
                } else {

                    String selectedStatus = activity1.walletStatusSpinner.getSelectedItem().toString();
                    String statusValue = (String) activity1.statusMap.get(selectedStatus);
                    activity1.selectedOperatorId = statusValue;


                    activity1.fromDate = ((TextView) holder).getText().toString();
                    activity1.toDate = ((TextView) fromView).getText().toString();
                    String memberId = ((EditText) extra).getText().toString();
                    String UID = ((EditText) extraSecond).getText().toString();

                    // The request matches mode 1 except that TT is fixed to AadharPay, so no
                    // transaction type spinner is read and selectedStatusIdValue is left
                    // unchanged.
                    String requestString =
                            "<REQTYPE>NPWAAEPSTR</REQTYPE>" +
                                    "<FDT>" + activity1.fromDate + "</FDT>" +
                                    "<TDT>" + activity1.toDate + "</TDT>" +
                                    "<UIDVID>" + TextUtils.htmlEncode(UID) + "</UIDVID>" +
                                    "<CMOBNO>" + TextUtils.htmlEncode(memberId) + "</CMOBNO>" +
                                    "<TT>AadharPay</TT>" +
                                    "<ST>" + activity1.selectedOperatorId + "</ST>";
                    activity1.sendRequest(requestString, "NPWA_AEPSTransactionRep", activity1,
                            new com.google.zxing.maxicode.decoder.b(activity1, 4));
                }
                break;
        }
    }
}
