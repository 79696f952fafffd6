/*
 * Opens the receive screen for native TON on the "sender" wallet and checks the address text, the
 * QR image decoded back with CodeUtils, the text the copy button puts on the clipboard, and both
 * actions of the share sheet. Saving is checked through the toast and through the media store
 * holding exactly one image. Sharing is checked through a chooser intent that wraps ACTION_SEND.
 */
package com.zaldatix.wallet.moduleWallet.ui.activity

import android.content.ClipboardManager
import android.content.Intent
import android.graphics.drawable.BitmapDrawable
import android.net.Uri
import android.provider.MediaStore
import android.webkit.MimeTypeMap
import android.widget.ImageView
import android.widget.TextView
import com.king.zxing.util.CodeUtils
import com.zaldatix.chain.model.Chain
import com.zaldatix.wallet.moduleWallet.BackendRule
import com.zaldatix.wallet.moduleWallet.R
import com.zaldatix.wallet.moduleWallet.address
import com.zaldatix.wallet.moduleWallet.latestToast
import com.zaldatix.wallet.moduleWallet.nativeToken
import com.zaldatix.wallet.moduleWallet.senderAndReceiver
import com.zaldatix.wallet.moduleWallet.startedFrom
import com.zaldatix.wallet.moduleWallet.tap
import com.zaldatix.wallet.moduleWallet.ui.dialog.WalletReceiveShareDialog
import com.zaldatix.wallet.waitUntil
import java.io.ByteArrayOutputStream
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class WalletReceiveAddressExhibitActivityTest {

    @get:Rule
    val backend = BackendRule()

    /** The receive screen shows the address and a QR code of it, copies it, and its share sheet saves or shares the card. */
    @Test
    fun showsAddressAndQrAndSharesTheCard() {
        // There is no @Before here, so the wallets are created inside the test, before the screen
        // starts.
        senderAndReceiver()
        val tonAddress = address("sender", Chain.TON)
        val receive = startedFrom<WalletReceiveAddressExhibitActivity> {
            WalletReceiveAddressExhibitActivity.start(it, nativeToken(Chain.TON, "TON", 9))
        }
        assertEquals(tonAddress, receive.findViewById<TextView>(R.id.tvCoinAddress).text.toString())
        val qr = receive.findViewById<ImageView>(R.id.ivQrCode)
        // The QR image appears later, so the test waits until the view holds a bitmap before
        // decoding it.
        waitUntil("the QR code") { qr.drawable is BitmapDrawable }
        // Decoding the bitmap must give back the same address, which shows the code encodes
        // exactly that text.
        assertEquals(tonAddress, CodeUtils.parseQRCode((qr.drawable as BitmapDrawable).bitmap))

        receive.findViewById<TextView>(R.id.tvCopy).tap()
        val clipboard = receive.getSystemService(ClipboardManager::class.java)
        assertEquals(tonAddress, clipboard.primaryClip!!.getItemAt(0).text.toString())

        receive.findViewById<TextView>(R.id.tvShare).tap()
        // single() fails if the share button added no sheet or more than one.
        val sheet = receive.supportFragmentManager.fragments.filterIsInstance<WalletReceiveShareDialog>().single()
        assertEquals(tonAddress, sheet.binding.content.tvCoinAddress.text.toString())
        // the picture saved and shared is clShare's drawing: it holds the card with the QR code and the address
        waitUntil("the sheet laid out") { sheet.binding.content.root.height > 0 }
        assertTrue(sheet.binding.clShare.height >= sheet.binding.content.root.height)
        // a device's MimeTypeMap knows png; Robolectric's starts empty and the media provider checks the name against it
        shadowOf(MimeTypeMap.getSingleton()).addExtensionMimeTypeMapping("png", "image/png")
        sheet.binding.llSaveBitmap.tap()
        assertEquals(receive.getString(CommonRes.R.string.saved_to_album_tips), latestToast())
        // After saving, the external images table must hold exactly one row.
        receive.contentResolver.query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, null, null, null, null)!!.use { assertEquals(1, it.count) }
        sheet.binding.llMore.tap()
        val chooser = shadowOf(receive).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        // The real share intent is the one nested under EXTRA_INTENT inside the chooser.
        assertEquals(Intent.ACTION_SEND, (chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT))!!.action)
    }
}
