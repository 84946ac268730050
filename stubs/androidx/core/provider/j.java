// Stands in for the classes R8 merged under this name (androidx.core.provider): Firebase's AtProtobuf
// builder (a is the tag; a() builds the annotation with the real encoder library), zxing's data-matrix
// EC blocks (a the EC codewords per block, b_3 the blocks as com.android.volley.e), and the home
// screen's reply handler for GetDKYC_ResponseUpdate.
package androidx.core.provider;

import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.StringRequestListener;
import com.dradazo.HomePage;
import com.example.commonutils.CommonIds;
import com.google.firebase.encoders.proto.AtProtobuf;
import com.norvalia.BasePage;

import org.json.JSONObject;

public final class j implements StringRequestListener {
    public int a;
    public Object b_3;
    public final Object c_3;

    private j() {
        this.c_3 = null;
    }

    /** The reply handler of a DKYC status update (status 1 after success, 2 after failure). */
    public j(HomePage page, int status) {
        this.a = status;
        this.c_3 = page;
    }

    /** A new AtProtobuf builder. */
    public static j b() {
        return new j();
    }

    /** The protobuf field annotation with tag a. */
    public com.google.firebase.encoders.proto.Protobuf a() {
        return new AtProtobuf().tag(a).build();
    }

    /** zxing's EC blocks: the EC codewords per block and the blocks of one version. */
    public static j a(int ecCodewords, com.android.volley.e[] blocks) {
        j result = new j();
        result.a = ecCodewords;
        result.b_3 = blocks;
        return result;
    }

    @Override
    public void onResponse(String response) {
        HomePage page = (HomePage) c_3;
        BasePage.dismissProgress();
        try {
            JSONObject reply = new JSONObject(response.substring(response.indexOf("{"), response.lastIndexOf("}") + 1))
                    .getJSONObject("MRRESP");
            if (reply.getInt("STCODE") != 0) {
                BasePage.showMessageDialog(CommonIds.error, page, reply.getString("STMSG"));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onError(ANError error) {
        BasePage.dismissProgress();
    }
}
