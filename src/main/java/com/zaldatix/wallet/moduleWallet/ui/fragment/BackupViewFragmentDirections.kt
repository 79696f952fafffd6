/*
 * Navigation directions for the backup view screen, with one argument-free action leading to the
 * verify screen, reached through the companion object.
 */
package com.zaldatix.wallet.moduleWallet.ui.fragment

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

import com.zaldatix.wallet.moduleWallet.R

class BackupViewFragmentDirections private constructor() {
  companion object {
    fun actionBackupViewFragmentToBackupVerifyFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_backupViewFragment_to_backupVerifyFragment)
  }
}
