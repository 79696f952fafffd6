/*
 * Checks that a bottom sheet shown, dismissed and shown again builds its two rows only once, and
 * that tapping a row reports that row's index to the confirm callback.
 */
package com.dz.ui

import androidx.appcompat.app.AppCompatActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class BottomSheetDialogV2Test {

    /** A sheet shown a second time lists each item once, and a tap reports the index of the row tapped. */
    @Test
    fun sheetShownAgainListsEachItemOnce() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        // Each confirm call appends a copy of its selection, so the list records both how often
        // the callback ran and what it received.
        val picks = mutableListOf<List<Int>?>()
        val sheet = BottomSheetDialogV2<CustomLinkageProvider.ItemProvider, BottomSheetDialogV2.OptionItem>(
            activity,
            sheetList = listOf(BottomSheetDialogV2.SheetItem("Copy"), BottomSheetDialogV2.SheetItem("Share")),
            onConfirm = { selectList, _, _ -> picks += selectList?.toList() },
        )
        sheet.show()
        sheet.dismiss()
        sheet.show()

        // Two rows, not four: the second show must not add the items again.
        assertEquals(2, sheet.mBinding.llyContent.childCount)
        sheet.mBinding.llyContent.getChildAt(1).performClick()
        // Tapping the second row gives exactly one callback, carrying index 1.
        assertEquals(listOf(listOf(1)), picks)
    }
}
