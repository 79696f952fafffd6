package com.zaldatix.wallet.moduleWallet

import com.zaldatix.wallet.waitUntil
import android.app.Activity
import android.content.Intent
import androidx.activity.ComponentActivity
import androidx.activity.result.contract.ActivityResultContracts
import androidx.recyclerview.widget.RecyclerView
import com.braravel.basearouter.ARouterConstants.WalletModule.Operator
import com.braravel.basearouter.ARouterConstants.WalletModule.TokenFilterRule
import com.braravel.basearouter.ARouterConstants.WalletModule.TokenFilterRule.TokenFilterField
import com.dz.cdn.HomeIndexManager
import com.blankj.utilcode.util.Utils
import com.zaldatix.business.security.SecurityManager
import com.zaldatix.business.security.newUserSecurity
import com.zaldatix.chain.WalletManager
import com.zaldatix.chain.model.Chain
import com.zaldatix.chain.model.Coin
import com.zaldatix.chain.model.Token
import com.zaldatix.chain.model.api.TokenBalanceBean
import com.zaldatix.wallet.moduleWallet.ui.activity.TokenSelectActivity
import java.math.BigDecimal
import com.zaldatix.wallet.onMain
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

const val PIN = "135790"

/**
 * A PIN and two saved wallets: "sender" (the standard phrase, the current wallet) and a new
 * "receiver".
 */
fun senderAndReceiver() {
    newUserSecurity()
    SecurityManager.savePinCode(PIN)
    onMain {
        WalletManager.instance.importWallet(Utils.getApp(), "sender", PHRASE, autoSave = true)
        WalletManager.instance.createWallet(Utils.getApp(), "receiver", autoSave = true)
    }
    waitUntil("sender is current") { WalletManager.instance.curWalletNameFlow.replayCache.lastOrNull() == "sender" }
}

fun address(wallet: String, chain: Chain) = WalletManager.instance.getAddress(name = wallet, chain = chain)

/** The wallet's balance entry of a token (tokenId as in the CDN chain list, e.g. "TRON-TRX"). */
fun holding(wallet: String, tokenId: String): TokenBalanceBean? = onMain {
    WalletManager.instance.getAllBalances(name = wallet).addresses.flatMap { it.tokenBalance }.firstOrNull { it.tokenId == tokenId }
}

fun balanceOf(wallet: String, tokenId: String): BigDecimal = holding(wallet, tokenId)?.amount ?: BigDecimal.ZERO

/**
 * The sender's native token as Home lists it (TokenSelectViewModel): the chain list's coin with
 * the wallet's address and, from the loaded balances, its amount, price and change.
 */
fun nativeToken(chain: Chain, contract: String, decimals: Int): Token {
    val tokenId = "${chain.simpleName}-$contract"
    onMain { WalletManager.instance.getCurWalletBalances() }
    val coin = Coin(chain.chain, icon = "", contract = contract, address = address("sender", chain), protocol = contract,
        symbol = contract, decimals = decimals, tokenId = tokenId, tokenType = "NATIVE")
    holding("sender", tokenId)?.let {
        coin.balance = it.amount
        coin.price = it.currentPrice
        coin.benchPrice = it.benchPrice
        coin.priceChange = it.currentPrice - it.benchPrice
        coin.ratChange = it.currentRate - it.benchRate
        coin.currentRate = it.currentRate
        coin.benchRate = it.benchRate
    }
    return Token(chain, coin)
}

/**
 * Home's Send: TokenSelectActivity, started for a result with Home's filter (balance > 0), lists
 * the sender's tokens with a balance; the one of [chain] is picked.
 */
fun pickToSend(chain: Chain): Token {
    HomeIndexManager.checkHomeIndex(isRefresh = true)
    waitUntil("the chain list") { WalletManager.instance.chainsFlow.replayCache.isNotEmpty() }
    onMain { WalletManager.instance.getCurWalletBalances() }
    val host = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
    var picked: Token? = null
    val launcher = host.activityResultRegistry.register("send", ActivityResultContracts.StartActivityForResult()) {
        picked = it.data?.getParcelableExtra("SELECT_TOKEN_RESULT")
    }
    val withBalance = TokenFilterRule(listOf(Triple(TokenFilterField.COIN_BALANCE, "0", Operator.GREATER_THAN)))
    TokenSelectActivity.startForResult(host, launcher, filters = listOf(withBalance))
    val request = shadowOf(host).nextStartedActivityForResult
    val select = Robolectric.buildActivity(TokenSelectActivity::class.java, request.intent).setup().get()
    val list = select.findViewById<RecyclerView>(R.id.rec)
    waitUntil("the tokens with a balance") { list.adapter!!.itemCount == 1 && list.findViewHolderForAdapterPosition(0) != null }
    list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
    shadowOf(host).receiveResult(request.intent, shadowOf(select).resultCode, shadowOf(select).resultIntent)
    return picked!!.also { check(it.chain == chain) }
}

/** Runs [start] from a plain host activity and builds the activity it started, as Android would. */
inline fun <reified A : Activity> startedFrom(start: (Activity) -> Unit): A {
    val host = Robolectric.buildActivity(Activity::class.java).setup().get()
    start(host)
    val intent: Intent = shadowOf(host).nextStartedActivity
    return Robolectric.buildActivity(A::class.java, intent).setup().get()
}
