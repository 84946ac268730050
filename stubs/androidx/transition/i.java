// Stands in for the callbacks R8 merged under this name (androidx.transition): kind 2 shows a cart
// product's image once the server has sent it (kept in the product image cache); kind 7 sums the
// dropped-event counts read from the transport store into client metrics.
package androidx.transition;

import android.database.Cursor;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;

import com.android.volley.Response;
import com.ecommerce.modulelib.EcommAdapter.CartAdapter;
import com.ecommerce.modulelib.EcommAdapter.ProductAdapter;
import com.example.commonutils.CommonIds;
import com.squareup.picasso.Picasso;

import org.json.JSONObject;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class i implements Response.Listener {
    public final Object a;
    public final Object b;
    public final Object c;
    public final int d;

    public i(Object owner, Object first, Object second, int kind) {
        this.a = owner;
        this.b = first;
        this.c = second;
        this.d = kind;
    }

    @Override
    public void onResponse(Object response) {
        CartAdapter adapter = (CartAdapter) a;
        ImageView imageView = (ImageView) c;
        String text = (String) response;
        if (text == null || text.isEmpty()) {
            return;
        }
        try {
            JSONObject reply = new JSONObject(text.substring(text.indexOf("{"), text.lastIndexOf("}") + 1)).getJSONObject("MRRESP");
            if (!reply.getString("STCODE").equals("0")) {
                imageView.setImageDrawable(ContextCompat.getDrawable(adapter.activity, CommonIds.imagenotavailable));
                return;
            }
            JSONObject message = reply.getJSONObject("STMSG");
            File file = ProductAdapter.saveImageToCache(adapter.activity, message.getString("TI"), message.getString("TFN"));
            if (file != null) {
                Picasso.get().load(file).placeholder(CommonIds.imagenotavailable).error(CommonIds.imagenotavailable).into(imageView);
            }
        } catch (Exception e) {
            e.printStackTrace();
            imageView.setImageDrawable(ContextCompat.getDrawable(adapter.activity, CommonIds.imagenotavailable));
        }
    }

    /** Kind 7: one list of dropped-event counts per log source, from the cursor's rows. */
    public Object apply(Object input) {
        Cursor cursor = (Cursor) input;
        Map counters = (Map) b;
        while (cursor.moveToNext()) {
            String logSource = cursor.getString(0);
            int reason = cursor.getInt(1);
            long count = cursor.getLong(2);
            List drops = (List) counters.get(logSource);
            if (drops == null) {
                drops = new ArrayList();
                counters.put(logSource, drops);
            }
            drops.add(new long[]{reason, count});
        }
        List metrics = new ArrayList();
        for (Object entry : counters.entrySet()) {
            metrics.add(entry);
        }
        return new com.google.android.datatransport.runtime.firebase.transport.a(metrics, (String) ((com.google.firebase.messaging.t) c).b_3);
    }
}
