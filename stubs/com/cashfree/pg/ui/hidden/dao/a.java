// SHELL
package com.cashfree.pg.ui.hidden.dao;

public interface a {
}
