// Stands in for the renamed TON library's Cell, CellBuilder and CellType (org.dalteza.cell), handing on to ton4j's cells.
package org.dalteza.cell

import java.math.BigInteger
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import org.dalteza.bitstring.BitString
import org.ton.java.cell.Cell as TonCell
import org.ton.java.cell.CellBuilder as TonCellBuilder

class Cell(val ton: TonCell) {
    /** The representation hash (SHA-256, 256 bits). */
    fun hash(): BitString = BitString(ton.hash())

    override fun equals(other: Any?) = other is Cell && ton.hash().contentEquals(other.ton.hash())
    override fun hashCode() = ton.hash().contentHashCode()
    override fun toString(): String = ton.toString()

    companion object {
        fun empty(): Cell = CellBuilder().endCell()

        /** A cell without references whose bits are the hex string (completion tag allowed). */
        fun of(hex: String): Cell = Cell(TonCellBuilder.beginCell().storeBits(BitString.of(hex).toBinary()).endCell())
    }
}

class CellBuilder {
    val ton: TonCellBuilder = TonCellBuilder.beginCell()

    fun storeBit(bit: Boolean) = apply { ton.storeBit(bit) }
    fun storeUInt(value: Int, bits: Int) = apply { ton.storeUint(value, bits) }
    fun storeUInt(value: Long, bits: Int) = apply { ton.storeUint(value, bits) }
    fun storeUInt(value: BigInteger, bits: Int) = apply { ton.storeUint(value, bits) }
    fun storeUInt(value: ULong, bits: Int) = storeUInt(BigInteger(value.toString()), bits)
    fun storeBytes(bytes: ByteArray) = apply { ton.storeBytes(bytes) }
    fun storeRef(cell: Cell) = apply { ton.storeRef(cell.ton) }
    fun endCell(): Cell = Cell(ton.endCell())

    companion object {
        fun createCell(block: CellBuilder.() -> Unit): Cell = CellBuilder().apply(block).endCell()
    }
}

@Serializable
enum class CellType {
    ORDINARY, PRUNED_BRANCH, LIBRARY_REFERENCE, MERKLE_PROOF, MERKLE_UPDATE;

    companion object {
        /** The serializer factory, under the name the minified callers use. */
        fun a(): KSerializer<CellType> = serializer()
    }
}
