/*
 * Shows a bottom sheet telling the user their balance cannot cover the network fee. The caller
 * fills title, netFee and balance before the view is created, because they are read once in
 * onViewCreated. All three actions only dismiss the sheet.
 */
package com.zaldatix.wallet.moduleWallet.ui.dialog

import CommonRes.R

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.zaldatix.business.discover.ui.dialog.TransparentSheetShowListener
import com.zaldatix.wallet.moduleWallet.databinding.DialogSendFeeShortfallBinding
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.braravel.base.ext.setOnSafeClickListener

class SendFeeShortfallDialog : BottomSheetDialogFragment() {

    private lateinit var binding: DialogSendFeeShortfallBinding

   /**
    * Plain strings with no observer, so changes made after the view is built are not shown.
    */
   var title = ""
   var netFee = ""
   var balance = ""

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        dialog.setOnShowListener(TransparentSheetShowListener(dialog))
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DialogSendFeeShortfallBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.run {
            // title is inserted into the formatted hint string resource.
            tvFeeShortfallHint.text = requireContext().getString(
                R.string.gas_fee_shortfall_hint_montage,
                title
            )
            tvNetwork.text = netFee
            tvBalance.text = balance
            // Close uses a plain click listener while the other two use safe clicks, but all three
            // only dismiss.
            ivClose.setOnClickListener {
                dismiss()
            }
            tvFastConvert.setOnSafeClickListener {
                dismiss()
            }
            tvBuy.setOnSafeClickListener {
                dismiss()
            }
        }
    }
}
