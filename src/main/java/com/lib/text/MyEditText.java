/*
 * An EditText with only the constructor that takes attributes, so a layout can inflate it.
 */
package com.lib.text;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;

/**
 * The text dialog's field.
 */
public class MyEditText extends EditText {
    public MyEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
