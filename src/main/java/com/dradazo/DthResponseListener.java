/*
 * Handles replies to two requests made by the DTH activity: mode 0 fills the bill amount and
 * details, and any other mode looks up the operator. Both paths cut the JSON out of the raw reply,
 * read MRRESP and treat an integer STCODE of 0 as success. The amount path fills the amount field
 * and a six-line details view. The operator path matches the OPER code against the activity's
 * operatorList and shows that operator's name and drawable. Network errors, empty replies,
 * non-zero codes and parse failures all dismiss the progress indicator and show an error dialog.
 */
package com.dradazo;

import android.util.Log;
import android.view.View;

import com.norvalia.BasePage;
import com.norvalia.BeansLib.OperatorBean;
import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.StringRequestListener;
import com.ecommerce.modulelib.ProductFilter;
import com.example.commonutils.DrawableResources;
import com.example.commonutils.StringResources;
import com.squareup.picasso.Picasso;

import org.json.JSONObject;

public final class DthResponseListener implements StringRequestListener {
    /**
     * A value of 0 selects the amount handling and any other value selects the operator handling,
     * in both callbacks.
     */
    public final int mode;
    public final DTH activity;

    public DthResponseListener(DTH activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public void onError(ANError anError) {
        // Both branches do the same work: they hide fetchDetailsView, log the failure, dismiss
        // progress and show the generic error.
        switch (this.mode) {
            case 0:
                DTH dthActivity = this.activity;
                dthActivity.fetchDetailsView.setVisibility(View.GONE);
                // A non-zero error code goes to RequestTextHelpers.logError along with the
                // activity's errorCode string. A zero code logs only the error detail through
                // Log.d, using that same string as the tag.
                if (anError.getErrorCode() != 0) {
                    com.norvalia.RequestTextHelpers.logError(anError, new StringBuilder(), "-", "-", dthActivity.errorCode);
                } else {
                    Log.d(dthActivity.errorCode, anError.getErrorDetail());
                }
                BasePage.dismissProgress();
                String errorMessage = dthActivity.getResources().getString(StringResources.error_occured);
                BasePage.showMessageDialog(DrawableResources.error, dthActivity, errorMessage);
                return;
            default:
                DTH dthActivity2 = this.activity;
                dthActivity2.fetchDetailsView.setVisibility(View.GONE);
                if (anError.getErrorCode() != 0) {
                    com.norvalia.RequestTextHelpers.logError(anError, new StringBuilder(), "-", "-", dthActivity2.errorCode);
                } else {
                    Log.d(dthActivity2.errorCode, anError.getErrorDetail());
                }
                BasePage.dismissProgress();
                String errorMessage2 = dthActivity2.getResources().getString(StringResources.error_occured);
                BasePage.showMessageDialog(DrawableResources.error, dthActivity2, errorMessage2);
                return;
        }
    }

    @Override
    public void onResponse(String response) {
        switch (this.mode) {
            case 0:
                // Fetch Bill Amount
                DTH dthActivity = this.activity;
                // An empty reply skips parsing and shows the generic error straight away.
                if (!response.isEmpty()) {
                    try {
                        // The JSON is cut from the first '{' to the last '}'. A reply with no '{'
                        // makes substring throw, which the catch turns into the generic error.
                        JSONObject jsonObject = new JSONObject(response.substring(response.indexOf("{"), response.lastIndexOf("}") + 1)).getJSONObject("MRRESP");
                        if (jsonObject.getInt("STCODE") == 0) {
                            // Success scenario
                            JSONObject stmsgObject = jsonObject.getJSONObject("STMSG");
                            // AMT is copied into the amount field as plain text, with no numeric
                            // check.
                            dthActivity.amount.setText(stmsgObject.getString("AMT"));

                            // Construct fetch details
                            StringBuilder fetchDetails = new StringBuilder();
                            // F1 to F6 must all be present, because getString throws on any
                            // missing key. They are joined with newlines, so values A, B, C, D, E,
                            // F become six lines with no trailing newline.
                            fetchDetails.append(stmsgObject.getString("F1")).append("\n")
                                    .append(stmsgObject.getString("F2")).append("\n")
                                    .append(stmsgObject.getString("F3")).append("\n")
                                    .append(stmsgObject.getString("F4")).append("\n")
                                    .append(stmsgObject.getString("F5")).append("\n")
                                    .append(stmsgObject.getString("F6"));

                            // The details view is made visible only on success, and onError hides
                            // it again.
                            dthActivity.fetchDetailsView.setVisibility(View.VISIBLE);
                            dthActivity.fetchDetailsView.setText(fetchDetails.toString());
                        } else {
                            // On a non-zero STCODE, STMSG is shown as the error text, and the
                            // amount and details are left unchanged.
                            String stmsg = jsonObject.getString("STMSG");
                            BasePage.showMessageDialog(DrawableResources.error, dthActivity, stmsg);
                        }
                        BasePage.dismissProgress();
                    } catch (Exception e) {
                        BasePage.dismissProgress();
                        e.printStackTrace();
                        String errorOccurred = dthActivity.getResources().getString(StringResources.error_occured);
                        BasePage.showMessageDialog(DrawableResources.error, dthActivity, errorOccurred);
                    }
                } else {
                    BasePage.dismissProgress();
                    BasePage.showMessageDialog(DrawableResources.error, dthActivity, dthActivity.getResources().getString(StringResources.error_occured));
                }
                break;

            default:
                // Fetch Operator
                DTH dthActivity2 = this.activity;
                if (!response.isEmpty()) {
                    try {
                        JSONObject jsonObject = new JSONObject(response.substring(response.indexOf("{"), response.lastIndexOf("}") + 1)).getJSONObject("MRRESP");
                        if (jsonObject.getInt("STCODE") == 0) {
                            // Success scenario
                            JSONObject stmsgObject = jsonObject.getJSONObject("STMSG");
                            // optString returns an empty string when OPER is absent. A missing
                            // code therefore reaches the "Operator Details Not Found!" dialog
                            // instead of throwing.
                            dthActivity2.serviceId = stmsgObject.optString("OPER", "");

                            if (!dthActivity2.serviceId.isEmpty()) {
                                // Find matching operator
                                OperatorBean operatorBean = (OperatorBean) dthActivity2.operatorList.stream()
                                        .filter(new ProductFilter(this, 1))
                                        .findFirst()
                                        .orElse(null);

                                // The first operator in operatorList accepted by ProductFilter
                                // (built with this listener and 1) is used. With no match,
                                // findFirst is empty and orElse gives null, which leads to the
                                // "Operator Name Not Matched" dialog.
                                if (operatorBean != null) {
                                    // The matched bean's serviceId, name and operator code are
                                    // copied onto the activity before the card is shown.
                                    dthActivity2.serviceIdValue = operatorBean.serviceId;
                                    // The operator code goes into the static
                                    // BaseActivity.pendingMessage, which is visible to other
                                    // screens.
                                    BaseActivity.pendingMessage = operatorBean.operatorCode;
                                    dthActivity2.serviceName = operatorBean.operatorName;
                                    dthActivity2.opCode = operatorBean.operatorCode;

                                    dthActivity2.oprImageCard.setVisibility(View.VISIBLE);

                                    // Load operator image
                                    String imageName = "d" + dthActivity2.opCode;
                                    // The drawable is looked up by the name "d" plus opCode, so an
                                    // opCode of 5 looks for a drawable named d5. getIdentifier
                                    // returns 0 when no such drawable exists; Picasso is then
                                    // skipped and operatorImage keeps its current content, though
                                    // the card is already visible.
                                    int resId = dthActivity2.getResources().getIdentifier(imageName, "drawable", dthActivity2.getPackageName());
                                    if (resId != 0) {
                                        // Picasso shows imagenotavailable while loading and also
                                        // if loading fails, and fit() scales the image to the
                                        // view's size.
                                        Picasso.get()
                                                .load(resId)
                                                .placeholder(DrawableResources.imagenotavailable)
                                                .fit()
                                                .error(DrawableResources.imagenotavailable)
                                                .into(dthActivity2.operatorImage);
                                    }
                                    dthActivity2.operatorName.setText(dthActivity2.serviceName);
                                } else {
                                    BasePage.showMessageDialog(DrawableResources.error, dthActivity2, "Operator Name Not Matched");
                                }
                            } else {
                                BasePage.showMessageDialog(DrawableResources.error, dthActivity2, "Operator Details Not Found!");
                            }
                        } else {
                            String stmsg = jsonObject.getString("STMSG");
                            BasePage.showMessageDialog(DrawableResources.error, dthActivity2, stmsg);
                        }
                        BasePage.dismissProgress();
                    } catch (Exception e) {
                        // Any failure inside the try, such as a missing STMSG or a substring
                        // error, prints the stack trace and shows the generic error.
                        BasePage.dismissProgress();
                        e.printStackTrace();
                        String errorOccurred = dthActivity2.getResources().getString(StringResources.error_occured);
                        BasePage.showMessageDialog(DrawableResources.error, dthActivity2, errorOccurred);
                    }
                } else {
                    BasePage.dismissProgress();
                    BasePage.showMessageDialog(DrawableResources.error, dthActivity2, dthActivity2.getResources().getString(StringResources.error_occured));
                }
                break;
        }
    }

}
