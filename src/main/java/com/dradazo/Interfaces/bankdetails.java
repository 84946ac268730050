/*
 * Callback interface that passes bank account fields, an int action and a remark.
 */
package com.dradazo.Interfaces;

public interface bankdetails {
    void onSelfbankdetails(String bankname, String acountnum, String name, String ifsc, String branch, String city, int action, String remark);
}
