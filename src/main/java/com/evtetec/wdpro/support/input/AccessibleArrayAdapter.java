package com.evtetec.wdpro.support.input;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import androidx.annotation.NonNull;

/**
 * The rows of a picker's list, each read out with its own description when one is given (a price
 * spelled out in place of its symbols).
 */
public class AccessibleArrayAdapter<T> extends ArrayAdapter<T> {

    private final String[] descriptions;

    public AccessibleArrayAdapter(Context context, int resource, T[] objects, String[] descriptions) {
        super(context, resource, objects);
        this.descriptions = descriptions;
    }

    @NonNull
    @Override
    public View getView(int position, View convertView, @NonNull ViewGroup parent) {
        View view = super.getView(position, convertView, parent);
        boolean described = descriptions != null && position < descriptions.length && descriptions[position] != null;
        view.setContentDescription(described ? descriptions[position] : null);
        return view;
    }
}
