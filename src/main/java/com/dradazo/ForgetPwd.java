/*
 * Forgot-password screen: it hides the keyboard and action bar, then wires an info icon, the send
 * button and the SMS pin label to ForgetPwdClickListener kinds 0, 1 and 2. requestSmsPin reads the
 * mobile number and SMS pin fields, builds the request body from them and the smsPin flag, and
 * queues a SOAP request whose success and error callbacks are separate objects; the same flag is
 * also handed to the success callback.
 */
package com.dradazo;

import android.os.Bundle;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;

import com.norvalia.AppController;
import com.norvalia.BasePage;
import com.norvalia.LocationPermissionActivity;
import com.norvalia.SoapRequest;
import com.norvalia.customView.SmartInputField;
import com.crashlytics.android.Crashlytics;
import com.dradazo.CrashingReport.ExceptionHandler;

public class ForgetPwd extends LocationPermissionActivity {
    public Button sendButton;
    public TextView smsPinLabel;
    public SmartInputField mobileField;
    public SmartInputField smsPinField;

    @Override
    public final void onCreate(Bundle savedInstances){
        super.onCreate(savedInstances);
        setContentView(LayoutResources.forgotpwd);
        com.norvalia.NPSession.hideKeyboard(this);
        if(!(Thread.getDefaultUncaughtExceptionHandler() instanceof ExceptionHandler)) {
            Thread.setDefaultUncaughtExceptionHandler(new ExceptionHandler(this));
        }
        ActionBar actionBar = getSupportActionBar();
        if(actionBar != null)
            actionBar.hide();

        new BaseActivity();
        sendButton=(Button)findViewById(ViewIds.btn_forgot);
        smsPinLabel=(TextView)findViewById(ViewIds.tvSMSPin);
        mobileField=(SmartInputField)findViewById(ViewIds.mobileno);
        smsPinField=(SmartInputField)findViewById(ViewIds.smspin);
        ImageView infoImageView = (ImageView) findViewById(ViewIds.ivInfo);
        infoImageView.setOnClickListener(new ForgetPwdClickListener(this,0));
        sendButton.setOnClickListener(new ForgetPwdClickListener(this,1));
        smsPinLabel.setOnClickListener(new ForgetPwdClickListener(this,2));
    }

    public final void requestSmsPin(boolean smsPin)
    {
        try {
            // Both inputs are trimmed, so surrounding spaces never reach the request.
            String smsPinText = smsPinField.getText().toString().trim();
            String mobileNumber = mobileField.getText().toString().trim();
            // The progress dialog goes up before the request is built and queued.
            BasePage.showProgressDialog(this);
            String requestData = com.google.mlkit.vision.common.internal.c.w(mobileNumber, smsPinText, smsPin);
            SoapRequest sr = new SoapRequest(new androidx.core.text.g(this, smsPin, 5), new ResponseHandler2(this,15), requestData);

            // 60000 ms is a 60-second socket timeout, passed into the retry policy set on the
            // request.
            int socketTimeout = 60000;
            com.android.volley.e policy = new com.android.volley.e(socketTimeout);

            sr.setRetryPolicy(policy);

            // The tag "ForgetPwd_Req" labels this request in the shared app-wide queue.
            AppController.getInstance().addToRequestQueue(sr, "ForgetPwd_Req");
        }catch (Exception ex){
            ex.printStackTrace();
            // Any failure while building or queuing is printed and reported to Crashlytics.
            Crashlytics.logException(ex);
        }

    }
}
