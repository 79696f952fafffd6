/*
 * Calendar month scheme kinds, each tied to a fixed integer type code.
 */
package com.haibin.calendarview

enum class CalenderMonthSchemeType(val type: Int) {
    DutyException(0),

    //休息
    RestDay(1),

    //休假
    ArchiveDay(2),


    //未入班-入离职
    UnemployedDay(3),
    DutyTime(4),
}
