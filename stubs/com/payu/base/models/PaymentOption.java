// Stands in for PayU CheckoutPro's payment option (com.payu.base.models.PaymentOption): one way to pay shown in the checkout.
package com.payu.base.models;

import java.util.HashMap;

public class PaymentOption {
    private String bankName;
    private boolean bankDown;
    private PaymentType paymentType;
    private String phoneNumber;
    private String subText;
    private String pgAppVersion;
    private Object otherParams;
    private Double additionalCharge;
    private Double gstPercentageValue;

    public void setBankName(String bankName) { this.bankName = bankName; }
    public String getBankName() { return bankName; }
    public void setBankDown(boolean bankDown) { this.bankDown = bankDown; }
    public boolean isBankDown() { return bankDown; }
    public void setPaymentType(PaymentType paymentType) { this.paymentType = paymentType; }
    public PaymentType getPaymentType() { return paymentType; }
    public void setPhoneNumber(String phoneNumber) { this.phoneNumber = phoneNumber; }
    public String getPhoneNumber() { return phoneNumber; }
    public void setSubText(String subText) { this.subText = subText; }
    public void setPgAppVersion(String pgAppVersion) { this.pgAppVersion = pgAppVersion; }
    public void setOtherParams(Object otherParams) { this.otherParams = otherParams; }
    public Object getOtherParams() { return otherParams; }
    public void setAdditionalCharge(Double additionalCharge) { this.additionalCharge = additionalCharge; }
    public void setGstPercentageValue(Double gstPercentageValue) { this.gstPercentageValue = gstPercentageValue; }

    /** The bank code kept among the other params under "bankCode". */
    public String getBankCode() {
        return otherParams instanceof HashMap ? (String) ((HashMap) otherParams).get("bankCode") : null;
    }
}
