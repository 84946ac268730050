/*
 * Payout form with a bank autocomplete and card number, holder name, mobile and amount fields. On
 * create, if the network is connected, it shows a progress dialog and posts a SOAP request for the
 * bank list asynchronously, and the string response goes to ResponseHandler2 created with this
 * activity. Picking a bank is handled by ListItemClickListener, and submit is handled by
 * ClickHandler created with 13. selectedBankIndex starts at 0 and selectedBankCode starts empty.
 */
package com.dradazo;

import android.os.Bundle;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.norvalia.BasePage;
import com.norvalia.ClickHandler;
import com.norvalia.HelperLib.DatabaseHelper;
import com.androidnetworking.AndroidNetworking;
import com.androidnetworking.common.Priority;
import com.example.commonutils.CommonIds;
import com.example.commonutils.StringResourceIds;
import com.dradazo.adapter.CCBankAdapter;

import java.util.ArrayList;

public class CreditCardActivity extends BaseActivity {
    public ArrayList bankList;
    public AutoCompleteTextView bankAutoComplete;
    public EditText cardNumberInput, cardHolderInput, mobileInput, amountInput;
    public Button submitButton;
    public CCBankAdapter bankAdapter;
    public AlertDialog.Builder dialogBuilder;
    public int selectedBankIndex = 0;
    public String selectedBankCode = "";



    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(LayoutResources.activity_credit_card);
        showTitleBar(getResources().getString(StringResourceIds.payout));
        DatabaseHelper dbHelper = new DatabaseHelper(this);
        bankList = new ArrayList<>();

        bankAutoComplete = findViewById(ViewIds.sp_selectbank);
        cardNumberInput = findViewById(ViewIds.et_cardno);
        cardHolderInput = findViewById(ViewIds.et_cardhname);
        mobileInput = findViewById(ViewIds.et_mobno);
        amountInput = findViewById(ViewIds.et_amount);
        submitButton = findViewById(ViewIds.btnSubmit);
        TextView descriptionText = findViewById(ViewIds.lbl_ref);
        bankAutoComplete.setOnItemClickListener(new ListItemClickListener(this, 0));

        try {
            // Without a connection, only the checkinternet error dialog appears and no request is
            // made.
            if (BasePage.isNetworkConnected(this)) {

                BasePage.showProgressDialog(this);

                String requestType = "CCBPPOGBL";

                // The mobile number and PIN are trimmed before they are inserted. A null value
                // throws here and ends in the catch below, which only prints the stack trace.
                String requestString =
                        "<MRREQ><REQTYPE>" + requestType + "</REQTYPE><MOBILENO>"
                                + com.norvalia.SessionGlobals.mobileNo.trim()
                                + "</MOBILENO><SMSPWD>"
                                + com.norvalia.SessionGlobals.smsPin.trim() + "</SMSPWD></MRREQ>";

                // The method name CCBPPO_GetBankList is both the SOAP action and, below, the
                // request tag, so the request can be found by that tag.
                String rText = BasePage.buildSoapEnvelope(requestString,
                        "CCBPPO_GetBankList");

                // With no charset argument, getBytes uses the platform default, which on Android
                // is UTF-8.
                AndroidNetworking.post("https://api.example/mRechargeWSA/DMRService.asmx")
                        .setContentType("application/soap+xml")
                        .addByteBody(rText.getBytes())
                        .setPriority(Priority.HIGH)
                        .setTag("CCBPPO_GetBankList")
                        .build()
                        .getAsString(new ResponseHandler2(this, 10));
            } else {

                String message = getResources().getString(StringResourceIds.checkinternet);
                BasePage.showMessageDialog(CommonIds.error, this, message);

            }

        } catch (Exception e) {
            e.printStackTrace();
        }

        // This is set after the try, so submit is wired even if building the request failed.
        submitButton.setOnClickListener(new ClickHandler(this, 13));
    }

}
