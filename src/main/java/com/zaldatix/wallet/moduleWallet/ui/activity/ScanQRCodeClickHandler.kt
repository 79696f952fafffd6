/*
 * Handles clicks on the scan screen: action 0 closes it, and any other value opens the activity's
 * image picker limited to images. The picker's result returns through pickImageLauncher's
 * callback.
 */
package com.zaldatix.wallet.moduleWallet.ui.activity

import android.view.View
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts

class ScanQRCodeClickHandler(
    private val activity: ScanQRCodeActivity,
    private val action: Int,
) : (View) -> Unit {
    override fun invoke(view: View) {
        when (action) {
            0 -> activity.finish()

            else -> {
                activity.pickImageLauncher.launch(
                    PickVisualMediaRequest(mediaType = ActivityResultContracts.PickVisualMedia.ImageOnly)
                )
            }
        }
    }
}
