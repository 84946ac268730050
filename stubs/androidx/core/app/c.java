// Stands in for the runnables that R8 merged under this name (androidx.core.app): ActivityRecreator's
// token hand-over (0) and unregistering (1), the font result hand-over (3), and the app's own
// main-thread steps: chat list refresh (13), OTP fill (14), member search result (15), member list
// reply (16) and error (17), report error (20).
package androidx.core.app;

import android.app.Application;
import android.graphics.Typeface;
import android.view.View;

import com.androidnetworking.error.ANError;
import com.dradazo.Chat_main_Activity;
import com.dradazo.MainThreadTask;
import com.dradazo.ResponseHandler2;
import com.dradazo.SearchTextWatcher;
import com.dradazo.UiThreadStringCallback;
import com.dradazo.W2WRTMemberList;
import com.dradazo.W2WTransReportResultTask;
import com.dradazo.adapter.AdapterRTMemberListdata;
import com.dradazo.Beans.RTMemberModel;
import com.dradazo.LayoutResources;
import com.example.commonutils.CommonIds;
import com.norvalia.BasePage;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;

public final class c implements Runnable {
    public final int a_4;
    public final Object c_3;
    public final Object d_3;
    public final Object e_3;

    public c(int kind, Object target, Object value) {
        this.a_4 = kind;
        this.c_3 = target;
        this.d_3 = value;
        this.e_3 = null;
    }

    public c(Object target, Object value, int kind, boolean unused) {
        this.a_4 = kind;
        this.c_3 = target;
        this.d_3 = value;
        this.e_3 = null;
    }

    @Override
    public void run() {
        switch (a_4) {
            case 0:
                ((d) c_3).a = d_3;
                return;
            case 1:
                ((Application) c_3).unregisterActivityLifecycleCallbacks((d) d_3);
                return;
            case 3:
                ((androidx.core.content.res.ResourcesCompat.FontCallback) ((com.airbnb.lottie.network.e) c_3).b_3).onFontRetrieved((Typeface) d_3);
                return;
            case 13: {
                Chat_main_Activity activity = (Chat_main_Activity) ((MainThreadTask) ((ResponseHandler2) c_3).target).target;
                // The reply's rows are already in the OldChat table (the beans hold only their
                // dates), so the list is read again from there, the member's rows in order.
                activity.chatMessages.clear();
                android.database.Cursor cursor = activity.helper.queryAll("OldChat");
                while (cursor != null && cursor.moveToNext()) {
                    if (cursor.getString(cursor.getColumnIndex("MobileNumber")).equals(com.norvalia.SessionGlobals.mobileNo)) {
                        com.norvalia.model.ChatMessage message = new com.norvalia.model.ChatMessage();
                        message.messageText = cursor.getString(cursor.getColumnIndex("Message"));
                        message.userType = com.norvalia.model.UserType.valueOf(cursor.getString(cursor.getColumnIndex("UserType")));
                        message.messageTime = BasePage.parseTransactionDate(cursor.getString(cursor.getColumnIndex("MsgTime"))).getTime();
                        activity.chatMessages.add(message);
                    }
                }
                activity.handler.post(new MainThreadTask(this, 0));
                return;
            }
            case 14: {
                String code = ((String) d_3).replaceAll("[^0-9]", "");
                android.widget.EditText[] fields = ((UiThreadStringCallback) c_3).loginResultCallback.otpFields;
                for (int i = 0; i < fields.length && i < code.length(); i++) {
                    fields[i].setText(String.valueOf(code.charAt(i)));
                }
                return;
            }
            case 15: {
                W2WRTMemberList list = (W2WRTMemberList) ((SearchTextWatcher) c_3).host;
                showMembers(list, (ArrayList) d_3);
                return;
            }
            case 16: {
                W2WRTMemberList list = (W2WRTMemberList) ((androidx.core.text.g) c_3).c_3;
                String text = (String) d_3;
                try {
                    JSONObject reply = new JSONObject(text.substring(text.indexOf("{"), text.lastIndexOf("}") + 1)).getJSONObject("MRRESP");
                    if (reply.getInt("STCODE") != 0) {
                        BasePage.dismissProgress();
                        BasePage.showMessageDialog(CommonIds.error, list, reply.optString("STMSG"));
                        return;
                    }
                    Object message = reply.get("STMSG");
                    JSONArray rows = message instanceof JSONArray ? (JSONArray) message : new JSONArray().put(message);
                    W2WRTMemberList.cachedMembers.clear();
                    for (int i = 0; i < rows.length(); i++) {
                        JSONObject row = rows.getJSONObject(i);
                        W2WRTMemberList.cachedMembers.add(new RTMemberModel(row.optString("MEMBERID"), row.optString("MEMBERCODE"),
                                row.optString("FIRMNAME"), row.optString("MEMBERNAME"), row.optString("BALANCE"),
                                row.optString("DMRBAL"), row.optString("COMMISSION"), row.optString("PATTERN"),
                                row.optString("MOBILENO"), row.optString("KYCS"), row.optString("KYCM")));
                    }
                    showMembers(list, new ArrayList(W2WRTMemberList.cachedMembers));
                } catch (Exception e) {
                    e.printStackTrace();
                    BasePage.dismissProgress();
                    BasePage.showMessageDialog(CommonIds.error, list, "Data Parsing Error");
                }
                return;
            }
            case 17: {
                W2WRTMemberList list = (W2WRTMemberList) ((androidx.core.text.g) c_3).c_3;
                BasePage.dismissProgress();
                BasePage.showMessageDialog(CommonIds.error, list, ((ANError) d_3).getErrorDetail());
                return;
            }
            case 20: {
                W2WTransReportResultTask task = (W2WTransReportResultTask) c_3;
                BasePage.dismissProgress();
                BasePage.showMessageDialog(CommonIds.error, (com.dradazo.W2WTransReport) task.owner.target, "" + ((Exception) d_3).getMessage());
                return;
            }
            default:
                return;
        }
    }

    private static void showMembers(W2WRTMemberList list, ArrayList members) {
        BasePage.dismissProgress();
        if (list.memberAdapter == null) {
            list.memberAdapter = new AdapterRTMemberListdata(list, members, LayoutResources.memberlist_custom_row);
            list.memberRecycler.setAdapter(list.memberAdapter);
        } else {
            list.memberAdapter.filteredData(members);
        }
        list.memberRecycler.setVisibility(members.isEmpty() ? View.GONE : View.VISIBLE);
    }
}
