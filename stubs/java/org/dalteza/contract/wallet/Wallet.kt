// Stands in for the renamed TON library's wallet contract API (org.dalteza.contract.wallet), handing on to ton4j
// for the V4R2 code, internal/external messages and their signature.
package org.dalteza.contract.wallet

import org.dalteza.block.AddrStd
import org.dalteza.block.Coins
import org.dalteza.block.Message
import org.dalteza.block.MsgAddressInt
import org.dalteza.block.StateInit
import org.dalteza.cell.Cell
import org.dalteza.cell.CellBuilder
import org.dalteza.kotlin.crypto.PrivateKeyEd25519
import org.dalteza.kotlin.crypto.PublicKeyEd25519
import org.dalteza.tlb.CellRef
import org.ton.java.cell.Cell as TonCell
import org.ton.java.cell.CellBuilder as TonCellBuilder
import org.ton.java.smartcontract.types.WalletCodes
import org.ton.java.smartcontract.utils.MsgUtils

/** The body (and optional state) an internal message carries. */
sealed class MessageData {
    abstract val body: Cell
    open val stateInit: StateInit? = null

    /** A text comment: op 0 and the text as a snake string. */
    class Text(val text: String) : MessageData() {
        override val body get() = Cell(MsgUtils.createTextMessageBody(text))
    }

    class Raw(override val body: Cell, override val stateInit: StateInit? = null) : MessageData()

    companion object {
        fun text(text: String): MessageData = Text(text)
        fun raw(body: Cell, stateInit: StateInit? = null): MessageData = Raw(body, stateInit)
    }
}

class WalletTransfer(
    val destination: MsgAddressInt,
    val bounceable: Boolean,
    val coins: Coins,
    val sendMode: Int,
    val messageData: MessageData,
) {
    /** The internal message (relaxed form: source and fees are filled in by the wallet contract). */
    internal fun toCell(): TonCell = MsgUtils.createInternalMessageRelaxed(
        destination.toAddress(), coins.amount, null, messageData.stateInit?.toTon(),
        messageData.body.ton, bounceable
    ).toCell()
}

class WalletTransferBuilder {
    lateinit var destination: MsgAddressInt
    var bounceable: Boolean = true
    var coins: Coins = Coins.ofNano(0)
    /** 3: the sender pays the fees separately and errors are ignored, the usual wallet mode. */
    var sendMode: Int = 3
    var messageData: MessageData = MessageData.raw(Cell.empty())

    fun build() = WalletTransfer(destination, bounceable, coins, sendMode, messageData)
}

object WalletV4R2Contract {
    /** The standard subwallet id of workchain 0 (698983191). */
    const val DEFAULT_WALLET_ID = 698983191

    val CODE: Cell by lazy { Cell(TonCell.fromBoc(WalletCodes.V4R2.value)) }

    /** Persistent data: seqno, subwallet id, public key, empty plugin dictionary. */
    class Data(val seqno: Int, val publicKey: PublicKeyEd25519, val subWalletId: Int = DEFAULT_WALLET_ID) {
        fun toCell(): Cell = CellBuilder.createCell {
            storeUInt(seqno, 32)
            storeUInt(subWalletId, 32)
            storeBytes(publicKey.key)
            storeBit(false)
        }
    }

    fun stateInit(data: Data): CellRef<StateInit> = CellRef(StateInit(CODE, data.toCell()), StateInit)

    fun address(privateKey: PrivateKeyEd25519, workchainId: Int = 0): AddrStd =
        stateInit(Data(0, privateKey.publicKey())).load().address(workchainId)

    /**
     * The external message to [address]: subwallet id, valid-until, seqno, op 0 and one
     * (send mode, ^internal message) pair per transfer, signed with [privateKey].
     */
    fun transferMessage(
        address: AddrStd,
        stateInit: StateInit?,
        privateKey: PrivateKeyEd25519,
        walletId: Int,
        validUntil: Int,
        seqno: Int,
        vararg transfers: WalletTransfer,
    ): Message {
        val body = TonCellBuilder.beginCell()
            .storeUint(walletId.toLong() and 0xFFFFFFFFL, 32)
            .storeUint(validUntil.toLong() and 0xFFFFFFFFL, 32)
            .storeUint(seqno.toLong(), 32)
            .storeUint(0, 8)
        transfers.forEach { body.storeUint(it.sendMode, 8).storeRef(it.toCell()) }
        return Message(MsgUtils.createExternalMessageWithSignedBody(
            privateKey.toKeyPair(), address.toAddress(), stateInit?.toTon(), body.endCell()
        ))
    }
}
