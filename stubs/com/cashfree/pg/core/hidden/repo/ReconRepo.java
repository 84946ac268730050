// SHELL
package com.cashfree.pg.core.hidden.repo;

public class ReconRepo {
}
