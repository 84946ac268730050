// Stands in for the reply handler R8 merged under this name (androidx.core.content.res): the
// transfer charge of a money transfer (kind 5 the DMR send screen, kind 6 the NPP one); on
// success the OTP reference is kept and the confirm dialog with the server's message opens.
package androidx.core.content.res;

import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.StringRequestListener;
import com.example.commonutils.CommonIds;
import com.example.commonutils.StringResourceIds;
import com.norvalia.BasePage;
import com.solritra.dmrcmnmoneytransfer.DMRCMNBMTSend;
import com.solritra.nppmoneytransfer.NPPMTSend;

import org.json.JSONObject;

public final class d implements StringRequestListener {
    public final Object a;
    public final int b;
    public final String c;
    public final int d;

    public d(Object sendScreen, int mode, String amount, int kind) {
        this.a = sendScreen;
        this.b = mode;
        this.c = amount;
        this.d = kind;
    }

    @Override
    public void onResponse(String response) {
        android.content.Context screen = (android.content.Context) a;
        BasePage.dismissProgress();
        try {
            JSONObject reply = new JSONObject(response.substring(response.indexOf("{"), response.lastIndexOf("}") + 1))
                    .getJSONObject("MRRESP");
            String message = reply.getString("STMSG");
            if (reply.getInt("STCODE") != 0) {
                BasePage.showMessageDialog(CommonIds.error, screen, message);
                return;
            }
            if (d == 5) {
                DMRCMNBMTSend send = (DMRCMNBMTSend) a;
                send.lastMessage = message;
                send.otpReference = reply.optString("OTPREF", "");
                DMRCMNBMTSend.showTransactionConfirm(send, message, c, b);
            } else {
                NPPMTSend send = (NPPMTSend) a;
                NPPMTSend.showTradeConfirm(b, send, message, c);
            }
        } catch (Exception e) {
            e.printStackTrace();
            BasePage.showMessageDialog(CommonIds.error, screen, screen.getResources().getString(StringResourceIds.common_error));
        }
    }

    @Override
    public void onError(ANError error) {
        BasePage.dismissProgress();
        android.content.Context screen = (android.content.Context) a;
        BasePage.showMessageDialog(CommonIds.error, screen, screen.getResources().getString(StringResourceIds.common_error));
    }
}
