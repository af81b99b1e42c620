/* Stand-in for the HorizontalCalendar library (devs.mulham.horizontalcalendar), which no registry serves: only the members this app calls. */
package devs.mulham.horizontalcalendar.utils;

import java.util.Calendar;

import devs.mulham.horizontalcalendar.HorizontalCalendarView;

/**
 * Told about selections, scrolls and long clicks on a HorizontalCalendar. Only a selection must be
 * handled; the other two do nothing unless overridden.
 */
public abstract class HorizontalCalendarListener {

    /**
     * Called when a date is selected, by a tap or by HorizontalCalendar.selectDate; position is
     * the date's index in the range, the first day being 0.
     */
    public abstract void onDateSelected(Calendar date, int position);

    /**
     * Called while the strip scrolls, with the scrolled distance in pixels.
     */
    public void onCalendarScroll(HorizontalCalendarView calendarView, int dx, int dy) {
    }

    /**
     * Called on a long click on a date. Returns true when the click was handled.
     */
    public boolean onDateLongClicked(Calendar date, int position) {
        return false;
    }
}
