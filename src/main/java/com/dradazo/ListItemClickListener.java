/*
 * Handles a tap on a list or suggestion row for whichever screen built it. The kind value, fixed
 * at construction, picks the screen class that the stored activity is cast to, and the tapped
 * row's fields are copied into that screen's fields. Kinds 0 to 8 each read from that screen's
 * adapter and do nothing when it is empty; some also hide the keyboard or start a wallet choice.
 * Any other kind treats the activity as the settings list and opens a screen chosen by the tapped
 * row's title text. A kind paired with an activity of another class fails with ClassCastException
 * at the cast.
 */
package com.dradazo;

import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.norvalia.BeansLib.BankBean;
import com.norvalia.BeansLib.FirmBean;
import com.norvalia.BeansLib.BankDetail;
import com.example.commonutils.StringResourceIds;
import com.dradazo.CrashingReport.ExceptionHandler;

public final class ListItemClickListener implements AdapterView.OnItemClickListener {

    /**
     * Selects the branch in onItemClick and must match the runtime class of activity; for example,
     * kind 4 needs a TopupList and kind 8 a memberdebit.
     */
    public final int kind;

    /**
     * Kept as the base type and cast again on every tap, according to kind.
     */
    public final BaseActivity activity;

    public ListItemClickListener(BaseActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onItemClick(AdapterView parent, View item, int pos, long id) {
        // pos goes straight to the adapter's getItem; the getCount() > 0 guards only skip an empty
        // adapter.
        switch (kind) {
        case 0:
            CreditCardActivity activity0 = (CreditCardActivity) activity;
            if (activity0.bankAdapter.getCount() > 0) {
                BankBean viewitem = activity0.bankAdapter.getItem(pos);
                activity0.selectedBankCode = viewitem.bankName;
                // bankId must be decimal integer text. Otherwise parseInt throws
                // NumberFormatException, and nothing in this case catches it, so the tap fails.
                activity0.selectedBankIndex = Integer.parseInt(viewitem.bankId);
                // Writing the name back into the autocomplete field makes it show the bank that
                // was picked.
                activity0.bankAutoComplete.setText(activity0.selectedBankCode);
            }
            break;

        case 1:
            MemberLedger activity1 = (MemberLedger) activity;
            if (activity1.adapter.getCount() > 0) {
                activity1.hideKeyboard(activity1);
                FirmBean mobileviewitem = activity1.adapter.getItem(pos);

                // Only the member code is kept, in filter.
                activity1.filter = mobileviewitem.memberCode;

            }
            break;

        case 2:
            New_KYCUpload activity2 = (New_KYCUpload) activity;
            if (activity2.memberAdapter.getCount() > 0) {
                try {

                    activity2.hideKeyboard(activity2);
                    FirmBean viewitem = activity2.memberAdapter.getItem(pos);
                    activity2.userId = viewitem.memberCode;
                } catch (Exception ex) {
                    // The exception is neither rethrown nor logged here. ExceptionHandler is
                    // installed as the default handler for uncaught exceptions, and userId keeps
                    // its earlier value if the failure came before the assignment.
                    Thread.setDefaultUncaughtExceptionHandler(new ExceptionHandler( activity2 ));

                }

            }
            break;

        case 3:
            // Unlike the other cases, the adapter is read through a static field of
            // SelfBankMaster, and this happens before the activity cast.
            if (SelfBankMaster.bankAdapter.getCount() > 0) {
                BankDetail viewitem = SelfBankMaster.bankAdapter.getItem(pos);
                SelfBankMaster activity3 = (SelfBankMaster) activity;
                activity3.bankCode = viewitem.bankName;
                // bankId is copied as text, with no parse, unlike case 0.
                activity3.bankId = viewitem.bankId;
                activity3.bankNameInput.setText(activity3.bankCode);
            }
            break;

        case 4:
            TopupList activity4 = (TopupList) activity;
            if (activity4.suggestionAdapter.getCount() > 0) {

                activity4.hideKeyboard(activity4);
                FirmBean newsdataitem = activity4.suggestionAdapter.getItem(pos);

                // The member code goes into searchText.
                activity4.searchText = newsdataitem.memberCode;

            }
            break;

        case 5:
            TopupTransfer activity5 = (TopupTransfer) activity;
            if (activity5.memberAdapter.getCount() > 0) {
                activity5.hideKeyboard(activity5);
                FirmBean viewitem = activity5.memberAdapter.getItem(pos);
                // All three member values are stored before the wallet step, so selectCall and the
                // wallet dialog run with this row already selected.
                activity5.memberName = viewitem.firmName;
                activity5.memberMobile =viewitem.mobileNo;
                activity5.memberCode =viewitem.memberCode;

                try {
                    // When com.norvalia.SessionGlobals.wallets is 2, a two-choice wallet dialog is shown. Any
                    // other value sets selectedWallet to 1 and calls selectCall(1) directly.
                    if (com.norvalia.SessionGlobals.wallets == 2) {
                        CharSequence[] items = new CharSequence[]{"Regular Wallet", "AEPS Wallet"};
                        activity5.showWalletDialog(activity5, items);
                    } else {
                        // The static selectedWallet is shared through BaseActivity and already
                        // holds 1 when selectCall(1) runs.
                        BaseActivity.selectedWallet=1;
                        activity5.selectCall(1);
                    }
                } catch (Exception ex) {
                    Thread.setDefaultUncaughtExceptionHandler(new ExceptionHandler( activity5 ));
                }
            }
            break;

        case 6:
            VoucherEntry activity6 = (VoucherEntry) activity;
            if (activity6.adapter.getCount() > 0) {
                activity6.hideKeyboard(activity6);
                FirmBean viewitem = activity6.adapter.getItem(pos);
                activity6.selectedMemberName = viewitem.firmName;
                // Here selectedMemberCode receives the mobile number, and the member code goes to
                // member_Code.
                activity6.selectedMemberCode = viewitem.mobileNo;
                activity6.member_Code = viewitem.memberCode;

                try {
                    // The wallet choice follows the same rule as in case 5.
                    if (com.norvalia.SessionGlobals.wallets == 2) {
                        CharSequence[] items = new CharSequence[]{"Regular Wallet", "AEPS Wallet"};
                        activity6.showWalletDialog(activity6, items);
                    } else {
                        BaseActivity.selectedWallet=1;
                        activity6.selectCall(1);
                    }
                } catch (Exception ex) {
                    // As in case 2, the exception is swallowed and ExceptionHandler becomes the
                    // default uncaught handler.
                    Thread.setDefaultUncaughtExceptionHandler(new ExceptionHandler( activity6 ));
                }

            }
            break;

        case 7:
            VoucherReportsInput activity7 = (VoucherReportsInput) activity;
            if (activity7.adapter.getCount() > 0) {
                activity7.hideKeyboard(activity7);
                FirmBean newsdataitem = activity7.adapter.getItem(pos);

                // The member code is stored in the field named status.
                activity7.status = newsdataitem.memberCode;

            }
            break;

        case 8:
            memberdebit activity8 = (memberdebit) activity;
            if (activity8.memberAdapter.getCount() > 0) {
                activity8.hideKeyboard(activity8);
                FirmBean viewitem = activity8.memberAdapter.getItem(pos);
                activity8.selectedMemberName = viewitem.firmName;
                // selectedMemberCode gets the mobile number and searchQuery the member code; the
                // wallet step then follows the case 5 rule.
                activity8.selectedMemberCode = viewitem.mobileNo;
                activity8.searchQuery = viewitem.memberCode;

                try {
                    if (com.norvalia.SessionGlobals.wallets == 2) {
                        CharSequence[] items = new CharSequence[]{"Regular Wallet", "AEPS Wallet"};
                        activity8.showWalletDialog(activity8, items);
                    } else {
                        BaseActivity.selectedWallet=1;
                        activity8.selectCall(1);
                    }
                } catch (Exception ex) {
                    Thread.setDefaultUncaughtExceptionHandler(new ExceptionHandler( activity8 ));

                }

            }
            break;

        default:
            // Any other kind assumes the row is a LinearLayout holding a ViewIds.txtTitle TextView
            // and that activity is a settingList. The title is compared with each localized label
            // in turn and the first equal one decides the action. A title that matches no label
            // does nothing.
            LinearLayout linearLayout = (LinearLayout) item;
            TextView txt_title = (TextView) linearLayout.findViewById(ViewIds.txtTitle);
            String txt_name = txt_title.getText().toString();
            if (txt_name.equals(((settingList) this.activity).getResources().getString(StringResourceIds.txt_changepwd))) {
                Log.d("Item3 ", txt_name);
                Intent intent = new Intent((settingList) this.activity, ChangePwd.class);
                ((settingList) this.activity).startActivity(intent);
            } else if (txt_name.equals(((settingList) this.activity).getResources().getString(StringResourceIds.txt_changesmspin))) {
                Log.d("Item2 ", txt_name);
                Intent intent = new Intent((settingList) this.activity, ChangeSmspin.class);
                ((settingList) this.activity).startActivity(intent);
            } else  if (txt_name.equals(((settingList) this.activity).getResources().getString(StringResourceIds.rate_us))) {


                com.norvalia.NPSession.rateApp((settingList) this.activity);
            } else if (txt_name.equals(((settingList) this.activity).getResources().getString(StringResourceIds.forgotSMS))) {
                // This row starts nothing directly. It passes a confirmation prompt and
                // ActionClickListener(this, 0) to com.norvalia.DialogHelpers.confirm.
                com.norvalia.DialogHelpers.confirm((settingList) this.activity, "Are you sure, you want to forgot sms pin?", new ActionClickListener(this, 0));
            } else if (txt_name.equals(((settingList) this.activity).getResources().getString(StringResourceIds.changemobileno))) {
                Intent intent = new Intent((settingList) this.activity, ChangeMobNo.class);
                ((settingList) this.activity).startActivity(intent);
            }else if (txt_name.equals(((settingList) this.activity).getResources().getString(StringResourceIds.txt_complaint_status))){
                Intent intent = new Intent((settingList) this.activity, ComplaintStatus.class);
                ((settingList) this.activity).startActivity(intent);
            } else if (txt_name.equals(((settingList) this.activity).getResources().getString(StringResourceIds.txt_complaint))) {
                Intent intent = new Intent((settingList) this.activity, ComplaintRegister.class);
                ((settingList) this.activity).startActivity(intent);
            }else if (txt_name.equals(((settingList) this.activity).getResources().getString(StringResourceIds.selfbamklist))) {
                Intent intent = new Intent((settingList) this.activity, SelfBankMaster.class);

                // SelfBankMaster opened from settings gets the pagetype extra set to "support".
                intent.putExtra("pagetype", "support");
                ((settingList) this.activity).startActivity(intent);
            }
            break;
        }
    }
}
