/*
 * Handles the string responses and network errors of several HTTP requests, and the instance's
 * mode picks both the switch branch and the type that target is cast to. Modes 1, 2, 3 and 5 act
 * on a bottom sheet. Each of them dismisses the progress indicator, reads MRRESP.STCODE and, on
 * zero, shows STMSG in a success dialog, except mode 2, which reveals the OTP step instead. Every
 * other mode takes the default branch, which acts on a report screen: it parses transactions into
 * the activity's item list and binds that list to a recycler. The countdown timers in this package
 * call showVerificationFailed through the same instance, so there the target must be the bottom
 * sheet.
 */
package com.dradazo.upiCollectDialog;

import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.norvalia.BasePage;
import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.StringRequestListener;
import com.example.commonutils.CommonIds;
import com.example.commonutils.StringResourceIds;
import com.norvalia.AdapterLib.ReportListAdapter;
import com.ecommerce.modulelib.NonScrollingLayoutManager;

import org.json.JSONArray;
import org.json.JSONObject;

public final class ApiResponseListener implements StringRequestListener {
    /**
     * Built with mode 0 and a null target.
     */
    public static final ApiResponseListener DEFAULT_LISTENER = new ApiResponseListener();
    /**
     * Selects the branch in onError and onResponse. Any value other than 1, 2, 3 and 5, such as 0
     * or 4, falls into the default report-screen branch.
     */
    public final int mode;
    /**
     * Screen the callbacks act on: a UPIATMReportActivity for the default branch, and a
     * UPICollectBottomSheet for modes 1, 2, 3 and 5 and for showVerificationFailed. A target of
     * the wrong type fails with a ClassCastException at the cast.
     */
    public Object target;

    /**
     * Leaves target null and sets mode 0, so every callback goes to the default branch.
     */
    public ApiResponseListener() {
        this.mode = 0;
    }

    public ApiResponseListener(Object target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    /**
     * Called by QrCountDownTimer and TransactionCountDownTimer when their time runs out. It shows
     * an error dialog on the sheet's host activity, and the dialog's action is a
     * UpiResetFormListener that receives this same listener.
     */
    public void showVerificationFailed() {
        UPICollectBottomSheet bottomSheet = (UPICollectBottomSheet) this.target;
        BasePage.showMessageDialogWithAction(
                bottomSheet.requireActivity(),
                "Transaction verification failed",
                CommonIds.error,
                new UpiResetFormListener(this)
        );
    }

    @Override
    public void onError(ANError error) {
        // Every branch logs the failure, dismisses the progress indicator and shows the shared
        // common_error text. None of them rethrows or retries.
        switch (this.mode) {
            default: {
                UPIATMReportActivity activity = (UPIATMReportActivity) this.target;
                // The recycler is hidden so that rows from an earlier report do not stay visible
                // behind the error dialog.
                activity.reportRecycler.setVisibility(View.GONE);
                // In the networking library a nonzero code carries the server's HTTP status and
                // body, so all three are logged. With zero there is no server response, so only
                // the detail is logged.
                if (error.getErrorCode() != 0) {
                    Log.d("PayUMoneySDK Sample", "onError errorCode : " + error.getErrorCode());
                    Log.d("PayUMoneySDK Sample", "onError errorBody : " + error.getErrorBody());
                    Log.d("PayUMoneySDK Sample", "onError errorDetail : " + error.getErrorDetail());
                } else {
                    Log.d("PayUMoneySDK Sample", "onError errorDetail : " + error.getErrorDetail());
                }
                BasePage.dismissProgress();

                // Unlike the bottom-sheet branches, this message puts an "OnError : " prefix
                // before the common error text.
                String msg = "OnError : " + activity.getResources().getString(StringResourceIds.common_error);
                BasePage.showMessageDialog(CommonIds.error, activity, msg);
                break;
            }
            // Modes 1, 2, 3 and 5 share identical error handling: log under KYC_SUB, dismiss
            // progress, and show the common error on the sheet's host activity.
            case 1: {
                UPICollectBottomSheet bottomSheet = (UPICollectBottomSheet) this.target;
                if (error.getErrorCode() != 0) {
                    Log.d("KYC_SUB", "onError errorCode : " + error.getErrorCode());
                    Log.d("KYC_SUB", "onError errorBody : " + error.getErrorBody());
                    Log.d("KYC_SUB", "onError errorDetail : " + error.getErrorDetail());
                } else {
                    Log.d("KYC_SUB", "onError errorDetail : " + error.getErrorDetail());
                }
                BasePage.dismissProgress();
                BasePage.showMessageDialog(
                        CommonIds.error,
                        bottomSheet.requireActivity(),
                        bottomSheet.getResources().getString(StringResourceIds.common_error)
                );
                break;
            }
            case 2: {
                UPICollectBottomSheet bottomSheet = (UPICollectBottomSheet) this.target;
                if (error.getErrorCode() != 0) {
                    Log.d("KYC_SUB", "onError errorCode : " + error.getErrorCode());
                    Log.d("KYC_SUB", "onError errorBody : " + error.getErrorBody());
                    Log.d("KYC_SUB", "onError errorDetail : " + error.getErrorDetail());
                } else {
                    Log.d("KYC_SUB", "onError errorDetail : " + error.getErrorDetail());
                }
                BasePage.dismissProgress();
                BasePage.showMessageDialog(
                        CommonIds.error,
                        bottomSheet.requireActivity(),
                        bottomSheet.getResources().getString(StringResourceIds.common_error)
                );
                break;
            }
            case 3: {
                UPICollectBottomSheet bottomSheet = (UPICollectBottomSheet) this.target;
                if (error.getErrorCode() != 0) {
                    Log.d("KYC_SUB", "onError errorCode : " + error.getErrorCode());
                    Log.d("KYC_SUB", "onError errorBody : " + error.getErrorBody());
                    Log.d("KYC_SUB", "onError errorDetail : " + error.getErrorDetail());
                } else {
                    Log.d("KYC_SUB", "onError errorDetail : " + error.getErrorDetail());
                }
                BasePage.dismissProgress();
                BasePage.showMessageDialog(
                        CommonIds.error,
                        bottomSheet.requireActivity(),
                        bottomSheet.getResources().getString(StringResourceIds.common_error)
                );
                break;
            }
            case 5: {
                UPICollectBottomSheet bottomSheet = (UPICollectBottomSheet) this.target;
                if (error.getErrorCode() != 0) {
                    Log.d("KYC_SUB", "onError errorCode : " + error.getErrorCode());
                    Log.d("KYC_SUB", "onError errorBody : " + error.getErrorBody());
                    Log.d("KYC_SUB", "onError errorDetail : " + error.getErrorDetail());
                } else {
                    Log.d("KYC_SUB", "onError errorDetail : " + error.getErrorDetail());
                }
                BasePage.dismissProgress();
                BasePage.showMessageDialog(
                        CommonIds.error,
                        bottomSheet.requireActivity(),
                        bottomSheet.getResources().getString(StringResourceIds.common_error)
                );
                break;
            }
        }
    }

    @Override
    public void onResponse(String response) {
        // Each branch logs the raw body and treats an empty string as its own error case. It then
        // keeps only the span from the first '{' to the last '}' before parsing, so text around
        // the JSON does not break JSONObject. Any parse failure, including a missing key, lands in
        // that branch's catch and shows the common error.
        switch (this.mode) {
            default: {
                UPIATMReportActivity activity = (UPIATMReportActivity) this.target;
                Log.d("PayUMoneySDK Sample", response);

                // An empty body returns here before reportItems is cleared, so rows from an
                // earlier fetch stay in the list even though the recycler is hidden.
                if (response.isEmpty()) {
                    activity.reportRecycler.setVisibility(View.GONE);
                    BasePage.dismissProgress();
                    BasePage.showMessageDialog(CommonIds.error, activity, "API Response Is Empty");
                    return;
                }

                try {
                    // Progress is dismissed before parsing, so it is closed on the success path
                    // and on every exception path below.
                    BasePage.dismissProgress();
                    // For a body like abc{"MRRESP":{...}}xyz the start index is 3 and the end is
                    // one past the final brace, so only the JSON object is kept. A body with no
                    // '{' gives index -1, substring throws, and the catch shows the common error.
                    String jsonStr = response.substring(response.indexOf("{"), response.lastIndexOf("}") + 1);
                    JSONObject responseJson = new JSONObject(jsonStr);
                    Log.d("PayUMoneySDK Sample", "" + responseJson);

                    JSONObject mrResp = responseJson.getJSONObject("MRRESP");
                    int code = mrResp.getInt("STCODE");
                    // Cleared only after STCODE has been read, so new rows are never mixed with
                    // rows from an earlier fetch.
                    activity.reportItems.clear();

                    if (code == 0) {
                        // STMSG is handled by its runtime type: an array gives one row per
                        // element, a single object gives one row, and anything else is shown as a
                        // server message.
                        Object stmsgData = mrResp.get("STMSG");

                        if (stmsgData instanceof JSONArray) {
                            JSONArray msgArray = mrResp.getJSONArray("STMSG");
                            for (int i = 0; i < msgArray.length(); i++) {
                                JSONObject obj = msgArray.getJSONObject(i);

                                // optString returns an empty string for a missing key, so an
                                // absent field becomes a blank column instead of an exception.
                                activity.reportItems.add(new UpiTransaction(
                                        obj.optString("TID"),
                                        obj.optString("TD"),
                                        obj.optString("CUSTNO"),
                                        obj.optString("REFNO"),
                                        obj.optString("TXNID"),
                                        obj.optString("AMT"),
                                        obj.optString("STATUS"),
                                        obj.optString("STM"),
                                        obj.optString("TRTYPE"),
                                        obj.optString("UTR"),
                                        obj.optString("REM")
                                ));
                            }
                        } else if (stmsgData instanceof JSONObject) {
                            JSONObject msgObj = mrResp.getJSONObject("STMSG");
                            activity.reportItems.add(new UpiTransaction(
                                    msgObj.optString("TID"),
                                    msgObj.optString("TD"),
                                    msgObj.optString("CUSTNO"),
                                    msgObj.optString("REFNO"),
                                    msgObj.optString("TXNID"),
                                    msgObj.optString("AMT"),
                                    msgObj.optString("STATUS"),
                                    msgObj.optString("STM"),
                                    msgObj.optString("TRTYPE"),
                                    msgObj.optString("UTR"),
                                    msgObj.optString("REM")
                            ));
                        } else {
                            // Reached on STCODE zero when STMSG is neither an array nor an object,
                            // for example a plain string. That text is shown as an error, the list
                            // stays empty, and the recycler is hidden below.
                            String errorMsg = mrResp.getString("STMSG");
                            BasePage.showMessageDialog(CommonIds.error, activity, errorMsg);
                        }

                        // A new adapter is built on each successful response and given the
                        // activity's own list object rather than a separate list.
                        if (!activity.reportItems.isEmpty()) {
                            activity.reportRecycler.setVisibility(View.VISIBLE);
                            ReportListAdapter adapter = new ReportListAdapter(3);
                            adapter.owner = activity;
                            adapter.items = activity.reportItems;
                            activity.reportRecycler.setHasFixedSize(false);
                            activity.reportRecycler.setLayoutManager(new NonScrollingLayoutManager(activity, 3));
                            activity.reportRecycler.setAdapter(adapter);
                        } else {
                            activity.reportRecycler.setVisibility(View.GONE);
                        }
                    } else {
                        // A nonzero STCODE means STMSG holds the server's error text.
                        activity.reportRecycler.setVisibility(View.GONE);
                        String errorMsg = mrResp.getString("STMSG");
                        BasePage.showMessageDialog(CommonIds.error, activity, errorMsg);
                    }
                } catch (Exception e) {
                    // Covers JSON errors, a missing MRRESP or STCODE, and the substring failure
                    // above.
                    e.printStackTrace();
                    activity.reportRecycler.setVisibility(View.GONE);
                    String errorMsg = activity.getResources().getString(StringResourceIds.common_error);
                    BasePage.showMessageDialog(CommonIds.error, activity, errorMsg);
                }
                break;
            }
            // On success the STMSG text is shown in a success dialog whose action is a
            // UpiRefreshClickListener built with this listener and 0. Mode 5 does the same but
            // passes 1.
            case 1: {
                UPICollectBottomSheet bottomSheet = (UPICollectBottomSheet) this.target;
                Log.d("KYC_SUB", response);

                // An empty body is not parsed in this branch: progress is dismissed and an error
                // dialog is shown.
                if (!response.isEmpty()) {
                    try {
                        BasePage.dismissProgress();
                        String jsonStr = response.substring(response.indexOf("{"), response.lastIndexOf("}") + 1);
                        JSONObject responseJson = new JSONObject(jsonStr);
                        Log.d("KYC_SUB", "" + responseJson);

                        JSONObject mrResp = responseJson.getJSONObject("MRRESP");

                        if (mrResp.getInt("STCODE") == 0) {
                            String msg = mrResp.getString("STMSG");
                            BasePage.showMessageDialogWithAction(
                                    bottomSheet.requireActivity(),
                                    msg,
                                    CommonIds.success,
                                    new UpiRefreshClickListener(this, 0)
                            );
                        } else {
                            String errorMsg = mrResp.getString("STMSG");
                            BasePage.showMessageDialog(CommonIds.error, bottomSheet.requireActivity(), errorMsg);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        BasePage.showMessageDialog(
                                CommonIds.error,
                                bottomSheet.requireActivity(),
                                bottomSheet.getResources().getString(StringResourceIds.common_error)
                        );
                    }
                } else {
                    BasePage.dismissProgress();
                    BasePage.showMessageDialog(CommonIds.error, bottomSheet.requireActivity(), "API Response Is Empty");
                }
                break;
            }
            // On success mode 2 shows no dialog. It moves the sheet to the OTP step and confirms
            // with a short toast.
            case 2: {
                UPICollectBottomSheet bottomSheet = (UPICollectBottomSheet) this.target;
                Log.d("KYC_SUB", response);

                if (!response.isEmpty()) {
                    try {
                        BasePage.dismissProgress();
                        String jsonStr = response.substring(response.indexOf("{"), response.lastIndexOf("}") + 1);
                        JSONObject responseJson = new JSONObject(jsonStr);
                        Log.d("KYC_SUB", "" + responseJson);

                        JSONObject mrResp = responseJson.getJSONObject("MRRESP");

                        if (mrResp.getInt("STCODE") == 0) {
                            // In this mode STMSG must be an object. A string STMSG makes
                            // getJSONObject throw, and the catch shows the common error.
                            JSONObject dataObj = mrResp.getJSONObject("STMSG");
                            dataObj.optString("AGTID", "");
                            dataObj.optString("AGTCD", "");
                            // REFKEY and HASH are stored on the sheet in emptyText1 and
                            // emptyText2, as empty strings when absent.
                            bottomSheet.emptyText1 = dataObj.optString("REFKEY", "");
                            bottomSheet.emptyText2 = dataObj.optString("HASH", "");

                            // Shows the OTP input and the reset button, and disables both mobile
                            // fields so the numbers stay as entered while the OTP field is
                            // visible.
                            bottomSheet.otpInput.setVisibility(View.VISIBLE);
                            bottomSheet.resetButton.setVisibility(View.VISIBLE);
                            bottomSheet.newMobileInput.setEnabled(false);
                            bottomSheet.oldMobileInput.setEnabled(false);

                            Toast.makeText(
                                    bottomSheet.requireActivity(),
                                    "OTP Sent Successfully",
                                    Toast.LENGTH_SHORT
                            ).show();
                        } else {
                            String errorMsg = mrResp.getString("STMSG");
                            BasePage.showMessageDialog(CommonIds.error, bottomSheet.requireActivity(), errorMsg);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        BasePage.showMessageDialog(
                                CommonIds.error,
                                bottomSheet.requireActivity(),
                                bottomSheet.getResources().getString(StringResourceIds.common_error)
                        );
                    }
                } else {
                    BasePage.dismissProgress();
                    BasePage.showMessageDialog(CommonIds.error, bottomSheet.requireActivity(), "API Response Is Empty");
                }
                break;
            }
            // Mode 3 differs from mode 1 only in the dialog action, which is a
            // UpiOnboardResetListener that receives this listener.
            case 3: {
                UPICollectBottomSheet bottomSheet = (UPICollectBottomSheet) this.target;
                Log.d("KYC_SUB", response);

                if (!response.isEmpty()) {
                    try {
                        BasePage.dismissProgress();
                        String jsonStr = response.substring(response.indexOf("{"), response.lastIndexOf("}") + 1);
                        JSONObject responseJson = new JSONObject(jsonStr);
                        Log.d("KYC_SUB", "" + responseJson);

                        JSONObject mrResp = responseJson.getJSONObject("MRRESP");

                        if (mrResp.getInt("STCODE") == 0) {
                            String msg = mrResp.getString("STMSG");
                            BasePage.showMessageDialogWithAction(
                                    bottomSheet.requireActivity(),
                                    msg,
                                    CommonIds.success,
                                    new UpiOnboardResetListener(this)
                            );
                        } else {
                            String errorMsg = mrResp.getString("STMSG");
                            BasePage.showMessageDialog(CommonIds.error, bottomSheet.requireActivity(), errorMsg);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        BasePage.showMessageDialog(
                                CommonIds.error,
                                bottomSheet.requireActivity(),
                                bottomSheet.getResources().getString(StringResourceIds.common_error)
                        );
                    }
                } else {
                    BasePage.dismissProgress();
                    BasePage.showMessageDialog(CommonIds.error, bottomSheet.requireActivity(), "API Response Is Empty");
                }
                break;
            }
            // Same as mode 1, except that the refresh listener is built with 1 instead of 0.
            case 5: {
                UPICollectBottomSheet bottomSheet = (UPICollectBottomSheet) this.target;
                Log.d("KYC_SUB", response);

                if (!response.isEmpty()) {
                    try {
                        BasePage.dismissProgress();
                        String jsonStr = response.substring(response.indexOf("{"), response.lastIndexOf("}") + 1);
                        JSONObject responseJson = new JSONObject(jsonStr);
                        Log.d("KYC_SUB", "" + responseJson);

                        JSONObject mrResp = responseJson.getJSONObject("MRRESP");

                        if (mrResp.getInt("STCODE") == 0) {
                            String msg = mrResp.getString("STMSG");
                            BasePage.showMessageDialogWithAction(
                                    bottomSheet.requireActivity(),
                                    msg,
                                    CommonIds.success,
                                    new UpiRefreshClickListener(this, 1)
                            );
                        } else {
                            String errorMsg = mrResp.getString("STMSG");
                            BasePage.showMessageDialog(CommonIds.error, bottomSheet.requireActivity(), errorMsg);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        BasePage.showMessageDialog(
                                CommonIds.error,
                                bottomSheet.requireActivity(),
                                bottomSheet.getResources().getString(StringResourceIds.common_error)
                        );
                    }
                } else {
                    BasePage.dismissProgress();
                    BasePage.showMessageDialog(CommonIds.error, bottomSheet.requireActivity(), "API Response Is Empty");
                }
                break;
            }
        }
    }
}
