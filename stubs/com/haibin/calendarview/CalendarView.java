// Stand-in for com.haibin.calendarview.CalendarView (the CalendarView library, not served): a plain grid of the
// current month, a row of weekday names and one clickable cell per day; a click selects that day and reports it
// to the OnCalendarSelectListener.
package com.haibin.calendarview;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.time.LocalDate;
import java.time.YearMonth;

/**
 * Shows only the month it was built in, with no paging to other months and no date range, so
 * onCalendarOutOfRange is never called; the library's view pages through months and reports clicks
 * outside its set range there.
 */
public class CalendarView extends LinearLayout {

    public interface OnCalendarSelectListener {
        void onCalendarOutOfRange(Calendar calendar);

        void onCalendarSelect(Calendar calendar, boolean isClick);
    }

    private OnCalendarSelectListener listener;
    private final YearMonth month;
    private TextView selected;

    public CalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        month = YearMonth.now();
        LinearLayout header = row();
        for (String w : new String[]{"日", "一", "二", "三", "四", "五", "六"}) header.addView(cell(w));
        int lead = month.atDay(1).getDayOfWeek().getValue() % 7;      // Sunday first
        LinearLayout week = row();
        for (int i = 0; i < lead; i++) week.addView(cell(""));
        int today = LocalDate.now().getMonth() == month.getMonth() ? LocalDate.now().getDayOfMonth() : 1;
        for (int d = 1; d <= month.lengthOfMonth(); d++) {
            if (week.getChildCount() == 7) week = row();
            TextView c = cell(String.valueOf(d));
            final int day = d;
            c.setOnClickListener(v -> select((TextView) v, day, true));
            week.addView(c);
            if (d == today) mark(c);
        }
        while (week.getChildCount() < 7) week.addView(cell(""));
    }

    public void setOnCalendarSelectListener(OnCalendarSelectListener listener) {
        this.listener = listener;
    }

    private void select(TextView cell, int day, boolean isClick) {
        mark(cell);
        if (listener != null) {
            listener.onCalendarSelect(new Calendar(month.getYear(), month.getMonthValue(), day), isClick);
        }
    }

    private void mark(TextView cell) {
        if (selected != null) selected.setBackgroundColor(Color.TRANSPARENT);
        selected = cell;
        cell.setBackgroundColor(0xFFCCCAFF);
    }

    private LinearLayout row() {
        LinearLayout r = new LinearLayout(getContext());
        r.setOrientation(HORIZONTAL);
        addView(r, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        return r;
    }

    private TextView cell(String text) {
        TextView t = new TextView(getContext());
        t.setText(text);
        t.setGravity(Gravity.CENTER);
        t.setPadding(0, 12, 0, 12);
        t.setLayoutParams(new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        return t;
    }
}
