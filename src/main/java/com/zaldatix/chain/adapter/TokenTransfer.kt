package com.zaldatix.chain.adapter

import com.zaldatix.chain.adapter.ton.OP_JETTON_TRANSFER

import java.math.BigInteger

import org.dalteza.block.Coins
import org.dalteza.block.MsgAddressInt
import org.dalteza.cell.CellBuilder
import org.dalteza.tlb.storeTlb

/**
 * Writes a jetton transfer body (TEP-74) for the sender's jetton wallet: tonsAmount jetton units
 * go to transferTo, transferAmount is forwarded to it with the comment, and the excess goes back
 * to responseTo.
 */
fun CellBuilder.tokenTransfer(
    tonsAmount: BigInteger,
    transferAmount: Coins,
    transferTo: MsgAddressInt,
    comment: String,
    responseTo: MsgAddressInt,
) {
    storeUInt(OP_JETTON_TRANSFER, 32)
    storeUInt((ULong.MIN_VALUE..ULong.MAX_VALUE).random(), 64) // query_id
    storeTlb(Coins, Coins(tonsAmount))
    storeTlb(MsgAddressInt, transferTo)
    storeTlb(MsgAddressInt, responseTo)
    storeBit(false) // no custom_payload
    storeTlb(Coins, transferAmount)
    // forward_payload: an empty one stays inline, a comment (op 0 + UTF-8 text) goes in a ref
    if (comment.isEmpty()) {
        storeBit(false)
    } else {
        storeBit(true)
        storeRef(CellBuilder.createCell {
            storeUInt(0, 32)
            storeBytes(comment.toByteArray())
        })
    }
}
