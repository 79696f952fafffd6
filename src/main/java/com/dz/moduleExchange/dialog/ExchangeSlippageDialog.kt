/*
 * Bottom-anchored dialog for choosing a slippage percentage, by tapping one of six presets from
 * 0.5 to 5 or by typing a value. A preset tap only writes into the input field; a text watcher
 * then re-highlights the matching preset, validates the text and toggles the confirm button, so
 * the field alone decides the returned value. Confirm publishes the parsed Float as a fragment
 * result and dismisses. Set slippage before the view is created, since it is read only in
 * onViewCreated.
 */
package com.dz.moduleExchange.dialog

import CommonRes.R
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.setFragmentResult
import com.blankj.utilcode.util.KeyboardUtils
import com.dz.moduleExchange.databinding.DialogSlippageBinding
import com.braravel.base.ext.setOnSafeClickListener

class ExchangeSlippageDialog: DialogFragment() {

    companion object{
        const val SLIPPAGE_RESULT = "SLIPPAGE_RESULT"
        const val SLIPPAGE_RESULT_KEY = "SLIPPAGE_RESULT_KEY"
    }

    /**
     * Assigned in onCreateView; the selection helpers below throw if called before that.
     */
    private lateinit var binding: DialogSlippageBinding

    /**
     * Initial percentage used to preselect a preset and prefill the input; the value returned on
     * confirm comes from the text, not from this field.
     */
    var slippage = 1.0F

    /**
     * Reset the background of all options and highlight the given one, if any.
     */
    fun highlightPercentView(view: View?) {
        binding.tvPercent05.setBackgroundResource(R.drawable.shape_stroke_cd3_radius_4)
        binding.tvPercent1.setBackgroundResource(R.drawable.shape_stroke_cd3_radius_4)
        binding.tvPercent2.setBackgroundResource(R.drawable.shape_stroke_cd3_radius_4)
        binding.tvPercent3.setBackgroundResource(R.drawable.shape_stroke_cd3_radius_4)
        binding.tvPercent4.setBackgroundResource(R.drawable.shape_stroke_cd3_radius_4)
        binding.tvPercent5.setBackgroundResource(R.drawable.shape_stroke_cd3_radius_4)
        view?.setBackgroundResource(R.drawable.shape_stroke_cd5_radius_4)
    }

    fun selectSlippage(slippage: Float){
        // Matches by exact Float equality, so typed "2" or "2.0" highlight tvPercent2 while "2.5"
        // maps to null and clears every highlight.
        val selectView = when (slippage) {
            0.5F -> {
                binding.tvPercent05
            }
            1F -> {
                binding.tvPercent1
            }

            2F -> {
                binding.tvPercent2
            }

            3F -> {
                binding.tvPercent3
            }

            4F -> {
                binding.tvPercent4
            }

            5F -> {
                binding.tvPercent5
            }
            else -> {
                null
            }
        }
        highlightPercentView(selectView)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DialogSlippageBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.apply {
            // The full-size transparent window lets the layout draw its own bottom panel;
            // ADJUST_RESIZE shrinks the window when the keyboard opens so the input stays visible.
            setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            setGravity(Gravity.BOTTOM)
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Needed because the setText below runs before the watcher is attached, so the watcher
        // neither highlights nor validates the initial value.
        selectSlippage(slippage)

        dialog?.window?.let {
            KeyboardUtils.registerSoftInputChangedListener(it) { }
        }

        binding.etInput.setText(slippage.toString())

        // Percentage click listener
        val percentClickListener: (Float) -> Unit = { percent ->
            binding.etInput.setText(percent.toString())
        }
        binding.tvPercent05.setOnClickListener { percentClickListener(0.5F) }
        binding.tvPercent1.setOnClickListener { percentClickListener(1F) }
        binding.tvPercent2.setOnClickListener { percentClickListener(2F) }
        binding.tvPercent3.setOnClickListener { percentClickListener(3F) }
        binding.tvPercent4.setOnClickListener { percentClickListener(4F) }
        binding.tvPercent5.setOnClickListener { percentClickListener(5F) }

        // Shows the given error message and blocks confirmation
        val dialogHandler: (Int) -> Unit = { messageRes ->
            binding.tvInputError.visibility = View.VISIBLE
            binding.tvInputError.setText(messageRes)
            binding.tvConfirm.isEnabled = false
        }

        binding.etInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                // Each edit first resets to the valid state, so an earlier error clears once the
                // text is corrected.
                try {
                    binding.tvInputError.visibility = View.GONE
                    binding.vEditBg.setBackgroundResource(R.drawable.shape_cd4_stroke_cd3_radius_8)
                    binding.tvConfirm.isEnabled = true
                    binding.tvConfirm.setTextColor(ContextCompat.getColor(requireContext(), R.color.text_1))

                    // Unparsable text becomes 0F here only for highlighting, which clears all
                    // presets.
                    val input = binding.etInput.text.toString().toFloatOrNull() ?: 0F
                    selectSlippage(input)

                    // The empty check must come before toFloat, which throws on an empty string.
                    if(binding.etInput.text?.toString().isNullOrEmpty()){
                        dialogHandler.invoke(R.string.exchange_slippage_input_hint)
                        return
                    }

                    //stop max input 5%
                    if(binding.etInput.text.toString().toFloat() > 5F){
                        dialogHandler.invoke(R.string.exchange_slippage_input_max_hint)
                        return
                    }


                }catch (e: Exception){
                    e.printStackTrace()
                    dialogHandler.invoke(R.string.input_format_error)
                }
            }
        })

        binding.tvConfirm.setOnSafeClickListener {
            val inputText = binding.etInput.text.toString().trim()
            val inputValue = inputText.toFloatOrNull() ?: 0F
            // Listeners must register for SLIPPAGE_RESULT_KEY and read the Float under
            // SLIPPAGE_RESULT.
            setFragmentResult(SLIPPAGE_RESULT_KEY, bundleOf(SLIPPAGE_RESULT to inputValue))
            dismiss()
        }
    }
}
