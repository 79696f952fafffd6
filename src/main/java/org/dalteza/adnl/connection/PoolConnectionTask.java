/*
 * Builds and tears down pooled connections for one server description: the constructor's argument
 * order fixes the kind, and a kind 0 task creates an AdnlConnection carrying a kind 1 task for the
 * same server as its last argument.
 */
package org.dalteza.adnl.connection;

import kotlin.Unit;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function0;

import org.dalteza.api.liteserver.LiteServerDesc;

/**
 * kind 0 opens a connection to the server, kind 1 removes the server from the pool.
 */
public final class PoolConnectionTask implements Function0 {
    public final int kind;
    public final AdnlConnectionPool pool;
    public final LiteServerDesc desc;

    /**
     * Pool-then-desc order gives kind 1; the desc-then-pool constructor below gives kind 0, so
     * swapping the arguments changes behaviour.
     */
    public PoolConnectionTask(AdnlConnectionPool pool, LiteServerDesc desc) {
        this.kind = 1;
        this.pool = pool;
        this.desc = desc;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                {
                    AdnlConnection.Companion companion = AdnlConnection.Companion;
                    AdnlConnectionPool pool = this.pool;
                    AdnlConnectionFactory factory = pool.d;
                    CoroutineContext coroutineContext = pool.getCoroutineContext();
                    LiteServerDesc desc = this.desc;
                    // A fresh task over the same pool and desc: whatever invokes it later calls
                    // remove on the pool's c with this same desc.
                    PoolConnectionTask removeTask = new PoolConnectionTask(pool, desc);
                    return new AdnlConnection(desc, factory, coroutineContext, removeTask);
                }
            default:
                {
                    this.pool.c.remove(this.desc);
                    // Returns Unit because Function0 must yield a value even when the task only
                    // performs an action.
                    return Unit.INSTANCE;
                }
        }
    }

    public PoolConnectionTask(LiteServerDesc desc, AdnlConnectionPool pool) {
        this.kind = 0;
        this.desc = desc;
        this.pool = pool;
    }
}
