// Stands in for the renamed TON library's TL-B codec API (org.dalteza.tlb), writing through ton4j's CellBuilder.
package org.dalteza.tlb

import org.dalteza.cell.Cell
import org.dalteza.cell.CellBuilder
import org.dalteza.kotlin.cell.CellContext

/** Writes values of [T] into a cell being built. */
interface TlbCodec<T> {
    fun storeTlb(builder: CellBuilder, value: T)
    fun storeTlb(builder: CellBuilder, value: T, context: CellContext) = storeTlb(builder, value)
}

fun <T> CellBuilder.storeTlb(codec: TlbCodec<T>, value: T) = codec.storeTlb(this, value)

/** A value together with the codec that turns it into its own cell. */
class CellRef<T>(private val value: T, private val codec: TlbCodec<T>) {
    fun load(): T = value
    fun toCell(): Cell = CellBuilder.createCell { storeTlb(codec, value) }
}
