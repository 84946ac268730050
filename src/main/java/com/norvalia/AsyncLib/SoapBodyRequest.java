/*
 * A Volley string request whose body is one of many static strings kept in other classes, chosen
 * by the variant given at construction, and sent with a SOAP XML content type. It holds no owner,
 * so the chosen static field must already contain the envelope when Volley calls getBody, which
 * happens after the request is queued. The value sent is the one in the field at that moment, not
 * at construction.
 */
package com.norvalia.AsyncLib;

import com.android.volley.Response.ErrorListener;
import com.android.volley.Response.Listener;
import com.android.volley.toolbox.StringRequest;

// Request whose body is the SOAP envelope kept in a static field chosen by the variant
public final class SoapBodyRequest extends StringRequest {

    /**
     * Variants 0 to 21 each pick one static field; any other value, including negatives, falls to
     * orderStatusXml.
     */
    public final int variant;

    /**
     * The HTTP method is passed through unchanged, unlike SoapRequest, which always uses POST.
     */
    public SoapBodyRequest(int method, String url, Listener responseListener, ErrorListener listener, int variant) {
        super(method, url, responseListener, listener);
        this.variant = variant;
    }

    @Override
    public byte[] getBody() {
        // getBytes with no argument uses the platform default charset, which is UTF-8 on Android.
        // A null field throws NullPointerException here.
        switch (variant) {
            case 0:
                return com.cashfree.pg.image_caching.b.g_2.getBytes();
            case 1:
                return com.norvalia.AsyncLib.KycDocumentHandler.offlineReportXml.getBytes();
            case 2:
                return com.cashfree.pg.api.a.responseData.getBytes();
            case 3:
                return com.airbnb.lottie.manager.a.n.getBytes();
            case 4:
                return com.cashfree.pg.image_caching.b.chatEnvelope.getBytes();
            case 5:
                return com.norvalia.AsyncLib.AsyncServiceTask.groupListData.getBytes();
            case 6:
                return com.norvalia.AsyncLib.KycDocumentHandler.lastRechargeXml.getBytes();
            case 7:
                return com.norvalia.AsyncLib.MemberLedgerTask.ledgerResponse.getBytes();
            case 8:
                return com.airbnb.lottie.manager.a.E.getBytes();
            case 9:
                return com.norvalia.AsyncLib.MemberLedgerTask.outstandingResponse.getBytes();
            case 10:
                return com.norvalia.AsyncLib.AsyncServiceTask.whatsAppRequest.getBytes();
            case 11:
                return com.norvalia.AsyncLib.KycDocumentHandler.serviceListXml.getBytes();
            case 12:
                return com.norvalia.AsyncLib.ServiceRequestTask.requestXml.getBytes();
            case 13:
                return com.norvalia.AsyncLib.KycDocumentHandler.schemeListXml.getBytes();
            case 14:
                // TopupListTask.fetchTopupList queues variant 14 right after it sets topupResponse
                // to its envelope.
                return com.norvalia.AsyncLib.TopupListTask.topupResponse.getBytes();
            case 15:
                return com.norvalia.AsyncLib.TopupReceiveListTask.responseXml.getBytes();
            case 16:
                return com.norvalia.AsyncLib.TopupRequestList2.responseXml.getBytes();
            case 17:
                return com.norvalia.AsyncLib.AsyncServiceTask.transactionReportRequest.getBytes();
            case 18:
                return com.norvalia.AsyncLib.AsyncServiceTask.statusResponse.getBytes();
            case 19:
                return com.airbnb.lottie.manager.a.W.getBytes();
            case 20:
                return com.norvalia.AsyncLib.TransactionRequestTask.responseXml.getBytes();
            case 21:
                return com.norvalia.AsyncLib.FileSaveActivity.fileTypeB.getBytes();
            default:
                return com.norvalia.AsyncLib.KycDocumentHandler.orderStatusXml.getBytes();
        }
    }

    @Override
    public String getBodyContentType() {
        // This is the SOAP 1.2 media type. The server receives it in place of StringRequest's
        // default form content type.
        return "application/soap+xml";
    }
}
