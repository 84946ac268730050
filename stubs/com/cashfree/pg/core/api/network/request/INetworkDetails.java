// Stands in for the Cashfree SDK's INetworkDetails (com.cashfree.pg.core.api.network.request).
package com.cashfree.pg.core.api.network.request;

public interface INetworkDetails {
    boolean isNetworkConnected();
}
