package com.evtetec.wdpro.support.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.CompoundButton;

/**
 * A button that stays checked once tapped (a filter option), drawn checked through its
 * background's checked state.
 */
public class CheckableButton extends CompoundButton {

    public CheckableButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
