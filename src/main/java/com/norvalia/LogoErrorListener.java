package com.norvalia;

import android.util.Log;

import com.android.volley.Response;
import com.android.volley.VolleyError;

/**
 * Error side of a service-logo download (BasePage.downloadServiceLogo): the logo is optional, so
 * a failure is only logged with the caller's message.
 */
public final class LogoErrorListener implements Response.ErrorListener {
    public final String message;
    public final int kind;

    public LogoErrorListener(String message, int kind) {
        this.message = message;
        this.kind = kind;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        Log.d("ImgDwnld_Req", message + " " + error);
    }
}
