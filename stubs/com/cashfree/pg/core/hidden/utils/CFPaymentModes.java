// SHELL
package com.cashfree.pg.core.hidden.utils;

public class CFPaymentModes {
}
