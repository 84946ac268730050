/*
 * A Volley POST request whose body is read from the task that created it, with mode choosing the
 * task type and field. Mode 0 sends DthActivationTask.response, 1 sends ApiTask.response, 2 sends
 * TopupListTask.tokenResponse, and any other value sends ApiTask.btId. The owner must be of the
 * type the mode expects, or the cast throws ClassCastException.
 */
package com.norvalia.AsyncLib;

import com.android.volley.Response.ErrorListener;
import com.android.volley.Response.Listener;
import com.android.volley.toolbox.StringRequest;

// POST request whose body is the SOAP envelope prepared by the owning task
public final class SoapRequest extends StringRequest {

    public final int mode;
    public final Object owner;

    public SoapRequest(Object owner, String url, Listener responseListener, ErrorListener listener, int mode) {
        // 1 is Volley's Request.Method.POST.
        super(1, url, responseListener, listener);
        this.owner = owner;
        this.mode = mode;
    }

    @Override
    public byte[] getBody() {
        switch (mode) {
            case 0: {
                DthActivationTask task = (DthActivationTask) owner;
                return task.response.getBytes();
            }
            case 1: {
                ApiTask task = (ApiTask) owner;
                return ((String) task.response).getBytes();
            }
            case 2: {
                TopupListTask task = (TopupListTask) owner;
                return ((String) task.tokenResponse).getBytes();
            }
            // ApiTask's payment-mode branch uses mode 3, which lands here.
            default: {
                ApiTask task = (ApiTask) owner;
                return ((String) task.btId).getBytes();
            }
        }
    }

    @Override
    public String getBodyContentType() {
        return "application/soap+xml";
    }
}
