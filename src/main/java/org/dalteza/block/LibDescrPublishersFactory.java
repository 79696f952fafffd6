/*
 * Builds the HmEdge TL-B codec with 256 as its first argument and a fresh value codec object,
 * after touching the LibDescr constructor singleton; nothing is cached between calls.
 */
package org.dalteza.block;

import kotlin.jvm.functions.Function0;

import org.dalteza.hashmap.HmEdge;

public final class LibDescrPublishersFactory implements Function0 {
    @Override
    public final Object invoke() {
        LibDescrTlbConstructor constructor = LibDescrTlbConstructor.INSTANCE;
        final HmEdge.Companion companion = HmEdge.Companion;
        return companion.tlbCodec(256, new LibDescrTlbConstructor$publishers$2$1());
    }
}
