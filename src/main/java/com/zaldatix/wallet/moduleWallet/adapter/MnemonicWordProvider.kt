/*
 * Binds one editable mnemonic word cell per list position and turns typing, separators, backspace
 * and keyboard actions into listener events. bind resets the field from the item, colours it, and
 * attaches a key listener, a text watcher and an editor action listener. The watcher and the
 * editor action both funnel into dispatchInput, which chooses between onInsert, onWordChanged and
 * onDeleted. The watcher is stored as a view tag keyed by the field's id, so the next bind of the
 * same view can detach it before changing the text.
 */
package com.zaldatix.wallet.moduleWallet.adapter

import CommonRes.R
import android.annotation.SuppressLint
import android.text.Editable
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.appcompat.widget.AppCompatEditText
import com.blankj.utilcode.util.KeyboardUtils
import com.zaldatix.wallet.moduleWallet.databinding.ItemWordBinding
import com.zaldatix.wallet.moduleWallet.model.MnemonicItem
import com.zaldatix.wallet.moduleWallet.viewmodel.ImportWalletViewModel
import com.braravel.utils.logD
import com.elronor.wgadapter.provider.DzSingleItemProvider

/**
 * The view model supplies the word check used while typing and the PATTERN applied to input.
 */
class MnemonicWordProvider(val vm: ImportWalletViewModel) :
    DzSingleItemProvider<ItemWordBinding, MnemonicItem>() {
    /**
     * Receives every word event; when null, edits still recolour the field but nothing is
     * reported.
     */
    var listener: MnemonicWordListener? = null

    @SuppressLint("SetTextI18n", "DefaultLocale")
    override fun bind(
        binding: ItemWordBinding?, data: MnemonicItem?, position: Int
    ) {
        logD("bind() called with: binding = $binding, data = $data, position = $position")
        binding?.run {
            // Shows a one-based, zero-padded index: position 0 shows 01 and position 11 shows 12.
            number.text = String.format("%02d", position + 1)
            // Detaching the previous watcher first keeps setText below from reporting the new
            // item's word as a user edit at this position.
            etWord.getTag(etWord.id)?.let {
                if (it is TextWatcher) etWord.removeTextChangedListener(it)
            }
            etWord.setText(data?.word ?: "")
            // Only the last row takes focus and the keyboard; with no adapter the count is taken
            // as 0, so the target -1 matches no position.
            if (position == (getAdapter()?.itemCount ?: 0) - 1) {
                KeyboardUtils.showSoftInput(etWord)
                etWord.requestFocus()
            }
            // Positions 12 to 23 get a Next action and all others None; onEditorAction handles
            // both the same way.
            if (position >= 12 && position < 24) {
                etWord.imeOptions = EditorInfo.IME_ACTION_NEXT
            } else {
                etWord.imeOptions = EditorInfo.IME_ACTION_NONE
            }
            if (data?.isCorrect == true) {
                etWord.setTextColor(root.context.getColor(R.color.text_1))
            } else {
                etWord.setTextColor(root.context.getColor(R.color.secondary_hint_red))
            }

            // 在对应的bind方法中添加按键监听
            logD("bind: setOnKeyListener", TAG)
            // Backspace on an empty field is consumed and reported as onDeleted; every other key
            // and key action is left to default handling.
            etWord.setOnKeyListener { v, keyCode, event ->
                logD("bind: onKey  keyCode = $keyCode, action = ${event.action}", TAG)
                if (event.action == KeyEvent.ACTION_DOWN) {
                    if (keyCode == KeyEvent.KEYCODE_DEL) {
                        logD("bind: onKey KEYCODE_DEL", TAG)
                        val currentText = etWord.text?.toString() ?: ""

                        // 如果当前输入框为空，执行删除操作
                        if (currentText.isEmpty()) {
                            listener?.onDeleted(position)
                            true // 消耗事件
                        } else {
                            false // 让系统处理默认退格行为
                        }
                    } else {
                        false
                    }
                } else {
                    false
                }
            }

            etWord.apply {
                val watcher = object : TextWatcher {
                    override fun beforeTextChanged(
                        s: CharSequence?, start: Int, count: Int, after: Int
                    ) {

                    }

                    override fun onTextChanged(
                        s: CharSequence?, start: Int, before: Int, count: Int
                    ) {
                    }

                    // Order matters: the raw text is reported and coloured first, then empty input
                    // stops, blank input is cleared, a space or newline commits the trimmed word,
                    // and PATTERN matches are stripped.
                    override fun afterTextChanged(s: Editable?) {
                        val input = s?.toString() ?: ""
                        listener?.onTextChanged(position, input)
                        if (vm.checkWord(input)) {
                            etWord.setTextColor(root.context.getColor(R.color.text_1))
                        } else {
                            etWord.setTextColor(root.context.getColor(R.color.secondary_hint_red))
                        }
                        if (input.isEmpty()) return
                        if (input.isBlank()) {
                            // Clearing re-enters this watcher with empty text, which is reported
                            // and then stops at the empty check.
                            etWord.setText("")
                            return
                        }
                        // A typed or pasted separator ends the word, so "abc " is dispatched as
                        // "abc".
                        if (input.contains(" ") || input.contains("\n")) {
                            dispatchInput(etWord, data, position, input.trim())
                            return
                        }
                        if (ImportWalletViewModel.PATTERN.containsMatchIn(input)) {
                            val text = ImportWalletViewModel.PATTERN.replace(input, "").trim()
                            // Rewriting the text re-runs this watcher on the stripped value; the
                            // cursor is moved to the end so typing continues after it.
                            etWord.setText(text)
                            etWord.setSelection(text.length)
                        }
                    }
                }
                // 移除之前的监听器防止重复添加
                getTag(id)?.let {
                    if (it is TextWatcher) etWord.removeTextChangedListener(it)
                }
                binding.logD("bind: addTextChangedListener", TAG)
                etWord.addTextChangedListener(watcher)
                setTag(id, watcher)

                setOnEditorActionListener { v: TextView, actionId: Int, event: KeyEvent? ->
                    onEditorAction(
                        binding, this@MnemonicWordProvider, data, position, v, actionId, event
                    )
                }
            }
        }
    }

    /**
     * Every callback is keyed by adapter position; onTextChanged fires on each edit, the other
     * three only on committed input or deletion.
     */
    interface MnemonicWordListener {
        fun onTextChanged(position: Int, word: String)
        fun onWordChanged(position: Int, word: String)
        fun onInsert(position: Int, word: String)
        fun onDeleted(position: Int)
    }


    /**
     * Picks the event from the stored word and the new input: an empty stored word with non-empty
     * input gives onInsert; a stored word gives onDeleted for empty input and onWordChanged
     * otherwise, even when unchanged, so stored "abc" with input "abc" still reports
     * onWordChanged.
     */
    fun dispatchInput(
        etWord: AppCompatEditText,
        data: MnemonicItem?,
        position: Int,
        input: String
    ) {
        if (data?.word.isNullOrEmpty()) {
            if (input.isNotEmpty()) {
                listener?.onInsert(position, input.trim())
            }
        } else {
            if (data?.word != input) {
                if (input.isEmpty()) {
                    listener?.onDeleted(position)
                } else {
                    listener?.onWordChanged(position, input.trim())
                }
            } else {
                listener?.onWordChanged(position, input.trim())
            }
        }
    }

    companion object {
        private const val TAG = "MnemonicWordProvider"

        /**
         * None and Next commit the field's trimmed text through dispatchInput and consume the
         * action; any other action returns false so the default behaviour runs.
         */
        private fun onEditorAction(
            binding: ItemWordBinding,
            provider: MnemonicWordProvider,
            data: MnemonicItem?,
            position: Int,
            v: TextView,
            actionId: Int,
            event: KeyEvent?
        ): Boolean {
            binding.logD(
                "bind()#onEditorAction called with: v = $v, actionId = $actionId, event = $event",
                TAG
            )
            if (actionId == EditorInfo.IME_ACTION_NONE || actionId == EditorInfo.IME_ACTION_NEXT) {
                provider.dispatchInput(
                    binding.etWord,
                    data,
                    position,
                    binding.etWord.text.toString().trim()
                )
                return true
            }
            return false
        }
    }
}
