/*
 * Parses operator-lookup replies for a CheckOperator screen: type 0 handles mobile-number lookups
 * and any other type handles customer-id lookups. Both branches keep the text from the first "{"
 * to the last "}" and read MRRESP with its STCODE and STMSG. On code 0 the operator name is
 * matched against the list that loadOperators returns for the current operatorStatus and
 * operatorType, and the logo and label are filled in. Every branch, including empty, unparsable
 * and network-error replies, dismisses the progress dialog and clears the input that was used.
 */
package com.dradazo;

import android.util.Log;
import android.view.View;

import com.norvalia.BasePage;
import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.StringRequestListener;
import com.example.commonutils.CommonIds;
import com.example.commonutils.StringResourceIds;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

import org.json.JSONObject;

public final class OperatorResponseListener implements StringRequestListener
{
    /**
     * 0 selects the mobile-number branch, which also reads the circle, and any other value selects
     * the customer-id branch.
     */
    public final int type;
    public final CheckOperator operator;

    public OperatorResponseListener(CheckOperator operator, int type)
    {
        this.type = type;
        this.operator = operator;
    }

    @Override
    public void onResponse(String responseCode)
    {
        switch (type)
        {
            case 0:
                String str2;
                // An empty response dismisses the progress dialog and shows the generic error.
                if(!responseCode.isEmpty())
                {
                    try
                    {
                        // Trimming to the outermost braces drops any text around the JSON. With no
                        // "{" the substring start is -1, and with no "}" the end is 0; either way
                        // an exception is thrown, and the catch below shows the generic error.
                        JSONObject json = new JSONObject(responseCode.substring(responseCode.indexOf("{"), responseCode.lastIndexOf("}") + 1));
                        JSONObject jsonObject = json.getJSONObject("MRRESP");
                        int str = jsonObject.getInt("STCODE");
                        // str2 is only shown on the failure branch, where STMSG carries the
                        // server's message instead of operator data.
                        str2 = jsonObject.getString("STMSG");
                        if (str == 0)
                        {
                            // On success STMSG is a nested object: OPER holds the operator name
                            // and CIRC holds the circle.
                            JSONObject jsonObject2 = jsonObject.getJSONObject("STMSG");
                            operator.selectedOperatorName = jsonObject2.getString("OPER");
                            operator.selectedOperatorCode = jsonObject2.getString("CIRC");
                            operator.operatorView.setVisibility(View.VISIBLE);
                            operator.operatorList = new ArrayList<>();
                            // The candidate list is rebuilt for each reply from the current status
                            // and type, so switching modes through CheckedChangeListener changes
                            // what can match.
                            operator.operatorList = operator.loadOperators(operator, operator.operatorStatus, operator.operatorType);
                            boolean matched = false;
                            for (int i=0;i<operator.operatorList.size();i++)
                            {
                                // The rename sits inside the loop but only takes effect on the
                                // first pass. For example, "Jio" becomes "RELIANCE JIO" before
                                // entry 0 is compared, and later passes see the renamed value.
                                // With an empty list the loop never runs, so the raw name is
                                // displayed.
                                switch (operator.selectedOperatorName) {
                                    case "Jio":
                                        operator.selectedOperatorName = "RELIANCE JIO";
                                        break;
                                    case "Airtel":
                                        operator.selectedOperatorName = "AIRTEL";
                                        break;
                                }
                                // The last matching entry wins. If nothing matches, no logo is
                                // requested and the placeholder is shown.
                                if((operator.operatorList.get(i).operatorName.equalsIgnoreCase(operator.selectedOperatorName)))
                                {
                                    operator.pendingOperatorId = operator.operatorList.get(i).operatorId;
                                    matched = true;
                                }
                            }
                            // The matched flag decides whether a logo is requested, and
                            // pendingOperatorId is not tested because it can still hold an id from
                            // an earlier reply. A match appends the id plus ".jpg" to the logo
                            // path, and fit() scales the image to the view.
                            Picasso.get().load(matched ? "https://www.company-site.example/Web/Images/companylogo/" + operator.pendingOperatorId + ".jpg" : null).fit().placeholder(CommonIds.imagenotavailable).error(CommonIds.imagenotavailable).into(operator.operatorImage);
                            // Name and circle are joined by a comma: OPER "Airtel" with CIRC
                            // "Delhi" shows "AIRTEL,Delhi" once the rename has run.
                            operator.operatorNameView.setText(operator.selectedOperatorName+ "," + operator.selectedOperatorCode);
                            operator.mobileInput.setText("");
                        }
                        else
                        {
                            // On a server failure the mobile branch clears the input but leaves
                            // operatorView as it was, whereas the customer-id branch hides it.
                            operator.mobileInput.setText("");

                            BasePage.showMessageDialog(CommonIds.error,operator,str2);
                        }
                        BasePage.dismissProgress();
                    }
                    catch (Exception e)
                    {
                        BasePage.dismissProgress();
                        e.printStackTrace();
                        // Parse and missing-key errors show the generic resource message, not any
                        // text from the server.
                        String errorMessage = operator.getResources().getString(StringResourceIds.error_occured);
                        BasePage.showMessageDialog(CommonIds.error,operator,errorMessage);
                    }
                }
                else
                {
                    BasePage.dismissProgress();
                    String errorMessage = operator.getResources().getString(StringResourceIds.error_occured);
                    BasePage.showMessageDialog(CommonIds.error,operator,errorMessage);
                }
                break;

            default:
                // Follows the type 0 flow for customer-id lookups but reads only OPER, with no
                // circle, and clears customerIdInput instead.
                if(!responseCode.isEmpty())
                {
                    try
                    {
                        JSONObject json = new JSONObject(responseCode.substring(responseCode.indexOf("{"), responseCode.lastIndexOf("}") + 1));
                        JSONObject jsonObject = json.getJSONObject("MRRESP");
                        int str = jsonObject.getInt("STCODE");
                        str2 = jsonObject.getString("STMSG");
                        if (str == 0) {
                            JSONObject jsonObject2 = jsonObject.getJSONObject("STMSG");
                            operator.selectedOperatorName = jsonObject2.getString("OPER");
                            operator.operatorView.setVisibility(View.VISIBLE);
                            operator.operatorList = new ArrayList<>();
                            operator.operatorList = operator.loadOperators(operator, operator.operatorStatus, operator.operatorType);

                            boolean matched = false;
                            for (int i=0;i<operator.operatorList.size();i++)
                            {
                                // Only "SUN TV" is renamed, and as in type 0 this takes effect on
                                // the first pass only.
                                if (operator.selectedOperatorName.equals("SUN TV"))
                                    operator.selectedOperatorName = "SUN DIRECT";
                                if((operator.operatorList.get(i).operatorName.equalsIgnoreCase(operator.selectedOperatorName)))
                                {
                                    operator.pendingOperatorId = operator.operatorList.get(i).operatorId;
                                    matched = true;
                                }
                            }
                            Picasso.get().load(matched ? "https://www.company-site.example/Web/Images/companylogo/" + operator.pendingOperatorId + ".jpg" : null).fit().placeholder(CommonIds.imagenotavailable).error(CommonIds.imagenotavailable).into(operator.operatorImage);
                            operator.operatorNameView.setText(operator.selectedOperatorName);
                            operator.customerIdInput.setText("");
                        } else {
                            // A failed customer-id lookup hides any operator result left over from
                            // an earlier lookup.
                            operator.operatorView.setVisibility(View.GONE);
                            operator.customerIdInput.setText("");

                            BasePage.showMessageDialog(CommonIds.error,operator,str2);
                        }
                        BasePage.dismissProgress();
                    } catch (Exception e) {
                        BasePage.dismissProgress();
                        e.printStackTrace();
                        String errorMessage = operator.getResources().getString(StringResourceIds.error_occured);
                        BasePage.showMessageDialog(CommonIds.error,operator,errorMessage);
                    }
                } else {
                    BasePage.dismissProgress();
                    String errorMessage = operator.getResources().getString(StringResourceIds.error_occured);
                    BasePage.showMessageDialog(CommonIds.error,operator,errorMessage);
                }
                break;
        }
    }

    @Override
    public void onError(ANError anError)
    {
        switch (type)
        {
            case 0:
                // A non-zero error code is passed to logError with placeholder "-" fields, and a
                // code of 0 logs only the error detail text.
                if (anError.getErrorCode() != 0) {
                    com.norvalia.RequestTextHelpers.logError(anError, new StringBuilder(), "-", "-", "PayUMoneySDK Sample");
                } else {
                    Log.d("PayUMoneySDK Sample", anError.getErrorDetail());
                }

                BasePage.dismissProgress();
                String errorMessage = operator.getResources().getString(StringResourceIds.error_occured);
                BasePage.showMessageDialog(CommonIds.error,operator,errorMessage);
                break;

            // Errors are handled the same way as in type 0: log, dismiss progress, then show the
            // generic error dialog.
            default:
                if (anError.getErrorCode() != 0) {
                    com.norvalia.RequestTextHelpers.logError(anError, new StringBuilder(), "-", "-", "PayUMoneySDK Sample");
                } else {
                    Log.d("PayUMoneySDK Sample", anError.getErrorDetail());
                }

                BasePage.dismissProgress();
                String errorMessageNo = operator.getResources().getString(StringResourceIds.error_occured);
                BasePage.showMessageDialog(CommonIds.error,operator,errorMessageNo);
                break;
        }
    }
}
