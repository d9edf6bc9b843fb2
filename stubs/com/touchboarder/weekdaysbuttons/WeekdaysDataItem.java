package com.touchboarder.weekdaysbuttons;

/**
 * Stand-in for the weekdays buttons library's day item (com.touchboarder.weekdaysbuttons), which is
 * not served: one day, with its label, Calendar day id (Calendar.SUNDAY = 1 to
 * Calendar.SATURDAY = 7), position among the buttons and selected state.
 */
public class WeekdaysDataItem {

    private final String label;
    private final int calendarDayId;
    private final int position;
    private boolean selected;

    WeekdaysDataItem(String label, int calendarDayId, int position, boolean selected) {
        this.label = label;
        this.calendarDayId = calendarDayId;
        this.position = position;
        this.selected = selected;
    }

    public String getLabel() {
        return label;
    }

    public int getCalendarDayId() {
        return calendarDayId;
    }

    public int getPosition() {
        return position;
    }

    public boolean isSelected() {
        return selected;
    }

    void setSelected(boolean selected) {
        this.selected = selected;
    }
}
