// Stands in for PayU NFC reader's screen (com.payu.nfc.view.NFCActivity): no card reader is there, so
// it closes as cancelled; a card read is handed back as the result.
package com.payu.nfc.view;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.payu.nfc.model.CardDetails;

public class NFCActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setResult(RESULT_CANCELED);
        finish();
    }

    public static void onCardDetails(NFCActivity activity, CardDetails card) {
        Intent data = new Intent();
        data.putExtra("cardNumber", card.cardNumber);
        data.putExtra("expiry", card.expiry);
        activity.setResult(RESULT_OK, data);
        activity.finish();
    }
}
