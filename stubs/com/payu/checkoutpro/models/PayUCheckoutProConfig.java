// Stands in for PayU CheckoutPro's checkout settings (com.payu.checkoutpro.models.PayUCheckoutProConfig).
package com.payu.checkoutpro.models;

import java.util.ArrayList;

public class PayUCheckoutProConfig {
    private ArrayList paymentModesOrder;
    private String merchantName;
    private int merchantLogo;
    private String primaryColor;

    public void setPaymentModesOrder(ArrayList paymentModesOrder) { this.paymentModesOrder = paymentModesOrder; }
    public void setMerchantName(String merchantName) { this.merchantName = merchantName; }
    public String getMerchantName() { return merchantName; }
    public void setMerchantLogo(int merchantLogo) { this.merchantLogo = merchantLogo; }
    public void setPrimaryColor(String primaryColor) { this.primaryColor = primaryColor; }
    public String getPrimaryColor() { return primaryColor; }
}
