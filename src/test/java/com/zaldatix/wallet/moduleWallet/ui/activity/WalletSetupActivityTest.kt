package com.zaldatix.wallet.moduleWallet.ui.activity

import android.view.View
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import com.blankj.utilcode.util.Utils
import com.dz.base.databinding.LayoutPinCodeKeyPadBinding
import com.zaldatix.business.security.SecurityManager
import com.zaldatix.chain.WalletManager
import com.zaldatix.chain.model.Chain
import com.zaldatix.wallet.moduleWallet.BackendRule
import com.zaldatix.wallet.moduleWallet.PHRASE
import com.zaldatix.wallet.moduleWallet.R
import com.zaldatix.wallet.moduleWallet.tap
import com.zaldatix.wallet.waitUntil
import com.zaldatix.wallet.onMain
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * A second wallet from inside the app. The wallet list (MyWalletDialog, whose add button opens
 * this screen) is not in the build yet, so the screen is started directly, as that button does.
 */
@RunWith(RobolectricTestRunner::class)
class WalletSetupActivityTest {

    @get:Rule
    val backend = BackendRule()

    private val app get() = Utils.getApp()
    private val manager get() = WalletManager.instance

    /** SecurityManager keeps its preferences for the whole run: the next test starts with no PIN. */
    @After
    fun noPin() = SecurityManager.savePinCode("")

    /** Taps [id], then the PIN [pin] on the sheet it asks for; returns the next screen started. */
    private fun FragmentActivity.tapAndVerify(id: Int, pin: String): String? {
        findViewById<View>(id).tap()
        val sheet = supportFragmentManager.findFragmentByTag("PinCodeDialog") as DialogFragment
        val pad = LayoutPinCodeKeyPadBinding.bind(sheet.requireView())
        val digits = pad.run { listOf(tvDigit0, tvDigit1, tvDigit2, tvDigit3, tvDigit4, tvDigit5, tvDigit6, tvDigit7, tvDigit8, tvDigit9) }
        pin.forEach { digits[it - '0'].performClick() }
        waitUntil("setup to end") { isFinishing }
        return shadowOf(this).nextStartedActivity?.component?.className
    }

    @Test
    fun createsOrImportsAnotherWalletAfterThePin() {
        onMain { manager.importWallet(app, PHRASE, autoSave = true) }
        SecurityManager.savePinCode("123456")

        val create = Robolectric.buildActivity(WalletSetupActivity::class.java).setup().get()
        assertEquals(BackupActivity::class.java.name, create.tapAndVerify(R.id.tv_create, "123456"))
        val second = (manager.walletNames - manager.walletNames.first()).single()
        assertEquals(24, manager.getMnemonic(app, second).split(" ").size)
        assertTrue(manager.getAddress(app, second, Chain.TRON).startsWith("T"))
        assertTrue(manager.loadWalletByName(app, second).walletNo.isNotEmpty())
        waitUntil("current wallet") { manager.curWalletNameFlow.replayCache.lastOrNull() == second }

        val import = Robolectric.buildActivity(WalletSetupActivity::class.java).setup().get()
        assertEquals(ImportWalletActivity::class.java.name, import.tapAndVerify(R.id.tv_import, "123456"))
    }
}
