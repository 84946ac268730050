package com.norvalia.smsUtils;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.google.android.gms.auth.api.phone.SmsRetriever;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;

import java.util.concurrent.TimeoutException;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * Receives the login SMS that Play services retrieved for the OTP dialog: the six-digit code goes to
 * onCode, a retriever timeout to onTimeout, anything else to onError.
 */
public final class SmsBroadcastReceiver extends BroadcastReceiver {
    public final com.cashfree.pg.api.a owner;
    public final Function1 onCode;
    public final Function1 onError;
    public final Function0 onTimeout;

    public SmsBroadcastReceiver(com.cashfree.pg.api.a owner, Function1 onCode, Function1 onError, Function0 onTimeout) {
        this.owner = owner;
        this.onCode = onCode;
        this.onError = onError;
        this.onTimeout = onTimeout;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (!SmsRetriever.SMS_RETRIEVED_ACTION.equals(intent.getAction())) {
            return;
        }
        Bundle extras = intent.getExtras();
        Status status = extras == null ? null : (Status) extras.get(SmsRetriever.EXTRA_STATUS);
        if (status == null) {
            return;
        }
        switch (status.getStatusCode()) {
            case CommonStatusCodes.SUCCESS: {
                String message = extras.getString(SmsRetriever.EXTRA_SMS_MESSAGE, "");
                Matcher code = Pattern.compile("\\b(\\d{6})\\b").matcher(message);
                if (code.find()) {
                    onCode.invoke(code.group(1));
                }
                return;
            }
            case CommonStatusCodes.TIMEOUT:
                onTimeout.invoke();
                return;
            default:
                onError.invoke(new TimeoutException("SMS retriever status " + status.getStatusCode()));
        }
    }
}
