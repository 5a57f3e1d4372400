/*
 * A Dialog shown with the CustomDialog style, whose content comes from a layout resource.
 */
package com.valroro.util;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import com.valroro.R;

public class MyDialog extends Dialog {

	public MyDialog(Context context) {
		super(context, R.style.CustomDialog);
	}

	/**
	 * Inflates with no parent, so the root view's layout_ attributes are ignored.
	 */
	public View createView(Context context, int layoutId) {
		LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		View view = inflater.inflate(layoutId, null);
		this.setContentView(view);
		return view;
	}

}
