package com.zaldatix.wallet.moduleWallet.ui.activity

import CommonRes.R

import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.animation.LinearInterpolator

import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts

import com.blankj.utilcode.util.ClipboardUtils
import com.blankj.utilcode.util.KeyboardUtils
import com.zaldatix.chain.exception.WalletErrorCode
import com.zaldatix.chain.exception.WalletException
import com.zaldatix.wallet.moduleWallet.adapter.MnemonicWordProvider
import com.zaldatix.wallet.moduleWallet.databinding.ActivityImportWalletBinding
import com.zaldatix.wallet.moduleWallet.model.ImportResult
import com.zaldatix.wallet.moduleWallet.model.MnemonicItem
import com.zaldatix.wallet.moduleWallet.viewmodel.ImportWalletViewModel
import com.dz.widget.toaster.showToastError
import com.dz.widget.toaster.showToastSuccess
import com.dz.widget.toaster.showToastWarning
import com.google.android.flexbox.AlignItems
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.flexbox.JustifyContent
import com.king.camera.scan.CameraScan
import com.braravel.base.BaseBindActivity
import com.braravel.base.ext.setOnSafeClickListener
import com.braravel.basearouter.ModulesProviderManager
import com.braravel.utils.logD
import com.elronor.wgadapter.DzAdapter
import com.elronor.wgadapter.adapter.DzMultiAdapter

/**
 * Screen for importing a wallet from either a private key or mnemonic words. A single text field
 * accepts typed, pasted or scanned input, and mnemonic words appear as a wrapped word grid.
 * Observers on the view model switch between these two modes, control the import button, show
 * errors and loading, and react to the import result.
 */
class ImportWalletActivity : BaseBindActivity<ImportWalletViewModel, ActivityImportWalletBinding>() {

    companion object {
        /**
         * Starts the screen with no extras; all input is gathered on the screen itself.
         */
        fun start(context: Context) {
            context.startActivity(Intent(context, ImportWalletActivity::class.java))
        }

        @JvmStatic
        fun onBackClick(activity: ImportWalletActivity, view: View) = activity.finishActivity()

        @JvmStatic
        fun onScanClick(activity: ImportWalletActivity, view: View) = activity.launchScan()

        @JvmStatic
        fun onPasteClick(activity: ImportWalletActivity, view: View) = activity.handlePasteClear()

        @JvmStatic
        fun onImportClick(activity: ImportWalletActivity, view: View) = activity.doImport()

        /**
         * Each call builds a new adapter bound to the list and repoints the word listener's
         * adapter field to it. It does not return the instance held by the lazy adapter property.
         */
        @JvmStatic
        fun createAdapterLazy(activity: ImportWalletActivity): DzMultiAdapter<MnemonicItem> = activity.createAdapter()

        @JvmStatic
        fun onSelectNetResult(activity: ImportWalletActivity, result: ActivityResult): Unit = with(activity) {
            // Import proceeds only when the network picker returns RESULT_OK with a "result_net"
            // extra and a private key was recorded. On cancel or a missing extra nothing happens
            // and no loading is shown.
            if (result.resultCode == RESULT_OK) {
                val result_net = result.data?.getStringExtra("result_net")
                if (result_net != null && privateKey != null) {
                    showLoading3()
                    // The non-null assertion relies on the privateKey null check on the line
                    // above.
                    viewModel.importPrivateKey(privateKey!!, result_net)
                }
            }
        }

        @JvmStatic
        fun onScanResultBridge(activity: ImportWalletActivity, result: ActivityResult): Unit = with(activity) {
            if (result.resultCode == RESULT_OK) {
                // A missing extra becomes an empty string, so the blank check below also covers
                // it.
                val scannedData = result.data?.getStringExtra(CameraScan.SCAN_RESULT) ?: ""
                // 扫描内容可能是私钥或助记词，只记录长度
                logD("scannedData: length = ${scannedData.length}")
                if (scannedData.isBlank()) return@with
                // Setting the text fires the field's TextWatcher, so scanned content goes through
                // the same validation as typed text.
                viewBind.etInput.setText(scannedData)
            }
        }

        @JvmStatic
        fun onImportButtonEnabled(activity: ImportWalletActivity, invalid: Boolean): Unit = with(activity) {
            logD("observerData: invalid = $invalid", TAG)
            showInvalidError(invalid)
        }

        @JvmStatic
        fun onPrivateKeyChange(activity: ImportWalletActivity, privateKey: String?): Unit = with(activity) {
            logD("observerData: privateKey received", TAG)
            activity.privateKey = privateKey
            // 当私钥不为空且输入框可见时，启用导入按钮
            viewBind.btnImport.isEnabled = !privateKey.isNullOrEmpty() && viewBind.etInput.visibility == View.VISIBLE
        }

        @JvmStatic
        fun onMnemonicWordsChanged(activity: ImportWalletActivity, mnemonic: List<MnemonicItem>?): Unit = with(activity) {
            // A null or empty list returns the screen to text-input mode with focus and the paste
            // action.
            if (mnemonic.isNullOrEmpty()) {
                viewBind.rec.visibility = View.GONE
                viewBind.etInput.visibility = View.VISIBLE
                viewBind.etInput.requestFocus()
                updatePasteButton(true)
                return@with
        }
        viewBind.tvError.visibility = View.GONE
        viewBind.etInput.visibility = View.GONE
        // Clearing the text fires afterTextChanged with empty text, which returns at once, so no
        // new input check is sent to the view model.
        viewBind.etInput.text = null
        viewBind.rec.visibility = View.VISIBLE
        updatePasteButton(false)
        // The first access here creates the lazy adapter; the list is copied so the adapter does
        // not hold the view model's list.
        adapter.setNewInstance(mnemonic.toMutableList())
        // 根据助记词完整性及验证状态控制导入按钮启用状态
        val valid = mnemonic.filter { it.word.isNotEmpty() }
        // Only filled slots count. With 11 filled the button stays disabled. With 12 or 24 it is
        // enabled only if every item, empty slots included, is marked correct.
        if (valid.size != 12 && valid.size != 24) {
            viewBind.btnImport.isEnabled = false
        } else {
            val isValid = mnemonic.all { it.isCorrect }
            if (!isValid) {
                showInvalidError(true)
            }
            viewBind.btnImport.isEnabled = isValid
            // A full 24-word phrase hides the keyboard because no more words can be entered.
            if (valid.size == 24) {
                hideSoftKeyboard()
            }
        }
        }

        /** kotlin.Result comes boxed from the LiveData, so it is taken as nullable to keep this callable from Java. */
        @JvmStatic
        @JvmName("onImportResult")
        fun onImportResult(activity: ImportWalletActivity, result: Result<ImportResult>?): Unit = with(activity) {
            // Because with is inline, this return exits the whole handler, so a null emission is
            // ignored.
            result ?: return
            hideLoading()
            if (result.isSuccess) {
                showToastSuccess(R.string.import_wallet_success)
                // On success the main screen opens and this one finishes, so back does not return
                // to import.
                ModulesProviderManager.mainProvider.gotoMainActivity(activity)
                finish()
            } else if (result.isFailure) {
                val exception = result.exceptionOrNull()
                if (exception is WalletException) {
                    val errorCode = exception.errorCode
                    when (errorCode) {
                        // An already-existing wallet shows a warning, not an error, but the screen
                        // still finishes below.
                        WalletErrorCode.MNEMONIC_EXISTS, WalletErrorCode.PRIVATE_KEY_EXISTS -> {
                            showToastWarning(resources.getString(R.string.wallet_already_exists))
                        }

                        else -> {
                            // The exception's own message is preferred; the generic import-failed
                            // text is used only when it has none.
                            val errorMessage = exception.message ?: resources.getString(R.string.import_wallet_failed)
                            showToastError(errorMessage)
                        }
                    }
                } else {
                    val errorMessage = exception?.message ?: resources.getString(R.string.import_wallet_failed)
                    showToastError(errorMessage)
                }
                // Every failure path also closes the screen after showing its toast.
                finish()
        }
        }
    }

    private val TAG = "ImportWalletActivity"


    // 记录用户输入的私钥，方便后续选择网络后使用
    private var privateKey: String? = null

    // 加载动画相关
    private var loadingAnimator: ObjectAnimator? = null

    /**
     * Passes word-grid edits from MnemonicWordProvider to the view model by position.
     */
    private val mnemonicWordListener = object : MnemonicWordProvider.MnemonicWordListener {
        // Assigned in createAdapter right after the adapter is built.
        lateinit var adapter: DzMultiAdapter<MnemonicItem>

        override fun onTextChanged(position: Int, word: String) {
            // Checked on each keystroke: an unknown word disables import at once. Re-enabling
            // happens only when a new mnemonic list is observed.
            if (!viewModel.checkWord(word)) {
                viewBind.btnImport.isEnabled = false
            }
        }

        override fun onWordChanged(position: Int, word: String) {
            viewModel.onWordChanged(position, word)
        }

        override fun onInsert(position: Int, word: String) {
            viewModel.addWordToMnemonic(position, word)
        }

        override fun onDeleted(position: Int) {
            viewModel.deleteWordFromMnemonic(position)
        }
    }

    private val adapter by lazy { createAdapter() }
    // 定义网络选择 ActivityResultLauncher
    private val netSelectLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result -> onSelectNetResult(this, result) }

    // 定义扫码 ActivityResultLauncher
    private val scanLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result -> onScanResultBridge(this, result) }

    override fun init(savedInstanceState: Bundle?) {
        // The layout manager is set before any adapter exists, and listeners are attached before
        // observers start delivering values.
        setupRecyclerView()
        setupListeners()
        observeViewModel()
    }

    /**
     * 初始化 RecyclerView 的 FlexboxLayoutManager
     */
    private fun setupRecyclerView() {
        viewBind.rec.layoutManager = FlexboxLayoutManager(this).apply {
            // A wrapping row layout lets word chips of different widths flow across several lines.
            flexDirection = FlexDirection.ROW
            flexWrap = FlexWrap.WRAP
            justifyContent = JustifyContent.FLEX_START
            alignItems = AlignItems.STRETCH
        }
    }


    /**
     * 设置各类事件监听器
     */
    private fun setupListeners() {
        viewBind.ivBack.setOnSafeClickListener { finishActivity() }
        viewBind.ivScan.setOnSafeClickListener { launchScan() }
        viewBind.etInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            // Empty text returns early, which covers programmatic clears. Whitespace-only text is
            // reset to empty, which runs this callback again and then stops at the empty check.
            override fun afterTextChanged(s: Editable?) {
                val text = s?.toString() ?: ""
                if (text.isEmpty()) {
                    return
                }
                if (text.isBlank()) {
                    viewBind.etInput.setText("")
                    return
                }
                // 根据输入是否为空动态切换为粘贴/清除
                val isEmpty = s == null || s.isEmpty()
                updatePasteButton(isEmpty)
                viewModel.checkImportInput(
                    viewBind.etInput.text.toString()
                )
                // 通过更改按钮状态给用户提示： 最少3个字符
                viewBind.btnImport.isEnabled = text.length >= 3
            }
        })
        viewBind.tvPasteClear.setOnClickListener { handlePasteClear() }
        viewBind.btnImport.setOnSafeClickListener { doImport() }
    }


    /**
     * 启动扫码界面
     */
    private fun launchScan() {
        val intent = Intent(this, ScanQRCodeActivity::class.java)
        // The scanned result is returned through scanLauncher to onScanResultBridge.
        scanLauncher.launch(intent)
    }

    /**
     * 处理粘贴/清除操作
     */
    private fun handlePasteClear() {
        // 当 etInput 中没有输入且可见时，执行粘贴操作
        if (viewBind.etInput.text.isNullOrEmpty() && viewBind.etInput.visibility == View.VISIBLE)  {
            // 粘贴操作：将剪贴板内容设置到 TextView
            val clipboardText = ClipboardUtils.getText().toString()
            // A blank clipboard returns before the keyboard or button is touched, so the screen
            // stays as it was.
            if (clipboardText.isBlank()){
                return
            }
            // Pasting goes through the TextWatcher like typing does.
            viewBind.etInput.setText(clipboardText)
        } else {
            // 清除操作：清空 TextView 的内容
            viewBind.etInput.setText("")
            viewModel.clearData()
        }
        hideSoftKeyboard()
        // The action label follows the final field content after a paste or clear.
        updatePasteButton(viewBind.etInput.text.isNullOrEmpty())
    }

    private fun hideSoftKeyboard(){
        // 隐藏键盘
        KeyboardUtils.hideSoftInput(viewBind.btnImport)
    }



    /**
     * 观察 ViewModel 中的数据变化
     */
    private fun observeViewModel() {
        // 观察 invalidData 用于控制错误提示的显示与输入结果有效性
        viewModel.invalidData.observe(this) { invalid -> onImportButtonEnabled(this, invalid) }
        // 观察 privateKey 数据变化
        viewModel.privateKey.observe(this) { privateKey -> onPrivateKeyChange(this, privateKey) }
        // 观察助记词数据变化
        viewModel.mnemonic.observe(this) { mnemonic -> onMnemonicWordsChanged(this, mnemonic) }
        // 观察导入结果数据变化
        viewModel.importResult.observe(this) { result -> onImportResult(this, result) }
    }

    /**
     * 根据 invalidData 显示/隐藏错误提示
     *
     * @param invalid 输入是否无效
     */
    private fun showInvalidError(invalid: Boolean) {
        // Passing false only re-enables the button and leaves any shown error text. The error is
        // hidden by updatePasteButton or by the mnemonic observer.
        viewBind.btnImport.isEnabled = !invalid
        if (invalid) {
            viewBind.tvError.visibility = View.VISIBLE
            // 若助记词列表可见，则提示助记词错误，否则提示私钥错误
            if (viewBind.rec.visibility == View.VISIBLE) {
                viewBind.tvError.text = resources.getString(R.string.mnemonic_error_retry)
            } else {
                viewBind.tvError.text = resources.getString(R.string.private_key_error_retry)
            }
            // Any loading started by an import is stopped when input turns out invalid.
            hideLoading()
        }

    }

    /**
     *  更新粘贴按钮的状态
     */
    private fun updatePasteButton(isPasted: Boolean) {
        // Each toggle also hides the error, so changing or clearing input dismisses an old error.
        viewBind.tvError.visibility = View.GONE
        if (isPasted){
            viewBind.tvPasteClear.setCompoundDrawablesWithIntrinsicBounds(R.drawable.svg_paste_16, 0, 0, 0)
            viewBind.tvPasteClear.text = resources.getString(R.string.paste_action)
        }else{
            viewBind.tvPasteClear.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_notification_delete, 0, 0, 0)
            viewBind.tvPasteClear.text = resources.getString(R.string.clear_action)
        }
    }

    /**
     * 创建 RecyclerView 的适配器
     */
    private fun createAdapter(): DzMultiAdapter<MnemonicItem> {
        // The provider receives the view model and the word listener, and the listener gets a
        // reference back to the built adapter.
        return DzAdapter.with(    viewBind.rec)
            .addProvider(MnemonicWordProvider(viewModel).apply {
                listener = mnemonicWordListener
            })
            .build().apply {
                mnemonicWordListener.adapter = this
            }
    }

    /**
     * 启动导入过程，根据 UI 显示同步触发助记词或私钥导入
     */
    private fun doImport() {
        // Grid visibility selects mnemonic mode. If neither the grid nor the field is visible,
        // nothing happens.
        if (viewBind.rec.visibility == View.VISIBLE) {
            // 导入助记词：获取非空助记词文本列表
            val words = viewModel.mnemonic.value?.filter { it.word.isNotEmpty() }?.map { it.word } ?: emptyList()
            showLoading3()
            viewModel.importMnemonic(words)
        } else if (viewBind.etInput.visibility == View.VISIBLE){
            // 导入私钥：检查输入是否与验证的私钥一致
            if (privateKey.isNullOrEmpty() || privateKey != viewBind.etInput.text.toString().trim())  {
                viewBind.tvError.visibility = View.VISIBLE
                viewBind.tvError.text = resources.getString(R.string.private_key_error_retry)
                return
            }
            // 启动网络选择页面
            val intent = Intent(this, SelectNetActivity::class.java)
            // Key import continues in onSelectNetResult once a network is chosen.
            netSelectLauncher.launch(intent)
        }
    }

    /**
     * 显示加载动画
     */
    private fun showLoading3() {
        viewBind.layoutCreateWalletLoading.root.visibility = View.VISIBLE
        val loadingIc = viewBind.layoutCreateWalletLoading.loadingIcon
        if (loadingAnimator == null) {
            // One full turn per 1000 ms, repeated without end at constant speed, until hideLoading
            // or onDestroy cancels it.
            loadingAnimator = ObjectAnimator.ofFloat(loadingIc, "rotation", 0f, 360f).apply {
                duration = 1000
                repeatCount = ValueAnimator.INFINITE
                interpolator = LinearInterpolator()
            }
        }
        loadingAnimator?.let { animator ->
            if (!animator.isRunning) {
                animator.start()
            }
        }

    }


    /**
     * 隐藏加载动画
     */
    private fun hideLoading() {
        viewBind.layoutCreateWalletLoading.root.visibility = View.GONE
        loadingAnimator?.let {
            if (it.isRunning) {
                it.cancel()
            }
        }
        // The animator is dropped so that the next showLoading3 creates a new one.
        loadingAnimator = null
        // Rotation is reset so the icon does not stay tilted at the angle where it was cancelled.
        viewBind.layoutCreateWalletLoading.loadingIcon.rotation = 0f
    }


    override fun onDestroy() {
        super.onDestroy()
        // The animation repeats without end, so it is cancelled here so it does not keep running
        // after the screen is gone.
        loadingAnimator?.let {
            if (it.isRunning) {
                it.cancel()
            }
        }
        loadingAnimator = null
    }


    /**
     * 处理返回操作
     */
    private fun finishActivity() {
        finish()
    }
}
