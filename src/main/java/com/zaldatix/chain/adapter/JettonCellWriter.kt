/*
 * Builds a jetton transfer with a random query id and the given nano amount, sent to the address
 * in the TonTransactionData, with the reply routed to responseDestination. It then stores that
 * transfer into whatever builder the function object is invoked with.
 */
package com.zaldatix.chain.adapter

import com.zaldatix.chain.adapter.ton.JettonTransfer
import com.zaldatix.chain.model.TonTransactionData
import com.zaldatix.chain.model.TransactionData

import org.dalteza.block.AddrStd
import org.dalteza.block.Coins
import org.dalteza.block.MsgAddressInt
import org.dalteza.cell.CellBuilder

/** Writes a jetton transfer body into the cell being built. */
class JettonCellWriter(
    val nanoAmount: Long,
    val data: TransactionData,
    val responseDestination: AddrStd,
) :
    (CellBuilder) -> Unit {
    override fun invoke(builder: CellBuilder) {
        // The cast throws ClassCastException when data is any other TransactionData subtype.
        val jettonTransfer = JettonTransfer(
            queryId = (ULong.MIN_VALUE..ULong.MAX_VALUE).random(),
            amount = Coins.ofNano(nanoAmount),
            destination = MsgAddressInt.parse((data as TonTransactionData).to),
            responseDestination = responseDestination,
            forwardTonAmount = Coins.ofNano(1000000L),
        )
        JettonTransfer.storeTlb(builder, jettonTransfer)

    }
}
