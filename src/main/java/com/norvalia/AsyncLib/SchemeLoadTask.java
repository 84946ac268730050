package com.norvalia.AsyncLib;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.crashlytics.android.Crashlytics;
import com.dradazo.Registration;
import com.dradazo.RegistrationCallback;
import com.example.commonutils.CommonIds;
import com.example.commonutils.StringResourceIds;
import com.norvalia.AppController;
import com.norvalia.BasePage;
import com.norvalia.BeansLib.GroupPatternBean;
import com.norvalia.HelperLib.DatabaseHelper;
import com.norvalia.SoapRequest;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * First step of the registration form's lists: asks the back-end for the member's discount
 * patterns (GetPatternList), replaces the stored PatternListInfo rows with them, and hands the
 * patterns to the callback, which goes on to the group list.
 */
public final class SchemeLoadTask implements Response.Listener, Response.ErrorListener {
    public final Registration registration;
    public final RegistrationCallback callback;

    public SchemeLoadTask(Registration registration, RegistrationCallback callback) {
        this.registration = registration;
        this.callback = callback;
    }

    /** requestType is the SoapRequest type the envelope is posted with. */
    public void startRequest(int requestType) {
        BasePage.showProgressDialog(registration);
        StringBuilder sb = new StringBuilder("<MRREQ><REQTYPE>GPL</REQTYPE><MOBILENO>");
        com.norvalia.AppHelpers.appendMobileNo(sb, "</MOBILENO><SMSPWD>");
        String body = BasePage.buildSoapEnvelope(sb.append(com.norvalia.SessionGlobals.smsPin.trim()).append("</SMSPWD></MRREQ>").toString(), "GetPatternList");
        SoapRequest request = new SoapRequest(requestType, this, this, body);
        request.setRetryPolicy(new com.android.volley.e(60000));
        AppController.getInstance().addToRequestQueue(request, "PatternList_Req");
    }

    @Override
    public void onResponse(Object result) {
        String response = (String) result;
        ArrayList<GroupPatternBean> list = new ArrayList<>();
        try {
            JSONObject mrr = new JSONObject(response.substring(response.indexOf("{"), response.lastIndexOf("}") + 1)).getJSONObject("MRRESP");
            com.norvalia.SessionGlobals.statusCode = mrr.getString("STCODE");
            if (com.norvalia.SessionGlobals.statusCode.equals("0")) {
                Object msg = mrr.get("STMSG");
                JSONArray rows = msg instanceof JSONArray ? (JSONArray) msg : new JSONArray().put(msg);
                for (int i = 0; i < rows.length(); i++) {
                    JSONObject row = rows.getJSONObject(i);
                    GroupPatternBean bean = new GroupPatternBean();
                    bean.setPatternID(row.getString("PATTERNID"));
                    bean.setPatternName(row.getString("PATTERNNAME"));
                    list.add(bean);
                }
                DatabaseHelper db = new DatabaseHelper(registration);
                db.deleteTable("PatternListInfo");
                db.insertPatternList(com.norvalia.SessionGlobals.mobileNo, list);
            } else {
                com.norvalia.SessionGlobals.statusMessage = mrr.getString("STMSG");
            }
            callback.run(list);
        } catch (Exception e) {
            e.printStackTrace();
            Crashlytics.logException(e);
            BasePage.dismissProgress();
            BasePage.showMessageDialog(CommonIds.error, registration, registration.getResources().getString(StringResourceIds.error_occured));
        }
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        BasePage.dismissProgress();
        BasePage.showMessageDialog(CommonIds.error, registration, registration.getResources().getString(StringResourceIds.error_occured));
    }
}
