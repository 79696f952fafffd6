/*
 * Acts as one callback for the slippage dialog, with its behaviour fixed by mode at construction.
 * Mode 0 turns a tapped percent view into input text. Mode 1 shows an input error and disables
 * confirm. Any other value publishes the typed slippage as a fragment result and dismisses the
 * dialog.
 */
package com.dz.moduleExchange.dialog

import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import com.dz.moduleExchange.databinding.DialogSlippageBinding

class SlippageDialogHandler(
    private val dialog: ExchangeSlippageDialog,
    private val binding: DialogSlippageBinding,
    private val mode: Int
) : Function1<Any?, Unit> {

    /**
     * The binding-first constructor always builds the error-handling variant, mode 1.
     */
    constructor(binding: DialogSlippageBinding, dialog: ExchangeSlippageDialog) : this(dialog, binding, 1)

    override fun invoke(p1: Any?) {
        when (mode) {
            0 -> { // handlePercentClick
                val view = p1 as View
                dialog.highlightPercentView(view)

                // A view outside the six percent views falls back to 1.0, so the input reads
                // "1.0".
                val newInputValue = when (view) {
                    binding.tvPercent05 -> 0.5f
                    binding.tvPercent1 -> 1.0f
                    binding.tvPercent2 -> 2.0f
                    binding.tvPercent3 -> 3.0f
                    binding.tvPercent4 -> 4.0f
                    binding.tvPercent5 -> 5.0f
                    else -> 1.0f // Default case
                }
                binding.etInput.setText(newInputValue.toString())
            }
            1 -> { // handleInputError
                // p1 must be a string resource id here; any other type throws ClassCastException.
                val errorMessageResId = p1 as Int

                binding.tvInputError.visibility = View.VISIBLE

                binding.tvInputError.setText(errorMessageResId)
                binding.vEditBg.setBackgroundResource(CommonRes.R.drawable.shape_cd4_stroke_red_radius_8)
                binding.tvConfirm.isEnabled = false
                binding.tvConfirm.setTextColor(ContextCompat.getColor(dialog.requireContext(), CommonRes.R.color.text_4))
            }
            else -> { // handleConfirmClick
                // Unparsable text such as "abc" sends 1.0.
                val finalSlippageValue = binding.etInput.text.toString().toFloatOrNull() ?: 1.0f // Default to 1.0 if parsing fails

                val bundle = bundleOf("SLIPPAGE_RESULT" to finalSlippageValue)
                // Listeners for this key on the dialog's parent fragment manager receive the
                // bundle and read the value under SLIPPAGE_RESULT.
                dialog.setFragmentResult("SLIPPAGE_RESULT_KEY", bundle)
                dialog.dismiss()
            }
        }
    }
}
