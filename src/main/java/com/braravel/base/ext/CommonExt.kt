/*
 * Extension helpers for an Android app: BigDecimal text formatting, a day-mode colour lookup,
 * back-press registration, guarded number parsing, click throttling, dp-to-pixel conversion,
 * toasts and custom dialogs. formatNumber screens out zero and tiny magnitudes, then hands off to
 * formatBigDecimal. The layout-id showCustomDialog inflates the layout and delegates to the View
 * overload. That overload builds and shows the dialog, then adjusts its window and wires the
 * listed click ids. Toasts and the Int/Double dp conversions read from the application-wide
 * context rather than the receiver.
 */
package com.braravel.base.ext

import CommonRes.R
import android.app.AlertDialog
import android.content.Context
import android.content.res.ColorStateList
import android.content.res.Configuration
import android.text.Editable
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.widget.EditText
import android.widget.TextClock
import android.widget.TextView
import android.widget.Toast
import androidx.activity.OnBackPressedCallback
import androidx.annotation.AnimRes
import androidx.annotation.ColorRes
import androidx.annotation.StringRes
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import com.blankj.utilcode.util.Utils
import com.dz.widget.toaster.showToastError
import com.braravel.base.BaseApplication
import java.math.BigDecimal
import java.math.BigInteger
import java.math.RoundingMode

/**
 * @description BigDecimal扩展： 按数值大小截断到不同的小数位数
 */
fun BigDecimal?.formatBigDecimal(): String {
    // Null gives the same "0.00" as an exact zero below, so callers never see an empty string.
    if (this == null) return "0.00"
    val absVal = this.abs()
    if (this.compareTo(BigDecimal.ZERO) == 0) return "0.00"
    // 截断后为零时直接用无小数位的零，避免输出多余的零
    return when {
        // Digits are truncated, never rounded, so 12.349 becomes "12.34" and -3.999 becomes
        // "-3.99"; this branch keeps trailing zeros, so 5 becomes "5.00".
        absVal >= BigDecimal.ONE ->
            setScale(2, RoundingMode.DOWN).toPlainString().let { if (it == "0") "0" else it }
        // From 0.1 to below 1, four digits are kept and trailing zeros stripped, so 0.123456
        // becomes "0.1234" and 0.1500 becomes "0.15"; toPlainString avoids scientific notation
        // after stripping.
        absVal >= BigDecimal("0.1") ->
            setScale(4, RoundingMode.DOWN)
                .let { if (it.signum() == 0) BigDecimal(BigInteger.ZERO, 0) else it.stripTrailingZeros() }
                .toPlainString()
        // Six digits for this band (0.00012345678 becomes "0.000123") and eight below it; a value
        // smaller than 1e-8 truncates to zero and comes out as "0".
        absVal >= BigDecimal("0.0001") ->
            setScale(6, RoundingMode.DOWN)
                .let { if (it.signum() == 0) BigDecimal(BigInteger.ZERO, 0) else it.stripTrailingZeros() }
                .toPlainString()
        else ->
            setScale(8, RoundingMode.DOWN)
                .let { if (it.signum() == 0) BigDecimal(BigInteger.ZERO, 0) else it.stripTrailingZeros() }
                .toPlainString()
    }
}

/**
 * @description BigDecimal扩展： 数据展示转型
 */
fun BigDecimal.formatNumber(): String {
    val absVal = this.abs()
    // Any nonzero value with magnitude under 1e-8, negative ones included, shows "<0.00000001", so
    // formatBigDecimal's eight-digit branch never truncates a value from here to zero.
    val minDisplayValue = BigDecimal("0.00000001")
    if (this.compareTo(BigDecimal.ZERO) == 0) {
        return "0.00"
    } else if (absVal < minDisplayValue) {
        return "<0.00000001"
    }
    return formatBigDecimal()
}

/**
 * @description BigDecimal扩展： 百分比展示转型，最多两位小数
 */
fun BigDecimal.formatPercent(): String {
    return if (this.compareTo(BigDecimal.ZERO) == 0) {
        "0.00"
    } else {
        // Always two truncated decimals with no stripping: 12.3456 becomes "12.34" and 5 becomes
        // "5.00".
        this.setScale(2, RoundingMode.DOWN).toPlainString()
    }
}

/**
 * @description 根据传入的颜色ID获取日间模式下的颜色
 */
fun Context.getDayColorStateList(@ColorRes resId: Int): ColorStateList? {
    // The configuration is copied so the receiver's own configuration is left untouched.
    val config = Configuration(resources.configuration)
    // The night bits are cleared before UI_MODE_NIGHT_NO is OR-ed in; OR-ing alone would leave a
    // set night flag in place.
    config.uiMode = config.uiMode and Configuration.UI_MODE_NIGHT_MASK.inv()
    // 强制设置为日间模式
    config.uiMode = config.uiMode or Configuration.UI_MODE_NIGHT_NO
    // 创建新的 Context
    val newContext = createConfigurationContext(config)
    return ContextCompat.getColorStateList(newContext, resId)
}

/**
 * @description BackPress事件处理，如果需要返回两次退出应用数量则在代码块内编辑
 */
fun AppCompatActivity.onMyBackPressed(isEnabled: Boolean, callback: () -> Unit) {
    // The callback is bound to this activity's lifecycle; with isEnabled false it is registered
    // but skipped, so default back handling still runs.
    onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(isEnabled) {
        override fun handleOnBackPressed() {
            callback()
        }
    })
}

/**
 * @description 无法转换成BigDecimal时提示数据错误并直接返回
 */
fun Editable.safeChangeBigDecimal(callback: (BigDecimal) -> Unit) {
    // Text such as "", "." or "1.2.3" throws and shows the data error toast; an exception thrown
    // inside callback is caught here too and shows the same toast.
    try {
        val amountBigDecimal = BigDecimal(this.toString())
        callback(amountBigDecimal)
    } catch (e: Exception) {
        showToastError(Utils.getApp().getString(R.string.data_error))
        return
    }
}

fun View.setOnSafeClickListener(interval: Long = 500L, onSafeClick: (View) -> Unit) {
    // Each listener keeps its own lastTs starting at 0, so the first click always passes; with 500
    // ms, clicks at 1000 and 1300 ms run only once.
    var lastTs = 0L
    // 两次点击间隔小于 interval 时忽略
    this.setOnClickListener {
        val now = System.currentTimeMillis()
        if (now - lastTs >= interval) {
            lastTs = now
            onSafeClick(this)
        }
    }
}

/**
 * With showClock true, the description is hidden and the clock shown; the input appears only for a
 * non-empty hint, yet onConfirm still gets its text; both buttons invoke their callback before
 * dismissing.
 */
fun Context.showCustomDialog(
    title: String,
    des: String="",
    editHint: String="",
    hideCancelBtn: Boolean = false,
    cancelAble:Boolean? = null,
    @StringRes negativeBtn:Int? = null,
    @StringRes positiveBtn:Int? = null,
    showClock:Boolean?=null,
    onConfirm: (String?) -> Unit,
    onCancel: (() -> Unit)?=null) {
    //获取视图
    val customView = LayoutInflater.from(this).inflate(com.dz.base.R.layout.custom_dialog, null)
    //找到视图中的控件
    val tvTitle = customView.findViewById<TextView>(com.dz.base.R.id.dialogTitle)
    val tvDes = customView.findViewById<TextView>(com.dz.base.R.id.dialogDescribe)
    val etInput = customView.findViewById<EditText>(com.dz.base.R.id.dialogInput)
    val tvCancelBtn = customView.findViewById<TextView>(com.dz.base.R.id.dialogCancelBtn)
    val tvConfirmBtn = customView.findViewById<TextView>(com.dz.base.R.id.dialogSureBtn)
    val tvClock = customView.findViewById<TextClock>(com.dz.base.R.id.tcClock)

    tvTitle.text = title
    tvDes.text = des
    tvDes.visibility = if (des.isNotEmpty() && showClock!=true) View.VISIBLE else View.GONE
    etInput.hint = editHint
    etInput.visibility = if (editHint.isNotEmpty()) View.VISIBLE else View.GONE
    tvClock.visibility = if (showClock!=true) View.GONE else View.VISIBLE
    if (hideCancelBtn) tvCancelBtn.visibility = View.GONE

    //加载Builder和view
    val builder = AlertDialog.Builder(this, R.style.CustomDialog).setView(customView)
    //创建Dialog
    val dialog = builder.create()


    negativeBtn?.let { tvCancelBtn.text = getString(it) }
    tvCancelBtn.setOnClickListener {
        onCancel?.invoke()
        dialog.dismiss()
    }
    positiveBtn?.let { tvConfirmBtn.text = getString(it) }
    tvConfirmBtn.setOnClickListener {
        onConfirm(etInput.text.toString())
        dialog.dismiss()
    }

    dialog.show()
    // When cancelAble is null, the dialog's default outside-touch behaviour is kept.
    if (cancelAble != null) {
        dialog.setCanceledOnTouchOutside(cancelAble)
    }
    // The window is sized after show: full width, content height, pinned to the bottom.
    dialog.window?.run {
        setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)
        setGravity(Gravity.BOTTOM)
    }
}

fun Int.dp2Px(): Int {
    val scale = BaseApplication.instance.resources.displayMetrics.density
    // Adding 0.5 rounds to nearest: 10 dp at density 2.75 gives 27.5 + 0.5, which becomes 28 px.
    return (this * scale + 0.5f).toInt()
}

fun Double.dp2Px(): Int {
    val scale = BaseApplication.instance.resources.displayMetrics.density
    return (this * scale + 0.5f).toInt()
}

/**
 * Uses the receiver's resources, so a context with a different configuration can yield a different
 * density.
 */
fun Context.dp2Px(dp: Int): Int {
    val scale = this.resources.displayMetrics.density
    return (dp * scale + 0.5f).toInt()
}

/**
 * The application context is used, so this can be called from any object without an activity.
 */
fun Any.showToast(msg:String) {
    Toast.makeText(Utils.getApp(), msg, Toast.LENGTH_SHORT).show()
}

fun Any.showToast(msgResId:Int) {
    Toast.makeText(Utils.getApp(), msgResId, Toast.LENGTH_SHORT).show()
}

/**
 * @description 展示自定义的弹窗，便于管理的话建议把弹窗UI写到一个xml文件里通过这个方法引入布局即可，如果要在得到弹窗逻辑那么直接在返回的dialog上添加即可
 */
fun Context.showCustomDialog(
    layoutId: Int,
    width: Int? = null,
    height: Int? = null,
    cancel: Boolean? = null,
    gravity: Int? = null,
    @AnimRes anim: Int? = null,
    clickViewIds: List<Int>? = null,
    dismissListener: (() -> Unit)? = null,
    onShow: ((layoutView: View) -> Unit)? = null,
    onClick: ((viewId: Int, dialog: AlertDialog) -> Unit)? = null
): AlertDialog {
    val layoutView = View.inflate(this, layoutId, null)
    return showCustomDialog(layoutView, width, height, cancel, gravity, anim, clickViewIds, dismissListener, onShow, onClick)
}

/**
 * @description 展示自定义的弹窗
 */
fun Context.showCustomDialog(
    view: View,
    width: Int? = null,
    height: Int? = null,
    cancel: Boolean? = null,
    gravity: Int? = null,
    @AnimRes anim: Int? = null,
    clickViewIds: List<Int>? = null,
    dismissListener: (() -> Unit)? = null,
    onShow: ((layoutView: View) -> Unit)? = null,
    onClick: ((viewId: Int, dialog: AlertDialog) -> Unit)? = null
): AlertDialog {
    // Cancelable defaults to true, and dismissListener runs on every dismissal, whether by button,
    // back or outside touch.
    val dialog = AlertDialog.Builder(this, R.style.CustomDialog)
        .setOnDismissListener { dismissListener?.invoke() }
        .setView(view).setCancelable(cancel ?: true).create()
    // onShow runs after show, so views inside the layout are already attached to the dialog
    // window.
    dialog.show()
    //初始化弹窗逻辑
    onShow?.invoke(view)
    //针对弹窗进行一些设置
    dialog.window?.run {
        // Width and height left null keep the window's existing values; gravity falls back to
        // CENTER.
        val params = attributes
        params.gravity = gravity ?: Gravity.CENTER
        anim?.let { setWindowAnimations(it) }
        if (width != null) params.width = width
        if (height != null) params.height = height
        dialog.window?.attributes = params
    }
    // Every id must exist in view or findViewById yields null and the call fails; clicks do not
    // dismiss the dialog, which onClick must do itself.
    clickViewIds?.forEach { viewId ->
        view.findViewById<View>(viewId).setOnClickListener { onClick?.invoke(viewId, dialog) }
    }
    return dialog
}
