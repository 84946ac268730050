// SHELL
package com.cashfree.pg.core.api.utils;

public class CFUPIUtil {
}
