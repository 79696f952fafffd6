/*
 * Shows a bottom-anchored calendar dialog that marks days with coloured schemes and reports the
 * date the user picks. The init block turns the five optional bean lists into one map of library
 * Calendar objects, one per date, with one Scheme per mark, and hands that map to the view in a
 * single call. It then sets the selectable range, scrolls to today and keeps the month label in
 * step with paging and selection. Days carrying an archive or unemployed scheme are intercepted,
 * and a click on an archived day shows a toast. Every selection the view accepts is passed to
 * onSelect.
 */
package com.dz.ui

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Context
import android.util.DisplayMetrics
import android.view.Gravity
import android.view.WindowManager
import com.blankj.utilcode.util.ToastUtils
import com.dz.ui.databinding.DialogBottomCalenderBinding
import com.haibin.calendarview.Calendar
import com.haibin.calendarview.CalendarView
import com.haibin.calendarview.CalenderMonthSchemeType
import java.text.SimpleDateFormat

@SuppressLint("SimpleDateFormat")
class BottomSheetCalenderDialog(
    mContext: Context,
    outsideCancel: Boolean? = null,
    cancelAble: Boolean? = null,
    val exceptionSchemeList: List<CalenderDutyCheckExceptionBean>? = null,
    val dutySchemeList: List<BaseSchemeBean>? = null,
    val restSchemeList: List<BaseSchemeBean>? = null,
    val archiveList: List<BaseSchemeBean>? = null,
    val unemployedList: List<BaseSchemeBean>? = null,
    val minCalender: Calendar? = null,
    val maxCalender: Calendar? = null,
    val onSelect: (Calendar?, Boolean) -> Unit,
) : Dialog(mContext, R.style.BottomSheetDialogStyle) {

    /**
     * The year, month and day are copied into the library Calendar as they are, so they must
     * follow its month numbering; dutyTime is read only for entries of dutySchemeList.
     */
    open class BaseSchemeBean(open val year: Int, open val month: Int, open val day: Int, val dutyTime: Long? = null)

    /**
     * Each entry in color becomes its own DutyException scheme on the same date, so an empty list
     * creates the date with no marks.
     */
    class CalenderDutyCheckExceptionBean(
        override val year: Int,
        override val month: Int,
        override val day: Int,
        val color: List<Int>
    ) : BaseSchemeBean(year = year, month = month, day = day)

    companion object {
        // Returns the calendar already stored for the bean's date, or creates and stores a new one
        private fun findOrCreateCalendar(bean: BaseSchemeBean, map: HashMap<String, Calendar>): Calendar {
            // Matches by date fields, not by key, scanning every stored value on each call, so
            // several lists marking one date share one Calendar.
            return map.filter { (_, value) ->
                value.year == bean.year && value.month == bean.month && value.day == bean.day
            }.values.firstOrNull() ?: Calendar().apply {
                year = bean.year
                month = bean.month
                day = bean.day
                // The key is taken from toString() only after the date fields are set, so it
                // reflects this date.
                map[toString()] = this
            }
        }
    }

    private val binding: DialogBottomCalenderBinding = DialogBottomCalenderBinding.inflate(layoutInflater)

    init {
        val wm = mContext.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        val dm = DisplayMetrics()
        wm.defaultDisplay.getMetrics(dm)
        val screenWidth = dm.widthPixels
        setContentView(binding.root)

        // A null flag means true for both cancel settings.
        setCancelable(cancelAble ?: true)
        setCanceledOnTouchOutside(outsideCancel ?: true)
        window?.attributes?.gravity = Gravity.BOTTOM
        binding.root.layoutParams.width = screenWidth
        val sdf = SimpleDateFormat(mContext.getString(CommonRes.R.string.format_year_month))
        val currentTime = System.currentTimeMillis()
        binding.tvMonth.text = sdf.format(currentTime)
        val now = java.util.Calendar.getInstance()
        now.timeInMillis = currentTime
        val year = now[java.util.Calendar.YEAR]
        // java.util.Calendar months start at 0, so January is 0; the calls to the view add 1.
        val month = now[java.util.Calendar.MONTH]
        // Example: on the 10th with month index 2, the default range runs from year/2/10 to
        // year/3/10 in the view's 1-based months; with month 0 it runs from (year-1)/12/10 to
        // year/1/10.
        val day = now[java.util.Calendar.DATE]
        val myMap: HashMap<String, Calendar> = HashMap()
        // Entries without dutyTime are skipped and get no Calendar at all; the others store
        // dutyTime in the scheme's obj.
        dutySchemeList?.forEach {
            val dutyTime = it.dutyTime
            if (dutyTime != null) {
                val calendar = findOrCreateCalendar(it, myMap)
                val scheme = Calendar.Scheme()
                scheme.type = CalenderMonthSchemeType.DutyTime.type
                scheme.obj = dutyTime
                calendar.addScheme(scheme)
            }
        }
        exceptionSchemeList?.forEach { bean ->
            val calendar = findOrCreateCalendar(bean, myMap)
            bean.color.forEach { color ->
                val scheme = Calendar.Scheme()
                scheme.type = CalenderMonthSchemeType.DutyException.type
                scheme.shcemeColor = color
                calendar.addScheme(scheme)
            }
        }
        // Lists are applied in a fixed order, so on a shared date the schemes sit in duty,
        // exception, unemployed, rest, archive order.
        unemployedList?.forEach {
            val calendar = findOrCreateCalendar(it, myMap)
            val scheme = Calendar.Scheme()
            scheme.type = CalenderMonthSchemeType.UnemployedDay.type
            calendar.addScheme(scheme)
        }
        restSchemeList?.forEach {
            val calendar = findOrCreateCalendar(it, myMap)
            val scheme = Calendar.Scheme()
            scheme.type = CalenderMonthSchemeType.RestDay.type
            calendar.addScheme(scheme)
        }
        archiveList?.forEach {
            val calendar = findOrCreateCalendar(it, myMap)
            val scheme = Calendar.Scheme()
            scheme.type = CalenderMonthSchemeType.ArchiveDay.type
            calendar.addScheme(scheme)
        }
        binding.cvCalendar.addSchemeDate(myMap)
        //初始化年月日设置
        // Without a minimum the range starts on this day a month ago; in January that is December
        // of the year before.
        binding.cvCalendar.setRange(
            minCalender?.year ?: (if (month == 0) year - 1 else year),
            minCalender?.month ?: (if (month == 0) 12 else month),
            minCalender?.day ?: day,
            maxCalender?.year ?: year,
            maxCalender?.month ?: (month + 1),
            maxCalender?.day ?: day
        );
        //跳转到今天
        binding.cvCalendar.scrollToCalendar(year, month + 1, day)
        //设置单选模式
        binding.cvCalendar.setSelectSingleMode() //单选模式
        // The view reports a 1-based month, so 1 is subtracted for java.util.Calendar; day 15
        // exists in every month, so the label never rolls over into the next month.
        binding.cvCalendar.setOnMonthChangeListener { year, month ->
            binding.tvMonth.text = sdf.format(
                java.util.Calendar.getInstance().apply {
                    this[java.util.Calendar.YEAR] = year
                    this[java.util.Calendar.MONTH] = month - 1
                    this[java.util.Calendar.DATE] = 15
                }.timeInMillis
            )
        }
        binding.cvCalendar.setOnCalendarSelectListener(object : CalendarView.OnCalendarSelectListener {
            override fun onCalendarOutOfRange(calendar: Calendar) {}
            override fun onCalendarSelect(calendar: Calendar?, isClick: Boolean) {
                // The label shows the selected date's year and month, then the caller is told.
                binding.tvMonth.text = sdf.format(calendar?.timeInMillis)
                onSelect(calendar, isClick)
            }
        })
        binding.cvCalendar.setOnCalendarInterceptListener(object : CalendarView.OnCalendarInterceptListener {
            override fun onCalendarIntercept(calendar: Calendar?): Boolean {
                // Returning true makes the view treat the day as intercepted; archive and
                // unemployed days are the only ones blocked.
                if (calendar?.schemes?.any { it.type == CalenderMonthSchemeType.ArchiveDay.type } == true) {
                    return true
                }

                if (calendar?.schemes?.any { it.type == CalenderMonthSchemeType.UnemployedDay.type } == true) {
                    return true
                }
                return false
            }

            override fun onCalendarInterceptClick(calendar: Calendar?, isClick: Boolean) {
                // Only real clicks react, and only archived days show a toast; unemployed days are
                // blocked silently.
                if (!isClick || calendar == null) return
                if (calendar.schemes?.any { it.type == CalenderMonthSchemeType.ArchiveDay.type } == true) {
                    ToastUtils.showLong(CommonRes.R.string.toast_target_day_duty_archive)
                }
            }
        })
        // Both arrows page one month, passing true to animate the scroll.
        binding.ivArrowLeft.setOnClickListener {
            binding.cvCalendar.scrollToPre(true)
        }
        binding.ivArrowRight.setOnClickListener {
            binding.cvCalendar.scrollToNext(true);
        }
    }
}
