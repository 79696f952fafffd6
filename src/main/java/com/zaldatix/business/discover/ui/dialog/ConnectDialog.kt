/*
 * Shows a bottom sheet that asks the user to confirm a connection, with the given name as title
 * and the icon loaded into the image view. onCreateDialog attaches a show listener that clears the
 * sheet container's background. onCreateView creates the binding that onViewCreated then fills and
 * wires. Close and cancel only dismiss; confirm runs the callback first.
 */
package com.zaldatix.business.discover.ui.dialog

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import com.zaldatix.business.discover.databinding.DialogConnectBinding
import com.zaldatix.business.discover.viewmodel.DappContainerViewModel
import com.zaldatix.chain.model.Chain
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.braravel.base.ext.loadImage
import com.braravel.base.ext.setOnSafeClickListener

/**
 * Every constructor value has a default, so the framework can re-create the sheet when it restores
 * the activity; BaseActivity then removes it, as it has no caller to report to.
 */
class ConnectDialog(
    val chain: Chain = Chain.TON,
    val name: String = "",
    val icon: String = "",
    val onConfirmConnect: () -> Unit = {}
) :
    BottomSheetDialogFragment() {
    private lateinit var binding: DialogConnectBinding
    private val viewModel: DappContainerViewModel by activityViewModels()

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return super.onCreateDialog(savedInstanceState).also {
            // The listener fires when the dialog is shown, which is when the sheet's container
            // view exists, so it can be found and recolored.
            it.setOnShowListener(TransparentSheetShowListener(it))
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // binding is lateinit, so it must be assigned here before onViewCreated reads it; passing
        // false lets the fragment attach the returned root itself.
        binding = DialogConnectBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.ivIcon.loadImage(icon)
        binding.tvTitle.text = name
        binding.ivClose.setOnSafeClickListener {
            dismiss()
        }
        binding.tvCancel.setOnSafeClickListener {
            dismiss()
        }
        binding.tvConfirm.setOnSafeClickListener {
            // The callback runs before dismiss, while the fragment is still attached.
            onConfirmConnect()
            dismiss()
        }
    }
}
