/*
 * Handles the result of the member signup request for the registration screen, reached through the
 * click listener. On an error it dismisses progress, reports the error to Crashlytics and shows a
 * message picked by the Volley error subclass. On a response it cancels the "Enquiry_Req"
 * requests, cuts out the JSON, and stores STMSG and STCODE in SessionGlobals. It then shows an OK
 * dialog for code "0", or otherwise an error dialog with the server message.
 */
package com.dradazo;

import android.app.AlertDialog;
import android.util.Log;

import com.norvalia.AppController;
import com.norvalia.BasePage;
import com.android.volley.AuthFailureError;
import com.android.volley.NetworkError;
import com.android.volley.NoConnectionError;
import com.android.volley.Response;
import com.android.volley.ServerError;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;
import com.android.volley.VolleyLog;
import com.crashlytics.android.Crashlytics;
import com.example.commonutils.CommonIds;
import com.example.commonutils.StringResourceIds;

import org.json.JSONObject;

public final class MemberSignupListener implements Response.Listener, Response.ErrorListener {
    public final MemberRegistrationClickListener clickListener;
    public MemberSignupListener(MemberRegistrationClickListener clickListener){
        this.clickListener = clickListener;
    }
    @Override
    public void onErrorResponse(VolleyError error) {
        MemberRegistration registration = clickListener.registration;
        VolleyLog.d("MemberRegistration", "Error: " + error.getMessage());
        Crashlytics.logException(error);
        String errorMessage;
        // Dismissed before the type checks, so every error branch closes the progress dialog.
        BasePage.dismissProgress();
        // Order matters: in Volley NoConnectionError is a subclass of NetworkError, so it must be
        // tested before NetworkError or its own message would never appear.
        if (error instanceof TimeoutError) {
            errorMessage = "MemberRegistration  "+registration.getResources().getString(StringResourceIds.timeout) + " " +
                    registration.getResources().getString( StringResourceIds.tryAgain);
            BasePage.showMessageDialog(CommonIds.error, registration, errorMessage);

        }else if (error instanceof NoConnectionError) {
            errorMessage = "MemberRegistration  "+registration.getResources().getString(StringResourceIds.checkinternet);
            BasePage.showMessageDialog(CommonIds.error, registration, errorMessage);

        }else if (error instanceof AuthFailureError) {
            errorMessage = "MemberRegistration  "+registration.getResources().getString(StringResourceIds.networkAuth) + " " +
                    registration.getResources().getString( StringResourceIds.tryAgain);
            BasePage.showMessageDialog(CommonIds.error, registration, errorMessage);

        }else if (error instanceof ServerError) {
            errorMessage = "MemberRegistration  "+registration.getResources().getString(StringResourceIds.serverError) + " " +
                    registration.getResources().getString( StringResourceIds.tryAgain);
            BasePage.showMessageDialog(CommonIds.error, registration, errorMessage);

        }
        else if (error instanceof NetworkError) {
            errorMessage = "MemberRegistration  "+registration.getResources().getString(StringResourceIds.networkError) + " " +
                    registration.getResources().getString( StringResourceIds.tryAgain);
            BasePage.showMessageDialog(CommonIds.error, registration, errorMessage);

        }

        else {
            errorMessage = "MemberRegistration  "+registration.getResources().getString(StringResourceIds.error_occured) + " " +
                    registration.getResources().getString( StringResourceIds.tryAgain);
            BasePage.showMessageDialog(CommonIds.error, registration, errorMessage);

        }
    }

    @Override
    public void onResponse(Object response) {
        MemberRegistration registration = clickListener.registration;
        // The listener is raw-typed, so the response arrives as Object and is cast to String.
        String output= (String) response;
        Log.d("MemberRegistration",output);
        AppController.getInstance().getRequestQueue().cancelAll("Enquiry_Req");
        try {
            // Cutting from the first "{" to the last "}" drops any wrapper text around the JSON.
            // For example, "<string>{"MRRESP":{…}}</string>" keeps just the object. With no "{",
            // indexOf returns -1, so substring throws and the catch below runs.
            int starting = output.indexOf("{");
            int ending = output.lastIndexOf("}");
            String json = output.substring(starting, ending + 1);
            JSONObject jObj = new JSONObject(json);
            Log.d("jsonObject",""+jObj);
            JSONObject jsonObject = jObj.getJSONObject("MRRESP");
           // The status and message are also kept in com.norvalia.SessionGlobals for use outside this listener.
           com.norvalia.SessionGlobals.statusMessage=jsonObject.getString("STMSG");
            com.norvalia.SessionGlobals.statusCode=jsonObject.getString("STCODE");
            // STCODE is compared as text, so only the exact string "0" counts as success.
            if(com.norvalia.SessionGlobals.statusCode.equals("0")){
                BasePage.dismissProgress();
                AlertDialog.Builder lBuilder = new AlertDialog.Builder(registration);
                lBuilder.setTitle(StringResourceIds.app_name);
                lBuilder.setMessage(jsonObject.getString("STMSG"));
                // The OK click goes to a MultiActionDialogListener built with this listener and
                // code 10.
                lBuilder.setPositiveButton("OK",new MultiActionDialogListener(this,10));
                lBuilder.show();
            }
            else{
                BasePage.showMessageDialog(CommonIds.error, registration, com.norvalia.SessionGlobals.statusMessage);
            }
        } catch (Exception e) {
            BasePage.dismissProgress();
            e.printStackTrace();
            Crashlytics.logException(e);
            BasePage.showMessageDialog(CommonIds.error, registration, "MemberRegistration  Sorry for the inconvenience. \n Please Try Later");
        }
    }
}
