// Stands in for the Cashfree payment SDK's EMI bank entry (com.cashfree.pg.core.hidden.network.response.models.config.emi):
// the bank, its plans, whether its plan list is open and whether the card form was added to it.
package com.cashfree.pg.core.hidden.network.response.models.config.emi;

import com.cashfree.pg.core.hidden.network.response.models.config.PaymentOption;

import java.util.List;

public class EmiPaymentOption {
    private final PaymentOption emiOption;
    private final List emiDetailInfo;
    private boolean emiPlanViewExpanded;
    private boolean emiCardDetailViewAdded;

    public EmiPaymentOption(PaymentOption emiOption, List emiDetailInfo) {
        this.emiOption = emiOption;
        this.emiDetailInfo = emiDetailInfo;
    }

    public PaymentOption getEmiOption() {
        return emiOption;
    }

    public List getEmiDetailInfo() {
        return emiDetailInfo;
    }

    public boolean isEmiPlanViewExpanded() {
        return emiPlanViewExpanded;
    }

    public void setEmiPlanViewExpanded(boolean expanded) {
        emiPlanViewExpanded = expanded;
    }

    public void resetEmiCardDetailViewAddedFlag() {
        emiCardDetailViewAdded = false;
    }
}
