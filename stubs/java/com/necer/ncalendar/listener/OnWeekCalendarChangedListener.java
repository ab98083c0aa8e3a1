// Small working replacement for the unserved NCalendar library: called when the week strip's selected day changes.
package com.necer.ncalendar.listener;

import org.joda.time.DateTime;

public interface OnWeekCalendarChangedListener {
    void onWeekCalendarChanged(DateTime dateTime);
}
