/*
 * Runs the wallet backup flow in one activity that hosts a navigation graph of fragments. The
 * launch extras are copied into BackupViewModel, and the same extras pick which fragment the graph
 * starts on. The window is marked secure so the phrase cannot be captured in screenshots. The
 * toolbar back icon and the system back press both go through onBack. onBack either leaves for the
 * main screen, closes the activity, or steps back inside the graph, depending on the current
 * fragment and the createWallet flag.
 */
package com.zaldatix.wallet.moduleWallet.ui.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import androidx.activity.OnBackPressedCallback
import androidx.navigation.NavController
import androidx.navigation.Navigation
import androidx.navigation.fragment.NavHostFragment
import com.zaldatix.wallet.moduleWallet.R
import com.zaldatix.wallet.moduleWallet.databinding.ActivityBackupBinding
import com.zaldatix.wallet.moduleWallet.viewmodel.BackupViewModel
import com.braravel.base.BaseWalletActivity
import com.braravel.base.ext.setOnSafeClickListener
import com.braravel.basearouter.ModulesProviderManager
import com.braravel.utils.logD

class BackupActivity : BaseWalletActivity<BackupViewModel, ActivityBackupBinding>() {

    companion object {
        const val EXTRA_MNEMONIC = "extra_mnemonic"
        const val EXTRA_NAME = "extra_name"
        const val EXTRA_FIRST_CREATE_WALLET = "extra_first_create_wallet"
        const val EXTRA_IS_BACKUP = "extra_is_backup"

        /**
         * This shorter form always launches in wallet-creation mode (createWallet true, isBackup
         * false), so the flow opens on the setup fragment.
         */
        fun start(context: Context, name: String, mnemonic: String) {
            start(context, name, mnemonic, true, false)
        }

        /**
         * Static entry point for callers that hold only the activity and the clicked view; it
         * ignores the view and defers to onBack.
         */
        @JvmStatic
        fun onBackClick(activity: BackupActivity, view: View) = activity.onBack()

        fun start(
            context: Context, name: String, mnemonic: String, createWallet: Boolean,
            isBackup: Boolean
        ) {
            context.startActivity(Intent(context, BackupActivity::class.java).apply {
                putExtra(EXTRA_NAME, name)
                putExtra(EXTRA_MNEMONIC, mnemonic)
                putExtra(EXTRA_FIRST_CREATE_WALLET, createWallet)
                putExtra(EXTRA_IS_BACKUP, isBackup)
            })
        }
    }

    override fun subscribeUI() {

    }

    override fun initData() {
        logD("initData() called")
        intent.getStringExtra(EXTRA_MNEMONIC).let { str ->
            viewModel.mnemonic = str.orEmpty()
        }
        intent.getStringExtra(EXTRA_NAME).let { str ->
            viewModel.walletName = str.orEmpty()
        }

        // The default is true, so an intent without this extra behaves as a newly created wallet.
        // onBack then returns to the main screen rather than simply closing.
        intent.getBooleanExtra(EXTRA_FIRST_CREATE_WALLET, true).let { bool ->
            viewModel.createWallet = bool
        }

        logD("initData: walletName = ${viewModel.walletName}, createWallet = ${viewModel.createWallet}")
    }

    override fun initView(savedInstanceState: Bundle?) {
        logD("initView() called with: savedInstanceState = $savedInstanceState")
        // FLAG_SECURE stops screenshots and hides the window content in the recent-apps preview
        // while the phrase is on screen.
        window.setFlags(
            WindowManager.LayoutParams.FLAG_SECURE,
            WindowManager.LayoutParams.FLAG_SECURE
        )
        viewBind.ivBack.setOnSafeClickListener { onBack() }
        // Registering with this activity as owner ties the callback to its lifecycle. The system
        // back press takes the same path as the toolbar icon instead of finishing the activity
        // directly.
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                onBack()
            }
        })

        // This reads the intent again rather than the view-model, using the same true default as
        // initData.
        intent.getBooleanExtra(EXTRA_FIRST_CREATE_WALLET, true).let { bool ->
            val isBackup = intent.getBooleanExtra(EXTRA_IS_BACKUP, false)

            val navHostFragment = supportFragmentManager.findFragmentById(R.id.fragment_container)
                    as NavHostFragment
            val navController = navHostFragment.navController
            val inflater = navController.navInflater
            // The graph is inflated here instead of being set in the layout, so its start
            // destination can be changed before it is attached.
            val graph = inflater.inflate(R.navigation.nav_backup)

            logD("onPostCreate: createWallet = $bool")
            // createWallet takes priority over isBackup: createWallet true opens setup whatever
            // isBackup is; createWallet false with isBackup true opens the view fragment; both
            // false open caution.
            graph.setStartDestination(
                when {
                    bool -> R.id.backupSetupFragment
                    isBackup -> R.id.backupViewFragment
                    else -> R.id.backupCautionFragment
                }
            )
            // Assigning the graph only after setStartDestination makes the controller open the
            // chosen fragment.
            navController.graph = graph
        }
    }

    private fun gotoMainAndFinish() {
        ModulesProviderManager.mainProvider.gotoMainActivity(this)
        finish()
    }

    fun onBack() {
        val navController: NavController = Navigation.findNavController(this, R.id.fragment_container)
        // Destinations not listed below fall into the empty else branch, so back does nothing
        // there.
        when (navController.currentDestination?.id) {
            R.id.backupSetupFragment -> {
                gotoMainAndFinish()
            }

            R.id.backupCautionFragment, R.id.backupViewFragment -> {
                // viewModel.createWallet decides the exit: true returns to the main screen, false
                // only finishes and shows whatever activity was underneath.
                if (viewModel.createWallet) {
                    gotoMainAndFinish()
                } else {
                    finish()
                }
            }

            R.id.backupVerifyFragment -> {
                // Only the verify step goes back within the graph, to the fragment before it.
                navController.popBackStack()
            }

            else -> {
            }
        }
    }
}
