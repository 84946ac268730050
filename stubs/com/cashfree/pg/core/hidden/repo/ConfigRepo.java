// SHELL
package com.cashfree.pg.core.hidden.repo;

public class ConfigRepo {
}
