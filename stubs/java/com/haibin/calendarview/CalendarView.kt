// Stand-in for com.haibin:calendarview (not served): plain views with only the members the
// calendar dialog and the custom month/week views call. CalendarView keeps the shown month,
// the range, the scheme dates and the listeners; it lays out and draws no day grid.
package com.haibin.calendarview

import android.content.Context
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout

class Calendar : java.io.Serializable {
    var year = 0
    var month = 0
    var day = 0
    var isCurrentMonth = false
    var isCurrentDay = false
    var isWeekend = false
    var scheme: String = ""
    var schemeColor = 0
    var schemes: MutableList<Scheme>? = null

    val timeInMillis: Long
        get() = java.util.Calendar.getInstance().apply { set(year, month - 1, day) }.timeInMillis

    fun addScheme(scheme: Scheme) {
        (schemes ?: ArrayList<Scheme>().also { schemes = it }).add(scheme)
    }

    // yyyyMMdd, the key addSchemeDate maps are built with
    override fun toString() = "%04d%02d%02d".format(year, month, day)

    class Scheme : java.io.Serializable {
        var type = 0
        var shcemeColor = 0
        var obj: Any? = null
    }
}

class CalendarView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs) {

    fun interface OnMonthChangeListener {
        fun onMonthChange(year: Int, month: Int)
    }

    interface OnCalendarSelectListener {
        fun onCalendarOutOfRange(calendar: Calendar)
        fun onCalendarSelect(calendar: Calendar?, isClick: Boolean)
    }

    interface OnCalendarInterceptListener {
        fun onCalendarIntercept(calendar: Calendar?): Boolean
        fun onCalendarInterceptClick(calendar: Calendar?, isClick: Boolean)
    }

    private val schemeDates = HashMap<String, Calendar>()
    private var minDate = Calendar().apply { year = 1971; month = 1; day = 1 }
    private var maxDate = Calendar().apply { year = 2055; month = 12; day = 31 }
    private var curYear = 0
    private var curMonth = 0
    private var monthChangeListener: OnMonthChangeListener? = null
    private var selectListener: OnCalendarSelectListener? = null
    private var interceptListener: OnCalendarInterceptListener? = null

    fun addSchemeDate(map: Map<String, Calendar>) {
        schemeDates.putAll(map)
    }

    fun setRange(minYear: Int, minMonth: Int, minDay: Int, maxYear: Int, maxMonth: Int, maxDay: Int) {
        minDate = Calendar().apply { year = minYear; month = minMonth; day = minDay }
        maxDate = Calendar().apply { year = maxYear; month = maxMonth; day = maxDay }
    }

    // Single selection is the only mode this stand-in has.
    fun setSelectSingleMode() {}

    fun setOnMonthChangeListener(listener: OnMonthChangeListener?) {
        monthChangeListener = listener
    }

    fun setOnCalendarSelectListener(listener: OnCalendarSelectListener?) {
        selectListener = listener
    }

    fun setOnCalendarInterceptListener(listener: OnCalendarInterceptListener?) {
        interceptListener = listener
    }

    fun scrollToCalendar(year: Int, month: Int, day: Int) {
        showMonth(year, month)
        select(dayOf(year, month, day), false)
    }

    /**
     * smoothScroll is ignored in this stub, and the month changes at once; in the library, true
     * animates the month pager to its neighbour.
     */
    fun scrollToPre(smoothScroll: Boolean) {
        if (curMonth == 1) showMonth(curYear - 1, 12) else showMonth(curYear, curMonth - 1)
    }

    fun scrollToNext(smoothScroll: Boolean) {
        if (curMonth == 12) showMonth(curYear + 1, 1) else showMonth(curYear, curMonth + 1)
    }

    // Months outside the range are not shown.
    private fun showMonth(year: Int, month: Int) {
        val index = year * 12 + month
        if (index < minDate.year * 12 + minDate.month || index > maxDate.year * 12 + maxDate.month) return
        if (year == curYear && month == curMonth) return
        curYear = year
        curMonth = month
        monthChangeListener?.onMonthChange(year, month)
    }

    private fun select(calendar: Calendar, isClick: Boolean) {
        val key = calendar.toString()
        if (key < minDate.toString() || key > maxDate.toString()) {
            selectListener?.onCalendarOutOfRange(calendar)
            return
        }
        val intercept = interceptListener
        if (intercept != null && intercept.onCalendarIntercept(calendar)) {
            intercept.onCalendarInterceptClick(calendar, isClick)
            return
        }
        selectListener?.onCalendarSelect(calendar, isClick)
    }

    private fun dayOf(y: Int, m: Int, d: Int): Calendar {
        val today = java.util.Calendar.getInstance()
        return Calendar().apply {
            year = y
            month = m
            day = d
            // This stub copies only the schemes list of the matching scheme date, so scheme and
            // schemeColor keep their defaults, while the library merges all three into the day.
            schemes = schemeDates[toString()]?.schemes
            isCurrentMonth = y == today[java.util.Calendar.YEAR] && m == today[java.util.Calendar.MONTH] + 1
            isCurrentDay = isCurrentMonth && d == today[java.util.Calendar.DATE]
            val week = java.util.Calendar.getInstance().apply { set(y, m - 1, d) }[java.util.Calendar.DAY_OF_WEEK]
            isWeekend = week == java.util.Calendar.SATURDAY || week == java.util.Calendar.SUNDAY
        }
    }
}

// Cell size and paints shared by the month and week views.
abstract class BaseView(context: Context) : View(context) {
    /**
     * Nothing in this stub sets the cell size or the paints, so the sizes stay 0 and the paints
     * keep Paint defaults; in the library, the calendar fills them in from its attributes.
     */
    protected var mItemWidth = 0
    protected var mItemHeight = 0
    protected var mTextBaseLine = 0f
    protected val mCurMonthTextPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    protected val mCurMonthLunarTextPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    protected val mOtherMonthTextPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    protected val mOtherMonthLunarTextPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    protected val mSchemeTextPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    protected val mSchemeLunarTextPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    protected val mSelectTextPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    protected val mCurDayTextPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    protected val mSelectedPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { style = Paint.Style.FILL }
    var selectedCalendar: Calendar? = null

    protected fun isSelected(calendar: Calendar?) =
        calendar != null && calendar.toString() == selectedCalendar?.toString()

    protected open fun onPreviewHook() {}
}

abstract class MonthView(context: Context) : BaseView(context) {
    /**
     * No code in this stub calls these draw hooks or onPreviewHook, because MonthView has no
     * onDraw; in the library, onDraw runs them for each cell.
     */
    protected abstract fun onDrawSelected(canvas: android.graphics.Canvas?, calendar: Calendar?, x: Int, y: Int, hasScheme: Boolean): Boolean
    protected abstract fun onDrawScheme(canvas: android.graphics.Canvas?, calendar: Calendar?, x: Int, y: Int)
    protected abstract fun onDrawText(canvas: android.graphics.Canvas?, calendar: Calendar?, x: Int, y: Int, hasScheme: Boolean, isSelected: Boolean)
}

abstract class WeekView(context: Context) : BaseView(context) {
    protected abstract fun onDrawSelected(canvas: android.graphics.Canvas?, calendar: Calendar?, x: Int, hasScheme: Boolean): Boolean
    protected abstract fun onDrawScheme(canvas: android.graphics.Canvas?, calendar: Calendar?, x: Int)
    protected abstract fun onDrawText(canvas: android.graphics.Canvas?, calendar: Calendar?, x: Int, hasScheme: Boolean, isSelected: Boolean)
}

open class WeekBar(context: Context) : LinearLayout(context) {
    open fun onDateSelected(calendar: Calendar?, weekStart: Int, isClick: Boolean) {}

    open fun onWeekStartChange(weekStart: Int) {}

    // Column of the calendar's weekday, with weekStart (1 Sunday, 2 Monday, 7 Saturday) at 0.
    protected fun getViewIndexByCalendar(calendar: Calendar?, weekStart: Int): Int {
        if (calendar == null) return 0
        val week = java.util.Calendar.getInstance()
            .apply { set(calendar.year, calendar.month - 1, calendar.day) }[java.util.Calendar.DAY_OF_WEEK]
        return (week - weekStart + 7) % 7
    }
}
