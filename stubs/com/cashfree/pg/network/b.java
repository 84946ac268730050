// Stands in for the Cashfree SDK's network request contract under its R8 name (com.cashfree.pg.network):
// e() the headers, f() the form body of the given parameters.
package com.cashfree.pg.network;

import java.io.UnsupportedEncodingException;
import java.util.HashMap;

public interface b {
    HashMap e();

    byte[] f(com.cashfree.pg.base.e params) throws UnsupportedEncodingException;
}
