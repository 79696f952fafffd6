/*
 * Shows where to receive one token: its coin and chain icons, text labels, its address and a QR
 * code of that address, with copy and share actions. Callers open it through the start helpers,
 * which put the Token into the intent as a parcelable extra. init reads the token back, fills the
 * views, then wires the listeners. The QR bitmap is built on the IO dispatcher inside
 * lifecycleScope and set on the view when ready. Both the static handlers and the click listeners
 * route to the same private actions.
 */
package com.zaldatix.wallet.moduleWallet.ui.activity

import android.content.Context
import android.content.Intent
import android.graphics.BitmapFactory
import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.ClipboardUtils
import com.bumptech.glide.Glide
import com.zaldatix.chain.model.Token
import com.zaldatix.wallet.moduleWallet.databinding.ActivityWalletReceiveAddressExhibitBinding
import com.zaldatix.wallet.moduleWallet.ui.dialog.WalletReceiveShareDialog
import com.dz.widget.toaster.showToastSuccess
import com.braravel.base.BaseBindActivity
import com.braravel.base.BaseViewModel
import com.braravel.base.ext.loadImage
import com.king.zxing.util.CodeUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class WalletReceiveAddressExhibitActivity :
    BaseBindActivity<BaseViewModel, ActivityWalletReceiveAddressExhibitBinding>() {

    companion object {
        const val JUMP_TOKEN_KEY = "JUMP_TOKEN_KEY"

        fun start(context: Context, token: Token) {
            val intent = Intent(context, WalletReceiveAddressExhibitActivity::class.java).apply {
                putExtra(JUMP_TOKEN_KEY, token)
            }
            context.startActivity(intent)
        }

        fun start(fragment: Fragment, token: Token) {
            val intent = Intent(
                fragment.requireContext(),
                WalletReceiveAddressExhibitActivity::class.java
            ).apply {
                putExtra(JUMP_TOKEN_KEY, token)
            }
            fragment.startActivity(intent)
        }

        /**
         * Each handler takes the activity explicitly and forwards to its private action; none of
         * those actions reads the view argument.
         */
        @JvmStatic
        fun onBackClick(activity: WalletReceiveAddressExhibitActivity, view: View) = activity.closeActivity(view)

        @JvmStatic
        fun onCopyClick(activity: WalletReceiveAddressExhibitActivity, view: View) = activity.copyAddress(view)

        @JvmStatic
        fun onShareClick(activity: WalletReceiveAddressExhibitActivity, view: View) = activity.showShareDialog(view)
    }

    /**
     * Null until init reads the extra, and stays null if the extra is missing; every action then
     * returns early or does nothing.
     */
    private var token: Token? = null

    private fun initData() {
        // Without a token the views keep their inflated state and no QR code is generated.
        val token = token ?: return
        viewBind.content.ivCoin.loadImage(
            token.coin.icon,
            token.chain.drawableRes,
            token.chain.drawableRes
        )
        viewBind.content.ivChain.setImageResource(token.chain.drawableRes)
        viewBind.content.tvCoinReceive.text = getString(
            CommonRes.R.string.receive_coin_montage,
            token.coin.symbol
        )

        // The protocol is appended only when it adds information. Example: chain "XY", symbol
        // "ABC", protocol "P20" gives "XY(P20)"; if the protocol is empty or equals the symbol,
        // the label is just "XY".
        val protocol = if (token.coin.protocol.isNotEmpty() && token.coin.protocol != token.coin.symbol) {
            "(${token.coin.protocol})"
        } else {
            ""
        }
        viewBind.content.tvChainReceive.text = getString(
            CommonRes.R.string.receive_chain_montage,
            "${token.chain.chain}$protocol"
        )
        viewBind.content.tvCoinAddress.text = token.coin.address
        viewBind.content.tvSubTitle.text = getString(
            CommonRes.R.string.receive_hint_montage,
            token.coin.symbol,
            token.chain.chain
        )
        // lifecycleScope cancels this work when the activity is destroyed, so a late bitmap is
        // never set on a dead view.
        lifecycleScope.launch {
            val bitmap = withContext(Dispatchers.IO) {
                // Falls back to the chain icon when the coin icon cannot be loaded
                val icon = try {
                    // submit().get() blocks until Glide finishes, which is why this must stay
                    // inside the IO context.
                    Glide.with(this@WalletReceiveAddressExhibitActivity)
                        .asBitmap()
                        .load(token.coin.icon)
                        .submit()
                        .get()
                } catch (e: Exception) {
                    e.printStackTrace()
                    null
                } ?: BitmapFactory.decodeResource(
                    this@WalletReceiveAddressExhibitActivity.resources,
                    token.chain.drawableRes
                )

                // Encodes the address into a 600-pixel QR bitmap in the given colour, with the
                // loaded icon passed as the logo.
                CodeUtils.createQRCode(
                    token.coin.address,
                    600,
                    icon,
                    ContextCompat.getColor(
                        this@WalletReceiveAddressExhibitActivity,
                        CommonRes.R.color.black0
                    )
                )
            }

            viewBind.content.ivQrCode.setImageBitmap(bitmap)
        }
    }

    private fun initListeners() {
        viewBind.ivBack.setOnClickListener {
            closeActivity(it)
        }
        viewBind.tvCopy.setOnClickListener {
            copyAddress(it)
        }
        viewBind.tvShare.setOnClickListener {
            showShareDialog(it)
        }
    }

    private fun closeActivity(view: View? = null) {
        finish()
    }

    private fun copyAddress(view: View? = null) {
        // Copies only when both a token and a non-empty address exist; the !! on the next line
        // depends on this check.
        if (token?.coin?.address.isNullOrEmpty().not()) {
            ClipboardUtils.copyText(token!!.coin.address)
            showToastSuccess(CommonRes.R.string.copy_success_tips)
        }
    }

    private fun showShareDialog(view: View? = null) {
        val token = token ?: return
        WalletReceiveShareDialog.newInstance(token).apply {
            isCancelable = true
            show(supportFragmentManager, "")
        }
    }

    override fun init(savedInstanceState: Bundle?) {
        // On Android 13 and later the typed overload is used; older versions fall back to the
        // deprecated generic call.
        token = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            intent.getParcelableExtra(JUMP_TOKEN_KEY, Token::class.java)
        } else {
            @Suppress("DEPRECATION") intent.getParcelableExtra<Token>(
                JUMP_TOKEN_KEY
            )
        }
        // Must run after the token is assigned, because initData returns at once while it is null.
        initData()
        initListeners()
    }
}
