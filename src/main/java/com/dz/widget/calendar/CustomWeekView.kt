/*
 * Draws each day cell of a single week row on top of the haibin CalendarView WeekView, which draws
 * its row from the top and passes only the cell's x. The selected day, and today when not
 * selected, get a rounded square highlight. Any day with a scheme gets one bottom dot, plus a
 * white circle in the top-right corner holding the scheme text in the scheme's color. The day
 * number's paint depends on selection, scheme, current month and weekend. The shared base paints
 * are recolored on every onDrawText call.
 */
package com.dz.widget.calendar

import CommonRes.R
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.Rect
import android.graphics.RectF
import com.haibin.calendarview.Calendar
import com.haibin.calendarview.WeekView
import kotlin.math.min

/**
 * 显示一个简单的点作为事物标记
 */
class CustomWeekView(context: Context) : WeekView(context) {

    /**
     * Draws the scheme label inside the corner circle; its color is replaced with the day's
     * schemeColor each time.
     */
    private val schemeTextPaint = Paint() // 节假日标注文字大小
    private val mSolarTermTextPaint by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        Paint()
            .apply {
                color = Color.RED
                textAlign = Paint.Align.CENTER
                isFakeBoldText = true
            }
    }
    private val schemeCirclePaint = Paint()
    private val dotPaint = Paint()
    /**
     * Radius of the corner circle and the distance of its center below dotOffset.
     */
    private val dotSize = dpToPx(context, 7f).toFloat()
    private val dotOffset = dpToPx(context, 3f)
    private val dotRadius = dpToPx(context, 2f).toFloat()
    private val schemeTextBaseline: Float

    init {
        val roundedSquarePaint = Paint()
        setBackgroundResource(R.drawable.shape_calendar_bg_month)

        //标注文字大小
        val mCurDayTextSize = dpToPx(context, 8f)

        schemeTextPaint.textSize = mCurDayTextSize.toFloat()
        schemeTextPaint.color = Color.WHITE
        schemeTextPaint.isAntiAlias = true
        schemeTextPaint.isFakeBoldText = true

        dotPaint.isAntiAlias = true
        dotPaint.style = Paint.Style.FILL
        dotPaint.textAlign = Paint.Align.CENTER
        dotPaint.isFakeBoldText = true
        dotPaint.color = Color.WHITE

        schemeCirclePaint.isAntiAlias = true
        schemeCirclePaint.style = Paint.Style.FILL
        schemeCirclePaint.textAlign = Paint.Align.CENTER
        schemeCirclePaint.color = 0xFFFF0000.toInt()

        roundedSquarePaint.isAntiAlias = true
        roundedSquarePaint.style = Paint.Style.FILL
        roundedSquarePaint.color = 0xFFEAEAEA.toInt()

        val fontMetrics = dotPaint.fontMetrics
        // Baseline offset for the corner label: dotSize minus descent plus half the line height
        // plus 1 dp. It uses dotPaint's font metrics, and onDrawText adds dotOffset to it.
        schemeTextBaseline = dotSize - fontMetrics.descent + (fontMetrics.bottom-fontMetrics.top) / 2 + dpToPx(context, 1f)
    }

    /**
     * Draws one dot however many schemes the day has. It is white on a selected cell so it shows
     * against the highlight, and gray otherwise. It sits 3 * dotOffset above the cell bottom.
     */
    override fun onDrawScheme(canvas: Canvas?, calendar: Calendar?, x: Int) {
        val selected = isSelected(calendar)
        val g = schemeCirclePaint
        if(selected){
            g.color = Color.WHITE
        }else{
            g.color = Color.GRAY
        }
        canvas!!.drawCircle((x + mItemWidth / 2).toFloat(), (mItemHeight - dotOffset*3).toFloat(), dotRadius, g)
    }

    /**
     * Same square-inset rule as the month view, but the vertical edges use no y offset because the
     * week row is drawn from the top.
     */
    override fun onDrawSelected(canvas: Canvas?, calendar: Calendar?, x: Int, hasScheme: Boolean) : Boolean {
        // 定位中心 画出，大小 宽度 - padding
        val horizontalPadding: Int
        val verticalPadding: Int
        if (mItemHeight >= mItemWidth) {
            horizontalPadding = mItemWidth / 10
            verticalPadding = (mItemHeight - mItemWidth) / 2 + horizontalPadding
        } else {
            verticalPadding = mItemHeight / 10
            horizontalPadding = (mItemWidth - mItemHeight) / 2 + verticalPadding
        }
        val rect = Rect(
            horizontalPadding + x,
            verticalPadding,
            x + mItemWidth - horizontalPadding,
            mItemHeight - verticalPadding
        )
        val rectF = RectF(rect)
        val radius = dpToPx(context, 10f).toFloat()
        val path = Path()

        // 创建圆角矩形路径
        path.addRoundRect(rectF, radius, radius, Path.Direction.CW)
        canvas!!.drawPath(path, mSelectedPaint)
        return true
    }

    override fun onDrawText(
        canvas: Canvas?,
        calendar: Calendar?,
        x: Int,
        hasScheme: Boolean,
        isSelected: Boolean
    ) {
        val cx: Int = x + mItemWidth / 2
        // Fixed at 0 so the text calls keep the month view's mTextBaseLine + y form.
        val y = 0 // 辅助定位
        // 今天
        if (calendar!!.isCurrentDay && !isSelected) {
            // 定位中心 画出，大小 宽度 - padding
            val horizontalPadding: Int
            val verticalPadding: Int
            if (mItemHeight >= mItemWidth) {
                horizontalPadding = mItemWidth / 10
                verticalPadding = (mItemHeight - mItemWidth) / 2 + horizontalPadding
            } else {
                verticalPadding = mItemHeight / 10
                horizontalPadding = (mItemWidth - mItemHeight) / 2 + verticalPadding
            }
            val rect = Rect(
                horizontalPadding + x,
                verticalPadding,
                x + mItemWidth - horizontalPadding,
                mItemHeight - verticalPadding
            )
            val rectF = RectF(rect)
            val radius = dpToPx(context, 10f).toFloat()
            val path = Path()

            // 创建圆角矩形路径
            path.addRoundRect(rectF, radius, radius, Path.Direction.CW)
            canvas!!.drawPath(path, mSelectedPaint)
        }
        // The circle's center is dotOffset + dotSize / 2 in from the cell's right edge and
        // dotOffset + dotSize down, with radius dotSize. At density 2 that is 13 px in from the
        // right, 20 px down, radius 14.
        if (hasScheme) {
            // text y
            val radioTopText = dotOffset + dotSize
            val numberWidth = mItemWidth + x - dotOffset
            canvas!!.drawCircle(numberWidth - dotSize/2, radioTopText, dotSize, dotPaint)

            val schemeColor = calendar.schemeColor
            val paint = schemeTextPaint
            paint.color = schemeColor
            // The label starts at x = numberWidth - dotSize, which is half a dotSize left of the
            // circle center.
            canvas.drawText(calendar.scheme, numberWidth - dotSize, dotOffset + schemeTextBaseline, paint)
        }
        // Weekend days of the current month set all six base paints to one color; every other cell
        // resets them to the defaults below.
        if (calendar.isWeekend && calendar.isCurrentMonth) {
            mCurMonthTextPaint.color = 0xFF489DFF.toInt()
            mCurMonthLunarTextPaint.color = 0xFF489DFF.toInt()
            mSchemeTextPaint.color = 0xFF489DFF.toInt()
            mSchemeLunarTextPaint.color = 0xFF489DFF.toInt()
            mOtherMonthLunarTextPaint.color = 0xFF489DFF.toInt()
            mOtherMonthTextPaint.color = 0xFF489DFF.toInt()
        }else{
            mCurMonthTextPaint.color = 0xFF333333.toInt()
            mCurMonthLunarTextPaint.color = 0xFFCFCFCF.toInt()
            mSchemeTextPaint.color = 0xFF333333.toInt()
            mSchemeLunarTextPaint.color = 0xFFCFCFCF.toInt()
            mOtherMonthTextPaint.color = 0xFFE1E1E1.toInt()
            mOtherMonthLunarTextPaint.color = 0xFFE1E1E1.toInt()
        }
        // Selection wins over scheme, and scheme wins over the plain case. Today uses
        // mCurDayTextPaint when selected or in the plain case, but a today with a scheme that is
        // not selected uses the scheme or other-month paint.
        if (isSelected) { // 被选中，或者今天
            canvas!!.drawText(
                calendar.day.toString(),
                cx.toFloat(),
                mTextBaseLine + y,
                if (calendar.isCurrentDay) mCurDayTextPaint else mSelectTextPaint
            )
        } else if (hasScheme) {
            canvas!!.drawText(
                calendar.day.toString(),
                cx.toFloat(),
                mTextBaseLine + y,
                if (calendar.isCurrentMonth) mSchemeTextPaint else mOtherMonthTextPaint
            )
        } else {
            canvas!!.drawText(
                calendar.day.toString(),
                cx.toFloat(),
                mTextBaseLine + y,
                if (calendar.isCurrentDay) mCurDayTextPaint else (if (calendar.isCurrentMonth) mCurMonthTextPaint else mOtherMonthTextPaint)
            )
        }
    }

    /**
     * Matches the solar-term paint's size to the lunar text before drawing, as in the month view.
     */
    override fun onPreviewHook() {
        mSolarTermTextPaint.textSize = mCurMonthLunarTextPaint.textSize
        // 圆的直径
        val diameter = min(mItemWidth.toDouble(), mItemHeight.toDouble())
    }

    companion object {
        const val DEFAULT_INDEX: Int = 0
        /**
         * Same rounding conversion as in the month view: dp times density plus 0.5, truncated.
         */
        fun dpToPx(context: Context, dp: Float): Int {
            val density = context.resources.displayMetrics.density
            return (dp * density + 0.5f).toInt()
        }
    }
}
