/*
 * Produces the BinTree TL-B codec built from the owning fork constructor's c, which is read at
 * each invoke rather than captured at construction.
 */
package org.dalteza.block;

import kotlin.jvm.functions.Function0;

public final class BinTreeTlbCodecFactory implements Function0 {
    public final BinTreeForkTlbConstructor owner;

    public BinTreeTlbCodecFactory(BinTreeForkTlbConstructor owner) {
        this.owner = owner;
    }

    @Override
    public final Object invoke() {
        int ignored = BinTreeForkTlbConstructor.e;
        return BinTree.Companion.tlbCodec(this.owner.c);
    }
}
