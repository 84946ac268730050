// Stands in for PayU SDK's tax rates (com.payu.india.Model.TaxSpecification): GST on credit and debit cards.
package com.payu.india.Model;

public class TaxSpecification {
    private final String ccTaxValue;
    private final String dcTaxValue;

    public TaxSpecification(String ccTaxValue, String dcTaxValue) {
        this.ccTaxValue = ccTaxValue;
        this.dcTaxValue = dcTaxValue;
    }

    public String getCcTaxValue() { return ccTaxValue; }
    public String getDcTaxValue() { return dcTaxValue; }
}
