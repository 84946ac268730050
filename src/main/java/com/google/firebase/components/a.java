package com.google.firebase.components;

import android.view.View;

import androidx.core.graphics.Insets;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

import com.dradazo.Beans.ContactModel;
import com.dradazo.Interfaces.OnPlanClickListener;
import com.dradazo.Prepaid;
import com.dradazo.PrepaidResponseListener;
import com.dradazo.Beans.PlanModel;
import com.dradazo.adapter.ContactAdapter;
import com.google.android.gms.tasks.OnSuccessListener;
import com.nornenix.NPIPCreditCardActivity;
import com.nornenix.awesomedialoglibrary.interfaces.DialogCallback;

import kotlin.jvm.functions.Function1;

/**
 * Small callbacks of the app chosen by kind: a picked contact (15) or plan (16) fills the prepaid
 * form, a successful task hands its result to a function (17, 18), and edge-to-edge screens keep
 * their content clear of the system bars (20), and a messaging Rpc reply gives its token (9).
 */
public final class a implements ContactAdapter.OnContactClick, OnPlanClickListener, OnSuccessListener,
        OnApplyWindowInsetsListener, DialogCallback, com.google.android.gms.tasks.Continuation {

    public final int a_4;
    public final Object b_3;

    public a(Object target, int kind) {
        this.a_4 = kind;
        this.b_3 = target;
    }

    /** The picked contact's number (its last 10 digits) becomes the mobile number. */
    @Override
    public void onSelected(ContactModel contact) {
        if (a_4 == 15) {
            Prepaid prepaid = (Prepaid) b_3;
            String digits = contact.getNumber().replaceAll("[^0-9]", "");
            prepaid.pCustomermobile.setText(digits.length() > 10 ? digits.substring(digits.length() - 10) : digits);
            prepaid.rvContacts.setVisibility(View.GONE);
        }
    }

    /** The picked plan's amount becomes the recharge amount and the plans close. */
    @Override
    public void onPlanClick(PlanModel planModel) {
        if (a_4 == 16) {
            Prepaid prepaid = ((PrepaidResponseListener) b_3).prepaid;
            prepaid.pAmount.setText(planModel.getAmount());
            prepaid.ll_plans.setVisibility(View.GONE);
        }
    }

    @Override
    public void onSuccess(Object result) {
        if (a_4 == 17 || a_4 == 18) {
            ((Function1) b_3).invoke(result);
        }
    }

    /** The reply bundle of a messaging Rpc: its registration id (or unregistered id), else its error. */
    @Override
    public Object then(com.google.android.gms.tasks.Task task) throws Exception {
        android.os.Bundle reply = (android.os.Bundle) ((com.google.android.gms.tasks.Task<?>) task).getResult(java.io.IOException.class);
        if (reply != null) {
            String value = reply.getString("registration_id");
            if (value == null) {
                value = reply.getString("unregistered");
            }
            if (value != null) {
                return value;
            }
            String error = reply.getString("error");
            if ("RST".equals(error)) {
                throw new java.io.IOException("INSTANCE_ID_RESET");
            }
            if (error != null) {
                throw new java.io.IOException(error);
            }
        }
        throw new java.io.IOException("SERVICE_NOT_AVAILABLE");
    }

    @Override
    public WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insets) {
        Insets bars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
        view.setPadding(bars.left, bars.top, bars.right, bars.bottom);
        return insets;
    }

    /**
     * Kind 19: Yes on the credit card confirmation sends the bill payment (NPWA_IPCCBillPayment, reported
     * by NPWA_IPCCBPTransactionRep) with the screen's fields; the reply goes to ResponseHandler code 5.
     */
    @Override
    public void onButtonClick() {
        if (a_4 == 19) {
            NPIPCreditCardActivity activity = (NPIPCreditCardActivity) b_3;
            activity.sendRequest("<REQTYPE>NPWAIPCCBP</REQTYPE><CCN>" + activity.getCardNumber() + "</CCN><CCNM>" + activity.nameInput.getText()
                    + "</CCNM><CMOBNO>" + activity.mobileInput.getText() + "</CMOBNO><AMT>" + activity.amountInput.getText() + "</AMT><LAT>"
                    + com.norvalia.NPSession.latitude + "</LAT><LNG>" + com.norvalia.NPSession.longitude + "</LNG>",
                    "NPWA_IPCCBillPayment", activity, new com.dradazo.giftCard.ResponseHandler(activity, 5));
        }
    }
}
