/*
 * Handles string replies and errors from the networking library for a BaseActivity, with mode
 * choosing between two behaviours. Mode 0 reads news items: it parses the MRRESP object, stores
 * STCODE in both SessionGlobals and BaseActivity, appends each NEWS text to the activity's
 * requestBuilder and newsList, and posts the builder's text to refreshLiveData. Any other mode
 * treats the reply as a result code and message, dismisses progress and shows a success or error
 * dialog. Errors are logged under DebugTag and, in either mode, end in an error dialog.
 */
package com.dradazo;

import android.util.Log;

import com.norvalia.BasePage;
import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.StringRequestListener;
import com.example.commonutils.CommonIds;
import com.example.commonutils.StringResourceIds;

import org.json.JSONArray;
import org.json.JSONObject;

public final class StringResponseHandler implements StringRequestListener {
    public final int mode;
    public final BaseActivity activity;

    public StringResponseHandler(BaseActivity baseActivity, int i) {
        this.mode = i;
        this.activity = baseActivity;
    }

    @Override
    public final void onError(ANError error) {
        switch (this.mode) {
            case 0:
                // For a non-zero error code the code, body and detail are logged in that order;
                // for code 0 only the detail is logged.
                if (error.getErrorCode() != 0) {
                    com.norvalia.RequestTextHelpers.logErrorDetail(error,
                            com.norvalia.RequestTextHelpers.logErrorBodyAndStart(error,
                            com.norvalia.RequestTextHelpers.logErrorCodeAndStart(error, new StringBuilder("onError errorCode : "), "DebugTag",
                            "onError errorBody : "), "DebugTag", "onError errorDetail : "), "DebugTag");
                } else {
                    com.norvalia.RequestTextHelpers.logErrorDetail(error, new StringBuilder("onError errorDetail : "), "DebugTag");
                }
                // Mode 0 shows the common_error text and does not touch the progress dialog.
                BaseActivity baseActivity = this.activity;
                String str = baseActivity.getResources().getString(StringResourceIds.common_error);
                BasePage.showMessageDialog(CommonIds.error, baseActivity, str);
                break;
            default:
                if (error.getErrorCode() != 0) {
                    com.norvalia.RequestTextHelpers.logErrorDetail(error,
                            com.norvalia.RequestTextHelpers.logErrorBodyAndStart(error,
                            com.norvalia.RequestTextHelpers.logErrorCodeAndStart(error, new StringBuilder("onError errorCode : "), "DebugTag",
                            "onError errorBody : "), "DebugTag", "onError errorDetail : "), "DebugTag");
                } else {
                    com.norvalia.RequestTextHelpers.logErrorDetail(error, new StringBuilder("onError errorDetail : "), "DebugTag");
                }
                // Progress is dismissed first, then the error_occured text is shown.
                BasePage.dismissProgress();
                BaseActivity baseActivity2 = this.activity;
                BasePage.showMessageDialog(CommonIds.error, baseActivity2, baseActivity2.getResources().getString(StringResourceIds.error_occured));
                break;
        }
    }

    @Override// com.androidnetworking.interfaces.StringRequestListener
    public final void onResponse(String str) {
        // Index for the STMSG array loop in mode 0.
        int i = 0;
        switch (this.mode) {
            case 0:
                BaseActivity baseActivity2 = this.activity;
                // An empty reply is ignored, and nothing is parsed, posted or shown.
                if (!str.isEmpty()) {
                    try {
                        // The text between the first { and the last } is parsed, so any wrapper
                        // around the JSON is dropped; with no { the substring call throws and the
                        // catch shows an error.
                        JSONObject jsonObject2 = new JSONObject(str.substring(str.indexOf("{"), str.lastIndexOf("}") + 1)).getJSONObject("MRRESP");
                        // STCODE is kept in two places, and the JSONObject branch below reads the
                        // BaseActivity copy.
                        com.norvalia.SessionGlobals.statusCode = BaseActivity.statusCode = jsonObject2.getString("STCODE");
                        baseActivity2.pendingObject = jsonObject2.get("STMSG");
                        Object obj = baseActivity2.pendingObject;
                        // STMSG may be an array of news items, a single item object or something
                        // else; anything else matches neither branch, so only the code is stored
                        // and the builder text is still posted.
                        if (obj instanceof JSONArray) {
                            JSONArray jsonArray = jsonObject2.getJSONArray("STMSG");
                            while (i < jsonArray.length()) {
                                JSONObject jsonObject3 = jsonArray.getJSONObject(i);
                                // NEWSID is read but its value is discarded; getString still
                                // throws when it is missing, which abandons the rest of the reply.
                                jsonObject3.getString("NEWSID");
                                baseActivity2.pendingValue = jsonObject3.getString("NEWS");
                                StringBuilder sb3 = baseActivity2.requestBuilder;
                                // Each item is followed by two dots, so items A and B add A..B..
                                // to whatever requestBuilder already holds.
                                sb3.append(baseActivity2.pendingValue);
                                sb3.append("..");
                                BaseActivity.newsList.add(baseActivity2.pendingValue);
                                i++;
                            }
                        } else if (obj instanceof JSONObject) {
                            // A single object counts as a news item only when the status is 0;
                            // otherwise STMSG is read as a string into statusMessage.
                            if (BaseActivity.statusCode.equals("0")) {
                                JSONObject jsonObject4 = jsonObject2.getJSONObject("STMSG");
                                jsonObject4.getString("NEWSID");
                                baseActivity2.pendingValue = jsonObject4.getString("NEWS");
                                StringBuilder sb4 = baseActivity2.requestBuilder;
                                sb4.append(baseActivity2.pendingValue);
                                sb4.append("..");
                                BaseActivity.newsList.add(baseActivity2.pendingValue);
                            } else {
                                com.norvalia.SessionGlobals.statusMessage = jsonObject2.getString("STMSG");
                            }
                        }
                        // The whole accumulated builder text is posted, not only the items from
                        // this reply.
                        BaseActivity.refreshLiveData.postValue(baseActivity2.requestBuilder.toString());
                    } catch (Exception e2) {
                        e2.printStackTrace();
                        StringBuilder sb5 = new StringBuilder("PayUMoneySDK Sample  ");
                        // The message shown is built from this prefix and the error_occured text.
                        String string3 = com.norvalia.RequestTextHelpers.appendString(baseActivity2.getResources(), StringResourceIds.error_occured, sb5);
                        BasePage.showMessageDialog(CommonIds.error, baseActivity2, string3);
                    }
                }
                return;
            default:
                if (!str.isEmpty()) {
                    try {
                        JSONObject jsonObject = new JSONObject(str.substring(str.indexOf("{"), str.lastIndexOf("}") + 1)).getJSONObject("MRRESP");
                        // getInt throws if STCODE is missing or not numeric. The catch then
                        // dismisses progress and shows an error message.
                        int parseInt = jsonObject.getInt("STCODE");
                        BasePage.dismissProgress();
                        Log.d("DebugTag", jsonObject.toString());
                        // A missing STMSG shows as N/A Response.
                        String str2 = jsonObject.optString("STMSG", "N/A Response");
                        final BaseActivity baseActivity = this.activity;
                        // Code 0 shows a success dialog whose action comes from
                        // ActionClickListener2 with mode 7; any other code shows STMSG as an
                        // error.
                        if (parseInt == 0) {
                            BasePage.showMessageDialogWithAction(baseActivity, str2, CommonIds.success, new ActionClickListener2(this, 7));
                        } else {
                            BasePage.showMessageDialog(CommonIds.error, baseActivity, str2);
                        }
                    } catch (Exception e) {
                        BasePage.dismissProgress();
                        e.printStackTrace();
                        BasePage.showMessageDialog(CommonIds.error, this.activity, this.activity.getResources().getString(StringResourceIds.error_occured));
                    }
                }
                return;
        }
    }
}
