/*
 * Maps a single argument to a result by kind: building a serializer descriptor, fixed and
 * night-mode Resources predicates, a Long default, Json configuration, logging of sign and wallet
 * session outcomes, and forwarding of views, strings, lists, transactions and mnemonic items to
 * static handlers. kind is fixed at construction, and invoke casts p1 to the type its case
 * expects, so a mismatched argument throws. Cases that end in println or in property assignments
 * yield Unit.
 */
@file:OptIn(ExperimentalTime::class)

package app.dispatch

import android.content.res.Configuration
import android.content.res.Resources
import android.view.View

import com.zaldatix.business.discover.ui.DappContainerActivity
import com.zaldatix.business.discover.viewmodel.DappContainerViewModel
import com.zaldatix.business.setting.vm.SettingViewModel
import com.zaldatix.chain.ConnectManager
import com.zaldatix.wallet.MainActivity
import com.zaldatix.wallet.moduleWallet.model.MnemonicItem
import com.zaldatix.wallet.moduleWallet.model.TransactionModel
import com.zaldatix.wallet.moduleWallet.ui.activity.PurchaseTokenActivity
import com.zaldatix.wallet.moduleWallet.ui.activity.SendActionActivity
import com.zaldatix.wallet.moduleWallet.ui.fragment.NftPagerFragment
import com.zaldatix.wallet.moduleWallet.ui.fragment.TransactionSwapFragment
import com.zaldatix.wallet.moduleWallet.viewmodel.ImportWalletViewModel
import com.dz.moduleExchange.ExchangeFragment
import com.braravel.utils.logD
import com.braravel.utils.logE
import com.valtatix.android.Core
import com.valtatix.sign.client.Sign
import com.valtatix.walletkit.client.Wallet

import kotlinx.serialization.builtins.InstantComponentSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder
import kotlinx.serialization.json.JsonBuilder
import kotlin.time.ExperimentalTime

// Single-argument callback whose behaviour is selected by kind.
class SwitchFunction(kind: Int) : (Any?) -> Any? {
    /**
     * Values 0 through 28 have their own branches; anything else takes the final String case.
     */
    val kind: Int = kind
    override fun invoke(p1: Any?): Any? {
        return when(kind){
            // Adds two Long elements; only the second is marked optional by its last argument, so
            // decoding may omit nanosecondsOfSecond while epochSeconds is required.
            0 -> {
                (p1 as ClassSerialDescriptorBuilder).run { InstantComponentSerializer
                    element("epochSeconds", Long.serializer().descriptor, emptyList(), false)
                    element("nanosecondsOfSecond", Long.serializer().descriptor, emptyList(), true)
                }
            }
            // Cases 1 and 2 ignore the Resources and always return false and true respectively.
            1 -> {
                (p1 as Resources).run { false }
            }
            2 -> {
                (p1 as Resources).run { true }
            }
            // True only when the night bits of uiMode equal UI_MODE_NIGHT_YES; NIGHT_NO and
            // NIGHT_UNDEFINED both give false.
            3 -> {
                (p1 as Resources).run { (configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES }
            }
            // Null becomes 0L and a non-null Long is returned as is, e.g. null gives 0 and 42
            // gives 42.
            4 -> {
                (p1 as Long?)?.run { this } ?: 0L
            }
            5 -> {
                (p1 as Core.Model).run { DappContainerActivity.handleCoreModel(this) }
            }
            6 -> {
                (p1 as kotlin.Byte).run { DappContainerViewModel.toHexString(this) }
            }
            // Skips unknown keys, parses leniently and writes default values when encoding.
            7 -> {
                (p1 as JsonBuilder).run {
                    ignoreUnknownKeys = true
                    isLenient = true
                    encodeDefaults = true
                }
            }
            8 -> {
                (p1 as JsonBuilder).run {
                    SettingViewModel.configureJson(this)
                }
            }
            9 -> {
                (p1 as Sign.Params.Disconnect).run {
                    // Disconnect results go to standard output through println, while pairing and
                    // session cases go through ConnectManager logging.
                    println("Successfully disconnected from DApp")
                }
            }
            10 -> {
                (p1 as Wallet.Model.Error).run {
                    // The whole stack trace text is used as the message, with the throwable also
                    // attached, under the ConnectManager tag.
                    ConnectManager.logE(this.throwable.stackTraceToString(), this.throwable, "ConnectManager")
                }
            }
            11 -> {
                (p1 as Sign.Model.Error).run {
                    println("Error disconnecting from DApp: ${this.throwable.message}")
                }
            }
            12 -> {
                (p1 as Wallet.Params.Pair).run {
                    ConnectManager.logD("Successfully paired with DApp: $this", "ConnectManager")
                }
            }
            13 -> {
                (p1 as Wallet.Model.Error).run {
                    ConnectManager.logE("Error pairing with DApp: ${this.throwable.message}", this.throwable, "ConnectManager");
                }
            }
            14 -> {
                (p1 as Sign.Model.SentRequest).run {
                    println("Transaction response: ${this.method}")
                }
            }
            15 -> {
                (p1 as Sign.Model.Error).run {
                    println("Transaction Error: ${this.throwable.message}")
                }
            }
            16 -> {
                (p1 as Wallet.Params.SessionApprove).run {
                    ConnectManager.logD("approveSession success: $this", "ConnectManager")
                }
            }
            17 -> {
                (p1 as Wallet.Model.Error).run {
                    // The approveSession error is logged with logD rather than logE, using the
                    // error object's toString.
                    ConnectManager.logD("approveSession error: $this", "ConnectManager")
                }
            }
            18 -> {
                (p1 as Core.Model.Error).run {
                    // Cases 18 and 19 call logE with no tag argument, unlike the other
                    // ConnectManager cases.
                    ConnectManager.logE("error is ${this.throwable.message}")
                }
            }
            19 -> {
                (p1 as Sign.Model.Error).run {
                    ConnectManager.logE("error is ${this.throwable.message}")
                }
            }
            20 -> {
                (p1 as List<*>).run {
                    // Cases 20 to 28 return whatever the called handler returns as invoke's
                    // result.
                    MainActivity.handleList(this)
                }
            }
            21 -> {
                (p1 as View).run {
                    PurchaseTokenActivity.onViewClick(this)
                }
            }
            22 -> {
                (p1 as String).run {
                    SendActionActivity.onTextChanged(this)
                }
            }
            23 -> {
                (p1 as View).run {
                    NftPagerFragment.onViewClick(this)
                }
            }
            24 -> {
                (p1 as TransactionModel).run {
                    TransactionSwapFragment.handleTransaction(this)
                }
            }
            // Cases 25, 26 and 27 pass the same MnemonicItem type to three different
            // ImportWalletViewModel calls.
            25 -> {
                (p1 as MnemonicItem).run {
                    ImportWalletViewModel.mapMnemonicItem(this)
                }
            }
            26 -> {
                (p1 as MnemonicItem).run {
                    ImportWalletViewModel.filterMnemonicItem(this)
                }
            }
            27 -> {
                (p1 as MnemonicItem).run {
                    ImportWalletViewModel.checkMnemonicItem(this)
                }
            }
            28 -> {
                (p1 as View).run {
                    ExchangeFragment.onViewClick(this)
                }
            }
            else -> {
                (p1 as String).run {  }
            }
        }
    }

}
