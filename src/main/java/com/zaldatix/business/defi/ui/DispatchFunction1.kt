/*
 * Holds many single-argument callbacks in one function class, and the integer kind, fixed at
 * construction, picks which body runs when invoke is called. Each branch casts both the captured
 * value and the argument to the types that branch expects, so a kind paired with the wrong
 * captured object, or called with the wrong argument, throws ClassCastException. Some branches
 * forward UI events to static handlers on activities and fragments. Others turn collection
 * elements into strings, test membership, or fill kotlinx.serialization descriptor builders.
 * Branches run only for their side effects return Unit.
 */
package com.zaldatix.business.defi.ui

import android.view.View

import com.blankj.utilcode.util.KeyboardUtils
import com.zaldatix.business.security.ui.AboutActivity
import com.zaldatix.business.setting.api.model.VersionDetail
import com.zaldatix.chain.model.api.FeeLevelResponse
import com.zaldatix.wallet.MainActivity
import com.zaldatix.wallet.moduleWallet.model.TransactionModel
import com.zaldatix.wallet.moduleWallet.ui.PrivateKeyActivity
import com.zaldatix.wallet.moduleWallet.ui.dialog.BuySelectChainDialog
import com.zaldatix.wallet.moduleWallet.ui.fragment.BackupCautionFragment
import com.zaldatix.wallet.moduleWallet.ui.fragment.BackupViewFragment
import com.zaldatix.wallet.moduleWallet.ui.fragment.NftPagerFragment
import com.zaldatix.wallet.moduleWallet.ui.fragment.TransactionBuyFragment
import com.dz.data.common_model.FeeLevel
import com.google.android.gms.tasks.CancellationTokenSource
import com.braravel.http.livedata.wrapper.Result

import io.ktor.network.sockets.SocketBase
import io.ktor.util.cio.a

import kotlin.jvm.internal.TypeReference
import kotlin.reflect.KTypeProjection
import kotlin.reflect.KVariance

import kotlinx.coroutines.future.a
import kotlinx.coroutines.tasks.c

import kotlinx.serialization.ContextualSerializer
import kotlinx.serialization.KSerializer
import kotlinx.serialization.PolymorphicSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.SerialKind
import kotlinx.serialization.descriptors.buildSerialDescriptor
import kotlinx.serialization.internal.ObjectSerializer
import kotlinx.serialization.internal.TripleSerializer

import org.dalteza.block.Message
import org.dalteza.cell.CellBuilder
import org.dalteza.kotlin.cell.CellContext

import java.util.concurrent.CompletableFuture

/**
 * Shared single-argument function; [kind] selects which body runs on the captured value.
 */
class DispatchFunction1(
    @JvmField val captured0: Any?,
    @JvmField val kind: Int,
) : (Any?) -> Any? {
    /**
     * The cast to a function type in kind 18 is unchecked, and this annotation silences that
     * warning; the casts to star-projected types are checked only against the raw class.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?): Any =
        when (kind) {
            // Kinds 0, 1, 3, 4 and 7 to 10 pass the captured owner as the first argument and the
            // event value as the second to a static handler, and return whatever that handler
            // returns.
            0 -> DeFiHomeFragment.onListChanged(captured0 as DeFiHomeFragment, p1 as List<*>) as Any
            1 -> AboutActivity.onUpgradeVersionChanged(captured0 as AboutActivity, p1 as VersionDetail) as Any
            2 -> {
                val builder = p1 as CellBuilder
                // Kind 2 writes the captured Message into the cell builder it is given, using an
                // empty cell context.
                Message.any.storeTlb(builder, captured0 as Message, CellContext.EMPTY)
                Unit
            }
            3 -> MainActivity.onVersionDetailChanged(captured0 as MainActivity, p1 as VersionDetail) as Any
            4 -> PrivateKeyActivity.submitKeys(captured0 as PrivateKeyActivity, p1 as List<*>) as Any
            5 -> {
                val sendCoin = captured0 as BuySelectChainDialog
                val view = p1 as View
                // Kind 5 does not use the clicked View; it hides the soft keyboard for the
                // dialog's host activity, and requireActivity throws if the dialog is not
                // attached.
                KeyboardUtils.hideSoftInput(sendCoin.requireActivity()) as Any
            }
            6 -> {
                val feeLevelResponse = captured0 as FeeLevelResponse
                val level = p1 as FeeLevel
                // Kind 6 takes the first entry whose level matches; for example, price 5 and unit
                // name "u" give "5\nu", and an empty string is returned when no entry matches.
                val feeLevel = feeLevelResponse.feeLevel.firstOrNull { it.level == level.level }
                val result = if (feeLevel != null) {
                    val price = feeLevel.price
                    val unitName = feeLevel.unitName
                    "$price\n$unitName"
                } else {
                    ""
                }
                result as Any
            }
            7 -> BackupCautionFragment.onBackupNowClick(captured0 as BackupCautionFragment, p1 as View) as Any
            8 -> BackupViewFragment.showMnemonicGrid(captured0 as BackupViewFragment, p1 as View) as Any
            9 -> NftPagerFragment.onNftResult(captured0 as NftPagerFragment, p1 as Result<*>) as Any
            10 -> TransactionBuyFragment.onBuyItemClick(captured0 as TransactionBuyFragment, p1 as TransactionModel) as Any
            // Kinds 11, 12, 22 and 23 hand the captured object and the Throwable to the named
            // helper, with the captured object first.
            11 -> SocketBase.a(captured0 as SocketBase, p1 as Throwable) as Any
            12 -> a(captured0 as Lazy<*>, p1 as Throwable) as Any
            // Kind 13 prints an element that is the collection itself as a placeholder, because
            // calling toString on it would recurse back into the collection's own toString.
            13 -> if (p1 === captured0 as AbstractCollection<*>) "(this Collection)" else p1.toString() as Any
            14 -> {
                val captured0 = captured0 as AbstractMap<*, *>
                val entry = p1 as Map.Entry<*, *>
                val obj = entry.key
                // Kind 14 guards both the key and the value against self-reference; for example, a
                // key "a" whose value is the map itself renders as "a=(this Map)".
                val strK = if (obj === captured0) "(this Map)" else obj.toString()
                val obj2 = entry.value
                val strV = if (obj2 === captured0) "(this Map)" else obj2.toString()
                (strK + '=' + strV) as Any
            }
            15 -> {
                val captured0 = captured0 as TypeReference
                val topLevel = p1 as KTypeProjection
                // A projection with null variance is the star projection, so the whole invoke
                // returns "*" right away.
                val kTypeProjectionVariance = topLevel.variance ?: return "*"
                val type = topLevel.type
                // TypeReference types use their own a(true) text and fall back to toString when
                // that is null; for example, IN variance with type text "T" yields "in T", and
                // INVARIANT yields the bare "T".
                val strKSimpleString = (if (type is TypeReference) type.a(true) else null) ?: topLevel.type.toString()
                when (kTypeProjectionVariance) {
                    KVariance.INVARIANT -> strKSimpleString
                    KVariance.IN -> "in $strKSimpleString"
                    KVariance.OUT -> "out $strKSimpleString"
                } as Any
            }
            // Class.isInstance returns false for a null argument, so a null p1 gives false here.
            16 -> (captured0 as Class<*>).isInstance(p1) as Any
            17 -> {
                val captured0 = captured0 as Sequence<*>
                if (p1 == null) {
                    // Kind 17 passes non-null elements through unchanged and stops at the first
                    // null, naming the sequence in the message.
                    throw IllegalArgumentException("null element found in $captured0.")
                } else {
                    p1 as Any
                }
            }
            18 -> {
                // Kind 18 adapts a predicate that takes an index and a value so it can be applied
                // to IndexedValue items.
                val predicate = captured0 as (Int, Any?) -> Boolean
                val indexedValue = p1 as IndexedValue<*>
                predicate.invoke(indexedValue.index, indexedValue.value) as Any
            }
            // Kinds 19 to 21 return a Boolean that tells whether the captured array, collection or
            // list contains the argument.
            19 -> (captured0 as Array<*>).contains(p1) as Any
            20 -> (captured0 as Collection<*>).contains(p1) as Any
            21 -> (captured0 as List<*>).contains(p1) as Any
            22 -> a(captured0 as CompletableFuture<*>, p1 as Throwable) as Any
            23 -> c(captured0 as CancellationTokenSource, p1 as Throwable) as Any
            24 -> {
                val contextualSerializer = captured0 as ContextualSerializer<*>
                val classSerialDescriptorBuilder = p1 as ClassSerialDescriptorBuilder
                // The annotations list falls back to empty when b or its descriptor is null, so
                // the builder always gets a non-null list.
                val annotations = contextualSerializer.b?.descriptor?.annotations ?: emptyList()
                classSerialDescriptorBuilder.annotations = annotations
                Unit
            }
            25 -> {
                val polymorphicSerializer = captured0 as PolymorphicSerializer<*>
                (p1 as ClassSerialDescriptorBuilder).run {
                    // Kind 25 describes a "type" string followed by a contextual "value"; for a
                    // base class named Foo, the value descriptor is named
                    // "kotlinx.serialization.Polymorphic<Foo>".
                    element("type", String.serializer().descriptor)
                    element("value", buildSerialDescriptor("kotlinx.serialization.Polymorphic<" + polymorphicSerializer.baseClass.simpleName + '>', SerialKind.CONTEXTUAL))
                    annotations = polymorphicSerializer.b
                }
                Unit
            }
            26 -> {
                val objectSerializer = captured0 as ObjectSerializer<*>
                (p1 as ClassSerialDescriptorBuilder).annotations = objectSerializer.b
                Unit
            }
            27 -> {
                // Kind 27 formats one element by index; for example, element 0 named "id" whose
                // descriptor has serial name "kotlin.Long" becomes "id: kotlin.Long".
                val serialDescriptor = captured0 as SerialDescriptor
                val intValue = p1 as Int
                (serialDescriptor.getElementName(intValue) + ": " + serialDescriptor.getElementDescriptor(intValue).serialName) as Any
            }
            28 -> {
                val tripleSerializer = captured0 as TripleSerializer<*, *, *>
                (p1 as ClassSerialDescriptorBuilder).run {
                    // The elements are declared in the order first, second, third, which fixes
                    // their indices as 0, 1 and 2 in the built descriptor.
                    element("first", tripleSerializer.a.descriptor)
                    element("second", tripleSerializer.b.descriptor)
                    element("third", tripleSerializer.c.descriptor)
                }
                Unit
            }
            else -> {
                // Any kind not matched above lands here and returns the captured serializer
                // unchanged; the cast of p1 still throws if the argument is not a List.
                val kSerializer = captured0 as KSerializer<*>
                p1 as List<*>
                kSerializer
            }
        }
}
