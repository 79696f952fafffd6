// Stands in for the renamed TON library's block types (org.dalteza.block): Coins, addresses, StateInit, Message,
// handing on to ton4j's Address, StateInit and Message.
package org.dalteza.block

import java.math.BigInteger
import org.dalteza.cell.Cell
import org.dalteza.cell.CellBuilder
import org.dalteza.tlb.TlbCodec
import org.dalteza.tlb.constructor.AnyTlbConstructor
import org.ton.java.address.Address
import org.ton.java.tlb.Message as TonMessage
import org.ton.java.tlb.StateInit as TonStateInit

/** An amount in nanotons, stored as VarUInteger 16. */
class Coins(val amount: BigInteger) {
    override fun equals(other: Any?) = other is Coins && amount == other.amount
    override fun hashCode() = amount.hashCode()
    override fun toString() = amount.toString()

    companion object : TlbCodec<Coins> {
        fun ofNano(nano: Long) = Coins(BigInteger.valueOf(nano))
        override fun storeTlb(builder: CellBuilder, value: Coins) {
            builder.ton.storeCoins(value.amount)
        }
    }
}

sealed interface MsgAddressInt {
    /** The address in ton4j's form. */
    fun toAddress(): Address

    companion object : TlbCodec<MsgAddressInt> {
        /** Raw ("0:ab..") or user-friendly (base64) form; a bad one throws IllegalArgumentException. */
        fun parse(address: String): MsgAddressInt {
            // ton4j reports a bad address as java.lang.Error
            val parsed = try { Address.of(address) } catch (e: Error) { throw IllegalArgumentException(e.message, e) }
            return AddrStd(parsed.wc.toInt(), parsed.hashPart)
        }
        override fun storeTlb(builder: CellBuilder, value: MsgAddressInt) {
            builder.ton.storeAddress(value.toAddress())
        }
    }
}

class AddrStd(val workchainId: Int, address: ByteArray) : MsgAddressInt {
    val address: ByteArray = address.copyOf()

    override fun toAddress(): Address = Address.of(toString())
    override fun equals(other: Any?) = other is AddrStd && workchainId == other.workchainId && address.contentEquals(other.address)
    override fun hashCode() = workchainId * 31 + address.contentHashCode()
    /** Raw form, workchain:hex. */
    override fun toString() = "$workchainId:" + address.joinToString("") { "%02x".format(it) }
}

class StateInit(val code: Cell? = null, val data: Cell? = null) {
    internal fun toTon(): TonStateInit = TonStateInit.builder().code(code?.ton).data(data?.ton).build()

    fun toCell(): Cell = Cell(toTon().toCell())

    /** The address of the contract this state deploys: the hash of its cell. */
    fun address(workchainId: Int = 0) = AddrStd(workchainId, toTon().toCell().hash())

    companion object : TlbCodec<StateInit> {
        override fun storeTlb(builder: CellBuilder, value: StateInit) = AnyTlbConstructor.storeTlb(builder, value.toCell())
    }
}

/** A message whose body is a plain cell. */
class Message(val ton: TonMessage) {
    companion object {
        val any: TlbCodec<Message> = object : TlbCodec<Message> {
            override fun storeTlb(builder: CellBuilder, value: Message) = AnyTlbConstructor.storeTlb(builder, Cell(value.ton.toCell()))
        }

        /** Bodies here are kept as cells, which is what [AnyTlbConstructor] reads and writes. */
        fun tlbCodec(body: AnyTlbConstructor): TlbCodec<Message> = any
    }
}
