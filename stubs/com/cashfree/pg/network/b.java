// SHELL
package com.cashfree.pg.network;

public interface b {
}
