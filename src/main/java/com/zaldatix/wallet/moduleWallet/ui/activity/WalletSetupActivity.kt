/*
 * Lets the user start creating or importing a wallet, always behind a PIN. Either button records
 * the choice in createMode. It then authenticates against an existing PIN or, when none exists,
 * opens PIN setup through pinCodeLauncher, whose result reaches handlePinCodeResult. After a
 * passed check, import opens ImportWalletActivity, while create shows a spinning overlay and asks
 * the view model to build the wallet. The result from walletLiveData hides the overlay and then
 * opens BackupActivity or shows a toast, and either way this screen closes.
 */
package com.zaldatix.wallet.moduleWallet.ui.activity

import CommonRes.R
import android.animation.ObjectAnimator
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.animation.LinearInterpolator
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import com.zaldatix.chain.exception.WalletErrorCode
import com.zaldatix.chain.exception.WalletException
import com.zaldatix.wallet.moduleWallet.databinding.ActivityWalletSetupBinding
import com.zaldatix.wallet.moduleWallet.viewmodel.WalletSetupViewModel
import com.dz.widget.toaster.showToastError
import com.dz.widget.toaster.showToastWarning
import com.braravel.base.BaseBindActivity
import com.braravel.base.ext.setOnSafeClickListener
import com.braravel.basearouter.ModulesProviderManager
import com.braravel.http.livedata.wrapper.Result

/**
 * Create or import a wallet.
 *
 * A newly created wallet opens [BackupActivity]; importing opens [ImportWalletActivity].
 */
class WalletSetupActivity : BaseBindActivity<WalletSetupViewModel, ActivityWalletSetupBinding>() {

    /**
     * Created on first use by showLoading4 and set back to null by hideLoading and onDestroy.
     */
    private var loadingAnimator: ObjectAnimator? = null
    private val viewModelDelegate:WalletSetupViewModel by viewModels()
    private val vm:WalletSetupViewModel get() = viewModelDelegate
    /**
     * Set by the create and import handlers before PIN setup starts. It is read in
     * handlePinCodeResult because the launcher callback carries no sign of which button began the
     * flow.
     */
    private var createMode = true

    /**
     * 注册 PIN 码设置页面的 Activity Result 启动器
     */
    private val pinCodeLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        handlePinCodeResult(result)
    }

    companion object {
        fun start(context: Context) {
            context.startActivity(Intent(context, WalletSetupActivity::class.java))
        }

        /**
         * These wrappers take the activity explicitly and forward to its private handlers, so code
         * outside the class can reach them.
         */
        @JvmStatic
        fun onBackClick(activity: WalletSetupActivity, view: View) = activity.handleBackClick(view)

        @JvmStatic
        fun onCreateWalletClick(activity: WalletSetupActivity, view: View) = activity.handleCreateClick(view)

        @JvmStatic
        fun onImportWalletClick(activity: WalletSetupActivity, view: View) = activity.handleImportClick(view)

        @JvmStatic
        fun onSetupResult(activity: WalletSetupActivity, result: Result<Pair<String, String>>) = activity.handleWalletResult(result)
    }


    override fun init(savedInstanceState: Bundle?) {
        bindClickListeners()

        observeWalletLiveData()
    }

    /**
     * Returns the same viewModels() instance the activity uses through vm, so the base class and
     * this screen share one view model.
     */
    override fun createViewModel(): WalletSetupViewModel = vm

    /**
     * 绑定所有的点击事件
     */
    private fun bindClickListeners() {
        // 返回按钮
        viewBind.ivBack.setOnSafeClickListener(onSafeClick = this::handleBackClick)

        // 创建钱包
        viewBind.ivCreate.setOnSafeClickListener(onSafeClick = this::handleCreateClick)
        // Icon, title, description and arrow share one handler, so a tap anywhere on the row
        // starts the flow.
        viewBind.tvCreate.setOnSafeClickListener(onSafeClick = this::handleCreateClick)
        viewBind.tvCreateDesc.setOnSafeClickListener(onSafeClick = this::handleCreateClick)
        viewBind.ivCreateArrow.setOnSafeClickListener(onSafeClick = this::handleCreateClick)

        // 导入钱包
        viewBind.ivImport.setOnSafeClickListener(onSafeClick = this::handleImportClick)
        viewBind.tvImport.setOnSafeClickListener(onSafeClick = this::handleImportClick)
        viewBind.tvImportDesc.setOnSafeClickListener(onSafeClick = this::handleImportClick)
        viewBind.ivImportArrow.setOnSafeClickListener(onSafeClick = this::handleImportClick)
    }

    /**
     * The View parameters are unused. They exist so these methods can be passed as references to
     * setOnSafeClickListener.
     */
    private fun handleBackClick(view: View) = finish()

    private fun handleCreateClick(view: View) = startCreateWallet()

    private fun handleImportClick(view: View) = startImportWallet()

    /**
     * 观察钱包 LiveData
     */
    private fun observeWalletLiveData() {
        vm.walletLiveData.observe(this) { result ->
            handleWalletResult(result)
        }
    }

    /**
     * 在 Activity 销毁时清理动画
     */
    override fun onDestroy() {
        super.onDestroy()
        // Cancels a running animator and drops the reference, so the infinite rotation stops with
        // the screen.
        loadingAnimator?.let {
            if (it.isRunning) {
                it.cancel()
            }
            loadingAnimator = null
        }
    }

    /**
     * 处理钱包创建结果
     *
     * @param result 钱包创建结果
     */
    private fun handleWalletResult(result: Result<Pair<String, String>>) {
        // 隐藏加载动画
        hideLoading()

        when (result) {
            is Result.Success<Pair<String, String>> -> {
                // 钱包创建成功，跳转到备份页面
                val pair = result.data
                // Passes the pair's two strings in order with two fixed flags, then finishing
                // removes the setup screen.
                BackupActivity.start(this, pair.first, pair.second, true,false)
                finish()
            }

            is Result.Exception -> {
                // 钱包创建/导入失败，根据错误码显示具体提示
                val exception = result.exception
                if (exception is WalletException) {
                    when (exception.errorCode) {
                        // An existing mnemonic or private key gives a warning toast. Every other
                        // wallet error code falls through to the exception message.
                        WalletErrorCode.MNEMONIC_EXISTS,
                        WalletErrorCode.PRIVATE_KEY_EXISTS -> {
                            // 钱包已存在
                            this.showToastWarning(resources.getString(R.string.wallet_already_exists))
                        }

                        else -> {
                            // 其他错误，显示默认提示
                            val errorMessage = exception.message ?: getString(R.string.import_wallet_failed)
                            this.showToastError(errorMessage)
                        }
                    }
                } else {
                    // 非 WalletException，显示通用错误提示
                    val errorMessage = exception.message ?: getString(R.string.import_wallet_failed)
                    // Any other exception shows its message, or import_wallet_failed when the
                    // message is null.
                    this.showToastError(errorMessage)
                }
                finish()
            }

            is Result.Failure -> {
                // 钱包创建/导入失败
                this.showToastError(R.string.create_wallet_failed)
                // A Failure result always shows create_wallet_failed, whatever caused it.
                finish()
            }
        }
    }

    /**
     * 隐藏加载动画
     */
    private fun hideLoading() {
        viewBind.layoutCreateWalletLoading.root.visibility = View.GONE

        // 停止并清理动画
        loadingAnimator?.run {
            // Cancels only if running, then clears the field so the next showLoading4 creates a
            // new animator.
            if (isRunning) {
                cancel()
            }
            loadingAnimator = null
        }

        // 重置旋转角度
        viewBind.layoutCreateWalletLoading.loadingIcon.rotation = 0f
    }

    /**
     * 创建钱包页面跳转
     */
    private fun startCreateWallet() {
        // The mode is recorded before branching because the PIN-setup path reads it later from
        // handlePinCodeResult, not from an argument.
        createMode = true
        val settingProvider = ModulesProviderManager.settingProvider
        // With a PIN already set the user only authenticates. Otherwise the PIN screen opens and
        // reports back through pinCodeLauncher.
        if (settingProvider.hasPinCode()) {
            authenticate(true)
        } else {
            settingProvider.gotoPinCodeActivity(pinCodeLauncher, this, false)
        }
    }

    /**
     * 导入钱包页面跳转
     */
    private fun startImportWallet() {
        createMode = false
        val settingProvider = ModulesProviderManager.settingProvider
        if (settingProvider.hasPinCode()) {
            authenticate(false)
        } else {
            settingProvider.gotoPinCodeActivity(pinCodeLauncher, this, false)
        }
    }

    /**
     * 处理 PIN 码设置页面的返回结果
     */
    internal fun handlePinCodeResult(result: ActivityResult) {
        // 检查结果码和是否成功创建 PIN 码
        if (result.resultCode == 1000) {
            // Reached only for resultCode 1000. Any other code leaves this screen unchanged.
            val data = result.data
            // A missing Intent or a missing extra both count as false, so nothing happens.
            val isCreateSuccess = data?.getBooleanExtra("request_pin_code_create_success", false) ?: false

            if (isCreateSuccess) {
                // The outcome of createWallet arrives later through walletLiveData, while import
                // navigates at once and closes this screen.
                if (createMode) {
                    showLoading4()
                    vm.createWallet(this)
                } else {
                    ImportWalletActivity.start(this)
                    finish()
                }
            }
        }
    }


    private fun showLoading4() {
        // Shows the overlay and spins its icon one full turn per second at constant speed,
        // repeating until hideLoading or onDestroy cancels it.
        val binding = viewBind.layoutCreateWalletLoading
        binding.root.visibility = View.VISIBLE
        
        // 获取加载图标
        val loadingIcon = binding.loadingIcon
        
        // 复用或创建旋转动画（避免重复创建）
        val animator = loadingAnimator ?: run {
            val newAnimator = ObjectAnimator.ofFloat(loadingIcon, "rotation", 0f, 360f).apply {
                duration = 1000 // 动画时长 1 秒
                repeatCount = ObjectAnimator.INFINITE // 无限循环
                interpolator = LinearInterpolator() // 匀速运动
            }
            loadingAnimator = newAnimator
            newAnimator
        }

        // Calling this while the spinner already runs leaves it running instead of restarting it
        // from 0 degrees.
        if (!animator.isRunning) {
            animator.start()
        }
    }

    /**
     * 发起身份验证
     */
    private fun authenticate(createWallet: Boolean) {
        ModulesProviderManager.settingProvider.startAuth(this) { success, error ->
            handleAuthResult(createWallet, success, error)
        }
    }

    /**
     * 处理认证结果
     * @param createWallet 是否为创建钱包操作
     * @param success 认证是否成功
     * @param error 认证失败时的错误信息
     */
    private fun handleAuthResult(createWallet:Boolean,success: Boolean, error: String?) {
        // When success is false nothing happens and error is not read, so the user stays on this
        // screen.
        if (success) {
            // The branches match handlePinCodeResult, but the choice comes from the createWallet
            // argument rather than from createMode.
            if (createWallet){
                showLoading4()
                vm.createWallet(this)
            }else{
                ImportWalletActivity.start(this)
                finish()
            }
        }
    }

}
