/*
 * Volley callback that fills a product row's image from a server reply carrying the image data. A
 * successful reply is parsed, handed to ProductAdapter.saveImageToCache, and the resulting file is
 * loaded into the row with Picasso. An error reply, a non-zero status or any exception puts the
 * image-not-available drawable in place.
 */
package com.ecommerce.modulelib.EcommAdapter;

import android.widget.ImageView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.ecommerce.modulelib.EcommBeans.BuyMode;
import com.example.commonutils.CommonIds;
import com.squareup.picasso.Picasso;

import java.io.File;

import org.json.JSONObject;

public final class ProductImageCallback implements Response.Listener, Response.ErrorListener {
    public final ProductAdapter activity;
    public final ProductViewHolder holder;
    public ProductImageCallback(ProductAdapter adapter,ProductViewHolder holder){this.activity=adapter;this.holder=holder;}
    /**
     * The BuyMode argument is accepted but not stored.
     */
    public ProductImageCallback(ProductAdapter adapter, BuyMode type,ProductViewHolder holder){this.activity=adapter;this.holder=holder;}
    @Override
    public void onErrorResponse(VolleyError error){holder.productImage.setImageDrawable(ContextCompat.getDrawable(this.activity.context, CommonIds.imagenotavailable));}
    @Override
    public void onResponse(Object o){
        final String response=(String) o;
        final FragmentActivity context=activity.context;
        // A null or empty reply changes nothing, so the row keeps whatever image it already shows.
        if (response!=null&&!response.isEmpty()){try {
            final JSONObject mrresp=new JSONObject(response.substring(response.indexOf("{"),response.lastIndexOf("}")+1)).getJSONObject("MRRESP");
            // STCODE is read as text, so a numeric 0 in the JSON also matches "0".
            if(!mrresp.getString("STCODE").equals("0")) {holder.productImage.setImageDrawable(ContextCompat.getDrawable(context, CommonIds.imagenotavailable));return;}
                JSONObject msg=mrresp.getJSONObject("STMSG");
                String fileName=msg.getString("TFN");
                fileName.substring(Math.max(0, fileName.indexOf(".")));
                // TI and the file name go to the cache helper; a null file leaves the image
                // untouched.
                final File file=ProductAdapter.saveImageToCache(context, msg.getString("TI"),fileName);
                if(file!=null){
                    ImageView imageView=holder.productImage;
                    Picasso.get().load(file).placeholder(CommonIds.imagenotavailable).error(CommonIds.imagenotavailable).into(imageView);
                }
        }
        catch (Exception e){e.printStackTrace();holder.productImage.setImageDrawable(ContextCompat.getDrawable(context, CommonIds.imagenotavailable));}
        }
    }
}
