/*
 * Lets the user enter a gas price in gwei, a gas count and a nonce, and returns them to the
 * launching screen as a GasFeeData extra. Each field's TextWatcher shows or hides that field's
 * clear icon and passes the text to the view model for checking. The view model's per-field
 * results arrive through LiveData; each handler restyles its field, shows or hides the error text,
 * then asks the view model to re-check whether confirming is allowed. The confirm LiveData enables
 * the button, which packs the three values into the result intent and finishes.
 */
package com.zaldatix.wallet.moduleWallet.ui.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.Spanned
import android.text.TextWatcher
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.core.content.ContextCompat
import CommonRes.R
import com.zaldatix.wallet.moduleWallet.databinding.ActivityGasSettingBinding
import com.zaldatix.wallet.moduleWallet.viewmodel.GasSettingViewModel
import com.dz.data.common_model.GasFeeData
import com.braravel.base.BaseBindActivity
import com.braravel.base.ext.setOnSafeClickListener

/**
 * Gas 费设置页面
 */
class GasSettingActivity : BaseBindActivity<GasSettingViewModel, ActivityGasSettingBinding>() {

    override fun init(savedInstanceState: Bundle?) {
        initViews()
        initListener()
    }

    private fun initViews() {
        // Confirm stays disabled until onCustomModeChanged receives true from
        // confirmCheckLiveData.
        viewBind.tvConfirm.isEnabled = false
        setupGweiInput()
        setupGasCountInput()
        setupNonceInput()
    }

    private fun initListener() {
        viewBind.ivBack.setOnClickListener { onBackClick(this, it) }

        viewBind.ivClear.setOnClickListener { onGweiClearClick(viewBind, it) }
        viewBind.ivGasClear.setOnClickListener { onGasLimitClearClick(viewBind, it) }
        viewBind.ivNonceClear.setOnClickListener { onCustomToggleClick(viewBind, it) }

        viewBind.tvConfirm.setOnSafeClickListener {
            // Gwei falls back to 0.1 when its text is null or does not parse as a float; for
            // example, an empty field gives 0.1f.
            val gasFeeData = GasFeeData(
                gwei = viewBind.etGwei.text?.toString()?.toFloatOrNull() ?: 0.1f,
                count = viewBind.etGasCount.text?.toString()?.toInt() ?: 77625,
                nonce = viewBind.etNonce.text?.toString()?.toInt() ?: 1
            )
            val resultIntent = Intent()
            // The caller must read the result intent with this same key string.
            resultIntent.putExtra("GAS_SETTING_RESULT_DATA_KEY", gasFeeData)
            setResult(Activity.RESULT_OK, resultIntent)
            finish()
        }

        // Each per-field handler ends by calling checkConfirm, so the confirm state refreshes
        // after every field check.
        viewModel.gweiCheckLiveData.observe(this) { onGweiResult(this, it) }

        viewModel.gasCountCheckLiveData.observe(this) { onGasLimitResult(this, it) }

        viewModel.nonceCheckLiveData.observe(this) { onFeeResult(this, it) }

        viewModel.confirmCheckLiveData.observe(this) { onCustomModeChanged(this, it) }
    }

    private fun setupGweiInput() {
        // Accepts digits, optionally followed by a dot and at most two decimals. For example,
        // "12.3" and "5." match, while "12.345" and ".5" do not.
        val gweiRegex = "^[0-9]+(\\.[0-9]{0,2})?$".toRegex()
        viewBind.etGwei.filters = arrayOf(
            object : InputFilter{
                override fun filter(
                    source: CharSequence?,
                    start: Int,
                    end: Int,
                    dest: Spanned?,
                    dstart: Int,
                    dend: Int
                ): CharSequence? {
                    // Builds the text as it would read after the edit: dest before dstart, the
                    // inserted slice of source, then dest after dend. For example, with dest
                    // "1.2", typing "5" at the end gives "1.25", which is accepted; typing "7"
                    // after that gives "1.257", which is rejected.
                    val fullText = dest.toString().substring(0, dstart) +
                            source.toString().substring(start, end) +
                            dest.toString().substring(dend)
                    // Deleting everything is allowed; returning null keeps the edit unchanged.
                    if (fullText.isEmpty()) return null
                    // A lone dot is replaced by "0.", so the field never holds a bare decimal
                    // point.
                    if (fullText == ".") return "0."
                    // Returning "" drops the inserted text, leaving the field as it was.
                    return if (!fullText.matches(gweiRegex)) "" else null
                }

            }
        )

        viewBind.etGwei.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                // The clear icon is visible only while the field has text.
                viewBind.ivClear.visibility = if (s.isNullOrEmpty()) View.GONE else View.VISIBLE
                // Null text reaches the view model as an empty string, so every edit, including a
                // full clear, triggers a check.
                viewModel.checkGwei(s?.toString() ?: "")
            }
        })
    }

    private fun setupGasCountInput() {
        viewBind.etGasCount.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                viewBind.ivGasClear.visibility = if (s.isNullOrEmpty()) View.GONE else View.VISIBLE
                // Same pattern as gwei, but with no input filter, so any text typed here reaches
                // checkGasCount.
                viewModel.checkGasCount(s?.toString() ?: "")
            }
        })
    }

    private fun setupNonceInput() {
        viewBind.etNonce.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                viewBind.ivNonceClear.visibility = if (s.isNullOrEmpty()) View.GONE else View.VISIBLE
                // Same pattern for the nonce; no filter is applied, so checking relies entirely on
                // checkNonce.
                viewModel.checkNonce(s?.toString() ?: "")
            }
        })
    }

    companion object {
        /**
         * The caller registers the launcher; its callback receives RESULT_OK and the GasFeeData
         * extra only when confirm is pressed.
         */
        fun startGasSettingForResult(context: Context, launcher: ActivityResultLauncher<Intent>){
            val intent = Intent(context, GasSettingActivity::class.java)
            launcher.launch(intent)
        }

        /**
         * Finishes without setResult, so the launcher gets Android's default cancelled result.
         */
        @JvmStatic
        fun onBackClick(activity: GasSettingActivity, view: View) = activity.finish()

        @JvmStatic
        fun onGweiClearClick(binding: ActivityGasSettingBinding, view: View) = binding.etGwei.setText("")

        @JvmStatic
        fun onGasLimitClearClick(binding: ActivityGasSettingBinding, view: View) = binding.etGasCount.setText("")

        /** Clears the nonce field. */
        @JvmStatic
        fun onCustomToggleClick(binding: ActivityGasSettingBinding, view: View) = binding.etNonce.setText("")

        /**
         * The pair's first value picks the normal or red stroke; a null or empty second value
         * hides the error label, otherwise it shows that message.
         */
        @JvmStatic
        fun onGweiResult(activity: GasSettingActivity, it: Pair<Boolean, String?>): Unit = with(activity) {
            viewBind.vGweiBg.setBackgroundResource(if (it.first) R.drawable.shape_cd4_stroke_cd3_radius_8 else R.drawable.shape_cd4_stroke_red_radius_8)
            viewBind.tvGweiError.visibility = if (it.second.isNullOrEmpty()) View.GONE else View.VISIBLE
            viewBind.tvGweiError.text = it.second ?: ""
            viewModel.checkConfirm()
        }

        @JvmStatic
        fun onGasLimitResult(activity: GasSettingActivity, it: Pair<Boolean, String?>): Unit = with(activity) {
            viewBind.vGasCountBg.setBackgroundResource(if (it.first) R.drawable.shape_cd4_stroke_cd3_radius_8 else R.drawable.shape_cd4_stroke_red_radius_8)
            viewBind.tvGasCountError.visibility = if (it.second.isNullOrEmpty()) View.GONE else View.VISIBLE
            viewBind.tvGasCountError.text = it.second ?: ""
            viewModel.checkConfirm()
        }

        /** Nonce check result. */
        @JvmStatic
        fun onFeeResult(activity: GasSettingActivity, it: Pair<Boolean, String?>): Unit = with(activity) {
            viewBind.vNonceBg.setBackgroundResource(if (it.first) R.drawable.shape_cd4_stroke_cd3_radius_8 else R.drawable.shape_cd4_stroke_red_radius_8)
            viewBind.tvNonceError.visibility = if (it.second.isNullOrEmpty()) View.GONE else View.VISIBLE
            viewBind.tvNonceError.text = it.second ?: ""
            viewModel.checkConfirm()
        }

        /** Confirm-enabled state. */
        @JvmStatic
        fun onCustomModeChanged(activity: GasSettingActivity, it: Boolean): Unit = with(activity) {
            // Button enablement and text colour are set together, so a disabled button always
            // shows the dimmer colour.
            viewBind.tvConfirm.isEnabled = it
            viewBind.tvConfirm.setTextColor(ContextCompat.getColor(this, if (it) R.color.text_1 else R.color.text_4))
        }
    }
}
