// Stands in for PayU SDK's payment details (com.payu.india.Model.PaymentDetails): one bank's code and extra charge.
package com.payu.india.Model;

public class PaymentDetails {
    private final String bankCode;
    private final String additionalCharge;

    public PaymentDetails(String bankCode, String additionalCharge) {
        this.bankCode = bankCode;
        this.additionalCharge = additionalCharge;
    }

    public String getBankCode() { return bankCode; }
    public String getAdditionalCharge() { return additionalCharge; }
}
