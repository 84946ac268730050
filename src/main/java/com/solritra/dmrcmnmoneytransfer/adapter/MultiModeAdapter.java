/*
 * One adapter class serves three unrelated lists, fixed by which constructor is called. Mode 0
 * binds recipient details for a DMRCMNBMTSend screen with delete and send buttons. Mode 1 binds
 * UPI apps with a themed radio button, checked for selectedAppId. Mode 2 binds AEPS statement rows
 * for an AepsReportList screen. Every override switches on mode and casts host, data and the list
 * elements to the types that mode expects, so using an adapter with the wrong screen or item type
 * throws ClassCastException. openWebUrl needs mode 2, because it casts host to AepsReportList.
 */
package com.solritra.dmrcmnmoneytransfer.adapter;

import android.content.res.ColorStateList;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatRadioButton;
import com.norvalia.RequestTextHelpers;
import androidx.recyclerview.widget.RecyclerView;

import com.norvalia.BasePage;
import com.norvalia.ClickDispatcher;
import com.norvalia.ConfigurableWebViewClient;
import com.cashfree.pg.core.api.CFTheme;
import com.cashfree.pg.core.api.utils.CFUPIApp;
import com.cashfree.pg.ui.hidden.checkout.dialog.r;
import com.cashfree.pg.ui.hidden.checkout.dialog.z;
import com.example.commonutils.StringResourceIds;
import com.dradazo.ActionClickListener2;
import com.dradazo.AepsReportList;
import com.dradazo.Beans.Currancy;
import com.dradazo.ReceiptClickListener;
import com.dradazo.StatementEntry;
import com.dradazo.TransactionViewHolder;
import com.solritra.dmrcmnmoneytransfer.AnimResources;
import com.solritra.dmrcmnmoneytransfer.DMRCMNBMTSend;
import com.solritra.dmrcmnmoneytransfer.LayoutResources;
import com.solritra.dmrcmnmoneytransfer.Beans.RecipientDetail;

import java.util.ArrayList;

public final class MultiModeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public static String emptyValue = "";

    /**
     * Used only by getItemViewType in mode 0. onCreateViewHolder ignores viewType, so footer and
     * item rows are inflated from the same layout.
     */
    private static final int VIEW_TYPE_ITEM = 1;
    private static final int VIEW_TYPE_FOOTER = 2;

    // 0: recipient list, 1: UPI apps, 2: AEPS report rows
    public final int mode;

    // recipients, UPI apps or statement entries, depending on mode
    public ArrayList items;

    /**
     * In mode 1, the app id whose radio button is checked; it is null until set from outside. In
     * mode 2, binding overwrites it with the row's stripped UID text when crdb is 25 or 52.
     */
    public String selectedAppId;

    /**
     * Mode 0: a RecipientDetail named Footer. Mode 1: the CFTheme supplying colours. Mode 2: the
     * crdb string that picks which row sections show.
     */
    public final Object data;
    public final Object host; // DMRCMNBMTSend, the UPI app listener or AepsReportList

    /**
     * The list starts empty and is assigned twice. Because items is public, callers fill or
     * replace it and then notify the adapter.
     */
    public MultiModeAdapter(DMRCMNBMTSend context) {
        mode = 0;
        this.items = new ArrayList<>();
        this.selectedAppId = MultiModeAdapter.class.getSimpleName();
        this.data = new RecipientDetail();
        this.host = context;
        this.items = new ArrayList<>();
        ((RecipientDetail) this.data).recipientName = "Footer";
    }

    /**
     * The given list is used as is, not copied. crdb is stored in data and compared as text during
     * binding.
     */
    public MultiModeAdapter(ArrayList itemList, AepsReportList activity, String crdb) {
        mode = 2;
        this.selectedAppId = "";
        new BasePage();
        this.items = itemList;
        this.host = activity;
        this.data = crdb;
    }

    /**
     * The theme must be non-null, since each bind reads two colour strings from it.
     */
    public MultiModeAdapter(CFTheme cfTheme, androidx.core.view.inputmethod.a appSelectListener) {
        mode = 1;
        this.items = new ArrayList<>();
        this.selectedAppId = null;
        this.data = cfTheme;
        this.host = appSelectListener;
    }

    /**
     * All three modes return the size of items, so a null list throws whichever constructor was
     * used.
     */
    @Override
    public int getItemCount() {
        switch (mode) {
            case 0: return items.size();
            case 1: return items.size();
            default: return items.size();
        }
    }

    @Override
    public void onViewDetachedFromWindow(@NonNull RecyclerView.ViewHolder holder) {
        switch (mode) {
            case 1: {
                z cantainer = (z) holder;
                AppCompatRadioButton mRadioButton = cantainer.itemView.findViewById(com.cashfree.pg.ui.d.rb_upi);
                super.onViewDetachedFromWindow(cantainer);
                break;
            }
            default:
                super.onViewDetachedFromWindow(holder);
                break;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        switch(mode) {
            case 0:
                View view = LayoutInflater.from(parent.getContext()).inflate(LayoutResources.dmrcm_item_recycler_view, parent, false);
                return new RecipientViewHolder(view);

            case 1: {
                // Inflated with a null parent, so the item root's layout params are not resolved
                // against the RecyclerView.
                View upiAppView = LayoutInflater.from(parent.getContext()).inflate(com.cashfree.pg.ui.e.cf_dialog_item_upi_app, null);
                return new z(upiAppView);
            }
            default:
                View view2 = LayoutInflater.from(parent.getContext()).inflate(com.dradazo.LayoutResources.aeps_credit_report_row, parent, false);
                return new TransactionViewHolder(view2);

        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        switch (mode) {
             case 0:
                if (holder instanceof RecipientViewHolder) {
                    RecipientViewHolder recipientHolder = (RecipientViewHolder) holder;
                    // The show animation runs on every bind, including when a recycled row is
                    // rebound while scrolling.
                    Animation animation = AnimationUtils.loadAnimation((DMRCMNBMTSend) host, AnimResources.anim_recycler_item_show);
                    recipientHolder.itemView.startAnimation(animation);

                    RecipientDetail item = (RecipientDetail) items.get(position);

                    // Example: recipientName R and mobile M display as "R - M". A null field shows
                    // as "null".
                    String strRemmobBankno = item.recipientName + " - " + item.mobile;
                    recipientHolder.recipientName.setText(strRemmobBankno);

                    String accountInfo = item.bankName + " - " + item.accountNo;
                    recipientHolder.recipientAcno.setText(accountInfo);

                    // Both buttons use one listener class with this adapter and position,
                    // distinguished only by 0 or 1.
                    recipientHolder.deleteButton.setOnClickListener(new ItemActionClickListener(this, position, 0));
                    recipientHolder.sendButton.setOnClickListener(new ItemActionClickListener(this, position, 1));
                }

                break;
            case 1: {
                z container = (z) holder;
                RelativeLayout upiApp = container.itemView.findViewById(com.cashfree.pg.ui.d.upi_app);
                ImageView svgIv = container.itemView.findViewById(com.cashfree.pg.ui.d.app_img);
                TextView appName = container.itemView.findViewById(com.cashfree.pg.ui.d.app_name);
                AppCompatRadioButton mRadioButton = container.itemView.findViewById(com.cashfree.pg.ui.d.rb_upi);
                // Paired with states below. The first colour (theme navigation bar colour) applies
                // when checked and gray when unchecked. Color.parseColor throws
                // IllegalArgumentException on a malformed colour string.
                int[] colors = new int[]{
                        Color.parseColor(
                                ((CFTheme) data).getNavigationBarBackgroundColor()),
                        Color.GRAY
                };

                int txtColor = Color.parseColor(((CFTheme)data).getPrimaryTextColor());

                int[][] states = new int[][]{
                        new int[]{android.R.attr.state_checked},
                        new int[]{-android.R.attr.state_checked}
                };
                appName.setTextColor(txtColor);
                mRadioButton.setButtonTintList(new ColorStateList(states, colors));

                // Checked only when selectedAppId is non-empty and equals this app's id. Setting
                // false otherwise clears a check left on a recycled holder.
                if (!com.norvalia.DialogHelpers.isEmpty(selectedAppId) && selectedAppId.equals(((CFUPIApp) items.get(position)).getAppId())) {
                    mRadioButton.setChecked(true);
                } else {
                    mRadioButton.setChecked(false);
                }
                appName.setText(((CFUPIApp) items.get(position)).getDisplayName());
                // The icon arrives as Base64 text. decodeByteArray returns null for bytes that are
                // not an image, which leaves the ImageView empty.
                byte[] decodedString = Base64.decode(((CFUPIApp) items.get(position)).getBase64Icon(), Base64.NO_WRAP);
                Bitmap decodedByte = BitmapFactory.decodeByteArray(decodedString, 0, decodedString.length);
                svgIv.setImageBitmap(decodedByte);
                upiApp.setOnClickListener(new r(this, position, 1, mRadioButton));
                break;
            }
            default:

                final TransactionViewHolder holder3 = (TransactionViewHolder) holder;

                final StatementEntry dealer = (StatementEntry) items.get(position);
                holder3.trnId.setText(dealer.trnId);
                final String trnId = dealer.trnId;

                holder3.trnDate.setText(dealer.trnDate);
                final String trnDate = dealer.trnDate;

                holder3.custNo.setText(dealer.custNo);
                final String custNo = dealer.custNo;

                holder3.rrn.setText(dealer.rrn);
                final String rrn = dealer.rrn;

                holder3.bankName.setText(dealer.bankName);
                final String bankName = dealer.bankName;

                holder3.adharNo.setText(dealer.adharNo);
                final String adharNo = dealer.adharNo;

                holder3.cardHolderName.setText(dealer.cardHolderName);
                final String cardHolderName = dealer.cardHolderName;

                holder3.amount.setText(dealer.amount);
                final String amount = dealer.amount;

                holder3.availableBalance.setText(dealer.availableBalance);
                final String availableBalance = dealer.availableBalance;
                // Strips the "ACC Bal:" prefix. For example, "ACC Bal: 1200" becomes " 1200" with
                // its leading space kept, and that text goes to the receipt listener.
                final String finalAccountBalance = availableBalance.replace("ACC Bal:",
                		"");
                holder3.availableBalance.setText(finalAccountBalance);
                holder3.availableBalance.getText().toString();

                // Appends a percent sign: a discountPercent of 2.5 displays as "2.5%".
                final String discountPercent =
                    dealer.discountPercent + "%";
                final String discountRupee = RequestTextHelpers.showAndStart(holder3.discountPercent, discountPercent, "Rs : ")
                    .append(dealer.discountRupee).toString();
                holder3.discountRupee.setText(discountRupee);

                // data holds the crdb string from the mode 2 constructor. Each of 43, 25 and 52 is
                // checked on its own. All rows share one crdb value, so recycled rows never mix
                // these visibility settings.
                String crDbType = (String) data;
                if ((crDbType).equals("43")) {
                    holder3.layAccBal.setVisibility(View.GONE);
                    holder3.adharNo.setText(dealer.adharNo);
                    holder3.txtAadharNo.setText(((AepsReportList) host).getResources().getString(StringResourceIds.txt_cardno));
                    holder3.trCardHolder.setVisibility(View.VISIBLE);
                }
                if ((crDbType).equals("25")) {
                    // Removes the "UID:" prefix, so "UID:1234" shows as "1234". The result is also
                    // stored in selectedAppId.
                    holder3.adharNo.setText(selectedAppId = dealer.adharNo.replace("UID:", ""));
                    holder3.txtAadharNo.setText(((AepsReportList) host).getResources().getString(StringResourceIds.uid));
                    holder3.trCardHolder.setVisibility(View.GONE);
                    holder3.layShowCharge.setVisibility(View.GONE);
                }
                if ((crDbType).equals("52")) {
                    holder3.adharNo.setText(selectedAppId = dealer.adharNo.replace("UID:", ""));
                }

                // Statuses are compared ignoring case, and status must be non-null. The last
                // branch restores the row's default colour.
                if (dealer.status.equalsIgnoreCase("PENDING")) {
                    holder3.status.setTextColor(Color.BLUE);
                    holder3.status.setText(dealer.status);
                } else if (dealer.status.equalsIgnoreCase("Success")) {
                    holder3.status.setTextColor(Color.rgb(0, 100, 0));
                    holder3.status.setText(dealer.status);

                } else if (dealer.status.equalsIgnoreCase("Failed")) {
                    holder3.status.setTextColor(Color.RED);
                    holder3.status.setText(dealer.status);

                } else if (dealer.status.equalsIgnoreCase("Hold")) {
                    holder3.status.setTextColor(Color.parseColor("#CA9400"));
                    holder3.status.setText(dealer.status);
                } else if (dealer.status.equalsIgnoreCase("Refunded")) {
                    holder3.status.setTextColor(Color.MAGENTA);
                    holder3.status.setText(dealer.status);
                } else if (dealer.status.equalsIgnoreCase("Under Queue")) {
                    holder3.status.setTextColor(Color.CYAN);
                    holder3.status.setText(dealer.status);
                } else {
                    holder3.status.setTextColor(holder3.defaultStatusColors);
                    holder3.status.setText(dealer.status);
                }

                // Only rows whose status equals Success, ignoring case, get a visible receipt
                // button.
                if (dealer.status.equalsIgnoreCase("Success")) {
                    holder3.downloadReceipt.setVisibility(View.VISIBLE);
                } else {
                    holder3.downloadReceipt.setVisibility(View.GONE);
                }

                // The receipt listener gets this amount in Indian currency form, the stripped
                // balance and the logged-in user's first and last name joined by a space.
                String amnt = Currancy.convertToIndianCurrency(dealer.amount) ;
                String session = com.norvalia.SessionGlobals.firstName + " " + com.norvalia.SessionGlobals.lastName;

                holder3.downloadReceipt.setOnClickListener(new ReceiptClickListener(this, holder3, dealer, finalAccountBalance, amnt, session, 0));

                holder3.tvShowCharge.setOnClickListener(new ClickDispatcher(holder3, dealer, 5, false));
                holder3.tvTrnCharge.setOnClickListener(
                        new ActionClickListener2(holder3,
                                2));
                break;
        }


    }

    @Override
    public int getItemViewType(int position) {
        switch (mode) {
            case 0:
                // A row whose recipientName is exactly "Footer" gets the footer type; a null name
                // throws. Other modes use the default view type.
                return ((RecipientDetail) items.get(position)).recipientName.equals("Footer") ? VIEW_TYPE_FOOTER : VIEW_TYPE_ITEM;
            default:
                return super.getItemViewType(position);
        }
    }

    /**
     * Mode 2 only. Shows a progress dialog, then loads url in a WebView that is never added to a
     * layout, with JavaScript, DOM storage, database and file access enabled. Page callbacks go to
     * a ConfigurableWebViewClient built with this adapter and 4.
     */
    public void openWebUrl(String url) {
        AepsReportList reportActivity = (AepsReportList) host;
        BasePage.showProgressDialog(reportActivity);
        WebView webview = new WebView(reportActivity);
        webview.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        webview.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        webview.getSettings().setJavaScriptEnabled(true);
        webview.getSettings().setAllowContentAccess(true);
        webview.getSettings().setAllowFileAccess(true);
        webview.getSettings().setDatabaseEnabled(true);
        webview.getSettings().setDomStorageEnabled(true);
        webview.getSettings().setLoadWithOverviewMode(false);
        webview.getSettings().setUseWideViewPort(true);
        webview.setWebViewClient(new ConfigurableWebViewClient(this, 4));

        webview.loadUrl(url);

    }
}
