/*
 * Lets the user pick one of three languages in a bottom sheet. initData fills the three labels
 * from the display-name list in LocaleUtils. It marks the current language by checking its box and
 * giving its label main_color. initView wires six click handlers, one per checkbox and one per row
 * background; each moves the check and passes a distinct number to a new
 * LanguageSelectClickListener. The view model is scoped through requireParentFragment, so reading
 * it needs a parent fragment. show replaces any sheet already under the tag.
 */
package com.zaldatix.business.setting.ui

import CommonRes.R

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.viewModels

import com.zaldatix.business.setting.vm.SettingViewModel
import com.zaldatix.wallet.moduleSetting.databinding.DialogSelectLangBinding
import com.dz.ui.BaseBottomSheetDialogFragment
import com.braravel.utils.LocaleUtils

/**
 * 语言选择弹窗
 */
class LanguageSelectDialog :
    BaseBottomSheetDialogFragment<DialogSelectLangBinding>() {

    /**
     * Shared with the SettingFragment that shows this sheet, which observes the chosen language.
     */
    @JvmField
    val viewModel: Lazy<SettingViewModel> = viewModels({ requireParentFragment() })


    override fun initData() {
        // Indexes 0, 1 and 2 are taken as simplified Chinese, English and traditional Chinese. The
        // list needs at least three entries, or this throws IndexOutOfBoundsException.
        binding.tvSimChinese.text = LocaleUtils.getLanguageDisplayNames(requireContext())[0]
        binding.tvTraChinese.text = LocaleUtils.getLanguageDisplayNames(requireContext())[2]
        binding.tvEnglish.text = LocaleUtils.getLanguageDisplayNames(requireContext())[1]
        // The current language is matched by comparing display-name strings. Any name equal to
        // neither entry 0 nor entry 2 falls into the English branch, so English is the default.
        val languageDisplayName = LocaleUtils.getLanguageDisplayName(requireContext())
        // Each branch sets all three boxes and all three label colors, so nothing from an earlier
        // state carries over. For example, if the current name equals entry 0, only
        // cbSimChineseSelect is checked and only tvSimChinese gets main_color.
        if (languageDisplayName == LocaleUtils.getLanguageDisplayNames(
                requireContext()
            )[0]
        ) {
            binding.cbEnglishSelect.isChecked = false
            binding.cbSimChineseSelect.isChecked = true
            binding.cbTraChineseSelect.isChecked = false
            binding.tvEnglish.setTextColor(
                ContextCompat.getColor(
                    requireContext(), R.color.color_text_main
                )
            )
            binding.tvSimChinese.setTextColor(
                ContextCompat.getColor(
                    requireContext(), R.color.main_color
                )
            )
            binding.tvTraChinese.setTextColor(
                ContextCompat.getColor(
                    requireContext(), R.color.color_text_main
                )
            )
        } else if (languageDisplayName == LocaleUtils.getLanguageDisplayNames(
                requireContext()
            )[2]
        ) {
            // This is the traditional Chinese branch. With names [A, B, C] and a current name of
            // C, only the traditional box is checked and only its label takes main_color.
            binding.cbEnglishSelect.isChecked = false
            binding.cbSimChineseSelect.isChecked = false
            binding.cbTraChineseSelect.isChecked = true
            binding.tvEnglish.setTextColor(
                ContextCompat.getColor(
                    requireContext(), R.color.color_text_main
                )
            )
            binding.tvSimChinese.setTextColor(
                ContextCompat.getColor(
                    requireContext(), R.color.color_text_main
                )
            )
            binding.tvTraChinese.setTextColor(
                ContextCompat.getColor(
                    requireContext(), R.color.main_color
                )
            )
        } else {
            // This fallback is also reached when the current name matches entry 1. English is
            // checked and highlighted, and the other two labels take color_text_main.
            binding.cbEnglishSelect.isChecked = true
            binding.cbSimChineseSelect.isChecked = false
            binding.cbTraChineseSelect.isChecked = false
            binding.tvEnglish.setTextColor(ContextCompat.getColor(requireContext(), R.color.main_color))
            binding.tvSimChinese.setTextColor(
                ContextCompat.getColor(
                    requireContext(), R.color.color_text_main
                )
            )
            binding.tvTraChinese.setTextColor(
                ContextCompat.getColor(
                    requireContext(), R.color.color_text_main
                )
            )
        }
    }

    override fun initView() {
        // The checkbox and its row background each set the same single selection, which keeps the
        // three boxes mutually exclusive, then the row's language is posted through
        // LanguageSelectClickListener, which closes the sheet. Label colors stay as initData set them.
        binding.cbEnglishSelect.setOnClickListener {
            // A CheckBox toggles itself before its click listener runs. Setting isChecked here
            // means a second tap on an already checked box leaves it checked rather than cleared.
            binding.cbEnglishSelect.isChecked = true
            binding.cbSimChineseSelect.isChecked = false
            binding.cbTraChineseSelect.isChecked = false
            // Each of the six handlers passes a different number from 0 to 5, so a language's box
            // and its row send different values. For example, English sends 0 from its box and 1
            // from its row. The listener is built anew on each click with this dialog and is
            // called with the clicked view.
            LanguageSelectClickListener(this, 0).onClick(it)
        }
        // A tap on the row background repeats the checkbox's selection, so the whole row acts as a
        // hit target.
        binding.svEnglishBg.setOnClickListener {
            binding.cbEnglishSelect.isChecked = true
            binding.cbSimChineseSelect.isChecked = false
            binding.cbTraChineseSelect.isChecked = false
            LanguageSelectClickListener(this, 1).onClick(it)
        }
        binding.cbSimChineseSelect.setOnClickListener {
            binding.cbEnglishSelect.isChecked = false
            binding.cbSimChineseSelect.isChecked = true
            binding.cbTraChineseSelect.isChecked = false
            LanguageSelectClickListener(this, 2).onClick(it)
        }
        binding.svSimChineseBg.setOnClickListener {
            binding.cbEnglishSelect.isChecked = false
            binding.cbSimChineseSelect.isChecked = true
            binding.cbTraChineseSelect.isChecked = false
            LanguageSelectClickListener(this, 3).onClick(it)
        }
        binding.cbTraChineseSelect.setOnClickListener {
            binding.cbEnglishSelect.isChecked = false
            binding.cbSimChineseSelect.isChecked = false
            binding.cbTraChineseSelect.isChecked = true
            LanguageSelectClickListener(this, 4).onClick(it)
        }
        // This is the last of the six handlers; like the others, it sets all three boxes before
        // passing its number, here 5.
        binding.svTraChineseBg.setOnClickListener {
            binding.cbEnglishSelect.isChecked = false
            binding.cbSimChineseSelect.isChecked = false
            binding.cbTraChineseSelect.isChecked = true
            LanguageSelectClickListener(this, 5).onClick(it)
        }
    }

    override fun subscribeUi() {

    }

    /**
     * 是否开启背景变暗
     */
    override fun isDimEnabled(): Boolean {
        return true
    }


    override fun getViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): DialogSelectLangBinding {
        // Passing false for attachToParent leaves adding the view to the fragment machinery.
        return DialogSelectLangBinding.inflate(inflater, container, false)
    }

    companion object {
        fun show(fragmentManager: FragmentManager) {
            // Dismissing a sheet already under this tag keeps at most one open. A fragment under
            // the tag that isn't a DialogFragment makes the cast throw ClassCastException.
            fragmentManager.findFragmentByTag("LanguageSelectDialog")?.let {
                (it as DialogFragment).dismiss()
            }
            LanguageSelectDialog().show(fragmentManager, "LanguageSelectDialog")
        }
    }
}
