// Stand-in for Android-PickerView's TimePickerView: a dialog showing the caller's layout with year/month/day(/hour/minute/second) columns, reporting the date when asked.
package com.bigkoo.pickerview.view;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;

import java.util.Calendar;

public class TimePickerView {

    private static final int[] FIELDS = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH,
            Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND};

    private final OnTimeSelectListener listener;
    private final Calendar selected = Calendar.getInstance();
    private final Calendar start;
    private final Calendar end;
    private final Dialog dialog;
    private final View contentView;
    private final NumberPicker[] columns = new NumberPicker[FIELDS.length];
    private boolean lunar;

    public TimePickerView(Context context, OnTimeSelectListener listener, Calendar date, Calendar start, Calendar end,
                          int layoutRes, CustomListener customListener, boolean[] type, boolean outSideCancelable) {
        this.listener = listener;
        this.start = start;
        this.end = end;
        if (date != null) {
            selected.setTimeInMillis(date.getTimeInMillis());
        }
        clamp();
        contentView = LayoutInflater.from(context).inflate(layoutRes, null);
        // The layout names the column container "timepicker"; the columns are added to it here.
        int containerId = context.getResources().getIdentifier("timepicker", "id", context.getPackageName());
        View container = containerId == 0 ? null : contentView.findViewById(containerId);
        if (container instanceof ViewGroup) {
            for (int i = 0; i < FIELDS.length; i++) {
                if (i < type.length && type[i]) {
                    columns[i] = column(context, FIELDS[i]);
                    ((ViewGroup) container).addView(columns[i],
                            new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
                }
            }
            refresh();
        }
        if (customListener != null) {
            customListener.customLayout(contentView);
        }
        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(contentView);
        dialog.setCanceledOnTouchOutside(outSideCancelable);
    }

    private NumberPicker column(Context context, final int field) {
        NumberPicker picker = new NumberPicker(context);
        picker.setWrapSelectorWheel(false);
        picker.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                int day = selected.get(Calendar.DAY_OF_MONTH);
                if (field == Calendar.YEAR || field == Calendar.MONTH) {
                    // A shorter month keeps the day within it.
                    selected.set(Calendar.DAY_OF_MONTH, 1);
                }
                selected.set(field, field == Calendar.MONTH ? newVal - 1 : newVal);
                if (field == Calendar.YEAR || field == Calendar.MONTH) {
                    selected.set(Calendar.DAY_OF_MONTH, Math.min(day, selected.getActualMaximum(Calendar.DAY_OF_MONTH)));
                }
                clamp();
                refresh();
            }
        });
        return picker;
    }

    private void clamp() {
        if (start != null && selected.before(start)) {
            selected.setTimeInMillis(start.getTimeInMillis());
        }
        if (end != null && selected.after(end)) {
            selected.setTimeInMillis(end.getTimeInMillis());
        }
    }

    private void refresh() {
        for (int i = 0; i < FIELDS.length; i++) {
            NumberPicker picker = columns[i];
            if (picker == null) {
                continue;
            }
            int field = FIELDS[i];
            int offset = field == Calendar.MONTH ? 1 : 0;
            int min = field == Calendar.YEAR ? (start != null ? start.get(Calendar.YEAR) : 1900)
                    : selected.getActualMinimum(field) + offset;
            int max = field == Calendar.YEAR ? (end != null ? end.get(Calendar.YEAR) : 2100)
                    : selected.getActualMaximum(field) + offset;
            picker.setMinValue(Math.min(min, max));
            picker.setMaxValue(max);
            picker.setValue(selected.get(field) + offset);
        }
    }

    public void show() {
        dialog.show();
    }

    public void dismiss() {
        dialog.dismiss();
    }

    /** Hands the date now set in the columns to the OnTimeSelectListener. */
    public void returnData() {
        if (listener != null) {
            listener.onTimeSelect(selected.getTime(), contentView);
        }
    }

    /** Only the flag is kept: the columns show the solar calendar either way. */
    public void setLunarCalendar(boolean lunar) {
        this.lunar = lunar;
    }

    public boolean isLunarCalendar() {
        return lunar;
    }
}
