/*
 * Draws each day cell of a month grid on top of the haibin CalendarView MonthView, which supplies
 * the cell size (mItemWidth, mItemHeight), the cell origin (x, y) and the shared text and
 * selection paints. The selected day gets a rounded square behind it. Today also gets that square
 * when it is not selected. Every day gets its number. Each DutyException scheme on a day adds one
 * small colored dot to a centered row near the bottom of the cell. Days carrying a RestDay or
 * UnemployedDay scheme show their number in the other-month paint. onDrawText resets the shared
 * paint colors on every call, so colors set elsewhere do not carry over between cells.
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
import androidx.core.content.ContextCompat
import androidx.core.graphics.toColorInt
import com.haibin.calendarview.Calendar
import com.haibin.calendarview.CalenderMonthSchemeType
import com.haibin.calendarview.MonthView
import kotlin.math.min

/**
 * @Description: 自定义月视图 支持按圆点标注
 */
class CustomMonthView(context: Context) : MonthView(context) {

    /**
     * Built on first use; onPreviewHook sets its text size to match the base lunar text paint.
     */
    private val mSolarTermTextPaint by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        Paint()
            .apply {
                color = Color.RED
                textAlign = Paint.Align.CENTER
                isFakeBoldText = true
            }
    }
    private val schemeCirclePaint = Paint()
    /**
     * Pixel sizes are fixed at construction from the screen density: at density 2 dotOffset is 6
     * px and dotRadius is 4 px, so dots sit 18 px above the cell bottom.
     */
    private val dotOffset = dpToPx(context, 3f)
    private val dotRadius = dpToPx(context, 2f).toFloat()

    init {
        val schemeTextPaint = Paint()
        val roundedSquarePaint = Paint()
        val dotPaint = Paint()
        setBackgroundResource(R.drawable.shape_calendar_bg_month)

        //课表文字大小
        val mSchemeTextSize = dpToPx(context, 8f)
        schemeTextPaint.textSize = mSchemeTextSize.toFloat()
        schemeTextPaint.color = -0x1
        schemeTextPaint.isAntiAlias = true
        schemeTextPaint.isFakeBoldText = true

        dotPaint.isAntiAlias = true
        dotPaint.style = Paint.Style.FILL
        dotPaint.textAlign = Paint.Align.CENTER
        dotPaint.isFakeBoldText = true
        dotPaint.color = Color.WHITE

        roundedSquarePaint.isAntiAlias = true
        roundedSquarePaint.style = Paint.Style.FILL
        roundedSquarePaint.color = 0xFFEAEAEA.toInt()

        // The only paint kept as a field; onDrawScheme overwrites its color before drawing each
        // dot.
        schemeCirclePaint.isAntiAlias = true
        schemeCirclePaint.style = Paint.Style.FILL
        schemeCirclePaint.textAlign = Paint.Align.CENTER
        schemeCirclePaint.color = 0xFFFF0000.toInt()

        val calWH = dpToPx(context, 7f).toFloat()
        val descent = dotPaint.fontMetrics.descent
        val mTextMargin = dpToPx(context, 1f).toFloat()
    }

    /**
     * Spaces the dots 2 * (dotRadius + 4) apart and shifts the first one left by half the row
     * width, so the row is centered on the cell. Example with 3 dots and dotRadius 4: the step is
     * 16, width is 16, startCx is cx - 16, and the centers fall at cx - 16, cx and cx + 16. A
     * single dot gets width 0 and sits at cx.
     */
    override fun onDrawScheme(canvas: Canvas?, calendar: Calendar?, x: Int, y: Int) {
        val g = schemeCirclePaint
        // 只要value里面表示异常的
        val list = calendar?.schemes?.filter { scheme ->
            scheme.type == CalenderMonthSchemeType.DutyException.type
        }
        // A null calendar or null scheme list counts as zero dots, and nothing is drawn.
        val listSize = list?.size ?: 0
        if (listSize > 0) {
            // 真正居中的x轴
            val cx = (x + mItemWidth / 2).toFloat()
            val cy = (mItemHeight + y - dotOffset * 3).toFloat()
            // 取得半圆和半圆间距共占用的宽度
            val width = listSize.let {
                var w = 0f
                if (it > 1) {
                    w = (it - 1) * (dotRadius + 4)
                }
                w
            }
            // 按圆心计算，第一个圆的中心位置  一个迭代器上的实际圆心(第index位置的实际圆心)  = startCx + 2 * index * (dotRadius + 4)
            val startCx = cx - width
            list?.forEachIndexed { index, schemeCal ->
                try {
                    // 颜色分配
                    g.color = ContextCompat.getColor(context, schemeCal.shcemeColor)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                // 新cx
                val cx2 = startCx + 2 * index * (dotRadius + 4)
                canvas!!.drawCircle(cx2, cy, dotRadius, g)
            }
        }
    }

    /**
     * Insets the cell so the highlight is a square of 80% of the shorter side, centered in the
     * cell. Example: width 100 and height 120 give horizontalPadding 10 and verticalPadding 20,
     * which makes an 80 x 80 square. The else branch is the same rule with the sides swapped.
     * Corners are rounded by 10 dp.
     */
    override fun onDrawSelected(canvas: Canvas?, calendar: Calendar?, x: Int, y: Int, hasScheme: Boolean): Boolean {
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
            verticalPadding + y,
            x + mItemWidth - horizontalPadding,
            y + mItemHeight - verticalPadding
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
        y: Int,
        hasScheme: Boolean,
        isSelected: Boolean
    ) {
        // 居中x计算后的值
        val cx: Int = x + mItemWidth / 2

        if (calendar != null && calendar.year == 2024 && calendar.month == 11 && calendar.day == 9) {
        }

        //判断是不是当前天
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
                verticalPadding + y,
                x + mItemWidth - horizontalPadding,
                y + mItemHeight - verticalPadding
            )
            val rectF = RectF(rect)
            val radius = dpToPx(context, 10f).toFloat()
            val path = Path()

            // 创建圆角矩形路径
            path.addRoundRect(rectF, radius, radius, Path.Direction.CW)
            canvas!!.drawPath(path, mSelectedPaint)
        }
        // The base paints are shared by all cells, so their colors are set again here before each
        // number is drawn.
        mCurMonthTextPaint.color = 0xFF333333.toInt()
        mCurMonthLunarTextPaint.color = 0xFFCFCFCF.toInt()
        mSchemeTextPaint.color = 0xFF333333.toInt()
        mSchemeLunarTextPaint.color = 0xFFCFCFCF.toInt()
        mOtherMonthTextPaint.color = "#ADADAD".toColorInt()
        mOtherMonthLunarTextPaint.color = "#ADADAD".toColorInt()

        // 休息日或待业日按本月外日期的颜色显示
        val isRestDay = calendar.schemes?.any { scheme ->
            scheme.type == CalenderMonthSchemeType.RestDay.type ||
                scheme.type == CalenderMonthSchemeType.UnemployedDay.type
        } == true

        // A selected rest or unemployed day takes the else branch and is drawn in the other-month
        // paint. Other selected days use mCurDayTextPaint if they are today, otherwise
        // mSelectTextPaint.
        if (isSelected && !isRestDay) {
            canvas!!.drawText(
                calendar.day.toString(),
                cx.toFloat(),
                mTextBaseLine + y,
                if (calendar.isCurrentDay) mCurDayTextPaint else mSelectTextPaint
            )
        } else {
            canvas!!.drawText(
                calendar.day.toString(),
                cx.toFloat(),
                mTextBaseLine + y,
                if (isRestDay) mOtherMonthTextPaint else mCurMonthTextPaint
            )
        }
    }

    /**
     * Called by the base view before drawing; keeps the solar-term paint the same size as the
     * lunar text.
     */
    override fun onPreviewHook() {
        mSolarTermTextPaint.textSize = mCurMonthLunarTextPaint.textSize
        // 圆的直径
        val diameter = min(mItemWidth.toDouble(), mItemHeight.toDouble())
    }

    companion object {
        const val DEFAULT_INDEX: Int = 0
        /**
         * Adds 0.5 before truncating, so the result is rounded. Example: 3 dp at density 2.75
         * gives 8.25 + 0.5 = 8.75, which truncates to 8 px.
         */
        fun dpToPx(context: Context, dp: Float): Int {
            val density = context.resources.displayMetrics.density
            return (dp * density + 0.5f).toInt()
        }

    }
}
