// SHELL
package com.cashfree.pg.ui.hidden.utils;

public class d {
}
