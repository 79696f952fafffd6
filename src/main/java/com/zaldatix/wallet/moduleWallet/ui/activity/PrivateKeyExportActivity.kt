/*
 * Displays a private key passed in through the launching Intent. initView reads the chain and key
 * extras, shows a fixed mask in place of the key, and picks a chain logo with a fallback drawable.
 * Revealing goes through showQrAndKey, which swaps the reveal button for the QR group, writes the
 * clear key into the text view and renders a QR bitmap off the main thread. The companion's start
 * builds the launch Intent, and its static click helpers read the activity's privateKey field, so
 * they only see a key after initView has run.
 */
package com.zaldatix.wallet.moduleWallet.ui.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.ClipboardUtils
import com.zaldatix.chain.model.Chain
import com.zaldatix.wallet.moduleWallet.databinding.ActivityPrivateKeyExportBinding
import com.dz.widget.toaster.showToastSuccess
import com.king.zxing.util.CodeUtils
import com.braravel.base.BaseViewModel
import com.braravel.base.BaseWalletActivity
import com.braravel.base.ext.dp2Px
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Shows a chain's private key masked, and on request in clear text with its QR code.
 */
class PrivateKeyExportActivity : BaseWalletActivity<BaseViewModel, ActivityPrivateKeyExportBinding>() {

    /**
     * Both fields stay null until initView copies them from the Intent, and stay null when an
     * extra is missing.
     */
    private var chain: String? = null
    private var privateKey: String? = null

    companion object {
        private const val EXTRA_CHAIN = "extra_chain"
        private const val EXTRA_ADDRESS = "extra_address"
        private const val EXTRA_PRIVATE_KEY = "extra_private_key"

        /**
         * The key travels as a plain string extra under EXTRA_PRIVATE_KEY, and initView reads it
         * back with the same constant.
         */
        fun start(context: Context, chain: String, privateKey: String) {
            val intent = Intent(context, PrivateKeyExportActivity::class.java)
            intent.putExtra(EXTRA_CHAIN, chain)
            intent.putExtra(EXTRA_PRIVATE_KEY, privateKey)
            context.startActivity(intent)
        }

        @JvmStatic
        fun onViewQrClick(activity: PrivateKeyExportActivity, view: View) = activity.showQrAndKey()

        @JvmStatic
        fun onCopyClick(activity: PrivateKeyExportActivity, view: View) {
            // Does nothing when no key was passed; otherwise it copies the clear key even while
            // the screen still shows the mask.
            activity.privateKey?.let {
                ClipboardUtils.copyText(it)
                activity.showToastSuccess(CommonRes.R.string.copy_success_tips)
            }
        }
    }

    override fun getTitleBarTitle(): String = getString(CommonRes.R.string.private_key_export_title)

    override fun initView(savedInstanceState: Bundle?) {
        chain = intent.getStringExtra(EXTRA_CHAIN)
        privateKey = intent.getStringExtra(EXTRA_PRIVATE_KEY)
        viewBind.stvPrivateKey.text = maskPrivateKey(privateKey)
        
        // When the chain extra is null, or the lookup yields no drawable, the logo falls back to
        // ic_default_tron.
        val chainEnum = chain?.let { Chain.fromValue(it) }
        val drawableRes = chainEnum?.drawableRes ?: CommonRes.R.drawable.ic_default_tron
        viewBind.ivChainLogo.setImageResource(drawableRes)

        viewBind.stvViewQr.setOnClickListener(PrivateKeyExportClickListener(this, 0))
        viewBind.stvCopy.setOnClickListener(PrivateKeyExportClickListener(this, 1))
    }

    override fun initData() {
    }

    override fun subscribeUI() {

    }


    /**
     * The mask has a fixed length, so it does not reveal the key's length; a null or empty key
     * shows an empty string instead.
     */
    private fun maskPrivateKey(key: String?): String {
        return if (key.isNullOrEmpty()) "" else "************"
    }

    private fun showQrAndKey() {
        // INVISIBLE rather than GONE keeps the button's space in the layout.
        viewBind.stvViewQr.visibility = View.INVISIBLE
        viewBind.gQr.visibility = View.VISIBLE
        viewBind.stvPrivateKey.text = privateKey ?: ""
        
        // Encoding runs on Dispatchers.IO and the bitmap is set back on the main thread;
        // lifecycleScope cancels the job if the activity is destroyed first, and each call
        // launches a new encode.
        privateKey?.let { content ->
            lifecycleScope.launch {
                val bmp = withContext(Dispatchers.IO) {
                    // The QR size is 233 dp converted to pixels, drawn in the black0 colour.
                    CodeUtils.createQRCode(content, dp2Px(233), ContextCompat.getColor(this@PrivateKeyExportActivity, CommonRes.R.color.black0))
                }
                viewBind.ivQrCode.setImageBitmap(bmp)
            }
        }
    }
}
