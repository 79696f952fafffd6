/*
 * Provides the argument-free navigation action from the setup screen to the caution screen, built
 * only by the companion factory.
 */
package com.zaldatix.wallet.moduleWallet.ui.fragment

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.zaldatix.wallet.moduleWallet.R

class BackupSetupFragmentDirections private constructor() {
  public companion object {
    public fun actionBackupSetupFragmentToBackupCautionFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_backupSetupFragment_to_backupCautionFragment)
  }
}
