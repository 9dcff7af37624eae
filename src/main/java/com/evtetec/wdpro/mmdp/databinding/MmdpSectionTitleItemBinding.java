/*
 * Binds the mmdp_section_title_item layout, whose root TextView is exposed both as the root and as
 * itemTitle. Both inflate overloads route through bind, which only null-checks and casts the root.
 */
package com.evtetec.wdpro.mmdp.databinding;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.evtetec.wdpro.mmdp.R;

import java.util.Objects;

public final class MmdpSectionTitleItemBinding implements ViewBinding {

    private final TextView rootView;
    /**
     * Refers to the same view as rootView, because bind passes one TextView for both.
     */
    public final TextView itemTitle;

    public static MmdpSectionTitleItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static MmdpSectionTitleItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Attaching is done by addView rather than by the inflater, so parent must be non-null
        // whenever attachToParent is true.
        View root = inflater.inflate(R.layout.mmdp_section_title_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    public TextView getRoot() {
        return this.rootView;
    }

    private MmdpSectionTitleItemBinding(TextView rootView, TextView itemTitle) {
        this.rootView = rootView;
        this.itemTitle = itemTitle;
    }

    public static MmdpSectionTitleItemBinding bind(View rootView) {
        // A null root throws NullPointerException with message "rootView". A root that is not a
        // TextView throws ClassCastException on the next line.
        Objects.requireNonNull(rootView, "rootView");
        TextView textView = (TextView) rootView;
        return new MmdpSectionTitleItemBinding(textView, textView);
    }
}
