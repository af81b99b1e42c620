/* Stand-in for the HorizontalCalendar library (devs.mulham.horizontalcalendar), which no registry serves: only the members this app calls. */
package devs.mulham.horizontalcalendar;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * The horizontal strip that shows a HorizontalCalendar's dates, one cell per day.
 */
public class HorizontalCalendarView extends RecyclerView {

    private HorizontalCalendar calendar;

    public HorizontalCalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        setHasFixedSize(true);
    }

    void setCalendar(HorizontalCalendar calendar) {
        this.calendar = calendar;
    }

    /**
     * Cell widths follow the strip's width, so the cells are laid out again when it changes.
     */
    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (calendar != null && w != oldw) {
            post(new Runnable() {
                @Override
                public void run() {
                    calendar.onWidthChanged();
                }
            });
        }
    }
}
