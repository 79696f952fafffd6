/*
 * Routes one Function1 callback to one of thirteen branches chosen by kind, so a single class can
 * stand in for many separate lambdas. Each instance fixes kind, target and argument when it is
 * built. invoke casts target and argument to the types its branch expects and passes the runtime
 * value as the last parameter. Most branches forward to a static handler on another class, while
 * kinds 4, 5 and 7 do their work inline. A mismatch between kind and the supplied objects only
 * shows up when invoke runs, as a ClassCastException.
 */
package com.zaldatix.business.discover.ui

import android.view.View
import androidx.camera.core.impl.utils.a_2
import com.blankj.utilcode.util.ClipboardUtils
import com.zaldatix.business.discover.adapter.DiscoverBannerAdapter
import com.zaldatix.chain.model.Chain
import com.zaldatix.chain.model.Token
import com.zaldatix.chain.model.TokenBalanceVO
import com.zaldatix.wallet.moduleWallet.adapter.BuySelectChainProvider
import com.zaldatix.wallet.moduleWallet.adapter.ImportChooseChainProvider
import com.zaldatix.wallet.moduleWallet.adapter.SwapSelectTokenItemProvider
import com.zaldatix.wallet.moduleWallet.databinding.ActivityGasSettingBinding
import com.zaldatix.wallet.moduleWallet.databinding.ActivitySendActionBinding
import com.zaldatix.wallet.moduleWallet.model.ChainNetTabVO
import com.zaldatix.wallet.moduleWallet.ui.activity.GasSettingActivity
import com.zaldatix.wallet.moduleWallet.ui.activity.SendActionActivity
import com.zaldatix.wallet.moduleWallet.ui.dialog.WalletReceiveShareDialog
import com.dz.database.bean.AdvertiseItemBean
import com.dz.widget.toaster.showToastSuccess
import com.braravel.utils.IBaseIp
import io.ktor.network.sockets.CIOReaderKt
import java.nio.ByteBuffer
import java.nio.channels.ReadableByteChannel
import java.util.concurrent.CompletableFuture
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.android.HandlerContext
import kotlinx.coroutines.future.FutureKt

/**
 * 分发器
 */
class CallbackDispatcher(
    val kind: Int,
    val target: Any?,
    val argument: Any?,
) : Function1<Any?, Any?> {
    /**
     * Returns whatever the chosen branch returns: the inline branches 4 and 5 yield Unit, and
     * branch 7 yields a Boolean.
     */
    override fun invoke(value: Any?): Any? {
        return when (kind) {
            0 -> DappListFragment.bindDappList(
                target as DappListFragment,
                argument as Chain,
                value as List<Nothing>
            )
            1 -> DiscoverFragment.handleBannerClick(
                target as DiscoverBannerAdapter,
                argument as DiscoverFragment,
                value as AdvertiseItemBean
            )
            2 -> GasSettingActivity.onConfirmClick(
                target as ActivityGasSettingBinding,
                argument as GasSettingActivity,
                value as View
            )
            3 -> SendActionActivity.onCheckBlacklistClick(
                target as ActivitySendActionBinding,
                argument as SendActionActivity,
                value as View
            )
            4 -> {
                val token = target as Token
                val dialog = argument as WalletReceiveShareDialog
                // Copying and the toast happen only for a non-empty address; an empty address does
                // nothing, and the branch still returns Unit.
                if (token.coin.address.isNotEmpty() == true) {
                    ClipboardUtils.copyText(token.coin.address)
                    dialog.showToastSuccess(CommonRes.R.string.copy_success_tips)
                }
                Unit
            }

            5 -> {
                val ip = target as IBaseIp
                val eachUrl = value as String
                // The cache is written before the callback runs, so the callback already sees the
                // new value in cachedIp.
                ip.cachedIp = eachUrl
                (argument as Function1<String, Unit?>).invoke(eachUrl)
                Unit
            }
            6 -> CIOReaderKt.a(
                target as Ref.IntRef,
                argument as ReadableByteChannel,
                value as ByteBuffer
            )
            7 -> {
                // The BooleanRef is held outside invoke, so the flag persists across calls. For
                // example, with argument 3 and values 3, 3, 5, the results are false, true, true.
                val seen = target as Ref.BooleanRef
                val collectEdgeState = value
                // Only the first value equal to the argument is let through as false
                if (!seen.element && collectEdgeState == argument) {
                    seen.element = true
                    false
                } else {
                    true
                }
            }
            8 -> HandlerContext.c(target as HandlerContext, argument as a_2, value as Throwable?)
            9 -> FutureKt.b(
                target as CompletableFuture<Any?>,
                argument as Deferred<Any?>,
                value as Throwable?
            )
            10 -> BuySelectChainProvider.handleClick(
                target as BuySelectChainProvider,
                argument as ChainNetTabVO,
                value as View
            )


            // Any kind not matched here or above, including values over 11 and negative values,
            // falls through to the swap token branch that follows.
            11 -> ImportChooseChainProvider.onChainClick(
                target as ImportChooseChainProvider,
                argument as ChainNetTabVO,
                value as View
            )


            else -> SwapSelectTokenItemProvider.onContainerClick(
                target as SwapSelectTokenItemProvider,
                argument as TokenBalanceVO,
                value as View
            )
        }
    }
}
