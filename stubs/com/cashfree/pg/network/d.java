// Stands in for the Cashfree SDK's network state contract under its R8 name (com.cashfree.pg.network).
package com.cashfree.pg.network;

public interface d extends com.cashfree.pg.core.api.network.request.INetworkDetails {
}
