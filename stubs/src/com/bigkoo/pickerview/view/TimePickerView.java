// Stand-in for Android-PickerView's TimePickerView (the library is not served by any registry).
package com.bigkoo.pickerview.view;

import android.app.DatePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.widget.DatePicker;

import com.bigkoo.pickerview.listener.OnTimeSelectListener;

import java.util.Calendar;

/**
 * Shows a date dialog (year, month, day) within the range and reports the chosen date.
 */
public class TimePickerView extends BasePickerView {
    private final OnTimeSelectListener listener;
    private final Calendar date;
    private final Calendar startDate;
    private final Calendar endDate;
    private final String title;
    private final String submitText;
    private final String cancelText;

    public TimePickerView(Context context, OnTimeSelectListener listener, Calendar date, Calendar startDate,
                          Calendar endDate, String title, String submitText, String cancelText) {
        super(context);
        this.listener = listener;
        this.date = date != null ? (Calendar) date.clone() : Calendar.getInstance();
        this.startDate = startDate;
        this.endDate = endDate;
        this.title = title;
        this.submitText = submitText;
        this.cancelText = cancelText;
    }

    @Override
    public void show() {
        // The library's wheels can also offer hours, minutes and seconds, but Android's date
        // dialog picks only year, month and day. The time of day already in date is kept as it
        // was.
        DatePickerDialog picker = new DatePickerDialog(context, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                date.set(year, month, dayOfMonth);
                listener.onTimeSelect(date.getTime(), view);
            }
        }, date.get(Calendar.YEAR), date.get(Calendar.MONTH), date.get(Calendar.DAY_OF_MONTH));
        if (startDate != null) {
            picker.getDatePicker().setMinDate(startDate.getTimeInMillis());
        }
        if (endDate != null) {
            picker.getDatePicker().setMaxDate(endDate.getTimeInMillis());
        }
        if (title != null) {
            picker.setTitle(title);
        }
        if (submitText != null) {
            picker.setButton(DialogInterface.BUTTON_POSITIVE, submitText, picker);
        }
        if (cancelText != null) {
            picker.setButton(DialogInterface.BUTTON_NEGATIVE, cancelText, picker);
        }
        dialog = picker;
        picker.show();
    }
}
