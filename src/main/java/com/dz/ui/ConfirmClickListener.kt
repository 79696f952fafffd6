/*
 * On click, hands the dialog its selected positions, the index and element read from the refs at
 * that moment via onConfirm, then dismisses it.
 */
package com.dz.ui

import android.view.View
import kotlin.jvm.internal.Ref

class ConfirmClickListener<T : BottomSheetDialogV2.LinkSelectBean>(
    private val dialog: BottomSheetDialogV2<*, *>,
    private val items: ArrayList<Int>,
    private val index: Ref.IntRef,
    private val elementRef: Ref.ObjectRef<T?>
) : View.OnClickListener {
    override fun onClick(v: View?) {
        dialog.onConfirm(items, index.element, elementRef.element)
        dialog.dismiss()
    }
}
