/*
 * Float-label field whose inner editor is an AutoCompleteTextView showing string suggestions in a
 * one-line dropdown. The cast in setDropdownAdapter relies on editText holding the view built by
 * initializeEditText.
 */
package com.evtetec.wdpro.support.input;

import android.content.Context;
import android.util.AttributeSet;
import android.view.inputmethod.EditorInfo;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;

import java.util.ArrayList;
import java.util.List;

public class AutoCompleteFloatLabelTextField extends FloatLabelTextField {

    public AutoCompleteFloatLabelTextField(final Context context, final AttributeSet attrs) {
        super(context, attrs);
    }

    @Deprecated
    public void setDropdownAdapter(List<String> list, Context context) {
        // Copying into a new ArrayList keeps later edits to the caller's list out of the
        // suggestions.
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(context,
                android.R.layout.simple_dropdown_item_1line, new ArrayList<>(list));
        ((AutoCompleteTextView) editText).setAdapter(adapter);
    }

    @Override
    protected EditText initializeEditText(final Context context) {
        AutoCompleteTextView autoCompleteTextView = new AutoCompleteTextView(context);
        // Makes the keyboard's action key move focus to the next field.
        autoCompleteTextView.setImeOptions(EditorInfo.IME_ACTION_NEXT);
        return autoCompleteTextView;
    }

    public void setAutoCompleteOptions(List<String> list) {
        setDropdownAdapter(list, getContext());
    }
}
