/*
 * Binds the mmdp_spacer_layout_item layout, whose root is a Space and is the only view kept.
 * inflate creates the view, optionally adds it to the parent, and hands it to bind, which just
 * checks and casts the root.
 */
package com.evtetec.wdpro.mmdp.databinding;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;

import com.evtetec.wdpro.mmdp.R;

import java.util.Objects;

public final class MmdpSpacerLayoutItemBinding implements ViewBinding {

    private final Space rootView;

    public static MmdpSpacerLayoutItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static MmdpSpacerLayoutItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // parent may be null only when attachToParent is false, since addView is called on it
        // otherwise.
        View root = inflater.inflate(R.layout.mmdp_spacer_layout_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    public Space getRoot() {
        return this.rootView;
    }

    private MmdpSpacerLayoutItemBinding(Space rootView) {
        this.rootView = rootView;
    }

    public static MmdpSpacerLayoutItemBinding bind(View rootView) {
        // A null root fails here with message "rootView". A root that is not a Space fails at the
        // cast below.
        Objects.requireNonNull(rootView, "rootView");
        return new MmdpSpacerLayoutItemBinding((Space) rootView);
    }
}
