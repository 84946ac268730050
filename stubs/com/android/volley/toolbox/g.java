// Stands in for Volley's StringRequest under its R8 name, whose constructor takes the error listener before the listener.
package com.android.volley.toolbox;

import com.android.volley.Response;

public class g extends StringRequest {

    public g(int method, Response.ErrorListener errorListener, Response.Listener listener, String url) {
        super(method, url, listener, errorListener);
    }
}
