/*
 * Callback interface that passes a PlanModel to its implementer through onPlanClick.
 */
package com.dradazo.Interfaces;

import com.dradazo.Beans.PlanModel;

public interface OnPlanClickListener {
    void onPlanClick(PlanModel planModel);
}
