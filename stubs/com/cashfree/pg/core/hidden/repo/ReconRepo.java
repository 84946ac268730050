// Stands in for the Cashfree payment SDK's ReconRepo (com.cashfree.pg.core.hidden.repo): where
// payments would be reconciled; it holds the executor and network it was given.
package com.cashfree.pg.core.hidden.repo;

import java.util.concurrent.ExecutorService;

public final class ReconRepo {
    public final ExecutorService a;
    public final com.cashfree.pg.network.d b;

    public ReconRepo(ExecutorService executor, com.cashfree.pg.network.d network) {
        this.a = executor;
        this.b = network;
    }
}
