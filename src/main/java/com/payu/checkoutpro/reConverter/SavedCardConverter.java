/*
 * Converts a saved card into a list holding zero or one SavedCardOption. convert() fills the card
 * number, bank, BIN info, token and payment fields from the saved option. applyTaxAndCharges then
 * copies the matching bank's additional charge and GST percentage from the cached PayuResponse in
 * DataHolder. The option is returned only for token transactions.
 */
package com.payu.checkoutpro.reConverter;

import com.payu.base.models.CardBinInfo;
import com.payu.base.models.CardType;
import com.payu.base.models.PaymentOption;
import com.payu.base.models.PaymentType;
import com.payu.base.models.SavedCardOption;
import com.payu.checkoutpro.utils.DataHolder;
import com.payu.checkoutpro.utils.PaymentUtils;
import com.payu.india.Model.PaymentDetails;
import com.payu.india.Model.PayuResponse;
import com.payu.india.Model.QuickPay.QuickPaySavedOption;
import com.payu.india.Model.TaxSpecification;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

import kotlin.text.StringsKt;
import kotlin.text.StringsKt;

public final class SavedCardConverter {
    public static final SavedCardConverter INSTANCE = new SavedCardConverter();

    public final ArrayList<PaymentOption> convert(QuickPaySavedOption savedOption) {
        SavedCardOption savedCardOption = new SavedCardOption();
        ArrayList<PaymentOption> options = new ArrayList<>();
        String pgTitle = savedOption.getPgTitle();
        // A title like "Bank-512345XXXX1234" gives bank name "Bank" and that card number; any
        // other shape leaves both unset, and then no BIN is derived below.
        List parts = pgTitle == null ? null : kotlin.text.StringsKt.split(pgTitle, new String[]{"-"}, false, 0);
        if (parts != null && parts.size() == 2) {
            savedCardOption.setCardNumber((String) parts.get(1));
            savedCardOption.setBankName((String) parts.get(0));
        }
        savedCardOption.setBankDown(!savedOption.isPgUP());
        CardBinInfo cardBinInfo = new CardBinInfo(null, null, false, null, false, null, null, null, null, false, null, null, null, null, 16383, null);
        String paymentType = savedOption.getPaymentType();
        Locale locale = Locale.ROOT;
        // Locale.ROOT keeps the upper-casing independent of the device locale. The upper-cased
        // text must match a CardType constant name, and a null or unknown payment type makes
        // convert() throw.
        String upperCase = paymentType.toUpperCase(locale);
        cardBinInfo.setCardType(CardType.valueOf(upperCase));
        PaymentUtils paymentUtils = PaymentUtils.INSTANCE;
        cardBinInfo.setCardScheme(paymentUtils.getCardScheme(savedOption.getIbiboCode()));
        String cardNumber = savedCardOption.getCardNumber();
        if (cardNumber != null) {
            // The first six characters of the card number become the BIN; a number shorter than
            // six characters throws StringIndexOutOfBoundsException.
            cardBinInfo.setBinNumber(cardNumber.substring(0, 6));
        }
        savedCardOption.setCardBinInfo(cardBinInfo);
        savedCardOption.setCardToken(savedOption.getPgDetails());
        savedCardOption.setTokenTxn(savedOption.isTokenTxn());
        savedCardOption.setPaymentType(PaymentType.CARD);
        savedCardOption.setPhoneNumber(savedOption.getPhoneNumber());
        savedCardOption.setPaymentMode(savedOption.getPaymentType());
        savedCardOption.setOtherParams(paymentUtils.buildOtherParams("cc", savedCardOption.getBankName()));
        savedCardOption.setUserCredential(savedOption.getUserCredential());
        String category = savedOption.getCategory();
        // A null category becomes an empty string before getCardType is asked for a card type.
        if (category == null) {
            category = "";
        }
        applyTaxAndCharges(savedCardOption, paymentUtils.getCardType(category));
        // Non-token saved cards are still built but dropped, so the list is empty for them.
        if (savedOption.isTokenTxn()) {
            options.add(savedCardOption);
        }
        return options;
    }

    /**
     * Ordinal 0 reads the credit-card details and the credit-card tax value, ordinal 1 the
     * debit-card ones; any other card type leaves the charges untouched. The branch depends on
     * CardType declaration order, so reordering that enum changes which branch runs.
     */
    public final void applyTaxAndCharges(SavedCardOption cardOption, CardType cardType) {
        int ordinal = cardType.ordinal();
        if (ordinal == 0) {
            PayuResponse payuResponse = DataHolder.payuResponse;
            ArrayList<PaymentDetails> creditCards;
            if (payuResponse == null) {
                creditCards = null;
            } else {
                creditCards = payuResponse.getCreditCard();
            }
            if (creditCards == null) {
                creditCards = new ArrayList<>();
            }
            Iterator<PaymentDetails> iterator = creditCards.iterator();
            while (iterator.hasNext()) {
                PaymentDetails paymentDetails = iterator.next();
                // Bank codes are compared ignoring case. Each matching entry overwrites the
                // previous values, so the last match in the list wins.
                if (StringsKt.equals(paymentDetails.getBankCode(), cardOption.getBankCode(), true)) {
                    String additionalCharge = paymentDetails.getAdditionalCharge();
                    Double charge = null;
                    if (additionalCharge != null) {
                        // Missing or unparseable values become 0.0 rather than failing; for
                        // example "12.5" gives 12.5 and "abc" gives 0.0.
                        charge = StringsKt.toDoubleOrNull(additionalCharge);
                    }
                    if (charge == null) {
                        charge = Double.valueOf(0.0d);
                    }
                    cardOption.setAdditionalCharge(charge);
                    PayuResponse currentResponse = DataHolder.payuResponse;
                    Double gstValue = null;
                    if (currentResponse != null) {
                        TaxSpecification taxSpecification = currentResponse.getTaxSpecification();
                        if (taxSpecification != null) {
                            // The GST percentage comes from the credit-card tax value; a missing
                            // response, specification or value, or an unparseable one, gives 0.0.
                            String ccTaxValue = taxSpecification.getCcTaxValue();
                            if (ccTaxValue != null) {
                                gstValue = StringsKt.toDoubleOrNull(ccTaxValue);
                            }
                        }
                    }
                    if (gstValue == null) {
                        gstValue = Double.valueOf(0.0d);
                    }
                    cardOption.setGstPercentageValue(gstValue);
                }
            }
        } else if (ordinal == 1) {
            PayuResponse payuResponse = DataHolder.payuResponse;
            ArrayList<PaymentDetails> debitCards;
            if (payuResponse == null) {
                debitCards = null;
            } else {
                debitCards = payuResponse.getDebitCard();
            }
            if (debitCards == null) {
                debitCards = new ArrayList<>();
            }
            Iterator<PaymentDetails> iterator = debitCards.iterator();
            // Mirrors the credit-card branch, but reads the debit-card list and the debit-card tax
            // value.
            while (iterator.hasNext()) {
                PaymentDetails paymentDetails = iterator.next();
                if (StringsKt.equals(paymentDetails.getBankCode(), cardOption.getBankCode(), true)) {
                    String additionalCharge = paymentDetails.getAdditionalCharge();
                    Double charge = null;
                    if (additionalCharge != null) {
                        charge = StringsKt.toDoubleOrNull(additionalCharge);
                    }
                    if (charge == null) {
                        charge = Double.valueOf(0.0d);
                    }
                    cardOption.setAdditionalCharge(charge);
                    PayuResponse currentResponse = DataHolder.payuResponse;
                    Double gstValue = null;
                    if (currentResponse != null) {
                        TaxSpecification taxSpecification = currentResponse.getTaxSpecification();
                        if (taxSpecification != null) {
                            String dcTaxValue = taxSpecification.getDcTaxValue();
                            if (dcTaxValue != null) {
                                gstValue = StringsKt.toDoubleOrNull(dcTaxValue);
                            }
                        }
                    }
                    if (gstValue == null) {
                        gstValue = Double.valueOf(0.0d);
                    }
                    cardOption.setGstPercentageValue(gstValue);
                }
            }
        }
    }
}
