/*
 * Reacts to spinner selections on the NPAeps screen. With action 0 it serves the KYC type spinner,
 * switching the service option spinner and the capture button label depending on whether position
 * 0 or another position is chosen. With any other action it serves the transaction type spinner:
 * the selected position picks cash withdrawal, balance enquiry or mini statement and sets
 * transactionType to "2", "3" or "4". It also shows or hides the amount input, the amount rows and
 * the OTP mode to match. Each switch resets the capture button background.
 */
package com.nornenix;

import android.view.View;
import android.widget.AdapterView;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.nornenix.customEditTextView.NPCustomEditText;

public final class AepsTransactionTypeListener implements AdapterView.OnItemSelectedListener {
    // 0 handles the KYC type spinner, anything else the transaction type spinner.
    public final int action;
    public final NPAeps aeps;

    public AepsTransactionTypeListener(NPAeps aeps, int action) {
        this.action = action;
        this.aeps = aeps;
    }

    @Override
    public final void onNothingSelected(AdapterView adapterView) {
        int action = this.action;
    }

    @Override
    public final void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
        NPAeps aeps = this.aeps;
        // Action 0 returns inside its case; any other value falls through default to the
        // transaction type branches below.
        switch (this.action) {
            case 0: {
                // KYC position 0 shows the service option spinner and the npbtn_cust label. Every
                // other KYC position hides that spinner and uses npbtn_cust_face.
                if (position == 0) {
                    ((Spinner)aeps._$_findCachedViewById(R.id.npserviceOption)).setVisibility(View.VISIBLE);
                    ((TextView)aeps._$_findCachedViewById(R.id.buttoncustcap)).setText((CharSequence)aeps.getResources().getString(R.string.npbtn_cust));
                    return;
                }
                ((Spinner)aeps._$_findCachedViewById(R.id.npserviceOption)).setVisibility(View.GONE);
                ((TextView)aeps._$_findCachedViewById(R.id.buttoncustcap)).setText((CharSequence)aeps.getResources().getString(R.string.npbtn_cust_face));
                return;
            }
            default: 
        }
        // Position 0 is tested first, so firstModeCode (balance) and secondModeCode (mini
        // statement) must not be 0, or their branches never run. A position matching none of the
        // three changes nothing.
        if (position == 0) {
            ((TextView)aeps._$_findCachedViewById(R.id.txnaction)).setText((CharSequence)"Cash Withdraw");
            // Position 0 is cash withdrawal. The amount input, bank row and amount rows are shown,
            // and this is the only branch that switches OTP mode on.
            EditText amountInput = aeps.amountInput;
            amountInput.setVisibility(View.VISIBLE);
            ((TableRow)aeps._$_findCachedViewById(R.id.trbankdetails)).setVisibility(View.VISIBLE);
            ((AutoCompleteTextView)aeps._$_findCachedViewById(R.id.bankList)).setVisibility(View.VISIBLE);
            // transactionType is the Method value the NPAeps submit sends, so after this choice
            // the next request goes out with Method "2".
            aeps.transactionType = "2";
            // pidData and pidData2 are cleared on every switch, so a capture made under
            // the previous type is never sent as RDCI with the new one.
            aeps.pidData = "";
            aeps.pidData2 = "";
            ((TextView)aeps._$_findCachedViewById(R.id.buttoncustcap)).setBackground(ContextCompat.getDrawable(aeps, R.drawable.np_edittext_background));
            ((LinearLayout)aeps._$_findCachedViewById(R.id.lltvamtref1)).setVisibility(View.VISIBLE);
            ((LinearLayout)aeps._$_findCachedViewById(R.id.lltvamtref2)).setVisibility(View.VISIBLE);
            ((AutoCompleteTextView)aeps._$_findCachedViewById(R.id.bankList)).requestFocus();
            aeps.toggleOtpMode(true);
        } else if (position == aeps.firstModeCode) {
            // Balance enquiry switches OTP mode off first and hides the amount input and both
            // amount rows.
            aeps.toggleOtpMode(false);
            ((TextView)aeps._$_findCachedViewById(R.id.txnaction)).setText((CharSequence)"Balance Enquiry");
            EditText amountInput = aeps.amountInput;
            amountInput.setVisibility(View.GONE);
            ((TableRow)aeps._$_findCachedViewById(R.id.trbankdetails)).setVisibility(View.VISIBLE);
            ((AutoCompleteTextView)aeps._$_findCachedViewById(R.id.bankList)).setVisibility(View.VISIBLE);
            // For example, if firstModeCode is 1, picking the second spinner entry lands here and
            // the next request carries Method "3".
            aeps.transactionType = "3";
            ((LinearLayout)aeps._$_findCachedViewById(R.id.lltvamtref1)).setVisibility(View.GONE);
            ((LinearLayout)aeps._$_findCachedViewById(R.id.lltvamtref2)).setVisibility(View.GONE);
            aeps.pidData = "";
            aeps.pidData2 = "";
            ((TextView)aeps._$_findCachedViewById(R.id.buttoncustcap)).setBackground(ContextCompat.getDrawable(aeps, R.drawable.np_edittext_background));
            // Unlike cash withdrawal, this branch and the mini statement branch also empty the
            // amount input while hiding it, so text typed earlier does not carry over.
            EditText amountText = aeps.amountInput;
            amountText.setText((CharSequence)"");
            ((AutoCompleteTextView)aeps._$_findCachedViewById(R.id.bankList)).requestFocus();
        } else if (position == aeps.secondModeCode) {
            aeps.toggleOtpMode(false);
            ((TextView)aeps._$_findCachedViewById(R.id.txnaction)).setText((CharSequence)"Mini Statement");
            EditText amountInput = aeps.amountInput;
            amountInput.setVisibility(View.GONE);
            ((TableRow)aeps._$_findCachedViewById(R.id.trbankdetails)).setVisibility(View.VISIBLE);
            ((AutoCompleteTextView)aeps._$_findCachedViewById(R.id.bankList)).setVisibility(View.VISIBLE);
            // For example, with secondModeCode 2 the third spinner entry lands here and the next
            // request carries Method "4".
            aeps.transactionType = "4";
            aeps.pidData = "";
            aeps.pidData2 = "";
            ((TextView)aeps._$_findCachedViewById(R.id.buttoncustcap)).setBackground(ContextCompat.getDrawable(aeps, R.drawable.np_edittext_background));
            ((LinearLayout)aeps._$_findCachedViewById(R.id.lltvamtref1)).setVisibility(View.GONE);
            ((LinearLayout)aeps._$_findCachedViewById(R.id.lltvamtref2)).setVisibility(View.GONE);
            EditText amountText = aeps.amountInput;
            amountText.setText((CharSequence)"");
            ((AutoCompleteTextView)aeps._$_findCachedViewById(R.id.bankList)).requestFocus();
        } else if (position == 0) {
            aeps.toggleOtpMode(false);
            aeps.transactionType = "2";
            EditText amountInput = aeps.amountInput;
            amountInput.setText((CharSequence)"");
            ((Spinner)aeps._$_findCachedViewById(R.id.sp_trntype)).setSelection(0);
            ((Button)aeps._$_findCachedViewById(R.id.npaepsaddmoney_btn)).setVisibility(View.VISIBLE);
            ((Button)aeps._$_findCachedViewById(R.id.buttonConfirm)).setVisibility(View.GONE);
            ((NPCustomEditText)aeps._$_findCachedViewById(R.id.npet_uid)).setText((CharSequence)"");
            ((NPCustomEditText)aeps._$_findCachedViewById(R.id.npet_mobile)).setText((CharSequence)"");
            ((AutoCompleteTextView)aeps._$_findCachedViewById(R.id.bankList)).setText((CharSequence)"");
            aeps.bankName = "";
            aeps.bankIin = 0l;
            aeps.amount = 0;
            aeps.pidData = "";
            aeps.pidData2 = "";
            ((TextView)aeps._$_findCachedViewById(R.id.buttoncustcap)).setBackground(ContextCompat.getDrawable(aeps, R.drawable.np_edittext_background));
            ((NPCustomEditText)aeps._$_findCachedViewById(R.id.npet_mobile)).setText((CharSequence)"");
            ((Spinner)aeps._$_findCachedViewById(R.id.npserviceOption)).setSelection(0);
            ((LinearLayout)aeps._$_findCachedViewById(R.id.llbank)).setVisibility(View.GONE);
            ((NPCustomEditText)aeps._$_findCachedViewById(R.id.npet_uid)).requestFocus();
        }
    }
}
