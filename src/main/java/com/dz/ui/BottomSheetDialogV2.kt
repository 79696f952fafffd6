/*
 * Shows a bottom-anchored dialog that can hold a tappable list of rows, a single option wheel and
 * a three-level linked wheel, and reports what the user picked through onConfirm. The constructor
 * inflates the layout and sets width, cancel rules and gravity. Each show() call rebuilds the
 * views and starts fresh selection state held in local variables. Row taps, wheel scrolls and the
 * clear, cancel and confirm buttons change that state. Confirm, or a tap in single-select mode,
 * closes the dialog and hands it to onConfirm.
 */
package com.dz.ui

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.util.DisplayMetrics
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.view.children
import com.blankj.utilcode.util.ConvertUtils
import com.dz.ui.databinding.DialogBottomSheet2Binding
import com.dz.ui.databinding.ItemBottomSheetBinding

/**
 * Every parameter except onConfirm is optional; a null flag acts as false, except cancelAble and
 * outsideCancel, which act as true. A section whose list is null or empty is hidden.
 */
class BottomSheetDialogV2<T : CustomLinkageProvider.ItemProvider, O : BottomSheetDialogV2.OptionItem>(
    val mContext: Context,
    val title: String? = null,
    val sheetList: List<SheetItem>? = null,
    val itemGravity: Int? = null,
    val itemTextSize: Int? = null,
    val itemTextBold: Boolean? = null,
    val outsideCancel: Boolean? = null,
    val cancelAble: Boolean? = null,
    val showSelect: Boolean? = null,
    val multiSelect: Boolean? = null,
    val defaultSelect: List<SheetItem>? = null,
    val showClear: Boolean? = null,
    val showCancel: Boolean? = null,
    val showConfirm: Boolean? = null,
    val optionDefaultIndex: Int? = null,
    val optionWheelList: List<O>? = null,
    val linkageList: List<T>? = null,
    val linkDefault: Triple<Any, Any, Any>? = null,
    val onLinkSelect: ((Any, Any, Any, TextView?) -> Unit)? = null,
    val onConfirm: (selectList: List<Int>?, optionPick: Int?, linkPick: LinkSelectBean?) -> Unit,
) : Dialog(mContext,R.style.BottomSheetDialogStyle) {

    /**
     * Set once in init and read by show() and refreshSelection(), so both see the same inflated
     * views.
     */
    var mBinding: DialogBottomSheet2Binding

    init {
        // Inflates with the dialog's own layoutInflater, so the views take the
        // BottomSheetDialogStyle theme passed to Dialog.
        mBinding = DialogBottomSheet2Binding.inflate(layoutInflater)

        val windowManager = mContext.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        val display = windowManager.defaultDisplay
        val displayMetrics = DisplayMetrics()
        display.getMetrics(displayMetrics)
        val screenWidth = displayMetrics.widthPixels

        // Sets the root's minimum width to the full screen width in pixels, so the sheet spans the
        // screen instead of wrapping its content.
        mBinding.root.minimumWidth = screenWidth
        setContentView(mBinding.root)

        setCancelable(cancelAble ?: true)
        setCanceledOnTouchOutside(outsideCancel ?: true)

        // Uses the safe-call chain, so gravity is not set if the window is missing; otherwise the
        // sheet sits at the bottom edge.
        window?.attributes?.gravity = Gravity.BOTTOM
    }

    /**
     * Sets each row's tick from the index list, relying on child position matching the sheetList
     * index. For example, a list of [0, 2] selects rows 0 and 2 and clears the rest.
     */
    fun refreshSelection(selectList: ArrayList<Int>) {
        mBinding.llyContent.children.forEachIndexed { index, constraintLayout ->
            val ivSelect = constraintLayout.findViewById<View>(R.id.ivSelect)
            ivSelect.isSelected = selectList.contains(index)
        }
    }

    @SuppressLint("SetTextI18n")
    override fun show() {
        // The parent show() runs first and all picks below are locals, so each call starts again
        // from defaultSelect, optionDefaultIndex and the linkage defaults.
        super.show()
        //多选列表
        val selectList = ArrayList<Int>()
        //滚轮列表
        var optionPick = optionDefaultIndex ?: 0
        //联动列表
        var linkPick: LinkSelectBean? = null

        mBinding.tvTitle.apply {
            val title1 = title
            visibility = if (title1.isNullOrEmpty()) {
                View.GONE
            } else {
                View.VISIBLE
            }
            text = title1 ?: ""
        }

        mBinding.llyClear.apply {
            visibility = if (showClear == true) {
                View.VISIBLE
            } else {
                View.GONE
            }
        }

        mBinding.ivClose.setOnClickListener {
            this@BottomSheetDialogV2.dismiss()
        }

        // Clears only the row selection; the wheel and linkage picks stay as they are.
        mBinding.tvClear.setOnClickListener {
            selectList.clear()
            refreshSelection(selectList)
        }

        mBinding.tvCancel.apply {
            visibility = if (showCancel == true) {
                View.VISIBLE
            } else {
                View.GONE
            }
            setOnClickListener {
                this@BottomSheetDialogV2.dismiss()
            }
        }

        mBinding.tvConfirm.apply {
            visibility = if (showConfirm == true) {
                View.VISIBLE
            } else {
                View.GONE
            }
            setOnClickListener {
                this@BottomSheetDialogV2.dismiss()
                // Passes optionPick even when the wheel is hidden, so the caller gets
                // optionDefaultIndex, or 0, in that case.
                onConfirm.invoke(selectList, optionPick, linkPick)
            }
        }

        mBinding.llyContent.apply {

            visibility = if (sheetList.isNullOrEmpty()) {
                View.GONE
            } else {
                View.VISIBLE
            }
            // Rows from an earlier show() go first, so each index matches its sheetList position.
            removeAllViews()

            // Builds one 40dp row per item. A row starts selected when defaultSelect holds an item
            // equal to it by SheetItem.equals, so a fresh instance with the same fields also
            // matches.
            sheetList?.forEachIndexed { index, item ->

                if (defaultSelect?.contains(item) == true) {
                    selectList.add(index)
                }

                val itemBinding = ItemBottomSheetBinding.inflate(layoutInflater)
                itemBinding.root.layoutParams =
                    LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, ConvertUtils.dp2px(40F)
                    )
                itemBinding.tvTitle.apply {
                    text = item.name
                    textSize = (itemTextSize ?: 13).toFloat()
                    gravity = itemGravity ?: (Gravity.CENTER_VERTICAL)
                    paint.isFakeBoldText = itemTextBold == true
                    // If ContextCompat.getColor throws for a bad colorRes, the error is printed
                    // and a fixed fallback color is used. A null colorRes keeps the layout's
                    // color.
                    try {
                        val res = item.colorRes
                        if (res != null) {
                            setTextColor(ContextCompat.getColor(context, res))
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                        setTextColor(Color.parseColor("#037BFF"))
                    }
                }

                itemBinding.ivSelect.apply {
                    visibility = if (showSelect == true) {
                        View.VISIBLE
                    } else {
                        View.GONE
                    }
                    isSelected = selectList.contains(index)
                }

                val leftSrc = item.leftSrc
                if (leftSrc != null) {
                    itemBinding.ivLeft.apply {
                        visibility = View.VISIBLE
                        setImageResource(leftSrc)
                    }
                }

                // In multi-select mode a tap toggles the row. With [0, 2] selected, tapping row 2
                // gives [0], because remove takes the value, not the position.
                itemBinding.root.setOnClickListener {
                    if (multiSelect == true) {
                        // Multi-select toggles the tapped row
                        if (selectList.contains(index)) {
                            selectList.remove(index)
                        } else {
                            selectList.add(index)
                        }
                        refreshSelection(selectList)
                    } else {
                        // Single select picks the row and confirms right away
                        selectList.clear()
                        selectList.add(index)
                        refreshSelection(selectList)
                        this@BottomSheetDialogV2.dismiss()
                        // Single select confirms right away with a null optionPick, so the caller
                        // can tell a row tap from the confirm button.
                        onConfirm.invoke(selectList, null, linkPick)
                    }
                }

                addView(itemBinding.root)
            }
        }

        mBinding.owlView.apply {

            visibility = if (optionWheelList.isNullOrEmpty()) {
                View.GONE
            } else {
                View.VISIBLE
            }

            // Data is set only when the wheel has items, but the default position and listener are
            // set in both cases.
            if (visibility == View.VISIBLE) {
                setData(optionWheelList?.map { it.data }?.toList())
            }
            setDefaultPosition(optionPick)
            // Only updates the local pick; nothing is reported until confirm.
            setOnOptionSelectedListener { position, _ ->
                optionPick = position
            }
        }

        mBinding.linkView.apply {
            (firstWheelView.layoutParams as? LinearLayout.LayoutParams)?.weight = 5f
            (secondWheelView.layoutParams as? LinearLayout.LayoutParams)?.weight = 2f
            (thirdWheelView.layoutParams as? LinearLayout.LayoutParams)?.weight = 2f

            visibility = if (linkageList.isNullOrEmpty()) {
                View.GONE
            } else {
                View.VISIBLE
            }

            // With no linkage data the wheel stays hidden and linkPick stays null, so onConfirm
            // gets null for it.
            if (linkageList.isNullOrEmpty()) {
                return@apply
            }
            setData(CustomLinkageProvider(linkageList))

            // Each wheel change rewrites the title as "first second:third" and passes that
            // TextView to onLinkSelect, so the caller can restyle it.
            setOnLinkageSelectedListener { firstValue, secondValue, thirdValue ->
                linkPick = LinkSelectBean(firstValue,secondValue,thirdValue)
                mBinding.tvTitle.text = "$firstValue $secondValue:$thirdValue"
                onLinkSelect?.invoke(firstValue, secondValue, thirdValue, mBinding.tvTitle)
            }
            // Before any default is applied, the pick starts from the first provider's smallest
            // sorted key and the first entry under it. This needs at least one key in that
            // provider's date map.
            val firstDefault = linkageList[0]
            val second = firstDefault.date.keys.sorted()[0]
            val third = firstDefault.date[second]

            mBinding.tvTitle.text = "${firstDefault.first} $second:${third?.get(0)}"
            linkPick = LinkSelectBean(firstDefault.first,second,third?.get(0) ?: "")
            onLinkSelect?.invoke(firstDefault.first, second, third?.get(0) ?: "", mBinding.tvTitle)

            // Matches linkDefault.first by its string form against each provider's first. If
            // nothing matches, the code leaves the apply block and the first-provider pick stays.
            if (linkDefault != null) {
                val selectProvider = linkageList.firstOrNull {
                    it.first == linkDefault.first.toString()
                } ?: return@apply
                setDefaultValue(selectProvider, linkDefault.second, linkDefault.third)
                // Takes the second and third values from linkDefault as given; they are not
                // checked against the provider's data.
                linkPick = LinkSelectBean(selectProvider.first,linkDefault.second,linkDefault.third)

                onLinkSelect?.invoke(selectProvider.first, linkDefault.second, linkDefault.third, mBinding.tvTitle)

                invalidate()
            }
        }
    }

    /**
     * Only data is read, as the label shown in the option wheel.
     */
    open class OptionItem(
        var data: String,
    )

    class SheetItem(
        var name: String,
        var colorRes: Int? = null,
        var leftSrc: Int? = null,
        var dataId: Long? = null,
    ) {
        /**
         * Compares all four fields, so two items with the same name but different dataId are
         * different rows for the defaultSelect match.
         */
        override fun equals(other: Any?): Boolean {
            return if (other is SheetItem) {
                other.name == name && other.leftSrc == leftSrc && other.colorRes == colorRes && other.dataId == dataId
            } else {
                false
            }
        }
    }

    companion object {
        /**
         * JvmField exposes the value to Java as a plain static field with no getter.
         */
        @JvmField
        val emptyFlags = 0
    }

    /**
     * Holds the three linked-wheel values as Any, in the same order the listener and onLinkSelect
     * use.
     */
    class LinkSelectBean(val first:Any,val second:Any,val third:Any)
}
