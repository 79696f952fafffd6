// Stands in for the renamed TON library's BagOfCells (org.dalteza.boc), handing on to ton4j's BoC reader and writer.
package org.dalteza.boc

import org.dalteza.cell.Cell
import org.ton.java.cell.Cell as TonCell

/** The root cells of a bag; iterating yields the roots. */
class BagOfCells(val roots: List<Cell>) : Iterable<Cell> {
    constructor(root: Cell) : this(listOf(root))
    constructor(bytes: ByteArray) : this(TonCell.fromBocMultiRoots(bytes).map(::Cell))

    /** Serialized with the CRC32C checksum. */
    fun toByteArray(): ByteArray = roots[0].ton.toBocMultiRoot(roots.map { it.ton }, true, false, false, false, false)

    override fun iterator(): Iterator<Cell> = roots.iterator()
}
