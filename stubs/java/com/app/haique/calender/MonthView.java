package com.app.haique.calender;

// Stand-in for the calendar library's MonthView, which no served registry provides. The project's
// callers only name its Direction type, used to key per-date markers for DatePickerDialog.

public class MonthView {
    private MonthView() {
    }

    public enum Direction {
        FORWARD
    }
}
