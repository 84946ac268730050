/*
 * Reacts to item picks on the DTH connection screen, and the selector index given at construction
 * decides which list is read. Picking an operator starts a request whose result refills the box,
 * connection and language spinners through DthSpinnerPopulator. Picks in those three spinners each
 * store one value in a static of c, and a request is sent once all three are set. An offer pick
 * shows or hides the offer details. Each case reads the item at the given position from the static
 * list the populator built that spinner's adapter from.
 */
package com.dradazo;

import android.view.View;
import android.widget.AdapterView;

import com.norvalia.AsyncLib.DthActivationTask;
import com.norvalia.BasePage;
import com.norvalia.BeansLib.DthOfferItem;
import com.norvalia.BeansLib.OperatorBean;
import com.norvalia.BeansLib.DthTypeBean;
import com.google.mlkit.vision.common.internal.c;

public final class DthSpinnerSelectionListener implements AdapterView.OnItemSelectedListener {

    public final int selectorIndex;
    public final DTHActivation_connection activity;

    public DthSpinnerSelectionListener(DTHActivation_connection activity, int type) {
        this.selectorIndex = type;
        this.activity = activity;
    }

    @Override
    public final void onItemSelected(AdapterView parent, View view, int position, long id) {
        switch (selectorIndex) {
            case 0: {
                // The operator name goes to BaseActivity.pendingMessage and the code to c.H. The
                // code is also the task's sessionId, so an empty or null code skips the request.
                OperatorBean bean = activity.operatorAdapter.getItem(position);
                BaseActivity.pendingMessage = bean.operatorName;
                c.H = bean.operatorCode;
                if (c.H != null && !c.H.isEmpty()) {
                    try {
                        if (BasePage.isNetworkConnected(activity)) {
                            // Type 1 sends the populator down its default branch, so the reply
                            // fills the box type, connection type and language spinners. With no
                            // network nothing happens and no message is shown.
                            DthSpinnerPopulator helper = new DthSpinnerPopulator(activity, 1);

                            DthActivationTask task = new DthActivationTask();
                            task.response = "";
                            task.context = activity;
                            task.helper = helper;
                            task.sessionId = c.H;
                            task.fetchBclList();
                        }
                    } catch (Exception e) {
                        // Any exception while starting the task is only printed, and the spinners
                        // stay as they were.
                        e.printStackTrace();
                    }
                }
                break;
            }
            case 1: {
                // Reads from c.N, the list the populator puts behind boxTypeSpinner, and keeps its
                // id in c.I_2; a null item leaves c.I_2 unchanged.
                activity.offerData = (DthTypeBean) c.N.get(position);
                if (activity.offerData != null) {
                    c.I_2 = activity.offerData.id;
                }

                // The same check follows each of the three picks, so whichever of them is set last
                // sends the request. The check compares with "" only, so a null value also passes.
                if (!"".equals(c.I_2) && !"".equals(c.J) && !"".equals(c.K)) {
                    DTHActivation_connection.sendRequest(activity);
                }
                break;
            }
            case 2: {
                activity.boxData = (DthTypeBean) c.O.get(position);
                if (activity.boxData != null) {
                    c.J = activity.boxData.code;
                }

                if (!"".equals(c.I_2) && !"".equals(c.J) && !"".equals(c.K)) {
                    DTHActivation_connection.sendRequest(activity);
                }
                break;
            }
            case 3: {
                activity.connectionData = (DthTypeBean) c.P_2.get(position);
                if (activity.connectionData != null) {
                    c.K = activity.connectionData.value;
                }

                if (!"".equals(c.I_2) && !"".equals(c.J) && !"".equals(c.K)) {
                    DTHActivation_connection.sendRequest(activity);
                }
                break;
            }
            default: {
                activity.rechargeBean = (DthOfferItem) c.Q.get(position);
                // A null item, or one named "Select" in any letter case such as "SELECT", hides
                // the offer details and leaves c.L unchanged.
                if (activity.rechargeBean == null || activity.rechargeBean.offerName.equalsIgnoreCase("Select")) {
                    activity.offerLayout.setVisibility(View.GONE);
                } else {
                    c.L = activity.rechargeBean.offerId;
                    activity.offerView.setText(activity.rechargeBean.offerName);
                    activity.offerAmountView.setText(activity.rechargeBean.amount);
                    activity.discountView.setText(activity.rechargeBean.rtd);
                    activity.offerLayout.setVisibility(View.VISIBLE);
                }
                break;
            }
        }
    }

    @Override
    public final void onNothingSelected(AdapterView parent) {
        // Every index ignores a cleared selection, so values stored by earlier picks remain.
        switch (selectorIndex) {
            case 0:
                break;
            case 1:
                break;
            case 2:
                break;
            case 3:
                break;
            default:
                break;
        }
    }

}
