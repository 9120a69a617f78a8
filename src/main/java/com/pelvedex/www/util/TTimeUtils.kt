/*
 * Provides shared date and time helpers and a coroutine-based countdown. The countdown emits
 * values once per second into caller-supplied callbacks and runs in the caller's scope until it
 * finishes or its returned Job is cancelled. Each formatting helper builds a new SimpleDateFormat
 * per call, using the default locale and time zone. getTime maps the DateFormat enum to the
 * pattern constants and is reused by changeFilterFormat, getNowWeekMonday and getFirstDayMonth.
 * The object keeps no mutable state, so the methods can be called in any order.
 */
package com.pelvedex.www.util

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart

object TTimeUtils {
    /**
     * 倒计时
     * @param total 总时间
     * @param downTo 倒计结束
     * @param onTimer 计时进行时回调
     * @param onStart 开始时回调
     * @param onFinish 结束时回调
     */
    fun countDownCoroutines(
        total: Int,
        downTo: Int = 0,
        scope: CoroutineScope,
        onTimer: (Int) -> Unit,
        onStart: (() -> Unit)? = null,
        onFinish: (() -> Unit)? = null
    ): Job = flow {
        // Emits total, total-1, … down to downTo inclusive, with a one-second delay after each
        // value, including the last. For example, total 3 and downTo 0 emit 3, 2, 1, 0 over about
        // four seconds. If total is below downTo, nothing is emitted, but onStart and onFinish
        // still run. flowOn moves only this emitting block to Main; the callbacks run in the
        // scope's context, and onCompletion fires on cancellation as well.
        for (i in total downTo downTo) {
            emit(i)
            delay(1000)
        }
    }.flowOn(Dispatchers.Main)
        .onStart { onStart?.invoke() }
        .onCompletion { onFinish?.invoke() }
        .onEach { onTimer.invoke(it) }
        .launchIn(scope)

    const val DATE_FORMAT_Y = "yyyy"
    const val DATE_FORMAT_YM = "yyyy-MM"
    const val DATE_FORMAT_YMD = "yyyy-MM-dd"
    const val DATE_FORMAT_YMDH = "yyyy-MM-dd HH"
    const val DATE_FORMAT_YMDHM = "yyyy-MM-dd HH:mm"
    const val DATE_FORMAT_YMDHMS = "yyyy-MM-dd HH:mm:ss"

    /**
     * unitFormat 是否加0处理
     * @param i 时间
     */
    private fun unitFormat(i: Long): String {
        // Pads single-digit values with a zero, so 5 gives "05" and 12 gives "12". Negative values
        // are returned unchanged.
        return if (i in 0..9) "0$i"
        else "$i"
    }

    /**
     * 时间戳不超过10位时按秒处理，转为毫秒
     */
    fun checkTimeLenth(length: Long): Long {
        // The decision rests on the digit count alone. A 10-digit value such as 1700000000 is
        // treated as seconds and multiplied by 1000, while 13-digit millisecond values pass
        // through unchanged. A minus sign counts as one character.
        return if (length.toString().length > 10) {
            length
        } else {
            length * 1000
        }
    }

    /**
     * 时间戳转时间（默认"yyyy-MM-dd"）
     * @param pattern 可自定义对应的期望格式
     */
    fun timeStampDate(time: Long, pattern: String = DATE_FORMAT_YMD): String {

        val format = SimpleDateFormat(pattern)
        return format.format(Date(checkTimeLenth(time)))
    }

    /**
     * 获取当前时间 （时间为系统默认）
     * @param pattern 可自定义对应的期望格式
     */
    fun currentTime(pattern: String = DATE_FORMAT_YMD): String {

        val format = SimpleDateFormat(pattern)

        return format.format(Date(System.currentTimeMillis()))
    }

    /**
     * 获取当前时间戳（时间为系统默认）
     */
    fun thisTime(): Long {
        // Returns the same value as System.currentTimeMillis().
        return Date(System.currentTimeMillis()).time
    }

    /**
     * 将字符串转为时间戳
     * @param time 时间“yyyy-MM-dd HH:mm:ss”
     */
    fun getStringToDate(time: String): Long {
        val format = SimpleDateFormat(DATE_FORMAT_YMDHMS);
        // If parsing fails, date keeps this current time, so the method returns the current time
        // instead of throwing.
        var date = Date();
        try {
            date = format.parse(time);
        } catch (e: ParseException) {
            e.printStackTrace();
        }
        return date.time;
    }

    /**
     * 将时间“-”替换成“.”
     * @param oldTime 时间“xxxx-xx-xx”
     */
    fun getPointPatternTime(oldTime: String): String {
        // Replaces every hyphen, so "xxxx-xx-xx" becomes "xxxx.xx.xx".
        return oldTime.replace("-", ".");
    }

    fun changeFilterFormat(strData: String): String {
        val format = SimpleDateFormat(DATE_FORMAT_YMDHMS);
        var date = Date();
        try {
            date = format.parse(strData);
        } catch (e: ParseException) {
            e.printStackTrace();
            // Input that cannot be parsed is returned unchanged. Parsed input is reformatted
            // through getTime's default YMD pattern, which drops the time part.
            return strData;
        }
        return getTime(date);
    }

    enum class DateFormat {
        YMDHMS, YMDHM, YMDH, YMD, YM, Y
    }

    fun getTime(
        date: Date,
        selfFormat: String? = null,
        format: DateFormat? = DateFormat.YMD
    ): String {
        // A non-null selfFormat overrides format. A null format gives an empty pattern, which
        // formats any date as an empty string.
        val pattern = selfFormat ?: when (format) {
            DateFormat.YMDHMS -> DATE_FORMAT_YMDHMS
            DateFormat.YMDHM -> DATE_FORMAT_YMDHM
            DateFormat.YMDH -> DATE_FORMAT_YMDH
            DateFormat.YMD -> DATE_FORMAT_YMD
            DateFormat.YM -> DATE_FORMAT_YM
            DateFormat.Y -> DATE_FORMAT_Y
            null -> ""
        }
        val simpleDateFormat = SimpleDateFormat(pattern);
        return simpleDateFormat.format(date);
    }

    /**
     * 比较两个时间（"HH:mm:ss"），结束时间早于开始时间返回-1，晚于返回1，相同或解析失败返回0
     * @param startTime 时间1
     * @param endTime 时间2
     */
    fun timeCompare(startTime: String, endTime: String): Int {
        val format = SimpleDateFormat("HH:mm:ss")
        var result = 0
        try {
            val startDate = format.parse(startTime)
            val endDate = format.parse(endTime)
            // Both strings are parsed as times of day on the same base day, so only clock times
            // are compared. A parse failure is swallowed and leaves the result at 0, the same as
            // equal times.
            if (endDate.time < startDate.time) {
                result = -1
            } else if (endDate.time != startDate.time && endDate.time > startDate.time) {
                result = 1
            }
        } catch (e: Exception) {
        }
        return result
    }

    /**
     * @param time 时间戳
     * @param type 时间戳转时间长度
     */
    fun getDateStr(time: Long, type: Int): String {
        // Types 0 to 4 select one field or hour:minute, and any other type gives an empty string.
        // time is used directly as milliseconds and is not passed through checkTimeLenth.
        val pattern = when (type) {
            0 -> "yyyy"
            1 -> "MM"
            2 -> "dd"
            3 -> "HH"
            4 -> "HH:mm"
            else -> ""
        }
        val format = SimpleDateFormat(pattern)
        return format.format(Date(time))
    }

    /**
     * 获取当前周的周一
     */
    fun getThisWeekMonday(date: Date): Date {
        val cal: Calendar = Calendar.getInstance()
        cal.time = date
        // Sunday is first moved back to Saturday so it falls in the week that starts on the
        // previous Monday. Adding MONDAY minus day then lands on Monday: Wednesday (4) adds -2,
        // and Sunday, now Saturday (7), adds -5. The time of day is kept.
        if (Calendar.SUNDAY == cal.get(Calendar.DAY_OF_WEEK)) {
            cal.add(Calendar.DATE, -1)
        }

        // 将每周第一天设为星期一，默认是星期天
        cal.firstDayOfWeek = Calendar.MONDAY
        val day = cal.get(Calendar.DAY_OF_WEEK)
        cal.add(Calendar.DATE, cal.firstDayOfWeek - day)
        return cal.time
    }

    /**
     * 获取当前周的周一
     * @param isStart 当天起始时间“yyyy-MM-dd 00:00:00”
     */
    fun getNowWeekMonday(format: DateFormat = DateFormat.YMDHMS, isStart: Boolean = false): String {
        val thisWeekMonday = getThisWeekMonday(Date(System.currentTimeMillis()))
        // " 00:00:00" is appended after the date part, so the result reads "yyyy-MM-dd
        // 00:00:00" whatever format is given.
        return if (isStart) getTime(thisWeekMonday, format = DateFormat.YMD) + " 00:00:00"
        else getTime(thisWeekMonday, format = format)
    }

    /**
     * 获取每个月的第一天
     * @param isStart 当天起始时间“yyyy-MM-dd 00:00:00”
     */
    fun getFirstDayMonth(format: DateFormat = DateFormat.YMDHMS, isStart: Boolean = false): String {
        val cal = Calendar.getInstance()
        // Only the day changes, so non-start formats show the current clock time on the first of
        // the month.
        cal[Calendar.DAY_OF_MONTH] = 1
        val startTime: String
        if (isStart) {
            startTime = getTime(cal.time, format = DateFormat.YMD) + " 00:00:00"
        } else {
            startTime = getTime(cal.time, format = format)
        }
        return startTime
    }

    fun isToday(time: String): Boolean {
        val currTime = Date();
        val simpleDateFormat = SimpleDateFormat(DATE_FORMAT_YMD);
        val currentDate = simpleDateFormat.format(currTime);
        // time must exactly match today's "yyyy-MM-dd" string; any other layout returns false.
        if (currentDate == time) {
            return true;
        } else {
            return false;
        }
    }
}
