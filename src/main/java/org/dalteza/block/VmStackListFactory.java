/*
 * Returns the VmStackList TL-B codec for one less than the stored count: an n of 3 requests the
 * codec for 2.
 */
package org.dalteza.block;

import kotlin.jvm.functions.Function0;

public final class VmStackListFactory implements Function0 {
    public final int n;

    public VmStackListFactory(int i) {
        this.n = i;
    }

    @Override
    public final Object invoke() {
        int ignored = VmStackListConsConstructor.d;
        return VmStackList.Companion.tlbCodec(this.n - 1);
    }
}
