/*
 * Shows the rows of several unrelated report lists in a RecyclerView through one adapter whose
 * behaviour is fixed when it is built. Each constructor pairs an integer mode with an owner object
 * and a raw list. onCreateViewHolder inflates that mode's layout and looks up its views, and
 * onBindViewHolder casts the list element and fills those views, often adding click listeners
 * built from the holder, the item or the position. Only the top-up mode uses more than one view
 * type, read from each item, so its create and bind paths must agree that type 0 means a group
 * row. Static helpers format amounts, turn numeric status codes into labels and build HTML rows
 * with escaped text.
 */
package com.norvalia.AdapterLib;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.text.method.PasswordTransformationMethod;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.norvalia.BeansLib.TopupChildBean;
import com.norvalia.BeansLib.TopupGroupBean;
import com.norvalia.ClickDispatcher;
import com.norvalia.ClickHandler;
import com.norvalia.ClickHandler2;
import com.norvalia.utils.ActionDispatcher;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.ecommerce.modulelib.EcommAdapter.TextViewHolder;
import com.ecommerce.modulelib.LayoutIdConstants;
import com.ecommerce.modulelib.ViewIdConstants;
import com.dradazo.Beans.TopupItem;
import com.dradazo.LayoutResources;
import com.dradazo.TopupReceiveListReport;
import com.dradazo.ViewIds;
import com.dradazo.giftCard.GiftCardReportItem;
import com.dradazo.giftCard.GiftCardReports;
import com.dradazo.upiCollectDialog.UpiTransaction;
import com.ralbevex.adapter.ItemClickHandler;
import com.ralbevex.adapter.TopupChildViewHolder;
import com.ralbevex.adapter.TopupItemViewHolder;
import com.nornenix.BeansLib.MenuEntry;
import com.nornenix.BeansLib.OperatorBean;
import com.nornenix.IdRes;
import com.nornenix.LayoutIds;
import com.nornenix.MainActivity;
import com.nornenix.NPOtherSerreport;
import com.nornenix.OtherServiceViewHolder;
import com.nornenix.adpter.MenuViewHolder;
import com.solritra.dmrcmnmoneytransfer.DMRCMNCardsClass.TransactionItem;
import com.solritra.dmrcmnmoneytransfer.DMRCMNReportList;
import com.solritra.dmrcmnmoneytransfer.Layouts;
import com.solritra.dmrcmnmoneytransfer.adapter.ReportViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * One adapter serves several report screens. `mode` picks both the layout built in
 * onCreateViewHolder and the binding in onBindViewHolder. `owner` and the element type of `items`
 * must match that mode, or the casts below throw ClassCastException. Modes: 0 image URLs
 * (FragmentActivity), 1 strings (ActionDispatcher), 2 GiftCardReportItem (GiftCardReports), 3
 * UpiTransaction (owner cast to Context), 4 TopupItem (TopupReceiveListReport), 5 OperatorBean
 * (NPOtherSerreport), 6 MenuEntry (MainActivity). Any other value, such as 7, uses the
 * TransactionItem default branch.
 */
public final class ReportListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Screen object that owns the list, kept as Object; each mode casts it to the type that mode
     * expects, either to get a Context for inflating and colours or to hand it to listeners
     * through the adapter.
     */
    public Object owner;
    /**
     * Raw list whose elements are cast per mode when bound; a row's position indexes straight into
     * it, so changing it needs a matching notify call on the adapter before the RecyclerView sees
     * the new size.
     */
    public ArrayList items;
    // Selects which report layout and binding this adapter uses
    public final int mode;

    /**
     * Image pager mode; the caller's list becomes the backing list itself, so later changes to
     * that list show up only after the adapter is notified.
     */
    public ReportListAdapter(final FragmentActivity fragmentActivity, final ArrayList list) {
        this.mode = 0;
        this.items = new ArrayList();
        this.owner = fragmentActivity;
        this.items = list;
    }

    /**
     * Money transfer report mode; 7 has no case of its own in any switch, so the default branches
     * bind TransactionItem rows with the report card layout.
     */
    public ReportListAdapter(final DMRCMNReportList dmrcmnReportList, final ArrayList list) {
        this.mode = 7;
        this.items = new ArrayList();
        this.owner = dmrcmnReportList;
        this.items = list;
    }

    /**
     * Address list mode; the list may be null, because getItemCount checks for null in this mode
     * and returns 0.
     */
    public ReportListAdapter(final ArrayList list, final ActionDispatcher actionDispatcher) {
        this.mode = 1;
        this.items = list;
        this.owner = actionDispatcher;
    }

    /**
     * Menu grid mode; rows are MenuEntry objects and the owner is kept as a MainActivity.
     */
    public ReportListAdapter(MainActivity menuUser, ArrayList menuEntries) {
        this.mode = 6;
        this.owner = menuUser;
        this.items = menuEntries;
    }

    /**
     * Gift card mode starts with an empty list that nobody else holds, so rows appear only after
     * something assigns or fills the public items field and notifies the adapter.
     */
    public ReportListAdapter(GiftCardReports activity) {
        this.mode = 2;
        this.items = new ArrayList();
        this.owner = activity;
    }

    /**
     * Sets only the mode; owner and items stay null until assigned through the public fields, and
     * every mode except 1 and 3 calls items.size() without a null check.
     */
    public ReportListAdapter(int i) {
        this.mode = i;
    }

    /**
     * Builds one label and value pair as nested div markup; a null or blank value becomes "N/A"
     * first, and both parts then go through escapeHtml, so htmlRow("Fee", "  ") yields a value div
     * that holds N/A.
     */
    public static String htmlRow(String label, String value) {
        if (value == null || value.trim().isEmpty()) {
            value = "N/A";
        }
        return "<div class=\"row\"><div class=\"label\">" + escapeHtml(label) + "</div><div class=\"value\">" + escapeHtml(value) + "</div></div>";
    }

    /**
     * Formats a numeric string to two decimals, e.g. "150" to "150.00" and "99.456" to "99.46";
     * null or empty gives "0.00", and text that does not parse, such as "abc", is returned
     * unchanged instead of throwing.
     */
    public static String formatAmount(String amount) {
        try {
            // String.format without a Locale uses the device default, so in locales with a decimal
            // comma "150" comes out as "150,00".
            return (amount == null || amount.isEmpty()) ? "0.00" : String.format("%.2f", new Object[]{Double.parseDouble(amount)});
        } catch (NumberFormatException unused) {
            return amount;
        }
    }

    /**
     * Null or whitespace-only text becomes the literal "N/A"; anything else is HTML-escaped, so
     * "A&B" becomes "A&amp;B" and angle brackets cannot open tags in the generated markup.
     */
    public static String escapeHtml(String text) {
        return (text == null || text.trim().isEmpty()) ? "N/A" : TextUtils.htmlEncode(text);
    }

    /**
     * Maps the numeric status code to its label: "1" Success, "0" Accepted, "4" Pending / Hold,
     * "2" Failed. Any other code keeps its text after a prefix, so "3" gives "Unknown 3", and null
     * gives plain "Unknown".
     */
    public static String statusLabel(String code) {
        if (code != null) {
            return code.toUpperCase().equalsIgnoreCase("1") ? "Success" : code.toUpperCase().equalsIgnoreCase("0") ? "Accepted" : code.toUpperCase().equalsIgnoreCase("4") ? "Pending / Hold" : code.toUpperCase().equalsIgnoreCase("2") ? "Failed" : "Unknown ".concat(code);
        } else {
            return "Unknown";
        }
    }

    @Override
    public final int getItemCount() {
        // Every mode returns the size of items; only modes 1 and 3 guard against a null list and
        // report 0 rows.
        switch (this.mode) {
            case 0:
                return this.items.size();
            case 1:
                List list = this.items;
                return list != null ? list.size() : 0;
            case 2:
                return this.items.size();
            case 3:
                ArrayList arrayList = this.items;
                return arrayList != null ? arrayList.size() : 0;
            case 4:
                return this.items.size();
            case 5:
                return this.items.size();
            case 6:
                return this.items.size();
            default:
                return this.items.size();
        }
    }

    /**
     * The type returned here is the viewType argument of onCreateViewHolder; modes other than 4
     * fall back to the RecyclerView default of 0, so they have a single row type.
     */
    @Override
    public int getItemViewType(int i) {
        switch (this.mode) {
            case 4:
                // Top-up rows carry their own type: 0 builds a group header holder and any other
                // value builds a child detail holder.
                return ((TopupItem) this.items.get(i)).getType();
            default:
                return super.getItemViewType(i);
        }
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder _viewHolder, int i) {
        // Shared across branches: statusColor is set by the gift card branch, and label holds the
        // "N/A" fallback that the gift card status and the UPI remark both use when their text is
        // empty.
        int statusColor = 0;
        String label = "N/A";
        switch (this.mode) {
            case 0:
                // Each branch casts the holder to the class that the same mode's
                // onCreateViewHolder built, so the two switches must stay in step.
                ImageViewHolder imageViewHolder = (ImageViewHolder) _viewHolder;
                String imageUrl = (String) this.items.get(i);
                Context pagerContext = (FragmentActivity) this.owner;
                // Loads the URL with disk caching turned off, so the image is fetched again when
                // it is not in memory, and the "image not available" drawable is shown until
                // loading ends.
                Glide.with(pagerContext).load(imageUrl).diskCacheStrategy(DiskCacheStrategy.NONE).placeholder(pagerContext.getDrawable(com.example.commonutils.CommonIds.imagenotavailable)).into(imageViewHolder.imageView);
                // The listener receives the position from bind time, not the adapter position at
                // click time.
                imageViewHolder.imageView.setOnClickListener(new ImageClickListener(this, i));
                return;
            case 1:
                TextViewHolder textViewHolder = (TextViewHolder) _viewHolder;
                String address = (String) this.items.get(i);
                textViewHolder.title.setText(address);
                textViewHolder.itemView.setOnClickListener(new com.cashfree.pg.ui.hidden.checkout.subview.payment.r(2, this, address));
                return;
            case 2:
                com.dradazo.giftCard.TransactionViewHolder giftCardViewHolder = (com.dradazo.giftCard.TransactionViewHolder) _viewHolder;
                GiftCardReportItem obj = (GiftCardReportItem) this.items.get(i);
                String status = obj.status;
                // The colour Context comes from the adapter stored in the holder, which
                // onCreateViewHolder sets to this adapter, so its owner must be a GiftCardReports.
                GiftCardReports context = (GiftCardReports) giftCardViewHolder.adapter.owner;
                if (status == null) {
                    statusColor = ContextCompat.getColor(context, com.example.commonutils.ColorRes.semi_gray);
                } else {
                    // Status is matched by case-insensitive substring in a fixed order, and the
                    // success words win: "Success (Pending)" turns green because that test runs
                    // first.
                    String lowerStatus = status.trim().toLowerCase();
                    if (!lowerStatus.contains("success") && !lowerStatus.contains("approved") && !lowerStatus.contains("complete")) {
                        // E.g. "In Process" holds "process" and gets the light red colour;
                        // "Payment Rejected" misses this test and falls to the fail, reject and
                        // cancel test for the red colour; text that matches none, such as
                        // "Refunded", gets the general colour.
                        if (lowerStatus.contains("pending") || lowerStatus.contains("process")) {
                            statusColor = ContextCompat.getColor(context, com.example.commonutils.ColorRes.colorBgLightRed);
                        } else if (lowerStatus.contains("fail") || lowerStatus.contains("reject") || lowerStatus.contains("cancel")) {
                            statusColor = ContextCompat.getColor(context, com.solritra.nppmoneytransfer.ColorIds.google_red);
                        } else {
                            statusColor = ContextCompat.getColor(context, com.example.commonutils.ColorRes.colorall);
                        }
                    } else {
                        statusColor = ContextCompat.getColor(context, com.example.commonutils.ColorRes.google_green);
                    }
                }
                giftCardViewHolder.accentBar.setBackgroundColor(statusColor);
                // Builds a fresh rounded rectangle for each bind (shape 0 is
                // GradientDrawable.RECTANGLE), so recycled rows never share a drawable whose
                // colour another row would change.
                GradientDrawable gradientDrawable = new GradientDrawable();
                gradientDrawable.setShape(0);
                // A 100px radius is cut to half the view's shorter side, which turns any status
                // chip under 200px tall into a pill with fully rounded ends.
                gradientDrawable.setCornerRadius(100.0f);
                // Fill is the status colour passed through applyAlpha with 0.18, and the 2px
                // stroke uses the full colour, so chip outline, text and accent bar all share one
                // hue.
                gradientDrawable.setColor(com.dradazo.giftCard.TransactionViewHolder.applyAlpha(0.18f, statusColor));
                gradientDrawable.setStroke(2, statusColor);
                TextView statusView = giftCardViewHolder.status;
                statusView.setBackground(gradientDrawable);
                statusView.setTextColor(statusColor);
                String statusValue = obj.status;
                // A null or empty status shows "N/A"; anything else is shown upper-cased, e.g.
                // "success" as "SUCCESS".
                if (statusValue != null && !statusValue.isEmpty()) {
                    label = statusValue.toUpperCase();
                }
                statusView.setText(label);
                giftCardViewHolder.brandName.setText(obj.brandName);
                giftCardViewHolder.date.setText(obj.date);
                giftCardViewHolder.customerName.setText(obj.customerName);
                giftCardViewHolder.mobile.setText(obj.mobile);
                giftCardViewHolder.email.setText(obj.email);
                giftCardViewHolder.amount.setText("₹ " + obj.amount);
                giftCardViewHolder.rtDisc.setText("Disc: ₹" + obj.discount);
                giftCardViewHolder.rtTds.setText("TDS: ₹" + obj.tds);
                // The amount section is looked up on every bind instead of being kept in the
                // holder; layouts without that view skip the tinted background.
                View amountSection = giftCardViewHolder.itemView.findViewById(ViewIds.layoutAmountSection);
                if (amountSection != null) {
                    GradientDrawable sectionDrawable = new GradientDrawable();
                    sectionDrawable.setShape(0);
                    sectionDrawable.setCornerRadius(12.0f);
                    sectionDrawable.setColor(com.dradazo.giftCard.TransactionViewHolder.applyAlpha(0.07f, statusColor));
                    amountSection.setBackground(sectionDrawable);
                }
                // Joining with an empty string turns trnId into text whatever its type, so setText
                // gets a CharSequence; a null value shows as "null".
                giftCardViewHolder.trnId.setText("" + obj.trnId);
                giftCardViewHolder.txnId.setText(obj.txnId);
                String cardNumber = obj.cardNumber;
                // Shows only the last four characters after a fixed mask, e.g. "1234567812345678"
                // becomes "XXXX XXXX XXXX 5678"; null, or text shorter than four characters, is
                // shown as it is.
                if (cardNumber != null && cardNumber.length() >= 4) {
                    cardNumber = "XXXX XXXX XXXX ".concat(cardNumber.substring(cardNumber.length() - 4));
                }
                giftCardViewHolder.cardNo.setText(cardNumber);
                giftCardViewHolder.redeemCode.setText(obj.redeemCode);
                giftCardViewHolder.itemView.setOnClickListener(new ClickHandler(giftCardViewHolder, obj, i));
                return;
            case 3:
                com.dradazo.upiCollectDialog.TransactionViewHolder upiViewHolder = (com.dradazo.upiCollectDialog.TransactionViewHolder) _viewHolder;
                UpiTransaction transaction = (UpiTransaction) this.items.get(i);
                upiViewHolder.tid.setText("TID: " + transaction.tid);
                ReportListAdapter upiReportActivity = upiViewHolder.adapter;
                // The amount goes through formatAmount, so "250" shows as "₹ 250.00" and an empty
                // amount as "₹ 0.00".
                upiViewHolder.amount.setText("₹ " + formatAmount(transaction.amount));
                upiViewHolder.date.setText(transaction.date);
                upiViewHolder.txnId.setText(transaction.txnId);
                upiViewHolder.txnType.setText("Type: " + transaction.txnType);
                TextView remarkView = upiViewHolder.remark;
                String remark = transaction.remark;
                // An empty remark shows the "N/A" held in label; any other remark is shown as it
                // is.
                if (!remark.isEmpty()) {
                    label = remark;
                }
                remarkView.setText(label);
                upiViewHolder.utr.setText(transaction.utr);
                upiViewHolder.stsMessage.setText(transaction.stsMessage);
                upiViewHolder.mobile.setText(transaction.mobile);
                upiViewHolder.refNo.setText(transaction.details);
                // The colour Context is the owner of the adapter stored in the holder, so in this
                // mode owner must be some Context.
                Context upiContext = (Context) upiReportActivity.owner;
                String statusCode = transaction.status;
                int color;
                // The colour codes match the statusLabel codes: 1, 0, 4 and 2 each have their own
                // colour, any other code uses the dark pending colour, and null uses the platform
                // dark gray.
                if (statusCode != null) {
                    if (statusCode.toUpperCase().equalsIgnoreCase("1")) {
                        color = upiContext.getColor(com.example.commonutils.ColorRes.status_success);
                    } else if (statusCode.toUpperCase().equalsIgnoreCase("0")) {
                        color = upiContext.getColor(com.example.commonutils.ColorRes.status_success_dark);
                    } else if (statusCode.toUpperCase().equalsIgnoreCase("4")) {
                        color = upiContext.getColor(com.example.commonutils.ColorRes.status_pending);
                    } else if (statusCode.toUpperCase().equalsIgnoreCase("2")) {
                        color = upiContext.getColor(com.example.commonutils.ColorRes.status_failed);
                    } else {
                        color = upiContext.getColor(com.example.commonutils.ColorRes.status_pending_dark);
                    }
                } else {
                    color = upiContext.getResources().getColor(android.R.color.darker_gray);
                }
                upiViewHolder.statusIndicator.setBackgroundColor(color);
                // Label text comes from the shared static mapping, so the indicator colour and the
                // text agree on which code means what.
                String statusText = statusLabel(statusCode);
                upiViewHolder.status.setText(statusText);
                // The listener gets the holder and this row's transaction from bind time.
                upiViewHolder.downloadIcon.setOnClickListener(new ClickDispatcher(7, upiViewHolder, transaction));
                return;
            case 4:
                TopupItem topupItem = (TopupItem) this.items.get(i);
                // This test mirrors getItemViewType, so type 0 always reaches here with the group
                // holder that onCreateViewHolder built for viewType 0.
                if (topupItem.getType() == 0) {
                    TopupItemViewHolder topupItemViewHolder = (TopupItemViewHolder) _viewHolder;
                    TopupGroupBean groupData = topupItem.getGroupData();
                    topupItemViewHolder.dateView.setText("N/A");
                    topupItemViewHolder.amountView.setText(groupData.date);
                    topupItemViewHolder.amountView.setVisibility(View.GONE);
                    // For a "PG Credit" payment mode (any letter case) the row shows the credited
                    // amount; other modes show the plain amount.
                    if ("PG Credit".equalsIgnoreCase(groupData.paymentMode)) {
                        topupItemViewHolder.statusView.setText(groupData.creditAmount);
                    } else {
                        topupItemViewHolder.statusView.setText(groupData.amount);
                    }
                    // The listener gets the adapter, both holder references, the item and its
                    // group data.
                    topupItemViewHolder.itemView.setOnClickListener(new ItemClickHandler(this, _viewHolder, topupItem, groupData, topupItemViewHolder, 0));
                    return;
                } else {
                    // Child rows copy ten fields of TopupChildBean straight into their text views,
                    // with no formatting or fallback for null.
                    TopupChildViewHolder topupReceiveListViewHolder = (TopupChildViewHolder) _viewHolder;
                    TopupChildBean childData = topupItem.getChildData();
                    topupReceiveListViewHolder.orderDate.setText(childData.orderDate);
                    topupReceiveListViewHolder.orderAmount.setText(childData.orderAmount);
                    topupReceiveListViewHolder.paymentMode.setText(childData.paymentMode);
                    topupReceiveListViewHolder.transferDate.setText(childData.transferDate);
                    topupReceiveListViewHolder.transferAmount.setText(childData.transferAmount);
                    topupReceiveListViewHolder.transferredBy.setText(childData.transferredBy);
                    topupReceiveListViewHolder.wallet.setText(childData.wallet);
                    topupReceiveListViewHolder.status.setText(childData.status);
                    topupReceiveListViewHolder.remarks.setText(childData.remarks);
                    topupReceiveListViewHolder.payer.setText(childData.payer);
                    return;
                }
            case 5:
                // Each view was found once in onCreateViewHolder, so binding only sets text; the
                // holder's field names follow the row's ID names.
                OtherServiceViewHolder otherSertReCharRepaterCustom = (OtherServiceViewHolder) _viewHolder;
                OperatorBean yOPerator = (OperatorBean) this.items.get(i);
                otherSertReCharRepaterCustom.trnAmount.setText(yOPerator.amount);
                otherSertReCharRepaterCustom.tranId.setText(yOPerator.transactionNo);
                otherSertReCharRepaterCustom.trnDate.setText(yOPerator.transactionDate);
                otherSertReCharRepaterCustom.customerNo.setText(yOPerator.customerNo);
                otherSertReCharRepaterCustom.trnStatus.setText(yOPerator.statusDescription);
                otherSertReCharRepaterCustom.statusMessage.setText(yOPerator.statusMessage);
                otherSertReCharRepaterCustom.serviceId.setText(yOPerator.serviceId);
                otherSertReCharRepaterCustom.providerId.setText(yOPerator.providerId);
                otherSertReCharRepaterCustom.serviceName.setText(yOPerator.serviceName);
                otherSertReCharRepaterCustom.serviceType.setText(yOPerator.serviceType);
                otherSertReCharRepaterCustom.operatorId.setText(yOPerator.operatorId);
                // The comparison is case-sensitive and null-safe: only "Success" exactly shows the
                // button, while "success", "SUCCESS" or a null description hide it.
                if (kotlin.text.StringsKt.equals(yOPerator.statusDescription, "Success", false)) {
                    otherSertReCharRepaterCustom.showButton.setVisibility(View.VISIBLE);
                } else {
                    otherSertReCharRepaterCustom.showButton.setVisibility(View.GONE);
                }
                // The listener is set even when the button is hidden, and it gets this adapter and
                // the row's OperatorBean.
                otherSertReCharRepaterCustom.showButton.setOnClickListener(new com.cashfree.pg.ui.hidden.checkout.subview.payment.r(13, this, yOPerator));
                return;
            case 6:
                MenuViewHolder mainMenuData = (MenuViewHolder) _viewHolder;
                MenuEntry dataModelMenu = (MenuEntry) this.items.get(i);
                mainMenuData.label.setText(dataModelMenu.title);
                mainMenuData.icon.setImageResource(dataModelMenu.iconRes);
                // Logs every menu title at error level each time a row is bound.
                Log.e("TAG", "onBindViewHolder: " + dataModelMenu.title);
                mainMenuData.rowView.setOnClickListener(new com.cashfree.pg.ui.hidden.checkout.subview.payment.r(22, dataModelMenu, this));
                return;
            default:
                // Used by mode 7 and by any mode value not handled above.
                ReportViewHolder reportViewHolder = (ReportViewHolder) _viewHolder;
                TransactionItem transactionReportData = (TransactionItem) this.items.get(i);
                reportViewHolder.transactionId.setText(transactionReportData.transactionId);
                reportViewHolder.transactionDate.setText(transactionReportData.date);
                // Name and mobile share one line as "name (mobile)"; a null part shows as "null".
                reportViewHolder.senderName.setText(transactionReportData.customerName + " (" + transactionReportData.customerMobile + ")");
                reportViewHolder.amount.setText("₹" + transactionReportData.amount);
                reportViewHolder.beneficiaryName.setText(transactionReportData.receiverName + " (" + transactionReportData.receiverMobile + ")");
                reportViewHolder.bankMode.setText(transactionReportData.bankName + " - " + transactionReportData.accountNo);
                reportViewHolder.transactionMode.setText(transactionReportData.mode);
                reportViewHolder.status.setText(transactionReportData.status);
                reportViewHolder.charge.setText("₹" + transactionReportData.fee);
                reportViewHolder.remark.setText(transactionReportData.remark);
                // The fee starts masked by the password transformation, with the eye icon shown;
                // every bind resets this, so a recycled row never keeps an earlier row's revealed
                // state.
                reportViewHolder.charge.setTransformationMethod(PasswordTransformationMethod.getInstance());
                reportViewHolder.logo.setImageResource(com.example.commonutils.CommonIds.ic_eye);
                // A one-element array gives the click listener a flag it can change between
                // clicks; it starts false, matching the masked start state set above.
                final boolean[] isPasswordVisible = {false};
                reportViewHolder.logo.setOnClickListener(new ClickHandler2(isPasswordVisible, reportViewHolder.charge, reportViewHolder.logo, 7));
                // Status is compared in lower case against exact words; a status such as "Success
                // " with a trailing space, or any word not listed, leaves the text colour
                // unchanged by this method.
                String statusLower = transactionReportData.status.toLowerCase();
                switch (statusLower) {
                    case "success":
                        reportViewHolder.status.setTextColor(Color.rgb(0, 100, 0));
                        break;
                    case "failed":
                        reportViewHolder.status.setTextColor(Color.RED);
                        break;
                    case "under queue":
                        reportViewHolder.status.setTextColor(Color.CYAN);
                        break;
                    case "pending":
                        reportViewHolder.status.setTextColor(Color.BLUE);
                        break;
                    case "hold":
                        reportViewHolder.status.setTextColor(Color.rgb(204, 204, 0));
                        break;
                    case "refunded":
                        reportViewHolder.status.setTextColor(Color.MAGENTA);
                        break;
                    case "initiated":
                        reportViewHolder.status.setTextColor(Color.rgb(200, 51, 2));
                        break;
                }
                // The receipt listener gets the holder and this row's transaction data.
                reportViewHolder.downloadReceipt.setOnClickListener(new ClickDispatcher(11, reportViewHolder, transactionReportData));
                return;
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Inflating with the parent and attachToRoot false keeps the parent's layout params
        // without adding the view, which RecyclerView requires.
        switch (this.mode) {
            case 0:
                // The image holder is inflated with the owner activity as Context, so owner must
                // be a FragmentActivity in this mode.
                ImageViewHolder imageViewHolder = new ImageViewHolder(LayoutInflater.from((FragmentActivity) this.owner).inflate(com.example.commonutils.LayoutResIds.item_image_pager, viewGroup, false));
                imageViewHolder.imageView = (ImageView) imageViewHolder.itemView.findViewById(com.example.commonutils.CommonViewIds.imageViewPager);
                return imageViewHolder;
            case 1:
                // Uses the parent's Context rather than owner, which in this mode is an
                // ActionDispatcher and not a Context.
                TextViewHolder textViewHolder = new TextViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(LayoutIdConstants.item_address, viewGroup, false));
                textViewHolder.title = (AppCompatTextView) textViewHolder.itemView.findViewById(ViewIdConstants.tvAddress);
                return textViewHolder;
            case 2:
                // The holder gets this adapter so that binding can later reach owner through it.
                return new com.dradazo.giftCard.TransactionViewHolder(this, LayoutInflater.from((GiftCardReports) this.owner).inflate(LayoutResources.adapter_gift_report, viewGroup, false));
            case 3:
                return new com.dradazo.upiCollectDialog.TransactionViewHolder(this, LayoutInflater.from((Context) this.owner).inflate(LayoutResources.adapter_upi_atm, viewGroup, false));
            case 4:
                TopupReceiveListReport topupReceiveListReport = (TopupReceiveListReport) this.owner;
                // viewType 0 comes from getItemViewType for group items and gets the header layout
                // with an expand arrow; every other type gets the child detail card.
                if (i == 0) {
                    TopupItemViewHolder groupViewHolder = new TopupItemViewHolder(LayoutInflater.from(topupReceiveListReport).inflate(LayoutResources.default_receive_list, viewGroup, false));
                    groupViewHolder.dateView = (TextView) groupViewHolder.itemView.findViewById(ViewIds.trl_firm);
                    groupViewHolder.amountView = (TextView) groupViewHolder.itemView.findViewById(ViewIds.o_date);
                    groupViewHolder.statusView = (TextView) groupViewHolder.itemView.findViewById(ViewIds.trl_amount);
                    groupViewHolder.arrowView = (ImageView) groupViewHolder.itemView.findViewById(ViewIds.iv_expand);
                    return groupViewHolder;
                }
                TopupChildViewHolder childViewHolder = new TopupChildViewHolder(LayoutInflater.from(topupReceiveListReport).inflate(LayoutResources.card_item_topupreceivelist, viewGroup, false));
                childViewHolder.orderDate = (TextView) childViewHolder.itemView.findViewById(ViewIds.o_date);
                childViewHolder.orderAmount = (TextView) childViewHolder.itemView.findViewById(ViewIds.o_amount);
                childViewHolder.paymentMode = (TextView) childViewHolder.itemView.findViewById(ViewIds.pmode);
                childViewHolder.transferDate = (TextView) childViewHolder.itemView.findViewById(ViewIds.tdate);
                childViewHolder.transferAmount = (TextView) childViewHolder.itemView.findViewById(ViewIds.tamount);
                childViewHolder.transferredBy = (TextView) childViewHolder.itemView.findViewById(ViewIds.tby);
                childViewHolder.wallet = (TextView) childViewHolder.itemView.findViewById(ViewIds.twallet);
                childViewHolder.status = (TextView) childViewHolder.itemView.findViewById(ViewIds.tstatus);
                childViewHolder.remarks = (TextView) childViewHolder.itemView.findViewById(ViewIds.et_remarks);
                childViewHolder.payer = (TextView) childViewHolder.itemView.findViewById(ViewIds.tpayer);
                return childViewHolder;
            case 5:
                // Every view of the row is found once here, so onBindViewHolder does no lookups in
                // this mode.
                OtherServiceViewHolder otherSertReCharRepaterCustom = new OtherServiceViewHolder(LayoutInflater.from((NPOtherSerreport) this.owner).inflate(LayoutIds.serlistrpt_npcustom_row, viewGroup, false));
                otherSertReCharRepaterCustom.tranId = (TextView) otherSertReCharRepaterCustom.itemView.findViewById(IdRes.nps_tranid);
                otherSertReCharRepaterCustom.trnDate = (TextView) otherSertReCharRepaterCustom.itemView.findViewById(IdRes.nps_trndate);
                otherSertReCharRepaterCustom.trnAmount = (TextView) otherSertReCharRepaterCustom.itemView.findViewById(IdRes.nps_trn_amount);
                otherSertReCharRepaterCustom.customerNo = (TextView) otherSertReCharRepaterCustom.itemView.findViewById(IdRes.nps_tcusno);
                otherSertReCharRepaterCustom.trnStatus = (TextView) otherSertReCharRepaterCustom.itemView.findViewById(IdRes.nps_trnstatus);
                otherSertReCharRepaterCustom.statusMessage = (TextView) otherSertReCharRepaterCustom.itemView.findViewById(IdRes.nps_trnstmsg);
                otherSertReCharRepaterCustom.serviceName = (TextView) otherSertReCharRepaterCustom.itemView.findViewById(IdRes.nps_trnsername);
                otherSertReCharRepaterCustom.serviceType = (TextView) otherSertReCharRepaterCustom.itemView.findViewById(IdRes.nps_tsertype);
                otherSertReCharRepaterCustom.providerId = (TextView) otherSertReCharRepaterCustom.itemView.findViewById(IdRes.nps_tproid);
                otherSertReCharRepaterCustom.serviceId = (TextView) otherSertReCharRepaterCustom.itemView.findViewById(IdRes.nps_tserid);
                otherSertReCharRepaterCustom.operatorId = (TextView) otherSertReCharRepaterCustom.itemView.findViewById(IdRes.nps_toprid);
                otherSertReCharRepaterCustom.showButton = (Button) otherSertReCharRepaterCustom.itemView.findViewById(IdRes.nps_btn_show);
                return otherSertReCharRepaterCustom;
            case 6:
                // Uses the parent's Context, so this mode does not depend on owner being a
                // Context.
                View rowView = LayoutInflater.from(viewGroup.getContext()).inflate(LayoutIds.np_linearlayout_row, viewGroup, false);
                MenuViewHolder menuViewHolder = new MenuViewHolder(rowView);
                menuViewHolder.label = (TextView) menuViewHolder.itemView.findViewById(IdRes.item_text);
                menuViewHolder.icon = (ImageView) menuViewHolder.itemView.findViewById(IdRes.item_image);
                // The row root is kept so that the click listener covers the whole row and not
                // only the label or icon.
                menuViewHolder.rowView = rowView;
                return menuViewHolder;
            default:
                // The default layout is inflated from the parent's Context, and the adapter is
                // handed to the holder.
                return new ReportViewHolder(this, LayoutInflater.from(viewGroup.getContext()).inflate(Layouts.dmrcmnbp_card_mtreport, viewGroup, false));
        }
    }

    /**
     * Other service report mode; the argument order (list first, then owner) is what tells this
     * constructor apart from the others.
     */
    public ReportListAdapter(ArrayList operatorBeansList, NPOtherSerreport oTHERSERRECHAREGE1) {
        this.mode = 5;
        this.owner = oTHERSERRECHAREGE1;
        new MainActivity();
        this.items = operatorBeansList;
    }
}
