/*
 * Checks a form and submits it, for one of two screens chosen by which constructor ran. For
 * ComplaintRegister it checks the complaint type, the complaint text and, when
 * SessionGlobals.smsPinRequired is set, the SMS pin. It then maps the chosen type to a code and
 * builds a ComplaintRegister request. For a transaction card it requires a non-empty OTP and, when
 * connected, passes the transaction ID, OTP and button to
 * TransactionCardPagerAdapter.submitRtoOtp. Error dialogs come from BasePage on the complaint path
 * and from DMRCMNBasePage on the card path.
 */
package com.dradazo;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.Spinner;

import com.norvalia.BasePage;
import com.norvalia.customView.SmartInputField;
import com.crashlytics.android.Crashlytics;
import com.example.commonutils.CommonIds;
import com.example.commonutils.StringResourceIds;
import com.solritra.dmrcmnmoneytransfer.DMRCMNBasePage;
import com.solritra.dmrcmnmoneytransfer.DMRCMNCardsClass.TransactionCardPagerAdapter;
import com.solritra.dmrcmnmoneytransfer.DMRCMNCardsClass.TransactionItem;

/**
 * Two modes, fixed by the constructor: 0 registers a complaint, 1 submits a card OTP. Field types
 * depend on the mode. button is a SmartInputField holding the pin in mode 0 and a Button in mode
 * 1. source is a Spinner in mode 0 and a TransactionItem in mode 1.
 */
public final class FormClickListener implements View.OnClickListener {
    public final int action;
    /**
     * ComplaintRegister in mode 0 and TransactionCardPagerAdapter in mode 1. Each branch casts it
     * to that type.
     */
    public final Object owner;
    public final Object source;
    /**
     * Complaint text in mode 0 and the OTP in mode 1.
     */
    public final SmartInputField input;
    public final View button;

    /**
     * The second SmartInputField is stored as button and cast back to SmartInputField for the pin
     * check.
     */
    public FormClickListener(ComplaintRegister register, Spinner spinner, SmartInputField input, SmartInputField input2) {
        this.action = 0;
        this.owner = register;
        this.source = spinner;
        this.input = input;
        this.button = input2;
    }

    /**
     * The TransactionItem is kept as a reference, and its transactionId is read at click time.
     */
    public FormClickListener(TransactionCardPagerAdapter holder, SmartInputField input, TransactionItem holder2, Button button) {
        this.action = 1;
        this.owner = holder;
        this.input = input;
        this.source = holder2;
        this.button = button;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                String s = ((Spinner) this.source).getSelectedItem().toString();
                ComplaintRegister complaintRegister = (ComplaintRegister) this.owner;
                // The placeholder entry is recognised by its label, so any case variant of Select,
                // such as SELECT, counts as nothing chosen.
                if (s.equalsIgnoreCase("Select")) {
                    String string = complaintRegister.getResources().getString(StringResourceIds.plsslctcmplnttype);
                    BasePage.showMessageDialog(CommonIds.error, complaintRegister, string);
                    ((Spinner) this.source).requestFocus(0);
                    return;
                } else if (com.norvalia.FieldHelpers.trimmedLength(this.input) == 0) {
                    String string2 = complaintRegister.getResources().getString(StringResourceIds.plsslctcmplnt);
                    BasePage.showMessageDialog(CommonIds.error, complaintRegister, string2);
                    this.input.requestFocus();
                    return;
                } else {
                    // The pin is checked only when com.norvalia.SessionGlobals.smsPinRequired is true. A failure
                    // shows BasePage.lastErrorMessage and focuses the pin field.
                    if (com.norvalia.SessionGlobals.smsPinRequired) {
                        if (!BasePage.isSmsPinValid(complaintRegister, ((SmartInputField) this.button).getText().toString())) {
                            String str = BasePage.lastErrorMessage;
                            BasePage.showMessageDialog(CommonIds.error, complaintRegister, str);
                            ((SmartInputField) this.button).requestFocus();
                            return;
                        }
                    }
                    // selectedComplaintType takes the typed complaint text, and selectedComplaint
                    // takes the code that typeCodeMap gives for the spinner label. The request
                    // receives them in the order code, then text.
                    complaintRegister.selectedComplaintType = this.input.getText().toString();
                    String complaintType = ((Spinner) this.source).getSelectedItem().toString();
                    complaintRegister.selectedComplaint = (String) complaintRegister.typeCodeMap.get(complaintType);
                    try {
                        if (BasePage.isNetworkConnected(complaintRegister)) {
                            new com.cashfree.pg.api.a(complaintRegister, new ComplaintResultCallback(this), complaintRegister.selectedComplaint, complaintRegister.selectedComplaintType).buildRequest("ComplaintRegister");
                            return;
                        }
                        String string3 = complaintRegister.getResources().getString(StringResourceIds.checkinternet);
                        BasePage.showMessageDialog(CommonIds.error, complaintRegister, string3);
                        return;
                    } catch (Exception e) {
                        // Exceptions are only reported to Crashlytics, so the user sees no
                        // message.
                        Crashlytics.logException(e);
                        return;
                    }
                }
            default:
                String otp = this.input.getText().toString();
                // An empty OTP only shows Enter OTP. Its length and digits are not checked here.
                if (otp.isEmpty()) {
                    TransactionCardPagerAdapter cardHandler = (TransactionCardPagerAdapter) this.owner;
                    new DMRCMNBasePage();
                    DMRCMNBasePage.showErrorDialog(cardHandler.context, "Enter OTP");
                } else {
                    try {
                        // Connectivity is checked against the adapter's context, and submitRtoOtp
                        // receives the adapter, the transaction ID, the button and the OTP text.
                        if (BasePage.isNetworkConnected(((TransactionCardPagerAdapter) this.owner).context)) {
                            TransactionCardPagerAdapter.submitRtoOtp((TransactionCardPagerAdapter) this.owner, ((TransactionItem) this.source).transactionId, (Button) this.button, otp);
                        } else {
                            TransactionCardPagerAdapter cardHandler = (TransactionCardPagerAdapter) this.owner;
                            new DMRCMNBasePage();
                            Context context = cardHandler.context;
                            DMRCMNBasePage.showErrorDialog(context, context.getResources().getString(StringResourceIds.checkinternet));
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                return;
        }
    }
}
