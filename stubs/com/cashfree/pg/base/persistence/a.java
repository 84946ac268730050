// Stands in for the Cashfree SDK's shared-preferences store under its R8 name
// (com.cashfree.pg.base.persistence): a holds the preferences of the given name.
package com.cashfree.pg.base.persistence;

import android.content.Context;
import android.content.SharedPreferences;

public final class a {
    public final SharedPreferences a;

    public a(Context context, String name, int kind) {
        this.a = context.getSharedPreferences(name, Context.MODE_PRIVATE);
    }
}
