/*
 * Does two separate jobs, depending on the constructor. The no-arg form collects okhttp multipart
 * parts under a random UUID boundary with the mixed media type. The NPWallet form acts as a dialog
 * button callback that sends the wallet's send-money request with an OTP and a reference number.
 * The three untyped fields hold different kinds of value for each constructor, so each method
 * works only on an instance built by the matching constructor.
 */
package com.nornenix;

import android.content.Context;

import com.nornenix.awesomedialoglibrary.interfaces.DialogCallback;

import java.util.ArrayList;
import java.util.UUID;

public final class MultipartBuilder implements DialogCallback {
    public final Object owner;
    public Object value;
    public Object extra;

    /**
     * Context form: owner holds the context and value an empty list, while extra stays null.
     */
    public MultipartBuilder(Context context) {
        this.owner = context;
        this.value = new ArrayList();
    }

    /**
     * otp and refNo are kept for b(), which sends them with the wallet's stored mobile
     * number and amount.
     */
    public MultipartBuilder(NPWallet npWallet, String otp, String refNo) {
        this.owner = npWallet;
        this.value = otp;
        this.extra = refNo;
    }

    public MultipartBuilder() {
        String boundary = UUID.randomUUID().toString();
        okio.ByteString boundaryBytes = okio.ByteString.encodeUtf8(boundary);
        this.owner = boundaryBytes;
        this.value = okhttp3.MultipartBody.MIXED;
        this.extra = new ArrayList();
    }


    /**
     * Needs the no-arg constructor, since only that one makes extra a list. Headers carrying
     * Content-Type or Content-Length are rejected because the part's body supplies those itself.
     */
    public void addPart(okhttp3.Headers headers, okhttp3.RequestBody body) {
        if (headers.get("Content-Type") != null) {
            throw new IllegalArgumentException("Unexpected header: Content-Type");
        }
        if (headers.get("Content-Length") != null) {
            throw new IllegalArgumentException("Unexpected header: Content-Length");
        }
        okhttp3.MultipartBody.Part part = okhttp3.MultipartBody.Part.create(headers, body);
        ((ArrayList) extra).add(part);
    }

    @Override
    public void onButtonClick() {
        NPWallet npWallet = (NPWallet) this.owner;
        String amount = npWallet.amount;
        String mobileNumber = npWallet.mobileNumber;
        String otp = (String) value;
        String reference = (String) extra;

        try {
            String xmlRequest = "<REQTYPE>NPWAEPPWSM</REQTYPE>" +
                    "<CMOBNO>" + escapeXml(mobileNumber) + "</CMOBNO>" +
                    "<AMT>" + escapeXml(amount) + "</AMT>" +
                    "<OTP>" + escapeXml(otp) + "</OTP>" +
                    "<REFNO>" + escapeXml(reference) + "</REFNO>";

            npWallet.sendRequest(xmlRequest, "NPWA_EPPWSendMoney", npWallet,
                    new com.journeyapps.barcodescanner.ResponseDispatcher(npWallet, 16));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Escapes the five XML-reserved characters, so O'Neil becomes O&apos;Neil, and null passes
     * through as null.
     */
    private static String escapeXml(String text) {
        if (text == null) {
            return null;
        }
        StringBuilder builder = new StringBuilder(text.length());
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            switch (c) {
                case '&': builder.append("&amp;"); break;
                case '<': builder.append("&lt;"); break;
                case '>': builder.append("&gt;"); break;
                case '"': builder.append("&quot;"); break;
                case '\'': builder.append("&apos;"); break;
                default: builder.append(c);
            }
        }
        return builder.toString();
    }
}
