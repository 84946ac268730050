/*
 * Serves the home page as network reply listener, result callback and back handler, with the type
 * int choosing the branch. Type 0 reads the key, timestamp and ID fields from the MRRESP/STMSG
 * object and starts EkoPayActivity for a result under PAGE_CODE. Type 2 stores SESSIONID and
 * ACCESSKEY on the home page and starts NPHomePage with request code 33. Any other type opens the
 * URL in STMSG in a custom tab. Errors are logged under a per-type tag and shown in a dialog;
 * execute asks the user to confirm leaving, and onResult shows the message only when its flag is
 * false.
 */
package com.dradazo;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;

import androidx.appcompat.app.AppCompatActivity;
import androidx.browser.customtabs.CustomTabsIntent;

import com.norvalia.BackNavigationHandler;
import com.norvalia.BasePage;
import com.norvalia.ResultListener;
import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.StringRequestListener;
import com.example.commonutils.CommonDrawables;
import com.example.commonutils.CommonStrings;
import com.nornenix.NPHomePage;

import in.co.eko.ekopay.EkoPayActivity;

import org.json.JSONObject;

public final class HomePageResponseListener implements StringRequestListener, ResultListener, BackNavigationHandler {
    public final int type;
    public final HomePage homePage;

    public HomePageResponseListener(HomePage homePage, int i) {
        this.type = i;
        this.homePage = homePage;
    }

    @Override
    public final void execute() {
        // The confirm dialog's answer is handled by ActionClickListener2 with selector 26, which
        // is given this listener.
        ActionClickListener2 actionClickListener2 = new ActionClickListener2(this, 26);
        com.norvalia.DialogHelpers.confirm(this.homePage, "Are you sure, you want to exit?", actionClickListener2);
    }

    @Override
    public final void onError(ANError aNError) {
        switch (this.type) {
            case 0:
                // A nonzero error code means an HTTP response came back, so the code, body and
                // detail are all logged. Code 0 means no response arrived, and only the detail is
                // logged.
                if (aNError.getErrorCode() != 0) {
                    // The calls nest so that the code entry is built first, then the body, then
                    // the detail, all under the same log tag.
                    com.norvalia.RequestTextHelpers.logErrorDetail(aNError, com.norvalia.RequestTextHelpers.logErrorBodyAndStart(aNError, com.norvalia.RequestTextHelpers.logErrorCodeAndStart(aNError, new StringBuilder("onError errorCode : "), "AepsLog", "onError errorBody : "), "AepsLog", "onError errorDetail : "), "AepsLog");
                } else {
                    com.norvalia.RequestTextHelpers.logErrorDetail(aNError, new StringBuilder("onError errorDetail : "), "AepsLog");
                }
                BasePage.dismissProgress();
                // The progress dialog is dismissed before the fixed error text is shown, so the
                // screen is usable again.
                BasePage.showMessageDialog(CommonDrawables.error, this.homePage, "Error Occured, Please try again later");
                return;
            case 2: {
                if (aNError.getErrorCode() != 0) {
                    com.norvalia.RequestTextHelpers.logErrorDetail(aNError, com.norvalia.RequestTextHelpers.logErrorBodyAndStart(aNError, com.norvalia.RequestTextHelpers.logErrorCodeAndStart(aNError, new StringBuilder("onError errorCode : "), "PayUMoneySDK Sample", "onError errorBody : "), "PayUMoneySDK Sample", "onError errorDetail : "), "PayUMoneySDK Sample");
                } else {
                    com.norvalia.RequestTextHelpers.logErrorDetail(aNError, new StringBuilder("onError errorDetail : "), "PayUMoneySDK Sample");
                }
                BasePage.dismissProgress();
                AppCompatActivity activity = this.homePage;
                BasePage.showMessageDialog(CommonDrawables.error, activity, activity.getResources().getString(CommonStrings.common_error));
                return;
            }
            default: {
                // Other types log only the error's string form under a generic tag before showing
                // the error-occurred message.
                Log.e("TAG", "onResponse: " + aNError.toString());
                BasePage.dismissProgress();
                AppCompatActivity activity = this.homePage;
                BasePage.showMessageDialog(CommonDrawables.error, activity, activity.getResources().getString(CommonStrings.error_occured));
                return;
            }
        }
    }

    @Override
    public final void onResult(String str, boolean z) {
        // Only a false flag produces a dialog; on true the string is ignored.
        if (!z) {
            String message = com.norvalia.StringJoin.join(str, "");
            BasePage.showMessageDialog(CommonDrawables.error, this.homePage, message);
        }
    }

    @Override
    public final void onResponse(String str) {
        HomePage homePage = this.homePage;
        switch (this.type) {
            case 0:
                if (!str.isEmpty()) {
                    try {
                        JSONObject jSONObject2 = new JSONObject(str.substring(str.indexOf("{"), str.lastIndexOf("}") + 1)).getJSONObject("MRRESP");
                        int i = jSONObject2.getInt("STCODE");
                        // The dismiss runs as soon as STCODE parses and before the branch, so both
                        // the success path and the STMSG error path close the progress dialog.
                        BasePage.dismissProgress();
                        if (i == 0) {
                            JSONObject jSONObject3 = jSONObject2.getJSONObject("STMSG");
                            // Each bundle value comes from a short key in STMSG. A missing key
                            // throws JSONException and lands in the catch, which shows the generic
                            // error without launching.
                            Intent intent2 = new Intent(homePage, EkoPayActivity.class);
                            Bundle bundle2 = new Bundle();
                            // environment and product are fixed values; only the remaining fields
                            // come from the server.
                            bundle2.putString("environment", "production");
                            bundle2.putString("product", "aeps");
                            bundle2.putString("secret_key_timestamp", jSONObject3.getString("SKT"));
                            bundle2.putString("secret_key", jSONObject3.getString("SK"));
                            bundle2.putString("developer_key", jSONObject3.getString("DK"));
                            bundle2.putString("initiator_id", jSONObject3.getString("IID"));
                            bundle2.putString("callback_url", jSONObject3.getString("ACBU"));
                            bundle2.putString("user_code", jSONObject3.getString("UC"));
                            bundle2.putString("initiator_logo_url", jSONObject3.getString("ILU"));
                            bundle2.putString("partner_name", jSONObject3.getString("SN"));
                            bundle2.putString("language", jSONObject3.getString("LNG"));
                            intent2.putExtras(bundle2);
                            // The result comes back to HomePage's onActivityResult under
                            // PAGE_CODE.
                            homePage.startActivityForResult(intent2, homePage.PAGE_CODE);
                        } else {
                            str = jSONObject2.getString("STMSG");
                            BasePage.showMessageDialog(CommonDrawables.error, homePage, str);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        BasePage.dismissProgress();
                        BasePage.showMessageDialog(CommonDrawables.error, homePage, "Error Occured, Please try again later");
                    }
                }
                return;
            case 2:
                if (!str.isEmpty()) {
                    try {
                        // Progress is dismissed before parsing, so the catch below does not need
                        // to dismiss it.
                        BasePage.dismissProgress();
                        JSONObject jSONObject4 = new JSONObject(str.substring(str.indexOf("{"), str.lastIndexOf("}") + 1));
                        JSONObject jSONObject5 = jSONObject4.getJSONObject("MRRESP");
                        if (jSONObject5.getInt("STCODE") == 0) {
                            jSONObject5.getString("STMSG");
                            homePage.sessionKey = jSONObject5.getString("SESSIONID");
                            homePage.accessKey = jSONObject5.getString("ACCESSKEY");
                            jSONObject5.getString("ACCESSTO");
                            // JSONObject.getString throws rather than returning null, so both keys
                            // are non-null here. The choice between launching and "Empty Response"
                            // therefore turns on statusBarColor.
                            if (homePage.sessionKey != null && homePage.accessKey != null && homePage.statusBarColor != null) {
                                Intent intent = new Intent(homePage, NPHomePage.class);
                                intent.putExtra("sesionkey", homePage.sessionKey);
                                intent.putExtra("app_name", homePage.getResources().getString(CommonStrings.app_name));
                                intent.putExtra("accesskey", homePage.accessKey);
                                // Location values are read from SessionGlobals at launch time; the
                                // URL and colour extras are fixed.
                                intent.putExtra("Latitude", com.norvalia.SessionGlobals.latitude);
                                intent.putExtra("Longitude", com.norvalia.SessionGlobals.longitude);
                                intent.putExtra("Accuracy", com.norvalia.SessionGlobals.accuracy);
                                intent.putExtra("URL", "https://api.novitypay.com/NPWAPI/");
                                intent.putExtra("Colour", "#1759E7");
                                // Request code 33 identifies this launch when the result returns
                                // to onActivityResult.
                                homePage.startActivityForResult(intent, 33);
                            } else {
                                BasePage.showMessageDialog(CommonDrawables.error, homePage, "Empty Response");
                            }
                        } else {
                            str = jSONObject5.getString("STMSG");
                            BasePage.showMessageDialog(CommonDrawables.error, homePage, str);
                        }
                    } catch (Exception e2) {
                        e2.printStackTrace();
                        BasePage.showMessageDialog(CommonDrawables.error, homePage, homePage.getResources().getString(CommonStrings.common_error));
                    }
                }
                return;
            default:
                if (!str.isEmpty()) {
                    BasePage.dismissProgress();
                    try {
                        JSONObject jSONObject9 = new JSONObject(str.substring(str.indexOf("{"), str.lastIndexOf("}") + 1)).getJSONObject("MRRESP");
                        int i2 = jSONObject9.getInt("STCODE");
                        jSONObject9.get("STMSG");
                        if (i2 == 0) {
                            // "$$" in the returned URL is turned into "&", so "a?x=1$$y=2" becomes
                            // "a?x=1&y=2".
                            String url = jSONObject9.getString("STMSG").replace("$$", "&");
                            CustomTabsIntent.Builder builder = new CustomTabsIntent.Builder();
                            // 2 is CustomTabsIntent.SHARE_STATE_OFF, which hides the share action
                            // in the tab.
                            builder.setShareState(2);
                            CustomTabsIntent customTabsIntent = builder.build();
                            Uri uri = Uri.parse(url);
                            try {
                                // Pinning the tab to one browser package makes launchUrl throw
                                // when that browser is absent. The inner catch then shows the
                                // exception message, so the outer generic error is not reached.
                                customTabsIntent.intent.setPackage("com.android.chrome");
                                customTabsIntent.launchUrl(homePage, uri);
                            } catch (Exception e) {
                                BasePage.showMessageDialog(CommonDrawables.error, homePage, e.getMessage().toString());
                            }
                        } else {
                            // A nonzero STCODE carries a plain message in STMSG, which is shown as
                            // the error.
                            str = jSONObject9.getString("STMSG");
                            BasePage.showMessageDialog(CommonDrawables.error, homePage, str);
                        }
                    } catch (Exception e3) {
                        BasePage.showMessageDialog(CommonDrawables.error, homePage, homePage.getResources().getString(CommonStrings.error_occured));
                        BasePage.dismissProgress();
                        e3.printStackTrace();
                    }
                }
                return;
        }
    }
}
