// Stands in for PayU SDK's quick-pay saved option (com.payu.india.Model.QuickPay): one saved way to pay.
package com.payu.india.Model.QuickPay;

public class QuickPaySavedOption {
    private String ibiboCode;
    private String pgTitle;
    private boolean pgUP;
    private String pgDetails;
    private String paymentType;
    private boolean tokenTxn;
    private String phoneNumber;
    private String userCredential;
    private String category;

    public QuickPaySavedOption(String ibiboCode, String pgTitle, boolean pgUP, String pgDetails, String paymentType,
                               boolean tokenTxn, String phoneNumber, String userCredential, String category) {
        this.ibiboCode = ibiboCode;
        this.pgTitle = pgTitle;
        this.pgUP = pgUP;
        this.pgDetails = pgDetails;
        this.paymentType = paymentType;
        this.tokenTxn = tokenTxn;
        this.phoneNumber = phoneNumber;
        this.userCredential = userCredential;
        this.category = category;
    }

    public String getIbiboCode() { return ibiboCode; }
    public String getPgTitle() { return pgTitle; }
    public boolean isPgUP() { return pgUP; }
    public String getPgDetails() { return pgDetails; }
    public String getPaymentType() { return paymentType; }
    public boolean isTokenTxn() { return tokenTxn; }
    public String getPhoneNumber() { return phoneNumber; }
    public String getUserCredential() { return userCredential; }
    public String getCategory() { return category; }
}
