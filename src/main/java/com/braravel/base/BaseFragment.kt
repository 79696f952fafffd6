/*
 * Base fragment that builds its view from setView, then in onViewCreated obtains a view model
 * either from the host BaseActivity or by reflection, observes its loading and page-state
 * LiveData, and finally hands control to init. Loading is shown through a lazily built dialog, and
 * page states through a PageStateView wrapped around an optional container. The navigation helpers
 * share a transition chosen in onCreateView. The result-callback path works only if
 * enableActivityResult returns true before onCreate registers the launcher.
 */
package com.braravel.base

import CommonRes.R
import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.core.app.ActivityOptionsCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.gyf.immersionbar.BarHide
import com.gyf.immersionbar.ImmersionBar
import com.braravel.base.state.PageStateView
import com.braravel.commonres.buildLoading
import java.lang.reflect.ParameterizedType
import java.util.UUID

abstract class BaseFragment<VM : BaseViewModel> : Fragment() {

    var loadingDialog: Dialog? = null
    private var enterExitTransition: ActivityOptionsCompat? = null
    private var pageStateView: PageStateView? = null
    private var immersionBar: ImmersionBar? = null



    lateinit var viewModel: VM
    /**
     * The random suffix keeps the registry key unique per instance, so two fragments of the same
     * class do not collide in the activity's result registry.
     */
    private val resultTag = "RESULT_TAG_${javaClass.simpleName}_${UUID.randomUUID()}"
    private var activityResultLauncher: ActivityResultLauncher<Intent>? = null
    /**
     * Holds the callback of the launch in flight; a second launch before the first result arrives
     * replaces the first callback.
     */
    private var activityResultCallback: ((ActivityResult) -> ActivityResult?)? = null

    private val tagLazy: Lazy<String> = lazy {
        this.makeTag()
    }

    val TAG: String
        get() = tagLazy.value


    abstract fun setView(): Any

    abstract fun init(savedInstanceState: Bundle?)

    abstract fun destroy()

    open fun enableShareActivityViewModel() = false

    open fun createViewModel(): VM {
        // Reads the first type argument of the direct superclass, so the concrete class must fix
        // VM there; the provider scopes the model to this fragment.
        val clz = (javaClass.genericSuperclass as ParameterizedType)
            .actualTypeArguments[0] as Class<VM>
        return ViewModelProvider(this).get(clz)
    }

    open fun getEnterExitTransitionBundle(): ActivityOptionsCompat? {
        return null
    }

    open fun enableActivityResult(): Boolean {
        return false
    }

    open fun isNeedBar(): Boolean {
        return true
    }

    fun enterActivity(clazz: Class<*>?, finish: Boolean? = null) {
        val intent = Intent(requireContext(), clazz)
        startActivity(intent, enterExitTransition?.toBundle())
        if (finish == true)  requireActivity().finish()
    }

    fun enterActivity(
        intent: Intent, finish: Boolean? = null
    ) {
        // The assignment replaces any flags the caller already set on the intent.
        intent.flags = Intent.FLAG_ACTIVITY_SINGLE_TOP
        startActivity(intent, enterExitTransition?.toBundle())
        if (finish == true) requireActivity().finish()
    }

    fun enterActivity(
        intent: Intent,
        requestCallback: ((ActivityResult) -> ActivityResult?)? = null,
        singleTask: Boolean? = null, finish: Boolean? = null
    ) {
        when {
            requestCallback != null -> {
                // The launcher exists only if registration happened in onCreate, which depends on
                // the same switch.
                if (!enableActivityResult()) {
                    throw RuntimeException("如果需要使用ActivityResult，必须先指定启用")
                }
                this.activityResultCallback = requestCallback
                // Before onCreate the launcher is null and the launch is silently skipped; finish
                // and singleTask are ignored on this path.
                activityResultLauncher?.launch(intent, enterExitTransition)
            }
            else -> {
                // Null counts as true here; only an explicit false leaves the flags untouched.
                if (singleTask != false) intent.flags = Intent.FLAG_ACTIVITY_SINGLE_TOP
                startActivity(intent, enterExitTransition?.toBundle())
                if (finish == true) requireActivity().finish()
            }
        }
    }

    open fun getStateViewContainer(): View? {
        return null
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // A null from the subclass falls back to the shared slide animation.
        this.enterExitTransition = getEnterExitTransitionBundle().let {
            it
                ?: ActivityOptionsCompat.makeCustomAnimation(requireContext(), R.anim.in_from_left, R.anim.out_from_right)
        }

        val result = setView()
        // An Int is taken as a layout id and inflated without a parent, so the root's layout
        // params are dropped; any other type yields no view, and then onViewCreated is not called.
        return when (result) {
            is Int -> {
                LayoutInflater.from(context).inflate(result, null)
            }
            is View -> {
                result
            }
            else -> null
        }
    }

    fun setLightImmersionBar() : ImmersionBar {
       val bar =  ImmersionBar.with(this)
            .fitsSystemWindows(isNeedBar())
            .statusBarColor(R.color.white)
            .flymeOSStatusBarFontColor(R.color.text_black)
            .statusBarDarkFont(true, 0.3f)
            .hideBar(BarHide.FLAG_HIDE_NAVIGATION_BAR)
        this.immersionBar = bar
        bar.init()

       return bar
    }

    fun setDarkImmersionBar() : ImmersionBar {
        // isNeedBar drives both the dark status-bar font and fitsSystemWindows.
        val bar = ImmersionBar.with(this).statusBarDarkFont(isNeedBar(),0.2f)
        this.immersionBar = bar
        if (isNeedBar()) {
            bar.fitsSystemWindows(true)
        }
        bar.init()
        return bar
    }

    fun setStatusBarColor(@ColorRes colorResId: Int): ImmersionBar{
        val bar = ImmersionBar.with(this).statusBarColor(colorResId)
        this.immersionBar = bar
        if (isNeedBar()) {
            bar.fitsSystemWindows(true)
        }
        bar.init()
        return bar
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Registering here, before the fragment reaches STARTED, is required when a lifecycle
        // owner is passed to the registry.
        if (enableActivityResult()) {
            val registry = this.requireActivity().activityResultRegistry
            this.activityResultLauncher = registry.register(
                resultTag,
                this,
                ActivityResultContracts.StartActivityForResult()
            ) { result: ActivityResult ->
                activityResultCallback?.invoke(result)
                // Cleared after one delivery, so each callback runs at most once.
                activityResultCallback = null
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // 初始化ViewModel
        viewModel = if (enableShareActivityViewModel()) {
            if (requireActivity() is BaseActivity<*>) {
                (requireActivity() as BaseActivity<*>).viewModel as VM
            } else {
                throw IllegalArgumentException(
                    "必须挂载在BaseActivity上才可以enableShareActivityViewModel"
                )
            }
        } else {
            createViewModel()
        }
        // 添加生命周期监听
        lifecycle.addObserver(viewModel)

        // Bound to the view lifecycle, so observers detach with the view and are added again when
        // the view is recreated.
        viewModel.loading.observe(viewLifecycleOwner) { showLoading(it) }

        // With no container, or one not yet attached, pageStateView stays null and the show and
        // hide methods below do nothing.
        val container = getStateViewContainer()
        // 只有容器已挂载到父布局时才包装状态视图
        if (container?.parent != null) {
            pageStateView = PageStateView.wrap(container)
            viewModel.pageStateEvent.observe(viewLifecycleOwner) { pageStateView?.switchState(it) }
        }

        // Saved state wins; on a first creation init receives the fragment arguments instead.
        init(savedInstanceState ?: arguments)
    }

    open fun showLoading(isShow: Boolean, @StringRes tipRes: Int? = null) {
        // Built once and reused; hiding rather than dismissing keeps the dialog for the next show.
        if (loadingDialog == null) {
            loadingDialog = requireActivity().buildLoading()
        }
        if (isShow) {
            loadingDialog!!.show()
        } else {
            loadingDialog!!.hide()
        }
        if (tipRes != null) loadingDialog?.findViewById<TextView>(R.id.loading_text)?.setText(tipRes)
    }

    open fun showError(
    ) {
        pageStateView?.showError()
    }
    open fun showNoNetwork(

    ) {
        pageStateView?.showNoNetwork()
    }

    open fun showEmpty(
    ) {
        showEmpty("", -1)
    }

    open fun showEmpty(
        emptyText: String?,
        @DrawableRes icon: Int = -1
    ) {
        pageStateView?.showEmpty(emptyText, icon)
    }


    open fun hideAll() {
        pageStateView?.hideAll()
    }

    /**
     * Subclass cleanup runs after the framework's onDestroy.
     */
    override fun onDestroy() {
        super.onDestroy()
        destroy()
    }


}
