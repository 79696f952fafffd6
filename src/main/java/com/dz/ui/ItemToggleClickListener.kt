/*
 * Toggles one position in the shared selection list, clearing the other positions first unless
 * multiSelect is true, then refreshes the dialog. Unless showConfirm is true, the change is
 * confirmed at once with index 0 and the dialog closes.
 */
package com.dz.ui

import android.view.View
import kotlin.jvm.internal.Ref

class ItemToggleClickListener<T : BottomSheetDialogV2.LinkSelectBean>(
    private val selectedItems: ArrayList<Int>,
    private val position: Int,
    private val dialog: BottomSheetDialogV2<*, *>,
    private val elementRef: Ref.ObjectRef<T?>
) : View.OnClickListener {
    override fun onClick(v: View?) {
        if (selectedItems.contains(position)) {
            selectedItems.remove(position)
        } else {
            if (dialog.multiSelect != true) {
                selectedItems.clear()
            }
            selectedItems.add(position)
        }
        dialog.refreshSelection(selectedItems)
        if (dialog.showConfirm != true) {
            dialog.onConfirm(selectedItems, 0, elementRef.element)
            dialog.dismiss()
        }
    }
}
