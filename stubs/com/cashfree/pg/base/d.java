// SHELL
package com.cashfree.pg.base;

public interface d {
}
