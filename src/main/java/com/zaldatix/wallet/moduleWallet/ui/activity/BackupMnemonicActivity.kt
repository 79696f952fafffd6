/*
 * Shows a wallet's recovery phrase as a grid of words, three per row, in a window marked secure
 * against screenshots. The wallet name and phrase arrive as intent extras from start and are read
 * once during init. The companion's static handlers are bound to the views in bindClickListeners;
 * back and continue both just close the screen. The copy button puts the whole phrase on the
 * clipboard. The close icon hides the warning note.
 */
package com.zaldatix.wallet.moduleWallet.ui.activity

import CommonRes.R
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import androidx.recyclerview.widget.GridLayoutManager
import com.blankj.utilcode.util.ClipboardUtils
import com.zaldatix.wallet.moduleWallet.adapter.MnemonicExhibitItemProvider
import com.zaldatix.wallet.moduleWallet.databinding.ActivityBackupMnemonicBinding
import com.dz.widget.toaster.showToastSuccess
import com.braravel.base.BaseBindActivity
import com.braravel.base.BaseViewModel
import com.braravel.base.ext.loadImage
import com.littlejerk.rvdivider.builder.XGridBuilder
import com.elronor.wgadapter.DzAdapter
import com.elronor.wgadapter.adapter.DzMultiAdapter

class BackupMnemonicActivity : BaseBindActivity<BaseViewModel, ActivityBackupMnemonicBinding>() {

    companion object {
        const val PARAMS_MNEMONIC = "mnemonic"
        const val PARAMS_WALLET_NAME = "walletName"

        fun start(context: Context,walletName:String,mnemonic:String) {
            val intent = Intent(context, BackupMnemonicActivity::class.java)
            intent.putExtra(PARAMS_WALLET_NAME,walletName)
            intent.putExtra(PARAMS_MNEMONIC,mnemonic)
            context.startActivity(intent)
        }

        /**
         * The adapter is bound to viewBind.rv and renders each word through
         * MnemonicExhibitItemProvider.
         */
        @JvmStatic
        fun createMnemonicAdapter(activity: BackupMnemonicActivity): DzMultiAdapter<String> =
            DzAdapter.with(activity.viewBind.rv)
                .addProvider(MnemonicExhibitItemProvider())
                .build()

        @JvmStatic
        fun onBackClick(activity: BackupMnemonicActivity, view: View) = activity.finish()

        @JvmStatic
        fun onNextClick(activity: BackupMnemonicActivity, view: View) = activity.finish()

        @JvmStatic
        fun onCopyClick(activity: BackupMnemonicActivity, view: View) {
            // This guard skips both the copy and the success toast when no phrase was passed in.
            if (!activity.mnemonic.isNullOrEmpty()) {
                ClipboardUtils.copyText(activity.mnemonic)
                activity.showToastSuccess(R.string.seed_phrase_copied_tips)
            }
        }

        /** Closes the warning note above the phrase. */
        @JvmStatic
        fun onShowMnemonicClick(activity: BackupMnemonicActivity, view: View) {
            activity.viewBind.rlNoteWarming.visibility = View.GONE
        }
    }

    private var mnemonic:String? = null
    private var walletName:String? = null
    /**
     * Created lazily on first use, which happens in setupViews after the binding exists.
     */
    private val adapter: DzMultiAdapter<String> by lazy {
        createMnemonicAdapter(this)
    }

    override fun init(savedInstanceState: Bundle?) {
        // Same secure-window flag as the backup flow, applied before any words are shown.
        window.addFlags(WindowManager.LayoutParams.FLAG_SECURE);
        // setupViews must run first: it attaches the adapter and writes a placeholder name that
        // loadMnemonic then replaces with the intent value.
        setupViews()
        initData()
        bindClickListeners()
    }

    private fun initData() {
        loadMnemonic()
    }

    private fun bindClickListeners() {
        viewBind.ivBack.setOnClickListener { onBackClick(this, it) }
        viewBind.tvContinue.setOnClickListener { onNextClick(this, it) }
        viewBind.tvCopyAction.setOnClickListener { onCopyClick(this, it) }
        viewBind.ivClose.setOnClickListener { onShowMnemonicClick(this, it) }
    }

    private fun setupViews() {
        viewBind.tvWalletName.text = "Wallet 1"
        viewBind.ivWalletIcon.loadImage(R.mipmap.default_avatar)
        // Three columns, so a 12-word phrase fills four rows and a 4-word phrase gives one full
        // row plus one word.
        viewBind.rv.layoutManager = GridLayoutManager(this, 3)
        viewBind.rv.adapter = adapter
        val divider = XGridBuilder(this)
            .setVLineSpacing(8f)
            .setHLineSpacing(10f)
            .build()
        viewBind.rv.addItemDecoration(divider)
    }

    private fun loadMnemonic() {
        walletName = intent.getStringExtra(PARAMS_WALLET_NAME)
        viewBind.tvWalletName.text = walletName
        mnemonic = intent.getStringExtra(PARAMS_MNEMONIC)
        // A null or blank phrase leaves the grid empty.
        if (!mnemonic.isNullOrBlank()) {
            // The phrase is split on single spaces: "apple banana cherry" gives three cells. Two
            // spaces in a row give an empty cell between words.
            adapter.setList(mnemonic!!.split(" ").toMutableList())
        }
    }
}
