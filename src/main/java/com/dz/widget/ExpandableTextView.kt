/*
 * Text view that switches between a line-limited collapsed height and the full text height,
 * animating the height whenever it is clicked. Both heights come from throwaway TextViews: one
 * holds the full text at this view's width, the other holds only line breaks for the target line
 * count. toggleExpand measures both, does nothing unless the full text is taller, animates
 * setHeight from one height to the other over 100 ms, then records the new state and reports start
 * and finish to an optional OnExpandListener.
 */
package com.dz.widget

import android.animation.Animator
import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.util.Log
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import com.dz.ui.R

class ExpandableTextView : AppCompatTextView, View.OnClickListener {
    private lateinit var context: Context
    /**
     * Read only by the two-argument constructor; the other constructors leave this and textSize at
     * 0 and register no click handler.
     */
    private var targetLine = 0
    private var textSize = 0
    private var expanded = false
    private var collapsedHeight = 0
    private var expandedHeight = 0
    private var listener: OnExpandListener? = null

    constructor(context: Context?) : super(context!!, null) {
        this.context = context!!
    }
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        this.context = context
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.ExpandableTextView)
        targetLine = typedArray.getInt(R.styleable.ExpandableTextView_targetLine, 3)
        // Read as an integer and applied through setTextSize(float), which treats it as sp; the
        // default is 16.
        textSize = typedArray.getInt(R.styleable.ExpandableTextView_textSize, 16)
        typedArray.recycle()
        setTextSize(textSize.toFloat())
        setMaxLines(targetLine)
        setOnClickListener(this)
    }

    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context!!, attrs, defStyleAttr
    ) {
        this.context = context!!
    }

    fun setMHasExpand(mHasExpand: Boolean) {
        expanded = mHasExpand
    }

    fun getMHasExpand(): Boolean {
        return expanded
    }

    override fun onClick(view: View) {
        toggleExpand()
    }

    private fun getCurrentHeight(): Int {
        val tv = TextView(context)
        tv.setTextSize(textSize.toFloat())
        tv.setText(getText().toString())
        // Width is fixed to this view's width with EXACTLY, and a height spec of 0 is UNSPECIFIED,
        // so the text wraps as shown and the result is its full unclipped height.
        tv.measure(
            MeasureSpec.makeMeasureSpec(
                width,
                MeasureSpec.EXACTLY
            ), 0
        )
        Log.i("ExpandableTextView", "getCurrentHeight: " + tv.measuredHeight)
        return tv.measuredHeight
    }

    private fun getTargetHeight(): Int {
        val tv = TextView(context)
        tv.setTextSize(textSize.toFloat())
        var empty: String? = null
        // Adds targetLine - 1 line breaks so the text spans targetLine lines; e.g. 3 gives two
        // breaks and three lines.
        for (i in 1 until targetLine) {
            empty = "$empty\n"
        }
        tv.setText(empty)
        // Both specs are UNSPECIFIED, so the copy takes its natural height for that many lines.
        tv.measure(0, 0)
        Log.i("ExpandableTextView", "getTargetHeight: " + tv.measuredHeight)
        return tv.measuredHeight
    }

    /**
     * Also refreshes both cached heights; toggleExpand calls it before reading them.
     */
    fun isExpandable(): Boolean {
        expandedHeight = getCurrentHeight()
        collapsedHeight = getTargetHeight()
        if (expandedHeight > collapsedHeight) {
            return true
        }
        return false
    }

    fun setOnExpandListener(listener: OnExpandListener?) {
        this.listener = listener
    }

    fun toggleExpand() {
        val currentState = expanded
        val targetState = !currentState
        if (!isExpandable()) {
            return
        }
        // Collapsed (false) animates collapsedHeight up to expandedHeight; expanded animates back
        // down.
        val startHeight = if (!currentState) collapsedHeight else expandedHeight
        val endHeight = if (!currentState) expandedHeight else collapsedHeight

        val animator = ValueAnimator.ofInt(startHeight, endHeight)
        animator.addUpdateListener {
            setHeight(it.animatedValue as Int)
        }
        animator.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {
                // Reports !targetState, the state before the toggle; going from collapsed, the
                // start reports false and the finish reports true.
                if (this@ExpandableTextView.listener != null) {
                    this@ExpandableTextView.listener!!.onActionStart(
                        this@ExpandableTextView, !targetState
                    )
                }
            }

            override fun onAnimationEnd(animation: Animator) {
                // The state flips only when the animation ends, so a click during the 100 ms run
                // still sees the old state.
                this@ExpandableTextView.setMHasExpand(targetState)
                if (this@ExpandableTextView.listener != null) {
                    this@ExpandableTextView.listener!!.onActionFinish(
                        this@ExpandableTextView, targetState
                    )
                }
            }

            override fun onAnimationCancel(animation: Animator) {
            }

            override fun onAnimationRepeat(animation: Animator) {
            }
        })
        animator.setDuration(100).start()
    }

    interface OnExpandListener {
        fun onActionFinish(view: ExpandableTextView?, isExpand: Boolean)
        fun onActionStart(view: ExpandableTextView?, isExpand: Boolean)
    }

    companion object {
        const val defaultValue = 0
    }
}
