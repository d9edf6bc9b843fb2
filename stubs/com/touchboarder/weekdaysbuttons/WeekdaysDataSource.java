package com.touchboarder.weekdaysbuttons;

import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ToggleButton;

import java.text.DateFormatSymbols;
import java.util.ArrayList;
import java.util.Calendar;

/**
 * Stand-in for the weekdays buttons library (com.touchboarder.weekdaysbuttons), which is not
 * served: start() fills the view with the attach id with one framework ToggleButton per day,
 * Sunday to Saturday, the selected days on. Each toggle reports the day and the whole list to the
 * callback.
 */
public class WeekdaysDataSource {

    private final AppCompatActivity activity;
    private final int attachId;
    private final View view;
    private int[] selectedDays = new int[0];

    /**
     * @param attachId id of the ViewGroup, inside view, that holds the buttons
     */
    public WeekdaysDataSource(AppCompatActivity activity, int attachId, View view) {
        this.activity = activity;
        this.attachId = attachId;
        this.view = view;
    }

    /**
     * @param days Calendar day ids (Calendar.SUNDAY to Calendar.SATURDAY)
     */
    public WeekdaysDataSource setSelectedDays(int... days) {
        selectedDays = days;
        return this;
    }

    /**
     * Buttons left by an earlier start are replaced.
     */
    public WeekdaysDataSource start(final Callback callback) {
        ViewGroup container = (ViewGroup) view.findViewById(attachId);
        container.removeAllViews();
        String[] labels = new DateFormatSymbols().getShortWeekdays();
        final ArrayList<WeekdaysDataItem> items = new ArrayList<>();
        for (int day = Calendar.SUNDAY; day <= Calendar.SATURDAY; day++) {
            final WeekdaysDataItem item = new WeekdaysDataItem(labels[day], day, items.size(), isSelected(day));
            items.add(item);
            ToggleButton button = new ToggleButton(activity);
            button.setTextOn(item.getLabel());
            button.setTextOff(item.getLabel());
            button.setText(item.getLabel());
            button.setChecked(item.isSelected());
            // Seven buttons share one row: no theme minimum width or side padding, so each label fits.
            button.setMinWidth(0);
            button.setMinimumWidth(0);
            button.setPadding(0, button.getPaddingTop(), 0, button.getPaddingBottom());
            button.setOnCheckedChangeListener((buttonView, isChecked) -> {
                item.setSelected(isChecked);
                callback.onWeekdaysItemClicked(attachId, item);
                callback.onWeekdaysSelected(attachId, items);
            });
            container.addView(button, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        }
        return this;
    }

    private boolean isSelected(int day) {
        for (int selectedDay : selectedDays) {
            if (selectedDay == day) {
                return true;
            }
        }
        return false;
    }

    public interface Callback {
        void onWeekdaysItemClicked(int attachId, WeekdaysDataItem item);

        void onWeekdaysSelected(int attachId, ArrayList<WeekdaysDataItem> items);
    }
}
