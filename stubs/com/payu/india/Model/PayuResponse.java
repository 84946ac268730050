// Stands in for PayU SDK's payment-options reply (com.payu.india.Model.PayuResponse).
package com.payu.india.Model;

import java.util.ArrayList;

public class PayuResponse {
    private ArrayList<PaymentDetails> creditCard = new ArrayList<>();
    private ArrayList<PaymentDetails> debitCard = new ArrayList<>();
    private TaxSpecification taxSpecification;

    public ArrayList<PaymentDetails> getCreditCard() { return creditCard; }
    public ArrayList<PaymentDetails> getDebitCard() { return debitCard; }
    public TaxSpecification getTaxSpecification() { return taxSpecification; }
    public void setTaxSpecification(TaxSpecification taxSpecification) { this.taxSpecification = taxSpecification; }
}
