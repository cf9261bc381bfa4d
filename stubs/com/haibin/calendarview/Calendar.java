// Stand-in for com.haibin.calendarview.Calendar (the CalendarView library, not served): a day of the month grid.
package com.haibin.calendarview;

public class Calendar {
    private final int year;
    private final int month;
    private final int day;

    public Calendar(int year, int month, int day) {
        this.year = year;
        this.month = month;
        this.day = day;
    }

    public int getYear() { return year; }

    /** 1 = January. */
    public int getMonth() { return month; }

    public int getDay() { return day; }
}
