/*
 * Renders the `clShare` view into an ARGB_8888 bitmap of its current size, then uses it according
 * to `kind`. Kind 0 saves the image to the gallery under a name built from the wallet name, coin
 * symbol, chain and address, and shows a success toast only when a path comes back. Any other kind
 * inserts the image into `MediaStore` and opens an `ACTION_SEND` chooser with its URI. The view
 * must already be laid out, since its size sets the bitmap's.
 */
package com.zaldatix.wallet.moduleWallet.ui.dialog

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.net.Uri
import android.provider.MediaStore
import android.view.View
import com.zaldatix.chain.WalletManager
import com.dz.widget.toaster.showToastSuccess
import com.braravel.utils.ImagesUtils
import java.util.Calendar

class WalletReceiveShareClickListener(val dialog: WalletReceiveShareDialog, val kind: Int) : (View) -> Unit {
    override fun invoke(p1: View) {
        when(kind) {
            0 -> {
                // `createBitmap` throws `IllegalArgumentException` if the view's width or height
                // is 0.
                val bitmap: Bitmap = Bitmap.createBitmap(
                    dialog.binding.clShare.width,
                    dialog.binding.clShare.height,
                    Bitmap.Config.ARGB_8888
                )
                dialog.binding.clShare.draw(Canvas(bitmap))
                if (bitmap != null) {
                    // The last replayed wallet name is used, or an empty string if the flow has
                    // emitted nothing.
                    val walletName = WalletManager.getInstance().curWalletNameFlow.replayCache.lastOrNull() ?: ""
                    val symbol = dialog.token?.coin?.symbol
                    val chainName = dialog.token?.chain?.chain
                    val walletAddress = dialog.token?.coin?.address
                    // Null parts are written as the text "null", so with no token the name becomes
                    // "Main_null_null_null" for a wallet named "Main".
                    val imgName = "${walletName}_${symbol}_${chainName}_${walletAddress}"
                    val filePath = ImagesUtils.saveBitmapToGallery(dialog.requireContext(), bitmap, imgName)
                    filePath?.let {
                        dialog.showToastSuccess(CommonRes.R.string.saved_to_album_tips)
                    }
                }
            }
            else -> {
                val bitmap: Bitmap = Bitmap.createBitmap(
                    dialog.binding.clShare.width,
                    dialog.binding.clShare.height,
                    Bitmap.Config.ARGB_8888
                )
                dialog.binding.clShare.draw(Canvas(bitmap))
                if (bitmap != null) {
                    val intent = Intent()
                    intent.action = Intent.ACTION_SEND

                    // The title is "IMG" followed by `Date.toString()` of the current time. A null
                    // return from `insertImage` ends the click with no chooser shown.
                    val bu = MediaStore.Images.Media.insertImage(
                        dialog.requireContext().contentResolver,
                        bitmap,
                        "IMG" + Calendar.getInstance().time,
                        null
                    ) ?: return
                    //Uri
                    val imageUri = Uri.parse(bu)

                    intent.type = "image/*"
                    intent.putExtra(Intent.EXTRA_STREAM, imageUri)

                    // The chooser title is the coin symbol, or empty when there is no token.
                    dialog.startActivity(Intent.createChooser(intent, dialog.token?.coin?.symbol ?: ""))
                }
            }
        }

    }
}
