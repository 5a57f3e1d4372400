// Stand-in for Android-PickerView's OptionsPickerView: a dialog with one column of options that reports the confirmed index and each change.
package com.bigkoo.pickerview.view;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.bigkoo.pickerview.listener.OnOptionsSelectChangeListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;

import java.util.List;

public class OptionsPickerView {

    private final OnOptionsSelectListener listener;
    private final OnOptionsSelectChangeListener changeListener;
    private final Dialog dialog;
    private final NumberPicker picker;
    private int count;

    public OptionsPickerView(Context context, OnOptionsSelectListener listener,
                             OnOptionsSelectChangeListener changeListener, boolean outSideCancelable) {
        this.listener = listener;
        this.changeListener = changeListener;
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        LinearLayout bar = new LinearLayout(context);
        TextView cancel = button(context, "取消", Gravity.START);
        final TextView submit = button(context, "确定", Gravity.END);
        bar.addView(cancel, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        bar.addView(submit, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        root.addView(bar);
        picker = new NumberPicker(context);
        picker.setWrapSelectorWheel(false);
        picker.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
        picker.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker p, int oldVal, int newVal) {
                if (OptionsPickerView.this.changeListener != null) {
                    OptionsPickerView.this.changeListener.onOptionsSelectChanged(newVal, 0, 0);
                }
            }
        });
        root.addView(picker);
        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(root);
        dialog.setCanceledOnTouchOutside(outSideCancelable);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                if (count > 0 && OptionsPickerView.this.listener != null) {
                    OptionsPickerView.this.listener.onOptionsSelect(picker.getValue(), 0, 0, submit);
                }
            }
        });
    }

    private static TextView button(Context context, String text, int gravity) {
        TextView view = new TextView(context);
        view.setText(text);
        view.setGravity(gravity);
        int pad = (int) (16 * context.getResources().getDisplayMetrics().density);
        view.setPadding(pad, pad / 2, pad, pad / 2);
        return view;
    }

    /** One level of options, shown by their toString(). */
    public void setPicker(List<?> options) {
        count = options == null ? 0 : options.size();
        String[] names = new String[Math.max(count, 1)];
        names[0] = "";
        for (int i = 0; i < count; i++) {
            names[i] = String.valueOf(options.get(i));
        }
        // The old labels must not be shorter than the new range while it changes.
        picker.setDisplayedValues(null);
        picker.setMinValue(0);
        picker.setMaxValue(names.length - 1);
        picker.setDisplayedValues(names);
        picker.setValue(0);
    }

    /** Only the first index applies to a one-level picker. */
    public void setSelectOptions(int option1, int option2, int option3) {
        picker.setValue(Math.max(0, Math.min(option1, picker.getMaxValue())));
    }

    public void show() {
        dialog.show();
    }
}
