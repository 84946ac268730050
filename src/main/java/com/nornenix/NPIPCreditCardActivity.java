package com.nornenix;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;

import com.norvalia.ClickHandler;

import com.norvalia.NPSession;

/**
 * Credit card bill payment of the AEPS module: card number, holder name, mobile number and amount.
 * The submit button goes to ClickHandler with code 25 (NPWA_IPCCBillRequest, the card info to confirm);
 * Yes sends the payment, whose reply goes to ResponseHandler with code 5, which clears the four fields on success.
 */
public final class NPIPCreditCardActivity extends MainActivity {
    public static final int DEFAULT_MODE2 = 0;
    public EditText cardNumberInput, nameInput, mobileInput, amountInput;
    /**
     * The amount as a whole number, set by ClickHandler before it checks that it is above 0.
     */
    public int retryCount;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.activity_npip_credit_card);
        getSupportActionBar().setBackgroundDrawable(new ColorDrawable(Color.parseColor(NPSession.themeColour)));

        cardNumberInput = findViewById(R.id.et_cardno);
        nameInput = findViewById(R.id.et_cardhname);
        mobileInput = findViewById(IdRes.et_creditmobileno);
        amountInput = findViewById(R.id.et_amount);
        // Typed digits are shown in groups of four; getCardNumber drops the spaces again.
        cardNumberInput.addTextChangedListener(new CardNumberFormatWatcher(this));
        ((Button) findViewById(R.id.btn_npsumbit)).setOnClickListener(new ClickHandler(this, 25));
    }

    /**
     * The card number as typed, without the grouping spaces: "1234 5678 9012 3456" gives
     * "1234567890123456".
     */
    public final String getCardNumber() {
        return cardNumberInput.getText().toString().replace(" ", "");
    }

    @Override
    public final void onBackPressed() {
        super.onBackPressed();
        startActivity(new Intent(this, NPHomePage.class));
        overridePendingTransition(R.anim.pull_in_left, R.anim.push_out_right);
    }
}
