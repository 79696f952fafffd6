/*
 * Provides the argument-free navigation action from the caution screen to the backup view screen.
 */
package com.zaldatix.wallet.moduleWallet.ui.fragment

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.zaldatix.wallet.moduleWallet.R

/**
 * The private constructor leaves the companion factory as the only entry point.
 */
class BackupCautionFragmentDirections private constructor() {
  public companion object {
    public fun actionBackupCautionFragmentToBackupViewFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_backupCautionFragment_to_backupViewFragment)
  }
}
