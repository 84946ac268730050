// Stands in for PayU CheckoutPro's payment parameters (com.payu.base.models.PayUPaymentParams), which
// are not served in the version the app calls: the values the checkout is opened with.
package com.payu.base.models;

import java.util.HashMap;

public class PayUPaymentParams {
    public String amount;
    public String transactionId;
    public String productInfo;
    public String email;
    public String phone;
    public String key;
    public String firstName;
    public String userCredential;
    public String surl;
    public String furl;
    public boolean isProduction;
    public HashMap<String, Object> additionalParams;

    public static class Builder {
        private final PayUPaymentParams params = new PayUPaymentParams();

        public Builder setAmount(String amount) { params.amount = amount; return this; }
        public Builder setTransactionId(String transactionId) { params.transactionId = transactionId; return this; }
        public Builder setProductInfo(String productInfo) { params.productInfo = productInfo; return this; }
        public Builder setEmail(String email) { params.email = email; return this; }
        public Builder setPhone(String phone) { params.phone = phone; return this; }
        public Builder setKey(String key) { params.key = key; return this; }
        public Builder setFirstName(String firstName) { params.firstName = firstName; return this; }
        public Builder setUserCredential(String userCredential) { params.userCredential = userCredential; return this; }
        public Builder setSurl(String surl) { params.surl = surl; return this; }
        public Builder setFurl(String furl) { params.furl = furl; return this; }
        public Builder setIsProduction(boolean isProduction) { params.isProduction = isProduction; return this; }
        public Builder setAdditionalParams(HashMap<String, Object> additionalParams) { params.additionalParams = additionalParams; return this; }

        public PayUPaymentParams build() {
            return params;
        }
    }
}
