/*
 * Adapts two callback interfaces to one holder object. Fragment results go to
 * WalletDetailActivity.onDeleteDialogResult, and bottom-navigation selections go to
 * NavigationUI.onNavDestinationSelected, each carrying the restoreState flag.
 */
package com.zaldatix.wallet.moduleWallet.ui

import android.os.Bundle
import android.view.MenuItem
import androidx.fragment.app.FragmentResultListener
import androidx.navigation.NavController
import androidx.navigation.ui.NavigationUI
import com.google.android.material.navigation.NavigationBarView

class WalletDetailNavListener(
    private val host: Any,
    private val restoreState: Boolean
) :
    FragmentResultListener,
    NavigationBarView.OnItemSelectedListener {

    override fun onFragmentResult(requestKey: String, result: Bundle) {
        // host is cast to WalletDetailActivity here, so an instance registered for fragment
        // results must hold one, or the cast throws ClassCastException.
        WalletDetailActivity.onDeleteDialogResult(
            host as WalletDetailActivity,
            restoreState,
            requestKey,
            result
        )
    }

    /**
     * Returns whether NavigationUI navigated to the item's destination; host must be a
     * NavController for this path.
     */
    override fun onNavigationItemSelected(item: MenuItem): Boolean =
        NavigationUI.onNavDestinationSelected(
            item,
            host as NavController,
            restoreState
        )
}
