/*
 * Shows one transfer's detail: signed amount, status, time, fee, both addresses with address-book
 * names, block height and hash, with copy and explorer actions. init reads the passed token and
 * transaction, wires the click handlers and the loadTransactionLiveData observer, draws the passed
 * row at once and then asks the view model to reload it by hash. Every drawn transaction goes
 * through showTransaction, which stores it in transaction; the companion's handlers read that
 * field, so they act on whatever was drawn last. The handlers are static members that take the
 * activity as a parameter.
 */
package com.zaldatix.wallet.moduleWallet.ui.activity

import CommonRes.R

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.View

import androidx.core.content.ContextCompat

import com.blankj.utilcode.util.ClipboardUtils
import com.zaldatix.chain.model.Chain
import com.zaldatix.chain.model.Token
import com.zaldatix.wallet.moduleWallet.databinding.ActivityTokenHistoryBinding
import com.zaldatix.wallet.moduleWallet.model.TransactionModel
import com.zaldatix.wallet.moduleWallet.model.TransactionType
import com.zaldatix.wallet.moduleWallet.viewmodel.TokenHistoryViewModel
import com.dz.widget.toaster.showToastError
import com.dz.widget.toaster.showToastSuccess
import com.braravel.base.BaseBindActivity
import com.braravel.base.CommonWebViewActivity
import com.braravel.base.ext.formatNumber
import com.braravel.base.ext.loadImage
import com.braravel.base.ext.setOnSafeClickListener
import com.braravel.http.livedata.wrapper.Result
import com.braravel.utils.TimeUtils

import java.util.Date

/**
 * 交易详情：一笔转账的金额、状态、时间、手续费、双方地址、区块高度和哈希。
 * The transaction passed in (from the token history) is shown at once; the detail is then
 * reloaded from transaction/queryDetail by its hash, so a pending transfer shows its final state.
 */
class TokenHistoryActivity : BaseBindActivity<TokenHistoryViewModel, ActivityTokenHistoryBinding>() {

    /**
     * Set only from the intent; supplies the token icon and a fallback chain when the
     * transaction's chain string is not recognised.
     */
    private var token: Token? = null
    /**
     * Last transaction drawn; null until the passed row or the first successful load arrives, and
     * each handler that reads it does nothing while it is null.
     */
    private var transaction: TransactionModel? = null

    override fun init(savedInstanceState: Bundle?) {
        token = readExtra(EXTRA_TOKEN, Token::class.java)
        val item = readExtra(EXTRA_ITEM, TransactionModel::class.java)
        // Hash precedence: the explicit extra, then the passed row's hash, else empty.
        // start(token, item) puts no EXTRA_TX_HASH, so that path uses the row's hash.
        val txHash = intent.getStringExtra(EXTRA_TX_HASH) ?: item?.data?.txHash ?: ""
        // Chain falls back the same way, ending at the token chain's simpleName. The hash-only
        // start always puts EXTRA_CHAIN, so on that path the extra's value is used as given.
        val chain = intent.getStringExtra(EXTRA_CHAIN) ?: item?.data?.chain ?: token?.chain?.simpleName ?: ""

        viewBind.ivBack.setOnSafeClickListener { onBackClick(this, it) }
        viewBind.tvTxHashValue.setOnSafeClickListener { onExplorerClick(this, it) }
        viewBind.ivCopyTxHash.setOnSafeClickListener { onTxHashCopyClick(this, viewBind, it) }
        viewBind.ivPayAddressAction.setOnSafeClickListener { onFromAddressCopyClick(this, viewBind, it) }
        viewBind.ivReceiveAddressAction.setOnSafeClickListener { onToAddressCopyClick(this, viewBind, it) }

        // Requested before any row is drawn, with null when Chain.fromValue does not recognise the
        // chain string.
        viewModel.loadLocalAddressBook(Chain.fromValue(chain)?.chain)
        // Each result, success or not, is routed to onHistoryDetailResult while the activity is at
        // least started.
        viewModel.loadTransactionLiveData.observe(this) { onHistoryDetailResult(this, it) }
        item?.let(::showTransaction)
        // With an empty hash, e.g. the hash-only start given null and no row, nothing is loaded;
        // otherwise a successful reload replaces the row drawn above.
        if (txHash.isNotEmpty()) viewModel.loadTransaction(txHash, chain)
    }

    /**
     * Android 13 (TIRAMISU) and later use the typed getter; older versions use the untyped
     * deprecated one, which relies on the stored value being of type T.
     */
    private fun <T : android.os.Parcelable> readExtra(key: String, cls: Class<T>): T? =
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            intent.getParcelableExtra(key, cls)
        } else {
            @Suppress("DEPRECATION")
            intent.getParcelableExtra(key)
        }

    @SuppressLint("SetTextI18n")
    private fun showTransaction(model: TransactionModel) {
        transaction = model
        val tx = model.data
        // The chain recognised from the transaction's own string wins; the token's chain is the
        // fallback, and with neither the chain icon is left as it was.
        val chain = Chain.fromValue(tx.chain) ?: token?.chain
        viewBind.apply {
            chain?.let { ivChain.setImageResource(it.drawableRes) }
            val icon = token?.coin?.icon.orEmpty()
            // The token icon falls back to the chain's drawable, or to the tron drawable when no
            // chain is known; that fallback is passed for both of loadImage's extra images.
            val fallback = chain?.drawableRes ?: R.drawable.tron
            ivTokenIcon.loadImage(icon, fallback, fallback)
            tvChain.text = chain?.chain ?: tx.chain
            tvProtocol.text = tx.protocol
            // Only RECEIVE counts as incoming; every other type is drawn as an outgoing transfer.
            // E.g. a RECEIVE of symbol USDT reads "+", the formatted amount, a space and USDT,
            // while any other type starts with "-".
            val (typeRes, sign) = when (model.type) {
                TransactionType.RECEIVE -> R.string.receive to "+"
                else -> R.string.text_transfer to "-"
            }
            tvTitle.setText(typeRes)
            tvType.setText(typeRes)
            tvAmount.text = "$sign${tx.amount.formatNumber()} ${tx.symbol}"
            onTxStatusChanged(this@TokenHistoryActivity, tx.status)

            // transactionTime is taken as milliseconds since the epoch, which is what Date(Long)
            // expects.
            tvDateTimeValue.text = TimeUtils.getFullFormatTime(Date(tx.transactionTime))
            tvGasFeeValue.text = "${tx.fee.formatNumber()} ${tx.mainSymbol}"
            tvPayAddressValue.text = withBookName(tx.fromAddress, tx.chain)
            tvReceiveAddressValue.text = withBookName(tx.toAddress, tx.chain)
            tvBlockHeightValue.text = tx.blockNum.toString()
            tvTxHashValue.text = tx.txHash
        }
    }

    /**
     * An address saved in the address book shows its name in front, e.g. "Alice (TXyz...)".
     */
    private fun withBookName(address: String, chain: String): String {
        // The lookup key is the recognised chain's name when Chain.fromValue knows the string,
        // otherwise the raw string itself.
        val name = viewModel.getAddressName(address, Chain.fromValue(chain)?.chain ?: chain)
        return if (name.isNullOrEmpty()) address else "$name ($address)"
    }

    companion object {
        private const val EXTRA_TOKEN = "EXTRA_TOKEN"
        /**
         * Only the two start overloads write these keys, and init reads them back.
         */
        private const val EXTRA_ITEM = "EXTRA_TRANSACTION"
        private const val EXTRA_TX_HASH = "EXTRA_TX_HASH"
        private const val EXTRA_CHAIN = "EXTRA_CHAIN"

        /** From a token's history: the row is shown before the detail reloads. */
        fun start(context: Context, token: Token, item: TransactionModel) {
            context.startActivity(
                Intent(context, TokenHistoryActivity::class.java)
                    .putExtra(EXTRA_TOKEN, token)
                    .putExtra(EXTRA_ITEM, item)
            )
        }

        /** From a send result or the transfer list: only the hash (and chain) is known. */
        fun start(context: Context, txHash: String?, chain: String = "") {
            context.startActivity(
                Intent(context, TokenHistoryActivity::class.java)
                    .putExtra(EXTRA_TX_HASH, txHash)
                    .putExtra(EXTRA_CHAIN, chain)
            )
        }

        @JvmStatic
        fun onBackClick(activity: TokenHistoryActivity, view: View) {
            activity.finish()
        }

        @JvmStatic
        fun onExplorerClick(activity: TokenHistoryActivity, view: View) {
            // Nothing opens until a transaction with a non-empty explorer url has been drawn.
            val url = activity.transaction?.data?.scanUrl
            if (url.isNullOrEmpty()) return
            CommonWebViewActivity.start(activity, url, activity.getString(R.string.blockchain_browser))
        }

        @JvmStatic
        fun onTxStatusChanged(activity: TokenHistoryActivity, status: String) = with(activity.viewBind) {
            // Statuses are matched exactly: "success" and "pending" get their own label and
            // colour, pending reusing the completed icon in the text_2 colour; any other string,
            // e.g. "SUCCESS", is drawn as failed.
            val (statusRes, statusIcon, statusColor) = when (status) {
                "success" -> Triple(R.string.transaction_success, R.drawable.ic_transaction_complete, R.color.secondary_data_green)
                "pending" -> Triple(R.string.transaction_pending, R.drawable.ic_transaction_complete, R.color.text_2)
                else -> Triple(R.string.transaction_failed, R.drawable.ic_transaction_failed, R.color.secondary_data_red)
            }
            tvStatusValue.setText(statusRes)
            tvStatusValue.setTextColor(ContextCompat.getColor(activity, statusColor))
            ivStatusIcon.setImageResource(statusIcon)
        }

        /** Shares the transaction as text: its hash and, when known, its explorer link. */
        @JvmStatic
        fun onShareClick(activity: TokenHistoryActivity, view: View) {
            val tx = activity.transaction?.data ?: return
            // Without an explorer url only the hash is shared; otherwise the url follows on a
            // second line. The chooser gets a null title, so the system's default title shows.
            val text = if (tx.scanUrl.isEmpty()) tx.txHash else "${tx.txHash}\n${tx.scanUrl}"
            val shareIntent = Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, text)
            activity.startActivity(Intent.createChooser(shareIntent, null))
        }

        /**
         * TRON, Solana and TON transfers cannot be re-priced once sent, so speeding up a pending
         * one asks the backend again for its current state.
         */
        @JvmStatic
        fun onSpeedUpClick(activity: TokenHistoryActivity, view: View) {
            val tx = activity.transaction?.data ?: return
            // Only a pending transfer triggers a reload; its result comes back through the same
            // observer and redraws the screen.
            if (tx.status == "pending") activity.viewModel.loadTransaction(tx.txHash, tx.chain)
        }

        @JvmStatic
        fun onHistoryDetailResult(activity: TokenHistoryActivity, result: Result<TransactionModel>) {
            // A success redraws the whole screen and replaces transaction; a Failure or Exception
            // only shows a toast and leaves the row already drawn.
            when (result) {
                is Result.Success -> activity.showTransaction(result.data)
                is Result.Failure -> activity.showToastError(result.msg)
                is Result.Exception -> activity.showToastError(result.exception.message)
            }
        }

        @JvmStatic
        fun onTxHashCopyClick(activity: TokenHistoryActivity, binding: ActivityTokenHistoryBinding, view: View) {
            copy(activity, activity.transaction?.data?.txHash)
        }

        @JvmStatic
        fun onFromAddressCopyClick(activity: TokenHistoryActivity, binding: ActivityTokenHistoryBinding, view: View) {
            copy(activity, activity.transaction?.data?.fromAddress)
        }

        @JvmStatic
        fun onToAddressCopyClick(activity: TokenHistoryActivity, binding: ActivityTokenHistoryBinding, view: View) {
            copy(activity, activity.transaction?.data?.toAddress)
        }

        private fun copy(activity: TokenHistoryActivity, text: String?) {
            // Null or empty text copies nothing and shows no toast, e.g. when pressed before any
            // transaction is drawn.
            if (text.isNullOrEmpty()) return
            ClipboardUtils.copyText(text)
            activity.showToastSuccess(R.string.copy_success_tips)
        }
    }
}
