/*
 * Base activity that builds a screen from a subclass's ViewModel, content view and optional
 * toolbar binding. onCreate runs in a fixed order: transition options and optional result
 * launcher, fragment cleanup, ViewModel creation, content and toolbar setup, status-bar padding,
 * then the subclass's init. After init it observes the ViewModel's loading flag and page-state
 * events, drawing them as a loading dialog or empty/error/no-network views. Navigation goes
 * through enterActivity, which either launches for a one-shot result callback or starts the
 * activity plainly with the stored transition options.
 */
package com.braravel.base

import CommonRes.R
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.annotation.StringRes
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityOptionsCompat
import androidx.core.view.get
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.ViewModelProvider
import com.blankj.utilcode.util.BarUtils
import com.dz.base.databinding.CommonToolbarViewBinding
import com.gyf.immersionbar.ImmersionBar
import com.braravel.base.event.BaseStateEvent
import com.braravel.base.state.PageStateView
import com.braravel.commonres.buildLoading
import com.braravel.utils.LocaleUtils
import java.lang.reflect.ParameterizedType
import java.util.UUID

abstract class BaseActivity<VM : BaseViewModel> : AppCompatActivity() {

    private var immersionBar: ImmersionBar? = null
    /**
     * Unique per instance because of the random UUID, so two live instances of the same class
     * never register under the same result key.
     */
    private val resultTag =  "RESULT_TAG_${javaClass.simpleName}_${UUID.randomUUID()}"
    private  var transitionOptions: ActivityOptionsCompat? = null
    private var resultLauncher : ActivityResultLauncher<Intent>? = null
    private var resultCallback: (((ActivityResult)->ActivityResult))? = null
    private var pageStateView: PageStateView? = null
    var loadingDialog: Dialog? = null
    var mToolbar: CommonToolbarViewBinding? = null
    lateinit var viewModel: VM

    override fun attachBaseContext(newBase: Context) {
        //修改字体大小适配
        val cfg = newBase.resources.configuration
        cfg.fontScale = 1f //1 设置正常字体大小的倍数
        super.attachBaseContext(LocaleUtils.setLocale(newBase.createConfigurationContext(cfg)))
    }

    open fun createViewModel(): VM {
        // Reads the first type argument of the direct generic superclass. For `class A :
        // BaseBindActivity<MyVm, MyBinding>()` index 0 is still MyVm. It throws if the subclass
        // itself is generic or does not name the type directly.
        val cls = (javaClass.genericSuperclass as ParameterizedType).actualTypeArguments[0] as Class<VM>
        return ViewModelProvider(this)[cls]
    }

    /** 清除数据 */
    override fun destroy() {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A subclass's enterExitTransitionBundle wins; otherwise a default slide animation is
        // used. The same options feed both the result launcher and startActivity.
        transitionOptions = enterExitTransitionBundle?:ActivityOptionsCompat.makeCustomAnimation(this, R.anim.in_from_left, R.anim.out_from_right)
        if (enableActivityResult()){
            // Registration happens in onCreate, before the activity is started, as the
            // lifecycle-bound register call requires.
            resultLauncher = activityResultRegistry.register(
                resultTag,
                this,
                ActivityResultContracts.StartActivityForResult(),
                ActivityResultCallback{ activityResult ->
                    resultCallback?.invoke(activityResult)
                    // Clearing the callback after it fires makes each requestCallback one-shot.
                    resultCallback = null
                }
            )
        }

        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        // Fragments that the FragmentManager recreated from saved state are removed, so init
        // starts with no fragments attached.
        val fragments = supportFragmentManager.fragments
        if (fragments.isNotEmpty()) {
            val transaction = supportFragmentManager.beginTransaction()
            for (fragment in fragments) {
                transaction.remove(fragment)
            }
            transaction.commitAllowingStateLoss()
        }

        viewModel = createViewModel()
        // The cast throws ClassCastException if the ViewModel does not implement
        // LifecycleObserver.
        lifecycle.addObserver(viewModel as LifecycleObserver)
        val dataView = view
        // view must be either a View or an Int layout resource. Any other type fails the cast.
        val contentView: View = if (dataView is View) dataView else {
            layoutInflater.inflate(dataView as Int,null,false)
        }
        setContentView(contentView)
        val toolbarBind: CommonToolbarViewBinding? = toolbarView
        //初始化common_title
        mToolbar = toolbarBind
        toolbarBind?.let {
            setSupportActionBar(it.toolbar)
            supportActionBar?.setHomeAsUpIndicator(backIcon?:R.drawable.common_back)
            if (backEnable) supportActionBar?.setDisplayHomeAsUpEnabled(true)
            it.divider.visibility = if (toolbarDividerShow) View.VISIBLE else View.GONE
            supportActionBar?.setDisplayShowTitleEnabled(false)
            it.toolbar.setNavigationOnClickListener { onBackIconClick() }
            it.llyNetworkError.setOnClickListener { showNoNetwork() }
        }

        //状态栏适配
        BarUtils.transparentStatusBar(this)
        requestedOrientation = activityOrientation

        //是否当做标题处理最上方
        if (setMatchStatusBar()) {
            // The view that gets the status-bar padding is topPaddingView if set, else the first
            // child of a ViewGroup root, else the root itself. For a LinearLayout whose first
            // child is a header, the header is pushed down by statusBarHeight.
            val topView = topPaddingView ?: if (contentView is ViewGroup && contentView.childCount > 0) {
                contentView[0]
            } else contentView
            // This replaces all four padding values, not just the top.
            topView.setPadding(0, statusBarHeight, 0, 0)
        }

        //加载界面
        init(savedInstanceState ?: intent?.extras)

        viewModel.loading.observe(this, ::showLoading)
        stateViewContainer?.let {
            pageStateView = PageStateView.wrap(it)
            viewModel.pageStateEvent?.observe(this, ::updatePageSate)?:Unit
        }

    }

    /** 初始化数据 */
    abstract fun init(savedInstanceState: Bundle?)

    override fun onDestroy() {
        super.onDestroy()
        destroy()
    }

    open val backEnable: Boolean get() = true
    open val backIcon: Int? get() = null

    open val activityOrientation: Int get() = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT

    /** 视图 */
    abstract val view: Any

    open val toolbarView:CommonToolbarViewBinding? get() = null

    open val toolbarDividerShow: Boolean get() = false

    /** 进入离开动画 */
    open val enterExitTransitionBundle : ActivityOptionsCompat? get() = null


    /**
     * 在需要显示加载时调用
     */
    open fun showLoading(isShow: Boolean, @StringRes tipRes: Int? = null) {
        // The dialog is built on first use and cached in loadingDialog. Later calls reuse it, and
        // hiding does not dismiss it.
        val dialog = loadingDialog ?: buildLoading(tipRes).apply {
            loadingDialog = this
        }
        if (isShow) dialog.show() else dialog.hide()
        // The tip text is applied after show/hide, so a null tipRes keeps whatever text the dialog
        // already has.
        if (tipRes != null){
            dialog.findViewById<TextView>(R.id.loading_text)?.setText(tipRes)
        }

    }

    /**
     * 在需要显示标题时调用
     */
    open fun initTitle(@StringRes titleRes: Int) {
        val title = getString(titleRes)
        initTitle(title)
    }

    /**
     * 在需要显示状态栏时调用
     */
    open fun isNeedBar(): Boolean = true


    /**
     * Each call builds a fresh ImmersionBar, keeps it in immersionBar and returns it. It fits
     * system windows only when isNeedBar() is true.
     */
    fun setDarkImmersionBar(): ImmersionBar{
        immersionBar = ImmersionBar.with(this)
            .statusBarDarkFont(isNeedBar(),0.2f)
        if (isNeedBar()) immersionBar?.fitsSystemWindows(true)
        immersionBar?.init()
        return immersionBar!!
    }

    fun setLightImmersionBar(): ImmersionBar{
        immersionBar = ImmersionBar.with(this)
            .fitsSystemWindows(isNeedBar())
            .statusBarColor(R.color.translucent)
            .flymeOSStatusBarFontColor(R.color.text_black)
            .statusBarDarkFont(true,0.3f)
        immersionBar?.init()
        return immersionBar!!
    }

    fun setStatusBarColor(colorResId: Int): ImmersionBar{
        immersionBar = ImmersionBar.with(this)
            .statusBarColor(colorResId)
        if (isNeedBar()) immersionBar?.fitsSystemWindows(true)
        immersionBar?.init()
        return immersionBar!!
    }

    /**
     * 在需要显示标题时调用
     */
    open fun initTitle(title: String) {
        toolbarView?.run {
            tvTitle?.text = title
        }
    }

    /**
     * 设置此title吸顶
     */
    open fun setMatchStatusBar(): Boolean = false

    /** 状态栏高度 */
    open val statusBarHeight: Int get() {
        // getIdentifier returns 0 when the system dimension is not found, which yields a height of
        // 0.
        val resourceId = resources.getIdentifier("status_bar_height", "dimen", "android")
        return if (resourceId > 0) { //通过资源标识，获得资源大小
            resources.getDimensionPixelOffset(resourceId)
        } else 0
    }

    /** 指定需要适配的view */
    open val topPaddingView: View? get() = null

    /** 当前页面的布局根容器，用于附加缺省布局 */
    open val stateViewContainer: View? get() = null

    open fun onBackIconClick(){
        onBackPressed()
    }

    open fun enableActivityResult():Boolean{
        return false
    }

    open fun hideAll() {
        pageStateView?.hideAll()
    }

    // 页面状态码：1236 空数据，1237 错误，1238 无网络，1239 全部隐藏
    private fun updatePageSate(event: BaseStateEvent) {
        // Any other type code is ignored.
        when (event.type) {
            1236 -> showEmpty(event.msg, event.icon)
            1237 -> showError()
            1238 -> showNoNetwork()
            1239 -> hideAll()
        }
    }

    open fun showEmpty() {
        showEmpty(null, -1)
    }

    open fun showEmpty(emptyText: String?) {
        showEmpty(emptyText, -1)
    }

    open fun showEmpty(emptyText: String?, icon: Int) {
        pageStateView?.showEmpty(emptyText, icon)
    }

    open fun showError() {
        pageStateView?.showError()
    }

    open fun showNoNetwork() {
        pageStateView?.showNoNetwork()
    }

    fun enterActivity(clazz: Class<*>, requestCallback:(((ActivityResult)->ActivityResult))? = null, singleTask: Boolean? = null, finish: Boolean? = null){
        enterActivity(Intent(this, clazz),requestCallback,singleTask,finish)
    }

    /**
     * When requestCallback is non-null, singleTask and finish are ignored and the result launcher
     * is used. This throws unless enableActivityResult() returned true.
     */
    fun enterActivity(intent: Intent, requestCallback:(((ActivityResult)->ActivityResult))? = null, singleTask: Boolean? = null, finish: Boolean? = null) {
        if (requestCallback != null){
            if (enableActivityResult()){
                resultCallback = requestCallback
                resultLauncher?.launch(intent, transitionOptions)
            }
            else throw RuntimeException("如果需要使用ActivityResult，必须先指定启用")
        }else{
            // A null singleTask counts as true. The assignment replaces any flags already on the
            // intent with FLAG_ACTIVITY_SINGLE_TOP.
            if (singleTask != false)  intent.flags = Intent.FLAG_ACTIVITY_SINGLE_TOP
            startActivity(intent,transitionOptions?.toBundle())
            if (finish == true) this.finish()
        }
    }

    companion object{
        const val DEFAULT_VALUE = 0
    }
}
