/*
 * Routes many single-method callback interfaces into one class whose behaviour is set by three
 * constructor values: caseId, receiver and payload. Each overridden method casts receiver and
 * payload to the types that callback needs and forwards the call to embedding, WorkManager,
 * transport, UCrop, navigation, CameraX or screen-level handlers. Only execute, onFragmentResult
 * and onItemClick read caseId; the other methods ignore it. Nothing is mutable here, so an
 * instance carries no state of its own between calls.
 */
package androidx.window.embedding

import CommonRes.R

import android.app.Activity
import android.content.Context
import android.net.Uri
import android.os.Bundle
import android.view.MenuItem
import android.view.View

import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.camera.camera2.interop.CaptureRequestOptions
import androidx.camera.core.impl.Config
import androidx.concurrent.futures.CallbackToFutureAdapter
import androidx.customview.widget.Openable
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentResultListener
import androidx.navigation.NavController
import androidx.navigation.ui.NavigationUI
import androidx.window.extensions.core.util.function.Consumer
import androidx.work.DirectExecutor

import com.zaldatix.business.discover.ui.MyDappFragment
import com.zaldatix.wallet.moduleWallet.ui.activity.SendActionActivity
import com.zaldatix.wallet.moduleWallet.ui.activity.TokenSelectActivity
import com.zaldatix.wallet.moduleWallet.ui.fragment.NftPagerFragment
import com.dz.ui.BottomSheetCalenderDialog
import com.dz.ui.BottomSheetDialogV2
import com.github.gzuliyujiang.wheelpicker.contract.OnLinkageSelectedListener
import com.google.android.datatransport.runtime.firebase.transport.LogEventDropped
import com.google.android.datatransport.runtime.scheduling.jobscheduling.Uploader
import com.google.android.datatransport.runtime.scheduling.persistence.PersistedEvent
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.navigation.NavigationView
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.haibin.calendarview.CalendarView
import com.elronor.library.adapter.BaseQuickAdapter
import com.elronor.library.adapter.listener.OnItemClickListener
import com.elronor.wgadapter.adapter.DzMultiAdapter
import com.yalantis.ucrop.UCrop

import java.util.HashMap
import java.util.concurrent.Executor
import java.util.concurrent.atomic.AtomicBoolean

import kotlin.jvm.internal.Ref

/**
 * An instance works only for the callback its receiver and payload were built for; calling any
 * other method casts them to the wrong types and throws ClassCastException.
 */
class f(
        val caseId: Int,
        val receiver: Any?,
        val payload: Any?
) :Consumer<Any?>,CallbackToFutureAdapter.Resolver<Any?> ,Config.OptionMatcher,TabLayoutMediator.TabConfigurationStrategy,
        OnItemClickListener,CalendarView.OnMonthChangeListener,OnLinkageSelectedListener,SynchronizationGuard.CriticalSection<Any?>
,ActivityResultCallback<ActivityResult>, NavigationView.OnNavigationItemSelectedListener,FragmentResultListener{

    /**
     * Converts the raw list through the translator in payload's field b, then hands the result to
     * the receiver's onSplitInfoChanged. The generic cast of t is unchecked, so bad element types
     * only fail later, inside translate.
     */
    override fun accept(t: Any?) {
        (receiver as EmbeddingInterfaceCompat.EmbeddingCallbackInterface).onSplitInfoChanged(
            (payload as EmbeddingCompat).b.translate(
                t as List<MutableSet<ActivityStack>>
            )
        )
    }

    /**
     * Expects receiver to be an Executor and payload a no-argument function. The returned Unit is
     * only the adapter's debug tag, not the future's value.
     */
    override fun attachCompleter(completer: CallbackToFutureAdapter.Completer<Any?>): Any {
        // Shared flag so the queued work can see that the future was cancelled
        val cancelled = AtomicBoolean(false)
        // DirectExecutor runs the cancellation listener on whichever thread cancels or completes
        // the future, with no hop to another executor.
        completer.addCancellationListener(androidx.work.b(cancelled, 1), DirectExecutor.INSTANCE)
        (receiver as Executor).execute(androidx.work.c_2(cancelled, completer, payload as () -> Any?, 1))
        return Unit
    }

    /**
     * Returns null in both branches because the critical section yields no result here.
     */
    override fun execute(): Any? {
        // caseId 9 marks the persisted events in payload as sent; any other caseId takes the
        // dropped-events branch below.
        if (caseId == 9) {
            (receiver as Uploader).c.recordSuccess(payload as Iterable<PersistedEvent>)
            return null
        }

        // Report every log source whose events were dropped as invalid payloads
        for (e in (payload as HashMap<String, Int>).entries) {
            (receiver as Uploader).i.recordLogEventDropped(
                e.value.toLong(),
                LogEventDropped.Reason.INVALID_PAYLOD,
                e.key
            )
        }
        return null
    }

    /**
     * receiver is the error callback and payload the success callback; at most one of them runs
     * per result.
     */
    override fun onActivityResult(result: ActivityResult) {
            val onError = receiver as (Throwable) -> Unit
            val onSuccess = payload as (Uri) -> Unit
            if (result.resultCode == Activity.RESULT_OK) {
                // A result with no Intent throws NullPointerException here instead of reaching
                // onError.
                val data = result.data!!
                val output = UCrop.getOutput(data)
                if (output != null) {
                    onSuccess(output)
                    return
                }
                // An OK result with no output Uri is still reported as a failure.
                onError(Exception("Image cropping failed"))
                return
            }
            // 96: result code UCrop returns when cropping failed
            if (result.resultCode == 96) {
                val data = result.data!!
                val error = UCrop.getError(data)
                if (error != null) {
                    onError(error)
                    return
                }
                // If the result code is neither OK nor 96, for example a cancel, neither callback
                // runs.
                onError(Exception("Unknown error occurred during cropping"))
            }
    }

    override fun onConfigureTab(tab: TabLayout.Tab, i: Int) {
        MyDappFragment.onConfigureTab( receiver as MyDappFragment, payload as MutableList<Int>,tab,i)
    }
    /**
     * Both branches act only when key is BIOMETRIC_PROMPT and the result is REQUEST_NOT_NOW; any
     * other key or value is ignored.
     */
    override fun onFragmentResult(key: String, result: Bundle) {
            if (caseId == 13) {
                if ("BIOMETRIC_PROMPT" == key) {
                    val requestResult = result.getString("REQUEST_RESULT")
                    if (requestResult == "REQUEST_NOT_NOW") {
                        com.zaldatix.business.security.SecurityManager.startAuth(receiver as FragmentActivity, payload as (success: Boolean, error: Throwable?) -> Unit)
                    }
                }
            }else{
                if ("BIOMETRIC_PROMPT" == key) {
                    val requestResult = result.getString("REQUEST_RESULT")
                    if (requestResult == "REQUEST_NOT_NOW") {
                        com.zaldatix.business.security.SecurityManager.biometricLockedOut = true
                        com.zaldatix.business.security.SecurityManager.startAuth(receiver as Context, payload as (success: Boolean, error: Throwable?) -> Unit)
                    }
                }
            }
    }

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // caseId 4 handles send-history taps, caseId 5 handles token taps, and any other value
        // goes to the NFT pager.
        if(caseId==4){
            SendActionActivity.onHistoryItemClick(receiver as DzMultiAdapter,payload as SendActionActivity,adapter, view, position)
        }else if (caseId==5){
            TokenSelectActivity.onTokenClick(receiver as TokenSelectActivity,payload as String,adapter, view, position)
        }else{
            NftPagerFragment.onItemClick(receiver as DzMultiAdapter,payload as NftPagerFragment,adapter, view, position)
        }
    }

    /**
     * Stores the chosen triple in the shared Ref so the enclosing dialog code can read it later. A
     * null level throws at !!, before the optional onLinkSelect callback runs.
     */
    override fun onLinkageSelected(t1: Any?, t2: Any?, t3: Any?) {
        (receiver as Ref.ObjectRef<BottomSheetDialogV2.LinkSelectBean>).element= BottomSheetDialogV2.LinkSelectBean(t1!!,t2!!,t3!!)
        (payload as BottomSheetDialogV2).onLinkSelect?.invoke(t1,t2,t3,(payload as BottomSheetDialogV2).mBinding.tvTitle)
    }

    /**
     * Both numbers go in as plain decimal strings with no padding, so month 5 shows as "5" in the
     * holder_year_month template.
     */
    override fun onMonthChange(p0: Int, p1: Int) {
        (receiver as BottomSheetCalenderDialog).binding.tvMonth.text= String.format(
            (payload as CalendarView).context.getString(R.string.holder_year_month), p0.toString(), p1.toString())
    }

    /**
     * Returning handled lets the navigation view highlight the item only when navigation
     * succeeded.
     */
    override fun onNavigationItemSelected(item: MenuItem): Boolean {
        val handled = NavigationUI.onNavDestinationSelected(item, receiver as NavController)
        if (handled) {
            // After a successful navigation, a drawer-like parent is closed; otherwise an
            // enclosing bottom sheet, if one exists, is hidden.
            val parent = (payload as NavigationView).getParent()
            if (parent is Openable) {
                (parent as Openable).close()
            } else {
                val bottomSheetBehavior: BottomSheetBehavior<*>? = NavigationUI.findBottomSheetBehavior(payload as NavigationView)

                if (bottomSheetBehavior != null) {
                    bottomSheetBehavior.setState(BottomSheetBehavior.STATE_HIDDEN)
                }
            }
        }
        return handled
    }

    /**
     * Copies each matched option from payload into the builder with its original priority.
     * Returning true keeps the search going, so every matching option is copied.
     */
    override fun onOptionMatched(opt: Config.Option<*>): Boolean {
        val mutableConfig=(receiver as CaptureRequestOptions.Builder).mutableConfig
        val config=(payload as Config)
        val option = opt as Config.Option<Any?>
        mutableConfig.insertOption(
            option,
            config.getOptionPriority(option),
            config.retrieveOption<Any?>(
                option
            )
        )
        return true
    }

}
