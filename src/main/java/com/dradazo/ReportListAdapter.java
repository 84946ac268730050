/*
 * Binds one report list in a RecyclerView, with the row kind chosen once per adapter rather than
 * per item. onCreateViewHolder inflates the layout for that kind and looks up each TextView a row
 * needs. onBindViewHolder casts the holder and the item at the position to the matching types and
 * copies the bean's fields into those views. The item list is held by reference, so changes the
 * caller makes to it appear after the RecyclerView is notified.
 */
package com.dradazo;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dradazo.Beans.BankGeSe;
import com.nornenix.BeansLib.CreditCardReportBean;
import com.nornenix.BeansLib.DescItem;
import com.nornenix.BeansLib.PayrechargeItem;
import com.nornenix.BeansLib.ReportBean;
import com.nornenix.BeansLib.TransactionBean;
import com.nornenix.IdRes;
import com.nornenix.LayoutIds;
import com.nornenix.TransactionViewHolder;
import com.nornenix.adpter.CreditCardRowHolder;
import com.nornenix.adpter.DescViewHolder;
import com.nornenix.adpter.SettlementRowHolder;
import com.nornenix.adpter.WalletRowHolder;

import java.util.ArrayList;

/**
 * Shared adapter for several report lists; viewType selects the row layout and the bean type of the items.
 */
public final class ReportListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Set only in the constructor: 0 gives bank rows, 1 transaction rows, 2 description rows, 3
     * settlement rows, 4 wallet rows, and any other value credit card rows.
     */
    public final int viewType;
    /**
     * Raw list; every element must be of the bean type that viewType expects (BankGeSe,
     * TransactionBean, PayrechargeItem, ReportBean, TransactionBean or CreditCardReportBean),
     * otherwise binding throws ClassCastException.
     */
    public final ArrayList items;

    public ReportListAdapter(ArrayList data, int type) {
        this.viewType = type;

        this.items = data;
    }

    /**
     * The type argument is ignored and the adapter-wide viewType decides, so every row of one
     * adapter uses the same layout; inflating with attachToRoot false leaves attaching the row to
     * the RecyclerView.
     */
    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int type) {
        switch (this.viewType) {
            // Bank and transaction holders get only the inflated view here, unlike the other
            // kinds, whose TextViews are assigned below.
            case 0: {
                return new BankListViewHolder(LayoutInflater.from(parent.getContext()).inflate(
                        LayoutResources.bank_list_row, parent, false));

            }
            case 1: {
                return new TransactionViewHolder(LayoutInflater.from(parent.getContext()).inflate(
                        LayoutIds.nppaytmupi_rpt_row, parent, false));
            }
            // The holder's fields are filled right after construction, so onBindViewHolder can
            // rely on them before any bind of this kind.
            case 2: {
                View view = LayoutInflater.from(parent.getContext()).inflate(LayoutIds.np_listview_raw, parent, false);
                DescViewHolder descHolder = new DescViewHolder(view);
                descHolder.descView = (TextView) view.findViewById(IdRes.desc);
                return descHolder;
            }
            // Ten settlement views are looked up once per created row and filled on every bind; an
            // id missing from the layout would make findViewById return null and the later setText
            // throw.
            case 3: {
                View view = LayoutInflater.from(parent.getContext()).inflate(LayoutIds.settelmentrpt_npcustom_row, parent, false);
                SettlementRowHolder settlementHolder = new SettlementRowHolder(view);
                settlementHolder.settIdView = (TextView) view.findViewById(IdRes.txt_npsettid);
                settlementHolder.dateView = (TextView) view.findViewById(IdRes.o_date);
                settlementHolder.amountView = (TextView) view.findViewById(IdRes.o_amount);
                settlementHolder.acNoView = (TextView) view.findViewById(IdRes.txt_npacno);
                settlementHolder.statusView = (TextView) view.findViewById(IdRes.tstatus);
                settlementHolder.bankRefNoView = (TextView) view.findViewById(IdRes.txt_npbrefno);
                settlementHolder.chargeView = (TextView) view.findViewById(IdRes.txt_npcharge);
                settlementHolder.trnModeView = (TextView) view.findViewById(IdRes.txt_nptrnmode);

                settlementHolder.ifscView = (TextView) view.findViewById(IdRes.txt_npifsce);
                settlementHolder.statusMsgView = (TextView) view.findViewById(IdRes.tstmsg);
                return settlementHolder;

            }
            // Wallet rows reuse the o_date, o_amount and tstatus ids that the settlement layout
            // also uses, but inflate their own layout.
            case 4: {
                View view = LayoutInflater.from(parent.getContext()).inflate(LayoutIds.walletrpt_npcustom_row, parent, false);
                WalletRowHolder walletHolder = new WalletRowHolder(view);
                walletHolder.tranIdView = (TextView) view.findViewById(IdRes.tranid);
                walletHolder.dateView = (TextView) view.findViewById(IdRes.o_date);
                walletHolder.amountView = (TextView) view.findViewById(IdRes.o_amount);
                walletHolder.mobileNoView = (TextView) view.findViewById(IdRes.tmobno);
                walletHolder.statusView = (TextView) view.findViewById(IdRes.tstatus);
                walletHolder.bankRefNoView = (TextView) view.findViewById(IdRes.tbrefno);

                return walletHolder;
            }
            // Any viewType other than 0 to 4 lands here, so the items must then be
            // CreditCardReportBean.
            default: {
                View view = LayoutInflater.from(parent.getContext()).inflate(LayoutIds.npip_credicard_report, parent, false);
                CreditCardRowHolder cardHolder = new CreditCardRowHolder(view);
                cardHolder.trnIdView = (TextView) view.findViewById(IdRes.tv_trnid);
                cardHolder.trnDateView = (TextView) view.findViewById(IdRes.tv_trndate);
                cardHolder.mobileNoView = (TextView) view.findViewById(IdRes.tv_mobileno);
                TextView tv_cardholdername = (TextView) view.findViewById(IdRes.tv_cardholdername);
                cardHolder.cardNoView = (TextView) view.findViewById(IdRes.tv_cardno);
                cardHolder.cardTypeView = (TextView) view.findViewById(IdRes.tv_cardtype);
                cardHolder.amountView = (TextView) view.findViewById(IdRes.tv_amount);
                cardHolder.bankRefNoView = (TextView) view.findViewById(IdRes.tv_bankrefno);
                cardHolder.bankNameView = (TextView) view.findViewById(IdRes.tv_bankname);
                cardHolder.statusView = (TextView) view.findViewById(IdRes.tv_status);
                cardHolder.statusMsgView = (TextView) view.findViewById(IdRes.tv_statusmsg);
                return cardHolder;
            }
        }
    }

    /**
     * Every branch returns the full list size, so each element is one row with no header or
     * footer, and an empty list shows no rows.
     */
    @Override
    public final int getItemCount() {
        switch (this.viewType) {
            case 0:
                return this.items.size();
            case 1: {
                return this.items.size();
            }
            case 2: {
                return this.items.size();
            }
            case 3:
                return this.items.size();
            case 4:
                return this.items.size();
        }
        return this.items.size();
    }

    /**
     * Holders are reused across positions, so each branch sets every view its kind shows on every
     * bind, overwriting the values of the row shown before.
     */
    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder hold, int pos) {
        switch (this.viewType) {
            case 0:
                // Bank values come from BankGeSe getters, unlike the other kinds, which read bean
                // fields directly.
                BankListViewHolder holder = (BankListViewHolder) hold;
                BankGeSe bankgs = (BankGeSe) this.items.get(pos);
                String bankname = bankgs.getBankName();
                holder.bankNameView.setText(bankname);
                String acname = bankgs.getACName();
                holder.acNameView.setText(acname);
                String bankcode = bankgs.getBankcode();
                holder.bankCodeView.setText(bankcode);
                String branchname = bankgs.getBranchName();
                holder.branchNameView.setText(branchname);
                String ifsc = bankgs.getMasterIFSC();
                holder.ifscView.setText(ifsc);
                return;

            case 1:
                // Transaction fields go to setText as they are, so a null field shows as empty
                // text here.
                TransactionViewHolder holder_trns = (TransactionViewHolder) hold;
                TransactionBean bean = (TransactionBean) this.items.get(pos);

                String trnId = bean.transactionId;
                holder_trns.trnIdView.setText(trnId);

                String trDate = bean.transactionDate;
                holder_trns.trnDateView.setText(trDate);

                String custName = bean.customerName;
                holder_trns.trnCustNameView.setText(custName);

                String custMob = bean.customerMobile;
                holder_trns.trnCustMobView.setText(custMob);

                String trnEmail = bean.customerEmail;
                holder_trns.trnCustEmailView.setText(trnEmail);

                String trnDiscount = bean.description;
                holder_trns.trnDiscountView.setText(trnDiscount);

                String trnStatus = bean.status;
                holder_trns.trnStatusView.setText(trnStatus);
                return;

            case 2: {
                // Description rows show only the name of a PayrechargeItem (the agent's banks).
                String dt = ((PayrechargeItem) this.items.get(pos)).name;
                ((DescViewHolder) hold).descView.setText(dt);
                return;
            }

            // Settlement rows copy ten ReportBean string fields, with trnId going to the
            // settlement id view.
            case 3: {
                SettlementRowHolder settlementHolder = (SettlementRowHolder) hold;
                ReportBean reports = (ReportBean) this.items.get(pos);
                String o_amount = reports.amount;
                settlementHolder.amountView.setText(o_amount);
                String o_txnId = reports.trnId;
                settlementHolder.settIdView.setText(o_txnId);
                String txnDate = reports.trnDate;
                settlementHolder.dateView.setText(txnDate);
                String acNo = reports.accountNo;
                settlementHolder.acNoView.setText(acNo);
                String status = reports.status;
                settlementHolder.statusView.setText(status);
                String bankRefNo = reports.bankRefNo;
                settlementHolder.bankRefNoView.setText(bankRefNo);
                String trnMode = reports.trnMode;
                settlementHolder.trnModeView.setText(trnMode);
                String ifscNo = reports.ifsc;
                settlementHolder.ifscView.setText(ifscNo);
                String charge = reports.charge;
                settlementHolder.chargeView.setText(charge);
                String statusMsg = reports.statusMsg;
                settlementHolder.statusMsgView.setText(statusMsg);
                return;
            }
            case 4: {
                WalletRowHolder walletHolder = (WalletRowHolder) hold;
                TransactionBean bean_np = (TransactionBean) this.items.get(pos);

                // Unlike transaction rows, wallet rows pass each field through String.valueOf, so
                // a null object field shows the text "null" instead of an empty view, and a
                // non-String amount is shown in its text form.
                String o_amount = String.valueOf(bean_np.amount);
                walletHolder.amountView.setText(o_amount);
                String txnId = String.valueOf(bean_np.transactionId);
                walletHolder.tranIdView.setText(txnId);
                String txnDate = String.valueOf(bean_np.transactionDate);
                walletHolder.dateView.setText(txnDate);
                String mobileNo = String.valueOf(bean_np.customerMobile);
                walletHolder.mobileNoView.setText(mobileNo);
                String status = String.valueOf(bean_np.status);
                walletHolder.statusView.setText(status);
                String bankRefNo = String.valueOf(bean_np.bankRefNo);
                walletHolder.bankRefNoView.setText(bankRefNo);

                return;
            }
            // The amount gets a "Rs : " prefix, so an amount of 250 appears as "Rs : 250", while
            // the other fields are shown as stored.
            default: {
                CreditCardRowHolder cardHolder = (CreditCardRowHolder) hold;

                CreditCardReportBean bean_npip = (CreditCardReportBean) this.items.get(pos);


                String txnId = bean_npip.trnId;
                cardHolder.trnIdView.setText(txnId);
                String trnDate = bean_npip.trnDate;
                cardHolder.trnDateView.setText(trnDate);
                String mobileNo = bean_npip.mobileNo;
                cardHolder.mobileNoView.setText(mobileNo);
                String cardNo = bean_npip.cardNo;
                cardHolder.cardNoView.setText(cardNo);
                String cardType = bean_npip.cardType;
                cardHolder.cardTypeView.setText(cardType);
                String amount = "Rs : " + bean_npip.amount;
                cardHolder.amountView.setText(amount);
                String bankRefNo = bean_npip.bankRefNo;
                cardHolder.bankRefNoView.setText(bankRefNo);
                String bankName = bean_npip.bankName;
                cardHolder.bankNameView.setText(bankName);
                String status = bean_npip.status;
                cardHolder.statusView.setText(status);
                String statusMsg = bean_npip.statusMsg;
                cardHolder.statusMsgView.setText(statusMsg);

                // Status matching ignores case, so "success" and "SUCCESS" both turn the status
                // text dark green rgb(0,100,0) and FAILED turns it red; a status outside the six
                // listed gets no colour set in this bind.
                if("PENDING".equalsIgnoreCase(bean_npip.status)){
                    cardHolder.statusView.setTextColor(Color.parseColor("#ff96ff00"));
                }else if("SUCCESS".equalsIgnoreCase(bean_npip.status)){
                    cardHolder.statusView.setTextColor(Color.rgb(0,100,0));
                }else if("FAILED".equalsIgnoreCase(bean_npip.status)){
                    cardHolder.statusView.setTextColor(Color.RED);
                }else if("Hold".equalsIgnoreCase(bean_npip.status)){
                    cardHolder.statusView.setTextColor(Color.parseColor("#a020f0"));
                }else if("Refunded".equalsIgnoreCase(bean_npip.status)){
                    cardHolder.statusView.setTextColor(Color.parseColor("#F880A9"));
                }else if("Under Queue".equalsIgnoreCase(bean_npip.status)){
                    cardHolder.statusView.setTextColor(Color.BLUE);
                    cardHolder.statusView.setTextColor(Color.CYAN);
                }
            }


        }


    }

}
