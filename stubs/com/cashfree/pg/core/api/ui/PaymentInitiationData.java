// Stands in for the Cashfree payment SDK's PaymentInitiationData (com.cashfree.pg.core.api.ui): the
// payment mode picked on the checkout screen and the bank or app chosen for it.
package com.cashfree.pg.core.api.ui;

import com.cashfree.pg.core.api.state.PaymentMode;

public class PaymentInitiationData {
    private final PaymentMode paymentMode;
    private String name;
    private String code;
    private String imageURL;
    private String id;
    private String imageRawData;
    private boolean saveMethod;

    public PaymentInitiationData(PaymentMode paymentMode) {
        this.paymentMode = paymentMode;
    }

    public String getName() {
        return name;
    }

    public String getId() {
        return id;
    }

    public String getImageRawData() {
        return imageRawData;
    }

    public boolean getSaveMethod() {
        return saveMethod;
    }

    public void setSaveMethod(boolean saveMethod) {
        this.saveMethod = saveMethod;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setImageURL(String imageURL) {
        this.imageURL = imageURL;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setImageRawData(String imageRawData) {
        this.imageRawData = imageRawData;
    }
}
