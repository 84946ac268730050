package com.dradazo;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Kotlin callback taking a String. It posts the work with runOnUiThread, so view updates run on
 * the main thread whichever thread calls invoke. It returns Unit.
 */
public final class UiThreadStringCallback implements Function1 {
    public final ResultDispatcher activityHolder;
    public final OtpFragment loginResultCallback;

    public UiThreadStringCallback(ResultDispatcher activityHolder, OtpFragment loginResultCallback) {
        this.activityHolder = activityHolder;
        this.loginResultCallback = loginResultCallback;
    }

    @Override
    public final Object invoke(Object argument) {
        String resultString = (String) argument;
        LoginActivity loginActivity = (LoginActivity) this.activityHolder.target;
        loginActivity.runOnUiThread(new androidx.core.app.c(this, resultString, 14, false));

        return Unit.INSTANCE;
    }
}
