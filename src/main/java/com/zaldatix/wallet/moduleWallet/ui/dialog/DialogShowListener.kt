/*
 * Configures the Material bottom sheet container once its dialog appears, with the mode fixed at
 * construction choosing one of three layouts. Each branch casts the DialogInterface to
 * BottomSheetDialog and finds the design_bottom_sheet frame. Most branches then size that frame
 * from the screen height reported by ScreenUtils and drive the BottomSheetBehavior attached to it.
 * The listener has to be set on the dialog before it is shown, because the sheet frame is only
 * looked up here.
 */
package com.zaldatix.wallet.moduleWallet.ui.dialog

import android.content.DialogInterface
import android.graphics.Color
import android.view.View
import android.widget.FrameLayout
import com.blankj.utilcode.util.ScreenUtils
import com.dz.ui.BaseBottomSheetDialogFragment

/**
 * Sizes and expands the bottom sheet once the dialog is shown.
 * Mode 0 is for [BuySelectChainDialog], mode 1 for the swap search sheet,
 * any other mode for a plain [BaseBottomSheetDialogFragment].
 */
class DialogShowListener(
  private val fragment: BaseBottomSheetDialogFragment<*>,
  private val mode: Int
) : DialogInterface.OnShowListener {

  override fun onShow(di: DialogInterface) {
    val function = mode

    if (function != 0) {
      if (function != 1) {
        val it = di as com.google.android.material.bottomsheet.BottomSheetDialog
        // Full-screen sheets take the whole screen height and cannot be dragged. Otherwise only
        // the background turns translucent, and the default height and state are kept.
        if (fragment.isFullScreen()) {
          val frame = it.findViewById<View>(com.google.android.material.R.id.design_bottom_sheet) as FrameLayout
          val behavior = com.google.android.material.bottomsheet.BottomSheetBehavior.from(frame)
          val layoutParams = frame.layoutParams

          val screenHeight = ScreenUtils.getScreenHeight().toLong()

          // Assigning the params back on the next line is what applies the new height; changing
          // the object alone requests no new layout.
          layoutParams?.height = screenHeight.toInt()
          frame.layoutParams = layoutParams

          // Expanding at once opens the sheet to its set height instead of stopping at the peek
          // height.
          behavior.state = com.google.android.material.bottomsheet.BottomSheetBehavior.STATE_EXPANDED
          behavior.isDraggable = false
        } else {
          val frame = it.findViewById<View>(com.google.android.material.R.id.design_bottom_sheet)
          frame?.setBackgroundColor(fragment.requireContext().getColor(CommonRes.R.color.translucent))
        }

      } else {
        val it = di as com.google.android.material.bottomsheet.BottomSheetDialog
        val frame = it.findViewById<View>(com.google.android.material.R.id.design_bottom_sheet) as FrameLayout
        val behavior = com.google.android.material.bottomsheet.BottomSheetBehavior.from(frame)
        val layoutParams = frame.layoutParams

        val screenHeight = ScreenUtils.getScreenHeight().toLong()
        val screenWidth = ScreenUtils.getScreenWidth().toLong()

        // Mode 1 fills both screen dimensions, and the transparent frame leaves only the content's
        // own background visible.
        layoutParams?.height = screenHeight.toInt()
        layoutParams?.width = screenWidth.toInt()
        frame.setBackgroundColor(Color.TRANSPARENT)
        frame.layoutParams = layoutParams

        behavior.state = com.google.android.material.bottomsheet.BottomSheetBehavior.STATE_EXPANDED
        behavior.isDraggable = false
        behavior.skipCollapsed = false
      }

    } else {
      val it = di as com.google.android.material.bottomsheet.BottomSheetDialog
      val frame = it.findViewById<View>(com.google.android.material.R.id.design_bottom_sheet) as FrameLayout
      val behavior = com.google.android.material.bottomsheet.BottomSheetBehavior.from(frame)
      val layoutParams = frame.layoutParams

      val screenHeight = ScreenUtils.getScreenHeight().toLong()
      // Mode 0 requires the fragment to be a BuySelectChainDialog; any other type throws
      // ClassCastException here. Example: if dp_40 resolves to 120 px on a 2400 px screen, the
      // sheet is 2280 px tall, which leaves that strip above it.
      val minus = screenHeight - (fragment as BuySelectChainDialog).resources.getDimensionPixelSize(CommonRes.R.dimen.dp_40)

      layoutParams?.height = minus.toInt()
      frame.setBackgroundColor(Color.TRANSPARENT)
      frame.layoutParams = layoutParams

      behavior.state = com.google.android.material.bottomsheet.BottomSheetBehavior.STATE_EXPANDED
      // Unlike the other modes, this sheet stays draggable, and skipCollapsed lets a downward drag
      // go past the collapsed state.
      behavior.isDraggable = true
      behavior.skipCollapsed = true
    }
  }
}
