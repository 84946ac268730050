/*
 * Handles the string response of a settlement request for two screens, chosen by kind: 0 treats
 * the activity as AEPSSettlement and any other value as PGSettlement. On an error, both branches
 * log the error details and show a common error dialog. On a non-empty response, both cut out the
 * JSON and read MRRESP. On STCODE 0 they build a summary of type, amount, charge, transfer amount
 * and bank details for an info dialog. Otherwise they show the server's STMSG text. amount and
 * accountNo are kept from construction only for that summary.
 */
package com.dradazo;

import android.util.Log;

import com.norvalia.BasePage;
import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.StringRequestListener;
import com.example.commonutils.CommonIds;
import com.example.commonutils.StringResourceIds;

import org.json.JSONObject;

public final class SettlementResponseListener implements StringRequestListener {
    public final BaseActivity activity;
    public final double amount;
    public final String accountNo;
    /**
     * 0 selects the AEPSSettlement branch and every other value selects PGSettlement. The activity
     * must be an instance of the matching class, or the cast throws ClassCastException.
     */
    public final int kind;
    public SettlementResponseListener(BaseActivity activity,double amount,String accountNo,int kind){
        this.kind = kind;
        this.activity = activity;
        this.amount = amount;
        this.accountNo = accountNo;
    }
    @Override
    public void onError(ANError anError) {
        switch(kind){
            case 0:
                // The error body is logged only with a non-zero error code. With code 0, only the
                // detail is logged.
                if (anError.getErrorCode() != 0) {
                    Log.d("DevLog", "onError errorCode : " + anError.getErrorCode());
                    Log.d("DevLog", "onError errorBody : " + anError.getErrorBody());
                    Log.d("DevLog", "onError errorDetail : " + anError.getErrorDetail());
                } else {
                    Log.d("DevLog", "onError errorDetail : " + anError.getErrorDetail());
                }
                AEPSSettlement aepsSettlement = (AEPSSettlement) activity;
                String errMsg2 = aepsSettlement.getResources().getString(StringResourceIds.common_error);
                BasePage.showMessageDialog(CommonIds.error, aepsSettlement, errMsg2);
                break;
            default:
                if (anError.getErrorCode() != 0) {
                    Log.d("DevLog", "onError errorCode : " + anError.getErrorCode());
                    Log.d("DevLog", "onError errorBody : " + anError.getErrorBody());
                    Log.d("DevLog", "onError errorDetail : " + anError.getErrorDetail());
                } else {
                    Log.d("DevLog", "onError errorDetail : " + anError.getErrorDetail());
                }
                PGSettlement pgSettlement = (PGSettlement) activity;
                String errMsg3 = pgSettlement.getResources().getString(StringResourceIds.common_error);
                BasePage.showMessageDialog(CommonIds.error, pgSettlement, errMsg3);
        }
    }

    @Override
    public void onResponse(String response) {
        switch(kind){
            case 0:
                AEPSSettlement aepsSettlement = (AEPSSettlement) activity;
                // An empty response is skipped, and no dialog appears.
                if(!response.isEmpty()) {
                    try {
                        // The JSON is cut from the first "{" to the last "}". If there is no "{",
                        // substring throws and the catch shows the common error.
                        int starting = response.indexOf("{");
                        int ending = response.lastIndexOf("}");
                        String json = response.substring(starting, ending + 1);
                        JSONObject jsonObject = new JSONObject(json);
                        JSONObject MRREQ = jsonObject.getJSONObject("MRRESP");
                        // getInt accepts a number or a numeric string, so both 0 and "0" count as
                        // success.
                        int status = MRREQ.getInt("STCODE");
                        BasePage.dismissProgress();
                        Log.d("DevLog", MRREQ.toString());
                        if (status == 0) {
                            // On success STMSG is an object holding STYPE, CHG and TAMT. On
                            // failure it is read as a plain string instead.
                            JSONObject jsonObject1 = MRREQ.getJSONObject("STMSG");
                            // Example: STYPE "X", amount 500.0, CHG "5", TAMT "495" gives lines
                            // "Type : X", "Amount : 500.0", "Charge : 5" and "Transfer Amount :
                            // 495". The double is printed in Java's default form.
                            String message =  "Type : "+jsonObject1.getString("STYPE")+"\n" +
                                    "Amount : "+amount+"\n" +
                                    "Charge : "+jsonObject1.getString("CHG")+"\n" +
                                    "Transfer Amount : "+jsonObject1.getString("TAMT")+"\n";
                            // With radioButton checked the bank lines read N/A. Otherwise the name
                            // comes from accn at the spinner's selected position, so the spinner
                            // and accn must share their order.
                            if(aepsSettlement.radioButton.isChecked()){
                                message+="Bank Name : N/A " + "\n" +
                                        "Account No : N/A";
                            }else{
                                message+="Bank Name : "+((com.norvalia.BeansLib.SpinnerItem) aepsSettlement.accn.get(aepsSettlement.spinner.getSelectedItemPosition())).oprName+"\n" +
                                        "Account No : "+accountNo;
                            }
                            // The info dialog's action goes to a ResponseHandler2 built with this
                            // listener and code 2.
                            aepsSettlement.showInfoDialog(aepsSettlement, message, new ResponseHandler2(this,2));
                        } else {
                            String errorMsg = MRREQ.getString("STMSG");
                            BasePage.showMessageDialog(CommonIds.error, aepsSettlement, errorMsg);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        String errMsg = aepsSettlement.getResources().getString(StringResourceIds.common_error);
                        BasePage.showMessageDialog(CommonIds.error, aepsSettlement, errMsg);
                    }
                }
                break;
            default:
                PGSettlement pgSettlement = (PGSettlement) activity;
                // Same parsing as the AEPS branch, with the PGSettlement screen's views.
                if(!response.isEmpty()) {
                    try {
                        int starting = response.indexOf("{");
                        int ending = response.lastIndexOf("}");
                        String json = response.substring(starting, ending + 1);
                        JSONObject jsonObject = new JSONObject(json);
                        JSONObject MRREQ = jsonObject.getJSONObject("MRRESP");
                        int status = MRREQ.getInt("STCODE");
                        BasePage.dismissProgress();
                        Log.d("DevLog", MRREQ.toString());
                        if (status == 0) {
                            JSONObject jsonObject1 = MRREQ.getJSONObject("STMSG");
                            String message =  "Type : "+jsonObject1.getString("STYPE")+"\n" +
                                    "Amount : "+amount+"\n" +
                                    "Charge : "+jsonObject1.getString("CHG")+"\n" +
                                    "Transfer Amount : "+jsonObject1.getString("TAMT")+"\n";
                            // With walletRadio checked no bank lines are added. Otherwise bankList
                            // is indexed by the bank spinner's selected position.
                            if(pgSettlement.walletRadio.isChecked()){
                                message+="";
                            }else{
                                message+="Bank Name : "+((com.norvalia.BeansLib.SettlementBank) pgSettlement.bankList.get(pgSettlement.bankOptionSpinner.getSelectedItemPosition())).bankName+"\n" +
                                        "Account No : "+accountNo;
                            }
                            // The PG branch gives its ResponseHandler2 code 28 instead of 2.
                            pgSettlement.showInfoDialog(pgSettlement, message, new ResponseHandler2(this,28));
                        } else {
                            String errorMsg = MRREQ.getString("STMSG");
                            BasePage.showMessageDialog(CommonIds.error, pgSettlement, errorMsg);
                        }
                    } catch (Exception e) {
                        // Covers bad JSON, missing keys and a bad spinner index, and shows the
                        // common error text.
                        e.printStackTrace();
                        String errMsg = pgSettlement.getResources().getString(StringResourceIds.common_error);
                        BasePage.showMessageDialog(CommonIds.error, pgSettlement, errMsg);
                    }
                }
        }
    }
}
