package com.pelvedex.www.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Locale;

/**
 * Dates as the gateway sends them ("yyyy-MM-dd HH:mm:ss").
 */
public class DateUtil {

    /** The time in milliseconds, as text: "2024-05-01 10:00:00" is "1714528800000" (UTC+8). */
    public static String dateToStamp(String date) throws ParseException {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
        return String.valueOf(format.parse(date).getTime());
    }
}
