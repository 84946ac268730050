/*
 * Filters lists for two screens, chosen by kind. Kind 0 keeps BuyMode products whose category
 * equals the ProductListActivity's selectedCategory. Other kinds keep OperatorBean entries that
 * match the DTH screen's service id.
 */
package com.ecommerce.modulelib;

import com.norvalia.BeansLib.OperatorBean;
import com.ecommerce.modulelib.EcommBeans.BuyMode;
import com.dradazo.DTH;
import com.dradazo.DthResponseListener;

import java.util.function.Predicate;

public final class ProductFilter implements Predicate {
    public final int kind;
    public final Object target;

    public ProductFilter(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final boolean test(Object o) {
        switch (kind) {
            case 0:
                // Products belonging to the activity's selected category
                BuyMode buyMode = (BuyMode) o;
                // The comparison is case-sensitive, and selectedCategory must be non-null.
                return ((ProductListActivity) target).selectedCategory.equals(buyMode.category);
            default:
                // Operators whose name and the DTH service id contain one another
                OperatorBean operatorBean = (OperatorBean) o;
                DthResponseListener listener = (DthResponseListener) target;
                String operatorName = operatorBean.operatorName.toLowerCase();
                DTH activity = listener.activity;
                // Matching ignores case and works both ways: an operator "Star TV" with service id
                // "star" passes, and so does the reverse pairing.
                return operatorName.contains(activity.serviceId.toLowerCase()) || activity.serviceId.toLowerCase().contains(operatorBean.operatorName.toLowerCase());
        }
    }
}
