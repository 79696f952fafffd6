/*
 * Shows the current wallet's details and handles the actions on it: renaming, opening the private
 * key, backing up and removing. Clicks reach the companion's click targets through
 * WalletDetailClickHandler, which initView builds with one index per view. View-model events reach
 * the companion's observer functions through WalletDetailCallback, which subscribeUI builds with
 * one index per event. initData fills viewModel.curWalletName, which the click targets, onResume
 * and the dialog handling all read. Removal runs through the attention dialog, then
 * onDeleteDialogResult, then authentication in deleteWalletWithAuth, then viewModel.deleteWallet,
 * with the outcome coming back as view-model events.
 */
package com.zaldatix.wallet.moduleWallet.ui

import CommonRes.R
import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import com.zaldatix.chain.WalletManager
import com.zaldatix.wallet.moduleWallet.databinding.ActivityWalletDetailBinding
import com.zaldatix.wallet.moduleWallet.ui.activity.BackupActivity
import com.zaldatix.wallet.moduleWallet.ui.dialog.WalletDeleteAttentionDialog
import com.zaldatix.wallet.moduleWallet.viewmodel.WalletDetailViewModel
import com.dz.widget.toaster.showToastError
import com.dz.widget.toaster.showToastSuccess
import com.braravel.base.BaseWalletActivity
import com.braravel.basearouter.ModulesProviderManager

class WalletDetailActivity : BaseWalletActivity<WalletDetailViewModel, ActivityWalletDetailBinding>() {

    companion object {
        /**
         * Marks results of the removal dialog; onDeleteDialogResult drops any result whose key
         * differs from this one.
         */
        private const val REQUET_KEY = "delete_wallet"

        /**
         * Passes no extras, because the screen reads its wallet from WalletManager's
         * current-wallet flow in initData.
         */
        fun start(context: Context) {
            val intent = Intent(context, WalletDetailActivity::class.java)
            context.startActivity(intent)
        }

        // Click targets of WalletDetailClickHandler.
        @JvmStatic
        fun onNameClick(activity: WalletDetailActivity, view: View) =
            WalletNameDialog.show(activity.supportFragmentManager, activity.viewModel.curWalletName)

        @JvmStatic
        fun onNameTitleClick(activity: WalletDetailActivity, view: View) =
            WalletNameDialog.show(activity.supportFragmentManager, activity.viewModel.curWalletName)

        @JvmStatic
        fun onPrivateKeyClick(activity: WalletDetailActivity, view: View) =
            PrivateKeyActivity.start(activity, activity.viewModel.curWalletName)

        @JvmStatic
        fun onBackupClick(activity: WalletDetailActivity, view: View) = with(activity) {
            // Read at click time, so a backup made on another screen is taken into account on the
            // next click.
            val isBackup = WalletManager.instance.isBackedUp(viewModel.curWalletName)

            if (isBackup) {
                // An already backed-up wallet requires authentication before showing the backup again
                ModulesProviderManager.settingProvider.startAuth(this) { success, _ ->
                    if (success) {
                        // Runs only when authentication succeeds; a failed or cancelled check
                        // leaves the screen as it is.
                        BackupActivity.start(
                            this,
                            viewModel.curWalletName,
                            viewModel.getMnemonic(),
                            false,
                            isBackup
                        )
                    }
                }

            } else {
                // A wallet that is not backed up skips authentication and opens the backup flow
                // directly, passing false as the backup flag.
                BackupActivity.start(
                    this,
                    viewModel.curWalletName,
                    viewModel.getMnemonic(),
                    false,
                    isBackup
                )
            }
        }

        @JvmStatic
        fun onRemoveClick(activity: WalletDetailActivity, view: View) = with(activity) {
            // The backup state is captured in the listener here, so the dialog's answer is read
            // against the state at the time the dialog opened, even if it changes meanwhile.
            val isBackup = WalletManager.instance.isBackedUp(viewModel.curWalletName)
            // WalletDetailNavListener hands the result to onDeleteDialogResult with isBackup.
            if (!isBackup) {
                // Not-backed-up variant: onDeleteDialogResult treats this dialog's confirm as
                // going to backup and its cancel as going on with removal.
                WalletDeleteAttentionDialog.show(
                    supportFragmentManager, REQUET_KEY,
                    this,
                    WalletDetailNavListener(this, isBackup),
                    getString(R.string.wallet_setting_remove_wallet),
                    getString(R.string.wallet_setting_remove_not_backup_tip),
                    getString(R.string.wallet_setting_remove_not_backup_remove),
                    getString(R.string.wallet_setting_backup),
                    getColor(R.color.wallet_still_remove),
                    getColor(R.color.secondary_hint_blue),
                )
            } else {
                // Backed-up variant: confirm removes the wallet and cancel does nothing.
                WalletDeleteAttentionDialog.show(
                    supportFragmentManager, REQUET_KEY,
                    this,
                    WalletDetailNavListener(this, isBackup),
                    getString(R.string.wallet_setting_remove_wallet),
                    getString(R.string.wallet_setting_remove_confirm),
                    getString(R.string.wallet_setting_remove_cancel),
                    getString(R.string.wallet_setting_remove),
                    getColor(R.color.secondary_hint_blue),
                    getColor(R.color.secondary_hint_red),
                )
            }
        }

        /** Result of the removal dialog; isBackup is the wallet's backup state when it opened. */
        @JvmStatic
        fun onDeleteDialogResult(activity: WalletDetailActivity, isBackup: Boolean, requestKey: String, result: Bundle) {
            // Any result for another request key returns without acting.
            if (requestKey != REQUET_KEY) return
            if (!isBackup) {
                // For a wallet that was not backed up, request_cancel leads to deletion behind
                // authentication and request_confirm opens the backup flow; any other or missing
                // value does nothing.
                when (result.getString("request_result")) {
                    "request_cancel" -> activity.deleteWalletWithAuth()

                    "request_confirm" -> {
                        BackupActivity.start(
                            activity,
                            activity.viewModel.curWalletName,
                            activity.viewModel.getMnemonic(),
                            false,
                            isBackup
                        )
                    }
                }
            } else {
                // For a backed-up wallet only request_confirm deletes, still behind
                // authentication; request_cancel and any other value leave the wallet alone.
                when (result.getString("request_result")) {
                    "request_cancel" -> {}

                    "request_confirm" -> activity.deleteWalletWithAuth()
                }
            }
        }

        // Observers of WalletDetailCallback.
        @JvmStatic
        fun onRenameResult(activity: WalletDetailActivity, name: String?) = with(activity) {
            // Hides the loading indicator before either outcome so it never stays on screen.
            showLoading(false)
            // A null or empty name is treated as a failed rename, and both labels and
            // curWalletName keep the old name.
            if (name == null || name.isEmpty()) {
                showToastSuccess(R.string.wallet_modify_name_failed)
                return@with
            }
            showToastSuccess(R.string.wallet_modify_name_success)
            viewBind.tvName.text = name
            viewBind.tvNameValue.text = name
            // Later backup, private-key and removal actions on this screen use the new name from
            // here on.
            viewModel.curWalletName = name
        }

        @JvmStatic
        fun onDeleteSucceed(activity: WalletDetailActivity, name: String?) {
            // Hands deletion to the view model and closes the screen right away; the result is not
            // awaited here.
            activity.viewModel.deleteWallet()
            activity.finish()
        }

        @JvmStatic
        fun onBackupStatusChanged(activity: WalletDetailActivity, importedFromKey: Boolean) {
            // This only hides the backup row and its marker; a false value never makes them
            // visible again.
            if (importedFromKey) {
                activity.viewBind.gBackup.visibility = View.GONE
                activity.viewBind.tvBackupValue.visibility = View.GONE
            }
        }

        @JvmStatic
        fun onDeleteFinished(activity: WalletDetailActivity, deleted: Boolean) = with(activity) {
            showLoading(false)
            // A null or empty name list means the last wallet is gone, so the app restarts from
            // its launcher entry.
            if (WalletManager.instance.getWalletNames().isNullOrEmpty()) {
                // No wallets left: restart the app from its launcher entry
                val intent = applicationContext.packageManager.getLaunchIntentForPackage(
                    applicationContext.applicationContext.packageName
                )
                // CLEAR_TASK together with NEW_TASK wipes the existing back stack, so no screen
                // for the deleted wallet can be returned to.
                intent?.flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
                startActivity(intent)

            } else {
                ModulesProviderManager.mainProvider.gotoMainActivity(this, 0)
            }
            // The screen closes in both branches once navigation has been started.
            finish()
        }

        @JvmStatic
        fun onDeleteError(activity: WalletDetailActivity, message: String?) {
            // Hides the loading indicator shown by deleteWalletWithAuth, then shows the error
            // message it was given.
            activity.showLoading(false)
            activity.showToastError(message)
        }
    }

    override fun getTitleBarTitle(): String {
        return getString(R.string.setting_wallet_management)
    }

    @SuppressLint("SetTextI18n")
    override fun initData() {
        // Requires the current-wallet flow to have replayed at least one value, because last()
        // throws on an empty replay cache.
        val walletName = WalletManager.instance.curWalletNameFlow.replayCache.last()
        viewModel.curWalletName = walletName
        viewBind.tvName.text = walletName
        viewBind.tvNameValue.text = walletName
        viewModel.checkWalletChain(walletName)
        // Fetched after curWalletName is set, since the view model works on that name.
        viewBind.tvCreateTimeValue.text = viewModel.getWalletCreateTime()
        viewBind.sivAvatar.setImageResource(
            WalletManager.instance.loadWalletDrawableByName(
                this,
                walletName
            )
        )
    }

    override fun initView(savedInstanceState: Bundle?) {
        // Indices of WalletDetailClickHandler: 0 name, 1 name title, 2 private key, 3 backup, 4 remove.
        viewBind.tvName.setOnClickListener(WalletDetailClickHandler(this, 0))
        // Both the name and its title open the same rename dialog.
        viewBind.tvNameTitle.setOnClickListener(WalletDetailClickHandler(this, 1))
        viewBind.tvPrivateKey.setOnClickListener(WalletDetailClickHandler(this, 2))
        viewBind.tvBackup.setOnClickListener(WalletDetailClickHandler(this, 3))
        viewBind.stvRemove.setOnClickListener(WalletDetailClickHandler(this, 4))
    }

    override fun onResume() {
        super.onResume()
        // Checked again on every resume, so coming back from BackupActivity hides the
        // not-backed-up marker once the wallet is backed up.
        val isBackup = WalletManager.instance.isBackedUp(viewModel.curWalletName)
        viewBind.tvBackupValue.visibility = if (isBackup) View.GONE else View.VISIBLE
    }

    override fun subscribeUI() {
        // Indices of WalletDetailCallback: 4 rename, 0 delete request, 1 import kind, 2 deleted, 3 delete failed.
        viewModel.newNameLiveEvent.observe(this) { WalletDetailCallback(this, 4).invoke(it) }
        viewModel.deleteWalletLiveEvent.observe(this) { WalletDetailCallback(this, 0).invoke(it) }
        viewModel.importFromTronEvent.observe(this) { WalletDetailCallback(this, 1).invoke(it) }
        viewModel.deleteSucceedEvent.observe(this) { WalletDetailCallback(this, 2).invoke(it) }
        viewModel.deleteFailedEvent.observe(this) { WalletDetailCallback(this, 3).invoke(it) }
    }

    // Deletes the current wallet once the user has passed authentication
    private fun deleteWalletWithAuth() {
        // The wallet is deleted only after authentication succeeds; a failed check shows no
        // loading and deletes nothing.
        ModulesProviderManager.settingProvider.startAuth(this) { success, _ ->
            if (success) {
                // The loading indicator shown here is hidden again by onDeleteFinished or
                // onDeleteError.
                showLoading(true)
                viewModel.deleteWallet()
            }
        }
    }
}
