/*
 * Shows the details of one buy order, loaded by the transaction hash passed in the launching
 * intent. initView reads the hash and closes the screen if it is missing or empty. initData asks
 * the view model to load the order only when a hash has been stored. subscribeUI sends each result
 * to onDetailChanged, which either stores and binds the transaction or shows an error toast. The
 * copy icon reads the stored transaction, so it copies nothing until a successful result has
 * arrived.
 */
package com.zaldatix.wallet.moduleWallet.ui

import CommonRes.R
import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import com.blankj.utilcode.util.ClipboardUtils
import com.zaldatix.chain.model.api.BuyTransaction
import com.zaldatix.wallet.moduleWallet.databinding.ActivityOrderDetailBinding
import com.zaldatix.wallet.moduleWallet.viewmodel.OrderDetailViewModel
import com.dz.widget.toaster.showToastError
import com.dz.widget.toaster.showToastSuccess
import com.braravel.base.BaseWalletActivity
import com.braravel.base.ext.formatNumber
import com.braravel.base.ext.setOnSafeClickListener
import com.braravel.http.livedata.wrapper.Result
import com.braravel.utils.TimeUtils
import java.util.Date

class OrderDetailActivity : BaseWalletActivity<OrderDetailViewModel, ActivityOrderDetailBinding>() {
    /**
     * Filled from the intent in initView and stays null until then.
     */
    private var txHash: String? = null
    /**
     * Set only by a Success result; copyOrderNumber reads it, so a tap before loading finishes
     * returns early.
     */
    private var transaction: BuyTransaction? = null

    override fun getTitleBarTitle(): String =
        getString(R.string.order_detail_title)

    override fun initData() {
        // With a null hash, no load is requested and the screen stays empty.
        txHash?.let(viewModel::loadOrderDetail)
    }

    override fun initView(savedInstanceState: Bundle?) {
        txHash = intent.getStringExtra(EXTRA_TX_HASH)
        // A missing or empty extra ends the activity, and the return skips wiring the copy
        // listener.
        if (txHash.isNullOrEmpty()) {
            finish()
            return
        }
        viewBind.ivCopy.setOnSafeClickListener { onCopyClick(this, it) }
    }

    override fun subscribeUI() {
        viewModel.detailLiveData.observe(this) { result -> onDetailChanged(this, result) }
    }

    @SuppressLint("SetTextI18n")
    private fun bindDetail(detail: BuyTransaction) {
        // Empty symbol or currency strings fall back to these defaults in every label below.
        val token = detail.symbol.ifEmpty { "USDT" }
        val fiat = detail.currency.ifEmpty { "USD" }
        viewBind.tvAmount.text = "${detail.coinNum.formatNumber()} $token"
        viewBind.tvBuyLabel.text = getString(R.string.order_detail_buy_token, token)

        // Only the text "success", in any letter case, counts as success; any other status,
        // including empty, shows the failed icon, red color and failed text.
        val success = detail.status.equals("success", ignoreCase = true)
        viewBind.ivStatus.setImageResource(
            if (success) R.drawable.ic_transaction_complete else R.drawable.ic_transaction_failed
        )
        viewBind.tvStatus.setTextColor(
            ContextCompat.getColor(
                this,
                if (success) R.color.secondary_data_green else R.color.secondary_data_red
            )
        )
        viewBind.tvStatus.text = getString(
            if (success) R.string.transaction_success else R.string.transaction_failed
        )

        viewBind.tvQuantityValue.text = "${detail.coinNum.formatNumber()} $token"
        viewBind.tvPriceValue.text = "${detail.rate.formatNumber()} $fiat"
        viewBind.tvPaymentValue.text = "${detail.amount.formatNumber()} $fiat"

        // Falls back to the tx hash when there is no order number; the copy icon is disabled only
        // when both are empty.
        val orderNumber = detail.orderNo.ifEmpty { detail.txHash }
        viewBind.tvOrderNoValue.text = orderNumber
        viewBind.ivCopy.isEnabled = orderNumber.isNotEmpty()

        // A transactionTime of 0 or less falls back to createTime, and Date treats the value as
        // milliseconds since the epoch.
        val time = if (detail.transactionTime > 0) {
            detail.transactionTime
        } else {
            detail.createTime
        }
        viewBind.tvTimeValue.text = TimeUtils.getFullFormatTime(Date(time))
    }

    private fun OrderDetailActivity.copyOrderNumber() {
        // Uses the same order-number-then-hash fallback as bindDetail, so the copied text matches
        // the displayed one.
        val orderNumber = transaction?.orderNo?.takeIf { it.isNotEmpty() } ?: transaction?.txHash
        if (orderNumber.isNullOrEmpty()) return
        ClipboardUtils.copyText(orderNumber)
        showToastSuccess(getString(R.string.order_detail_copy_success))
    }

    companion object {
        private const val EXTRA_TX_HASH = "extra_tx_hash"

        fun start(context: Context, txHash: String) {
            context.startActivity(Intent(context, OrderDetailActivity::class.java).apply {
                putExtra(EXTRA_TX_HASH, txHash)
            })
        }

        @JvmStatic
        fun onDetailChanged(activity: OrderDetailActivity, result: Result<BuyTransaction>): Unit = with(activity) {
            // The transaction is stored before binding so that later copy taps can see it; an
            // exception without a message falls back to the shared network error string.
            when (result) {
                is Result.Success -> {
                    transaction = result.data
                    bindDetail(result.data)
                }

                is Result.Failure -> showToastError(result.msg)
                is Result.Exception -> {
                    showToastError(result.exception.message ?: getString(com.dz.http.R.string.net_error))
                }
            }
        }

        /**
         * The clicked view is ignored; only the stored transaction matters.
         */
        @JvmStatic
        fun onCopyClick(activity: OrderDetailActivity, view: View) = with(activity) { copyOrderNumber() }
    }
}
