/*
 * Converts a saved wallet into a list holding zero or one WalletOption, gated on the saved ibibo
 * code having a cached WalletOption in DataHolder. For the PPSDKLES code it also reads the
 * installed version of a fixed package. It keeps the option only when that version is above a
 * threshold, recording the version on the option.
 */
package com.payu.checkoutpro.reConverter;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.util.Log;

import com.payu.base.models.PaymentOption;
import com.payu.base.models.PaymentType;
import com.payu.base.models.WalletOption;
import com.payu.checkoutpro.utils.DataHolder;
import com.payu.checkoutpro.utils.PaymentUtils;
import com.payu.india.Model.QuickPay.QuickPaySavedOption;

import java.util.ArrayList;
import java.util.HashMap;

import kotlin.text.StringsKt;

public final class WalletConverter {
    public static final WalletConverter INSTANCE = new WalletConverter();

    public final ArrayList<PaymentOption> convert(Context context, QuickPaySavedOption savedOption) {
        PackageInfo packageInfo = null;
        PaymentOption walletOption = new WalletOption();
        ArrayList<PaymentOption> options = new ArrayList<>();
        HashMap<String, Object> map = DataHolder.paymentOptionMap.get(PaymentType.WALLET);
        Object cachedOption = null;
        if (map != null) {
            cachedOption = map.get(savedOption.getIbiboCode());
        }
        if (!(cachedOption instanceof WalletOption)) {
            cachedOption = null;
        }
        // When no cached WalletOption exists for the code, the list is returned empty and no
        // package lookup happens.
        if (((WalletOption) cachedOption) != null) {
            walletOption.setBankName(savedOption.getPgTitle());
            walletOption.setOtherParams(PaymentUtils.INSTANCE.buildOtherParams("cashcard", savedOption.getIbiboCode()));
            walletOption.setBankDown(!savedOption.isPgUP());
            walletOption.setPaymentType(PaymentType.WALLET);
            walletOption.setSubText(savedOption.getPgDetails());
            walletOption.setPhoneNumber(savedOption.getPhoneNumber());
            PaymentOptionUpdater.INSTANCE.update(walletOption, PaymentType.WALLET);
            // versionCode stays 0 when there is no context, package manager or package info, and
            // becomes -1 when the package is not installed; both values fail the threshold check
            // below.
            long versionCode = 0;
            try {
                if (context != null) {
                    PackageManager packageManager = context.getPackageManager();
                    if (packageManager != null) {
                        packageInfo = packageManager.getPackageInfo("com.valdano.app", 1);
                    }
                }
                if (packageInfo != null) {
                    versionCode = packageInfo.versionCode;
                }
            } catch (PackageManager.NameNotFoundException e) {
                Log.e("com.valdano.app", "failed to get package info for package name = {com.valdano.app}, exception message = {" + e.getMessage() + '}');
                versionCode = -1;
            }
            String appVersion = null;
            // Only an installed version strictly above 94033 yields a version string; for example
            // 94034 gives "94034", while 94033 gives null.
            if (packageInfo != null && versionCode > 94033) {
                appVersion = String.valueOf(versionCode);
            }
            // The PPSDKLES code, compared ignoring case, is offered only with a version string;
            // every other wallet code is returned without any version check.
            if (StringsKt.equals(savedOption.getIbiboCode(), "PPSDKLES", true)) {
                if (appVersion != null && appVersion.length() != 0) {
                    walletOption.setPgAppVersion(appVersion);
                    options.add(walletOption);
                }
            } else {
                options.add(walletOption);
            }
        }
        return options;
    }
}
