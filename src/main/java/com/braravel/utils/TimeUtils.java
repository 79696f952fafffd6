/*
 * Turns epoch-millisecond timestamps and date strings into display text for an Android app. Each
 * method picks its patterns by whether LanguageUtils reports "en" and by how far the time lies
 * from now. The 24-hour choice comes from an int preference stored under SP_TIME_24_HOUR (1 for
 * 24-hour, 0 for 12-hour, -1 when unset, meaning the system setting applies);
 * setAppDateFormat24Hour writes it, and formatTimeOfDay, isAppDateFormat24Hour and the message
 * formatters read it. formatTimeOfDay is the shared clock formatter that the message, mute and
 * last-seen methods call for today, yesterday and weekday cases. Some methods measure elapsed time
 * against System.currentTimeMillis, while others compare calendar fields with the current Calendar
 * in the default time zone; string inputs are parsed with SimpleDateFormat and fall back to the
 * current time when parsing fails.
 */
package com.braravel.utils;

import android.content.Context;
import android.text.format.DateFormat;

import androidx.annotation.NonNull;

import com.dz.utils.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import org.joda.time.DateTime;

public class TimeUtils {


    /**
     * Preference key whose stored int is 1 for a 24-hour clock and 0 for a 12-hour clock; readers
     * pass -1 as the default, so -1 means no app-level choice has been made.
     */
    public final static String SP_TIME_24_HOUR = "SP_TIME_24_HOUR";

    /**
     * Starts from the system 24-hour setting and lets a stored preference override it. English
     * uses "H:mm" or "h:mm aa", so 14:05 gives "2:05" plus the am/pm marker. Other languages put
     * the marker first with "aah: mm", giving the marker, then "2: 05". The hour has no leading
     * zero in either form.
     */
    public static String formatTimeOfDay(final Context context, final DateTime dateTime) {
        int timeFormat = TimeUtils.getAppDateFormat24Hour();
        boolean is24 = DateFormat.is24HourFormat(context);
        // A stored -1 (or no stored value) leaves the system setting in place; 1 forces 24-hour
        // and 0 forces 12-hour.
        if (timeFormat != -1) {
            is24 = timeFormat == 1;
        }
        String lang = LanguageUtils.getLanguageFlag();
        if ("en".equals(lang)) {
            return dateTime.toString(is24 ? "H:mm" : "h:mm aa");
        } else {
            return dateTime.toString(is24 ? "H:mm" : "aah: mm");
        }
    }

    /**
     * Returns elapsed time as days, hours and minutes with the unit strings appended directly
     * after each number. Anything under 60 seconds reports "1" minute, including future
     * timestamps, which give a negative elapsed value.
     */
    public static String convertBeforeDayTimestamp(Context context, long timeStamp) {
        long now = System.currentTimeMillis();
        // Despite its name, day holds whole elapsed seconds, truncated by integer division.
        long day = (now - timeStamp) / 1000;
        if (day < 60) {
            return "1" + context.getString(R.string.minute);
        } else if (day < 3600) {
            return day / 60 + context.getString(R.string.minute);
        } else if (day < 86400) {
            // Example: 7,500 seconds gives 7500/3600 = 2 hours and 7500%3600/60 = 300/60 = 5
            // minutes.
            return day / 3600 + context.getString(R.string.hours) + day % 3600 / 60 + context.getString(R.string.minute);
        }
        // Example: 90,061 seconds gives 90061/86400 = 1 day, 90061%86400/3600 = 3661/3600 = 1 hour
        // and 90061%3600/60 = 61/60 = 1 minute.
        return day / 86400 + context.getString(R.string.day) + day % 86400 / 3600 + context.getString(R.string.hours) + day % 3600 / 60 + context.getString(R.string.minute);
    }

    /**
     * Uses the same under-a-day buckets as convertBeforeDayTimestamp, but with the minute_before
     * string. From one day on, it switches to an absolute date built from a format-string
     * resource.
     */
    @NonNull
    public static String convertBeforeTimestamp(Context context, long timeStamp) {
        long now = System.currentTimeMillis();
        long day = (now - timeStamp) / 1000;
        if (day < 60) {
            return "1" + context.getString(R.string.minute_before);
        } else if (day < 3600) {
            return day / 60 + context.getString(R.string.minute_before);
        } else if (day < 86400) {
            return day / 3600 + context.getString(R.string.hours) + day % 3600 / 60 + context.getString(R.string.minute_before);
        } else {
            Calendar calendar = Calendar.getInstance();
            calendar.setTimeInMillis(timeStamp);
            SimpleDateFormat sdf;
            // This compares calendar years, not elapsed time, so a timestamp two days old that
            // falls in the previous year already uses the other_year pattern.
            if (calendar.get(Calendar.YEAR) == Calendar.getInstance().get(Calendar.YEAR)) {
                String format = context.getString(R.string.format_time_this_year);
                // The resource pattern is read in SimpleDateFormat syntax with the default locale;
                // convertIntactTimestamp passes the same other_year resource to Joda-Time, so that
                // string is used under both syntaxes.
                sdf = new SimpleDateFormat(format);
            } else {
                String format = context.getString(R.string.format_time_other_year);
                sdf = new SimpleDateFormat(format);
            }
            return sdf.format(new Date(timeStamp));

        }
    }

    /**
     * Takes no Context. Instead it reads the pattern through the application context from
     * Utils.getApp() and formats it with Joda-Time in the default time zone.
     */
    @NonNull
    public static String convertDayTimestamp(long timeStamp) {
        LanguageUtils.getLanguageFlag();
        DateTime dt = new DateTime(timeStamp);
        String format = com.blankj.utilcode.util.Utils.getApp().getString(R.string.format_time_year_month_day);
        String s = dt.toString(format);
        return s;
    }

    /**
     * Always uses the other_year pattern, whatever the year of the timestamp, and formats it with
     * Joda-Time rather than SimpleDateFormat.
     */
    @NonNull
    public static String convertIntactTimestamp(Context context, long timeStamp) {
        LanguageUtils.getLanguageFlag();
        DateTime dt = new DateTime(timeStamp);
        String format = context.getString(R.string.format_time_other_year);
        String s = dt.toString(format);
        return s;
    }

    /**
     * Same result as the one-day-or-more branch of convertBeforeTimestamp: the this_year pattern
     * for the current calendar year, otherwise other_year.
     */
    @NonNull
    public static String convertMonthDayTimestamp(Context context, long timeStamp) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(timeStamp);
        SimpleDateFormat sdf;
        if (calendar.get(Calendar.YEAR) == Calendar.getInstance().get(Calendar.YEAR)) {
            String format = context.getString(R.string.format_time_this_year);
            sdf = new SimpleDateFormat(format);
        } else {
            String format = context.getString(R.string.format_time_other_year);
            sdf = new SimpleDateFormat(format);
        }
        return sdf.format(new Date(timeStamp));
    }

    /**
     * Formats year and month with the format_time_year_month resource, read through the
     * application context, so no Context parameter is needed.
     */
    @NonNull
    public static String convertMonthTimestamp(long timeStamp) {
        LanguageUtils.getLanguageFlag();
        DateTime dt = new DateTime(timeStamp);
        String format = com.blankj.utilcode.util.Utils.getApp().getString(R.string.format_time_year_month);
        String s = dt.toString(format);
        return s;
    }

    /**
     * Picks one of three granularities: day number only for the current month, month and day for
     * the current year, otherwise the full date. English uses month abbreviations ("MMM d"); other
     * languages use numeric months with 年/月/日 suffixes.
     */
    public static String formatDay(long milliseconds) {
        DateTime thread = new DateTime(milliseconds);
        DateTime now = new DateTime();

        // day really means same year and month, and month means same year; day is tested first
        // because every day match is also a month match.
        boolean day = thread.getYear() == now.getYear() && thread.getMonthOfYear() == now.getMonthOfYear();
        boolean month = thread.getYear() == now.getYear();

        String lang = LanguageUtils.getLanguageFlag();
        if (day) {
            return thread.toString(("en".equals(lang) ? "d" : "d日"));
        } else if (month) {
            return thread.toString("en".equals(lang) ? "MMM d" : "MM月dd日");
        } else {
            return thread.toString("en".equals(lang) ? "yyyy MMM d" : "yyyy年MM月dd日");
        }
    }

    /**
     * Has four granularities: time only for today, day plus time this month, month and day plus
     * time this year, full date plus time otherwise. All patterns use HH, so this ignores the
     * 12/24-hour preference.
     */
    public static String formatHour(long milliseconds) {
        DateTime thread = new DateTime(milliseconds);
        DateTime now = new DateTime();

        // toLocalDate compares dates in the DateTime's zone, which here is the default zone, so
        // the today boundary is local midnight.
        boolean day = thread.toLocalDate().equals(now.toLocalDate());
        boolean month = thread.getYear() == now.getYear() && thread.getMonthOfYear() == now.getMonthOfYear();
        boolean year = thread.getYear() == now.getYear();

        String lang = LanguageUtils.getLanguageFlag();

        if (day) {
            return thread.toString("HH:mm");
        } else if (month) {
            return thread.toString(("en".equals(lang) ? "dd HH:mm" : "dd日 HH:mm"));
        } else if (year) {
            return thread.toString("en".equals(lang) ? "MMM d HH:mm" : "MM月dd日 HH:mm");
        } else {
            return thread.toString("en".equals(lang) ? "yyyy MMM d HH:mm" : "yyyy年MM月dd日 HH:mm");
        }
    }

    /**
     * Shows the month alone for the current year and the month with the year otherwise, e.g. "MMM
     * yyyy" in English versus "yyyy年MM月".
     */
    public static String formatMonth(long milliseconds) {
        DateTime thread = new DateTime(milliseconds);
        DateTime now = new DateTime();

        boolean month = thread.getYear() == now.getYear();
        String lang = LanguageUtils.getLanguageFlag();

        if (month) {
            return thread.toString("en".equals(lang) ? "MMM" : "MM月");
        } else {
            return thread.toString("en".equals(lang) ? "MMM yyyy" : "yyyy年MM月");
        }
    }

    /**
     * Calendar.add carries into larger fields, so adding 7 to DAY_OF_YEAR late in December moves
     * into January of the next year. English prints day/month ("d/M"); other languages print month
     * then day.
     */
    public static String getAfter7days(long timestamp) {
        String lang = LanguageUtils.getLanguageFlag();
        SimpleDateFormat sdf = new SimpleDateFormat("en".equals(lang) ? "d/M" : "M月d日");
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(new Date(timestamp));
        calendar.add(Calendar.DAY_OF_YEAR, 7);
        return sdf.format(calendar.getTime());


    }

    /**
     * Returns the stored 1 or 0, or -1 when nothing is stored.
     */
    public static int getAppDateFormat24Hour() {
        return SPUtils.INSTANCE.getInt(SP_TIME_24_HOUR, -1);
    }

    /**
     * Builds a new instance on each call, so callers never share one; SimpleDateFormat is not
     * thread-safe. It uses the default locale and time zone.
     */
    public static SimpleDateFormat getFormat(String pattern) {
        SimpleDateFormat simpleDate = new SimpleDateFormat(pattern);
        return simpleDate;
    }

    /**
     * Both language branches use the same pattern, so every language gets the same 24-hour
     * "yyyy-MM-dd HH:mm:ss" text.
     */
    public static String getFullFormatTime(Date date) {
        DateTime dt = new DateTime(date);
        String lang = LanguageUtils.getLanguageFlag();
        if ("en".equals(lang)) {
            return dt.toString("yyyy-MM-dd HH:mm:ss");
        } else {
            return dt.toString("yyyy-MM-dd HH:mm:ss");
        }
    }

    /**
     * Returns "" for 0. Otherwise it walks buckets from nearest to farthest: same day gives the
     * time of day, the previous day in the same year gives the yesterday1 template, within the
     * last 7 days gives the weekday name plus time, earlier this year gives day/month with time,
     * and any other year gives the full date with time.
     */
    public static String getMsgFormatDetailTime(Context context, long timestamp) {
        if (timestamp == 0) {
            return "";
        } else {
            DateTime dt = new DateTime(timestamp);
            Calendar today = Calendar.getInstance();
            today.get(Calendar.DAY_OF_YEAR);
            Calendar someday = Calendar.getInstance();
            someday.setTimeInMillis(timestamp);
            Calendar aWeekAgo = Calendar.getInstance();
            aWeekAgo.setTime(new Date());
            // The cutoff is now minus exactly 7 days, including the current time of day, not a
            // midnight boundary.
            aWeekAgo.add(Calendar.DAY_OF_MONTH, -7);
            Date sevenDaysAgo = aWeekAgo.getTime();


            boolean hour24 = false;
            // Same override rule as formatTimeOfDay; here hour24 only chooses between HH and hh in
            // the fallback date patterns.
            int timeFormat = TimeUtils.getAppDateFormat24Hour();
            hour24 = android.text.format.DateFormat.is24HourFormat(context);
            if (timeFormat != -1) {
                hour24 = timeFormat == 1;
            }

            if (today.get(Calendar.YEAR) == someday.get(Calendar.YEAR)) {
                if (today.get(Calendar.DAY_OF_YEAR) == someday.get(Calendar.DAY_OF_YEAR)) {
                    return formatTimeOfDay(context, dt);
                } else if ((someday.get(Calendar.DAY_OF_YEAR) + 1) == (today.get(Calendar.DAY_OF_YEAR))) {
                    return String.format(context.getString(R.string.yesterday1), formatTimeOfDay(context, dt));
                } else if (sevenDaysAgo.getTime() < someday.getTime().getTime()) {
                    String result = "";
                    // Joda-Time numbers weekdays ISO-style, 1 for Monday through 7 for Sunday,
                    // which is the order the cases follow.
                    switch (dt.getDayOfWeek()) {
                        case 1:
                            result = context.getString(R.string.monday2);
                            break;
                        case 2:
                            result = context.getString(R.string.tuesday2);
                            break;
                        case 3:
                            result = context.getString(R.string.wednesday2);
                            break;
                        case 4:
                            result = context.getString(R.string.thursday2);
                            break;
                        case 5:
                            result = context.getString(R.string.friday2);
                            break;
                        case 6:
                            result = context.getString(R.string.saturday2);
                            break;
                        case 7:
                            result = context.getString(R.string.sunday2);
                            break;

                    }

                    // Joins the weekday name, a space and the clock time from formatTimeOfDay.
                    return new StringBuilder().append(result).append(" ").append(formatTimeOfDay(context, dt)).toString();

                } else {
                    if ("en".equals(LanguageUtils.getLanguageFlag())) {
                        // English prints day before month ("dd/MM"), other languages month first
                        // with 月/日. hh is the 12-hour clock hour 01–12.
                        return dt.toString(hour24 ? "dd/MM HH:mm" : "dd/MM hh:mm");
                    } else {
                        return dt.toString(hour24 ? "MM月dd日 HH:mm" : "MM月dd日 hh:mm");
                    }

                }
            } else if ("en".equals(LanguageUtils.getLanguageFlag())) {
                return dt.toString(hour24 ? "dd/MM/yyyy HH:mm" : "dd/MM/yyyy hh:mm");
            } else {
                return dt.toString(hour24 ? "yyyy年MM月dd日 HH:mm" : "yyyy年MM月dd日 hh:mm");
            }
        }
    }

    /**
     * Uses the same buckets and cutoffs as getMsgFormatDetailTime but is more compact. Today and
     * yesterday still include the clock time, the last-7-days case returns the weekday name alone,
     * and older dates carry no time.
     */
    public static String getMsgFormatTime(Context context, long timestamp) {
        if (timestamp == 0) {
            return "";
        } else {
            DateTime dt = new DateTime(timestamp);
            Calendar today = Calendar.getInstance();
            today.get(Calendar.DAY_OF_YEAR);
            Calendar someday = Calendar.getInstance();
            someday.setTimeInMillis(timestamp);
            Calendar aWeekAgo = Calendar.getInstance();
            aWeekAgo.setTime(new Date());
            aWeekAgo.add(Calendar.DAY_OF_MONTH, -7);
            Date sevenDaysAgo = aWeekAgo.getTime();

            if (today.get(Calendar.YEAR) == someday.get(Calendar.YEAR)) {
                if (today.get(Calendar.DAY_OF_YEAR) == someday.get(Calendar.DAY_OF_YEAR)) {
                    return formatTimeOfDay(context, dt);
                } else if ((someday.get(Calendar.DAY_OF_YEAR) + 1) == (today.get(Calendar.DAY_OF_YEAR))) {
                    return String.format(context.getString(R.string.yesterday1), formatTimeOfDay(context, dt));
                } else if (sevenDaysAgo.getTime() < someday.getTime().getTime()) {
                    switch (dt.getDayOfWeek()) {
                        case 1:
                            return context.getString(R.string.monday2);
                        case 2:
                            return context.getString(R.string.tuesday2);
                        case 3:
                            return context.getString(R.string.wednesday2);
                        case 4:
                            return context.getString(R.string.thursday2);
                        case 5:
                            return context.getString(R.string.friday2);
                        case 6:
                            return context.getString(R.string.saturday2);
                        case 7:
                            return context.getString(R.string.sunday2);
                        // Joda-Time's day of week is always 1–7, so this branch only makes every
                        // switch path return a value.
                        default:
                            return "";

                    }

                } else {
                    if ("en".equals(LanguageUtils.getLanguageFlag())) {
                        return dt.toString("dd/MM");
                    } else {
                        return dt.toString("MM月dd日");
                    }

                }
            } else if ("en".equals(LanguageUtils.getLanguageFlag())) {
                return dt.toString("dd/MM/yyyy");
            } else {
                return dt.toString("yyyy年MM月dd日");
            }
        }

    }

    /**
     * The due moment is timestamp plus muteTime, both in milliseconds. Both instants are formatted
     * as yyyy-MM-dd, the dashes are stripped and each result is parsed as an int, so their
     * difference counts calendar days. For example, now on the 5th and due on the 6th of the same
     * month gives 1.
     */
    public static String getMuteTimeDisplay(Context context, long muteTime, long timestamp) {
        long now = System.currentTimeMillis();
        long dueAtMillis = muteTime + timestamp;
        String strTime = TimeUtils.getFormat("yyyy-MM-dd").format(now);
        String strId = TimeUtils.getFormat("yyyy-MM-dd").format(dueAtMillis);
        String eNowStr = strTime.replace("-", "");
        String eId = strId.replace("-", "");
        // An eight-digit yyyyMMdd value fits in an int.
        int eNow = Integer.parseInt(eNowStr);
        eId = eId.replace("-", "");
        int statusTime = Integer.parseInt(eId);
        int day = statusTime - eNow;
        if (day == 0) {
            // A difference of 0 means the mute ends today, so the until_today template gets only
            // the clock time; 1 uses until_tomorrow in the same way.
            return String.format(context.getString(R.string.until_today), formatTimeOfDay(context, new DateTime(dueAtMillis)));
        } else if (day == 1) {
            return String.format(context.getString(R.string.until_tomorrow), formatTimeOfDay(context, new DateTime(dueAtMillis)));
        } else {
            String lang = LanguageUtils.getLanguageFlag();
            boolean hour24 = false;
            // This branch reads the system 24-hour setting directly and does not consult the
            // stored SP_TIME_24_HOUR value.
            hour24 = android.text.format.DateFormat.is24HourFormat(context);
            // The 24-hour pattern is the same for both languages; in 12-hour mode English puts the
            // marker after the time ("h:mm aa") and other languages before it ("aah:mm").
            return String.format(context.getString(R.string.until), new DateTime(dueAtMillis).toString("en".equals(lang) ? (hour24 ? "yyyy/MM/dd HH:mm" : "yyyy/MM/dd h:mm aa") : (hour24 ? "yyyy/MM/dd HH:mm" : "yyyy/MM/dd aah:mm")));
        }
    }

    /**
     * Always formats a 24-hour "HH:mm" clock in the default zone; a 9:05 pm timestamp gives
     * "21:05".
     */
    @NonNull
    public static String getTime2(long timeStamp) {
        DateTime dt = new DateTime(timeStamp);
        String format = "HH:mm";
        String s = dt.toString(format);
        return s;
    }

    /**
     * flag selects ISO-8601 with milliseconds and a zone offset (XXX), otherwise a plain local
     * "yyyy-MM-dd HH:mm:ss" read in the default zone. Any exception, including a null input, falls
     * back to now, which then shows as "just".
     */
    public static String getTimeDisplay(String lastUpdate, Context context, boolean flag) {
        Date d = null;
        try {
            if (flag) {
                d = getFormat("yyyy-MM-dd'T'HH:mm:ss.SSSXXX").parse(lastUpdate);
            } else {
                d = getFormat("yyyy-MM-dd HH:mm:ss").parse(lastUpdate);
            }
        } catch (Exception e) {
            d = new Date();
        }
        long statusTime = d.getTime();
        long now = System.currentTimeMillis();
        Date nowDate = new Date(now);
        int month = nowDate.getMonth() + 1;
        int year = nowDate.getYear();
        int day = 0;
        // Maps the current month (getMonth() is 0-based, hence +1) to its length in days. February
        // uses divisible-by-4 unless by 100, except by 400.
        switch (month) {
            case 1:
            case 3:
            case 5:
            case 7:
            case 8:
            case 10:
            case 12:
                day = 31;
                break;
            case 4:
            case 6:
            case 9:
            case 11:
                day = 30;
                break;
            case 2:
                day = ((year % 100 != 0) ? (year % 4 == 0) : (year % 400 == 0)) ? 29 : 28;
        }


        // sep is whole elapsed minutes; hours and days are whole 60-minute and 24-hour blocks, not
        // calendar days. Example: 30 hours elapsed gives days = 1 and the yesterday template.
        long sep = (now - statusTime) / 1000 / 60;
        long hours = sep / 60;
        long days = hours / 24;
        long month1 = days / day;
        if (days == 1) {
            return String.format(context.getString(R.string.last_online_time_yesterday), formatTimeOfDay(context, new DateTime(statusTime)));
        } else if (days > 1) {
            return String.format(context.getString(R.string.last_online_time), new DateTime(statusTime).toString("yyyy/MM/dd"));
        } else if (hours > 0) {
            return String.format(context.getString(R.string.str_hoursago), hours + "");
        } else if (sep < 1) {
            return context.getString(R.string.just);
        } else {
            // sep is at least 1 here; exactly 1 and larger values both pass their minute count,
            // e.g. 45 minutes gives "45".
            if (sep > 1) {
                return String.format(context.getString(R.string.str_minsago), sep + "");
            } else {
                return String.format(context.getString(R.string.str_minsago), "1");
            }
        }
    }

    /**
     * Parses the same two formats as getTimeDisplay but buckets by calendar. Same day uses the
     * today template, the previous day in the same year uses yesterday1, the same week uses a
     * weekday template with time, the same year uses "d/M HH:mm" or "M月d日 HH:mm", and other years
     * show only the date.
     */
    public static String getTimeDisplay2(String lastUpdate, Context context, boolean flag) {
        Date d = null;
        try {
            if (flag) {
                d = getFormat("yyyy-MM-dd'T'HH:mm:ss.SSSXXX").parse(lastUpdate);
            } else {
                d = getFormat("yyyy-MM-dd HH:mm:ss").parse(lastUpdate);
            }
        } catch (Exception e) {
            d = new Date();
        }
        long statusTime = d.getTime();
        // A string that parses to the epoch instant 0 gives "".
        if (statusTime == 0L) {
            return "";
        } else {
            DateTime dt = new DateTime(statusTime);
            Calendar today = Calendar.getInstance();
            today.get(Calendar.DAY_OF_YEAR);
            Calendar someday = Calendar.getInstance();
            someday.setTimeInMillis(statusTime);
            if (today.get(Calendar.YEAR) == someday.get(Calendar.YEAR)) {
                if (today.get(Calendar.DAY_OF_YEAR) == someday.get(Calendar.DAY_OF_YEAR)) {
                    return String.format(context.getString(R.string.today), formatTimeOfDay(context, dt));
                } else if ((someday.get(Calendar.DAY_OF_YEAR) + 1) == (today.get(Calendar.DAY_OF_YEAR))) {
                    return String.format(context.getString(R.string.yesterday1), formatTimeOfDay(context, dt));
                } else if ((today.get(Calendar.WEEK_OF_YEAR) == (someday.get(Calendar.WEEK_OF_YEAR)))) {
                    switch (dt.getDayOfWeek()) {
                        case 1:
                            return String.format(context.getString(R.string.monday), formatTimeOfDay(context, dt));
                        case 2:
                            return String.format(context.getString(R.string.tuesday), formatTimeOfDay(context, dt));
                        case 3:
                            return String.format(context.getString(R.string.wednesday), formatTimeOfDay(context, dt));
                        case 4:
                            return String.format(context.getString(R.string.thursday), formatTimeOfDay(context, dt));
                        case 5:
                            return String.format(context.getString(R.string.friday), formatTimeOfDay(context, dt));
                        case 6:
                            return String.format(context.getString(R.string.saturday), formatTimeOfDay(context, dt));
                        case 7:
                            return String.format(context.getString(R.string.sunday), formatTimeOfDay(context, dt));
                        default:
                            return "";

                    }

                } else {
                    if ("en".equals(LanguageUtils.getLanguageFlag())) {
                        return dt.toString("d/M HH:mm");
                    } else {
                        return dt.toString("M月d日 HH:mm");
                    }

                }
            } else if ("en".equals(LanguageUtils.getLanguageFlag())) {
                return dt.toString("d/M/yyyy");
            } else {
                return dt.toString("yyyy年M月d日");
            }
        }
    }

    /**
     * With flag, the pattern's Z expects an RFC 822 offset such as +0800. Only ParseException is
     * caught, and a parse failure falls back to now, which returns this_month.
     */
    public static String getTimeForMonth(String lastUpdate, Context context, boolean flag) {
        Date d = null;
        try {
            if (flag) {
                d = getFormat("yyyy-MM-dd'T'HH:mm:ssZ").parse(lastUpdate);

            } else {
                d = getFormat("yyyy-MM-dd HH:mm:ss").parse(lastUpdate);

            }

        } catch (ParseException e) {
            d = new Date();

        }
        long timestamp = d.getTime();
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(new Date(timestamp));
        Calendar todayCalendar = Calendar.getInstance();
        todayCalendar.get(Calendar.DAY_OF_YEAR);
        int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH) + 1;
        String lang = LanguageUtils.getLanguageFlag();
        if (todayCalendar.get(Calendar.YEAR) == calendar.get(Calendar.YEAR)) {
            Calendar calendar1 = Calendar.getInstance();
            calendar1.setTime(new Date());
            // The current month of the current year shows this_month; other months of this year
            // show their month-name resource.
            if (month == (calendar1.get(Calendar.MONTH) + 1)) {
                return context.getString(R.string.this_month);
            } else if (month == 1) {
                return context.getString(R.string.january);
            } else if (month == 2) {
                return context.getString(R.string.february);
            } else if (month == 3) {
                return context.getString(R.string.march);
            } else if (month == 4) {
                return context.getString(R.string.april);
            } else if (month == 5) {
                return context.getString(R.string.may);
            } else if (month == 6) {
                return context.getString(R.string.june);
            } else if (month == 7) {
                return context.getString(R.string.july);
            } else if (month == 8) {
                return context.getString(R.string.august);
            } else if (month == 9) {
                return context.getString(R.string.september);
            } else if (month == 10) {
                return context.getString(R.string.october);
            } else if (month == 11) {
                return context.getString(R.string.november);
            } else {
                return context.getString(R.string.december);
            }
        } else {
            if ("en".equals(lang)) {
                // Other years show numbers only: English gives month/year, e.g. month 7 gives "7/"
                // then the year; other languages append the year and month unit strings after each
                // number.
                return month + "/" + year;
            } else {
                return year + context.getString(R.string.year) + month + context.getString(R.string.month);
            }

        }
    }

    /**
     * Applies the same rule formatTimeOfDay uses, reading the preference directly: a stored 1 or 0
     * overrides the system setting and -1 keeps it.
     */
    public static boolean isAppDateFormat24Hour(final Context context) {
        boolean is24 = DateFormat.is24HourFormat(context);
        int timeFormat = SPUtils.INSTANCE.getInt(SP_TIME_24_HOUR, -1);
        if (timeFormat != -1) {
            is24 = timeFormat == 1;
        }
        return is24;
    }

    /**
     * Uses float division, so 5,400 seconds gives "1.5" followed by the hours string.
     * Auto-unboxing a null Long throws NullPointerException.
     */
    public static String secondsToHours(final Long seconds) {
        return ((float) seconds / 3600) + com.blankj.utilcode.util.Utils.getApp().getString(R.string.hours);
    }

    /**
     * Stores 1 or 0. This method never writes -1, so after any call the readers of this preference
     * stop following the system setting.
     */
    public static void setAppDateFormat24Hour(final boolean is24Hour) {
        SPUtils.INSTANCE.putInt(SP_TIME_24_HOUR, is24Hour ? 1 : 0);
    }



}
