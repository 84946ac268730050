// SHELL
package com.cashfree.pg.core.api.network.request;

public class INetworkDetails {
}
