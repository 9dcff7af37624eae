/*
 * A compound button whose constructors all make it clickable, so each instance toggles and
 * receives click events like the filter panel's sort, owner and location options.
 */
package com.evtetec.wdpro.photopasslib.ui.gallery.filter;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.CompoundButton;

public class CheckableButton extends CompoundButton{

    public CheckableButton(Context context){
        super(context);
        setClickable(true);
    }

    public CheckableButton(Context context, AttributeSet attrs){
        super(context, attrs);
        setClickable(true);
    }

    public CheckableButton(Context context, AttributeSet attrs, int defStyle){
        super(context, attrs, defStyle);
        setClickable(true);
    }

}
