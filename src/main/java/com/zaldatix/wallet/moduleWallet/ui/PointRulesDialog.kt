/*
 * A bottom sheet that shows the point rules from its binding layout, with no view setup, data or
 * subscriptions of its own. On start it forces the sheet fully open and not draggable. The show
 * helper dismisses any sheet already registered under the same tag before adding a new one, so
 * repeated taps leave at most one on screen.
 */
package com.zaldatix.wallet.moduleWallet.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.zaldatix.wallet.moduleWallet.databinding.DialogPointRulesBinding
import com.dz.ui.BaseBottomSheetDialogFragment
import com.google.android.material.R
import com.google.android.material.bottomsheet.BottomSheetBehavior

class PointRulesDialog : BaseBottomSheetDialogFragment<DialogPointRulesBinding>() {

    override fun getViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): DialogPointRulesBinding {
        return DialogPointRulesBinding.inflate(inflater, container, false)
    }

    override fun isDimEnabled(): Boolean = true

    override fun initView() = Unit

    override fun initData() = Unit

    override fun subscribeUi() = Unit

    override fun onStart() {
        super.onStart()
        // The sheet container is looked up after super.onStart, once the dialog's views exist; if
        // it is not found, the default behavior is kept.
        dialog?.findViewById<View>(R.id.design_bottom_sheet)?.let { sheet ->
            BottomSheetBehavior.from(sheet).apply {
                state = BottomSheetBehavior.STATE_EXPANDED
                // The user cannot swipe the sheet down to collapse or close it.
                isDraggable = false
            }
        }
    }

    companion object {
        private const val TAG = "PointRulesDialog"

        fun show(fragmentManager: FragmentManager) {
            // The fragment found under this tag is cast to DialogFragment before it is dismissed.
            fragmentManager.findFragmentByTag(TAG)?.let { (it as DialogFragment).dismiss() }
            PointRulesDialog().show(fragmentManager, TAG)
        }
    }
}
