/*
 * Wires five WheelViews found in a given view into a date-time picker. initDateTimePicker must run
 * first: it gives each wheel its range, label and start item, and links year and month to the day
 * wheel. getTime then reads the picks back through the wheels' adapters. The hour and minute
 * wheels are always set up, but they are hidden and left out of getTime when time was not
 * requested. screenheight, if set before initDateTimePicker, scales the text on every wheel.
 */
package com.obbetro.fangyikan.widget.selecttime;

import android.view.View;

import com.obbetro.fangyikan.R;

import java.util.Calendar;

/**
 * Drives the year/month/day (and, with time, hour/minute) wheels of popup_select_time and reads
 * the picked moment back as "yyyy-MM-dd HH:mm" (or "yyyy-MM-dd" without time).
 */
public class WheelMain {

    private static final int START_YEAR = 1990;
    private static final int END_YEAR = 2100;

    private final View view;
    private final boolean hasSelectTime;
    private WheelView wv_year;
    private WheelView wv_month;
    private WheelView wv_day;
    private WheelView wv_hours;
    private WheelView wv_mins;
    public int screenheight;

    public WheelMain(View view, boolean hasSelectTime) {
        this.view = view;
        this.hasSelectTime = hasSelectTime;
    }

    /**
     * month is zero-based, as Calendar.MONTH gives it.
     */
    public void initDateTimePicker(int year, int month, int day, int h, int m) {
        wv_year = (WheelView) view.findViewById(R.id.year);
        wv_month = (WheelView) view.findViewById(R.id.month);
        wv_day = (WheelView) view.findViewById(R.id.day);
        wv_hours = (WheelView) view.findViewById(R.id.hour);
        wv_mins = (WheelView) view.findViewById(R.id.min);

        wv_year.setAdapter(new NumericWheelAdapter(START_YEAR, END_YEAR, "%d"));
        wv_year.setLabel("年");
        // The year wheel's items start at START_YEAR, so a year maps to an item by subtracting it;
        // 2021 becomes item 31.
        wv_year.setCurrentItem(year - START_YEAR);

        wv_month.setAdapter(new NumericWheelAdapter(1, 12, "%02d"));
        wv_month.setCyclic(true);
        wv_month.setLabel("月");
        // The zero-based month is used directly as the item, whose text is month + 1; month 2
        // shows "03".
        wv_month.setCurrentItem(month);

        wv_day.setCyclic(true);
        wv_day.setLabel("日");
        // The day range depends on the year and month items just set, so it is built only after
        // them.
        updateDays();
        wv_day.setCurrentItem(day - 1);

        WheelView.OnWheelChangedListener monthOrYear = new WheelView.OnWheelChangedListener() {
            @Override
            public void onChanged(WheelView wheel, int oldValue, int newValue) {
                updateDays();
            }
        };
        // Added after the start items are set, so those setCurrentItem calls trigger no rebuild.
        // From here on, each year or month change rebuilds the day list, and setAdapter clamps the
        // day: day 31 becomes 28 when February 2021 is chosen.
        wv_year.addChangingListener(monthOrYear);
        wv_month.addChangingListener(monthOrYear);

        wv_hours.setAdapter(new NumericWheelAdapter(0, 23, "%02d"));
        wv_hours.setCyclic(true);
        wv_hours.setLabel("时");
        wv_hours.setCurrentItem(h);
        wv_mins.setAdapter(new NumericWheelAdapter(0, 59, "%02d"));
        wv_mins.setCyclic(true);
        wv_mins.setLabel("分");
        wv_mins.setCurrentItem(m);
        int visibility = hasSelectTime ? View.VISIBLE : View.GONE;
        wv_hours.setVisibility(visibility);
        wv_mins.setVisibility(visibility);

        if (screenheight > 0) {
            // The integer division happens first: a height of 1920 gives 19 * 3 = 57.
            int textSize = screenheight / 100 * 3;
            wv_year.setTextSize(textSize);
            wv_month.setTextSize(textSize);
            wv_day.setTextSize(textSize);
            wv_hours.setTextSize(textSize);
            wv_mins.setTextSize(textSize);
        }
    }

    /** Gives the day wheel as many days as the picked month of the picked year has. */
    private void updateDays() {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        // clear() drops the current time fields so only the set date counts; getActualMaximum then
        // gives, for example, 29 for February 2024 (month item 1).
        calendar.set(wv_year.getCurrentItem() + START_YEAR, wv_month.getCurrentItem(), 1);
        wv_day.setAdapter(new NumericWheelAdapter(1, calendar.getActualMaximum(Calendar.DAY_OF_MONTH), "%02d"));
    }

    public String getTime() {
        StringBuilder sb = new StringBuilder();
        // The year is written as a plain number and the rest in their adapters' two-digit format,
        // so items 31, 2, 4, 8 and 7 give "2021-03-05 08:07".
        sb.append(wv_year.getCurrentItem() + START_YEAR).append("-")
                .append(wv_month.getAdapter().getItem(wv_month.getCurrentItem())).append("-")
                .append(wv_day.getAdapter().getItem(wv_day.getCurrentItem()));
        if (hasSelectTime) {
            sb.append(" ").append(wv_hours.getAdapter().getItem(wv_hours.getCurrentItem()))
                    .append(":").append(wv_mins.getAdapter().getItem(wv_mins.getCurrentItem()));
        }
        return sb.toString();
    }
}
