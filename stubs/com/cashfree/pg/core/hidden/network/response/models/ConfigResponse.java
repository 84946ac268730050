// SHELL
package com.cashfree.pg.core.hidden.network.response.models;

public class ConfigResponse {
}
