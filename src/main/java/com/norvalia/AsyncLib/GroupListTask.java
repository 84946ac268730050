package com.norvalia.AsyncLib;

import android.content.Context;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.crashlytics.android.Crashlytics;
import com.example.commonutils.CommonIds;
import com.example.commonutils.StringResourceIds;
import com.norvalia.AppController;
import com.norvalia.BasePage;
import com.norvalia.BeansLib.GroupPatternBean;
import com.norvalia.InterfaceLib.ListCallback;
import com.norvalia.SoapRequest;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Asks the back-end for the member's groups (GetGroupList) and hands them to the callback as
 * GroupPatternBean rows with groupId and groupName. On STCODE other than 0 the list is empty and
 * SessionGlobals.statusMessage holds the message.
 */
public final class GroupListTask implements Response.Listener, Response.ErrorListener {
    public final Context context;
    public final ListCallback callback;

    public GroupListTask(Context context, ListCallback callback) {
        this.context = context;
        this.callback = callback;
    }

    /** requestType is the SoapRequest type the envelope is posted with. */
    public void start(int requestType) {
        StringBuilder sb = new StringBuilder("<MRREQ><REQTYPE>GGL</REQTYPE><MOBILENO>");
        com.norvalia.AppHelpers.appendMobileNo(sb, "</MOBILENO><SMSPWD>");
        String body = BasePage.buildSoapEnvelope(sb.append(com.norvalia.SessionGlobals.smsPin.trim()).append("</SMSPWD></MRREQ>").toString(), "GetGroupList");
        SoapRequest request = new SoapRequest(requestType, this, this, body);
        request.setRetryPolicy(new com.android.volley.e(60000));
        AppController.getInstance().addToRequestQueue(request, "GroupList_Req");
    }

    @Override
    public void onResponse(Object result) {
        String response = (String) result;
        ArrayList list = new ArrayList();
        try {
            JSONObject mrr = new JSONObject(response.substring(response.indexOf("{"), response.lastIndexOf("}") + 1)).getJSONObject("MRRESP");
            com.norvalia.SessionGlobals.statusCode = mrr.getString("STCODE");
            if (com.norvalia.SessionGlobals.statusCode.equals("0")) {
                Object msg = mrr.get("STMSG");
                JSONArray rows = msg instanceof JSONArray ? (JSONArray) msg : new JSONArray().put(msg);
                for (int i = 0; i < rows.length(); i++) {
                    JSONObject row = rows.getJSONObject(i);
                    GroupPatternBean bean = new GroupPatternBean();
                    bean.setGroupId(row.getString("GROUPID"));
                    bean.setGroupName(row.getString("GROUPNAME"));
                    list.add(bean);
                }
            } else {
                com.norvalia.SessionGlobals.statusMessage = mrr.getString("STMSG");
            }
            callback.run(list);
        } catch (Exception e) {
            e.printStackTrace();
            Crashlytics.logException(e);
            BasePage.dismissProgress();
            BasePage.showMessageDialog(CommonIds.error, context, context.getResources().getString(StringResourceIds.error_occured));
        }
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        BasePage.dismissProgress();
        BasePage.showMessageDialog(CommonIds.error, context, context.getResources().getString(StringResourceIds.error_occured));
    }
}
