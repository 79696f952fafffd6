/*
 * Provides an in-app numeric keypad that replaces the system soft keyboard for a set of bound
 * EditText fields. bindEditTexts turns off the system keyboard on each field and wires touch,
 * focus and back-key listeners, so tapping a field focuses it and shows this view, and Back hides
 * it. Digit and dot buttons insert their label at the cursor of focusedEditText or replace its
 * selection, and the delete button removes the selection or the character before the cursor. The
 * view starts hidden, and hideKeyboard also clears focus from every bound field.
 */
package com.dz.widget

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import app.listener.KeyboardFocusListener
import com.dz.ui.databinding.LayoutCustomNumberKeyboardBinding

/**
 * 自定义纯数字键盘。
 *
 * 使用方式：
 * 1. 把该 View 添加到 XML 中；
 * 2. 调用 bindEditTexts() 绑定目标 EditText；
 * 3. 键盘默认隐藏；可调用 showKeyboard() / hideKeyboard() 显示或隐藏；
 * 4. 可选调用 addHeader() 向键盘顶部添加自定义视图。
 */
class CustomNumberKeyboardView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    /**
     * Inflated with attachToRoot true, so the keypad layout becomes this view's children.
     */
    private val binding = LayoutCustomNumberKeyboardBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * Starts empty, so hideKeyboard before bindEditTexts only changes visibility.
     */
    private var editTexts: Array<out EditText> = emptyArray()
    /**
     * Target of every key press; the button handlers do nothing until it has been assigned.
     */
    lateinit var focusedEditText: EditText

    init {
        orientation = VERTICAL
        visibility = GONE
        // 键盘本身不获取焦点
        isFocusable = false
        isFocusableInTouchMode = false

        setupKeyboardButtons()
    }

    /**
     * 向键盘顶部添加一个头部视图（页面顶部）
     * @param view 要添加的视图，如操作提示、工具栏等
     * @param layoutParams 可选的布局参数，默认为 null（当前未使用）
     */
    fun addHeader(view: View, layoutParams: LayoutParams? = null) {
        // Appends after any header views already added; layoutParams is not applied.
        binding.llHeader.addView(view)
    }

    private fun setupKeyboardButtons() {
        val numberButtons = listOf(
            binding.btn1, binding.btn2, binding.btn3,
            binding.btn4, binding.btn5, binding.btn6,
            binding.btn7, binding.btn8, binding.btn9,
            binding.btnDot, binding.btn0
        )

        // Each button inserts its own label text, so the dot button's label must be "." for the
        // single-dot check in handleKeyInput to apply.
        numberButtons.forEach { button ->
            button.setOnClickListener {
                if (!::focusedEditText.isInitialized) return@setOnClickListener
                val key = button.text.toString()
                handleKeyInput(key)
            }
        }

        binding.btnDel.setOnClickListener {
            if (!::focusedEditText.isInitialized) return@setOnClickListener
            handleDelete()
        }
    }

    /**
     * 绑定输入框，由本键盘代替系统软键盘进行输入。
     *
     * @param editTexts 要绑定的输入框列表
     */
    @SuppressLint("ClickableViewAccessibility")
    fun bindEditTexts(vararg editTexts: EditText) {
        // Kept so hideKeyboard can clear focus from every field bound here.
        this.editTexts = editTexts

        editTexts.forEach { editText ->
            // 阻止系统软键盘
            editText.showSoftInputOnFocus = false
            // 关键：允许点击切换焦点
            editText.isFocusable = true
            editText.isFocusableInTouchMode = true
            // 设置焦点变化监听
            // Hides only once no bound field has focus, so moving between fields keeps the
            // keyboard open.
            editText.onFocusChangeListener = KeyboardFocusListener(this, editText, editTexts)

            // 点击时强制获取焦点
            editText.setOnTouchListener { _, event ->
                if (event.action == MotionEvent.ACTION_UP) {
                    // Returning false below lets the EditText still handle the touch itself, for
                    // example to place the cursor.
                    editText.requestFocus()
                    showKeyboard()
                }
                false
            }

            // 返回键收起键盘
            editText.setOnKeyListener { _, keyCode, event ->
                if (keyCode == KeyEvent.KEYCODE_BACK && event.action == KeyEvent.ACTION_UP && visibility == VISIBLE) {
                    editText.clearFocus()
                    hideKeyboard()
                    true
                } else {
                    false
                }
            }
        }
    }

    private fun handleKeyInput(key: String) {
        // Works on the field's live Editable, so insert and replace change the text in place and
        // move the cursor with it.
        val editable = (focusedEditText.text) ?: return
        val currentText = editable.toString()
        // TextView reports -1 when there is no selection; clamping makes such input go to position
        // 0.
        val selectionStart = focusedEditText.selectionStart.coerceAtLeast(0)
        val selectionEnd = focusedEditText.selectionEnd.coerceAtLeast(0)

        // 处理小数点逻辑
        if (key == "." && currentText.contains(".")) return  // 防止多个小数点

        // E.g. "1234" with 1..3 selected and key "9" gives "194"; with the cursor at 2 instead it
        // gives "12934".
        if (selectionStart != selectionEnd) {
            editable.replace(selectionStart, selectionEnd, key)
        } else {
            editable.insert(selectionStart, key)
        }
    }

    private fun handleDelete() {
        val editable = focusedEditText.text ?: return // 非空断言的安全判断
        val start = focusedEditText.selectionStart.coerceAtLeast(0) // 确保 start ≥ 0
        val end = focusedEditText.selectionEnd.coerceAtLeast(0)     // 确保 end ≥ 0

        // Both cursor cases delete the one character before the cursor: "123" with the cursor at 3
        // becomes "12", and with the cursor at 1 becomes "23". A cursor at 0 with no selection
        // deletes nothing.
        when {
            // 情况1：有文本选中（start ≠ end），删除选中内容
            start != end -> {
                editable.delete(start, end)
            }
            // 情况2：光标在文本末尾（start == end 且 start == length），删除最后一个字符
            start == editable.length -> {
                if (editable.isNotEmpty()) { // 再次确认非空（双重保险，避免删除负数位置）
                    editable.delete(start - 1, end) // 此时 start ≥ 1（因非空），不会越界
                }
            }
            // 情况3：光标在文本中间（start == end 且 start < length），删除前一个字符
            else -> {
                if (start > 0) { // 避免删除位置为 -1（如 start=0 时）
                    editable.delete(start - 1, end)
                }
            }
        }
    }

    /**
     * 隐藏键盘
     */
    fun hideKeyboard() {
        // Clearing focus below runs even if the view was already hidden.
        if (visibility != GONE) {
            visibility = GONE
        }
        // 清除焦点
        editTexts.forEach {
            it.clearFocus()
        }
    }

    /**
     * 显示键盘
     */
    fun showKeyboard() {
        if (visibility != VISIBLE) {
            visibility = VISIBLE
        }
    }

    companion object {
        const val defaultValue = 0
    }
}
