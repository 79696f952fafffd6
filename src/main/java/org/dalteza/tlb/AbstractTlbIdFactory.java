/*
 * Yields a TL-B constructor id: the preset BitString when one was given, otherwise one calculated
 * from the constructor's a through formatSchema and then calculateId.
 */
package org.dalteza.tlb;

import kotlin.jvm.functions.Function0;

import org.dalteza.bitstring.BitString;

/**
 * Returns the given id, or computes it from the constructor's schema when none was given.
 */
public final class AbstractTlbIdFactory implements Function0 {
    public final BitString id;
    public final AbstractTlbConstructor constructor;

    public AbstractTlbIdFactory(BitString bitString, AbstractTlbConstructor abstractTlbConstructor) {
        this.id = bitString;
        this.constructor = abstractTlbConstructor;
    }

    @Override
    public final Object invoke() {
        BitString bitString = this.id;
        // A null id means none was preset; the id is then recalculated on every invoke, since
        // nothing here stores the result.
        if (bitString == null) {
            AbstractTlbConstructor.Companion companion = AbstractTlbConstructor.Companion;
            return companion.calculateId(companion.formatSchema(this.constructor.a));
        }
        AbstractTlbConstructor.Companion companion2 = AbstractTlbConstructor.Companion;
        return bitString;
    }
}
