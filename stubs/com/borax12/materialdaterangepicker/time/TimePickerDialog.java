package com.borax12.materialdaterangepicker.time;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.os.Bundle;
import android.widget.TimePicker;

/**
 * Stand-in for the range time picker dialog (com.borax12.materialdaterangepicker), which is not
 * served: a framework DialogFragment showing a start and an end time; OK hands both to the
 * listener, cancel closes it.
 */
public class TimePickerDialog extends DialogFragment {

    private OnTimeSetListener callback;
    private int initialHourOfDay;
    private int initialMinute;
    private boolean is24HourMode;
    private int initialHourOfDayEnd;
    private int initialMinuteEnd;

    public static TimePickerDialog newInstance(OnTimeSetListener callback, int hourOfDay, int minute, boolean is24HourMode,
                                               int hourOfDayEnd, int minuteEnd) {
        TimePickerDialog dialog = new TimePickerDialog();
        dialog.callback = callback;
        dialog.initialHourOfDay = hourOfDay;
        dialog.initialMinute = minute;
        dialog.is24HourMode = is24HourMode;
        dialog.initialHourOfDayEnd = hourOfDayEnd;
        dialog.initialMinuteEnd = minuteEnd;
        return dialog;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        final RadialPickerLayout pickers = new RadialPickerLayout(getActivity(), initialHourOfDay, initialMinute,
                is24HourMode, initialHourOfDayEnd, initialMinuteEnd);
        return new AlertDialog.Builder(getActivity())
                .setView(pickers)
                .setPositiveButton(android.R.string.ok, (dialog, which) -> {
                    TimePicker start = pickers.getStartPicker();
                    TimePicker end = pickers.getEndPicker();
                    callback.onTimeSet(pickers, start.getCurrentHour(), start.getCurrentMinute(),
                            end.getCurrentHour(), end.getCurrentMinute());
                })
                .setNegativeButton(android.R.string.cancel, null)
                .create();
    }

    public interface OnTimeSetListener {
        void onTimeSet(RadialPickerLayout view, int hourOfDay, int minute, int hourOfDayEnd, int minuteEnd);
    }
}
