package com.borax12.materialdaterangepicker.time;

import android.content.Context;
import android.widget.LinearLayout;
import android.widget.TimePicker;

/**
 * Stand-in for the range time picker library's clock view (com.borax12.materialdaterangepicker),
 * which is not served: two framework TimePickers, the start above the end.
 */
public class RadialPickerLayout extends LinearLayout {

    private final TimePicker startPicker;
    private final TimePicker endPicker;

    RadialPickerLayout(Context context, int hourOfDay, int minute, boolean is24HourMode, int hourOfDayEnd, int minuteEnd) {
        super(context);
        setOrientation(VERTICAL);
        startPicker = createPicker(context, hourOfDay, minute, is24HourMode);
        endPicker = createPicker(context, hourOfDayEnd, minuteEnd, is24HourMode);
    }

    private TimePicker createPicker(Context context, int hourOfDay, int minute, boolean is24HourMode) {
        TimePicker picker = new TimePicker(context);
        picker.setIs24HourView(is24HourMode);
        picker.setCurrentHour(hourOfDay);
        picker.setCurrentMinute(minute);
        addView(picker, LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        return picker;
    }

    TimePicker getStartPicker() {
        return startPicker;
    }

    TimePicker getEndPicker() {
        return endPicker;
    }
}
