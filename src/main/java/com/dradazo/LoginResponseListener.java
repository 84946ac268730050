/*
 * Handles the Volley reply to the login request made from an OtpFragment. An error reply is logged
 * to Crashlytics, closes the progress dialog and shows a generic error. If the reply's MRRESP
 * status code is "0", the user's number is recorded in the local OTPStatus table when absent, the
 * fragment is closed and its activity is replaced by HomePage. Any other code shows the server's
 * STMSG, and a reply that cannot be parsed shows an inconvenience message. The status code and
 * message stay in com.norvalia.SessionGlobals.
 */
package com.dradazo;

import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.util.Log;

import com.norvalia.AppController;
import com.norvalia.BasePage;
import com.norvalia.HelperLib.DatabaseHelper;
import com.crashlytics.android.Crashlytics;
import com.example.commonutils.CommonIds;
import com.example.commonutils.StringResourceIds;

import org.json.JSONObject;

public final class LoginResponseListener implements com.android.volley.Response.Listener, com.android.volley.Response.ErrorListener {
	public final OtpFragment fragment;

	public LoginResponseListener(OtpFragment fragment)
 {
		this.fragment = fragment;
	}

	@Override
	public final void onErrorResponse(com.android.volley.VolleyError error) {
        Crashlytics.logException(error);
		BasePage.dismissProgress();
         OtpFragment this_ = this.fragment;
        BasePage.showMessageDialog(CommonIds.error, this_.getActivity(), this_.getActivity().getResources().getString(StringResourceIds.error_occured));
    }

	@Override
	public final void onResponse(Object obj) {
		String xml = (String) obj;

         OtpFragment this_ = this.fragment;
		Log.d("Response", xml);
		BasePage.dismissProgress();
		AppController.getInstance().getRequestQueue().b("Send_Login");
		// A null or empty reply only closes the progress dialog and shows no message.
		if (xml != null && !xml.isEmpty()) {
			try {
                    // the response text may carry extra content around the JSON body
                    JSONObject jsonObject = new JSONObject(xml.substring(xml.indexOf("{"), xml.lastIndexOf("}") + 1));
                    // Example: for x{"MRRESP":{...}}y only the braced part is parsed. Text with no
                    // '{' gives substring(-1, 0), which throws and lands in the catch below.
                    Log.d("jsonObject", "" + jsonObject);
                    // A missing MRRESP, STMSG or STCODE also throws and ends in the catch.
                    jsonObject = jsonObject.getJSONObject("MRRESP");
                    com.norvalia.SessionGlobals.statusMessage = jsonObject.getString("STMSG");
                    com.norvalia.SessionGlobals.statusCode = jsonObject.getString("STCODE");
                    if ("0".equals(com.norvalia.SessionGlobals.statusCode)) {
                    	BasePage.dismissProgress();
                        DatabaseHelper dh = new DatabaseHelper(this_.getActivity());
                        Cursor cursor = dh.queryTable("OTPStatus", "MobileNumber", com.norvalia.SessionGlobals.userId, "");
                        // A row with OtpStatus "0" is inserted only when the query returned a
                        // cursor with no row for this user, so logging in again with the same
                        // number adds no second row here.
                        if (cursor != null && cursor.getCount() <= 0) {
                            String mobileNumber = com.norvalia.SessionGlobals.userId;
                            dh.database = dh.getWritableDatabase();
                            ContentValues values = new ContentValues();
                            values.put("MobileNumber", mobileNumber);
                            values.put("OtpStatus", "0");
                            dh.database.insert("OTPStatus", null, values);
                            dh.database.close();
                        }
                        if (cursor != null) {
                            cursor.close();
                        }
                        // The fragment is dismissed first, then its activity starts HomePage with
                        // backpage "home" and is finished.
                        this_.dismiss();
                        Intent intent = new Intent(this_.getActivity(), HomePage.class);
                        intent.putExtra("backpage", "home");
                        this_.getActivity().startActivity(intent);
                        this_.getActivity().finish();
                        return;
                    }
                    BasePage.dismissProgress();
                    BasePage.showMessageDialog(CommonIds.error, this_.getActivity(), com.norvalia.SessionGlobals.statusMessage);
                    return;
		    }
			catch(Exception ex )
			{
	            ex.printStackTrace();
	            Crashlytics.logException(ex);
	            BasePage.dismissProgress();
	            BasePage.showMessageDialog(CommonIds.error, this_.getActivity(), this_.getActivity().getResources().getString(StringResourceIds.inconvinience));
	            return;
	        }
		}

	}
}
