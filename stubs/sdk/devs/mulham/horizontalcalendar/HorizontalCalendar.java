/* Stand-in for the HorizontalCalendar library (devs.mulham.horizontalcalendar), which no registry serves: only the members this app calls. */
package devs.mulham.horizontalcalendar;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import devs.mulham.horizontalcalendar.utils.HorizontalCalendarListener;

/**
 * A horizontal strip of days between a start and an end date, each cell showing three lines of
 * text (top, middle, bottom, each formatted with its own date pattern). Tapping a day or calling
 * selectDate selects it, centres it in the strip and tells the listener.
 */
public class HorizontalCalendar {

    private final HorizontalCalendarView calendarView;
    private final List<Calendar> days = new ArrayList<>();
    private final int numberOfDatesOnScreen;
    private final ConfigBuilder config;
    private final int selectedBackgroundColor;
    private final DateAdapter adapter = new DateAdapter();
    private int selectedPosition;
    private HorizontalCalendarListener calendarListener;

    private HorizontalCalendar(Builder builder) {
        calendarView = builder.rootView.findViewById(builder.viewId);
        numberOfDatesOnScreen = builder.numberOfDatesOnScreen;
        config = builder.config;
        selectedBackgroundColor = resolveAccentColor(calendarView.getContext());

        Calendar day = (Calendar) builder.startDate.clone();
        while (dayKey(day) <= dayKey(builder.endDate)) {
            days.add((Calendar) day.clone());
            day.add(Calendar.DATE, 1);
        }
        int defaultPosition = builder.defaultSelectedDate != null ? positionOf(builder.defaultSelectedDate) : -1;
        // With no default date, or one outside the range, this stub selects the first day of the
        // range; the library selects today when no default date is given.
        selectedPosition = defaultPosition >= 0 ? defaultPosition : 0;

        calendarView.setCalendar(this);
        calendarView.setAdapter(adapter);
        // Scrolling here only reports the scroll to the listener: there is no snapping, and the
        // selection does not follow the strip. The library snaps the strip and selects the day
        // that ends up in the centre.
        calendarView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                if (calendarListener != null) {
                    calendarListener.onCalendarScroll(calendarView, dx, dy);
                }
            }
        });
        centerOn(selectedPosition);
    }

    public void setCalendarListener(HorizontalCalendarListener calendarListener) {
        this.calendarListener = calendarListener;
    }

    /**
     * Redraws every cell.
     */
    public void refresh() {
        adapter.notifyDataSetChanged();
    }

    /**
     * Selects the given day and tells the listener. immediate centres it at once, otherwise the
     * strip scrolls to it. A day outside the range is ignored.
     */
    public void selectDate(Calendar date, boolean immediate) {
        int position = positionOf(date);
        if (position < 0) {
            return;
        }
        select(position, immediate);
        if (calendarListener != null) {
            calendarListener.onDateSelected((Calendar) date.clone(), position);
        }
    }

    void onWidthChanged() {
        adapter.notifyDataSetChanged();
        centerOn(selectedPosition);
    }

    private void select(int position, boolean immediate) {
        int previous = selectedPosition;
        selectedPosition = position;
        adapter.notifyItemChanged(previous);
        adapter.notifyItemChanged(position);
        if (immediate) {
            centerOn(position);
        } else {
            // RecyclerView's smooth scroll stops once the cell is in view, so a day selected with
            // immediate false is not centred here. The library scrolls the selected day to the
            // centre in both cases.
            calendarView.smoothScrollToPosition(position);
        }
    }

    private void centerOn(int position) {
        LinearLayoutManager layoutManager = (LinearLayoutManager) calendarView.getLayoutManager();
        int offset = (stripWidth() - cellWidth()) / 2;
        layoutManager.scrollToPositionWithOffset(position, offset);
    }

    private int positionOf(Calendar date) {
        int position = 0;
        int key = dayKey(date);
        for (Calendar day : days) {
            if (dayKey(day) == key) {
                return position;
            }
            position++;
        }
        return -1;
    }

    /** Orders days: equal for any two times on the same day. */
    private static int dayKey(Calendar date) {
        return date.get(Calendar.YEAR) * 10000 + date.get(Calendar.MONTH) * 100 + date.get(Calendar.DAY_OF_MONTH);
    }

    private int stripWidth() {
        int width = calendarView.getWidth();
        return width > 0 ? width : calendarView.getResources().getDisplayMetrics().widthPixels;
    }

    private int cellWidth() {
        return stripWidth() / Math.max(1, numberOfDatesOnScreen);
    }

    private static int resolveAccentColor(Context context) {
        TypedValue value = new TypedValue();
        if (context.getTheme().resolveAttribute(android.R.attr.colorAccent, value, true)
                && value.type >= TypedValue.TYPE_FIRST_COLOR_INT && value.type <= TypedValue.TYPE_LAST_COLOR_INT) {
            return value.data;
        }
        return Color.DKGRAY;
    }

    /**
     * Holds one cell: a vertical stack of the top, middle and bottom texts.
     */
    private static class DateViewHolder extends RecyclerView.ViewHolder {

        final TextView top;
        final TextView middle;
        final TextView bottom;

        DateViewHolder(LinearLayout cell, TextView top, TextView middle, TextView bottom) {
            super(cell);
            this.top = top;
            this.middle = middle;
            this.bottom = bottom;
        }
    }

    /**
     * Binds each day of the range to a cell, the selected one on the accent background.
     */
    private class DateAdapter extends RecyclerView.Adapter<DateViewHolder> {

        @NonNull
        @Override
        public DateViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            Context context = parent.getContext();
            LinearLayout cell = new LinearLayout(context);
            cell.setOrientation(LinearLayout.VERTICAL);
            cell.setGravity(Gravity.CENTER);
            int padding = Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 6,
                    context.getResources().getDisplayMetrics()));
            cell.setPadding(0, padding, 0, padding);
            TextView top = newText(context, cell);
            TextView middle = newText(context, cell);
            TextView bottom = newText(context, cell);
            return new DateViewHolder(cell, top, middle, bottom);
        }

        private TextView newText(Context context, LinearLayout cell) {
            TextView textView = new TextView(context);
            textView.setGravity(Gravity.CENTER);
            textView.setMaxLines(1);
            cell.addView(textView, new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            return textView;
        }

        @Override
        public void onBindViewHolder(@NonNull DateViewHolder holder, int position) {
            final Calendar day = days.get(position);
            boolean selected = position == selectedPosition;
            ViewGroup.LayoutParams params = holder.itemView.getLayoutParams();
            if (params == null) {
                params = new RecyclerView.LayoutParams(cellWidth(), ViewGroup.LayoutParams.WRAP_CONTENT);
            } else {
                params.width = cellWidth();
            }
            holder.itemView.setLayoutParams(params);
            holder.itemView.setBackgroundColor(selected ? selectedBackgroundColor : Color.TRANSPARENT);
            bindText(holder.top, config.formatTopText, config.sizeTopText,
                    selected ? config.selectedColorTop : config.colorTop, day);
            bindText(holder.middle, config.formatMiddleText, config.sizeMiddleText,
                    selected ? config.selectedColorMiddle : config.colorMiddle, day);
            bindText(holder.bottom, config.formatBottomText, config.sizeBottomText,
                    selected ? config.selectedColorBottom : config.colorBottom, day);

            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    int clicked = holder.getAdapterPosition();
                    if (clicked == RecyclerView.NO_POSITION) {
                        return;
                    }
                    select(clicked, false);
                    if (calendarListener != null) {
                        calendarListener.onDateSelected((Calendar) days.get(clicked).clone(), clicked);
                    }
                }
            });
            holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View view) {
                    int clicked = holder.getAdapterPosition();
                    return clicked != RecyclerView.NO_POSITION && calendarListener != null
                            && calendarListener.onDateLongClicked((Calendar) days.get(clicked).clone(), clicked);
                }
            });
        }

        private void bindText(TextView textView, String format, float sizeSp, int color, Calendar day) {
            textView.setText(new SimpleDateFormat(format, Locale.getDefault()).format(day.getTime()));
            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, sizeSp);
            textView.setTextColor(color);
        }

        @Override
        public int getItemCount() {
            return days.size();
        }
    }

    /**
     * Collects the calendar's range, its cell count on screen, its text styles and its first
     * selected day.
     */
    public static class Builder {

        private final View rootView;
        private final int viewId;
        private Calendar startDate;
        private Calendar endDate;
        private int numberOfDatesOnScreen = 5;
        private Calendar defaultSelectedDate;
        private final ConfigBuilder config = new ConfigBuilder(this);

        /**
         * rootView holds the HorizontalCalendarView with id viewId.
         */
        public Builder(View rootView, int viewId) {
            this.rootView = rootView;
            this.viewId = viewId;
        }

        /**
         * The first and last day shown, both included.
         */
        public Builder range(Calendar startDate, Calendar endDate) {
            this.startDate = startDate;
            this.endDate = endDate;
            return this;
        }

        public Builder datesNumberOnScreen(int numberOfDatesOnScreen) {
            this.numberOfDatesOnScreen = numberOfDatesOnScreen;
            return this;
        }

        /**
         * Starts the text style settings; end() comes back to this builder.
         */
        public ConfigBuilder configure() {
            return config;
        }

        /**
         * The day selected when the calendar is built; the first day when it is out of range.
         */
        public Builder defaultSelectedDate(Calendar defaultSelectedDate) {
            this.defaultSelectedDate = defaultSelectedDate;
            return this;
        }

        public HorizontalCalendar build() {
            return new HorizontalCalendar(this);
        }
    }

    /**
     * The date patterns, text sizes (sp) and colours of the three lines of a cell; each colour
     * pair is the normal and the selected colour.
     */
    public static class ConfigBuilder {

        private final Builder builder;
        private String formatTopText = "MMM";
        private String formatMiddleText = "dd";
        private String formatBottomText = "EEE";
        private float sizeTopText = 12f;
        private float sizeMiddleText = 20f;
        private float sizeBottomText = 12f;
        private int colorTop = Color.GRAY;
        private int selectedColorTop = Color.BLACK;
        private int colorMiddle = Color.GRAY;
        private int selectedColorMiddle = Color.BLACK;
        private int colorBottom = Color.GRAY;
        private int selectedColorBottom = Color.BLACK;

        private ConfigBuilder(Builder builder) {
            this.builder = builder;
        }

        public ConfigBuilder formatTopText(String format) {
            formatTopText = format;
            return this;
        }

        public ConfigBuilder formatMiddleText(String format) {
            formatMiddleText = format;
            return this;
        }

        public ConfigBuilder formatBottomText(String format) {
            formatBottomText = format;
            return this;
        }

        public ConfigBuilder sizeMiddleText(float size) {
            sizeMiddleText = size;
            return this;
        }

        public ConfigBuilder sizeBottomText(float size) {
            sizeBottomText = size;
            return this;
        }

        public ConfigBuilder colorTextTop(int color, int selectedColor) {
            colorTop = color;
            selectedColorTop = selectedColor;
            return this;
        }

        public ConfigBuilder colorTextMiddle(int color, int selectedColor) {
            colorMiddle = color;
            selectedColorMiddle = selectedColor;
            return this;
        }

        public ConfigBuilder colorTextBottom(int color, int selectedColor) {
            colorBottom = color;
            selectedColorBottom = selectedColor;
            return this;
        }

        /**
         * Ends the style settings.
         */
        public Builder end() {
            return builder;
        }
    }
}
