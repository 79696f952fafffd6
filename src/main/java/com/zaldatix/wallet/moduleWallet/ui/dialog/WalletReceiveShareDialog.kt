/*
 * Bottom sheet with a receive card for one token: coin and chain icons, the receive texts, the
 * coin's address, a QR code of that address and the app's name. The token comes from the arguments
 * newInstance sets; the save and more rows get WalletReceiveShareClickListener with indices 0 and
 * 1.
 */
package com.zaldatix.wallet.moduleWallet.ui.dialog

import android.graphics.BitmapFactory
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat

import com.zaldatix.chain.model.Token
import com.zaldatix.wallet.moduleWallet.databinding.DialogWalletReceiveShareBinding
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.braravel.base.ext.loadImage
import com.braravel.base.ext.setOnSafeClickListener
import com.king.zxing.util.CodeUtils

/**
 * 收款分享：收款卡片（币种、链、地址、二维码），保存到相册或分享图片。
 */
class WalletReceiveShareDialog : BottomSheetDialogFragment() {

    lateinit var binding: DialogWalletReceiveShareBinding

    /**
     * Read from arguments on each access, so it is null for a dialog not made by newInstance;
     * Android 13 and later use the typed getter.
     */
    val token: Token?
        get() = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            arguments?.getParcelable(KEY_TOKEN, Token::class.java)
        } else {
            @Suppress("DEPRECATION")
            arguments?.getParcelable(KEY_TOKEN)
        }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DialogWalletReceiveShareBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Without a token the dialog dismisses itself and binds nothing, leaving the save and more
        // rows unwired.
        val token = token ?: return dismiss()
        binding.tvTitle.setText(CommonRes.R.string.receive)
        // The name shown is the application's own label from the package manager.
        binding.tvAppName.text = requireContext().applicationInfo.loadLabel(requireContext().packageManager)
        binding.content.apply {
            ivCoin.loadImage(token.coin.icon, token.chain.drawableRes, token.chain.drawableRes)
            ivChain.setImageResource(token.chain.drawableRes)
            tvCoinReceive.text = getString(CommonRes.R.string.receive_coin_montage, token.coin.symbol)
            tvChainReceive.text = getString(CommonRes.R.string.receive_chain_montage, token.chain.chain)
            tvCoinAddress.text = token.coin.address
            tvSubTitle.text = getString(CommonRes.R.string.receive_hint_montage, token.coin.symbol, token.chain.chain)
            // The card carries the same QR code as the receive screen, with the chain icon inside.
            ivQrCode.setImageBitmap(
                CodeUtils.createQRCode(
                    token.coin.address,
                    600,
                    BitmapFactory.decodeResource(resources, token.chain.drawableRes),
                    ContextCompat.getColor(requireContext(), CommonRes.R.color.black0)
                )
            )
        }
        binding.llSaveBitmap.setOnSafeClickListener(onSafeClick = WalletReceiveShareClickListener(this, 0))
        binding.llMore.setOnSafeClickListener(onSafeClick = WalletReceiveShareClickListener(this, 1))
    }

    companion object {
        private const val KEY_TOKEN = "KEY_TOKEN"

        fun newInstance(token: Token): WalletReceiveShareDialog = WalletReceiveShareDialog().apply {
            // The token is put in arguments so it is still there when the fragment is recreated.
            arguments = Bundle().apply { putParcelable(KEY_TOKEN, token) }
        }
    }
}
