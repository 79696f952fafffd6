// Stands in for the renamed TON library's AnyTlbConstructor (org.dalteza.tlb.constructor), copying cells with ton4j.
package org.dalteza.tlb.constructor

import org.dalteza.cell.Cell
import org.dalteza.cell.CellBuilder
import org.dalteza.tlb.TlbCodec

/** Any cell, stored as is: its bits and references are appended to the builder. */
object AnyTlbConstructor : TlbCodec<Cell> {
    override fun storeTlb(builder: CellBuilder, value: Cell) {
        builder.ton.storeCell(value.ton)
    }
}
