// SHELL
package com.cashfree.pg.base.persistence;

public class a {
}
