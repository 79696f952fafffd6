/*
 * Routes activity-result, list item-click and pull-to-refresh callbacks to static handlers on
 * several screens, chosen by the integer action fixed at construction. Each branch casts the
 * stored activity to the screen it expects, so an instance must be built with an action that
 * matches its activity. Action 0 expects a picked image Uri, while result actions 5, 6 and every
 * other value expect an ActivityResult.
 */
package com.zaldatix.wallet.moduleWallet.ui.activity

import android.net.Uri
import android.provider.MediaStore
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import com.elronor.library.adapter.BaseQuickAdapter
import com.elronor.library.adapter.listener.OnItemClickListener
import kotlinx.coroutines.launch

class ActivityCallbackDispatcher(
    private val activity: AppCompatActivity,
    private val action: Int,
) : ActivityResultCallback<Any?>, OnItemClickListener, OnRefreshListener {
    override fun onActivityResult(result: Any?) {
        when (action) {
            0 -> {
                val scanActivity = activity as ScanQRCodeActivity
                // A null or non-Uri result, such as a cancelled picker, returns without doing
                // anything.
                val uri = result as? Uri ?: return
                try {
                    // The bitmap is decoded before the coroutine starts. Any decoding error is
                    // caught, and the scan screen stays as it was.
                    val bitmap = MediaStore.Images.Media.getBitmap(scanActivity.contentResolver, uri)
                    scanActivity.lifecycleScope.launch {
                        scanActivity.parsePhoto(bitmap)
                    }
                } catch (_: Exception) {
                }
            }

            5 -> SwapActionActivity.dispatchSelectResult(activity as SwapActionActivity, result as ActivityResult)

            6 -> TokenSelectActivity.onChainResult(activity as TokenSelectActivity, result as ActivityResult)

            else -> (activity as WalletSetupActivity).handlePinCodeResult(result as ActivityResult)
        }
    }

    override fun onItemClick(
        adapter: BaseQuickAdapter<*, *>,
        view: View,
        position: Int,
    ) {
        when (action) {
            1 -> AddressBookActivity.onAddressItemClick(activity as AddressBookActivity, adapter, view, position)

            2 -> CopyAddressActivity.onItemClick(activity as CopyAddressActivity, adapter, view, position)

            else -> SelectCurrencyToPurchaseActivity.onCurrencyItemClick(activity as SelectCurrencyToPurchaseActivity, adapter, view, position)
        }
    }

    /**
     * Every instance forwards refresh to QuotesActivity, whatever its action.
     */
    override fun onRefresh(refreshLayout: RefreshLayout) {
        QuotesActivity.refreshBridge(activity as QuotesActivity, refreshLayout)
    }
}
