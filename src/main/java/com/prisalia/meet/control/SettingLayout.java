/*
 * Makes a clickable row that reads android:text from its layout attributes and shows it as one
 * dark grey 16sp label with 16dp padding, spanning the row's width. All the work happens in the
 * constructor, and the row keeps no other state.
 */
package com.prisalia.meet.control;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Clickable settings row that shows the android:text of its layout tag as a label.
 */
public class SettingLayout extends LinearLayout {

    public SettingLayout(Context context) {
        this(context, null);
    }

    public SettingLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setClickable(true);
        // Only one attribute is requested, so index 0 is android:text; with no text attribute, or
        // the one-argument constructor's null attrs, the label is empty.
        TypedArray array = context.obtainStyledAttributes(attrs, new int[]{android.R.attr.text});
        CharSequence text = array.getText(0);
        // The TypedArray is recycled right after its single read.
        array.recycle();

        TextView label = new TextView(context);
        label.setText(text);
        label.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        label.setTextColor(Color.parseColor("#333333"));
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16,
                getResources().getDisplayMetrics());
        label.setPadding(padding, padding, padding, padding);
        addView(label, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }
}
