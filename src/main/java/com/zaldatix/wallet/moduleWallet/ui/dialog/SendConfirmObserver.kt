/*
 * One class serves as two observers, chosen by `kind`: the constructor taking the dialog first
 * builds the token observer (1), and the one taking `symbolRef` first builds the fee-result
 * observer (0). The token branch fills the confirmation views from a `Token`, writes the coin name
 * into the shared `symbolRef`, then asks the view model for fee levels and an own-address check.
 * The fee branch reads `symbolRef` as the unit only when a successful `FeeInfo` has no symbol of
 * its own. For that fallback to be set, the token must arrive before the fee result. Failures,
 * exceptions and other results are only logged.
 */
package com.zaldatix.wallet.moduleWallet.ui.dialog

import com.zaldatix.chain.WalletManager
import com.zaldatix.chain.model.FeeInfo
import com.zaldatix.chain.model.Token
import com.braravel.base.ext.formatNumber
import com.braravel.base.ext.loadImage
import com.braravel.http.livedata.wrapper.Result
import com.braravel.utils.logE
import kotlin.jvm.internal.Ref

/**
 * `kind` 0 runs the fee branch; any other value runs the token branch.
 */
class SendConfirmObserver private constructor(
    val kind: Int,
    val dialog: SendConfirmDialog,
    val symbolRef: Ref.ObjectRef<String>
) : (Any?) -> Unit {

    // Token observer
    constructor(dialog: SendConfirmDialog, symbolRef: Ref.ObjectRef<String>) : this(1, dialog, symbolRef)

    // Fee result observer
    constructor(symbolRef: Ref.ObjectRef<String>, dialog: SendConfirmDialog) : this(0, dialog, symbolRef)

    override fun invoke(p1: Any?) {
        when(kind) {
            0 -> {
                // This is a non-null cast, so a null value or a non-`Result` value throws
                // `ClassCastException` rather than reaching the `else` log.
                val def = p1 as Result<*>
                when (def) {
                    is Result.Success<*> -> {
                        val feeInfo: FeeInfo? = def.data as FeeInfo?
                        val symbol: String = feeInfo?.symbol ?: symbolRef.element
                        // The shown amount comes from `calculateFee` with the dialog's current fee
                        // level, while `feeInfo` only supplies the unit. For example, "0.002" plus
                        // "ETH" displays as "0.002ETH", with no space.
                        val value = dialog.viewModel.calculateFee(dialog.feeLevel)
                        dialog.binding.tvGasFeeValue.text = value + symbol
                    }

                    is Result.Failure -> {
                        dialog.logE("observeData: code = ${def.code}; error = ${def.msg}", tag = "SendConfirmDialog")
                    }

                    is Result.Exception -> {
                        dialog.logE("observeData: error = ${def.exception.message}", tag = "SendConfirmDialog")
                    }

                    else -> {
                        dialog.logE("observeData: null", tag = "SendConfirmDialog")
                    }
                }
            }
            else -> {
                // A null value, or anything that is not a `Token`, throws here.
                val token = p1 as Token
                dialog.binding.run {
                    // This is written before `getFeeLevel` below, so the fee branch finds a symbol
                    // when `FeeInfo` lacks one.
                    symbolRef.element = token.coin.name
                    // 币种
                    ivCoin.loadImage(
                        token.coin.icon,
                        placeHolderRes = token.chain.drawableRes,
                        errorRes = token.chain.drawableRes
                    )
                    // 主链
                    ivChain.setImageResource(token.chain.drawableRes)

                    tvAmount.text = dialog.amount + " ${token.coin.name}"
                    tvGasFeeChain.text = token.chain.chain
                    tvBalance.text = dialog.getString(
                        CommonRes.R.string.send_balance_montage,
                        token.coin.symbol,
                        token.coin.balance.formatNumber()
                    )
                    dialog.viewModel.getFeeLevel(token.chain.simpleName)
                    dialog.viewModel.checkOwnAddress(dialog.toAddress)
                    // Any exception from `getAddress` or `shortenAddress` is swallowed. Both texts
                    // are set only after both addresses are computed, so on failure neither view
                    // changes.
                    runCatching {
                        val fromAddress =
                            SendConfirmDialog.shortenAddress(WalletManager.getInstance().getAddress(chain = token.chain))
                        val toAddress = SendConfirmDialog.shortenAddress(dialog.toAddress)
                        tvSendAddress.text = fromAddress
                        tvReceiveAddress.text = toAddress
                    }
                }
            }
        }
    }
}
