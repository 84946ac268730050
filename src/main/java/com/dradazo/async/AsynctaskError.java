/*
 * AsyncTask that builds an ERR request string from the static activity_name and error fields plus
 * the session's mobile number and PIN, then parses the static resString as JSON and copies
 * MRRESP's STCODE and STMSG into its own static fields and SessionGlobals. activity_name, error
 * and resString must be set before execute; the task returns resString unchanged.
 */
package com.dradazo.async;

import android.content.Context;
import android.os.AsyncTask;
import android.util.Log;

import com.norvalia.SessionGlobals;
import com.dradazo.BaseActivity;

import org.json.JSONObject;

public class AsynctaskError extends AsyncTask<String, Void, String> {

    private Context context;
    public static String error, activity_name, stmsg;
    public static String resString, stcode;
    public static String methodName;
    public static String resStr;
    BaseActivity ba;

    @Override
    public String doInBackground(String...params) {
        methodName = params[0];

        resStr = errorTransfer(activity_name, error);

        try {
            String json;
            // Keeps the text from the first { through the last }; with no braces substring throws,
            // and the catch leaves the status message empty.
            json = resString.substring(resString.indexOf("{"), resString.lastIndexOf("}") + 1);
            JSONObject jsonObject = new JSONObject(json);
            Log.d("jsonObject",jsonObject+"");
            JSONObject jsonObjectMRRESP = jsonObject.getJSONObject("MRRESP");
            stcode = jsonObjectMRRESP.getString("STCODE");
            stmsg = jsonObjectMRRESP.getString("STMSG");
            SessionGlobals.statusMessage = stmsg;
            SessionGlobals.statusCode = stcode;
        }
        catch (Exception e) {
            e.printStackTrace();

        }
        return resString;
    }

    /**
     * Example: FName " Main " and errormsg "x" give
     * ...<FNAME>Main</FNAME><REFNO>0</REFNO><ERROR>x</ERROR></MRREQ>; a null argument or session
     * field throws NullPointerException on trim.
     */
    public static String errorTransfer(String FName, String errormsg) {
        return "<MRREQ>" + "<REQTYPE>ERR</REQTYPE>" + "<MOBILENO>"
                + SessionGlobals.mobileNo.trim() + "</MOBILENO>" + "<SMSPWD>"
                + SessionGlobals.smsPin.trim() + "</SMSPWD>" + "<FNAME>"
                + FName.trim() + "</FNAME>" + "<REFNO>0</REFNO>" + "<ERROR>"
                + errormsg.trim() + "</ERROR>" + "</MRREQ>" ;
    }

    @Override
    public void onPreExecute() {
        super.onPreExecute();
        ba= new BaseActivity();
        // Cleared on the UI thread before doInBackground, so a failed parse leaves it empty.
        SessionGlobals.statusMessage ="";
    }


    @Override
    public void onPostExecute(String s) {
        super.onPostExecute(s);


    }



}
