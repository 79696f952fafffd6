/*
 * Handles clicks for keyboard keys, a selection dialog, a snackbar action, banners and list rows,
 * with kind picking one of eighteen branches and target and argument carrying the objects that
 * branch needs. Both parameters are nullable and cast without checks, so each kind must be paired
 * with values of the exact types its branch casts to, or the click throws ClassCastException. Some
 * list branches look up the row's data at click time from the holder's current position, while
 * others carry the bound item in argument.
 */
package app.listener

import android.util.SparseArray
import android.view.View
import android.widget.Button
import androidx.recyclerview.widget.RecyclerView
import com.zaldatix.business.discover.adapter.DiscoverBannerAdapter
import com.zaldatix.chain.model.Chain
import com.zaldatix.chain.model.TokenBalanceActionVO
import com.zaldatix.wallet.moduleWallet.adapter.ChainSelectItemProvider
import com.zaldatix.wallet.moduleWallet.adapter.ChainTabItemProvider
import com.zaldatix.wallet.moduleWallet.adapter.HomeBannerAdapter
import com.zaldatix.wallet.moduleWallet.adapter.MnemonicCheckChildAdapter
import com.zaldatix.wallet.moduleWallet.adapter.SelectTokenOperateSearchItemProvider
import com.zaldatix.wallet.moduleWallet.adapter.TransactionBuyItemProvider
import com.zaldatix.wallet.moduleWallet.adapter.TransactionItemProvider
import com.zaldatix.wallet.moduleWallet.adapter.TransactionSwapItemProvider
import com.zaldatix.wallet.moduleWallet.databinding.ActivitySendActionBinding
import com.zaldatix.wallet.moduleWallet.model.ChainTabVO
import com.zaldatix.wallet.moduleWallet.model.MnemonicCheckChildModel
import com.zaldatix.wallet.moduleWallet.model.TransactionModel
import com.zaldatix.wallet.moduleWallet.ui.activity.PurchaseTokenActivity
import com.zaldatix.wallet.moduleWallet.ui.activity.SendActionActivity
import com.dz.database.bean.AdvertiseItemBean
import com.dz.ui.BottomSheetDialogV2
import com.dz.widget.CustomNumberKeyboardView
import com.google.android.material.snackbar.BaseTransientBottomBar
import com.google.android.material.snackbar.Snackbar
import com.skydoves.androidveil.VeiledAdapter
import com.skydoves.androidveil.VeiledItemOnClickListener
import com.elronor.library.adapter.BaseBinderAdapter
import com.elronor.library.adapter.BaseProviderMultiAdapter
import com.elronor.library.adapter.binder.BaseItemBinder
import com.elronor.library.adapter.provider.BaseWgItemProvider
import com.elronor.library.adapter.viewholder.BaseViewHolder
import com.youth.banner.adapter.BannerAdapter
import kotlin.math.max
import kotlin.math.min

/**
 * Click listener that picks its handler by [kind] and works on [target] and [argument].
 */
public class MultiClickListener(
    val kind: Int,
    val target: Any?,
    val argument: Any?,
) : View.OnClickListener {
    override fun onClick(v: View) {
        when (kind) {
            0 -> {
                val keyboard = target as CustomNumberKeyboardView
                val btn = argument as Button
                val input = btn.text.toString()
                // Replaces the current selection (or inserts at the cursor) with the key's text.
                keyboard.focusedEditText?.let { edit ->
                    val start = edit.selectionStart
                    val end = edit.selectionEnd
                    // min/max keeps a backwards selection valid; with no selection start equals
                    // end, so a cursor at 4 gives the empty range 4..4 and the key text is
                    // inserted there.
                    edit.text.replace(min(start, end), max(start, end), input)
                }
            }
            // argument is passed on uncast, so its type is left to the activity's handler.
            1 -> PurchaseTokenActivity.onViewClick(target as PurchaseTokenActivity, argument, v)
            // Unlike the other branches, target holds the view binding and argument holds the
            // activity.
            2 -> SendActionActivity.onMaxClick(target as ActivitySendActionBinding, argument as SendActionActivity, v)
            3 -> {
                @Suppress("UNCHECKED_CAST")
                val selected = target as ArrayList<Any?>
                val dialog = argument as BottomSheetDialogV2
                // The list is cleared in place and passed back, so anything else holding the same
                // list object also sees it empty.
                selected.clear()
                dialog.updateSelection(selected)
            }
            4 -> {
                val snackbar = target as Snackbar
                val listener = argument as View.OnClickListener
                // The caller's action runs first, then the snackbar closes with the action dismiss
                // event, so its callbacks can tell an action tap from a timeout or swipe.
                listener.onClick(v)
                snackbar.dispatchDismiss(BaseTransientBottomBar.BaseCallback.DISMISS_EVENT_ACTION)
            }
            5 -> {
                val holder = target as BaseViewHolder
                val adapter = argument as BaseBinderAdapter
                val adapterPosition = holder.adapterPosition
                // A holder being removed or not yet laid out reports NO_POSITION, and the click is
                // dropped instead of indexing data with -1.
                if (adapterPosition != RecyclerView.NO_POSITION) {
                    // Header rows shift adapter positions; with one header, adapter position 3
                    // maps to data index 2.
                    val position = adapterPosition - adapter.headerLayoutCount
                    // The binder is chosen by the holder's view type, so rows of different types
                    // reach their own binder's onClick.
                    val itemBinder: BaseItemBinder<Any, BaseViewHolder> = adapter.getItemBinder(holder.itemViewType)
                    itemBinder.onClick(holder, v, adapter.data[position], position)
                }
            }
            6 -> {
                val holder = target as BaseViewHolder
                @Suppress("UNCHECKED_CAST")
                val adapter = argument as BaseProviderMultiAdapter<Any>
                val adapterPosition = holder.adapterPosition
                if (adapterPosition != RecyclerView.NO_POSITION) {
                    val position = adapterPosition - adapter.headerLayoutCount
                    val itemViewType = holder.itemViewType
                    @Suppress("UNCHECKED_CAST")
                    val providers = adapter.itemProviders.value as SparseArray<BaseWgItemProvider<Any>>
                    // Every view type in the list needs a provider registered in this SparseArray
                    // for the onClick call below.
                    val provider = providers.get(itemViewType)
                    provider.onClick(holder, v, adapter.data[position], position)
                }
            }
            7 -> {
                val banner = target as BannerAdapter<*, *>
                val holder = argument as RecyclerView.ViewHolder
                BannerAdapter.b(banner, holder, v)
            }
            8 -> {
                val adapter = target as DiscoverBannerAdapter
                val item = argument as AdvertiseItemBean
                // onItemClick is optional; when it is unset the click does nothing.
                adapter.onItemClick?.invoke(item)
            }
            9 -> {
                val holder = target as VeiledAdapter.VeiledViewHolder
                val adapter = argument as VeiledAdapter
                // bindingAdapterPosition is the position within the adapter that bound this
                // holder, and NO_POSITION turns into null so the click is ignored.
                val position = holder.bindingAdapterPosition.takeIf { it != RecyclerView.NO_POSITION }
                if (position != null) {
                    val listener: VeiledItemOnClickListener? = adapter.c
                    listener?.onItemClicked(position)
                }
            }
            // The chain, tab and token branches pass the provider, the bound item and the clicked
            // view to a static handler on the provider's class.
            10 -> ChainSelectItemProvider.onChainClick(target as ChainSelectItemProvider, argument as Chain, v)
            11 -> ChainTabItemProvider.onTabClick(target as ChainTabItemProvider, argument as ChainTabVO, v)
            12 -> (target as HomeBannerAdapter.BannerViewHolder).onBannerClick(argument as AdvertiseItemBean)
            13 -> {
                val adapter = target as MnemonicCheckChildAdapter
                val item = argument as MnemonicCheckChildModel
                // The adapter's group goes to the listener along with the clicked child.
                adapter.clickListener.itemClick(adapter.group, item)
            }
            14 -> SelectTokenOperateSearchItemProvider.onTokenClick(
                target as SelectTokenOperateSearchItemProvider,
                argument as TokenBalanceActionVO,
                v
            )
            // Kinds 15, 16 and the fallback differ only in which provider class handles the
            // TransactionModel, and any kind below 0 or above 16 goes to the swap provider.
            15 -> TransactionBuyItemProvider.onTransactionClick(
                target as TransactionBuyItemProvider,
                argument as TransactionModel,
                v
            )
            16 -> TransactionItemProvider.onTransactionClick(
                target as TransactionItemProvider,
                argument as TransactionModel,
                v
            )
            else -> TransactionSwapItemProvider.onTransactionClick(
                target as TransactionSwapItemProvider,
                argument as TransactionModel,
                v
            )
        }
    }
}
