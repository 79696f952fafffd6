/*
 * Shows the weekday header above the calendar. The inflated layout's children are treated as seven
 * TextViews, one per column. selectedIndex remembers which child was last marked selected, so it
 * can be cleared before the column of the new date is marked. It starts at child 0.
 * onWeekStartChange rotates the labels from the library's weekday string array to match the first
 * day of the week.
 */
package com.dz.widget.calendar

import android.content.Context
import android.view.LayoutInflater
import android.widget.TextView
import com.dz.ui.R
import com.haibin.calendarview.Calendar
import com.haibin.calendarview.WeekBar

class CustomWeekBarView(context: Context) : WeekBar(context){
    private var selectedIndex = 0

    init {
        val inflater = LayoutInflater.from(context)
        inflater.inflate(R.layout.layout_custom_week_bar, this, true)
        setBackgroundResource(CommonRes.R.drawable.shape_calendar_bg_week_bar)
    }

    override fun onDateSelected(calendar: Calendar?, weekStart: Int, isClick: Boolean) {
        // Clears the old column before marking the new one, so only one header child stays
        // selected.
        getChildAt(selectedIndex).isSelected = false
        val index = getViewIndexByCalendar(calendar,weekStart)
        getChildAt(index).isSelected = true
        selectedIndex = index
    }

    override fun onWeekStartChange(weekStart: Int) {
        val count = this.childCount

        for(i in 0 until count) {
            (this.getChildAt(i) as TextView).text =
                when(weekStart){
                    1 -> context.resources.getStringArray(com.haibin.calendarview.R.array.week_string_array)[i]
                    2 -> if (i != 6) context.resources.getStringArray(com.haibin.calendarview.R.array.week_string_array)[i + 1] else context.resources.getStringArray(com.haibin.calendarview.R.array.week_string_array)[0]
                    else -> if (i != 0) context.resources.getStringArray(com.haibin.calendarview.R.array.week_string_array)[i - 1] else context.resources.getStringArray(com.haibin.calendarview.R.array.week_string_array)[6]
                }
        }
    }

}
