/*
 * Converts a saved BNPL option into a list holding zero or one BnplOption, using the cached BNPL
 * options in DataHolder to decide whether the saved bank code is still offered.
 */
package com.payu.checkoutpro.reConverter;

import com.payu.base.models.BnplOption;
import com.payu.base.models.PaymentOption;
import com.payu.base.models.PaymentType;
import com.payu.checkoutpro.utils.DataHolder;
import com.payu.checkoutpro.utils.PaymentUtils;
import com.payu.india.Model.QuickPay.QuickPaySavedOption;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import kotlin.text.StringsKt;

public final class BnplOptionConverter {
    public static final BnplOptionConverter INSTANCE = new BnplOptionConverter();

    /**
     * Returns an empty list when the BNPL map is absent or holds no BnplOption under the saved
     * option's ibibo code; the cached entry only gates the conversion, and none of its fields are
     * copied.
     */
    public final ArrayList<PaymentOption> convert(QuickPaySavedOption savedOption) {
        PaymentOption bnplOption = new BnplOption();
        ArrayList<PaymentOption> options = new ArrayList<>();
        HashMap<PaymentType, HashMap<String, Object>> hashMap = DataHolder.paymentOptionMap;
        HashMap<String, Object> map = hashMap.get(PaymentType.BNPL);
        if (map != null) {
            Object cachedOption = map.get(savedOption.getIbiboCode());
            if (!(cachedOption instanceof BnplOption)) {
                cachedOption = null;
            }
            if (((BnplOption) cachedOption) != null) {
                String pgTitle = savedOption.getPgTitle();
                // A title such as "Bank-1234" splits into two parts and only "Bank" is kept as the
                // bank name. A title with no dash, or with more than one, keeps the whole title,
                // and a null title sets a null name.
                List parts = pgTitle == null ? null : kotlin.text.StringsKt.split(pgTitle, new String[]{"-"}, false, 0);
                if (parts == null || parts.size() != 2) {
                    bnplOption.setBankName(savedOption.getPgTitle());
                } else {
                    bnplOption.setBankName((String) parts.get(0));
                }
                // The bank is marked down exactly when the saved option reports its gateway as not
                // up.
                bnplOption.setBankDown(!savedOption.isPgUP());
                bnplOption.setPaymentType(PaymentType.BNPL);
                bnplOption.setPhoneNumber(savedOption.getPgDetails());
                bnplOption.setOtherParams(PaymentUtils.INSTANCE.buildOtherParams("bankcode", savedOption.getIbiboCode()));
                // The updater runs after the fields above are set, so it receives the option with
                // its final values.
                PaymentOptionUpdater.INSTANCE.update(bnplOption, PaymentType.BNPL);
                options.add(bnplOption);
            }
        }
        return options;
    }
}
