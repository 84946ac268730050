// Stands in for the Cashfree SDK's result callback under its R8 name (com.cashfree.pg.base).
package com.cashfree.pg.base;

import java.io.Serializable;

public interface d {
    void d(Serializable result);
}
