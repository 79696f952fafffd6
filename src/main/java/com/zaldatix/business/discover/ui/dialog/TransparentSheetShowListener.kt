/*
 * Makes the container view of a Material bottom sheet transparent once its dialog is shown, so
 * only the sheet's own layout sets the visible background.
 */
package com.zaldatix.business.discover.ui.dialog

import android.app.Dialog
import android.content.DialogInterface
import android.graphics.Color
import android.view.View
import com.google.android.material.bottomsheet.BottomSheetDialog

class TransparentSheetShowListener(
    private val dialog: Dialog
) : DialogInterface.OnShowListener {
    override fun onShow(di: DialogInterface) {
        // The held dialog, not the di argument, is cast, so it must be a BottomSheetDialog or the
        // cast throws.
        val bottomSheetDialog = dialog as BottomSheetDialog
        val bottomSheet: View? =
            bottomSheetDialog.findViewById(com.google.android.material.R.id.design_bottom_sheet)
        // If no view has that id, the safe call skips the change.
        bottomSheet?.setBackgroundColor(Color.TRANSPARENT)
    }
}
