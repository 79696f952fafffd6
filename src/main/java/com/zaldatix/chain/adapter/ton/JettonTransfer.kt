/*
 * Writes a jetton transfer message body into a cell in the fixed field order the receiving wallet
 * parses. The companion object is the codec: it writes the opcode, then the data class fields,
 * with two false bits marking the absent custom payload and the empty inline forward payload.
 */
package com.zaldatix.chain.adapter.ton

import org.dalteza.block.Coins
import org.dalteza.block.MsgAddressInt
import org.dalteza.cell.CellBuilder
import org.dalteza.tlb.TlbCodec
import org.dalteza.tlb.storeTlb

/**
 * Jetton 转账操作码
 */
const val OP_JETTON_TRANSFER = 0x0f8a7ea5

/**
 * Jetton 转账消息体 (TEP-74)：不带 custom_payload，forward_payload 为空
 */
data class JettonTransfer(
    val queryId: ULong,
    val amount: Coins,
    val destination: MsgAddressInt,
    val responseDestination: MsgAddressInt,
    val forwardTonAmount: Coins,
) {
    companion object : TlbCodec<JettonTransfer> {
        override fun storeTlb(builder: CellBuilder, value: JettonTransfer) {
            // The 32-bit opcode comes first so the receiver can dispatch on it; reordering this or
            // any later field breaks parsing.
            builder.storeUInt(OP_JETTON_TRANSFER, 32)
            builder.storeUInt(value.queryId, 64)
            builder.storeTlb(Coins, value.amount)
            builder.storeTlb(MsgAddressInt, value.destination)
            builder.storeTlb(MsgAddressInt, value.responseDestination)
            // A zero bit encodes the Maybe as absent, so no reference cell is added.
            builder.storeBit(false) // no custom_payload
            builder.storeTlb(Coins, value.forwardTonAmount)
            // A zero bit selects the inline branch of the Either, and since nothing follows, the
            // forward payload is empty.
            builder.storeBit(false) // forward_payload inline, empty
        }
    }
}
