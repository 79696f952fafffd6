/*
 * One class implements fourteen callback interfaces from CameraX, AndroidX, SQLite, OkHttp,
 * Material, the transport runtime and UI libraries, so a single object can be passed wherever any
 * of them is needed. Each instance is built with a target and an integer kind, both fixed for its
 * life. Methods that serve several callers switch on kind and cast target to the type that case
 * expects; single-purpose methods ignore kind. A mismatch between kind and target type, or calling
 * a method for an interface the target was not built for, fails at the cast with a
 * ClassCastException. Instances share no state with each other.
 */
package androidx.camera.camera2.internal.compat.workaround

import android.content.ClipData
import android.content.Context
import android.graphics.Canvas
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.os.SystemClock
import android.util.Log
import android.view.View

import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.camera.core.impl.CameraRepository
import androidx.camera.core.impl.LiveDataObservable
import androidx.camera.core.impl.i_2
import androidx.camera.core.impl.utils.executor.CameraXExecutors
import androidx.camera.core.impl.utils.futures.Futures
import androidx.concurrent.futures.CallbackToFutureAdapter
import androidx.constraintlayout.core.motion.utils.Easing
import androidx.constraintlayout.core.state.Interpolator
import androidx.core.view.ContentInfoCompat
import androidx.core.view.ViewCompat
import androidx.core.view.accessibility.AccessibilityViewCommand
import androidx.core.view.inputmethod.InputConnectionCompat
import androidx.core.view.inputmethod.InputContentInfoCompat
import androidx.fragment.app.FragmentResultListener
import androidx.sqlite.db.SupportSQLiteOpenHelper
import androidx.sqlite.db.framework.FrameworkSQLiteOpenHelperFactory

import com.blankj.utilcode.util.KeyboardUtils
import com.zaldatix.business.discover.ui.DiscoverFragment
import com.zaldatix.business.discover.ui.activity.DiscoverSearchActivity
import com.zaldatix.business.security.ui.BiometricAuthGuideActivity
import com.zaldatix.business.security.ui.PinCodeActivity
import com.zaldatix.business.setting.ui.activity.NotificationActivity
import com.zaldatix.wallet.MainActivity
import com.zaldatix.wallet.SplashActivity
import com.zaldatix.wallet.moduleWallet.ui.PrivateKeyActivity
import com.zaldatix.wallet.moduleWallet.ui.TransactionHistoryActivity
import com.zaldatix.wallet.moduleWallet.ui.WalletDetailActivity
import com.zaldatix.wallet.moduleWallet.ui.fragment.TokenPagerFragment
import com.dz.moduleExchange.ExchangeFragment
import com.dz.moduleExchange.dialog.ExchangeSlippageDialog
import com.github.gzuliyujiang.wheelpicker.contract.OnOptionSelectedListener
import com.google.android.datatransport.runtime.scheduling.jobscheduling.Uploader
import com.google.android.datatransport.runtime.scheduling.jobscheduling.WorkInitializer
import com.google.android.datatransport.runtime.scheduling.persistence.ClientHealthMetricsStore
import com.google.android.datatransport.runtime.scheduling.persistence.EventStore
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard
import com.google.android.material.bottomsheet.BottomSheetDragHandleView
import com.google.android.material.canvas.CanvasCompat
import com.google.android.material.carousel.MaskableFrameLayout
import com.google.android.material.navigation.NavigationView
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.google.common.util.concurrent.ListenableFuture
import com.braravel.base.BaseActivity
import com.elronor.library.adapter.BaseQuickAdapter
import com.elronor.library.adapter.listener.OnItemClickListener

import kotlin.jvm.internal.Ref

import okhttp3.Call
import okhttp3.EventListener
import okhttp3.internal.Util

// Shared callback object; kind selects which handler each interface method forwards to.
class a_2 : CallbackToFutureAdapter.Resolver<Any?>,
    Interpolator,
    InputConnectionCompat.OnCommitContentListener,
    SupportSQLiteOpenHelper.Factory,
    EventListener.Factory,
    TabLayoutMediator.TabConfigurationStrategy,
    OnItemClickListener,
    FragmentResultListener,
    ActivityResultCallback<Any?>,
    KeyboardUtils.OnSoftInputChangedListener,
    OnOptionSelectedListener,
    SynchronizationGuard.CriticalSection<Any?>,
    AccessibilityViewCommand,
    CanvasCompat.CanvasOperation {

    /**
     * Stores both values without checking them, so whether target fits kind is only found out when
     * a method casts it.
     */
    constructor(target: Any?, kind: Int) {
        this.kind = kind
        this.target = target
    }

    /**
     * The when blocks distinguish 0, 1, 2, 8, 9, 10, 11, 12, 13, 14, 15, 19, 22, 23, 24 and 27;
     * any other value falls to the else branch of whichever method is called.
     */
    val kind: Int
    /**
     * Only getInterpolation casts target to a nullable type; every other method throws on a null
     * target.
     */
    val target: Any?

    override fun attachCompleter(completer: CallbackToFutureAdapter.Completer<Any?>): Any? {
        // The returned string is the debug label CallbackToFutureAdapter shows in the future's
        // toString; no branch completes the future itself.
        when (kind) {
            0 -> {
                val w = target as WaitForRepeatingRequestStart
                // The completer is kept on the target rather than used here, so the future stays
                // pending until other code completes it.
                w.d = completer
                return "WaitForRepeatingRequestStart[$w]"
            }

            1 -> {
                val i = target as CameraRepository
                // The write happens while holding the monitor of i.a, which orders it against any
                // other block locking the same object.
                synchronized(i.a) { i.e = completer }
                return "CameraRepository-deinit"
            }

            2 -> {
                val l = target as LiveDataObservable
                // Work is posted to the main thread and this method returns at once; the label
                // records uptimeMillis at attach time, e.g. "obs [fetch@123456]".
                CameraXExecutors.mainThreadExecutor().execute(i_2(5, l, completer))
                return l.toString() + " [fetch@" + SystemClock.uptimeMillis() + "]"
            }

            else -> {
                // Any kind other than 0, 1 or 2 lands here, so target must then be a
                // ListenableFuture.
                val j = target as ListenableFuture<*>
                Futures.a(false, j, Futures.a, completer, CameraXExecutors.directExecutor())
                return "nonCancellationPropagating[$j]"
            }
        }
    }

    /**
     * Ignores kind. Rebuilds the incoming configuration against target as the Context, keeping
     * only its name and callback, forcing noBackupDirectory and allowDataLossOnRecovery to true,
     * then delegates to the framework factory; the incoming context and any other settings are
     * dropped.
     */
    override fun create(configuration: SupportSQLiteOpenHelper.Configuration): SupportSQLiteOpenHelper {
        val c = target as Context
        val context = c
        val builder = SupportSQLiteOpenHelper.Configuration.builder(context)
        val build = builder.name(configuration.name).callback(configuration.callback)
            .noBackupDirectory(true).allowDataLossOnRecovery(true).build()
        return FrameworkSQLiteOpenHelperFactory().create(build)
    }

    /**
     * The return value becomes the result of the synchronization guard's critical section.
     */
    override fun execute(): Any? {
        when (kind) {
            22 -> {
                val b = target as ClientHealthMetricsStore
                return b.loadClientMetrics()
            }

            23 -> {
                val g = target as Uploader
                g.i.resetClientMetrics()
                return null
            }

            24 -> {
                val a = target as EventStore
                return a.cleanUp()
            }

            else -> {
                // Every kind other than 22, 23 and 24 reaches this branch. Each context from
                // loadActiveContexts is passed to schedule on f.c with 1 as the second argument,
                // in list order; an empty list schedules nothing.
                val f = target as WorkInitializer
                val schedulers = f.b
                for (persistedEvent in schedulers
                    .loadActiveContexts()) {
                    f.c.schedule(persistedEvent, 1)
                }
                return null
            }
        }
    }

    /**
     * Ignores kind. The easing curve is looked up by the string in target on every call, not
     * cached, and its Double result is narrowed to Float.
     */
    override fun getInterpolation(input: Float): Float {
        return Easing.getInterpolator(target as String?).get(input).toFloat()
    }

    /**
     * In every branch result is cast to ActivityResult; any kind other than 11, 14 or 19 is
     * delivered to BaseActivity.
     */
    override fun onActivityResult(result: Any?) {
        when (kind) {
            11 -> {
                val t = target as PinCodeActivity
                PinCodeActivity.onBiometricResult(t, result as ActivityResult)
            }

            14 -> {
                val s = target as SplashActivity
                SplashActivity.onPinCodeResult(s, result as ActivityResult)
            }

            19 -> {
                val e = target as ExchangeFragment
                ExchangeFragment.forwardTokenSelectResult(e, result as ActivityResult)
            }

            else -> {
                val a = target as BaseActivity
                BaseActivity.deliverResult(a, result as ActivityResult)
            }
        }
    }

    override fun onCommitContent(
        inputContentInfo: InputContentInfoCompat,
        flags: Int,
        opts: Bundle?
    ): Boolean {
        val t = target as View
        var opts = opts
        val targetView = t
        // Permission is requested only on API 25 and above and only when flag bit 1
        // (INPUT_CONTENT_GRANT_READ_URI_PERMISSION) is set; otherwise the clip is built directly.
        if (Build.VERSION.SDK_INT >= 25) {
            val linkUri = flags and 1
            if (linkUri != 0) {
                try {
                    inputContentInfo.requestPermission()
                } catch (e: Exception) {
                    Log.w(
                        "InputConnectionCompat",
                        "Can't insert content from IME; requestPermission() failed",
                        e
                    )
                    // A failed permission request rejects the content before any ClipData is
                    // built.
                    return false
                }

                val inputContentInfoFwk: Parcelable? = (inputContentInfo.unwrap() as Parcelable?)
                // Copies opts instead of writing into the caller's Bundle, creating one when null,
                // then stores the unwrapped framework object under the extra key for the receiver.
                opts = (if (opts == null) Bundle() else Bundle(opts))
                opts.putParcelable(
                    "androidx.core.view.extra.INPUT_CONTENT_INFO",
                    inputContentInfoFwk
                )
            }
        }
        val item =
            ClipData.Item(inputContentInfo.contentUri)
        val clip = ClipData(inputContentInfo.description, item)

        // Source 2 is ContentInfoCompat.SOURCE_INPUT_METHOD.
        val payload: ContentInfoCompat = ContentInfoCompat.Builder(clip, 2)
            .setLinkUri(inputContentInfo.linkUri)
            .setExtras(opts)
            .build()
        // performReceiveContent returns the part it did not consume; null means everything was
        // taken, so true reports full acceptance.
        return ViewCompat.performReceiveContent(
            targetView,
            payload
        ) == null
    }

    /**
     * Kinds 8 and 13 are distinguished; every other kind assumes a TransactionHistoryActivity
     * target.
     */
    override fun onConfigureTab(tab: TabLayout.Tab, position: Int) {
        when (kind) {
            8 -> {
                val t = target as DiscoverFragment
                DiscoverFragment.onConfigureTab(t, tab, position)
            }

            13 -> {
                val m = target as MainActivity
                MainActivity.onConfigureTab(m, tab, position)
            }

            else -> {
                val t = target as TransactionHistoryActivity
                TransactionHistoryActivity.onConfigureTab(t, tab, position)
            }
        }
    }

    /**
     * Only kind 10 is distinguished; any other kind goes to WalletDetailActivity.
     */
    override fun onFragmentResult(requestKey: String, result: Bundle) {
        when (kind) {
            10 -> {
                val b = target as BiometricAuthGuideActivity
                BiometricAuthGuideActivity.onAllowDialogResult(b, requestKey, result)
            }

            else -> {
                val w = target as WalletDetailActivity
                WalletDetailActivity.onRemoveDialogResult(w, requestKey, result)
            }
        }
    }

    /**
     * adapter may be null and is passed unchanged to each handler; kinds other than 9, 12 and 15
     * go to TokenPagerFragment.
     */
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>?, view: View, position: Int) {
        when (kind) {
            9 -> {
                val d = target as DiscoverSearchActivity
                DiscoverSearchActivity.handleItemClick(d, adapter, view, position)
            }

            12 -> {
                val n = target as NotificationActivity
                NotificationActivity.onItemClick(n, adapter, view, position)
            }

            15 -> {
                val p = target as PrivateKeyActivity
                PrivateKeyActivity.onItemClick(p, adapter, view, position)
            }

            else -> {
                val t = target as TokenPagerFragment
                TokenPagerFragment.onItemClick(t, adapter, view, position)
            }
        }
    }

    /**
     * Ignores item and kind; each call overwrites the shared IntRef, so whoever holds it sees only
     * the most recent position.
     */
    override fun onOptionSelected(position: Int, item: Any?) {
        val s = target as Ref.IntRef
        s.element = position
    }

    /**
     * Moves the dialog root up by the keyboard height, e.g. height 600 gives translationY -600,
     * and height 0 puts it back at 0.
     */
    override fun onSoftInputChanged(height: Int) {
        val e = target as ExchangeSlippageDialog
        val binding = e.binding
        binding.clRoot.translationY = -height.toFloat()
    }

    /**
     * Ignores view, arguments and kind; the boolean from b.a() is reported as whether the command
     * was handled.
     */
    override fun perform(view: View?, arguments: AccessibilityViewCommand.CommandArguments?): Boolean {
        val b = target as BottomSheetDragHandleView
        return b.a()
    }

    /**
     * Only kind 27 is distinguished; any other kind treats target as a NavigationView.
     */
    override fun run(canvas: Canvas) {
        when (kind) {
            27 -> {
                val m = target as MaskableFrameLayout
                MaskableFrameLayout.a(m, canvas)
            }

            else -> {
                val n = target as NavigationView
                NavigationView.a(n, canvas)
            }
        }
    }

    /**
     * OkHttp calls this for each Call; every call gets its listener from Util.a with the same
     * target listener.
     */
    override fun create(call: Call): EventListener {
        return Util.a(target as EventListener, call)
    }
}
