// SHELL
package com.cashfree.pg.ui.hidden.persistence;

public class a {
}
