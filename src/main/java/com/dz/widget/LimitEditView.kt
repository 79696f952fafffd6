/*
 * Wraps an edit field in a row with a hint label, a used/maximum counter, a clear icon and an
 * optional left icon, all set from styled attributes. The constructor reads every attribute before
 * recycling the array, then inflates the layout, finds the child views and applies the values. One
 * text watcher does the per-change work: it cuts text down to mMaxCount, refreshes the counter,
 * shows or hides the clear icon and posts a delayed handler message. mMaxCount is read on every
 * change, so setMaxCount takes effect on the next edit.
 */
package com.dz.widget

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.util.TypedValue
import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.LinearLayoutCompat
import com.dz.ui.R
import com.braravel.WeakHandler

class LimitEditView : LinearLayoutCompat {

    companion object {
        const val DEFAULT_STYLE = 0
    }

    /**
     * Instance constant; the constructor uses it as the fallback CallbackDelay in milliseconds.
     */
    val DEFAULT_DELAY = 500L

    /**
     * Filled from the ImeOptions attribute and copied to etEdit.imeOptions in the constructor.
     */
    var ime = EditorInfo.IME_NULL

    lateinit var etEdit: EditText
    var tvHint: TextView
    var tvRemain: TextView

    /**
     * -1 means no limit; the watcher enforces a limit only when this is above 0.
     */
    var mMaxCount = -1

    /**
     * Read when each editor action fires, so replacing it after setOnEditorActionListener still
     * takes effect.
     */
    var actionListener: ((TextView, Int, KeyEvent?) -> Unit)? = null
    val mHandler: WeakHandler<LimitEditView> = WeakHandler(this, { _, _ -> })

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, DEFAULT_STYLE)

    @SuppressLint("Recycle", "SetTextI18n")
    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(
        context, attrs, defStyle
    ) {
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.LimitEditView)

        // 最大输入字符个数
        mMaxCount = typedArray.getInteger(R.styleable.LimitEditView_MaxCount, -1)
        // 延迟回调时间，默认 500ms
        val callbackDelay = typedArray.getInteger(
            R.styleable.LimitEditView_CallbackDelay, DEFAULT_DELAY.toInt()
        )
        // 输入内容的字体大小，默认 14
        val contentSize = typedArray.getDimension(
            R.styleable.LimitEditView_SizeContent,
            TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 14f, resources.displayMetrics)
        )
        // 剩余数的字体大小，默认 14
        val remainSize = typedArray.getDimension(
            R.styleable.LimitEditView_SizeRemain,
            TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 14f, resources.displayMetrics)
        )
        // 输入内容的字体颜色，默认 DKGRAY
        val colorContent = typedArray.getColor(
            R.styleable.LimitEditView_ColorContent, Color.DKGRAY
        )
        // 剩余数的字体颜色，默认 DKGRAY
        val colorRemain = typedArray.getColor(
            R.styleable.LimitEditView_ColorRemain, Color.DKGRAY
        )
        // Hint 的字体颜色，默认 DKGRAY
        val colorHint = typedArray.getColor(
            R.styleable.LimitEditView_ColorHint, Color.DKGRAY
        )
        // Hint 文字的字符串
        val hintString = typedArray.getString(R.styleable.LimitEditView_HintText)
        // 右侧清除按钮的资源
        val iconDelete = typedArray.getDrawable(R.styleable.LimitEditView_ClearIcon)
        // 左侧图标的资源
        val iconLeft = typedArray.getDrawable(R.styleable.LimitEditView_LeftIcon)
        // 是否开启单行输入
        val mSingleLine = typedArray.getBoolean(R.styleable.LimitEditView_SingleLine, false)
        // 是否允许文本编辑
        val mEnableEdit = typedArray.getBoolean(R.styleable.LimitEditView_EditEnable, true)
        // 是否显示剩余字符个数
        val mShowRemain = typedArray.getBoolean(R.styleable.LimitEditView_ShowRemain, false)
        // 输入法回车键属性
        ime = typedArray.getInteger(R.styleable.LimitEditView_ImeOptions, EditorInfo.IME_NULL)

        typedArray.recycle()

        inflate(context, R.layout.custom_limit_edit, this)
        etEdit = findViewById(R.id.etEdit)
        tvHint = findViewById(R.id.tvHint)
        tvRemain = findViewById(R.id.tvRemain)
        val ivDelete = findViewById<ImageView>(R.id.ivDelete)

        etEdit.setTextSize(TypedValue.COMPLEX_UNIT_PX, contentSize)
        tvRemain.setTextSize(TypedValue.COMPLEX_UNIT_PX, remainSize)
        etEdit.setTextColor(colorContent)
        tvRemain.setTextColor(colorRemain)

        tvRemain.visibility = if (mShowRemain) VISIBLE else GONE
        if (mSingleLine) {
            etEdit.setSingleLine()
        }

        etEdit.visibility = if (mEnableEdit) VISIBLE else GONE
        // The hint label is visible only when editing is disabled, showing the hint text where the
        // hidden field would be.
        tvHint.visibility = if (!mEnableEdit) VISIBLE else GONE
        etEdit.setHintTextColor(colorHint)
        tvHint.setTextColor(colorHint)

        etEdit.imeOptions = ime
        if (hintString != null) {
            etEdit.hint = hintString
            tvHint.text = hintString
        }

        if (iconDelete != null) {
            ivDelete.setImageDrawable(iconDelete)
            // Clearing fires the watcher with length 0, which hides this icon and posts the
            // message with no delay.
            ivDelete.setOnClickListener { etEdit.setText("") }
        }
        if (iconLeft != null) {
            val ivLeft: ImageView = findViewById(R.id.ivLeft)
            ivLeft.visibility = VISIBLE
            ivLeft.setImageDrawable(iconLeft)
        }
        if (mMaxCount != -1) {
            // Counter starts at 0/max; with no limit it keeps its layout text until a limit is set
            // and text changes.
            tvRemain.text = "0/${mMaxCount}"
        }

        // The watcher is always installed, so a limit given later through setMaxCount is enforced
        // as well.
        val watcher = object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(p0: Editable?) {
                val content = p0.toString()
                val length = content.length

                if (iconDelete != null) {
                    ivDelete!!.visibility = if (length > 0) VISIBLE else GONE
                }

                // Example with limit 5 and pasted "abcdefg" (length 7): substring gives "abcde",
                // setText re-runs this watcher with length 5, the counter reads "5/5" and the
                // cursor sits at the end. The early return keeps the overlong pass from posting a
                // message.
                if (mMaxCount > 0) {
                    // 超出上限时截断，重新设置文本会再次触发本回调
                    if (length > mMaxCount) {
                        val result = content.substring(0, mMaxCount)
                        etEdit.setText(result)
                        etEdit.setSelection(mMaxCount)
                        return
                    }
                    tvRemain.text = length.toString() + "/" + mMaxCount
                }
                // Earlier queued messages are removed before posting, so quick typing leaves only
                // one pending message. Empty text is posted at once; any other text waits
                // callbackDelay.
                mHandler.removeCallbacksAndMessages(null)
                mHandler.sendEmptyMessageDelayed(
                    0, if (content.isEmpty()) 0L else callbackDelay.toLong()
                )
            }
        }
        etEdit.addTextChangedListener(watcher)
    }

    /**
     * Trimmed, so "  ab " returns "ab" while the counter counted 5 characters.
     */
    fun getContent(): String = etEdit.text.toString().trim()

    fun setContent(data: String) = etEdit.setText(data)

    fun setHint(hint: String) {
        etEdit.hint = hint
        tvHint.text = hint
    }

    fun setMaxCount(count: Int) {
        // Zero or a negative count turns the limit off; the counter text is not touched here.
        mMaxCount = if (count <= 0) -1 else count
    }

    fun setOnEditorActionListener(onAction: (TextView, Int, KeyEvent?) -> Unit) {
        actionListener = onAction
        etEdit.setOnEditorActionListener { p0, p1, p2 ->
            actionListener?.invoke(p0, p1, p2)
            // Every editor action is reported as handled.
            true
        }
    }
}
