/*
 * Fetches a QR code for the user's wallet from a SOAP service and shows it with account details on
 * this screen. The fetch starts at once when only one wallet is in use. Otherwise it starts when
 * the wallet dialog calls selectCall. Either way the request carries selectedWallet, and
 * ResponseHandler2 with code 7 receives the reply. Share, download and UPI buttons go to
 * QRScanClickListener with actions 1 to 3. decodeQrBitmap turns a Base64 image string into a
 * Bitmap.
 */
package com.dradazo;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.util.Base64;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.norvalia.BasePage;
import com.androidnetworking.AndroidNetworking;
import com.androidnetworking.common.Priority;
import com.dradazo.Interfaces.clearControl;

import java.io.File;

public class CashfreeQRScan extends BaseActivity implements clearControl {

    public ImageView qrImage;
    public TextView accountText, ifscText;
    public EditText amountField;
    public LinearLayout detailsLayout;
    public Button downloadButton, shareButton, upiButton;
    /**
     * The chained assignment sets amount to 0.0 first and then copies it into defaultAmount, so
     * both start at 0.0 instead of null.
     */
    public Double amount, defaultAmount = amount = 0.0;
    /**
     * All five strings start empty, so code that reads them before the reply arrives gets "" and
     * not null.
     */
    public String accountNumber = "", ifsc = "", upiId = "", holderName = "", qrData = "";
    public File qrFile;
    public int requestType;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cashfreeqr_scan);
        BaseActivity base = new BaseActivity();
        qrImage = findViewById(R.id.iv_qrcode);
        accountText = findViewById(R.id.tv_accno);
        ifscText = findViewById(R.id.tv_ifsccode);
        detailsLayout = findViewById(R.id.detailslayout);
        amountField = findViewById(R.id.et_amount);
        downloadButton = findViewById(R.id.btndownload);
        shareButton = findViewById(R.id.btnshare);
        upiButton = findViewById(R.id.btnupi);

        showTitleBar(getResources().getString(R.string.cashfereeqr));

        ImageView iv = (ImageView) findViewById(R.id.back);
        iv.setOnClickListener(new QRScanClickListener(this, 0));

        // When SessionGlobals.wallets is 2 the user picks a wallet first and nothing is fetched yet. Otherwise wallet
        // 1 is used and the fetch starts at once.
        if (com.norvalia.SessionGlobals.wallets == 2) {

            CharSequence[] options = {"Regular Wallet", "AEPS Wallet"};
            base.showWalletDialog(this, options);

        } else {
            // Wallet 1 must be stored before the fetch, because fetchQrCode reads selectedWallet
            // into the WT tag.
            selectedWallet = 1;
            fetchQrCode();

        }

        shareButton.setOnClickListener(new QRScanClickListener(this, 1));
        downloadButton.setOnClickListener(new QRScanClickListener(this, 2));
        upiButton.setOnClickListener(new QRScanClickListener(this, 3));

    }

    /**
     * With no connection this only shows the check-internet dialog. Otherwise it shows a progress
     * dialog and posts a GCFVQC request wrapped in a SOAP envelope for GetCFVPAQRCode. Any
     * exception is printed and dropped, so the caller is never told of a failure.
     */
    public final void fetchQrCode() {
        try {
            if (!BasePage.isNetworkConnected(CashfreeQRScan.this)) {
                String msg = CashfreeQRScan.this.getResources().getString(R.string.checkinternet);
                BasePage.showMessageDialog(R.drawable.error, CashfreeQRScan.this, msg);
            } else {
                BasePage.showProgressDialog(CashfreeQRScan.this);
                // The request is built by string concatenation from the session mobile number, SMS
                // PIN and wallet; with selectedWallet 2 it ends in <WT>2</WT></MRREQ>.
                String requestXml = "<MRREQ><REQTYPE>GCFVQC</REQTYPE><MOBILENO>" + com.norvalia.SessionGlobals.mobileNo + "</MOBILENO>" +
                        "<SMSPWD>" + com.norvalia.SessionGlobals.smsPin + "</SMSPWD><WT>" + selectedWallet + "</WT></MRREQ>";

                String methodName = "GetCFVPAQRCode";
                String body = BasePage.buildSoapEnvelope(requestXml, methodName);

                // The tag matches the method name, so AndroidNetworking can find or cancel this
                // request by that tag.
                AndroidNetworking
                        .post("https://service.rechargehub.example/mRechargeWSA/OtherService.asmx")
                        .setContentType("application/soap+xml")
                        .addByteBody(body.getBytes())
                        .setTag(methodName)
                        .setPriority(Priority.HIGH)
                        .build().getAsString(new ResponseHandler2(this,7));


            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 123 clears the amount field whatever the resultCode is.
        if (requestCode == 123) {
            amountField.setText("");
        }
    }

    /**
     * Base64 flag 0 is DEFAULT. Base64.decode throws IllegalArgumentException on bad input, and
     * BitmapFactory returns null for bytes that are not an image.
     */
    public static Bitmap decodeQrBitmap(CashfreeQRScan scan, String base64) {
        byte[] qrBytes = Base64.decode(base64.getBytes(), 0);
        return BitmapFactory.decodeByteArray(qrBytes, 0, qrBytes.length);
    }

    @Override
    public final void onClearControl() {

    }

    @Override
    public final void selectCall(int position) {
            // Fetches again using whatever selectedWallet holds when the dialog calls back.
            fetchQrCode();
    }
}
