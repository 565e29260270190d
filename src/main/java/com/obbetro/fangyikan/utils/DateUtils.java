/*
 * Turns epoch-millisecond timestamps into display strings with fixed SimpleDateFormat patterns,
 * parses one of those patterns back into milliseconds, and labels a time as today, yesterday or
 * the day before. Each method creates its own formatter with the default locale and time zone, so
 * no formatter instance is shared between calls or threads.
 */
package com.obbetro.fangyikan.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;

public class DateUtils {

    /**
     * The argument is milliseconds since the epoch, because it goes straight into Date(long),
     * whatever the parameter name says; every formatter in this class reads its argument the same
     * way.
     */
    public static String getHourAndMinute(long currrntSecond) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("HH:mm");
        return simpleDateFormat.format(new Date(currrntSecond));
    }

    public static String getMinuteAndSecond(long currrntSecond) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("mm:ss");
        return simpleDateFormat.format(new Date(currrntSecond));
    }

    public static String getHour(long currrntSecond) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("HH");
        return simpleDateFormat.format(new Date(currrntSecond));
    }

    public static String getFullTime(long currentSecond) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss");
        return simpleDateFormat.format(new Date(currentSecond));
    }

    public static String getTimeExceptSecond(long currrntSecond) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        return simpleDateFormat.format(new Date(currrntSecond));
    }

    public static String getYearAndMonthAndDay(long currrntSecond) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
        return simpleDateFormat.format(new Date(currrntSecond));
    }

    public static String getYearAndMonthAndDayNum(long currrntSecond) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyyMMdd");
        return simpleDateFormat.format(new Date(currrntSecond));
    }

    public static String getFullTimeButYearAndSec(long currrntSecond) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("MM-dd HH:mm");
        return simpleDateFormat.format(new Date(currrntSecond));
    }

    public static String getMonthDay(long currentSecond) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("MM-dd");
        return simpleDateFormat.format(new Date(currentSecond));
    }


    /**
     * Reads text in the "yyyy-MM-dd HH:mm" pattern as local time and returns epoch milliseconds.
     * Text that does not match, such as a slash-separated date, prints a stack trace and returns
     * 0.
     */
    public static long getSecond(String date) {

        long befforSecond = 0;
        Calendar c = Calendar.getInstance();
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        try {
            Date mdate = simpleDateFormat.parse(date);
            c.setTime(mdate);
            befforSecond = c.getTimeInMillis();
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return befforSecond;
    }

    //获取当前时间
    public static String currentTime() {
        Date date = new Date();
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        return sdf.format(calendar.getTime());
    }

    public static String  getTodayOrYesterday(long date){

        //获取当前时区的偏移
        TimeZone timeZone = Calendar.getInstance().getTimeZone();
        // Local offset from UTC right now, in milliseconds, including any daylight-saving shift.
        int offSet = timeZone.getOffset(System.currentTimeMillis());
        // Dividing local milliseconds by 86,400,000 (milliseconds per day) gives a local day
        // number. With an offset of +8 hours, a time one hour after local midnight falls on day d
        // and a time one minute before midnight falls on day d-1.
        long today= (System.currentTimeMillis()+offSet)/86400000;
        // Uses the offset in force at the given time itself, so a daylight-saving change between
        // then and now does not move the day boundary.
        long start = (date+timeZone.getOffset(date))/86400000;
        // Negative values are past days: 0 gives "今天", -1 "昨天" and -2 "前天", each followed by
        // HH:mm.
        long intervalTime = start- today;
        String strDes;
        //这里不止today和yesterday两天，还有其他的时间
        if(intervalTime==0){
            strDes="今天"+DateUtils.getHourAndMinute(date);
        }else if(intervalTime == (-1)){
            strDes="昨天"+DateUtils.getHourAndMinute(date);
        }else if(intervalTime == (-2)){
            strDes="前天"+DateUtils.getHourAndMinute(date);
        }else{
            // Older dates and any future date fall back to "MM-dd HH:mm", with no year shown.
            strDes=getFullTimeButYearAndSec(date);
        }
        return strDes;

    }


}
