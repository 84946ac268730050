/*
 * Case-insensitive search predicate. Kind 0 matches BuyMode products by name or category, and
 * other kinds match Voucher entries by code, name or description. A null query throws on
 * toLowerCase.
 */
package com.ecommerce.modulelib;

import com.ecommerce.modulelib.EcommBeans.BuyMode;
import com.dradazo.giftCard.Voucher;

import java.util.function.Predicate;

public final class SearchFilter implements Predicate {
    public final int kind;
    public final String query;

    public SearchFilter(String query, int kind) {
        this.kind = kind;
        this.query = query;
    }

    @Override
    public final boolean test(Object o) {
        boolean matches;

        switch (kind) {
            case 0:
                // For example, the query "PEN" keeps a product named "Fountain pen", or one whose
                // category contains "pen".
                BuyMode buyMode = (BuyMode) o;
                // Both sides are lowercased.
                // A null name or category is skipped.
                matches = buyMode.name != null && buyMode.name.toLowerCase().contains(query.toLowerCase()) ||
                        buyMode.category != null && buyMode.category.toLowerCase().contains(query.toLowerCase());

                break;
            default:

                // For example, the query "gift" keeps a voucher whose description is "Birthday
                // gift card" even when its code and name don't match.
                Voucher voucher = (Voucher) o;
                // Both sides are lowercased. code, name and description must be non-null.
                matches = voucher.code.toLowerCase().contains(query.toLowerCase()) ||
                        voucher.name.toLowerCase().contains(query.toLowerCase()) ||
                        voucher.description.toLowerCase().contains(query.toLowerCase());
        }
        return matches;
    }
}
