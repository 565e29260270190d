package com.obbetro.fangyikan.widget.selecttime;

import java.text.ParseException;
import java.text.SimpleDateFormat;

/**
 * Date string checks.
 */
public class JudgeDate {

    /**
     * True when date starts with a valid date in the given SimpleDateFormat pattern.
     */
    public static boolean isDate(String date, String pattern) {
        if (date == null || pattern == null) {
            return false;
        }
        SimpleDateFormat format = new SimpleDateFormat(pattern);
        format.setLenient(false);
        try {
            format.parse(date);
            return true;
        } catch (ParseException e) {
            return false;
        }
    }
}
