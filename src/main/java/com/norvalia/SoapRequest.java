/*
 * Volley POST string request whose requestType decides how soapBody is sent. Types 0, 1, 3 to 9,
 * 11, 12 and 17 to 22 send it as a raw application/soap+xml body. Types 2, 10, 13, 14, 15 and 16
 * send it as the sRequest form field, and type 15 first builds an OTP validation request around
 * it. Each constructor fixes the URL, and some fix the type too.
 */
package com.norvalia;

import com.dradazo.LoginResponseListener;
import com.dradazo.LogoutCallback;

import java.util.HashMap;
import java.util.Map;

    public final class SoapRequest extends com.android.volley.toolbox.StringRequest {

        public final String soapBody;
        public final int requestType;

    /**
     * Method 1 is Volley's POST; this constructor always targets OtherService.asmx with the type
     * the caller gives.
     */
    public SoapRequest(com.android.volley.Response.Listener listener, com.android.volley.Response.ErrorListener errorListener, String soapBody,int requestType,boolean customUrl) {
        super(1, "https://portal.example/mRechargeWSA/OtherService.asmx", listener, errorListener);
        this.requestType=requestType;
        this.soapBody = soapBody;
    }

    /**
     * Fixed to type 14, so soapBody goes as the sRequest form field to the ForgotPassword method.
     */
    public SoapRequest(androidx.core.text.g listener, com.android.volley.Response.ErrorListener errorListener, String soapBody) {
        super(1, "https://portal.example/mRechargeWSA/service.asmx/ForgotPassword", listener, errorListener);
        this.requestType=14;
        this.soapBody = soapBody;
    }
        /**
         * Argument order differs from the first constructor: the type comes first and the error
         * listener comes before the response listener.
         */
        public SoapRequest(int requestType,com.android.volley.Response.ErrorListener errorListener, com.android.volley.Response.Listener listener,  String soapBody) {
            super(1, "https://portal.example/mRechargeWSA/service.asmx", listener, errorListener);
            this.requestType=requestType;
            this.soapBody = soapBody;
        }
    /**
     * The only constructor that takes the endpoint from the caller instead of a fixed URL.
     */
    public SoapRequest(String finalEndpoint, com.android.volley.Response.Listener listener, com.android.volley.Response.ErrorListener errorListener,String soapBody,int requestType) {
        super(1, finalEndpoint, listener, errorListener);
        this.requestType=requestType;
        this.soapBody = soapBody;
    }

    /**
     * Fixed to type 10: soapBody is posted as sRequest to DoLogout, with one LogoutCallback type
     * serving as both the response and error listener.
     */
    public SoapRequest(LogoutCallback listener, LogoutCallback errorListener, String soapBody) {
        super(1, "https://portal.example/mRechargeWSA/service.asmx/DoLogout", listener, errorListener);
        this.requestType=10;
        this.soapBody = soapBody;
    }

    /**
     * Fixed to type 15, whose form field is built in getParams around the OTP held in soapBody.
     */
    public SoapRequest(LoginResponseListener responseListener,LoginResponseListener tListener, String soapBody) {
        super(1, "https://portal.example/mRechargeWSA/service.asmx/ValidateOTP", responseListener, tListener);
        this.requestType=15;
        this.soapBody = soapBody;
    }

    @Override
        public String getBodyContentType() {
            // Types with no case here, including every form type, fall back to Volley's default
            // form-encoded content type.
            switch (requestType){
                case 0:
                    return "application/soap+xml";
                case 1:
                    return "application/soap+xml";
                case 3:
                    return "application/soap+xml";
                case 4:
                    return "application/soap+xml";
                case 5:
                    return "application/soap+xml";
                case 6:
                    return "application/soap+xml";
                case 7:
                    return "application/soap+xml";
                case 8:
                    return "application/soap+xml";
                case 9:
                    return "application/soap+xml";
                case 11:
                    return "application/soap+xml";
                case 12:
                    return "application/soap+xml";
                case 17:
                    return "application/soap+xml";
                case 18:
                    return "application/soap+xml";
                case 19:
                    return "application/soap+xml";
                case 20:
                    return "application/soap+xml";
                case 21:
                    return "application/soap+xml";
                case 22:
                    return "application/soap+xml";
            }
            return super.getBodyContentType();
        }

        @Override
        public byte[] getBody() throws com.android.volley.AuthFailureError {
            switch (requestType){
                case 0:
                    // getBytes uses the platform default charset, which is UTF-8 on Android.
                    return soapBody.getBytes();
                case 1:
                    return soapBody.getBytes();
                case 3:
                    return soapBody.getBytes();
                case 4:
                    return soapBody.getBytes();
                case 5:
                    return soapBody.getBytes();
                case 6:
                    return soapBody.getBytes();
                case 7:
                    return soapBody.getBytes();
                case 8:
                    return soapBody.getBytes();
                case 9:
                    return soapBody.getBytes();
                case 11:
                    return soapBody.getBytes();
                case 12:
                    return soapBody.getBytes();
                case 17:
                    return soapBody.getBytes();
                case 18:
                    return soapBody.getBytes();
                case 19:
                    return soapBody.getBytes();
                case 20:
                    return soapBody.getBytes();
                case 21:
                    return soapBody.getBytes();
                case 22:
                    return soapBody.getBytes();
            }
           // For types without a case, Volley's default body encodes getParams as a form; when
           // getParams returns null or is empty, no body is sent.
           return super.getBody();
        }

        @Override
        public Map<String, String> getParams() throws com.android.volley.AuthFailureError {
            switch (requestType){
                case 2:
                    HashMap<String, String> params2 = new HashMap<>();
                    params2.put("sRequest", soapBody);
                    return params2;
                case 10:
                    HashMap<String, String> params10 = new HashMap<>();
                    params10.put("sRequest", soapBody);
                    return params10;
                case 13:
                    HashMap<String, String> params13 = new HashMap<>();
                    params13.put("sRequest", soapBody);
                    return params13;
                case 14:
                    HashMap<String, String> params14 = new HashMap<>();
                    params14.put("sRequest", soapBody);
                    return params14;
                case 15:
                    HashMap<String, String> params15 = new HashMap<>();
                    // For type 15, soapBody is not sent as given: a VOTP request is started with
                    // the session mobile number and SMS pin, and that is joined with soapBody and
                    // the closing OTP tags to form sRequest.
                    StringBuilder orderid15 = new StringBuilder("<MRREQ><REQTYPE>VOTP</REQTYPE><MOBILENO>");
                    com.norvalia.AppHelpers.appendMobileNo(orderid15, "</MOBILENO><SMSPWD>");
                    com.norvalia.RequestHelpers.appendSmsPin(orderid15, "</SMSPWD><OTP>");
                    params15.put("sRequest", android.support.v4.media.session.a.append(orderid15, soapBody, "</OTP></MRREQ>"));
                    return params15;
                case 16:
                    HashMap<String, String> params16 = new HashMap<>();
                    params16.put("sRequest", soapBody);
                    return params16;
            }
            // Raw-body types and any unlisted type get Volley's default params, which are null.
            return super.getParams();
        }

    }
